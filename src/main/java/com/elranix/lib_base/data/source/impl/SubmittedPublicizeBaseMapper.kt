package com.elranix.lib_base.data.source.impl

import app.community.CommunityPublicizeModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityBean

/**
 * Same conversion as PublicizeBaseMapper, but routed through SubmittedPublicizeMapper as its payload
 * mapper.
 */
object SubmittedPublicizeBaseMapper : (BaseBean<CommunityBean.CommunityPublicize>) -> BaseBean<CommunityPublicizeModel> {
    override fun invoke(bean: BaseBean<CommunityBean.CommunityPublicize>): BaseBean<CommunityPublicizeModel> =
        CommunityConverter.mapBaseBean(bean, SubmittedPublicizeMapper)
}
