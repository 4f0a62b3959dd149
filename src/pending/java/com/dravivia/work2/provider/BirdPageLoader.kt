/*
 * Attaches species to each bird record, then delivers the page; the callback fires only after the
 * IO-dispatcher lookup returns, so it sees the filled records.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 鸟类 — 回调封装
 */
class BirdPageLoader(
    private val bean: BaseBean<RecordsPageBean<BirdSurveyRecordDTO>>,
    private val callback: (RecordsPageBean<BirdSurveyRecordDTO>?, Boolean) -> Unit,
    private val provider: EsaRecordProvider,
    private val speciesIds: ArrayList<String>
) {
    suspend operator fun invoke() {
        // 在 IO 线程获取 speciesTable 数据
        val speciesMap = withContext(Dispatchers.IO) {
            provider.findSpeciesByIds(speciesIds)
        }
        // The ids come from the constructor, not the records, so a record whose speciesId was not
        // in speciesIds gets a null speciesTable.
        bean.data?.dataList?.forEach { dto ->
            // 在数据转换时，直接赋值
            dto.speciesTable = speciesMap[dto.speciesId]
        }
        this.callback.invoke(bean.data, bean.ok())
    }
}
