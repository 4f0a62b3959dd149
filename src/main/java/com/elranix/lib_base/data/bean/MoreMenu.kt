/*
 * Shows a bubble popup, attached to a view, that lists labelled entries in a vertical
 * RecyclerView. onCreate styles the bubble and then binds the menus list to the inner adapter.
 * Tapping a row passes its position and its payload t to menuClick, then closes the popup. Entries
 * with selected set are drawn on a gray background.
 */
package com.elranix.lib_base.data.bean

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 *  弹出框类 -更多
 */
class MoreMenu<T>(
    context: Context,
    val menus: List<MoreMenuBean<T>>,
    val menuClick: (Int,T) -> Unit,
    val limitWidth: Int = SizeUtils.dp2px(168f),
    var showArrow: Boolean = true
) :
    BubbleAttachPopupView(context) {


    /**
     * Stays null until onCreate looks it up in the inflated layout.
     */
    private var rv: RecyclerView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.base_more_menu
    }
    override fun getPopupWidth(): Int {
        // The width comes from limitWidth, which defaults to 168dp and is converted to pixels when
        // the popup is constructed.
        return limitWidth
    }

    override fun onCreate() {
        super.onCreate()
        setBubbleBgColor(Color.WHITE)
        setBubbleShadowSize(XPopupUtils.dp2px(context, 6f))
        setBubbleShadowColor(Color.GRAY)
        // When showArrow is false, the arrow width, height and radius are all set to zero, so the
        // bubble has no pointer.
        setArrowWidth(if(showArrow) { XPopupUtils.dp2px(context, 6f)} else 0)
        setArrowHeight(if(showArrow) { XPopupUtils.dp2px(context, 6f)} else 0)
        setArrowRadius(if(showArrow) { XPopupUtils.dp2px(context, 1f)} else 0)


        rv = findViewById(R.id.rv)
        rv?.let {
            val menuAdapter = MenuAdapter<T>()
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = menuAdapter

            menuAdapter.setList(menus)
            // The adapter holds menus in the same order, so position is also the index into menus.
            menuAdapter.setOnItemClickListener { adapter, view, position ->
                val menu = menuAdapter.getItem(position)
                menuClick.invoke(position,menu.t)
                // Runs after the callback, so every tap closes the popup.
                dismiss()
            }
        }
    }

    inner class MenuAdapter<T>() :
        BaseQuickAdapter<MoreMenuBean<T>, BaseViewHolder>(R.layout.base_item_center) {
        override fun convert(holder: BaseViewHolder, item: MoreMenuBean<T>) {
            // Both colours are set on each bind, so a recycled row never keeps a stale gray
            // background.
            holder.setText(R.id.tvTitle, item.name)
                .setBackgroundColor(R.id.tvTitle, if (item.selected) Utils.getApp().getColor(R.color.gray) else  Utils.getApp().getColor(R.color.white))
        }
    }

    data class MoreMenuBean<T>(var name: String, var selected: Boolean = false, var t:T)
}
