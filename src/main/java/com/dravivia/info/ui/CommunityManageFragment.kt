/*
 * Shows a community tree as a list that the user can search, drill into through a breadcrumb
 * header, or open in a detail page, along with a map-marker switch, a dismissible hint and a
 * floating add button. Data arrives when intentLoadData or an "add" refresh event calls
 * viewModel.loadCommunities, and the communityTree observer pushes the result into listAdapter.
 * headerAdapter's data holds the current drill-down path. viewModel.loading is set true while
 * search results are shown, and the item click handler reads it to decide how to start that path.
 */
package com.dravivia.info.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import com.elranix.lib_base.event.RefreshDataEvent
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.dravivia.info.R
import com.dravivia.info.viewmodel.CommunityViewModel
import app.community.CommunityUiModel
import app.community.adapter.CommunityAdapter
import app.community.adapter.CommunityNodeHeaderAdapter
import app.prefs.MapSettings

@Route(path = "/community/CommunitysInfoFragment")
class CommunityManageFragment
    : BaseListFragment<BaseSmartRefreshBinding, CommunityViewModel>() {
    // View fields stay null until initView finds them in the inflated top layout, which is why
    // every use goes through a safe call.
    private var searchInput: EditText? = null
    private var searchButton: TextView? = null
    private var clearButton: ImageView? = null
    private var communityLabel: TextView? = null
    private var hintLabel: TextView? = null
    private var communitySwitch: Switch? = null
    private var headerList: RecyclerView? = null

    private var hintText: TextView? = null
    private var closeHintButton: ImageView? = null

    private val listAdapter: CommunityAdapter by lazy { CommunityAdapter() }
    // Holds the breadcrumb path. Outside search, its first entry is a synthetic "全部社区" node whose
    // children are the top-level list.
    private val headerAdapter: CommunityNodeHeaderAdapter by lazy { CommunityNodeHeaderAdapter() }

    // Returns the same listAdapter instance that the click handlers and observers update, so the
    // base list and this fragment share one adapter.
    override fun createAdapter(): BaseQuickAdapter<*, *> = listAdapter

    // isRefresh is ignored, so every load asks for the whole tree again.
    override fun intentLoadData(isRefresh: Boolean) {
        viewModel.loadCommunities()
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("社区管理")
        // The layout is inflated with no parent, so it takes no parent layout params before it is
        // added to flTop.
        val topView = layoutInflater.inflate(R.layout.info_communitys_top, null, false)
        addCircleButton()
        flTop?.addView(topView)

        searchInput = topView.findViewById(R.id.etSearch)
        searchButton = topView.findViewById(R.id.tvSearch)
        clearButton = topView.findViewById<ImageView?>(R.id.ivDel)?.apply {
            clickWithTrigger {
                // The field is cleared when it holds text or when the loading flag is anything but
                // false, including null. Setting it to "" fires the text watcher below, which
                // calls resetSearch.
                if (searchInput?.text.toString().isNotEmpty() || viewModel.loading.get() != false) {
                    searchInput?.setText("")
                }
            }
        }

        // Routes both the keyboard's search action and a hardware search key through the search
        // button, so there is one search path. Returning true consumes the event.
        searchInput?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_SEARCH) {
                searchButton?.performClick()
                true
            } else false
        }

        searchInput?.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                // The clear icon shows only while there is text. An empty field restores the full
                // tree through resetSearch.
                clearButton?.visibility =
                    if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                if (s.toString().isEmpty()) {
                    resetSearch()
                }
            }
        })
        searchButton?.clickWithTrigger {
            // A trimmed query that is null or blank does nothing. Otherwise the loading flag marks
            // search mode, which the item click handler checks before it builds a breadcrumb path.
            val query = searchInput?.text?.toString()?.trim()
            if (query.isNullOrEmpty()) return@clickWithTrigger
            viewModel.loading.set(true)
            headerList?.visibility = View.GONE
            communityLabel?.visibility = View.GONE
            hintLabel?.visibility = View.GONE
            communitySwitch?.visibility = View.GONE
            filterCommunities(query)
        }

        // These lookups run after the listeners above were attached. Those listeners fire only on
        // later user actions, so the fields are set by the time they are read.
        communityLabel = topView.findViewById(R.id.tvCommunityLabel)
        communitySwitch = topView.findViewById(R.id.swCommunity)
        hintLabel = topView.findViewById(R.id.tvCommunityHintLabel)

        communitySwitch?.apply {
            // The saved state is applied before the listener is attached, so restoring it neither
            // writes the setting again nor posts a map event.
            isChecked = MapSettings.isCommunityEnabled()
            setOnCheckedChangeListener { _, isOnInt ->
                MapSettings.setCommunityEnabled(isOnInt)
                LiveBusCenter.postMapMarkOpenOrCloseEvent(
                    MapMarkOpenOrCloseEvent("Community", isOnInt)
                )
            }
        }

        headerList = topView.findViewById(R.id.rvHeader)
        headerList?.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = headerAdapter
            // Clicking a breadcrumb trims the path back to it and shows its children
            headerAdapter.setOnItemClickListener { _, _, position ->
                val node = headerAdapter.getItem(position)
                // Acts only when the clicked node has children and the path has at least two
                // entries. For example, with the path [全部社区, A, B], clicking A keeps [全部社区, A] and
                // lists A's children. A path of one entry, such as one started during search,
                // ignores clicks.
                if (!node.children.isNullOrEmpty() && headerAdapter.data.size > 1) {
                    val newList = ArrayList<CommunityUiModel>().apply {
                        headerAdapter.data.forEachIndexed { index, communityNode ->
                            if (index <= position) {
                                add(communityNode)
                            }
                        }
                    }
                    // Clicking the root empties the path and brings back the switch and labels.
                    // Its children, saved when the path was started, become the list again.
                    if (position == 0) {
                        newList.clear()
                        headerList?.visibility = View.GONE
                        communityLabel?.visibility = View.VISIBLE
                        communitySwitch?.visibility = View.VISIBLE
                        hintLabel?.visibility = View.VISIBLE
                    }
                    headerAdapter.setList(newList)
                    listAdapter.setList(node.children)
                }
            }
        }
        hintText = topView.findViewById(R.id.tvHint)
        // The hint and its close icon are shown until the stored flag turns false. The flag
        // defaults to true when it was never saved.
        hintText?.apply {
            visibility = if (
                MmkvStore.getBoolean(
                    "CommunitysInfoFragment_show_hint",
                    true
                )
            ) View.VISIBLE else View.GONE
        }
        closeHintButton = topView.findViewById(R.id.ivClose)
        closeHintButton?.apply {
            visibility = if (
                MmkvStore.getBoolean(
                    "CommunitysInfoFragment_show_hint",
                    true
                )
            ) View.VISIBLE else View.GONE
        }
        closeHintButton?.clickWithTrigger {
            hintText?.visibility = View.GONE
            it.visibility = View.GONE
            // Saving false keeps the hint hidden on later visits, because both views read this key
            // when they are set up.
            MmkvStore.put("CommunitysInfoFragment_show_hint", false)
        }

        // The detail button opens the detail page even for nodes that have children, while a tap
        // on the row itself drills down.
        listAdapter.addChildClickViewIds(R.id.tvDetail)
        listAdapter.setOnItemChildClickListener { _, _, position ->
            val item = listAdapter.getItem(position)
            navigateToDetail(item)
        }
        // Nodes with children drill down; leaf nodes open the detail page
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val node = listAdapter.getItem(position)
            // The current list is copied before updateList replaces it. It becomes the synthetic
            // root's children, so a tap on the root can restore it.
            val oldList = ArrayList<CommunityUiModel>(listAdapter.data)
            if (!node.children.isNullOrEmpty()) {
                if (headerAdapter.data.isEmpty()) {
                    // During search the path starts at the clicked node with no root. Otherwise
                    // the synthetic root is added first, so the first drill-down path is [全部社区,
                    // node].
                    if (viewModel.loading.get() == true) {
                        headerAdapter.addData(node)
                    } else {
                        val firstNode = CommunityUiModel(name = "全部社区")
                        firstNode.children = oldList
                        headerAdapter.addData(arrayListOf(firstNode, node))
                    }
                } else {
                    headerAdapter.addData(node)
                }
                viewModel.empty.set(true)
                listAdapter.updateList("", node.children)
                headerList?.visibility = View.VISIBLE
                communityLabel?.visibility = View.GONE
                communitySwitch?.visibility = View.GONE
                hintLabel?.visibility = View.GONE
            } else {
                navigateToDetail(node)
            }
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // Only an "add" event that carries a CommunityUiModel reloads the tree. All other action
        // codes are ignored.
        LiveBusCenter.observeRefreshDataEvent(
            this
        ) { refreshDataEvent ->
            when (refreshDataEvent.actionCode) {
                "add" -> {
                    if (refreshDataEvent.obj is CommunityUiModel) {
                        viewModel.loadCommunities()
                    }
                }

                else -> {

                }
            }
        }
        viewModel.communityTree.observe(this) { communities ->
            dismissLoading()
            refreshLayout.finishRefresh()
            // Each load returns the whole tree, so there is never a further page to fetch.
            refreshLayout.setNoMoreData(true)
            listAdapter.updateList("", communities)
        }
    }

    // Places a floating button 16dp from the bottom-right of the root layout. It opens the add
    // page with an empty bundle.
    private fun addCircleButton() {
        val circleButton = layoutInflater.inflate(R.layout.base_add_circle_view, null).apply {
            clickWithTrigger {
                val bundle = Bundle()
                navigate("/community/CommunityAddFragment", bundle)
            }
        }
        val layoutParam = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            this.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomMargin = SizeUtils.dp2px(16F)
            rightMargin = SizeUtils.dp2px(16F)
        }
        binding.rootViewCl.addView(circleButton, layoutParam)
    }

    // Leaves search mode: it clears the loading flag, shows the full tree kept in
    // communityTreeObservable, and shows the header and switch views again.
    private fun resetSearch() {
        viewModel.empty.set(true)
        viewModel.loading.set(false)
        listAdapter.updateList("", viewModel.communityTreeObservable.get())
        headerList?.visibility = View.VISIBLE
        communityLabel?.visibility = View.VISIBLE
        hintLabel?.visibility = View.VISIBLE
        communitySwitch?.visibility = View.VISIBLE
    }

    @SuppressLint("MissingPermission")
    private fun navigateToDetail(community: CommunityUiModel) {
        // When the device is offline, it shows a toast and does not navigate.
        if (!NetworkUtils.isConnected()) {
            showToast(getString(R.string.net_work_disable))
            return
        }
        // Copies only the identifying fields and leaves out children, so the serialized bundle
        // carries no subtree.
        val detail = CommunityUiModel(
            id = community.id,
            name = community.name,
            geo = community.geo,
            level = community.level,
            parent = community.parent
        )
        val bundle = Bundle()
        bundle.putSerializable("serializable_bean", detail)
        navigate(
            "/community/CommunityDetailTabFragment",
            bundle
        )
    }

    // Builds a flat, depth-first list in which each match comes before its matching descendants.
    // Matching is a case-sensitive substring test. For example, the query "East" on A "East" with
    // child B "East Gate" gives [A, B]. A node with a null name is skipped, but its children are
    // still searched.
    private fun filterCommunities(query: String) {
        val results = ArrayList<CommunityUiModel>()
        viewModel.communityTreeObservable.get()?.forEach { node ->
            if (node.name?.contains(query) == true) results.add(node)
            if (!node.children.isNullOrEmpty()) {
                collectMatches(query, node.children, results)
            }
        }
        listAdapter.updateList(query, results)
    }

    // Recursively adds every descendant whose name contains the query
    private fun collectMatches(
        query: String,
        nodes: List<CommunityUiModel>?,
        results: ArrayList<CommunityUiModel>
    ) {
        // Runs the same test as the top-level loop and recurses once per tree level. Results are
        // appended to the caller's list rather than returned.
        nodes?.forEach { node ->
            if (node.name?.contains(query) == true) results.add(node)
            if (!node.children.isNullOrEmpty()) {
                collectMatches(query, node.children, results)
            }
        }
    }
}
