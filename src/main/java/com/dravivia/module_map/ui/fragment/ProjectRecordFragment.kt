/*
 * A record list whose projectId starts as "proj" and is replaced by the "type" argument whenever
 * arguments are present.
 */
package com.dravivia.module_map.ui.fragment

import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.dravivia.project.viewmodel.ProjectRecordVModel

class ProjectRecordFragment:
    RecordListFragment<BaseSmartRefreshBinding, ProjectRecordVModel>() {

    init {
        projectId = "proj"
    }

    override fun loadTypeArgument() {
        super.loadTypeArgument()
        arguments?.run {
            projectId =  getString("type")
        }
    }
}
