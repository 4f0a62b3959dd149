/*
 * Builds an event-report form where the user picks an event type from a popup list, collects
 * related records, adds a remark and submits. Related records travel between this screen and the
 * record picker through the stored "serializable_bean" entry, which holds a JSON list. The list is
 * written before navigating, and read back either at startup (when a record_uuid argument is
 * present) or in onActivityResult. The entry is blanked after each read and on destroy. Submission
 * goes through the view model, and its loadingLive result decides whether the screen closes.
 */
package com.lanlemex.species.ui.event

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.EmRelRecordBean
import com.elranix.lib_base.data.bean.EventType
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.lanlemex.species.viewmodel.EventManagerViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesEmAddBinding
import checkable.CheckableItem
import com.elranix.lib_base.data.support.select.SelectItem

@Route(path = "/species/EventManagerAddFragment")
class EventReportAddFragment : BaseFragment<SpeciesEmAddBinding, EventManagerViewModel>() {

    // 记录选中的上报事件
    private var mSelectedType: SelectItem? = null

    /**
     * Created in initView; the click handlers, observers and onActivityResult all use it, so none
     * of them may run before initView.
     */
    private lateinit var mAdapter: EventManagerDetailFragment.RelRecordAdapter

    // 是否已经有预先加载的关联记录（用于判断提示语）
    private var mHasPreloadedRecords = false

    // 使用 TypeSelectView 进行事件类型选择
    private lateinit var mTypeSelectView: TypeSelectView

    // 事件类型列表（用于 TypeSelectView 选项）
    private val mEventTypes = arrayListOf<EventType>()

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitle("事件上报")

        // Must come before any tap on tvTypeValue, since updateTypeOptions uses the lateinit
        // mTypeSelectView.
        initTypeSelectView()

        binding.rvRelRecord.isNestedScrollingEnabled = false
        mAdapter = EventManagerDetailFragment.RelRecordAdapter(true)
        binding.rvRelRecord.setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
        binding.rvRelRecord.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.rvRelRecord.setAdapter(mAdapter)

        // When opened with a record_uuid, records are preloaded from the stored entry and the list
        // and add button are hidden, so the user cannot change them; the flag also switches the
        // success message.
        val formRecordUuid = arguments?.getString("record_uuid")
        if (!StringUtils.isEmpty(formRecordUuid)) {
            MmkvStore.getString("serializable_bean")?.let {
                if (!StringUtils.isEmpty(it)) JsonUtils.fromJsonList(it, EmRelRecordBean::class.java)?.let { records -> mAdapter.setList(records) }
            }
            // Blanking the entry after reading stops a later read from picking up this stale list.
            MmkvStore.put("serializable_bean", "")
            binding.rvRelRecord.visibility = View.GONE
            binding.tvAddRel?.visibility = View.GONE
            mHasPreloadedRecords = true
        }

