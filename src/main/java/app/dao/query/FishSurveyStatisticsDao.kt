/*
 * Fish statistics DAO adding a paged search; its keyword precedes minValue, the reverse of
 * queryByPage.
 */
package app.dao.query

import com.elranix.lib_base.data.ormlite_db.table.FishSurveyStatistics

interface FishSurveyStatisticsDao : BaseDao<FishSurveyStatistics, String> {
    // 拓展自定义查询
    fun queryFishSurveyStatisticsList(page: Int = 1, pageSize: Int = 100, keyword: String? = null, minValue: Int? = null, maxValue: Int? = null, name: String? = null): List<FishSurveyStatistics>?
}
