/*
 * Loads shared lookup data from DRMDataRepo on the IO dispatcher for subclasses and their screens.
 * Users and collections are cached in ObservableFields and read synchronously through getters,
 * which return empty lists until a load completes. Dictionary and habitat lists are instead posted
 * to SingleLiveEvents that observers receive.
 */
package com.dravivia.drm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.species.SpeciesUiModel
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.mvvm.viewmodel.AbsViewModel
import com.dravivia.drm.repo.DRMDataRepo
import com.dravivia.drm.provider.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class DrmBaseVM(application: BaseApplication) : AbsViewModel(application) {
    val repo: DRMDataRepo by lazy { DRMDataRepo() }
    private var users = ObservableField<List<Contact>?>()
    private var collections = ObservableField<List<SpeciesCollection>?>()

    var dictLiveData = SingleLiveEvent<List<SystemDict>>()
    /**
     * Holds the same event object the var held at construction, so reassigning dictLiveData would
     * not change this field.
     */
    val dictLiveDataField = dictLiveData

    var habitatLiveData = SingleLiveEvent<List<SystemDict>>()
    val habitatLiveDataField = habitatLiveData

    /**
     * request all collections
     */
    fun loadAllCollections() {
        viewModelScope.launch(Dispatchers.IO) {
            // The tenant id passed here is fixed, not taken from the current user.
            collections.set(repo.getCollectionsByTenant(tenantId = "000000"))
        }
    }

    fun getCollectionList(): List<SpeciesCollection> {
        // Returns an empty list both before loading finishes and when the repository returned
        // null.
        return collections.get() ?: emptyList()
    }

    /**
     * request all users
     */
    fun loadAllUsers() {
        viewModelScope.launch(Dispatchers.IO) {
            users.set(repo.getUsers(emptyList()))
        }
    }

    fun getUserList(): List<Contact> {
        return users.get() ?: emptyList()
    }

    fun loadDictDatas() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is required because this runs on an IO thread rather than the main thread.
            dictLiveData.postValue(repo.queryRecords(""))
        }
    }

    fun loadHabitatDatas() {
        viewModelScope.launch(Dispatchers.IO) {
            // Habitat entries are queried by the "disaster_habitat" code and posted separately
            // from the general dictionary list.
            habitatLiveData.postValue(repo.queryRecordsByCode("disaster_habitat"))
        }
    }

    suspend fun queryByUserIds(userIds: List<String>, recordCode: String?): List<SpeciesUiModel> {
        return repo.getSpeciesList(userIds, recordCode)
    }
}