        // 处理删除点击
        mAdapter.addChildClickViewIds(R.id.ivDel)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onDeleteRecordClick(adapter, view, position)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onRecordItemClick(adapter, view, position)
        }

        // 事件类型选择：使用 TypeSelectView，间隔 300ms
        binding.tvTypeValue.clickWithTrigger(300) {
            // Types load lazily on the first tap; the eventTypesLive observer then caches them and
            // opens the popup, and later taps reuse the cache without a request.
            if (mEventTypes.isEmpty()) {
                showLoading()
                viewModel.loadAllEventTypes()
            } else {
                updateTypeOptions()
            }
        }

        // 点击添加关联
        binding.tvAddRel.clickWithTrigger {
            val extras = Bundle()
            // The current records are stored so the picker can work from them; on return,
            // onActivityResult reads the entry back under request code 209.
            MmkvStore.put("serializable_bean", JsonUtils.toJson(mAdapter.data))
            // 209：选择关联记录后在 onActivityResult 中回填
            navigateForResult("/species/FormRecordMapFragment", extras, 209)
        }

        binding.tvCancel?.clickWithTrigger {
            back()
        }

        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the typed length, e.g. "12/200"; the 200 is only displayed here, not
                // enforced.
                binding.etRemarkLen?.text = "${s?.length ?: 0}/200"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Checks run in order: type first, then at least one related record; the first failure
        // shows its toast and stops the submit.
        binding.tvBtn.clickWithTrigger {
            // 上报事件
            // 检查 是否选择事件
            if (mSelectedType == null) {
                showErrorToast(getString(R.string.work_report_type_null_toast))
                return@clickWithTrigger
            } else if (mAdapter.data.isEmpty()) {
                showErrorToast(getString(R.string.work_report_relation_null_toast))
                return@clickWithTrigger
            }

            // 检查网络
            val remark = binding.etRemark.text.toString().trim()
            // The remark is captured before the async check, so the callback sends the text as it
            // was when the button was tapped.
            NetworkUtils.isAvailableAsync { isAvailable ->
                if (!isAvailable) {
                    ToastUtils.showShort(getString(R.string.net_invalidate))
                } else {
                    showLoading()
                    // The key is the flowId set in updateTypeOptions.
                    viewModel.submitReport(mSelectedType?.key ?: "", mAdapter.data, remark)
                }
            }

        }
    }

    override fun initData() {
        super.initData()

    }

    override fun initViewObservable() {
        super.initViewObservable()

        // A null list leaves the cached types untouched, but the loading dialog is still
        // dismissed.
        viewModel.eventTypesLive.observe(this) { types ->
            dismissLoading()

            // 更新事件类型列表
            types?.let {
                mEventTypes.clear()
                mEventTypes.addAll(it)
                updateTypeOptions()
            }
        }

        // Every emission dismisses loading and posts the event-bus notice; only true shows the
        // success toast and closes the screen.
        viewModel.loadingLive.observe(this) {
            dismissLoading()
            LiveBusCenter.postEmEvent()
            if (it) {
                // 如果有预先加载的关联记录，文案改为"上报成功，请在事件管理中查看"
                val successMessage = if (mHasPreloadedRecords) {
                    "上报成功，请在事件管理中查看"
                } else {
                    getString(R.string.work_report_ok_toast)
                }
                showSuccessToast(successMessage)
                back()
            }
        }
    }

    /**
     * Opens the record read-only and online; an empty projId is sent as "mission", otherwise
     * "proj".
     */
    private fun onRecordItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        val extras = Bundle()
        extras.putBoolean("enable_edit",false)
        extras.putBoolean("on_line", true)
        extras.putString("type_mission_proj", if (StringUtils.isEmpty(item.projId)) "mission" else "proj")
        extras.putString("form_id", item.formId)
        // A SUBRECORD passes its own uuid plus its parent's puuid and opens the sub-record detail
        // route; any other type passes record_uuid to the record detail route.
        if (item.type == "SUBRECORD") {
            extras.putString("sub_record_uuid", item.uuid)
            extras.putString("record_puuid", item.puuid)
        } else {
            extras.putString("record_uuid", item.uuid)
        }
        extras.putString("form_fill_case", "patrol_form_fill")
        navigate(if (item.type == "SUBRECORD") "/species/RecordAddSubDetailFragment" else "/species/RecordDetailFragment", extras)
    }

    /**
     * Only ivDel is registered as a child click, so removal is the only action; mAdapter.data,
     * which submit reads, shrinks at once.
     */
    fun onDeleteRecordClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        when (view.id) {
            R.id.ivDel -> {
                mAdapter.removeAt(position)
            }
        }
    }

    private fun initTypeSelectView() {
        mTypeSelectView = TypeSelectView(context, null)
        mTypeSelectView.setOnResultListener { selectedList ->
            onTypeSelected(selectedList)
        }
    }

    /**
     * Each type becomes SelectItem(flowName, flowId), with null fields turned into ""; an existing
     * choice is passed as preselected so reopening shows it.
     */
    private fun updateTypeOptions() {
        val typeOptions = mEventTypes.map { type ->
            SelectItem(type.flowName ?: "", type.flowId ?: "")
        }

        if (mSelectedType != null) {
            mTypeSelectView.setItemsWithSelected(typeOptions, listOf(mSelectedType!!))
        } else {
            mTypeSelectView.setItems(typeOptions)
        }
        mTypeSelectView.show()
    }

    /**
     * Only the first selected item is kept; an empty result clears both the choice and the label.
     */
    private fun onTypeSelected(selectedList: List<CheckableItem>) {
        mSelectedType = null
        if (selectedList.isNotEmpty()) {
            mSelectedType = selectedList[0] as SelectItem
            binding.tvTypeValue.text = mSelectedType?.desc
        } else {
            binding.tvTypeValue.text = ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            // Records reload only for request 209 when the result carries a non-empty record_uuid;
            // resultCode is not checked.
            if (requestCode == 209 && !StringUtils.isEmpty(it.getStringExtra("record_uuid"))) {
                MmkvStore.getString("serializable_bean")?.let { bean ->
                    if (!StringUtils.isEmpty(bean)) JsonUtils.fromJsonList(bean, EmRelRecordBean::class.java)?.let { records -> mAdapter.setList(records) }
                }
                MmkvStore.put("serializable_bean", "")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Blanks the shared entry so a list left from this screen is not read by the next one that
        // uses it.
        MmkvStore.put("serializable_bean", "")
    }
}
