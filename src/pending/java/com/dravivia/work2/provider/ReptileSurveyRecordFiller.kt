/*
 * Enriches a reptile survey response by attaching species tables to its records, then passes the
 * page and its success flag to the callback; the species lookup is moved to the IO dispatcher.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReptileSurveyRecordFiller(
    private val bean: BaseBean<RecordsPageBean<ReptileSurveyRecordDTO>>,
    private val callback: (RecordsPageBean<ReptileSurveyRecordDTO>?, isSuccessful: Boolean) -> Unit,
    private val provider: EsaRecordProvider,
    private val speciesIds: ArrayList<String>,
) {
    suspend fun fill() {
        val speciesTables = withContext(Dispatchers.IO) {
            provider.findSpeciesByIds(speciesIds)
        }

        // Records are matched to tables by their own speciesId, and a null page or list skips this
        // step.
        this.bean.data?.dataList?.forEach { esaRecord ->
            esaRecord.speciesTable = speciesTables[esaRecord.speciesId]
        }

        // Fires once per fill(), after the lookup and assignment finish.
        callback(this.bean.data, this.bean.ok())
    }
}
