/*
 * Attaches species tables to each mammal record in a response page, then hands the page and the
 * bean's ok() result to the callback; fill() is a suspend function, so it must run in a coroutine.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MammalSurveyRecordFiller(
    private val bean: BaseBean<RecordsPageBean<MammalSurveyRecordDTO>>,
    private val callback: (RecordsPageBean<MammalSurveyRecordDTO>?, isSuccessful: Boolean) -> Unit,
    private val provider: EsaRecordProvider,
    private val speciesIds: ArrayList<String>,
) {
    suspend fun fill() {
        // The species lookup runs on the IO dispatcher, so records are only updated after it
        // returns.
        val speciesTables = withContext(Dispatchers.IO) {
            provider.findSpeciesByIds(speciesIds)
        }

        this.bean.data?.dataList?.forEach { esaRecord ->
            esaRecord.speciesTable = speciesTables[esaRecord.speciesId]
        }

        // Runs even when the data or its list is null, so the callback still hears ok().
        callback(this.bean.data, this.bean.ok())
    }
}
