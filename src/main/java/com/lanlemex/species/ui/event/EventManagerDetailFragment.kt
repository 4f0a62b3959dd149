package com.lanlemex.species.ui.event

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.EmRelRecordBean
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.data.bean.RollbackListBean
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.lanlemex.species.viewmodel.EventManagerViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesEmDetailBinding
import com.lxj.xpopup.XPopup

/**
 * 事件管理 - 上报详情
 */
@Route(path = "/species/EventManagerDetailFragment")
class EventManagerDetailFragment :
    BaseFragment<SpeciesEmDetailBinding, EventManagerViewModel>() {

    /**
     * Created once in initViews and refilled with each loaded report's recordList; flowAdapter, by
     * contrast, is rebuilt on every load because its constructor takes the report itself.
     */
    private var relRecordAdapter: RelRecordAdapter? = null
    private var flowAdapter: ProcessNodeAdapter? = null
    /**
     * Read from the "uuid" argument and used for loadReportInfo and loadRollbackList; when it is
     * missing, both calls receive an empty string.
     */
    private var uuid: String? = null
    /**
     * Holds the latest ReportInfoBean delivered through opAckLive and stays null until the first
     * load, so the button handlers fall back to an empty or null eventId.
     */
    private var report: ReportInfoBean? = null

    /**
     * Opening one of the two popups nulls the other, so at most one of them is non-null and
     * onActivityResult forwards picked files only to the dialog that is open.
     */
    private var commentPop: EmAddCommentPop? = null
    private var backPop: EmAddBackPop? = null

    override fun readArguments() {
        super.readArguments()
        arguments?.let { uuid = it.getString("uuid") }
    }

    @SuppressLint("MissingPermission")
    override fun initViews() {
        super.initViews()
        setFragmentTitle("上报详情")

        binding.rvRelRecord.isNestedScrollingEnabled = false
        relRecordAdapter = RelRecordAdapter()
        binding.rvRelRecord.adapter = relRecordAdapter
        // Opens the tapped related record read-only ("enable_edit" false); the record type decides
        // both the bundle keys and the route.
        relRecordAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = relRecordAdapter?.getItem(position) ?: return@setOnItemClickListener
            val bundle = Bundle().apply {
                putBoolean("enable_edit", false)
                putBoolean("on_line", true)
                // A non-empty projId marks the record as "proj"; a null or empty projId gives
                // "mission".
                putString("type_mission_proj", if (!StringUtils.isEmpty(item.projId)) "proj" else "mission")
                putString("form_id", item.formId)
                // A SUBRECORD needs its own uuid plus the parent puuid, and it goes to the
                // sub-record detail route; any other type is opened by uuid alone.
                if (item.type == "SUBRECORD") {
                    putString("sub_record_uuid", item.uuid)
                    putString("record_puuid", item.puuid)
                } else {
                    putString("record_uuid", item.uuid)
                }
                putString("form_fill_case", "patrol_form_fill")
            }
            navigate(if (item.type == "SUBRECORD") "/species/RecordAddSubDetailFragment"
                     else "/species/RecordDetailFragment", bundle)
        }

        binding.rvFlow.isNestedScrollingEnabled = false
        binding.rvFlow.layoutManager = LinearLayoutManager(requireContext())

        // 底部按钮
        binding.cancelBg?.clickWithTrigger {
            // The network is checked before the confirmation dialog, so an offline tap shows a
            // toast and no dialog.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.net_invalidate)
                return@clickWithTrigger
            }
            XPopup.Builder(context).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asConfirm(
                "提示", "撤销后将无法恢复，确认撤销吗？", getString(R.string.cancel), getString(R.string.ok),
                {
                    showLoading()
                    // The event is acknowledged by report eventId; the result comes back through
                    // saveDoneLive, which hides the bottom bar and reloads the report.
                    viewModel.acknowledgeEvent(report?.eventId ?: "")
                }, {}, false, R.layout._xpopup_center_impl_confirm
            ).show()
        }
        binding.backBg?.clickWithTrigger {
            // This button opens no popup directly. It requests the rollback targets, and
            // rollbackListLive opens showRollbackPop once the list arrives.
            showLoading()
            viewModel.loadRollbackList(uuid ?: "")
        }
        binding.refuseBg?.clickWithTrigger {
            // findProcessingNodeId returns null when no node is processing; a null or empty id
            // stops the tap without opening any popup.
            val nodeId = findProcessingNodeId() ?: return@clickWithTrigger
            if (nodeId.isNullOrEmpty()) return@clickWithTrigger
            // commentPop is cleared so that files picked while this popup is open reach only
            // backPop in onActivityResult.
            commentPop = null
            backPop = EmAddBackPop(this, viewModel) { rollbackUser, contacts, remark, filePaths, mediaList ->
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.net_invalidate)
                    return@EmAddBackPop
                }
                showLoading()
                // processTaskId is not computed here. It was set as a side effect of
                // isCurrentUserProcessing during the last updateActionButtons, so it reflects the
                // most recently loaded report.
                viewModel.submitRemarkWithFiles(processTaskId ?: "", report?.eventId, nodeId, remark, filePaths ?: emptyList(), mediaList ?: emptyList(), contacts)
            }
            XPopup.Builder(requireContext()).dismissOnTouchOutside(true).enableDrag(false).autoFocusEditText(false).asCustom(backPop).show()
        }
        binding.commentBg?.clickWithTrigger {
            val nodeId = findProcessingNodeId() ?: return@clickWithTrigger
            if (nodeId.isNullOrEmpty()) return@clickWithTrigger
            backPop = null
            commentPop = EmAddCommentPop(this, viewModel) { contacts, remark, filePaths, mediaList ->
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.net_invalidate)
                    return@EmAddCommentPop
                }
                showLoading()
                viewModel.submitEventWithFiles(processTaskId ?: "", report?.eventId, nodeId, remark, filePaths ?: emptyList(), mediaList ?: emptyList(), contacts)
            }
            XPopup.Builder(requireContext()).dismissOnTouchOutside(true).enableDrag(false).autoFocusEditText(false).asCustom(commentPop).show()
        }
        binding.okBg?.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.net_invalidate)
                return@clickWithTrigger
            }
            XPopup.Builder(context).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asConfirm(
                "提示", "确认通过吗？", getString(R.string.cancel), getString(R.string.ok),
                {
                    showLoading()
                    // ackTask uses the stored processTaskId, and its outcome is handled by one of
                    // the result LiveData observers, which reloads the report.
                    viewModel.ackTask(processTaskId ?: "")
                }, {}, false, R.layout._xpopup_center_impl_confirm
            ).show()
        }
    }

    /** 找到当前处理中的节点的 processId */
    private fun findProcessingNodeId(): String? {
        // The method prefers a processing node whose user list contains the current user and
        // otherwise falls back to the first processing node. Example: with nodes A (processing,
        // users [u2]) and B (processing, users [u1]), user u1 gets B's processId and user u3 gets
        // A's.
        val userId = UserCache.instance.getUserId()
        // A null report or null node list makes the method return null.
        val nodes = report?.eventFlowNodeList?.filter { it.isProcessing() }
        val own = nodes?.firstOrNull { n -> n.getUserList()?.any { it.id == userId } == true }
        return (own ?: nodes?.firstOrNull())?.processId
    }
    /**
     * Written only by isCurrentUserProcessing and read by the ok, comment, refuse and rollback
     * submissions.
     */
    private var processTaskId: String? = null

    /** 当前用户是否在任一处理中节点的 userList 中，同时记录处理中节点的 processTaskId */
    private fun isCurrentUserProcessing(): Boolean {
        val userId = UserCache.instance.getUserId()
        val nodeList = report?.eventFlowNodeList ?: return false
        for (node in nodeList) {
            if (!node.isProcessing()) continue
            // The value is overwritten for each processing node visited. On a true return it holds
            // the matching node's task id; on a false return it keeps the last processing node's
            // value, or stays unchanged if no node is processing.
            processTaskId = node.getProcessTaskId(userId)
            // A processing node with a null user list still updates processTaskId before it is
            // skipped.
            val users = node.getUserList() ?: continue
            for (u in users) {
                if (u.id == userId) return true
            }
        }
        return false
    }

    /** 是否上报人本人 */
    private fun isReporter(): Boolean {
        // The reporter is found by comparing the cached user id with report.userId.
        return UserCache.instance.getUserId() == report?.userId
    }

    @SuppressLint("MissingPermission")
    private fun showRollbackPop(rollbackList: List<RollbackListBean>) {
        // The same node lookup as the refuse button is used, but here the popup also receives the
        // rollback targets loaded by the back button.
        val nodeId = findProcessingNodeId() ?: return
        if (nodeId.isNullOrEmpty()) return
        commentPop = null
        backPop = EmAddBackPop(this, viewModel, rollbackList) { rollbackUser, contacts, remark, filePaths, mediaList ->
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.net_invalidate)
                return@EmAddBackPop
            }
            // Without a chosen rollback user, submitting does nothing and no loading indicator is
            // shown.
            if (rollbackUser != null) {
                showLoading()
                viewModel.rollbackWithFiles(processTaskId ?: "", report?.eventId, nodeId, listOf(rollbackUser), remark, filePaths ?: emptyList(), mediaList ?: emptyList(), contacts)
            }
        }
        XPopup.Builder(requireContext()).dismissOnTouchOutside(true).enableDrag(false).autoFocusEditText(false).asCustom(backPop).show()
    }

    /**
     * The bottom bar's buttons are derived from the report status, whether the user is the
     * reporter, and whether the user sits on a processing node. The comment button is visible in
     * every shown case, and the cancel button appears only for a reporter who is not currently
     * processing.
     */
    private fun updateActionButtons() {
        // 已处理、已撤销、已拒绝的状态隐藏底栏
        val status = report?.status
        // Any other status, including 1 and 5 (the rollback badge), keeps the bar visible.
        if (status == 2 || status == 3 || status == 4) {
            binding.bottomBg.visibility = View.GONE
            return
        }
        binding.bottomBg.visibility = View.VISIBLE
        if (isReporter()) {
            // 上报人视角：根据是否轮到本人决定按钮
            if (isCurrentUserProcessing()) {
                // 轮到你处理：评论+回退+拒绝+通过
                binding.commentBg?.visibility = View.VISIBLE
                binding.backBg?.visibility = View.VISIBLE
                binding.refuseBg?.visibility = View.VISIBLE
                binding.okBg?.visibility = View.VISIBLE
                binding.cancelBg?.visibility = View.GONE
            } else {
                // 未轮到你处理：评论+撤销
                binding.commentBg?.visibility = View.VISIBLE
                binding.backBg?.visibility = View.GONE
                binding.refuseBg?.visibility = View.GONE
                binding.okBg?.visibility = View.GONE
                binding.cancelBg?.visibility = View.VISIBLE
            }
        } else {
            // 非上报人视角：根据是否轮到本人决定按钮
            if (isCurrentUserProcessing()) {
                // 轮到你处理：评论+回退+拒绝+通过
                binding.commentBg?.visibility = View.VISIBLE
                binding.backBg?.visibility = View.VISIBLE
                binding.refuseBg?.visibility = View.VISIBLE
                binding.okBg?.visibility = View.VISIBLE
                binding.cancelBg?.visibility = View.GONE
            } else {
                // 未轮到你处理：评论
                binding.commentBg?.visibility = View.VISIBLE
                binding.backBg?.visibility = View.GONE
                binding.refuseBg?.visibility = View.GONE
                binding.okBg?.visibility = View.GONE
                binding.cancelBg?.visibility = View.GONE
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each result observer dismisses the loading indicator and, on success, reloads the
        // report. That reload returns through opAckLive and recomputes the buttons and
        // processTaskId.
        viewModel.apply {
            rollbackListLive.observe(this@EventManagerDetailFragment) {
                dismissLoading()
                @Suppress("UNCHECKED_CAST")
                val rbList = it as List<RollbackListBean>?
                if (rbList.isNullOrEmpty()) {
                    ToastUtils.showShort("当前没有可退的节点")
                    return@observe
                }
                showRollbackPop(rbList)
            }
            rollbackFlagLive.observe(this@EventManagerDetailFragment) {
                dismissLoading()
                val flag = it as Boolean
                if (flag) {
                    // The list-refresh event is posted through LiveBusCenter before the reload.
                    LiveBusCenter.postEmEvent()
                    ToastUtils.showShort("审核成功")
                    viewModel.loadReportInfo(uuid ?: "")
                }
            }
            saveDoneLive.observe(this@EventManagerDetailFragment) {
                dismissLoading()
                val flag = it as Boolean
                if (flag) {
                    LiveBusCenter.postEmEvent()
                    // The bar is hidden at once, before the reload arrives with the revoked
                    // status.
                    binding.bottomBg.visibility = View.GONE
                    ToastUtils.showShort("撤销成功")
                    viewModel.loadReportInfo(uuid ?: "")
                }
            }
            // A comment submission reloads the report without posting the LiveBusCenter event,
            // unlike the other actions.
            submitDoneLive.observe(this@EventManagerDetailFragment) {
                dismissLoading()
                val flag = it as Boolean
                if (flag) {
                    ToastUtils.showShort("评论成功")
                    viewModel.loadReportInfo(uuid ?: "")
                }
            }
            deleteDoneLive.observe(this@EventManagerDetailFragment) {
                dismissLoading()
                val flag = it as Boolean
                if (flag) {
                    LiveBusCenter.postEmEvent()
                    ToastUtils.showShort("拒绝成功")
                    viewModel.loadReportInfo(uuid ?: "")
                }
            }
            refreshDoneLive.observe(this@EventManagerDetailFragment) {
                dismissLoading()
                val flag = it as Boolean
                if (flag) {
                    LiveBusCenter.postEmEvent()
                    ToastUtils.showShort("回退成功")
                    viewModel.loadReportInfo(uuid ?: "")
                }
            }
            // opAckLive carries either the loaded ReportInfoBean or a String message, which is
            // shown as a toast.
            opAckLive.observe(this@EventManagerDetailFragment) {
                dismissLoading()
                if (it is ReportInfoBean) {
                    // report is assigned before updateActionButtons, because that method and its
                    // helpers read the field.
                    report = it
                    updateActionButtons()

                    // The flow adapter is recreated for each load, since it is built from the
                    // whole report.
                    flowAdapter = ProcessNodeAdapter(this@EventManagerDetailFragment, it)
                    binding.rvFlow.adapter = flowAdapter
                    flowAdapter?.setList(it.eventFlowNodeList)

                    relRecordAdapter?.setList(it.recordList)
                    binding.tvReportUser?.text = it.userName
                    // createTime is parsed and reformatted to minute precision; a null from
                    // formatDate shows an empty string.
                    binding.tvReportTime?.text = DateTimeUtils.formatDate(DateTimeUtils.parseDateTime(it.createTime), "yyyy-MM-dd HH:mm") ?: ""
                    binding.tvRemark?.text = it.remark
                    binding.tvTypeValue?.text = it.eventTypeName

                    // A status outside 1 to 5 leaves the previous badge image unchanged.
                    when (it.status) {
                        1 -> binding.ivReviewIcon.setImageResource(R.mipmap.work_em_badge_processing)
                        2 -> binding.ivReviewIcon.setImageResource(R.mipmap.work_em_badge_processed)
                        3 -> binding.ivReviewIcon.setImageResource(R.mipmap.work_em_badge_undo)
                        5 -> binding.ivReviewIcon.setImageResource(R.mipmap.work_em_badge_rollback)
                        4 -> binding.ivReviewIcon.setImageResource(R.mipmap.work_em_badge_reject)
                    }
                } else if (it is String) {
                    ToastUtils.showShort(it)
                }
            }
            // This is the screen's first report load, issued after all observers above are
            // registered.
            viewModel.loadReportInfo(uuid ?: "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data Intent is ignored before the request code is checked.
        if (data == null) return
        if (requestCode == 130) {
            // Only request code 130 is handled. Both popups are called, but the one not currently
            // open is null, so only the open dialog receives the files.
            backPop?.onFilesPicked(data)
            commentPop?.addFilesFromIntent(data)
        }
    }

    /**
     * Rows show a delete icon only when deletable is true; this screen builds the adapter with the
     * default, so the icon stays hidden.
     */
    class RelRecordAdapter(private val deletable: Boolean = false) :
        BaseQuickAdapter<EmRelRecordBean, BaseViewHolder>(
            R.layout.species_em_detail_rel_record_item
        ) {
        override fun convert(holder: BaseViewHolder, item: EmRelRecordBean) {
            // Each row shows the record name, its uuid as the code, and the record day followed by
            // user_name; a null name becomes an empty string.
            holder.setText(R.id.tvRecord, item.name ?: "")
                .setText(R.id.tvRecordCode, "编号：${item.uuid}")
                .setGone(R.id.ivDel, !deletable)
                .setText(R.id.tvRecordUser, "${DateTimeUtils.formatDay(DateTimeUtils.parseDateTime(item.recordTime))} ${item.user_name}")
        }
    }
}
