package com.dravivia.drm

import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.ui.AbsDbVmActivity
import com.elranix.lib_base.mvvm.viewmodel.AbsViewModel
import com.dravivia.drm.databinding.DrmTestMainBinding

 class DrmTestActivity : AbsDbVmActivity<DrmTestMainBinding, AbsViewModel>() {

     override fun onDataReady() {
         super.onDataReady()
         binding.apply {
             btnAddDisease.clickWithTrigger {
                 startFragment("/drm/DiseaseRecordAddFragment")
             }
             btnListDisease.clickWithTrigger {
                 startFragment("/drm/DiseaseRecordListFragment")
             }
             btnAddInvasiveSpecies.clickWithTrigger {
                 startFragment("/drm/InvasiveSpeciesRecordAddFragment")
             }
             btnListInvasiveSpecies.clickWithTrigger {
                 startFragment("/drm/InvasiveSpeciesRecordDetailFragment")
             }
             btnAddNaturalDisaster.clickWithTrigger {
                 startFragment("/drm/NaturalDisasterRecordAddFragment")
             }
             btnListNaturalDisaster.clickWithTrigger {
                 startFragment("/drm/NaturalDisasterRecordDetailFragment")
             }
             btnAddPestsDiseases.clickWithTrigger {
                 startFragment("/drm/PestsDiseasesRecordAddFragment")
             }
             btnListPestsDiseases.clickWithTrigger {
                 startFragment("/drm/PestsDiseasesRecordDetailFragment")
             }
         }
     }
}
