/*
 * Shows patrol photo albums in a four-column, pull-to-refresh paged list, requesting pages of 35
 * from the view model with one shared filterParam. Two LiveData observers fill the adapter:
 * albumsData and pageResultData. On later pages, and on pageResultData when the adapter already
 * holds data, they merge the old and new items through PatrolPhotoAlbumsUtil and replace the whole
 * list; with a non-empty filter, pageResultData just sets or appends. The filter popup writes into
 * filterParam, resets pageIndex and starts a refresh. A scroll listener pauses and resumes Glide,
 * guarded by isViewDestroyed, which onDestroyView sets and onResume clears.
 */
package com.dravivia.patrol.ui

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.DTO.PatrolPhotoAlbumDTO
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.dravivia.patrol.R
import com.dravivia.patrol.adapter.PatrolPhotoAlbumAdapter
import com.dravivia.patrol.viewmodel.PatrolPhotoAlbumViewModel
import app.ui.list.LineDividerDecoration
import com.lxj.xpopup.enums.PopupPosition
import patrol.photoalbum.PatrolPhotoAlbumsUtil
import com.lxj.xpopup.XPopup

@Route(path = "/patrol/PatrolPhotoAlbumsFragment")
class PatrolPhotoAlbumFragment : BaseListFragment<BaseSmartRefreshBinding, PatrolPhotoAlbumViewModel>() {

    init {
        // Set in init so the size is already in place before the first intentLoadData sends it
        // with pageIndex.
        pageSize = 35
    }

    /**
     * Stops the scroll listener from calling Glide.with(this) for this fragment once its view is
     * torn down.
     */
    private var isViewDestroyed: Boolean = false
    /**
     * Kept so onDestroyView can remove the same listener instance that initView added.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private val adapter by lazy { PatrolPhotoAlbumAdapter(this) }
    /**
     * One instance is used by every request and also handed to the filter popup, whose callback
     * changes its fields in place, so the next request reads the new values.
     */
    private val filterParam: FilterParam by lazy { FilterParam() }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    override fun intentLoadData(isRefresh: Boolean) {
        // User filters load only on a non-refresh call and only while formListVo is null or empty,
        // so once it is filled, later calls skip that request.
        if (!isRefresh) {
            if (viewModel.queryCondition.formListVo.isNullOrEmpty())
                viewModel.loadUserFilters()
        }

        viewModel.getPatrolPhotoAlbums(pageIndex, pageSize, filterParam)
    }

