/*
 * Returns a bird record's speciesId, which may be null.
 */
package com.dravivia.work2.repo

import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO

object BirdSpeciesIdGetter : (BirdSurveyRecordDTO) -> String? by BirdSurveyRecordDTO::speciesId
