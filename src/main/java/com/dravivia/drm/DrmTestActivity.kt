package com.dravivia.drm

import com.elranix.lib_base.extension.onDebouncedClick
import com.elranix.lib_base.mvvm.ui.AbsDbVmActivity
import com.elranix.lib_base.mvvm.viewmodel.AbsViewModel
import com.dravivia.drm.databinding.DrmTestMainBinding

 class DrmTestActivity : AbsDbVmActivity<DrmTestMainBinding, AbsViewModel>() {

     override fun onDataReady() {
         super.onDataReady()
         binding.apply {
             btnAddDisease.onDebouncedClick {
                 startFragment("/drm/DiseaseRecordAddFragment")
             }
             btnListDisease.onDebouncedClick {
                 startFragment("/drm/DiseaseRecordListFragment")
             }
             btnAddInvasiveSpecies.onDebouncedClick {
                 startFragment("/drm/InvasiveSpeciesRecordAddFragment")
             }
             btnListInvasiveSpecies.onDebouncedClick {
                 startFragment("/drm/InvasiveSpeciesRecordDetailFragment")
             }
             btnAddNaturalDisaster.onDebouncedClick {
                 startFragment("/drm/NaturalDisasterRecordAddFragment")
             }
             btnListNaturalDisaster.onDebouncedClick {
                 startFragment("/drm/NaturalDisasterRecordDetailFragment")
             }
             btnAddPestsDiseases.onDebouncedClick {
                 startFragment("/drm/PestsDiseasesRecordAddFragment")
             }
             btnListPestsDiseases.onDebouncedClick {
                 startFragment("/drm/PestsDiseasesRecordDetailFragment")
             }
         }
     }
}
