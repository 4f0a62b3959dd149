/*
 * Converts a response wrapper that holds a page of CommunityMember records into one that holds a
 * page of CommunityMemberModel, passing MemberPageMapper to CommunityConverter.mapBaseBean to
 * convert the page payload.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityMemberModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityBean
import com.elranix.lib_base.data.bean.RecordsPageBean

object MemberPageBaseMapper : (BaseBean<RecordsPageBean<CommunityBean.CommunityMember>>) -> BaseBean<RecordsPageBean<CommunityMemberModel>> {
    override fun invoke(bean: BaseBean<RecordsPageBean<CommunityBean.CommunityMember>>): BaseBean<RecordsPageBean<CommunityMemberModel>> =
        CommunityConverter.mapBaseBean(bean, MemberPageMapper)
}
