/*
 * Converts a response wrapper of CommunityBean lists into one of CommunityUiModel lists, giving
 * CommunityListMapper to CommunityConverter.mapBaseBean for the payload.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityUiModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityBean

object CommunityListBaseMapper : (BaseBean<List<CommunityBean>>) -> BaseBean<List<CommunityUiModel>> {
    override fun invoke(bean: BaseBean<List<CommunityBean>>): BaseBean<List<CommunityUiModel>> =
        CommunityConverter.mapBaseBean(bean, CommunityListMapper)
}
