/*
 * A centered XPopup dialog asks the user to confirm a file download and offers a checkbox whose
 * state is passed to the confirm callback. onCreate binds the views and fills in the optional
 * title and content. Confirm and cancel each call their callback and then dismiss the popup.
 */
package com.dravivia.mbs.ui

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.mbs.R
import com.lxj.xpopup.core.CenterPopupView

class MbsFileDownloadConfirmPopup(
    context: Context, // 取消
    val onCancel:(()->Unit)? = null,
    val onConfirm:((Boolean)->Unit)? = null,
    private var title:String? = null,
    private var content:String? = null
) : CenterPopupView(context) {
    lateinit var titleView:TextView
    lateinit var contentView:TextView
    lateinit var confirmView:TextView
    lateinit var cancelView:TextView
    lateinit var boxImage:ImageView
    override fun getImplLayoutId(): Int {
        return R.layout.mbs_file_download_confirm_popup
    }

    /**
     * Starts false for each new popup and changes only when the content text is clicked; onConfirm
     * receives its current value.
     */
    private var checked = false

    override fun onCreate() {
        super.onCreate()
        titleView = findViewById(R.id.tv_title)
        confirmView = findViewById(R.id.tv_confirm)
        boxImage = findViewById(R.id.ivBox)
        cancelView = findViewById(R.id.tv_cancel)
        contentView = findViewById(R.id.tv_content)
        // When title or content is null, the text from the layout file stays in place.
        content?.let {
            contentView.text = it
        }
        title?.let {
            titleView.text = it
        }
        confirmView.clickWithTrigger{
            onConfirm?.invoke(checked)
            dismiss()
        }
        cancelView.clickWithTrigger{
            onCancel?.invoke()
            dismiss()
        }
        // Forwards to the content text's click listener, so a tap on the icon or the text flips
        // the same flag and swaps the same icon.
        boxImage.setOnClickListener {
            contentView.performClick()
        }
        contentView.setOnClickListener {
            checked = !checked
            val drawableRes = if(checked){
                R.mipmap.icon_checkbox_circle_fill
            } else {
                R.mipmap.icon_checkbox_circle_unfill
            }
            boxImage.setImageResource(drawableRes)
        }
    }
}
