/*
 * Maps a nullable CommunityMedia list to a nullable CommunityMediaUiModel list through
 * CommunityConverter.convertMediaFileList, and MediaListBaseMapper uses it as its payload mapper.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityMediaUiModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.CommunityBean

object MediaListMapper : (List<CommunityBean.CommunityMedia>?) -> List<CommunityMediaUiModel>? {
    override fun invoke(mediaList: List<CommunityBean.CommunityMedia>?): List<CommunityMediaUiModel>? =
        CommunityConverter.convertMediaFileList(mediaList)
}
