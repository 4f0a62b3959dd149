/*
 * Declares a routable service for survey and collection records: amphibian, bird, mammal and
 * reptile surveys; fish and insect plot surveys; vegetation quadrats; and plant, fungus, soil and
 * water collections. Every loader takes a page index and page size and delivers its page bean and
 * an isNext flag through a callback. The vegetation quadrat loader also takes a plot id. Two
 * no-argument calls, clear and refresh, sit beside the loaders, and a suspending key lookup
 * returns one track-related record or null.
 */
package com.elranix.lib_base.route.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.TrackRelRecordTemp

/**
 * Extending IProvider lets ARouter supply the implementation. Results arrive only when the
 * implementation invokes the callback, so callers cannot rely on the page being available once a
 * loader call returns.
 */
interface IEseRecordProvider : IProvider {
    // 两栖动物调查
    fun loadAmphibianSurveyPage(
        pageIndex: Int,
        pageSize: Int,
        callback: (RecordsPageBean<AmphibianSurveyRecordDTO>, isNext: Boolean) -> Unit,
    )

    // 鸟类调查
    fun loadBirdSurveyPage(
        pageIndex: Int,
        pageSize: Int,
        callback: (RecordsPageBean<BirdSurveyRecordDTO>, isNext: Boolean) -> Unit,
    )

    // 哺乳动物调查
    fun loadMammalSurveyPage(
        pageIndex: Int,
        pageSize: Int,
        callback: (RecordsPageBean<MammalSurveyRecordDTO>, isNext: Boolean) -> Unit,
    )

    // 爬行类调查
    fun loadReptileSurveyPage(
        pageIndex: Int,
        pageSize: Int,
        callback: (RecordsPageBean<ReptileSurveyRecordDTO>, isNext: Boolean) -> Unit,
    )

    // 植物采集
     fun loadPlantCollectionPage(
        pageIndex: Int,
        pageSize: Int,
        callback: (RecordsPageBean<PlantCollectionDTO>, isNext: Boolean) -> Unit,
    )

    // 鱼类样地调查
    fun loadFishSurveyPlotPage(
        pageIndex: Int,
        pageSize: Int,
        callback: (RecordsPageBean<FishSurveyPlotDTO>, isNext: Boolean) -> Unit,
    )

    // 昆虫样地调查
    fun loadInsectSurveyPlotPage(
        pageIndex: Int,
        pageSize: Int,
        callback: (RecordsPageBean<InsectSurveyPlotDTO>, isNext: Boolean) -> Unit,
    )

    // 植被样方调查
    fun loadSelleNexGroundPage(
        pageIndex: Int,
        pageSize: Int,
        plotId: String,
        callback: (RecordsPageBean<SelleNexGroundDTO>, isNext: Boolean) -> Unit,
    )

    // 菌物采集
    fun loadFungusCollectionPage(
        pageIndex: Int,
        pageSize: Int,
        callback: (RecordsPageBean<FungusCollectionDTO>, isNext: Boolean) -> Unit,
    )

    // 土壤采集
    fun loadSoilCollectionPage(
        pageIndex: Int,
        pageSize: Int,
        callback: (RecordsPageBean<SoilCollectionDTO>, isNext: Boolean) -> Unit,
    )

    // 水体采集
    fun loadWaterCollectionPage(
        pageIndex: Int,
        pageSize: Int,
        callback: (RecordsPageBean<WaterCollectionDTO>, isNext: Boolean) -> Unit,
    )

    /**
     * Takes no arguments and returns nothing, so callers see its effect only through later loader
     * calls.
     */
    fun clearSurveys()

    /**
     * Like clearSurveys, it gives no result or completion signal to the caller.
     */
    fun refreshSurveys()

    /**
     * Matches IDrmRecordProvider.fetchTrackRelRecord, so a caller can look up a track record by
     * key from a coroutine through either provider.
     */
    suspend fun fetchTrackRelRecord(key: String): TrackRelRecordTemp?
}
