/*
 * Returns a reptile record's speciesId, which may be null.
 */
package com.dravivia.work2.repo

import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO

object ReptileSpeciesIdGetter : (ReptileSurveyRecordDTO) -> String? by ReptileSurveyRecordDTO::speciesId
