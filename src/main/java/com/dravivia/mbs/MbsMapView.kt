package com.dravivia.mbs

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.data.bean.mbs.LoRaProbeDevice
import com.elranix.lib_base.data.bean.mbs.MbsDeviceLoRa
import com.elranix.lib_base.data.source.MapTileSources
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.ThemeColors
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.elranix.lib_base.widget.map.OverlayKind
import com.elranix.lib_base.widget.map.TextMarker
import com.dravivia.mbs.ui.SelectMapZoomPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.osmdroid.tileprovider.cachemanager.CacheManager
import org.osmdroid.util.GeoPoint

/**
 * Map of the micro base stations: one marker per station, labelled with its sn, at the position
 * the LoRa probe reported (or the registered position while none was probed). It also downloads
 * the tiles of the visible area for offline use, up to a zoom the user picks.
 */
class MbsMapView : BaseMyMapView, CacheManager.CacheManagerCallback {

    private var downloading = false
    private var cacheManager: CacheManager? = null
    private var zoomPopup: SelectMapZoomPopup? = null
    private var confirmPopup: BasePopupView? = null

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Adds the station's marker, replacing an earlier one of the same device. A station without a
     * position gets no marker. iconResId null uses the station icon; the label is blue while the
     * station is powered and grey otherwise.
     */
    fun addDeviceMarker(
        deviceLoRa: MbsDeviceLoRa,
        @DrawableRes iconResId: Int?,
        onClick: ((MbsDeviceLoRa) -> Unit)?
    ) {
        val point = positionOf(deviceLoRa) ?: return
        val sn = deviceLoRa.loRa?.sn?.takeIf { it.isNotEmpty() } ?: deviceLoRa.device.sn ?: ""
        val color = if (deviceLoRa.loRa?.onPower() == true) ThemeColors.blue() else Color.GRAY
        val marker = TextMarker(
            context,
            this,
            point,
            sn,
            color,
            iconResId ?: R.mipmap.map_icon_tinystation,
            { onClick?.invoke(deviceLoRa) },
            deviceLoRa
        )
        marker.callback = OverlayKind.MICRO_STATION
        overlays.removeIf { it is TextMarker && (it.payload as? MbsDeviceLoRa)?.device?.uuid == deviceLoRa.device.uuid }
        overlays.add(marker)
    }

    /**
     * Replaces all station markers with those of the given stations.
     */
    fun showDeviceOverlays(devices: List<MbsDeviceLoRa>, onClick: ((MbsDeviceLoRa) -> Unit)?) {
        overlays.removeIf { it is TextMarker && it.payload is MbsDeviceLoRa }
        devices.forEach { addDeviceMarker(it, null, onClick) }
        invalidate()
    }

    /**
     * Makes the station markers visible again.
     */
    fun showMicroStationMarkers() {
        overlays.forEach {
            if (it is TextMarker && it.payload is MbsDeviceLoRa) it.isEnabled = true
        }
        invalidate()
    }

    fun animateToPoint(point: GeoPoint, zoom: Double = 17.0, speed: Long? = null) {
        moveTo(point, zoom, speed)
    }

    fun centerAt(point: GeoPoint) {
        controller.setCenter(point)
    }

    /**
     * Replaces the probe markers with one per probed station. The start device (the connected
     * one) is drawn blue, stations that are off grey.
     */
    fun showProbeDevices(
        devices: List<LoRaProbeDevice>,
        startDevice: LoRaProbeDevice?,
        onClick: (LoRaProbeDevice) -> Unit
    ) {
        overlays.removeIf { it is TextMarker && it.payload is LoRaProbeDevice }
        devices.forEach { device ->
            val color = when {
                startDevice != null && device.sn == startDevice.sn -> ThemeColors.blue()
                device.onPower() -> ThemeColors.textMainColor()
                else -> Color.GRAY
            }
            val marker = TextMarker(
                context,
                this,
                GeoPoint(device.latitude, device.longitude),
                device.sn,
                color,
                R.mipmap.map_icon_tinystation,
                { onClick(device) },
                device
            )
            marker.callback = OverlayKind.MICRO_STATION
            overlays.add(marker)
        }
        invalidate()
    }

    fun isDownloading(): Boolean = downloading

    /**
     * Offers the zoom levels for downloading the visible area; picking one starts the download,
     * cancelling asks before stopping a running one.
     */
    fun showZoomDownloadDialog() {
        zoomPopup = SelectMapZoomPopup(context, this.boundingBox, {
            downloadArea(it)
        }, {
            if (downloading) {
                confirmPopup = XPopup.Builder(context).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).isDestroyOnDismiss(true).asConfirm(
                        "提示", "确定取消下载吗?", "确定", "继续", { }, {
                            cacheManager?.cancelAllJobs()
                            zoomPopup?.dismiss()
                            downloading = false
                        }, false, R.layout.base_comfirm_dialog
                    ).show()
            } else {
                confirmPopup?.dismiss()
                zoomPopup?.dismiss()
            }
        })
        XPopup.Builder(context).isDestroyOnDismiss(true).enableDrag(false)
            .dismissOnBackPressed(false).asCustom(zoomPopup).show()
    }

    private fun downloadArea(zoom: Int) {
        cacheManager?.cancelAllJobs()
        cacheManager = CacheManager(this, MapTileSources.writer)
        MmkvStore.put("download_area_progress", 0)
        try {
            cacheManager?.downloadAreaAsyncNoUI(context, boundingBox, 8, zoom, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun downloadStarted() {
        downloading = true
    }

    override fun updateProgress(progress: Int, currentZoomLevel: Int, zoomMin: Int, zoomMax: Int) {
        MmkvStore.put("download_area_progress", progress)
        zoomPopup?.updateProgress(progress)
    }

    override fun onTaskComplete() {
        zoomPopup?.updateProgress(zoomPopup?.total ?: 0)
        downloading = false
        MmkvStore.put("download_area_progress", 0)
        ToastUtils.showLong("下载完成!")
        zoomPopup?.dismiss()
        confirmPopup?.dismiss()
    }

    override fun onTaskFailed(errors: Int) {
        downloading = false
        ToastUtils.showLong(if (errors > 0) "下载失败:没有对应地图瓦片" else "下载失败")
        zoomPopup?.dismiss()
    }

    override fun setPossibleTilesInArea(total: Int) {
        zoomPopup?.setMax(total)
    }

    private fun positionOf(deviceLoRa: MbsDeviceLoRa): GeoPoint? {
        val loRa = deviceLoRa.loRa
        if (loRa != null && (loRa.latitude != 0.0 || loRa.longitude != 0.0)) {
            return GeoPoint(loRa.latitude, loRa.longitude)
        }
        val lat = deviceLoRa.device.latitude ?: return null
        val lng = deviceLoRa.device.longitude ?: return null
        return GeoPoint(lat, lng)
    }
}
