/*
 * Declares a routable service that loads paged records of four kinds: disease, natural disaster,
 * pests and diseases, and invasive species. Each loader takes a page index and page size and
 * answers through a callback that receives the page bean and an isNext flag, instead of returning
 * a value. A separate suspending lookup fetches one track-related record by key.
 */
package com.elranix.lib_base.route.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.elranix.lib_base.data.bean.DTO.drm.DiseaseRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.InvasiveSpeciesRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.NaturalDisasterRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.PestsDiseasesRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.TrackRelRecordTemp

interface IDrmRecordProvider : IProvider {
    // 病害
    fun loadDiseaseRecordPage(
        pageIndex: Int,
        pageSize: Int,
        callback: (RecordsPageBean<DiseaseRecordDTO>, isNext: Boolean) -> Unit,
    )

    /**
     * Because it is suspending, callers must invoke it from a coroutine; the nullable return type
     * lets an implementation report that no record matches the key.
     */
    suspend fun fetchTrackRelRecord(key: String): TrackRelRecordTemp?

    // 自然灾害
    fun loadNaturalDisasterPage(
        pageIndex: Int,
        pageSize: Int,
        callback: (RecordsPageBean<NaturalDisasterRecordDTO>, isNext: Boolean) -> Unit,
    )

    // 病虫害
    fun loadPestsDiseasesPage(
        pageIndex: Int,
        pageSize: Int,
        callback: (RecordsPageBean<PestsDiseasesRecordDTO>, isNext: Boolean) -> Unit,
    )

    // 外来入侵物种
    fun loadInvasiveSpeciesPage(
        pageIndex: Int,
        pageSize: Int,
        callback: (RecordsPageBean<InvasiveSpeciesRecordDTO>, isNext: Boolean) -> Unit,
    )
}
