/*
 * Map view that shows team members as named markers, removes track and labeled overlays, and
 * downloads tiles of the visible area for offline use. A download starts from
 * showZoomSelectDialog: the chosen zoom goes to downloadArea, which gives a new CacheManager this
 * view as its callback. Progress, tile count, completion and failure then come back through the
 * overrides here, which update zoomPopup, the stored progress value and the downloading flag. The
 * cancel path reads that flag to decide whether to ask for confirmation, and callbacks that arrive
 * before any dialog was opened leave the popup alone because zoomPopup is still null.
 */
package com.dravivia.module_map.widget

import android.content.Context
import android.util.AttributeSet
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.data.bean.GpsDataBean
import com.elranix.lib_base.data.source.MapTileSources
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.ThemeColors
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.elranix.lib_base.widget.map.LabeledPolygon
import com.elranix.lib_base.widget.map.LabeledPolyline
import com.elranix.lib_base.widget.map.LabelMarker
import com.elranix.lib_base.widget.map.NamedMarker
import com.elranix.lib_base.widget.map.OverlayKind
import com.elranix.lib_base.widget.map.TaggedPolyline
import com.elranix.lib_base.widget.map.TextMarker
import com.dravivia.module_map.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.cachemanager.CacheManager
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Overlay

class MainMap @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    BaseMyMapView(context, attrs), CacheManager.CacheManagerCallback {
    /**
     * 是否在下载
     */
    private var downloading = false

    private var cacheManager: CacheManager? = null
    private var zoomPopup: SelectZoomPopup? = null
    private var confirmPopup: BasePopupView? = null

    /**
     * True from downloadStarted until completion, failure or a confirmed cancel; the drawer reads
     * it to choose between opening the dialog and calling onDownloadStarted.
     */
    var isDownloading: Boolean
        get() = downloading
        set(value) {
            downloading = value
        }

    override fun downloadStarted() {
        downloading = true
        onDownloadStarted()
    }

    /**
     * 移除指定trackId的轨迹
     *
     * @param trackId
     */
    fun removeTrackOverlays2(trackId: String) {
        // Matches are gathered first and removed afterwards, so the overlay list is not changed
        // while forEach walks it.
        val removeList = ArrayList<Overlay>()
        overlayManager?.forEach { overlay ->
            if (overlay is TaggedPolyline) {
                if (overlay.id == trackId) {
                    removeList.add(overlay)
                }
            }
        }
        lastPolyline = null
        for (i in removeList) {
            overlayManager.remove(i)
        }
    }


    /**
     * 展示团队成员位置：每位成员一个带名字的标记，每次调用替换上一组；
     * "显示其他人员"关闭时只清除。点击标记打开成员信息。
     */
    open fun setGpsData(dataList: List<GpsDataBean>?) {
        // Earlier member markers are removed before the setting is checked, so each call replaces
        // the old set, and switching the setting off leaves no markers on the map.
        removeOverlaysByDomain(OverlayKind.USERS_LOC, GpsDataBean::class.java, null, false)
        if (MmkvStore.getBoolean("show_other_user", true)) {
            dataList?.forEach { bean ->
                // Members without a position get no marker.
                val lat = bean.lat.toDoubleOrNull() ?: return@forEach
                val lng = bean.lng.toDoubleOrNull() ?: return@forEach
                val marker = TextMarker(
                    context,
                    this,
                    GeoPoint(lat, lng),
                    bean.user_name,
                    ThemeColors.redColor(),
                    R.mipmap.default_avatar,
                    { LiveBusCenter.showInfoEvent(bean) },
                    payload = bean
                )
                marker.id = bean.user_id
                // This tag equals the kind passed to removeOverlaysByDomain above, so the next
                // call can find these markers.
                marker.callback = OverlayKind.USERS_LOC
                overlays.add(marker)
            }
        }
        invalidate()
    }

    open fun setTrackId(id: String?) {
    }

