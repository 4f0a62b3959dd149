/*
 * Checkbox-like compound view: it reads checked, text and both icons from XML attributes, inflates
 * a layout holding a TextView and an ImageView, and swaps the image whenever checked is set. Unset
 * icon attributes fall back to the unchecked and checked circle mipmaps, and the text is applied
 * only at construction.
 */
package com.dravivia.module_dji_airport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dravivia.dji.airport.R

class TextViewBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var textView: TextView? = null
    private var iconView: ImageView? = null
    private var text: String = ""
    private var iconResId: Int = 0
    private var checkedIconResId: Int = 0
    var checked: Boolean = false
        set(value) {
            field = value
            updateIcon()
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewBox)
        // Assigning checked runs its setter, but iconView is still null here, so updateIcon does
        // nothing until the layout is inflated below.
        checked = typedArray.getBoolean(R.styleable.TextViewBox_checked, false)
        text = typedArray.getString(R.styleable.TextViewBox_text) ?: ""
        iconResId =
            typedArray.getResourceId(R.styleable.TextViewBox_icon, R.mipmap.icon_uncheckbox_circle)
        checkedIconResId = typedArray.getResourceId(
            R.styleable.TextViewBox_checked_icon, R.mipmap.icon_checkbox_circle
        )
        // Recycled only after every attribute has been read.
        typedArray.recycle()

        LayoutInflater.from(context).inflate(R.layout.djiairport_textview_box, this, true)
        textView = findViewById(R.id.textView)
        textView?.text = text
        iconView = findViewById(R.id.ivBox)
        iconView?.setImageResource(iconResId)
        // This final call shows the icon that matches the XML checked value.
        updateIcon()
    }

    private fun updateIcon() {
        iconView?.setImageResource(if (checked) checkedIconResId else iconResId)
    }
}
