/*
 * Maps a nullable CommunityInfo list to a nullable CommunityInfoUiModel list by delegating to
 * CommunityConverter.convertInfoList, for use by InfoListBaseMapper.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityInfoUiModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.CommunityBean

object InfoListMapper : (List<CommunityBean.CommunityInfo>?) -> List<CommunityInfoUiModel>? {
    override fun invoke(infoList: List<CommunityBean.CommunityInfo>?): List<CommunityInfoUiModel>? =
        CommunityConverter.convertInfoList(infoList)
}