    open fun onDownloadStarted() {

    }

    /**
     * 根据Id移除图层
     */
    fun removeOverlaysById(id: String) {
        // Only these four overlay types are compared, by label or by key; every other overlay
        // stays even if it carries the same id.
        overlays.removeIf {
            (it is LabelMarker && it.label == id)
                    || (it is LabeledPolyline && it.label == id)
                    || (it is LabeledPolygon && it.label == id)
                    || (it is NamedMarker && it.key == id)
        }
        invalidate()
    }

    interface MapUpdateListener {
    }

    var listener: MapUpdateListener?
        get() {
            return null
        }
        set(listener) {
        }

    fun setUpdateListener(listener: MapUpdateListener) {
    }


    override fun onScroll(event: ScrollEvent?): Boolean {
        return true
    }

    override fun onZoom(event: ZoomEvent?): Boolean {
        super.onZoom(event)

        return false
    }

    override fun updateProgress(
        task: Int, work: Int, zoomMin: Int, zoomMax: Int
    ) {
        // task is the progress count from the cache manager; it is saved under the progress key
        // and passed on to the popup.
        MmkvStore.put("download_area_progress", task)
        zoomPopup?.updateProgress(task)
    }

    override fun onTaskComplete() {
        // The bar is filled to the popup's total, or to 0 when there is no popup, before the
        // stored progress is reset.
        zoomPopup?.updateProgress(zoomPopup?.total ?: 0)
        downloading = false
        MmkvStore.put("download_area_progress", 0)
        ToastUtils.showLong("下载完成!")
        zoomPopup?.dismiss()
        confirmPopup?.dismiss()
    }

    override fun onTaskFailed(errors: Int) {
        downloading = false
        // A positive error count gets the message about missing tiles; zero or less gets the plain
        // failure message.
        ToastUtils.showLong(if (errors > 0) "下载失败:没有对应地图瓦片" else "下载失败")
        zoomPopup?.dismiss()
    }

    override fun setPossibleTilesInArea(total: Int) {
        zoomPopup?.setMax(total)
    }

    /**
     * 重置缩放和定位
     *
     */
    fun resetZoom() {
        zoomToChina()
    }

    /**
     * 弹出缩放选择界面
     */
    fun showZoomSelectDialog() {
        // The first callback receives the selected zoom and starts the download. The second
        // handles cancel and asks for confirmation only while a download runs; that dialog's
        // second listener cancels all jobs, closes the zoom popup and clears the flag.
        zoomPopup = SelectZoomPopup(context, this.boundingBox, {
            //选择缩放后
            downloadArea(it)
        }, {
            //点击取消
            if (isDownloading) {
                confirmPopup = XPopup.Builder(context).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).isDestroyOnDismiss(true).asConfirm(
                    "提示", "确定取消下载吗?", "确定", "继续", { }, {
                        cacheManager?.cancelAllJobs()
                        zoomPopup?.dismiss()
                        isDownloading = false
                    }, false, R.layout.map_end_patrol_dialog
                ).show()
            } else {
                confirmPopup?.dismiss()
                zoomPopup?.dismiss()
            }
        })

        XPopup.Builder(context).isDestroyOnDismiss(true).enableDrag(false)
            .dismissOnBackPressed(false).asCustom(zoomPopup).show()
    }

    /**
     * 下载指定范围的区域
     */
    private fun downloadArea(zoom: Int) {
        cacheManager?.cancelAllJobs()
        cacheManager = CacheManager(this, MapTileSources.writer)
        MmkvStore.put("download_area_progress", 0)
        // Tiles from zoom 8 up to the chosen zoom are fetched over the current bounding box
        // without the library's own UI. A thrown exception is only printed, so the flag and the
        // popup stay as they were.
        try {
            // 区域下载任务
            cacheManager?.downloadAreaAsyncNoUI(
                context, boundingBox, 8, zoom, this@MainMap
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
