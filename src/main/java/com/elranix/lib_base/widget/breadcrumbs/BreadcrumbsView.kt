package com.elranix.lib_base.widget.breadcrumbs

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import breadcrumb.BreadcrumbCallback
import com.elranix.lib_base.R
import com.elranix.lib_base.widget.breadcrumbs.model.IBreadcrumbItem

/**
 * A horizontal bar of breadcrumb levels: each level shows its picked name, with an arrow between
 * levels. Tapping a level asks the callback to show that level's names.
 */
class BreadcrumbsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private val itemList = ArrayList<IBreadcrumbItem>()

    private var callback: BreadcrumbCallback<*>? = null

    /** The levels from the first to the deepest. */
    val items: List<IBreadcrumbItem> get() = itemList

    init {
        isHorizontalScrollBarEnabled = false
        addView(container, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setCallback(callback: BreadcrumbCallback<*>?) {
        this.callback = callback
    }

    /** Appends a level after the deepest one and scrolls it into view. */
    fun addItem(item: IBreadcrumbItem) {
        itemList.add(item)
        refresh()
        post { fullScroll(FOCUS_RIGHT) }
    }

    /** Picks [name] at [level] and drops the levels below it. An unknown level changes nothing. */
    fun selectItem(level: Int, name: String) {
        if (level < 0 || level >= itemList.size) return
        itemList[level].setSelectedItem(name)
        while (itemList.size > level + 1) {
            itemList.removeAt(itemList.size - 1)
        }
        refresh()
    }

    private fun refresh() {
        container.removeAllViews()
        val inflater = LayoutInflater.from(context)
        itemList.forEachIndexed { level, item ->
            if (level > 0) {
                val arrow = inflater.inflate(R.layout.breadcrumbs_view_item_arrow, container, false) as ImageButton
                arrow.setImageResource(R.drawable.baseline_triangle_arrow_right_black_24)
                arrow.background = null
                arrow.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The arrow in front of a level opens that level, like the level's own text.
                arrow.setOnClickListener { callback?.showLevelPopup(this, level) }
                container.addView(arrow)
            }
            val text = inflater.inflate(R.layout.breadcrumbs_view_item_text, container, false) as TextView
            text.text = item.getSelectedItem()
            text.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean = true

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    callback?.showLevelPopup(this@BreadcrumbsView, level)
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    callback?.dispatchDoubleClick(item, level)
                    return true
                }
            })
            text.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
            container.addView(text)
        }
    }
}
