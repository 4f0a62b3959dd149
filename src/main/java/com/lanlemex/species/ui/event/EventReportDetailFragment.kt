package com.lanlemex.species.ui.event

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.EmRelRecordBean
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.EventReportApprovalAuth
import com.elranix.lib_base.data.bean.RollbackListBean
import com.elranix.lib_base.data.bean.RollbackNodeBean
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils as DateUtils
import com.lanlemex.species.viewmodel.EventManagerViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesEmDetailBinding

import app.dao.ContactDao

import com.lxj.xpopup.XPopup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/species/EventReportDetailFragment")// 流程上报详情页面
class EventReportDetailFragment : BaseFragment<SpeciesEmDetailBinding, EventManagerViewModel>() {
    private var relRecordAdapter: RelRecordAdapter? = null
    private var flowAdapter: EventFlowAdapter? = null
    private var uuid: String? = null
    private var event: EventBean? = null
    private var approvalAuth: EventReportApprovalAuth? = null
    private var commentPop: EmAddCommentPop? = null
    private var backPop: EmAddBackPop? = null

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitle("上报详情")
        binding.rvFlow.isNestedScrollingEnabled = false
        binding.rvRelRecord.isNestedScrollingEnabled = false
        relRecordAdapter = RelRecordAdapter(mainScope = lifecycleScope)
        binding.rvRelRecord.adapter = relRecordAdapter
        relRecordAdapter?.setOnItemClickListener { _, _, position ->
            val item = relRecordAdapter?.getItem(position) ?: return@setOnItemClickListener
            val bundle = Bundle()
            // Linked records open read-only and in online mode.
            bundle.putBoolean("enable_edit", false)
            bundle.putBoolean("on_line", true)
            bundle.putString(
                "type_mission_proj",
                if (!StringUtils.isEmpty(item.projId)) "proj" else "mission"
            )
            bundle.putString("form_id", item.formId)
            // Sub-records pass their own uuid plus the parent's puuid under separate keys, and
            // open a different route.
            if (item.type == "SUBRECORD") {
                bundle.putString("sub_record_uuid", item.uuid)
                bundle.putString("record_puuid", item.puuid)
            } else {
                bundle.putString("record_uuid", item.uuid)
            }
            bundle.putString("form_fill_case", "patrol_form_fill")
            navigateTo(
                if (item.type == "SUBRECORD") {
                    "/species/RecordAddSubDetailFragment"
                } else {
                    "/species/RecordDetailFragment"
                }, bundle
            )
        }
        binding.rvFlow.isNestedScrollingEnabled = false
        binding.rvFlow.layoutManager = LinearLayoutManager(requireContext())
        binding.cancelBg.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.net_invalidate)
                return@clickWithTrigger
            }
            XPopup.Builder(context).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asConfirm(
                "提示", "撤销后将无法恢复，确认撤销吗？", getString(R.string.cancel), getString(R.string.ok), {
                    showLoading()
                    // If the event has not loaded, an empty id is sent.
                    viewModel.deleteEvent(event?.eventId ?: "")
                }, {}, false, R.layout._xpopup_center_impl_confirm
            ).show()

        }
        binding.backBg.clickWithTrigger {
            // The loading indicator is closed by rollbackNodesLive, on both the empty and
            // non-empty paths.
            showLoading()
            viewModel.loadRollbackNodes(uuid ?: "")
        }
        binding.refuseBg.clickWithTrigger {
            if (event == null) return@clickWithTrigger
            // A comment popup left open would also take picked files in onActivityResult, so it is
            // closed first.
            commentPop?.dismiss()
            commentPop = null
            backPop =
                EmAddBackPop(
                this, viewModel
            ) { _, contacts, remark, filePaths, mediaList ->
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.net_invalidate)
                    return@EmAddBackPop
                }
                showLoading()
                viewModel.submitRemarkEvent(event?.eventId ?: "", remark, filePaths ?: listOf(), mediaList ?: listOf(), contacts)
            }
            XPopup.Builder(requireContext()).dismissOnTouchOutside(true).enableDrag(false).autoFocusEditText(false)
                .asCustom(backPop).show()
        }
        binding.commentBg.clickWithTrigger {
            commentPop = EmAddCommentPop(this, viewModel) { contacts, remark, filePaths, mediaList ->
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.net_invalidate)
                    return@EmAddCommentPop
                }
                showLoading()
                viewModel.submitEventFiles(event?.eventId ?: "", remark, filePaths ?: listOf(), mediaList ?: listOf(), contacts)
            }
            XPopup.Builder(requireContext()).dismissOnTouchOutside(true).enableDrag(false).autoFocusEditText(false)
                .asCustom(commentPop).show()
        }
        binding.okBg.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.net_invalidate)
                return@clickWithTrigger
            }
            XPopup.Builder(context).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asConfirm(
                "提示", "确认通过吗？", getString(R.string.cancel), getString(R.string.ok), {
                    showLoading()
                    viewModel.withdrawEvent(event?.eventId ?: "")
                }, {}, false, R.layout._xpopup_center_impl_confirm
            ).show()
        }
    }

    @SuppressLint("MissingPermission")
    private fun showRollbackDialog(rollbackNodes: List<RollbackNodeBean>) {
        val rollbackNodeList = arrayListOf<RollbackListBean>()
        rollbackNodes.forEach{
            rollbackNodeList.add(RollbackListBean(it.rollbackNodeId,it.rollbackNodeName))
        }
        // Only backPop stays set from here, so files picked in onActivityResult go only to the
        // rollback popup.
        commentPop = null
        backPop = EmAddBackPop(
            this,
            viewModel,
            rollbackNodeList
        ) { rollbackNode, contacts, remark, filePaths, mediaList ->
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showLong(R.string.net_work_disable)
                return@EmAddBackPop
            }
            // Without a chosen rollback node nothing is sent and no loading indicator is shown.
            if (rollbackNode == null) return@EmAddBackPop
            showLoading()
            viewModel.rollbackEvent(
                event?.eventId ?: "",
                rollbackNode.id,
                remark,
                filePaths ?: listOf(),
                mediaList ?: listOf(),
                contacts
            )
        }
        XPopup.Builder(requireContext()).dismissOnTouchOutside(true).enableDrag(false).autoFocusEditText(false)
            .asCustom(backPop)
            .show()
    }

    class RelRecordAdapter(
        private val deletable: Boolean = false,
        private var mainScope: CoroutineScope,
    ) : BaseQuickAdapter<EmRelRecordBean, BaseViewHolder>(
        R.layout.species_em_detail_rel_record_item
    ) {
        val contactDao: ContactDao = ContactDao()
        override fun convert(holder: BaseViewHolder, item: EmRelRecordBean) {
            holder.itemView.tag = item
            holder.setText(R.id.tvRecord, item.name ?: "")
                .setText(
                    R.id.tvRecordCode,
                    "编号：" + item.uuid
                )
                .setGone(R.id.ivDel, !deletable)
                .setText(
                    R.id.tvRecordUser,
                    DateUtils.formatTime(
                        DateUtils.parseDateTime(item.recordTime)
                    ) + " " + item.user_name
                )
            // Record without user name: look up the creator's name locally
            if (StringUtils.isEmpty(item.user_name) && !StringUtils.isEmpty(item.createUser)) {
                // The contact lookup runs on IO and writes back on the fragment's lifecycle scope.
                // The user line is replaced only when a contact is found.
                mainScope.launch {
                    val user = withContext(Dispatchers.IO) {
                        contactDao.queryById(item.create_user ?: "")
                    }
                    if (user != null && holder.itemView.tag === item) {
                        holder.setText(
                            R.id.tvRecordUser,
                            DateUtils.formatTime(
                                DateUtils.parseDateTime(item.recordTime)
                            ) + " " + user.name
                        )
                    }
                }
            }
        }
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            // With no "uuid" argument, every load below is called with an empty string.
            uuid = it.getString("uuid")
        }
    }

    //根据状态和权限修改按钮涌入进行显示
    private fun refreshActionButtons() {
        // Without a loaded event the whole action bar stays hidden, whatever the permissions say.
        // Until approvalAuth arrives, only the comment button shows.
        event ?: run {
            binding.bottomBg.visibility = View.GONE
            return
        }
        binding.bottomBg.visibility = View.VISIBLE
        binding.commentBg.visibility = View.VISIBLE
        binding.backBg.visibility = if (approvalAuth?.isRollback == true) View.VISIBLE else View.GONE
        // Refuse and approve share one permission flag, so they always appear together.
        binding.refuseBg.visibility = if (approvalAuth?.isApproval == true) View.VISIBLE else View.GONE
        binding.okBg.visibility = if (approvalAuth?.isApproval == true) View.VISIBLE else View.GONE
        binding.cancelBg.visibility = if (approvalAuth?.isWithdraw == true) View.VISIBLE else View.GONE
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.rollbackNodesLive.observe(this) {
            dismissLoading()
            // A null or empty node list shows a toast and opens no dialog.
            if (it.isNullOrEmpty()){
                ToastUtils.showShort("当前没有可退的节点")
                return@observe
            }
            showRollbackDialog(it)
        }
        viewModel.rollbackFlagLive.observe(this) {
            dismissLoading()
            if (it) {
                LiveBusCenter.postEmEvent()
                ToastUtils.showShort("审核成功")
                viewModel.loadEventDetail(uuid ?: "")
                viewModel.loadFlowEvents(uuid ?: "")
            }
        }
        viewModel.saveDoneLive.observe(this) {
            dismissLoading()
            if (it) {
                LiveBusCenter.postEmEvent()
                // The bar is hidden at once; the detail reload then sets the buttons again from
                // the new state.
                binding.bottomBg.visibility = View.GONE
                ToastUtils.showShort("撤销成功")
                viewModel.loadEventDetail(uuid ?: "")
                viewModel.loadFlowEvents(uuid ?: "")
            }
        }
        viewModel.submitDoneLive.observe(this) {
            dismissLoading()
            // A comment is a step of the flow; the detail reload rebuilds the flow list, so the flow is reloaded too.
            if (it) {
                ToastUtils.showShort("评论成功")
                viewModel.loadEventDetail(uuid ?: "")
                viewModel.loadFlowEvents(uuid ?: "")
            }
        }
        viewModel.deleteDoneLive.observe(this) {
            dismissLoading()
            if (it) {
                LiveBusCenter.postEmEvent()
                ToastUtils.showShort("拒绝成功")
                viewModel.loadEventDetail(uuid ?: "")
                viewModel.loadFlowEvents(uuid ?: "")
            }
        }
        viewModel.refreshDoneLive.observe(this) {
            dismissLoading()
            if (it) {
                LiveBusCenter.postEmEvent()
                ToastUtils.showShort("回退成功")
                viewModel.loadEventDetail(uuid ?: "")
                viewModel.loadFlowEvents(uuid ?: "")
            }
        }
        viewModel.eventDetailLive.observe(this) {
            // Flow records are requested on every detail emission, even a null one, because this
            // call sits before the null check.
            viewModel.loadFlowRecords(uuid ?: "")
            it ?: return@observe
            event = it
            refreshActionButtons()
            // The flow adapter is rebuilt for each detail; it takes the flow that arrived before it.
            flowAdapter = EventFlowAdapter(this, it)
            binding.rvFlow.adapter = flowAdapter
            viewModel.flowEventsLive.value?.let { flow -> flowAdapter?.setList(flow) }
            binding.apply {
                tvReportUser.text = it.startUser
                tvReportTime.text = DateUtils.formatDate(
                    DateUtils.parseDateTime(it.startTime),
                    "yyyy-MM-dd HH:mm"
                ) ?: ""
                tvRemark.text = it.remark
                tvTypeValue.text = it.flowName

                relRecordAdapter?.setList(it.recordsRaw)
                // Any other status leaves the icon as it was.
                when (it.status) {
                    1 -> ivReviewIcon.setImageResource(R.mipmap.work_em_badge_processing)
                    2 -> ivReviewIcon.setImageResource(R.mipmap.work_em_badge_processed)
                    3 -> ivReviewIcon.setImageResource(R.mipmap.work_em_badge_undo)
                    5 -> ivReviewIcon.setImageResource(R.mipmap.work_em_badge_rollback)
                    4 -> ivReviewIcon.setImageResource(R.mipmap.work_em_badge_reject)
                }
            }
        }
        viewModel.flowEventsLive.observe(this) {
            dismissLoading()
            it ?: return@observe
            flowAdapter?.setList(it)
        }
        viewModel.approvalAuthLive?.observe(this) {
            approvalAuth = it
            refreshActionButtons()
        }
        // The first loads start only after all observers are attached, so every result is handled
        // here.
        viewModel.loadEventDetail(uuid ?: "")
        viewModel.loadFlowEvents(uuid ?: "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        // Result 130 goes to whichever popups are still held, so both may receive the same files.
        if(requestCode == 130){
            backPop?.onFilesPicked(data)
            commentPop?.addFilesFromIntent(data)
        }
    }
}
