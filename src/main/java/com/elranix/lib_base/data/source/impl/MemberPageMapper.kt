/*
 * Converts a nullable page of member beans into a page of member models.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityMemberModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.CommunityBean
import com.elranix.lib_base.data.bean.RecordsPageBean

object MemberPageMapper : (RecordsPageBean<CommunityBean.CommunityMember>?) -> RecordsPageBean<CommunityMemberModel>? {
    /**
     * A null page yields null without calling convertMemberList; otherwise the page's dataList is
     * converted and the result is passed to the page's mapData.
     */
    override fun invoke(page: RecordsPageBean<CommunityBean.CommunityMember>?): RecordsPageBean<CommunityMemberModel>? =
        page?.mapData(CommunityConverter.convertMemberList(page.dataList))
}
