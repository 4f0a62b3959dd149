/*
 * Turns a nullable CommunityBean list into a nullable CommunityUiModel list through
 * CommunityConverter.convertCommunityList, which decides what a null list yields.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityUiModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.CommunityBean

object CommunityListMapper : (List<CommunityBean>?) -> List<CommunityUiModel>? {
    override fun invoke(communities: List<CommunityBean>?): List<CommunityUiModel>? =
        CommunityConverter.convertCommunityList(communities)
}
