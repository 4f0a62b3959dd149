package com.elranix.lib_base.mvvm.viewmodel

import com.dravivia.base.repo.FacilityRepository

object FourthRepoProvider : Function0<FacilityRepository> {
    override fun invoke(): FacilityRepository {
        return FacilityRepository()
    }
}
