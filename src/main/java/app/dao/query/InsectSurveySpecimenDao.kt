/*
 * Insect specimen DAO adding a paged search; defaults are page 1 and 100 rows, with keyword before
 * minValue.
 */
package app.dao.query

import com.elranix.lib_base.data.ormlite_db.table.InsectSurveySpecimen

interface InsectSurveySpecimenDao : BaseDao<InsectSurveySpecimen, String> {
    // 拓展自定义查询
    fun queryInsectSurveySpecimenList(page: Int = 1, pageSize: Int = 100, keyword: String? = null, minValue: Int? = null, maxValue: Int? = null, name: String? = null): List<InsectSurveySpecimen>?
}
