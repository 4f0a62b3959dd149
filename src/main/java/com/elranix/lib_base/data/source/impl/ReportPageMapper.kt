/*
 * Converts a nullable page of report beans into a page of CommunityReportModel.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityReportModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.CommunityBean
import com.elranix.lib_base.data.bean.RecordsPageBean

object ReportPageMapper : (RecordsPageBean<CommunityBean.CommunityReport>?) -> RecordsPageBean<CommunityReportModel>? {
    /**
     * Here the parameter named bean is the page itself; if it is null, the result is null and
     * convertReportList is never called.
     */
    override fun invoke(bean: RecordsPageBean<CommunityBean.CommunityReport>?): RecordsPageBean<CommunityReportModel>? =
        bean?.mapData(CommunityConverter.convertReportList(bean.dataList))
}
