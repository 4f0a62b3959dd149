/*
 * Converts a wrapped publicize bean to a wrapped publicize model through the mapBaseBean extension
 * in CommunityConverter, with PublicizeMapper as the payload mapper.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityPublicizeModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityBean

object PublicizeBaseMapper : (BaseBean<CommunityBean.CommunityPublicize>) -> BaseBean<CommunityPublicizeModel> {
    /**
     * The !! throws a NullPointerException if the extension returns null.
     */
    override fun invoke(bean: BaseBean<CommunityBean.CommunityPublicize>): BaseBean<CommunityPublicizeModel> =
        with(CommunityConverter) { bean.mapBaseBean(PublicizeMapper)!! as BaseBean<CommunityPublicizeModel> }
}
