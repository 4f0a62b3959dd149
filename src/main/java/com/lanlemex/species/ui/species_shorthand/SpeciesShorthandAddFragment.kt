/*
 * Builds a list of species shorthand entries and lets the user open a detail form for each one,
 * choose companions, add a remark and submit all entries in one call. On start, queryAllUser loads
 * the contacts. Their arrival triggers the draft query, whose result restores the companions and
 * the remark and fills the adapter. Species picked in the selector come back through
 * onActivityResult and are added through recordOrFormsLive. Opening an entry stores its adapter
 * position in clickPosition, and both the detail result and the record-changed event use that
 * position to reload the record, stamp the current companions and remark on it, save it and
 * refresh the row.
 */
package com.lanlemex.species.ui.species_shorthand

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.popwindow.UserSelectPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.lanlemex.species.adapter.ShorthandAddAdapter
import com.lanlemex.species.viewmodel.SpeciesShorthandViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesShorthandAddBinding
import app.form.SpShorthandRecordOrForm
import app.ui.list.LineDividerDecoration
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 新增速记
 */
@Route(path = "/species/SpeciesShorthandAddFragment")
class SpeciesShorthandAddFragment : BaseFragment<SpeciesShorthandAddBinding, SpeciesShorthandViewModel>() {

    /**
     * Stays null until contactsLive emits; the companion button will not open the picker while it
     * is null, and companion ids from the draft are matched against it.
     */
    private var contacts: List<Contact>? = null
    /**
     * Adapter position of the entry last opened for editing; the detail result and the
     * record-changed event both use it to find the row to update.
     */
    private var clickPosition: Int? = null

    /**
     * Current companions; the picker uses them as its preselection, and they are written as
     * comma-joined contact ids onto every record saved from this screen.
     */
    private var selectedPeers = arrayListOf<Contact>()

    private val shorthandAdapter by lazy {
        ShorthandAddAdapter()
    }

