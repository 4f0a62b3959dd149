/*
 * Converts a response wrapper that holds a page of report beans into one that holds a page of
 * report models, with ReportPageMapper passed to CommunityConverter.mapBaseBean as the page
 * converter.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityReportModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityBean
import com.elranix.lib_base.data.bean.RecordsPageBean

object ReportPageBaseMapper : (BaseBean<RecordsPageBean<CommunityBean.CommunityReport>>) -> BaseBean<RecordsPageBean<CommunityReportModel>> {
    override fun invoke(bean: BaseBean<RecordsPageBean<CommunityBean.CommunityReport>>): BaseBean<RecordsPageBean<CommunityReportModel>> =
        CommunityConverter.mapBaseBean(bean, ReportPageMapper)
}
