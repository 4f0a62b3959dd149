/*
 * Returns an amphibian record's speciesId, which may be null.
 */
package com.dravivia.work2.repo

import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO

object AmphibianSpeciesIdGetter : Function1<AmphibianSurveyRecordDTO, String?> by AmphibianSurveyRecordDTO::speciesId
