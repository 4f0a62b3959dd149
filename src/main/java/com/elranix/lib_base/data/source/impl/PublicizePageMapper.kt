package com.elranix.lib_base.data.source.impl

import app.community.CommunityPublicizeModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.CommunityBean
import com.elranix.lib_base.data.bean.PageBean2

object PublicizePageMapper : (PageBean2<CommunityBean.CommunityPublicize>?) -> PageBean2<CommunityPublicizeModel>? {
    /**
     * A null page returns null before convertPublicizeList runs; otherwise dataList is converted
     * and given to mapData.
     */
    override fun invoke(page: PageBean2<CommunityBean.CommunityPublicize>?): PageBean2<CommunityPublicizeModel>? =
        page?.mapData(CommunityConverter.convertPublicizeList(page.dataList))
}
