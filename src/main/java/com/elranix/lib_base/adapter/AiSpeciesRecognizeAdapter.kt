/*
 * Renders AI species recognition results as rows with name, italic Latin name, confidence, picture
 * and a radio button, and lets a tap anywhere on the row toggle that result's checked flag.
 * convert styles each row by whether the result is selectable, and its click handler goes through
 * onCheckClick, which changes the model and then reports to onCheckChangedListener. Toggling never
 * clears other rows, so several results can be checked at once; getFirstSelected picks the
 * earliest in list order.
 */
package com.elranix.lib_base.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.data.bean.AiSpeciesRecognizeUiModel

class AiSpeciesRecognizeAdapter :
    BaseQuickAdapter<AiSpeciesRecognizeUiModel, BaseViewHolder>(R.layout.base_item_ai_recognize_result) {
    /**
     * Receives the tapped item and its new checked state; for a non-selectable item it gets false
     * and the model is left unchanged.
     */
    var onCheckChangedListener: ((AiSpeciesRecognizeUiModel, Boolean) -> Unit)? = null

    private fun onCheckClick(item: AiSpeciesRecognizeUiModel, rbCheck: RadioButton, v: View) {
        if (!item.selectable) {
            onCheckChangedListener?.invoke(item, false)
            return
        }
        item.checked = !item.checked
        // The radio button is updated directly instead of by rebinding, so the row changes without
        // a notify call.
        rbCheck.isChecked=item.checked
        onCheckChangedListener?.invoke(item, item.checked)
    }

    override fun convert(holder: BaseViewHolder, item: AiSpeciesRecognizeUiModel) {

        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvLatin = holder.getView<TextView>(R.id.tvLatin)
        val tvConfidence = holder.getView<TextView>(R.id.tvConfidence)
        val tvDisableTip = holder.getView<TextView>(R.id.tvDisableTip)
        val ivPic = holder.getView<ImageView>(R.id.ivPic)
        val rbCheck = holder.getView<RadioButton>(R.id.rbCheck)

        tvName.text = item.displayName()
        tvLatin.text = item.displayLatin()
        tvLatin.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC))
        tvConfidence.text = "识别可信度 ${item.confidenceText()}"

        // The cover image wins over local pictures: with coverImg null and pictureList [a, b], a
        // is loaded; with neither, the default drawable is set.
        val imageUrl = item.aiResult.coverImg ?: item.localSpecies?.pictureList?.firstOrNull()
        if (imageUrl != null) {
            Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .placeholder(R.drawable.base_ai_species_default)
                .into(ivPic)
        } else {
            ivPic.setImageResource(R.drawable.base_ai_species_default)
        }

        // Both branches set the colors, tip visibility and radio state, since recycled rows keep
        // the previous item's styling.
        if (item.selectable) {
            tvName.setTextColor(ColorUtils.getColor(R.color.text_main_color))
            tvLatin.setTextColor(ColorUtils.getColor(R.color.text_assist_color))
            tvConfidence.setTextColor(ColorUtils.getColor(R.color.app_main_green))
            tvDisableTip.visibility = View.GONE
            rbCheck.isEnabled = true
            rbCheck.isChecked = item.checked
            holder.itemView.alpha = 1f
        } else {
            tvName.setTextColor(ColorUtils.getColor(R.color.normalColor))
            tvLatin.setTextColor(ColorUtils.getColor(R.color.normalColor))
            tvConfidence.setTextColor(ColorUtils.getColor(R.color.normalColor))
            tvDisableTip.text = item.disableTip ?: ""
            tvDisableTip.visibility = View.VISIBLE
            rbCheck.isEnabled = false
            rbCheck.isChecked = false
        }

        holder.itemView.setOnClickListener {
            onCheckClick(item, rbCheck, it)
        }
    }

    /**
     * Checked items that are not selectable are ignored; returns null when none qualify.
     */
    fun getFirstSelected(): AiSpeciesRecognizeUiModel? {
        return data.firstOrNull { it.checked && it.selectable }
    }
}
