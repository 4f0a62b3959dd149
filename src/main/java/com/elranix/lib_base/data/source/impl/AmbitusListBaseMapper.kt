/*
 * Converts a response wrapper of ambitus beans into one of UI models by handing the wrapper and
 * AmbitusListMapper to CommunityConverter.mapBaseBean.
 */
package com.elranix.lib_base.data.source.impl

import app.community.CommunityAmbitusUiModel
import app.data.mapper.CommunityConverter
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityBean

object AmbitusListBaseMapper : (BaseBean<List<CommunityBean.CommunityAmbitus>>) -> BaseBean<List<CommunityAmbitusUiModel>> {
    override fun invoke(bean: BaseBean<List<CommunityBean.CommunityAmbitus>>): BaseBean<List<CommunityAmbitusUiModel>> =
        CommunityConverter.mapBaseBean(bean, AmbitusListMapper)
}
