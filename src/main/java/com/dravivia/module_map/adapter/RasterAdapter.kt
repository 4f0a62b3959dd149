/*
 * Lists raster map layers and lets the user toggle each one, jump to an enabled one, view its
 * details, and delete its local tile cache by long press. Enabled state lives in MapSettings,
 * keyed by raster id. Changes are posted through LiveBusCenter so that listeners such as the map
 * can react.
 */
package com.dravivia.module_map.adapter

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import app.config.StoragePaths
import app.prefs.MapSettings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_map.R
import com.dravivia.module_map.widget.RasterDetailPop
import com.lxj.xpopup.XPopup
import java.io.File

class RasterAdapter : BaseQuickAdapter<RasterBean, BaseViewHolder>(R.layout.map_item_raster) {
    override fun convert(holder: BaseViewHolder, item: RasterBean) {
        holder.getView<TextView>(R.id.title).apply {
            text = item.name
            // Tapping the name asks for a move to this raster only when it is enabled.
            clickWithTrigger {
                if (MapSettings.isRasterEnabled(item.id)) {
                    LiveBusCenter.postMoveToEvent(item)
                }
            }
        }
        holder.getView<Switch>(R.id.raster_switch).apply {
            isChecked = MapSettings.isRasterEnabled(item.id)
            // Saves the switch state under this raster's id before posting the change event.
            clickWithTrigger { _->
                val checked = isChecked
                MapSettings.setRasterEnabled(item.id, checked)
                LiveBusCenter.postRasterChangedEvent(item)
            }
        }
        holder.getView<ImageView>(R.id.img_detail).apply {
            clickWithTrigger {
                XPopup.Builder(this@RasterAdapter.context)
                    .asCustom(RasterDetailPop(this@RasterAdapter.context, item))
                    .show()
            }
        }
    }

    /**
     * Long-press deletion works only after this is called. The press is always consumed. The
     * confirm dialog opens only if the file <rasterPath>/<id>.mbtiles exists.
     */
    fun setLongClickListener() {
        setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val raster = getItem(position)
            val filePath = StoragePaths.instance.getRasterPath() + "/" +
                    raster.id + ".mbtiles"

            if (File(filePath).exists()) showDeleteConfirm(raster.name, filePath)

            true
        }
    }

    fun showDeleteConfirm(name: String, path: String) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "提示", "是否删除 $name 的本地缓存文件", "取消", "确定", {

                    // The list refreshes only when the file was actually deleted.
                    if (File(path).delete())
                        notifyDataSetChanged()

                }, null, false
            )
            .show()
    }
}
