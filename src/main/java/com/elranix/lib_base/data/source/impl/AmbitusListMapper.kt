/*
 * Converts a nullable list of ambitus beans into a nullable list of UI models through
 * CommunityConverter.convertAmbitusList, and serves as AmbitusListBaseMapper's payload mapper.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityAmbitusUiModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.CommunityBean

object AmbitusListMapper : (List<CommunityBean.CommunityAmbitus>?) -> List<CommunityAmbitusUiModel>? {
    override fun invoke(ambitusList: List<CommunityBean.CommunityAmbitus>?): List<CommunityAmbitusUiModel>? =
        CommunityConverter.convertAmbitusList(ambitusList)
}
