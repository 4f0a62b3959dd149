/*
 * Builds view models by reflection, trying public constructors in a fixed order: one taking the
 * application and repository, then one taking only the application, then a no-argument one; the
 * first match wins.
 */
package com.elranix.lib_base.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.DataRepository

/**
 * ViewModel 工厂：view models take (BaseApplication, DataRepository); the few that take only the
 * application, or nothing, are built with what they take.
 */
class AppViewModelFactory(
    private val application: BaseApplication,
    private val repository: DataRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructors = modelClass.constructors
        constructors.firstOrNull {
            // A parameter matches when its declared type is BaseApplication or a supertype of it,
            // so a constructor declaring a plain Application parameter is also accepted.
            it.parameterTypes.size == 2 &&
                    it.parameterTypes[0].isAssignableFrom(BaseApplication::class.java) &&
                    it.parameterTypes[1].isAssignableFrom(DataRepository::class.java)
        }?.let { return modelClass.cast(it.newInstance(application, repository))!! }
        constructors.firstOrNull {
            it.parameterTypes.size == 1 && it.parameterTypes[0].isAssignableFrom(BaseApplication::class.java)
        }?.let { return modelClass.cast(it.newInstance(application))!! }
        // A class with none of the three constructor shapes makes getConstructor throw
        // NoSuchMethodException.
        return modelClass.getConstructor().newInstance()
    }
}
