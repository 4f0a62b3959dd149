/*
 * Returns a mammal record's speciesId, which may be null.
 */
package com.dravivia.work2.repo

import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO

object MammalSpeciesIdGetter : (MammalSurveyRecordDTO) -> String? by MammalSurveyRecordDTO::speciesId
