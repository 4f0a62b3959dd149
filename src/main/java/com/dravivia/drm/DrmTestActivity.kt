/*
 * Screen that opens drm record pages. Once its data is ready, each button starts the container
 * activity with the route path of one fragment. The fragments cover adding and viewing disease,
 * invasive species, natural disaster and pests-and-diseases records.
 */
package com.dravivia.drm

import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.ui.AbsDbVmActivity
import com.elranix.lib_base.mvvm.viewmodel.AbsViewModel
import com.dravivia.drm.databinding.DrmTestMainBinding

 class DrmTestActivity : AbsDbVmActivity<DrmTestMainBinding, AbsViewModel>() {

     override fun onDataReady() {
         // Runs the base class's setup before the click handlers are attached.
         super.onDataReady()
         binding.apply {
             // Each handler only passes a route string, so a renamed fragment route must be
             // updated here too.
             btnAddDisease.clickWithTrigger {
                 startContainerActivity("/drm/DiseaseRecordAddFragment")
             }
             btnListDisease.clickWithTrigger {
                 startContainerActivity("/drm/DiseaseRecordListFragment")
             }
             btnAddInvasiveSpecies.clickWithTrigger {
                 startContainerActivity("/drm/InvasiveSpeciesRecordAddFragment")
             }
             btnListInvasiveSpecies.clickWithTrigger {
                 startContainerActivity("/drm/InvasiveSpeciesRecordDetailFragment")
             }
             btnAddNaturalDisaster.clickWithTrigger {
                 startContainerActivity("/drm/NaturalDisasterRecordAddFragment")
             }
             btnListNaturalDisaster.clickWithTrigger {
                 startContainerActivity("/drm/NaturalDisasterRecordDetailFragment")
             }
             btnAddPestsDiseases.clickWithTrigger {
                 startContainerActivity("/drm/PestsDiseasesRecordAddFragment")
             }
             btnListPestsDiseases.clickWithTrigger {
                 startContainerActivity("/drm/PestsDiseasesRecordDetailFragment")
             }
         }
     }
}
