/*
 * Shows one numeric form field in a recycler list, either as read-only text or as an editor with
 * minus and plus buttons, a unit picker and a text box. Both modes read the saved answer from the
 * record detail. In that record, each field's value list holds a JSON map with a "value" key and
 * an optional "units" key. The editor writes every change back into that list through saveValue.
 * The text watcher is kept in the EditText's tag so that a recycled view can drop the watcher left
 * by its previous binding. The watcher is attached only while the box has focus.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DoubleRounder
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RegexInputFilter
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesFieldItemDecimalBinding
import com.google.gson.Gson
import com.lxj.xpopup.XPopup

//数字框录入
class DecimalFieldProvider(
    val mContext: Fragment,
    var isEditing: Boolean,
    val viewModel: RecordViewModel
) : BaseItemProvider<FormField>() {
    /**
     * Returns itemType, which the adapter uses to send rows of this type to this provider.
     */
    override val itemViewType: Int get() {
        return itemType
    }

    override val layoutId: Int get() {
        return layoutRes
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {

    }

    override fun convert(helper: BaseViewHolder, item: FormField) {
        val binding = SpeciesFieldItemDecimalBinding.bind(helper.itemView)
        val attr = JsonUtils.fromJson(item.field_ext_attr, FormFieldAttr::class.java)
        var value = ""
        var unit: String? = null
        // A step of zero or less falls back to 1.0, so the buttons always change the value; for
        // example, a step of 0 makes plus add 1.
        val steap = if (attr.step > 0) attr.step else 1.0
        // Only one of the two layouts is visible, and isEditing is a var, so the same provider
        // shows the other mode when the list is bound again.
        binding.llViewContent.visibility = if (isEditing) View.GONE else View.VISIBLE
        binding.clEditView.visibility = if (isEditing) View.VISIBLE else View.GONE
        if (!isEditing) {
            // 显示值字段
            binding.tvTips?.visibility = View.GONE
            binding.tvViewTitle.text = item.field_name
            // The item's own recordDetail is used first, and the view model's current record only
            // when it is null.
            val detail = item.recordDetail ?: viewModel.getRecordDetail()
            val history = detail.fields?.filter { it.field_id == item.field_id }
            // 读取已填写的值，value 为数组格式，取 0 索引
            val fill = FormUtil.findFieldFill(detail, item.field_id)
            // The first entry of the value list is parsed as a map; for example,
            // {"value":"3.5","units":"kg"} shows "3.5kg", and a map without units shows only the
            // number.
            if (!fill?.value.isNullOrEmpty()) {
                val detailValue =
                    Gson().fromJson<HashMap<String, String>>(fill?.value?.get(0).toString(), object : com.google.gson.reflect.TypeToken<HashMap<String, String>>() {}.type)
                value = detailValue["value"] ?: ""
                unit = detailValue["units"]
            }
            binding.tvViewContent.text = value + (unit ?: "")
        } else {
            // For INTEGER fields or a precision of 0, the filter lets only digits through, so no
            // dot can be typed.
            if (item.field_type == "INTEGER" || attr.precision == 0) {
                binding.numTxt.filters = arrayOf(
                    RegexInputFilter(
                        "^[0-9]*\$"
                    )
                )
            }
            binding.numName.text = "${item.field_name}："
            binding.requiredTag.visibility = if (item.required) View.VISIBLE else View.GONE
            if (!item.tip.isBlank()) {
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text = item.tip
            } else {
                binding.tvTips.visibility = View.GONE
            }
            // In edit mode the saved answer is looked up only in the view model's record, not in
            // item.recordDetail.
            val history = viewModel.getRecordDetail().fields.filter { it.field_id == item.field_id }
            //判断历史值是否存在
            if (history.isEmpty()) {
                value = if (CommonUtils.isDigitsOrDots(attr.value)) attr.value else ""
                unit = attr.units?.firstOrNull()
                this.saveValue(item, value, unit)
            } else {
                val detailValue =
                    Gson().fromJson<HashMap<String, String>>(history[0].value[0].toString(), object : com.google.gson.reflect.TypeToken<HashMap<String, String>>() {}.type)
                value = detailValue["value"]!!
                unit = detailValue["units"]
            }
            (binding.numTxt.tag as? TextWatcher)?.let { binding.numTxt.removeTextChangedListener(it) }
            binding.numTxt.tag = null
            binding.numTxt.setText(value)
            if (unit != null) {
                binding.tvUnit.setText(unit)
                binding.tvUnit.visibility = View.VISIBLE
            } else {
                binding.tvUnit.visibility = View.GONE
            }

            // Picking a unit updates the captured unit and saves it with the current value.
            // Setting the text to its own content runs the watcher again if the box is focused.
            binding.tvUnit.clickWithTrigger {
                val popupWindow = XPopup.Builder(context)
                    .hasShadowBg(false)
                    .atView(it)
                popupWindow.asAttachList(attr.units!!.toTypedArray<String>(), null,
                    { position, andValue ->
                        unit = andValue
                        this.saveValue(item, value, andValue)
                        binding.tvUnit.setText(andValue)
                        binding.numTxt.setText(binding.numTxt.text)
                    }, 0, 0).show()
            }
            binding.subTxt.clickWithTrigger {
                // A blank value counts as 0. For example, value 2.5 with step 0.5 and precision 1
                // gives 2.0. With precision 0 the result is cut to an Int, so 2.5 minus 1 gives 1.
                val n = (if (value.isBlank()) 0.0 else value.toDouble()) - steap
                var newNumber: Number = n
                newNumber = if (attr.precision > 0) DoubleRounder.roundTo(
                    n,
                    attr.precision
                ) else n.toInt()

                // A result at or below minValue is set to minValue and shows a toast, so reaching
                // the minimum exactly also shows the toast.
                if (newNumber.toDouble() <= attr.minValue) {
                    value = attr.minValue.toString()
                    ToastUtils.showShort("超出最小值：" + attr.minValue)
                } else value = newNumber.toString()
                binding.numTxt.setText(value)
                saveValue(item, value, unit)
            }

            binding.addTxt.clickWithTrigger {
                // Works like the minus button in the other direction: a result at or above
                // maxValue becomes maxValue and shows a toast.
                val n = (if (value.isBlank()) 0.0 else value.toDouble()) + steap
                var newNumber: Number = n
                newNumber = if (attr.precision > 0)
                    DoubleRounder.roundTo(
                        n,
                        attr.precision
                    ) else n.toInt()

                if (newNumber.toDouble() >= attr.maxValue) {
                    value = attr.maxValue.toString()
                    ToastUtils.showShort("超出最大值：" + attr.maxValue)
                } else value = newNumber.toString()
                binding.numTxt.setText(value)
                saveValue(item, value, unit)
            }

            // With sign set to false and decimal set to true, this key listener accepts digits and
            // a decimal point.
            binding.numTxt.keyListener = DigitsKeyListener(null, false, true)
            val w = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Corrects the typed text in place. A leading dot gets a 0, so "." becomes "0.".
                // Digits beyond precision are cut, so "1.234" with precision 2 becomes "1.23". A
                // leading "00" loses one zero. A number outside minValue..maxValue is replaced by
                // that bound. Each change to s runs this method again on the corrected text.
                override fun afterTextChanged(s: Editable?) {
                    var numAnswer = s.toString()
                    Log.e("TAG", "=====numAnswer=" + numAnswer + "======");

                    //判断 numAnswer 的格式
                    if (s.toString().length > 0) {
                        //如果"."在起始位置,则起始位置自动补0
                        if (s != null && s.toString().startsWith(".")) {
                            s.insert(0, "0")
                        }
                        val index = s.toString().indexOf(".")
                        if (index != -1) {
                            //保证小数点后只允许输入小数位数个小数字
                            if (s.toString().length - index - 1 > attr.precision) {
                                if (s != null) {
                                    s.replace(s.toString().indexOf(".") + attr.precision + 1, s.toString().length, "")
                                }
                            }
                        }

                        if (s.toString().length > 1 && s.toString().startsWith("00")) {
                            if (s != null) {
                                s.replace(0, 1, "")
                            }
                        }

                        if (s.toString().toDouble() > attr.maxValue) {
                            s?.clear()
                            s?.insert(0, attr.maxValue.toString())
                            numAnswer = attr.maxValue.toString()
                            // After the text is set to the maximum, the cursor is moved to its
                            // end.
                            binding.numTxt.setSelection(attr.maxValue.toString().length)
                        } else if (s.toString().toDouble() < attr.minValue) {
                            s?.clear()
                            s?.insert(0, attr.minValue.toString())
                            numAnswer = attr.minValue.toString()
                        }
                    }
                    value = numAnswer
                    saveValue(item, value, unit)
                    Log.e("TAG", "=====value=" + value + "======");
                }
            }
            binding.numTxt.tag = w
            // If the box already has focus at bind time, the watcher is attached now, since no
            // focus change will come to attach it.
            if (binding.numTxt.hasFocus()) binding.numTxt.addTextChangedListener(w)
            // Typing is watched only while the box has focus, and losing focus removes the
            // watcher.
            binding.numTxt.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.numTxt.selectAll()

                    binding.numTxt.addTextChangedListener(w)
                } else {
                    binding.numTxt.removeTextChangedListener(w)
                }
            }
        }
    }

    /**
     * Stores the answer as a JSON map string and clears the field's value list first, so the list
     * holds exactly one entry. A field with no fill yet gets a new FormFieldFill added to the
     * record's fields. A null unit leaves the "units" key out, which the code above reads as no
     * unit.
     */
    private fun saveValue(field: FormField, value: String, units: String?) {
        val map = HashMap<String, String>()
        map["value"] = value
        if (units != null) map["units"] = units
        var fill = FormUtil.findFieldFill(viewModel.getRecordDetail(), field.field_id)
        if (fill == null) {
            fill = FormFieldFill(field.field_id, true, field.field_name, field.field_type)
            viewModel.getRecordDetail().fields.add(fill)
        }
        fill.value?.clear()
        fill.value.add(Gson().toJson(map))
    }

    /**
     * Fixed view type 2, returned through itemViewType.
     */
    val itemType: Int = 2


    /**
     * The row layout that convert binds with SpeciesFieldItemDecimalBinding.
     */
    val layoutRes: Int = R.layout.species_field_item_decimal
}
