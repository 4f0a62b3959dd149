/*
 * Fish specimen DAO adding a paged search whose keyword comes before minValue, unlike queryByPage.
 */
package app.dao.query

import com.elranix.lib_base.data.ormlite_db.table.FishSurveySpecimen

interface FishSurveySpecimenDao : BaseDao<FishSurveySpecimen, String> {
    // 拓展自定义查询
    fun queryFishSurveySpecimenList(page: Int = 1, pageSize: Int = 100, keyword: String? = null, minValue: Int? = null, maxValue: Int? = null, name: String? = null): List<FishSurveySpecimen>?
}
