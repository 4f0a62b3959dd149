/*
 * Converts a nullable page of publicize beans into a page of publicize models.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityPublicizeModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.CommunityBean
import com.elranix.lib_base.data.bean.RecordsPageBean

object PublicizePageMapper : (RecordsPageBean<CommunityBean.CommunityPublicize>?) -> RecordsPageBean<CommunityPublicizeModel>? {
    /**
     * A null page short-circuits to null; otherwise dataList goes through convertPublicizeList and
     * the converted list is passed to the page's mapData.
     */
    override fun invoke(page: RecordsPageBean<CommunityBean.CommunityPublicize>?): RecordsPageBean<CommunityPublicizeModel>? =
        page?.mapData(CommunityConverter.convertPublicizeList(page.dataList))
}
