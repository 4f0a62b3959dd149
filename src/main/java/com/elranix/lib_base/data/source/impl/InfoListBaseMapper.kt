/*
 * Converts a response wrapper of CommunityInfo lists into one of CommunityInfoUiModel lists,
 * passing InfoListMapper to CommunityConverter.mapBaseBean as the payload conversion.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityInfoUiModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityBean

object InfoListBaseMapper : (BaseBean<List<CommunityBean.CommunityInfo>>) -> BaseBean<List<CommunityInfoUiModel>> {
    override fun invoke(bean: BaseBean<List<CommunityBean.CommunityInfo>>): BaseBean<List<CommunityInfoUiModel>> =
        CommunityConverter.mapBaseBean(bean, InfoListMapper)
}
