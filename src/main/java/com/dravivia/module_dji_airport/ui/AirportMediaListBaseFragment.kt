/*
 * Shows a drone airport project's media as a paged, folder-style list with a breadcrumb header, or
 * as clustered points on a map. Taps on list rows or breadcrumb crumbs set taskId, folderId and
 * levelType, clear the list and call resetAndReload. loadMediaPage then sends these fields, the
 * filter dates and the subclass's media type to the view model. Its mediaList LiveData fills or
 * extends the adapter. Rows can be selected for download, and a FileDownloader listener matches
 * progress events to rows by file URL. Map mode instead loads one larger page and groups nearby
 * points before handing them to the map view.
 */
package com.dravivia.module_dji_airport.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.R as BaseR
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.server.FileDownloader
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.dravivia.dji.airport.R
import com.dravivia.dji.airport.databinding.DjiairportMediaListFragmentBinding
import com.dravivia.module_dji_airport.adapter.MediaItemAdapter
import com.dravivia.module_dji_airport.adapter.MediaLevelAdapter
import com.dravivia.module_dji_airport.adapter.MediaPreviewAdapter
import com.dravivia.module_dji_airport.model.AirportMediaModel
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel
import app.ui.list.LineDividerDecoration
import java.io.File
import com.scwang.smart.refresh.layout.api.RefreshLayout

