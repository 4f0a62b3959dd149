/*
 * Hands out a new FacilityRepository on every invoke, keeping no instance.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.dravivia.base.repo.FacilityRepository

object FacilityRepoProvider : Function0<FacilityRepository> {
    override fun invoke(): FacilityRepository {
        return FacilityRepository()
    }
}
