package com.elranix.lib_base.data.source.impl

import app.community.CommunityPublicizeModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityBean
import com.elranix.lib_base.data.bean.PageBean2

/**
 * Wraps a paged publicize response; the whole page, not only its list, goes to
 * PublicizePageMapper.
 */
object PublicizePageBaseMapper : (BaseBean<PageBean2<CommunityBean.CommunityPublicize>>) -> BaseBean<PageBean2<CommunityPublicizeModel>> {
    override fun invoke(bean: BaseBean<PageBean2<CommunityBean.CommunityPublicize>>): BaseBean<PageBean2<CommunityPublicizeModel>> =
        CommunityConverter.mapBaseBean(bean, PublicizePageMapper)
}
