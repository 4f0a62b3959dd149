/*
 * Shows a bubble popup menu of actions for a micro station deployment detail, attached to an
 * anchor view. The caller passes a map from the companion's keys to enabled flags, plus a callback
 * that receives the key of the tapped item. onCreate styles the bubble and arrow, looks up the
 * item views, and wires each click to report its key and then dismiss. It then greys out and
 * disables every item whose flag is false.
 */
package com.dravivia.module_work.ui.device

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_work.R
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * Only an explicit false in menuStatus disables an item. A key missing from the map gives null,
 * and null == false is false, so that item stays enabled.
 */
class MicroStationDeployDetailMoreMenu(
    context: Context,
    val menuStatus: Map<String, Boolean>,
    val menuClick: (String) -> Unit
) :
    BubbleAttachPopupView(context) {

    /**
     * The same strings serve as keys in the status maps and as the argument passed to menuClick,
     * so callers should compare the callback value against these constants.
     */
    companion object {
        val deployKey = "key_deploy"
        val recycleKey = "key_recycle"
        val downloadCodeKey = "download_code"
        val editKey = "key_edit"
        val delKey = "key_del"

        // 默认只有回收，可编辑下载二维码
        fun createDefaultStatus(): Map<String, Boolean> {
            // Each preset sets all five keys, so no item is left at the implicit "enabled"
            // default. The map is mutable but returned as a read-only Map.
            return mutableMapOf<String, Boolean>().apply {
                this[deployKey] = false
                this[recycleKey] = true
                this[downloadCodeKey] = true
                this[editKey] = true
                this[delKey] = false

            }
        }

        // 只可编辑
        fun createDownloadOnlyStatus(): Map<String, Boolean> {
            return mutableMapOf<String, Boolean>().apply {
                this[deployKey] = false
                this[recycleKey] = false
                this[downloadCodeKey] = false
                this[editKey] = true
                this[delKey] = false
            }
        }

        // 可编辑下载二维码和部署
        fun createDeployableStatus(): Map<String, Boolean> {
            return mutableMapOf<String, Boolean>().apply {
                this[deployKey] = true
                this[recycleKey] = false
                this[downloadCodeKey] = true
                this[editKey] = true
                this[delKey] = false

            }
        }

        // 可删除，下载二维码，重绑
        fun createRecyclableStatus(): Map<String, Boolean> {
            // Unlike the other presets, this one enables deploy and delete while disabling edit
            // and recycle.
            return mutableMapOf<String, Boolean>().apply {
                this[deployKey] = true
                this[recycleKey] = false
                this[downloadCodeKey] = true
                this[editKey] = false
                this[delKey] = true
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.work_micro_station_deploy_detail_more_menu

    /**
     * These stay null until onCreate assigns them. findViewById returns null for an id absent from
     * the layout, and the safe calls then skip that item.
     */
    private var deployView: TextView? = null
    private var recycleView: TextView? = null
    private var downloadView: TextView? = null
    private var editView: TextView? = null
    private var delView: TextView? = null


    override fun onCreate() {
        super.onCreate()
        setBubbleBgColor(Color.WHITE)
        // dp2px scales by screen density; for example, 6dp at density 2.0 gives 12 pixels.
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 6f))//阴影的大小
        setBubbleShadowColor(Color.GRAY)//阴影的颜色

        setArrowWidth(XPopupUtils.dp2px(getContext(), 6f))
        setArrowHeight(XPopupUtils.dp2px(getContext(), 6f))
        setArrowRadius(XPopupUtils.dp2px(getContext(), 1f))

        deployView = findViewById<TextView>(R.id.tvDeploy)
        // The key is reported before dismiss(), so the handler runs while the popup is still on
        // screen.
        deployView?.clickWithTrigger {
            menuClick(deployKey)
            dismiss()
        }
        recycleView = findViewById<TextView>(R.id.tvRecycle)
        recycleView?.clickWithTrigger {
            menuClick(recycleKey)
            dismiss()
        }
        downloadView?.clickWithTrigger {
            menuClick(downloadCodeKey)
            dismiss()
        }
        editView = findViewById<TextView>(R.id.tvEdit)
        editView?.clickWithTrigger {
            menuClick(editKey)
            dismiss()
        }
        delView = findViewById<TextView>(R.id.tvDel)
        delView?.clickWithTrigger {
            menuClick(delKey)
            dismiss()
        }
        // 处理menu菜单状态
        if (menuStatus[deployKey] == false) {
            deployView?.isEnabled = false
            deployView?.setTextColor(ColorUtils.getColor(R.color.text_disable_indicator_color))
        }
        if (menuStatus[recycleKey] == false) {
            recycleView?.isEnabled = false
            recycleView?.setTextColor(ColorUtils.getColor(R.color.text_disable_indicator_color))
        }
        if (menuStatus[downloadCodeKey] == false) {
            downloadView?.isEnabled = false
            downloadView?.setTextColor(ColorUtils.getColor(R.color.text_disable_indicator_color))
        }

        if (menuStatus[delKey] == false) {
            delView?.isEnabled = false
            delView?.setTextColor(ColorUtils.getColor(R.color.text_disable_indicator_color))
        }
        if (menuStatus[editKey] == false) {
            editView?.isEnabled = false
            editView?.setTextColor(ColorUtils.getColor(R.color.text_disable_indicator_color))
        }
    }

}
