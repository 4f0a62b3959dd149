/*
 * Shows a form field whose stored value is a list of contact ids, and lets the user choose
 * contacts for it in edit mode. On each bind, convert copies the ids from the field's fill,
 * resolves them to names in a coroutine in the fragment's lifecycle scope, and writes the joined
 * names into the edit or view text. In edit mode a click loads contacts, opens a multi-select
 * popup, and applyContacts writes the chosen ids into the current record detail before the adapter
 * rebinds. The loading flag and the per-view lookup map carry state between binds and clicks.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.data.db.ContactsEntity
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.DataRepository
import java.util.WeakHashMap

/**
 * editMode picks which half of the layout is visible and whether clicks open the picker. A change
 * through setEditMode shows only on the next bind.
 */
class ContactEditProvider(
    private val mContext: BaseFragment<*, *>,
    private var editMode: Boolean,
    private val viewModel: RecordViewModel
) : BaseItemProvider<FormField>() {
    /**
     * Set when a click starts loading contacts. Cleared on an empty result and by every popup
     * callback, so repeated clicks cannot stack pickers.
     */
    private var loading = false
    /**
     * Pending contact-name lookup per content view, so a rebound row drops its earlier lookup.
     */
    private val contactLookups = WeakHashMap<View, Job>()
    override val itemViewType: Int = 8

    override val layoutId: Int = R.layout.species_record_field_item_base

    override fun convert(helper: BaseViewHolder, item: FormField) {
        val list = ArrayList<String>()
        val binding = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)
        //处理相关配置项
        val attr = JsonUtils.fromJson(item.field_ext_attr, FormFieldAttr::class.java)
        //处理填写数据显示
        val detail = item.recordDetail ?: viewModel.currentRecordDetail()
        val fill = FormUtil.findFieldFill(detail, item.field_id)
        if (fill != null && fill.value != null && fill.value.isNotEmpty()) {
            list.addAll(fill.value as ArrayList<String>)
        }
        val txtContent = if (editMode) binding.tvContent else binding.tvViewContent
        // Clearing the text and cancelling this view's earlier job stop a recycled row from
        // showing another field's names while the new lookup runs.
        txtContent.text = ""
        contactLookups.remove(txtContent)?.cancel()
        if (list.isNotEmpty()) {
            contactLookups[txtContent] = mContext.lifecycleScope.launch {
                // Only the name lookup runs on the IO dispatcher; the text is set back in the
                // lifecycle scope.
                val contacts = withContext(Dispatchers.IO) {
                    viewModel.model.findNamedUsers(list, null) ?: listOf()
                }
                val scb = StringBuilder()
                contacts.forEach { contact ->
                    scb.append("、${contact.name}")
                }
                // Each name is prefixed with "、" and substring(1) drops the first one: names Li
                // and Wang build "、Li、Wang" and display "Li、Wang".
                txtContent.text = if (contacts.isEmpty()) "" else scb.substring(1)
            }
        }
        binding.llViewContent.visibility = if (editMode) View.GONE else View.VISIBLE
        binding.clEditView.visibility = if (editMode) View.VISIBLE else View.GONE

        // The hint switches to the required wording when item.required is set. Tips show only in
        // edit mode and only when non-blank.
        if (editMode) {
            txtContent.hint =
                context.getString(if (item.required) R.string.work_select_request else R.string.work_select)
            binding.tvFieldName.text = item.field_name
            if (!item.tip.isNullOrBlank()) {
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text = item.tip
            } else {
                binding.tvTips.visibility = View.GONE
            }
        } else {
            binding.tvTips.visibility = View.GONE
            binding.tvViewTitle.text = item.field_name
        }

        binding.root.clickWithTrigger {
            if (!editMode) {
                return@clickWithTrigger
            }
            if (loading) {
                return@clickWithTrigger
            }
            loading = true
            // The lookup runs here with an empty id list, and its result becomes the options. An
            // empty result ends with a toast and releases loading.
            mContext.lifecycleScope.launch {
                val contacts =
                    viewModel.model.findNamedUsers(listOf(), null) ?: listOf()
                if (contacts.isEmpty()) {
                    ToastUtils.showShort("没有联系人")
                    loading = false
                    return@launch
                }
                XPopup.Builder(mContext.requireContext())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .hasStatusBar(true)
                    .asCustom(
                        MultiOpPopup(
                            mContext.requireContext(),
                            { loading = false },
                            { loading = false },
                            {
                                loading = false
                                // This callback receives the chosen entries; the other three only
                                // release loading.
                                applyContacts(it, item)
                            },
                            { loading = false },
                            item.field_name,
                            selectLimit = -1,
                            showConfirmText = true,
                            showSearch = false,
                            showConfirm = true,
                            showIvBack = false,
                            datas = CommonUtils.buildContactOptions(
                                EntityConverter.toContactsEntities(contacts),
                                list
                            )
                        )
                    )
                    .show()
            }
        }
    }

    private fun applyContacts(list: List<ContactsEntity?>?, field: FormField) {
        // When the field has no fill yet, a new one is created and appended to the record's
        // fields.
        var fill = FormUtil.findFieldFill(viewModel.currentRecordDetail(), field.field_id)
        if (fill == null) {
            fill = FormFieldFill(field.field_id, true, field.field_name, field.field_type)
            viewModel.currentRecordDetail().fields?.add(fill)
        }
        // The earlier selection is replaced rather than merged, and null entries are skipped.
        fill.value?.clear()
        list?.forEach { contact ->
            if (contact != null) {
                fill.value.add(contact.contacts_id)
            }
        }
        // Rebinding every row makes convert re-read the fill and resolve the new names.
        getAdapter()?.notifyDataSetChanged()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {

    }

    fun isEditMode(): Boolean {
        return editMode
    }

    fun setEditMode(b: Boolean) {
        editMode = b
    }

    fun setLoading(f: Boolean) {
        loading = f
    }

    fun isLoading(): Boolean {
        return loading
    }
}