    /**
     * Shows the remark's character count against 200, so five characters shows 5/200; the text is
     * read from the bound field, not from the callback arguments.
     */
    private class SpeciesTextLengthWatcher(private val binding: SpeciesShorthandAddBinding) :
        DebouncedTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            val length: Int = binding.et.text.toString().length
            binding.tvLength.text =
                "${length}/200"
        }
    }


    override fun initView() {
        super.initView()
        setFragmentTitle("新增速记")

        binding.apply {
            rv.addItemDecoration(
                LineDividerDecoration(
                    this@SpeciesShorthandAddFragment.requireContext(),
                    0.5f,
                    LineDividerDecoration.LineDrawMode.HORIZONTAL
                )
            )
            rv.layoutManager = LinearLayoutManager(this@SpeciesShorthandAddFragment.requireContext())
            rv.adapter = shorthandAdapter

            tvAdd.clickWithTrigger {
                val bundle = Bundle()
                // select_mode tells the shared selector which mode to run in; its result is a list
                // of strings, handled under requestCodeShorthandAdd.
                bundle.putString("select_mode", "species_short_hand")
                navigateForResult("/base/CommonSpeciesSelectorFragment", bundle, requestCodeShorthandAdd)
            }
            tvOk.clickWithTrigger {
                val data = shorthandAdapter.data
                // Submission needs at least one entry; an empty list only shows a toast.
                if (data.isNullOrEmpty()) {
                    ToastUtils.showLong("请添加物种")
                    return@clickWithTrigger
                }
                XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false).enableDrag(false)
                    .asConfirm(
                        "提示",
                        "确认提交吗？",
                        "确定",
                        "取消",
                        { },
                        {
                            // The loading indicator stays up until submitResultLive emits.
                            this@SpeciesShorthandAddFragment.showLoading("提交中...")
                            viewModel.submitSpeciesShorthandRecord(shorthandAdapter.data)
                        }, false, R.layout.base_comfirm_dialog
                    ).show()
            }

            // length
            et.addTextChangedListener(SpeciesTextLengthWatcher(this))

            // 同行人
            tvPeer.clickWithTrigger {
                // Only a null list blocks the picker; an empty list still opens it.
                contacts ?: kotlin.run {
                    ToastUtils.showShort("没有可用数据")
                    return@clickWithTrigger
                }
                showPeerPopup()
            }


        }
    }

    private fun showPeerPopup() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .asCustom(
                UserSelectPopup(
                    requireContext(),
                    lifecycleScope,
                    "同行人",
                    selectedPeers
                ) { selected ->
                    selectedPeers.clear()
                    // Replaces the shared selection so that later saves use it.
                    selectedPeers.addAll(selected)

                    val length = selected.size
                    val sb = StringBuilder()
                    for (i in 0 until length) {
                        val info = selected[i]
                        // Each name is prefixed with the separator and the leading one is cut off
                        // below, so A and B become 、A、B and then A、B; an empty selection leaves an
                        // empty label.
                        sb.append("、")
                        sb.append(info.name)
                    }
                    var str = sb.toString()
                    if (str.isNotEmpty()) {
                        str = str.substring(1)
                    }
                    binding.tvPeer.text = str
                }
            ).show()
    }


    override fun initViewObservable() {
        super.initViewObservable()

        // Events without a key are ignored. Otherwise the record is reloaded off the main thread
        // and written into the row at clickPosition; when the record exists, its sub-records,
        // companions and remark are refreshed and it is saved again.
        LiveBusCenter.observeSpeciesRecordChangedEvent(this) {
            val uuid = it.key ?: return@observeSpeciesRecordChangedEvent
            lifecycleScope.launch {
                val record = withContext(Dispatchers.IO) {
                    viewModel.getRecordByUuid(uuid)
                }
                val item = shorthandAdapter.getItem(clickPosition!!)
                if (record != null) {
                    val subRecords = withContext(Dispatchers.IO) {
                        viewModel.getSubRecords(record.uuid ?: "")
                    }
                    item.subRecords = subRecords

                    record.peer =
                        CommonUtils.joinStrings(CommonUtils.getContactIds(selectedPeers), ",")
                    record.remark = binding.et.text.toString().trim()
                    withContext(Dispatchers.IO) {
                        viewModel.saveRecord(record)
                    }
                }
                // A missing record is also written back, which clears the row's record.
                item.record = record
                shorthandAdapter.setData(clickPosition!!, item)
            }

        }


        // Contacts must arrive before the draft is queried, because the draft's companion ids are
        // resolved against them.
        viewModel.contactsLive.observe(this) {
            contacts = it
            viewModel.getSpeciesShorthandRecordOrFormsDraft()
        }
        viewModel.draftRecordOrFormsLive.observe(this) {
            dismissLoading()
            // Companions and remark are restored only from the first draft entry.
            val item = it?.getOrNull(0)

            if (item != null) {
                val selected = arrayListOf<Contact>()
                val peer = item.record?.peer
                if (peer != null) {
                    // Ids without a matching contact are dropped and repeated ids are kept once,
                    // so c1,c2,c1 yields c1 and c2 when both contacts exist.
                    val uuids = peer.split(",")
                    uuids.forEach { uuid ->
                        contacts?.forEach { contact ->
                            if (contact.contacts_id == uuid && !selected.contains(contact)) {
                                selected.add(contact)
                            }
                        }
                    }
                }
                selectedPeers.clear()
                selectedPeers.addAll(selected)
                binding.tvPeer.text = CommonUtils.joinContactRealNames(selected)
                binding.et.setText(item.record?.remark ?: "")
            }

            it?.let {
                // All draft entries are appended, not only the first one.
                shorthandAdapter.addData(it)
            }
        }
        // Entries built from the species picked in the selector are appended after the existing
        // ones.
        viewModel.recordOrFormsLive.observe(this) {
            dismissLoading()
            it?.let {
                shorthandAdapter.addData(it)
            }
        }

        // 删除
        shorthandAdapter.addChildClickViewIds(R.id.ivDelete)
        shorthandAdapter.setOnItemChildClickListener { _, _, position ->
            val item = shorthandAdapter.getItem(position)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "提示",
                    "确认删除吗？",
                    "确定",
                    "取消",
                    { },
                    {
                        // The view model is asked to delete the record, then the position captured
                        // when the item was clicked is removed from the adapter.
                        viewModel.delSpeciesShorthandRecord(item.record)
                        shorthandAdapter.removeAt(position)
                    }, false, R.layout.base_comfirm_dialog
                ).show()
        }

        // 修改
        shorthandAdapter.setOnItemClickListener { _, _, position ->
            val item = shorthandAdapter.getItem(position)
            // Stored for the detail result and the record-changed event, which both update this
            // row.
            clickPosition = position

            val shForm = item.from
            if (shForm == null) {
                ToastUtils.showLong("未配置表单")
                return@setOnItemClickListener
            }

            val haveHeaderSection = FormUtil.hasHeaderSectionOfItem(shForm)

            // Entries whose form has a header section and no record yet open the header detail;
            // all other entries open the record detail.
            val router = if (haveHeaderSection && item.record == null) {
                "/species/SpeciesShorthandHeadDetailFragment"
            } else {
                "/species/SpeciesShorthandRecordDetailFragment"
            }

            // 跳转详情
            val bundle = Bundle()
            bundle.putString("op_type", "add")
            if (haveHeaderSection && item.record == null) {
                bundle.putString("record_puuid", item.record?.uuid)
            } else {
                bundle.putString("record_uuid", item.record?.uuid)
            }
            bundle.putString("species_id", item.species?.speciesId)
            bundle.putString("form_id", shForm.formId)

            // The detail result is handled as requestCodeShorthandUpdate and read through its
            // record_uuid extra.
            navigateForResult(router, bundle, requestCodeShorthandUpdate)
        }



        viewModel.submitResultLive.observe(this) {
            dismissLoading()
            // The change event is posted whether or not submission succeeded; the screen closes
            // only on success.
            LiveBusCenter.postSpeciesRecordChangedEvent()
            if (!it) {
                return@observe
            }
            back()
        }

        // Starts the chain of contacts, then draft, then adapter data.
        viewModel.queryAllUser()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that are not RESULT_OK are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            requestCodeShorthandAdd -> {
                val extra =
                    data?.getSerializableExtra("data") as ArrayList<String>? ?: return
                // An empty selection adds nothing and shows no loading indicator.
                if (extra.isEmpty()) return
                this.showLoading()
                viewModel.getSpeciesShorthandRecordOrForms(extra)
            }
            requestCodeShorthandUpdate -> {
                // Without a stored position there is no row to update.
                clickPosition ?: return
                val uuid = data?.getStringExtra("record_uuid") ?: return

                lifecycleScope.launch {
                    val saveItem = withContext(Dispatchers.IO) {
                        viewModel.getRecordByUuid(uuid)
                    }

                    // The current companions and remark on this screen are stamped on the reloaded
                    // record before it is saved again.
                    saveItem?.let {
                        it.peer =
                            CommonUtils.joinStrings(CommonUtils.getContactIds(selectedPeers), ",")
                        it.remark = binding.et.text.toString().trim()
                        withContext(Dispatchers.IO) {
                            viewModel.saveRecord(it)
                        }
                    }

                    val item = shorthandAdapter.getItem(clickPosition!!)

                    // A null lookup still replaces the row's record with null.
                    item.record = saveItem
                    shorthandAdapter.notifyItemChanged(clickPosition!!)
                }

            }
        }
    }

    /**
     * Request codes that send results in onActivityResult to the add branch or the update branch.
     */
    companion object {
        private const val requestCodeShorthandAdd = 207
        private const val requestCodeShorthandUpdate = 208
    }


}
