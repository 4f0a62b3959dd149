/*
 * Insect record DAO with a paged search taking keyword ahead of minValue, unlike queryByPage's
 * order.
 */
package app.dao.query

import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyRecord

interface InsectSurveyRecordDao : BaseDao<InsectSurveyRecord, String> {
    // 拓展自定义查询
    fun queryInsectSurveyRecordList(page: Int = 1, pageSize: Int = 100, keyword: String? = null, minValue: Int? = null, maxValue: Int? = null, name: String? = null): List<InsectSurveyRecord>?
}
