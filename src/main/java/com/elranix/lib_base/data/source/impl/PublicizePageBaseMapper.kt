/*
 * Converts a response wrapper that holds a page of publicize beans into one that holds a page of
 * publicize models, giving PublicizePageMapper to CommunityConverter.mapBaseBean for the page
 * payload.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityPublicizeModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityBean
import com.elranix.lib_base.data.bean.RecordsPageBean

object PublicizePageBaseMapper : (BaseBean<RecordsPageBean<CommunityBean.CommunityPublicize>>) -> BaseBean<RecordsPageBean<CommunityPublicizeModel>> {
    override fun invoke(bean: BaseBean<RecordsPageBean<CommunityBean.CommunityPublicize>>): BaseBean<RecordsPageBean<CommunityPublicizeModel>> =
        CommunityConverter.mapBaseBean(bean, PublicizePageMapper)
}