    override fun initView() {
        binding.root.setBackgroundColor(ColorUtils.getColor(R.color.main_bg_gray))
        // 设置列表左右间隔16dp
        val params = refreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = SizeUtils.dp2px(16f)   // 左间隔16dp
        params.rightMargin = SizeUtils.dp2px(16f)  // 右间隔16dp
        // Assigning layoutParams back is what applies the changed margins; changing the fields
        // alone does not relayout the view.
        refreshLayout.layoutParams = params

        rv.adapter = adapter
        super.initView()
        setFragmentTitle("巡护相册")
        setFragmentRightIcon(R.mipmap.icon_screen_black) {
            showFilterPop()
        }

        // 监听列表滚动状态，控制 Glide 暂停/恢复
        val scrollListener = object : RecyclerView.OnScrollListener() {
            private var isFarScroll = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (!isViewDestroyed) {
                            Glide.with(this@PatrolPhotoAlbumFragment).resumeRequests()
                        }
                    }

                    // Requests pause only while a fling settles, not while dragging, so images
                    // keep loading under a finger drag; IDLE resumes them.
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        if (!isViewDestroyed) {
                            Glide.with(this@PatrolPhotoAlbumFragment).pauseRequests()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isFarScroll = dy > 80 || dy < -55
            }
        }
        this.scrollListener = scrollListener
        rv?.addOnScrollListener(scrollListener)
    }

    override fun createItemDecoration(): LineDividerDecoration? = null

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Four columns per row, with no divider because createItemDecoration returns null.
        return GridLayoutManager(requireContext(), 4)
    }

    override fun initData() {
        super.initData()
    }

    override fun initAdapter() {
        super.initAdapter()
        viewModel.albumsData.observe(this) { items ->
            dismissLoading()
            //刷新完成
            refreshLayout.finishRefresh()

            //loadMore完成
            refreshLayout.finishLoadMore()
            // Always re-enables load-more here, whereas pageResultData sets it from isEditing.
            refreshLayout.setNoMoreData(false)
            // For pageIndex 2 and above, the current adapter data and the new items are merged,
            // mapped back to PatrolPhotoAlbumDTO through photoAlbumItem, and rebuilt into a full
            // replacement list; page 1 just sets items.
            if (pageIndex > 1) {
                Log.e(logTag, "=======getPatrolPhotoAlbumsCache=======" + items?.size.toString())
                // 加载更多时去重：items 与 adapter.data 做重复处理
                if (items != null) {
                    // 追加刷新：将 items 与 adapter.data 合并去重
                    val merged = with(PatrolPhotoAlbumsUtil) { adapter.data.mergeItemLists(items) }
                    // 使用合并后的完整列表重新构建
                    val converted = ArrayList<PatrolPhotoAlbumDTO>()
                    // If merged is null, converted stays empty and the adapter is set from a
                    // rebuild of an empty list.
                    merged?.mapTo(converted) { it.photoAlbumItem }
                    PatrolPhotoAlbumsUtil.clearDedupeCachesB()
                    adapter.setList(PatrolPhotoAlbumsUtil.buildDedupedItemsB(converted, true))
                }
            } else {
                adapter.setList(items)
            }
        }

        viewModel.pageResultData.observe(this) {
            dismissLoading()
            val isKeepEditing = it.isEditing
            Log.e(logTag, "=========getPatrolPhotoAlbums=========" + isKeepEditing)
            //刷新完成
            refreshLayout.finishRefresh()

            //loadMore完成
            refreshLayout.finishLoadMore()
            // Load-more stays enabled only while isEditing is true; false marks no more data.
            refreshLayout.setNoMoreData(!isKeepEditing)

            // With a non-empty filter the merge is skipped: page 1 replaces the list and later
            // pages append.
            if (!viewModel.isFilterEmpty(filterParam)) {
                // 直接替换或追加列表
                if (pageIndex <= 1) {
                    adapter.setList(it.items)
                } else {
                    it.items?.let { items -> adapter.addData(items) }
                }
                return@observe
            }

            val loadMoreItems = it.items
            val currentData = adapter.data

            // An empty adapter takes the items directly. On page 1, a toast shows only when no
            // items came back and showHeader is false, using keyword or the default text.
            if (currentData.isEmpty()) {
                // initial load
                adapter.setList(loadMoreItems)
                if (pageIndex == 1 && (loadMoreItems.isNullOrEmpty() && !it.showHeader)) {
                    showErrorToast(it.keyword ?: "请求失败")
                }
            } else {
                // 刷新时去重：loadMoreItems 与 adapter.data 做重复处理
                if (loadMoreItems.isNullOrEmpty()) return@observe

                // An empty or null page returned just above leaves the current list untouched;
                // otherwise it takes the same merge-and-rebuild path as albumsData.
                val merged = with(PatrolPhotoAlbumsUtil) { currentData.mergeItemLists(loadMoreItems) }
                // 将 merged 转换回 PatrolPhotoAlbumDTO 列表
                val converted = ArrayList<PatrolPhotoAlbumDTO>()
                merged?.mapTo(converted) { item -> item.photoAlbumItem }
                PatrolPhotoAlbumsUtil.clearDedupeCachesB()
                adapter.setList(PatrolPhotoAlbumsUtil.buildDedupedItemsB(converted, true))
            }
        }

    }

    private fun showFilterPop() {
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .asCustom(
                PatrolPhotoAlbumFilterPop(this, {
                    // A null result keeps the previous filter values but still resets paging and
                    // refreshes.
                    if (it != null) {
                        filterParam.formIds = it.formIds
                        filterParam.startDate = it.startDate
                        filterParam.endDate = it.endDate
                        filterParam.tasks = it.tasks
                        filterParam.projects = it.projects
                        filterParam.selectUsers = it.selectUsers
                    }
                    // Resetting to 1 before autoRefresh makes the observers take their page-1
                    // branches.
                    pageIndex = 1
                    refreshLayout?.autoRefresh()
                }, filterParam, viewModel, null)
            ).show()
    }

    override fun onDestroyView() {
        isViewDestroyed = true
        // Removes the listener so it does not stay on rv after the view is destroyed.
        scrollListener?.let { rv.removeOnScrollListener(it) }
        scrollListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        // Clears the flag so Glide pause and resume work again after the fragment resumes.
        isViewDestroyed = false
        super.onResume()
    }
}
