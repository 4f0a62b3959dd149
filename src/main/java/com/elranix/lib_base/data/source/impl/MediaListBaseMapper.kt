/*
 * Converts a response wrapper of CommunityMedia lists into one of CommunityMediaUiModel lists,
 * handing MediaListMapper to CommunityConverter.mapBaseBean for the payload.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityMediaUiModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityBean

object MediaListBaseMapper : (BaseBean<List<CommunityBean.CommunityMedia>>) -> BaseBean<List<CommunityMediaUiModel>> {
    override fun invoke(bean: BaseBean<List<CommunityBean.CommunityMedia>>): BaseBean<List<CommunityMediaUiModel>> =
        CommunityConverter.mapBaseBean(bean, MediaListMapper)
}
