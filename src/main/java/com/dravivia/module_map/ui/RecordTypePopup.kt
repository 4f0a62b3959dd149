package com.dravivia.module_map.ui

import android.os.Bundle
import android.view.View
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2
import com.elranix.lib_base.util.FormUtil
import com.dravivia.module_map.R
import com.dravivia.module_map.ui.fragment.MapFragment2
import app.form.model.ProjectUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordTypePopup {

    lateinit var fragment: BaseFragment<*, *>
    var trackBean: TrackVO? = null
    private var isSubmitting = false

    class FormAdapter {
        private val clickListener: ChildClickListener? = null

        inner class ChildClickAction(private val groupPosition: Int, private val childPosition: Int) : (View) -> Unit {
            override fun invoke(v: View) {
                clickListener?.onChildClick(this@FormAdapter, v, groupPosition, childPosition)
            }
        }
    }

    class FormListBuilder(private val formList: ArrayList<FormMenu>) : (String, ArrayList<ProjectUiModel>) -> Unit {
        override fun invoke(key: String, list: ArrayList<ProjectUiModel>) {
            val children = ArrayList<FormMenu>()
            // first() throws NoSuchElementException on an empty list, so callers must pass at
            // least one item. The group title comes from the first entry's projectName.
            val groupItem = FormMenu("", list.first().projectName, R.mipmap.map_icon_add)
            groupItem.type = "PROJ"
            // The children list is attached before it is filled; the group holds this same list,
            // so the entries added below still show up under it.
            groupItem.children = children
            formList.add(groupItem)
            for (p in list) {
                val menu = FormMenu("", p.formName, R.mipmap.map_icon_add)
                // For a child entry, subtitle holds the project id and extra holds the form id.
                // The open path reads the form id back from extra.
                menu.subtitle = p.projectId
                menu.type = "PROJ"
                menu.extra = p.formId
                children.add(menu)
            }
        }
    }

    private fun missionIdsLoader(missionIds: List<String?>?): List<PatrolMissionFormRel2>? {
        // Every loader casts fragment to MapFragment2. fragment must be set before any call, or
        // the lateinit access throws, and any other fragment type throws ClassCastException.
        return (fragment as MapFragment2).getViewModel().getMissionFormRels(missionIds)
    }

    private suspend fun formLoader(missionIds: List<String?>?): List<FormEntity>? {
        return (fragment as MapFragment2).getViewModel().getFormsByMissionIds(missionIds)
    }

    private suspend fun projectLoader(): List<ProjectUiModel?>? {
        return (fragment as MapFragment2).getViewModel().getProjects()
    }

    private suspend fun missionFilter(missionIds: List<String?>): List<PatrolMission?>? {
        // A null mission list gives an empty result, not null.
        return (fragment as MapFragment2).getViewModel().getMissions()?.filter(fun(patrolMission: PatrolMission): Boolean {
            return missionIds.contains(patrolMission.mission_id)
        }) ?: emptyList()
    }

    private suspend fun missionFormOpener(menu: FormMenu) {
        // With no trackBean, the lookup runs with an empty track uuid.
        val recordEntity: RecordEntity? = withContext(Dispatchers.IO) {
            (fragment as MapFragment2).getViewModel()
                .findHeadRecord(
                    trackBean?.uuid ?: "",
                    trackBean?.missionId,
                    "",
                    menu.extra
                )
        }
        val formEntity: FormEntity = withContext(Dispatchers.IO) {
            (fragment as MapFragment2).getViewModel().getFormEntity(menu.extra)
        }
        val hasHeaderSection = FormUtil.hasHeaderSection(formEntity)
        val missionId: String = menu.missionId
        // A form with a header section needs its header record filled in first
        val targetFragment: String = if (hasHeaderSection && recordEntity == null) {
            "/species/RecordAddHeaderDetailFragment"
        } else {
            "/species/RecordAddDetailFragment"
        }
        val args: Bundle = Bundle()
        args.putString("track_id", trackBean?.uuid)
        args.putString("form_id", menu.extra)
        args.putString("task_id", missionId)
        fragment.startFragment(targetFragment, args)
        // The flag is cleared only after startFragment returns.
        this.isSubmitting = false
    }
}
