/*
 * Binds a star-rating form field whose star count and per-star captions come from field_ext_attr.
 * convert prepends an empty caption so each caption's index equals its star count, shows a 5- or
 * 9-star bar, and restores the saved rating by finding the stored caption. In editable mode
 * onRatingChanged replaces the field's value in viewModel.recordDetail with one JSON ScoreBean,
 * which getScoreText reads back on the next bind.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.annotations.SerializedName
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.ScoreBean
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesFieldItemScoreBinding
import com.google.gson.Gson
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import java.io.Serializable

class ScoreFieldProvider(
    private val fragment: Fragment,
    var editable: Boolean,
    private val viewModel: RecordViewModel
) : BaseItemProvider<FormField>() {

    override val itemViewType = 24
    override val layoutId = R.layout.species_field_item_score

    /**
     * Parsed from field_ext_attr: "max" is the star count, "texts" holds one caption per star
     * value from 1 up. Every parameter has a default, so Gson builds it through the no-arg
     * constructor and a missing "texts" stays an empty list; an empty attribute reads as "{}".
     */
    class ScoreInfo(
        @SerializedName("max")
        val maxStarts: Int = 0,
        @SerializedName("texts")
        val titles: List<String> = mutableListOf()
    ) : Serializable

    // Read-only: swallow every touch; editable: swallow drags so only taps change the rating
    private fun handleRatingTouch(view: View, event: MotionEvent?): Boolean {
        if (!editable) return true
        return event != null && event.action == MotionEvent.ACTION_MOVE
    }

    /**
     * Runs only from the listener set in editable mode, showing the new rating's caption and
     * storing it as the field's single value.
     */
    private fun onRatingChanged(
        binding: SpeciesFieldItemScoreBinding,
        scoreInfo: ScoreInfo,
        item: FormField,
        ratingBar: MaterialRatingBar,
        rating: Float
    ) {
        if (!editable) return

        // The rating is truncated and clamped to the titles; with five captions plus the empty
        // one, 3.0 shows the third caption and 0.0 the empty one.
        binding.tvComment.setText(
            scoreInfo.titles[Integer.min(
                Integer.max(0, rating.toInt()),
                scoreInfo.titles.size - 1
            )]
        )

        val detail = viewModel.recordDetail
        // The fill is found in, or added to, the view model's record even when the bind read a
        // record attached to the field.
        var fill: FormFieldFill? = FormUtil.findFieldFill(detail, item.field_id)
        if (fill == null) {
            fill = FormFieldFill(item.field_id, true, item.field_name, item.field_type)
            detail.fields.add(fill)
        }
        // Clearing keeps exactly one score, the value at index 0 that getScoreText parses.
        fill.value?.clear()
        binding.tvComment.visibility = if (TextUtils.isEmpty(binding.tvComment.text)) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // For a 5-star field rated 4.0, scorePos is 4 and titles.size - 1 is 5, so the bean gets
        // 4, 5 and the fourth caption.
        val scorePos = Integer.min(Integer.max(0, rating.toInt()), scoreInfo.titles.size - 1)
        val scoreText = scoreInfo.titles[scorePos]

        fill.value.add(Gson().toJson(ScoreBean(scorePos, scoreInfo.titles.size - 1, scoreText)))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: FormField) {
        val binding = SpeciesFieldItemScoreBinding.bind(helper.itemView)
        val scoreInfo = GsonUtils.fromJson(item.field_ext_attr, ScoreInfo::class.java) ?: ScoreInfo()
        (scoreInfo.titles as ArrayList<String>).add(0, "")
        // With the empty caption inserted, titles.size - 1 must equal maxStarts, so max 5 needs
        // exactly five texts. On mismatch both bars become indicators, one is hidden by whether
        // max is 5, and binding stops before title, tips and listeners.
        if (scoreInfo.titles.size - 1 != scoreInfo.maxStarts) {
            ToastUtils.showShort("数据错误（文本数组长度和最大星数值不匹配）")
            binding.mrbView5.setIsIndicator(true)
            binding.mrbView9.setIsIndicator(true)
            if (5 == scoreInfo.maxStarts) {
                binding.mrbView9.visibility = View.GONE
            } else {
                binding.mrbView5.visibility = View.GONE
            }
            return
        }
        if (!item.tip.isBlank() && editable) {
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.text = item.tip
        } else {
            binding.tvTips.visibility = View.GONE
        }
        binding.tvTitle.text = item.field_name + "："

        val scoreText = getScoreText(item)

        // Only 5 and 9 stars have bars; other counts leave ratingBar null and skip the rest.
        val ratingBar = when (scoreInfo.maxStarts) {
            5 -> {
                binding.mrbView5.visibility = View.VISIBLE
                binding.mrbView9.visibility = View.GONE
                binding.mrbView5
            }
            9 -> {
                binding.mrbView5.visibility = View.GONE
                binding.mrbView9.visibility = View.VISIBLE
                binding.mrbView9
            }
            else -> null
        }

        // Attached in both modes, since handleRatingTouch checks editable on each touch.
        ratingBar?.let { bar ->
            bar.setOnTouchListener { view, event ->
                handleRatingTouch(
                    view,
                    event
                )
            }
            bar.numStars = scoreInfo.maxStarts
            if (scoreText != null) {
                // The first title equal to the saved caption gives the rating; if none matches,
                // rating and comment are left as they were.
                for (i in scoreInfo.titles.indices) {
                    if (scoreText == scoreInfo.titles[i]) {
                        bar.rating = i.toFloat() * 1.0f
                        binding.tvComment.text = scoreInfo.titles[
                                Integer.min(
                                    Integer.max(0, bar.rating.toInt()),
                                    scoreInfo.titles.size - 1
                                )
                        ]
                        break
                    }
                }
            } else {
                // No saved score means rating 0, the empty caption and an invisible comment.
                bar.rating = 0f
                binding.tvComment.text = scoreInfo.titles[
                        Integer.min(
                            Integer.max(0, bar.rating.toInt()),
                            scoreInfo.titles.size - 1
                        )
                ]
            }

            binding.tvComment.visibility = if (TextUtils.isEmpty(binding.tvComment.text)) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            if (editable) {
                bar.setOnRatingChangeListener { ratingBar, rating ->
                    onRatingChanged(
                        binding,
                        scoreInfo,
                        item,
                        ratingBar,
                        rating
                    )
                }
            }
        }
    }

    /**
     * Parses the first value of the field's fill, preferring the field's own record, as a
     * ScoreBean and returns its text; no fill or an empty value gives null.
     */
    private fun getScoreText(field: FormField): String? {
        val detail = field.recordDetail ?: viewModel.recordDetail
        return FormUtil.findFieldFill(detail, field.field_id)?.value?.let {
            if (it.isEmpty()) null
            else{
                val bean = JsonUtil.fromJson(it[0] as String,ScoreBean::class.java)
                bean?.text
            }
        }
    }

    /**
     * No per-holder setup; binding happens in convert.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }
}
