/*
 * Converts one nullable publicize bean with CommunityConverter's toCommunityPublicizeModel
 * extension.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityPublicizeModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.CommunityBean

object PublicizeMapper : (CommunityBean.CommunityPublicize?) -> CommunityPublicizeModel? {
    /**
     * The extension is called without a safe call, so it takes a nullable receiver and decides
     * what a null bean yields.
     */
    override fun invoke(publicize: CommunityBean.CommunityPublicize?): CommunityPublicizeModel? =
        with(CommunityConverter) { publicize.toCommunityPublicizeModel() }
}
