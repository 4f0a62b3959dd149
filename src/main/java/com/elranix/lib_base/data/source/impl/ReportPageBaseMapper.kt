package com.elranix.lib_base.data.source.impl

import app.community.CommunityReportModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityBean
import com.elranix.lib_base.data.bean.PageBean2

/**
 * Wraps a paged report response; the whole page, not only its list, goes to ReportPageMapper.
 */
object ReportPageBaseMapper : (BaseBean<PageBean2<CommunityBean.CommunityReport>>) -> BaseBean<PageBean2<CommunityReportModel>> {
    override fun invoke(bean: BaseBean<PageBean2<CommunityBean.CommunityReport>>): BaseBean<PageBean2<CommunityReportModel>> =
        CommunityConverter.mapBaseBean(bean, ReportPageMapper)
}