abstract class AirportMediaListBaseFragment<V : DjiairportMediaListFragmentBinding, VM : AirportProjectViewModel> :
    BaseFragment<V, VM>() {
    /**
     * 页码
     */
    var pageIndex = 1
    private val pageSize = 30
    /**
     * Number of items requested in the single map-mode query; map mode never asks for further
     * pages.
     */
    private val mapPageSize = 100

    /**
     * 项目id
     */

    private var projectId: String? = null

    /**
     * 分组id
     */
    private var taskId: String? = null

    /**
     *  目标id
     */
    private var folderId: String? = null

    /**
     * 层级
     */
    private var levelType: String? = null

    /**
     * Holds the current date filter and is read on every loadMediaPage call, so dates set before
     * the view exists still apply to the first load.
     */
    private val filterParams = AirportProjectMediaFilterDrawer.FilterParam()

    /**
     * Map-mode results, cleared on every projMediaList emission and sorted newest first before
     * clustering.
     */
    var allMediaList:ArrayList<DjiAirportProjMediaDTO> = arrayListOf()

    /**
     * 列表适配器
     */
    private val mediaAdapter: MediaItemAdapter by lazy { MediaItemAdapter() }

    /**
     * 头部适配器
     */
    private val headerAdapter: MediaLevelAdapter by lazy { MediaLevelAdapter() }

    /**
     * 下载监听器
     */
    private  var downloadListener: FileDownloader.DownloadListener? = null

    /**
     * 地图缩略图适配器
     */
    val mapImageAdapter: MediaPreviewAdapter by lazy { MediaPreviewAdapter() }

    /**
     * 媒体类型
     */
    protected abstract fun getMediaType(): String

    private var emptyImageView: ImageView? = null
    private var emptyDescView: TextView? = null

    /**
     * Only setMapMode changes this; the projMediaList observer ignores results while it is false.
     */
    var isMapMode:Boolean = false
        private set


    override fun isLoadingEnabled(): Boolean {
        return false
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            projectId = it.getString("project_id")
        }
    }


    override fun bindViewModel() {
        super.bindViewModel()

        // 加载媒体列表
        viewModel.mediaList.observe(this) {
            // Both refresh states are finished on every result, and setNoMoreData takes the
            // inverse of hasMore, so load-more stops once the server reports no further data.
            dismissLoading()
            binding.refresh?.finishLoadMore()
            binding.refresh?.finishRefresh()
            binding.refresh.setNoMoreData(it.hasMore.not())

            val list: ArrayList<AirportMediaModel> = arrayListOf()
            it.data?.forEach {
                list.add(AirportMediaModel(it))
            }
            // Pages after the first are appended. On a failed page, pageIndex steps back so the
            // next load-more asks for the same page again.
            if (pageIndex > 1) {
                mediaAdapter.addData(list)
                if(!it.success) pageIndex--
            } else {
                // Page 1 replaces the whole list, which also clears any selection made on the
                // previous rows.
                mediaAdapter.setList(list)
            }
        }

        viewModel.projMediaList.observe(this) {
            dismissLoading()
            allMediaList.clear()
            if(isMapMode){
                it?.let {
                    allMediaList.addAll(it)
                    val map: HashMap<DjiAirportProjMediaDTO, ArrayList<DjiAirportProjMediaDTO>> = hashMapOf()

                    //  聚合计算
                    val firstList: ArrayList<DjiAirportProjMediaDTO> = arrayListOf()

                    // Sorting newest first makes the newest item of each cluster its key and keeps
                    // firstList in descending createTime order.
                    if (allMediaList.size > 1) {
                        allMediaList.sortByDescending { item -> item.createTime }
                    }

                    // Each item joins a group whose key lies within 30 distance units, as returned
                    // by CoordinateFormatter.distanceBetween. Otherwise it starts a new group and
                    // becomes a key itself. Missing coordinates count as 0.0.
                    allMediaList.forEach { item ->
                        if (map.isNullOrEmpty()) {
                            val entryList: ArrayList<DjiAirportProjMediaDTO> = arrayListOf()
                            map.put(item, entryList)
                            entryList.add(item)
                            firstList.add(item)
                            return@forEach
                        }
                        var itemList: ArrayList<DjiAirportProjMediaDTO>? = null

                        var keyEntry: DjiAirportProjMediaDTO? = null

                        // 取最后一个距离在 30 以内的分组
                        for (entry in map.keys) {
                            // All keys are scanned and the last match wins, in the HashMap's own
                            // iteration order.
                            if (CoordinateFormatter.distanceBetween(
                                    item.latitude ?: 0.0,
                                    item.longitude ?: 0.0,
                                    entry.latitude ?: 0.0,
                                    entry.longitude ?: 0.0
                                ) <= 30f
                            ) {
                                keyEntry = entry;
                            }
                        }

                        if (keyEntry != null) {
                            itemList = map.get(keyEntry)
                            itemList?.add(item)
                        } else {
                            val entryList: ArrayList<DjiAirportProjMediaDTO> = arrayListOf()
                            map.put(item, entryList)
                            entryList.add(item)
                            firstList.add(item)
                        }


                    }

                    // Only the group keys reach the map view, one marker per cluster.
                    binding.mapView.showMediaItems(this, firstList)

                }

            }


        }

        viewModel.downloadStart.observe(this) {
            // A true value shows a hint about the download folder; any emission redraws the whole
            // list so download states are refreshed.
            if (it == true) showLongToast("文件会到存储在sdcard/Download(下载)目录下")
            mediaAdapter.notifyDataSetChanged()
        }

        // Each callback finds rows by comparing the event URL with the row's fileUrl, updates that
        // row's download fields and redraws only that row.
        downloadListener = object : FileDownloader.DownloadListener() {
            override fun onStart(url: String) {
                mediaAdapter.data.forEachIndexed { index, airportMediaModel ->
                    if (url == airportMediaModel.media.fileUrl) {
                        airportMediaModel.downloadState = AirportMediaModel.downloadStateIng
                        mediaAdapter.notifyItemChanged(index)
                    }
                }
            }

            override fun onProgress(
                url: String,
                progress: Int,
                speed: Float,
                downloaded: Long,
                total: Long
            ) {
                mediaAdapter.data.forEachIndexed { index, airportMediaModel ->
                    if (url == airportMediaModel.media.fileUrl) {
                        airportMediaModel.downloadState = AirportMediaModel.downloadStateIng
                        airportMediaModel.progress = progress
                        airportMediaModel.speed = speed
                        mediaAdapter.notifyItemChanged(index)
                        // This return leaves onProgress itself, because forEachIndexed is inline,
                        // so only the first row with a matching URL gets progress. The other
                        // callbacks update every matching row.
                        return
                    }
                }
            }

            override fun onComplete(file: File, url: String) {
                mediaAdapter.data.forEachIndexed { index, airportMediaModel ->
                    if (url == airportMediaModel.media.fileUrl) {
                        airportMediaModel.downloadState = AirportMediaModel.downloadStateSuccess
                        mediaAdapter.notifyItemChanged(index)
                    }
                }
            }

            override fun onError(url: String, message: String?, detail: String?) {
                mediaAdapter.data.forEachIndexed { index, airportMediaModel ->
                    if (url == airportMediaModel.media.fileUrl) {
                        airportMediaModel.downloadState = AirportMediaModel.downloadStateFailed
                        mediaAdapter.notifyItemChanged(index)
                    }
                }
            }

        }

        // Registered here and unregistered in onDestroyView, so the listener lives only as long as
        // the view; it is set to null there so it cannot be unregistered twice.
        downloadListener?.let {
            FileDownloader.registerListener(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        downloadListener?.let {
            FileDownloader.unRegisterListener(it)
        }
        downloadListener = null
    }

    @SuppressLint("MissingPermission")
    override fun initViews() {
        super.initViews()
        setBottomBarVisible(false)
        binding.rvHeader.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvHeader.adapter = headerAdapter
        // Crumb 0 is the root "all files" entry; its empty DTO carries null ids.
        headerAdapter.addData(AirportMediaModel(DjiAirportProjMediaDTO(), false, "全部文件"))

        headerAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == headerAdapter.data.size - 1) return@setOnItemClickListener

            // The root crumb clears the breadcrumb back to the single root entry and clears all
            // three level fields, so the next query asks for the top level.
            if (position == 0) {
                mediaAdapter.setList(null)
                headerAdapter.setList(null)
                headerAdapter.addData(AirportMediaModel(DjiAirportProjMediaDTO(), false, "全部文件"))
                headerAdapter.notifyDataSetChanged()
                taskId = null
                folderId = null
                levelType = null

                updateToolbar()
                setBottomBarVisible(getSelectedCount() > 0)
                resetAndReload()
                return@setOnItemClickListener
            }

            val list: ArrayList<AirportMediaModel> = arrayListOf()
            // Keeps crumbs 0 through position, which is position + 1 entries. Tapping crumb 2 of
            // [root, A, B, C] keeps [root, A, B] and loads B's ids.
            repeat((0..position).count()) {
                list.add(headerAdapter.getItem(it))
            }
            val item = headerAdapter.getItem(position)
            taskId = item.media.taskId
            folderId = item.media.folderId
            levelType = item.media.levelType
            headerAdapter.setList(list)
            mediaAdapter.setList(null)

            updateToolbar()
            setBottomBarVisible(getSelectedCount() > 0)
            resetAndReload()
        }

        mediaAdapter.addChildClickViewIds(R.id.ivCheck)
        mediaAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mediaAdapter.getItem(position)
            when (view.id) {
                R.id.ivCheck -> {
                    // Only file rows can be selected; folder-like levels ignore the check box.
                    if (item.media.isFile().not()) return@setOnItemChildClickListener
                    item.select = item.select.not()
                    mediaAdapter.notifyItemChanged(position)
                    updateToolbar()
                    setBottomBarVisible(getSelectedCount() > 0)
                }
            }
        }

        mediaAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mediaAdapter.getItem(position)
            // Any levelType other than "files" is a folder level. It is entered by copying its
            // ids, appending a "> name" crumb and reloading from page 1.
            if (item.media.levelType != "files") {
                mediaAdapter.setList(null)
                taskId = item.media.taskId
                folderId = item.media.folderId
                levelType = item.media.levelType
                headerAdapter.addData(AirportMediaModel(item.media, false, "> ${item.media.name} "))
                headerAdapter.notifyDataSetChanged()
                // The scroll waits one second so the header list has laid out the new crumb before
                // scrolling to it.
                binding.rvHeader.postDelayed({
                    scrollHeaderToEnd()
                }, 1000)
                mediaAdapter.setList(null)

                updateToolbar()
                setBottomBarVisible(getSelectedCount() > 0)
                resetAndReload()
            } else {
                openMediaDetail(item.media)
            }
        }

        (binding.rv.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        // The pull gesture is disabled. New data comes from load-more, resetAndReload, applyFilter
        // and setMapMode instead.
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setOnRefreshListener { onRefresh(it) }
        binding.refresh.setOnLoadMoreListener { onLoadMore(it) }
        binding.rv.adapter = mediaAdapter

        // The empty view is inflated by the adapter, so its image and text are looked up inside
        // emptyLayout rather than in the binding.
        mediaAdapter.setEmptyView(BaseR.layout.empty_layout)
        mediaAdapter.emptyLayout?.let {
            emptyImageView = it.findViewById(BaseR.id.iv_img)
            emptyImageView?.setImageResource(BaseR.mipmap.no_content)

            emptyDescView = it.findViewById(BaseR.id.tv_desc)
            emptyDescView?.text = getString(BaseR.string.no_content)
        }

        binding.ivMapMode.clickWithTrigger {
            setMapMode(!isMapMode)
        }

        binding.llDownload.clickWithTrigger {
            // With no connection the download is refused before anything is queued.
            if (!NetworkUtils.isConnected()){
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            // Only selected rows are sent; the selection stays set after the request.
            val list: ArrayList<AirportMediaModel> = arrayListOf()
            mediaAdapter.data.forEach {
                if (it.select) list.add(it)
            }
            viewModel.downloadMedia(list)
        }

        //////////////////// 地图缩略图 ///////////////////////
        binding.includeMapImagePreviewView.ivClose.clickWithTrigger {
            binding.includeMapImagePreviewView.mapImagePreview.visibility = View.GONE
        }
        with(binding.includeMapImagePreviewView.rvMapImage) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                LineDividerDecoration(
                    requireContext(),
                    SizeUtils.dp2px(2f).toFloat(),
                    LineDividerDecoration.LineDrawMode.HORIZONTAL
                )
            )
            adapter = mapImageAdapter
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        this@AirportMediaListBaseFragment.pageIndex = 1
        loadMediaPage(false)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        this@AirportMediaListBaseFragment.pageIndex++
        loadMediaPage(true)
    }

    /**
     * Sends the current level as taskId in the type slot, folderId in the status slot and
     * levelType in the keyword slot. A missing project id goes out as an empty string.
     */
    protected open fun loadMediaPage(isLoadMore: Boolean) {
        viewModel.queryMediaList(
            pageNum = pageIndex,
            pageSize = pageSize,
            projId = projectId ?: "",
            type = taskId,
            status = folderId,
            keyword = levelType,
            startDate = filterParams.startDate,
            endDate = filterParams.endDate,
            fileType = getMediaType()
        )
    }
    /**
     * Counts selected rows in the adapter's current data, so it drops to zero whenever a new first
     * page replaces the list.
     */
    open fun getSelectedCount(): Int {
        var count = 0
        mediaAdapter.data.forEach {
            if (it.select) count++
        }
        return count
    }

    open fun applyFilter(params: AirportProjectMediaFilterDrawer.FilterParam) {
        filterParams.startDate = params.startDate
        filterParams.endDate = params.endDate
        // Before the view is ready only the dates are stored; they take effect on the first later
        // load.
        if (isViewReady()) {
            pageIndex = 1
            loadMediaPage(false)
        }
    }

    fun setBottomBarVisible(visible: Boolean) {
        binding.llBottom.visibility = if (visible) View.VISIBLE else View.GONE
    }




    private fun scrollHeaderToEnd() {
        // Targets the newest crumb, which is always the last item of the header adapter.
        binding.rvHeader.smoothScrollToPosition(headerAdapter.data.size - 1)
    }

    /**
     * Used after every navigation change: shows a loading indicator and restarts paging at page 1.
     * Load-more afterwards continues from page 2.
     */
    fun resetAndReload() {
        showLoading2()
        pageIndex = 1

        loadMediaPage(false)
    }

    private fun openMediaDetail(media: DjiAirportProjMediaDTO) {
        val mediaList: ArrayList<DjiAirportProjMediaDTO> = arrayListOf()
        var index = 0
        // Only file rows go into the list handed to the detail screen. For rows [folder, fileA,
        // fileB], tapping fileB gives index 1.
        mediaAdapter.data.forEachIndexed { i, item ->
            // index is the tapped row's position within mediaList, which holds only the file
            // rows.
            if (item.media == media) index = mediaList.size
            if (item.media.isFile()) mediaList.add(item.media)
        }

        ARouter.getInstance().build("/djiairport/AirportMediaDetailActivity2")?.let { postcard ->
            val bundle = Bundle()
            // The file list travels through MmkvStore under "json_data" instead of the bundle;
            // only the start index goes in the bundle. The detail screen reads both.
            MmkvStore.put("json_data", JsonUtils.toJson(mediaList))
            bundle.putInt("index", index)
            postcard.with(bundle)?.navigation()
        }
    }

    fun setAllSelected(selected: Boolean) {
        // Sets the flag on every row in the adapter and shows the bottom bar exactly when selected
        // is true.
        mediaAdapter.data.forEach { it.select = selected }
        mediaAdapter.notifyDataSetChanged()
        setBottomBarVisible(selected)
    }

    /**
     * The parent tab fragment's toolbar shows the selection count; nothing happens when the parent
     * is some other fragment.
     */
    private fun updateToolbar() {
        val parent = parentFragment
        if (parent is AirportMediaTabFragment) {
            parent.updateToolbar(getSelectedCount())
        }
    }

    /**
     * Entering map mode swaps the list views for the map and queries page 1 with mapPageSize
     * items. It also shows a zero count in the parent toolbar and hides the bottom bar, while
     * leaving row selections unchanged.
     */
    open fun setMapMode(isMapMode: Boolean) {
        if (isMapMode){
            binding.ivMapMode.setImageResource(R.mipmap.airport_nav_icon_list)
            this.isMapMode = true
            binding.mapView.zoomToChina()
            showLoading2()
            viewModel.queryProjectMedia(1, mapPageSize, projectId ?: "")
            binding.mapView.visibility = View.VISIBLE
            binding.tvHeader.visibility = View.VISIBLE
            binding.refresh.visibility = View.GONE
            binding.rvHeader.visibility = View.INVISIBLE

            val parent = parentFragment
            if (parent is AirportMediaTabFragment) {
                parent.updateToolbar(0)
            }
            setBottomBarVisible(false)
        }else{
            binding.ivMapMode.setImageResource(R.mipmap.airport_nav_icon_mapmode_light)
            this.isMapMode = false
            binding.mapView.visibility = View.GONE
            binding.tvHeader.visibility = View.GONE
            binding.refresh.visibility = View.VISIBLE
            binding.rvHeader.visibility = View.VISIBLE

            updateToolbar()
            setBottomBarVisible(getSelectedCount() > 0)
        }
    }

}
