/*
 * Lists the outreach campaigns of the community passed in through the arguments, and loads them
 * through the view model. Clicking a row opens its detail screen by uuid, and the add button opens
 * the add screen with the community's uuid. Refresh events from LiveBusCenter either drop the
 * matching row or reload the whole page.
 */
package com.dravivia.info.ui

import app.community.adapter.CampaignAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.info.R
import com.dravivia.info.databinding.InfoCommunityDetailOutreachBinding
import com.dravivia.info.viewmodel.CommunityViewModel
import app.community.CommunityPublicizeModel
import app.community.CommunityUiModel

class CommunityOutreachFragment :
    BaseFragment<InfoCommunityDetailOutreachBinding, CommunityViewModel>() {

    private var community: CommunityUiModel? = null
    private val adapter by lazy { CampaignAdapter() }

    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            it.getSerializable("serializable_bean")?.let { bean ->
                community = bean as CommunityUiModel
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        binding.rv.setEmptyView(binding.emptyView.flEmpty)
        loadActivityData()
        // Clicks on either child view lead to the same detail navigation.
        adapter.addChildClickViewIds(R.id.cl)
        adapter.addChildClickViewIds(R.id.tvEntry)
        adapter.setOnItemChildClickListener { _, _, position ->
            val activity = adapter.getItem(position)
            val bundle = Bundle().also {
                it.putString("uuid", activity.id)
            }
            navigate("/community/CommunityPublicizeDetailFragment", bundle)
        }
        binding.includeAdd.add.clickWithTrigger {
            // Without a community there is no uuid to pass, so the user sees a toast and the add
            // screen is not opened.
            if (community == null) {
                showToast("社区数据异常")
                return@clickWithTrigger
            }
            val bundle = Bundle().also {
                it.putString("community_uuid", community?.id)
            }
            navigate("/community/CommunityAddPublicizeFragment", bundle)
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel.activityPage.observe(this) {
            adapter.addData(CommunityPublicizeModel())
            adapter.setList(it)
        }
        LiveBusCenter.observeRefreshDataEvent(this) {
            // A "remove" action drops every row whose id equals the event key, and any other
            // action reloads the page.
            if (it.actionCode == "remove") {
                // 倒序删除，避免遍历时修改列表
                for (index in adapter.data.indices.reversed()) {
                    if (adapter.data[index].id == it.key) {
                        adapter.removeAt(index)
                    }
                }
            } else {
                loadActivityData()
            }
        }
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    private fun loadActivityData() {
        community?.let {
            // A null community id is sent as an empty string.
            viewModel.loadPublicizePage(it.id ?: "")
        }
    }

}
