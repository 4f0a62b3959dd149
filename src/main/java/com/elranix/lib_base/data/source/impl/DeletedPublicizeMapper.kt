/*
 * Converts a nullable publicize bean with CommunityConverter.convertPublicize, and
 * DeletedPublicizeBaseMapper uses it as the payload mapper for its wrapper.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityPublicizeModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.CommunityBean

object DeletedPublicizeMapper : (CommunityBean.CommunityPublicize?) -> CommunityPublicizeModel? {
    override fun invoke(publicize: CommunityBean.CommunityPublicize?): CommunityPublicizeModel? =
        CommunityConverter.convertPublicize(publicize)
}
