/*
 * Lists the form-and-performance-rule entries of a task being created, each with a form, an upload
 * process, a performance count and a mandatory-record choice. Binding writes the item's values
 * into the row. When editable, it also wires the add and delete buttons, the minus and plus
 * buttons and a debounced watcher that copies typed counts back into the item. Clicks on the form
 * and upload-process fields go out as child clicks. Each rebind detaches the row's earlier watcher
 * before setting text, so an earlier item stops receiving edits.
 */
package com.dravivia.patrol.adapter

import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.patrol.R

class PatrolTaskCreateFormAdapter(private var editable: Boolean, private val viewable: Boolean) :
    BaseQuickAdapter<PatrolTaskCreateFormItem, BaseViewHolder>(R.layout.patrol_task_create_form_item) {
    /**
     * Upper bound for perfRule, used by the input limits and by the plus button.
     */
    var maxPerfRule = 100000.0

    init {
        addChildClickViewIds(R.id.llPatrolForm)
        addChildClickViewIds(R.id.llPatrolUploadProcess)
    }

    override fun convert(holder: BaseViewHolder, item: PatrolTaskCreateFormItem) {
        // Titles are numbered from 1 by position, so the first row shows #1.
        val str = "表单及绩效规则#${holder.absoluteAdapterPosition + 1} "
        // Only the first row has an add button, and only when editable; the first row can never be
        // deleted.
        holder.setVisible(
            R.id.flAdd,
            holder.absoluteAdapterPosition == 0 && editable
        ).setGone(R.id.flDel, holder.absoluteAdapterPosition == 0 || !editable)
            .setText(R.id.tvTitle, str)
            .setText(R.id.tvPatrolForm, item.form?.form_name ?: "")
            .setTextColorRes(
                R.id.tvPatrolForm, if (editable) R.color.text_main_color
                else R.color.text_disable_indicator_color
            )
            .setTextColorRes(
                R.id.tvPatrolUploadProcess, if (editable) R.color.text_main_color
                else R.color.text_disable_indicator_color
            )
            .setText(R.id.tvPatrolUploadProcess, item.eventFlowBean?.name ?: "")
        holder.getView<View>(R.id.flAdd)?.setOnClickListener {
            if (editable) {
                addData(PatrolTaskCreateFormItem())
                // A full refresh renumbers the titles and moves the add and delete buttons to
                // match the new positions.
                notifyDataSetChanged()
            }
        }
        holder.getView<View>(R.id.flDel)?.setOnClickListener {
            removeAt(holder.absoluteAdapterPosition)
            notifyDataSetChanged()
        }

        val etRule = holder.getView<NumberEditText>(R.id.etRuleCount)
        etRule.setTextColor(
            ColorUtils.getColor(
                if (editable) R.color.text_main_color
                else R.color.text_disable_indicator_color
            )
        )
        etRule.isEnabled = editable
        etRule.configure(
            NumberEditText.InputMode.number,
            0, 0.0, maxPerfRule
        )
        // NumberEditText keeps its watcher until another replaces it, so the previous item's
        // watcher is detached before the new text is set.
        (etRule.getTag(R.id.etRuleCount) as? RuleCountWatcher)?.detach()
        // Text is set while no watcher is attached, so loading the item's value does not write
        // back.
        etRule.setTag(R.id.etRuleCount, null)
        etRule.setText("${item.perfRule}")

        etRule.setHint("")
        val radioGroup: RadioGroup = holder.getView(R.id.radioGroup)
        val yesBox: RadioButton = holder.getView(R.id.boxYes)
        val noBox: RadioButton = holder.getView(R.id.boxNo)

        // The listener is removed first, so setting the checked state from the item does not fire
        // it.
        radioGroup.setOnCheckedChangeListener(null)
        yesBox.isChecked = item.isRecordMandatory
        noBox.isChecked = !item.isRecordMandatory

        // Viewable rows may still change the mandatory choice, and rows that are neither get their
        // radios disabled.
        if (viewable || editable) {
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.boxYes) {
                    item.isRecordMandatory = true
                } else if (checkedId == R.id.boxNo) {
                    item.isRecordMandatory = false
                }
            }
        } else {
            radioGroup.isEnabled = false
            yesBox.isEnabled = false
            noBox.isEnabled = false
        }

        if (editable) {
            val watcher = RuleCountWatcher(item)
            etRule.addTextChangedListener(watcher)
            // Kept in the tag so the next bind of this view can find and detach it.
            etRule.setTag(R.id.etRuleCount, watcher)
            holder.getView<View>(R.id.tvRuleSub)?.setOnClickListener {
                // Minus stops at 0 and plus at maxPerfRule; setText then reaches the watcher
                // attached above.
                if (item.perfRule > 0) {
                    item.perfRule -= 1
                }
                etRule.setText("${item.perfRule}")
            }

            holder.getView<View>(R.id.tvRuleAdd)?.setOnClickListener {
                if (item.perfRule < maxPerfRule) {
                    item.perfRule += 1
                }
                etRule.setText("${item.perfRule}")
            }
        }
    }

    /**
     * Returns null for any position outside the list instead of throwing.
     */
    fun getItemAt(position: Int): PatrolTaskCreateFormItem? {
        if (position in 0..<data.size) {
            return data[position]
        }
        return null
    }

    class RuleCountWatcher(private val item: PatrolTaskCreateFormItem) : DebouncedTextWatcher() {
        private var detached = false

        /** Drops a pending report; later text no longer reaches the item. */
        fun detach() {
            detached = true
            cancel()
        }

        override fun onDebouncedTextChanged(value: String) {
            super.onDebouncedTextChanged(value)
            if (detached) {
                return
            }
            // Text with characters other than digits or dots is ignored, and the item keeps its
            // previous count.
            if (!CommonUtils.isDigitsOrDots(value)) {
                return
            }
            // Empty text resets the count to 1: clearing the field stores 1, while "25" stores 25.
            item.perfRule = if (TextUtils.isEmpty(value)) 1 else value.toInt()
        }

    }
}
