/*
 * Renders a device-picker form field in a multi-type list and lets the user choose devices for it.
 * convert reads the stored device ids from the field's fill, looks up their model names and serial
 * numbers on the IO dispatcher, and shows them in either the edit or the view text, depending on
 * editable. A click loads local devices for the category parsed from the field's extra attributes
 * and opens a multi-select popup. updateFieldValue writes the picked ids back into the record
 * detail held by the view model and refreshes the adapter, so convert runs again.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.data.db.DeviceEntity
import app.db.dao.DeviceDao
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding
import com.lanlemex.species.ui.SelectorFragment
import com.lanlemex.species.viewmodel.RecordViewModel
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceEditProvider(
    private val mContext: BaseFragment<*, *>,
    var editable: Boolean,
    private val viewModel: RecordViewModel,
) : BaseItemProvider<FormField>() {
    /**
     * One flag shared by every row of this provider. A click sets it, and each popup callback or
     * an empty device list clears it, so repeated taps cannot open a second popup while one is
     * loading or open.
     */
    var pending = false
    /**
     * Holds at most one lookup job per bound item view. Weak keys let discarded views be collected
     * without removing their entry here.
     */
    private val pendingLookups = java.util.WeakHashMap<View, Job>()

    override val itemViewType: Int
        get() = 18

    override val layoutId: Int
        get() = R.layout.species_record_field_item_base

    override fun convert(helper: BaseViewHolder, item: FormField) {
        val idList: ArrayList<String> = arrayListOf()
        val bind = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)

        // 字段规则
        val fieldExtAttr: FormFieldAttr =
            JsonUtils.fromJson(item.field_ext_attr, FormFieldAttr::class.java)

        // 表单字段填充
        val fill = FormUtil.findFieldFill(
            item.recordDetail ?: viewModel.createRecordDetail(),
            item.field_id
        )
        if (fill != null) {
            if (!fill.value.isNullOrEmpty()) {
                // The stored ids serve as the lookup keys below. The click handler also captures
                // them and passes them to buildDeviceOptions.
                idList.addAll((fill.value as ArrayList<String>))
            }
        }

        val tvContent: TextView = if (editable) {
            bind.tvContent
        } else {
            bind.tvViewContent
        }
        // A recycled view may still have a lookup running for its previous item. Cancelling that
        // job and blanking the text keeps stale names off this row.
        pendingLookups.remove(helper.itemView)?.cancel()
        tvContent.text = ""

        // With no ids, no job starts and the text stays blank.
        if (idList.isNotEmpty()) {
            pendingLookups[helper.itemView] = mContext.lifecycleScope.launch {
                val list = withContext(Dispatchers.IO) {
                    DeviceDao().findDevices(idList) ?: listOf()
                }

                val builder = StringBuilder()
                for (device in list) {
                    // The separator goes before every entry, and substring(1) drops the leading
                    // one. For example, devices A with sn 1 and B with sn 2 build
                    // "、A(sn:1)、B(sn:2)", which is shown as "A(sn:1)、B(sn:2)".
                    builder.append("、")
                    builder.append(device.model_name + "(sn:" + device.sn + ")")
                }
                val content = if (list.isNotEmpty()) {
                    builder.substring(1)
                } else {
                    ""
                }
                tvContent.text = content
            }
        }

        // Only one of the view and edit containers is visible, matching which text view was chosen
        // above.
        bind.llViewContent.visibility = if (editable) {
            View.GONE
        } else {
            View.VISIBLE
        }
        bind.clEditView.visibility = if (editable) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (editable) {//编辑状态
            bind.tvFieldName.text = item.field_name
            tvContent.hint =
                context.getString(if (item.required) R.string.work_select_request else R.string.work_select)

            if (item.tip.isBlank()) {
                bind.tvTips.visibility = View.GONE
            } else {
                bind.tvTips.visibility = View.VISIBLE
                bind.tvTips.text = item.tip
            }
        } else {
            bind.tvTips.visibility = View.GONE
            bind.tvViewTitle.text = item.field_name
        }


        bind.root.clickWithTrigger {
            // Rows in view mode ignore clicks entirely.
            if (!editable) return@clickWithTrigger
            if (pending) return@clickWithTrigger
            pending = true

            // The same extra-attributes JSON is parsed again as a category code. If parsing yields
            // null, null is passed as the category.
            val devGateCode: SelectorFragment.CategCode? =
                JsonUtils.fromJson(item.field_ext_attr, SelectorFragment.CategCode::class.java)

            mContext.lifecycleScope.launch {
                val list = viewModel.dataRepository.getLocalDevicesByCategory(
                    devGateCode?.getCategCode()
                )
                // With no devices, the flag is released and a short toast is shown instead of the
                // popup.
                if (list.isNullOrEmpty()) {
                    pending = false
                    ToastUtils.showShort("没有设备")
                    return@launch
                }
                XPopup.Builder(mContext.requireContext())
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .moveUpToKeyboard(false)
                    .autoFocusEditText(false)
                    .asCustom(
                        MultiOpPopup(
                            mContext.requireContext(),
                            {
                                // The first two callbacks only release the flag. The last two also
                                // store the chosen devices.
                                pending = false
                            },
                            {
                                pending = false
                            },
                            {
                                pending = false
                                updateFieldValue(it, item)
                            },
                            {
                                pending = false
                                updateFieldValue(it, item)
                            },
                            item.field_name,
                            0,
                            true,
                            false,
                            true,
                            false,
                            CommonUtils.buildDeviceOptions(list, idList)
                        )
                    )
                    .show()
            }
        }
    }

    private fun updateFieldValue(
        it: List<DeviceEntity?>?,
        item: FormField
    ) {
        // 表单字段填充
        var fill = FormUtil.findFieldFill(
            viewModel.createRecordDetail(),
            item.field_id
        )
        // When this field has never been filled, a new fill is created and appended to the record
        // detail's fields.
        if (fill == null) {
            fill = FormFieldFill(
                item.field_id,
                true,
                item.field_name,
                item.field_type
            )
            viewModel.createRecordDetail().fields?.add(fill)
        }
        // Replaces the previous selection with the ids of the non-null devices only.
        fill.value?.clear()
        it?.forEach {
            if (it != null) {
                fill.value.add(it.device_id)
            }
        }
        // A full refresh makes convert re-read the fill and look up the names of the new
        // selection.
        adapter?.notifyDataSetChanged()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }
}
