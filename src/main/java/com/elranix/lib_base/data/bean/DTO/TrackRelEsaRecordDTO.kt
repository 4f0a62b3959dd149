/*
 * Groups a track's linked survey records into nullable lists, one per category, each defaulting to
 * null.
 */
package com.elranix.lib_base.data.bean.DTO

class TrackRelEsaRecordDTO {

    /**
     * These eleven categories match TrackVO's ci* counts, except ciSpecimen, which has no list
     * here.
     */
    var dataVegetationVOList: List<SelleNexGroundDTO>? = null
    var dataPlantVOList: List<PlantCollectionDTO>? = null
    var dataFishVOList: List<FishSurveyPlotDTO>? = null
    var dataBirdVOList: List<BirdSurveyRecordDTO>? = null
    var dataWaterVOList: List<WaterCollectionDTO>? = null
    var dataFungusVOList: List<FungusCollectionDTO>? = null
    var dataAmphibianVOList: List<AmphibianSurveyRecordDTO>? = null
    var dataInsectVOList: List<InsectSurveyPlotDTO>? = null
    var dataMammalVOList: List<MammalSurveyRecordDTO>? = null
    var dataReptileVOList: List<ReptileSurveyRecordDTO>? = null
    var dataSoilVOList: List<SoilCollectionDTO>? = null

}
