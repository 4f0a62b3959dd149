/*
 * Looks up species tables for the given ids off the main thread, stores each plant record's
 * matching table on it, and then reports the page with the bean's ok() flag.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlantSurveyRecordFiller(
    private val bean: BaseBean<RecordsPageBean<PlantCollectionDTO>>,
    private val callback: (RecordsPageBean<PlantCollectionDTO>?, isSuccessful: Boolean) -> Unit,
    private val provider: EsaRecordProvider,
    private val speciesIds: ArrayList<String>,
) {
    suspend fun fill() {
        // The lookup uses the ids passed in, not ids read from the records.
        val speciesTables = withContext(Dispatchers.IO) {
            provider.findSpeciesByIds(speciesIds)
        }

        this.bean.data?.dataList?.forEach { esaRecord ->
            esaRecord.speciesTable = speciesTables[esaRecord.speciesId]
        }

        // The update happens in place, so the callback sees the same page object with tables set.
        callback(this.bean.data, this.bean.ok())
    }
}
