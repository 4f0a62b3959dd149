/*
 * Lets the user pick a zoom level for downloading map tiles inside the bounding box bb, then shows
 * the download's progress. Moving the slider updates zoom and calls refreshSizeInfo, which counts
 * the tiles and either labels the download button with an estimated size or blocks it. Pressing
 * download swaps the slider for a progress bar and passes zoom to onZoomSelect. The caller then
 * reports progress through setMax followed by updateProgress. While downloading is true, the close
 * and cancel buttons call cancelDownload instead of dismissing.
 */
package com.dravivia.module_map.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.TileAreaUtils
import com.dravivia.module_map.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.slider.Slider
import com.lxj.xpopup.core.CenterPopupView
import org.osmdroid.util.BoundingBox

class SelectZoomPopup(
        context: Context,
        private val bb: BoundingBox,
        private val onZoomSelect: (zoom: Int) -> Unit,
        private val cancelDownload: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.map_download_map_pop
    }

    private lateinit var tvProgress: TextView
    private lateinit var loadingProgress: LinearProgressIndicator
    /**
     * Set when download is pressed and never cleared here, so from then on close and cancel only
     * call cancelDownload.
     */
    private var downloading = false
    var total = 0 //共有多少个瓦片
    private lateinit var btnCancel: AppCompatButton
    private lateinit var btnDownload: AppCompatButton
    private lateinit var textZoom: TextView
    private var zoom: Int = 9

    /**
     * Reads lateinit views, so it only works after onCreate has bound them.
     */
    fun refreshSizeInfo() {
        textZoom.text = "选中值 $zoom"

        //计算瓦片数量
        val tileNum = TileAreaUtils.countTileAreas(bb, 8, zoom)
        // Zero tiles or more than 2000 leave the button labelled as not downloadable and
        // unclickable.
        if (tileNum <= 0 || tileNum > 2000) {
            btnDownload.text = "不能下载"
            btnDownload.isClickable = false
            return
        }
        //每个大概15KB
        val s = (15 * tileNum / 1024.0) * 5
        Log.e("Size", "size:$s")
        //大于5000M显示G
        var unit = "M"
        var displaySize = if (s > 5000) {
            unit = "G"
            s / 1024
        } else {
            s
        }
        val size = String.format("%.2f", displaySize)
        btnDownload.text = "下载($size$unit)"
        btnDownload.isClickable = true
    }

    fun updateProgress(value: Int) {
        loadingProgress.progress = value
        // Integer percent of the bar's max, so setMax must have set a positive max first; e.g.
        // value 50 with max 200 shows 25%.
        val percent = value * 100 / loadingProgress.max
        tvProgress.text = "$percent%"
    }

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        loadingProgress = findViewById(com.elranix.lib_base.R.id.progress_horizontal)
        tvProgress = findViewById(com.elranix.lib_base.R.id.tv_progress)
        btnDownload = findViewById(R.id.tv_confirm)
        textZoom = findViewById(R.id.tv_zoom)

        findViewById<View>(R.id.iv_close)?.clickWithTrigger {
            if (downloading) cancelDownload()
            else dismiss()
        }
        btnCancel = findViewById(R.id.tv_cancel)
        btnCancel.clickWithTrigger {
            if (downloading) cancelDownload()
            else dismiss()
        }
        val slider: Slider = findViewById(R.id.range_slider)
        slider.value = zoom.toFloat()
        slider.addOnChangeListener { _, value, _ ->
            this.zoom = value.toInt()
            refreshSizeInfo()
        }

        // The views switch to the progress layout before the network check, so with no connection
        // only a toast appears and onZoomSelect is not called.
        btnDownload.clickWithTrigger {
            downloading = true
            it.visibility = View.GONE
            findViewById<View>(R.id.llProgress)?.visibility = View.VISIBLE
            findViewById<View>(R.id.tvDownloadDes)?.visibility = View.VISIBLE
            findViewById<View>(R.id.tvUpdateDes)?.visibility = View.GONE
            findViewById<View>(R.id.tv_zoom)?.visibility = View.GONE
            findViewById<View>(R.id.range_slider)?.visibility = View.GONE
            btnCancel.text = "取消下载"
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showLong("请连接网络")
                return@clickWithTrigger
            }
            onZoomSelect(zoom)
        }
        // Labels the button for the default zoom of 9 once every view that refreshSizeInfo uses is
        // bound.
        refreshSizeInfo()
    }

    /**
     * Keeps total equal to the bar's max, which updateProgress divides by.
     */
    fun setMax(max: Int) {
        this.total = max
        loadingProgress.max = max
    }
}
