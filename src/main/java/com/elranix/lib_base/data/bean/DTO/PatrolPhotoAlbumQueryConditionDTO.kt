/*
 * Groups three optional lists of missions, projects and forms. Each list defaults to null rather
 * than empty.
 */
package com.elranix.lib_base.data.bean.DTO

import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.PatrolMissionBean
import com.elranix.lib_base.data.bean.ProjectBean

data class PatrolPhotoAlbumQueryConditionDTO(
    var missionListVo: MutableList<PatrolMissionBean>? = null,
    var projListVo: MutableList<ProjectBean>? = null,
    var formListVo: MutableList<FormBean>? = null
)
