/*
 * Centered popup showing a raster image's name, tag, remark and date, with a cancel button that
 * closes it.
 */
package com.dravivia.module_map.widget

import android.content.Context
import android.widget.TextView
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_map.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 遥感影像详情弹窗
 */
class RasterDetailPop(context: Context, val bean: RasterBean) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.map_raster_detail_pop
    }

    override fun onCreate() {
        super.onCreate()

        // Null fields are shown as empty text, so the labels after the name still appear with
        // their prefixes.
        findViewById<TextView>(R.id.tv_name).text = bean.name ?: ""
        findViewById<TextView>(R.id.tv_tag).text = "标签:" + (bean.tag ?: "")
        findViewById<TextView>(R.id.tv_remark).text = "备注:" + (bean.remark ?: "")
        findViewById<TextView>(R.id.tv_time).text = "日期:" + (bean.a_time ?: "")
        findViewById<TextView>(R.id.tv_cancel).clickWithTrigger {
            dismiss()
        }
    }
}
