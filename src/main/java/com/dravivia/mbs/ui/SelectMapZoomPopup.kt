/*
 * A centered popup lets the user pick a zoom level with a slider to download map tiles for a
 * bounding box. It shows an estimated size and, once a download starts, its progress. Each slider
 * change updates zoom and reruns updateDownloadButton, which counts tiles with TileAreaUtils.
 * Pressing download switches the layout to progress mode and hands the zoom to onZoomSelect. After
 * that, close and cancel call cancelDownload instead of dismissing, and setMax and updateProgress
 * drive the bar.
 */
package com.dravivia.mbs.ui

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
import com.dravivia.mbs.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.slider.Slider
import com.lxj.xpopup.core.CenterPopupView
import org.osmdroid.util.BoundingBox

class SelectMapZoomPopup(
    context: Context,
    private val bb: BoundingBox,
    private val onZoomSelect: (Int) -> Unit,
    private val cancelDownload: () -> Unit
) : CenterPopupView(context) {
    private lateinit var progressBar:LinearProgressIndicator
    private lateinit var progressText:TextView
    private lateinit var btnDownload:AppCompatButton
    private lateinit var btnCancel:AppCompatButton
    private lateinit var textZoom: TextView
    private var downloading = false;

    override fun getImplLayoutId(): Int {
        return R.layout.mbs_map_download_map_pop
    }
    /**
     * Starting zoom, also used as the slider's initial value in onCreate.
     */
    private var zoom  = 9


    var total = 0
    private fun updateDownloadButton(){
        textZoom.text = "选中值 $zoom"
        // Passes 8 and the selected zoom along with the bounding box; downloading is allowed only
        // for a count from 1 to 2000, otherwise the button reads as unavailable and is made
        // unclickable.
        val size = TileAreaUtils.countTileAreas(bb,8,zoom)
        if(size in 1..2000){
            // Integer multiply, then floating divide: 1000 tiles gives 15000 / 1024.0 * 5 ≈ 73.24,
            // shown as "73.24M".
            val sizeMb = size * 15 / 1024.0 *5
            Log.e("Size","size:$sizeMb")
            val unit = if (sizeMb > 5000) "G" else "M"
            val value = if (sizeMb > 5000) sizeMb / 1024 else sizeMb
            // String.format uses the default locale, so the decimal separator may be a comma.
            val formatStr = String.format("%.2f",value)
            btnDownload.text = "下载($formatStr$unit)"
            btnDownload.isClickable = true
        } else {
            btnDownload.text = "不能下载"
            btnDownload.isClickable = false
        }
    }
    fun updateProgress(progress: Int) {
        progressBar.progress = progress
        // Integer math truncates, so progress 37 with max 150 gives 3700 / 150 = 24%; max must be
        // nonzero, and setMax is what sets it.
        val percent = progress * 100 / progressBar.max
        progressText.text = percent.toString() + "%"
    }
    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate();
        progressBar = findViewById(com.elranix.lib_base.R.id.progress_horizontal)
        progressText = findViewById(com.elranix.lib_base.R.id.tv_progress)
        btnDownload = findViewById(R.id.tv_confirm)
        textZoom = findViewById(R.id.tv_zoom)
        val ivClose = findViewById<View>(R.id.iv_close)
        ivClose?.clickWithTrigger {
            if(downloading) {
                cancelDownload()
            } else {
                dismiss()
            }
        }
        // cancel
        btnCancel = findViewById(R.id.tv_cancel)
        btnCancel.clickWithTrigger {
            if(downloading) {
                cancelDownload()
            } else {
                dismiss()
            }
        }
        val slider = findViewById<Slider>(R.id.range_slider)
        slider.value = zoom.toFloat()
        slider.addOnChangeListener { _, value, _ ->
            zoom = value.toInt()
            updateDownloadButton()
        }
        // The flag and the progress layout are switched before the network check, so with no
        // connection the toast shows and onZoomSelect is skipped, but the popup stays in progress
        // mode.
        btnDownload.clickWithTrigger {it->
            downloading = true
            it.visibility = View.GONE
            findViewById<View>(R.id.llProgress)?.visibility = View.VISIBLE
            findViewById<View>(R.id.tvDownloadDes)?.visibility = View.VISIBLE
            findViewById<View>(R.id.tvUpdateDes)?.visibility = View.GONE
            findViewById<View>(R.id.tv_zoom)?.visibility = View.GONE
            findViewById<View>(R.id.range_slider)?.visibility = View.GONE
            btnCancel.text = "取消下载"
            if(!NetworkUtils.isConnected()){
                ToastUtils.showLong("请连接网络")
                return@clickWithTrigger
            }
            onZoomSelect(zoom)
        }
        // Sets the button label for the default zoom before any slider change.
        updateDownloadButton()

    }

    /**
     * Needs onCreate to have run, since progressBar is assigned there.
     */
    fun setMax(max: Int) {
        this.total = max
        progressBar.max = max
    }
}
