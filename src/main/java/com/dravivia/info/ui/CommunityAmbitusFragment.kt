/*
 * Shows one community's activities in a list, with a header row before each activity type.
 * initArguments reads the community from the arguments. initView sets up the list and, only if a
 * community was found, asks the view model for that community's activities. observeData rebuilds
 * the whole adapter list every time activityList emits.
 */
package com.dravivia.info.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.dravivia.info.databinding.InfoCommunityDetailAmbitusBinding
import com.dravivia.info.viewmodel.CommunityViewModel
import app.community.CommunityAmbitusUiModel
import app.community.CommunityUiModel
import app.community.adapter.CommunityAmbitusAdapter
import java.util.ArrayList

class CommunityAmbitusFragment : BaseBindingFragment<InfoCommunityDetailAmbitusBinding, CommunityViewModel>() {
    private val ambitusAdapter by lazy { CommunityAmbitusAdapter(this) }
    private var community: CommunityUiModel? = null

    override fun allowPullRefresh(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        mBinding.rv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ambitusAdapter
            setEmptyView(mBinding.emptyView.flEmpty)
        }
        // No load is requested when the argument was missing; a null community id is sent as an
        // empty string.
        community?.let {
            viewModel.loadActivities(it.id.orEmpty())
        }
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.apply {
            getSerializable("serializable_bean")?.let {
                community = it as CommunityUiModel
            }
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel.activityList?.observe(this) { outerList ->
            val batches = mutableListOf<CommunityAmbitusUiModel>()
            // Sorting by type, with null treated as "", keeps each type's items next to each
            // other, so each type gets only one header. Null and "" types share a group. For
            // example, types B, A, null sort to null, A, B.
            val sortedList = outerList?.sortedBy { it.type ?: "" }
            val map = mutableMapOf<String, ArrayList<CommunityAmbitusUiModel>>()
            // Insert a group header before the first item of each type
            sortedList?.forEach { activity ->
                val type: String = activity.type ?: ""
                var list = map[type]
                // The first time a type key appears, a header row is added, built from that
                // activity's type and typeName.
                if (list == null) {
                    val group = CommunityAmbitusUiModel(
                        type = activity.type,
                        typeName = activity.typeName
                    )
                    group.isGroup = true
                    list = arrayListOf()
                    map[type] = list
                    batches.add(group)
                }
                list.add(activity)
                batches.add(activity)
            }
            // For example, [A1, B1, A2] becomes [A header, A1, A2, B header, B1].
            ambitusAdapter.setList(batches)
        }
    }
}
