/*
 * Shows a paged list of notices from NoticeViewModel, replacing the rows on the first page and
 * merging later pages into the existing rows sorted newest first by time. Tapping a row asks the
 * view model to mark it read, then opens a notice detail screen or, for task messages, checks
 * whether the task exists in offline data. If the task is missing, a download popup is shown, and
 * one of its callbacks starts migration and sync and re-runs the same check. The popup field is
 * shared by showSyncDialog, the popup callbacks that clear it, and the EventBus handler that
 * forwards sync progress to it.
 */
package com.dravivia.module_mine.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.base.ui.DataFormDownloadPopup
import com.elranix.lib_base.data.bean.NoticeDataBean
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.showToast
import com.elranix.lib_base.mvvm.core.observeResult
import com.elranix.lib_base.mvvm.ui.ContainerFmActivity
import com.elranix.lib_base.sync.SyncQueueManager
import com.elranix.lib_base.sync.SyncUploadManager
import com.dravivia.module_mine.viewmodel.NoticeViewModel
import app.executor.XExecutor
import app.model.state.NoticeVO
import db.migration.DataMigrator
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offline.task.InitResult
import offline.task.TaskScheduler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.mine.adapter.NoticeAdapter

/**
 * 我的通知
 */
@Route(path = "/mine/MyNoticeFragment")
class MyNoticeFragment :
    BaseListFragment<BaseSmartRefreshBinding, NoticeViewModel>(){


    /**
     * The popup currently on screen, or null; it is kept so a new dialog can dismiss the old one
     * and so progress events can reach it.
     */
    var popup: DataFormDownloadPopup? = null

    //懒加载获取Adapter
    private val adapterDelegate = lazy {
        NoticeAdapter()
    }

    /**
     * Returns the same lazily built NoticeAdapter that this fragment uses, so the base list and
     * the click handling work on one instance.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    override fun intentLoadData(isRefresh: Boolean) {
        viewModel.getNoticeList(pageIndex).observeResult(viewLifecycleOwner) {
            onSuccess { pageData ->
                dismissLoading()
                finishLoading(pageData.hasMore)
                val items = pageData.result ?: emptyList()

                val currentData = adapter.data

                //合并新旧数据
                val mergedList = mutableListOf<NoticeVO>()
                // The first page replaces all rows; a refresh therefore drops anything loaded
                // earlier.
                if (pageIndex <= 1) {
                    adapter.setList(items)
                } else {
                    // Later pages are added to the current rows and re-sorted by time, e.g. shown
                    // times 9,7 plus a new page 8,5 gives 9,8,7,5.
                    mergedList.addAll(items)
                    mergedList.addAll(currentData)
                    mergedList.sortByDescending { it.time }
                    adapter.setList(mergedList)
                }
            }

            onError { _ ->
                dismissLoading()
                // 失败时，如果是加载更多，回退页码，下次重试上一页
                if (pageIndex > 1) {
                    // A failed first page leaves pageIndex unchanged and does not call
                    // finishLoading.
                    pageIndex--
                    finishLoading(true)
                }
            }
        }
    }


    private fun handleTaskMessage(
        message: NoticeDataBean.TaskMessage
    ) {
        viewModel.hasLocTask(message).observeResult(viewLifecycleOwner) {
            onSuccess {
                if (!it) {
                    // The retry callback re-runs this whole check, so if the task is still absent
                    // after download, the dialog appears again.
                    showSyncDialog(true, false) {
                        handleTaskMessage(message)
                    }
                    showToast("当前离线数据不含该任务，请下载数据")
                } else {
                    // Any bizType other than these two values opens nothing.
                    when (message.bizType) {
                        "patrol_mission" -> {
                            val bundle = Bundle().apply {
                                putString("task_id", message.bizId)
                            }
                            startContainerFragment(
                                "/patrol/PatrolTaskTabDetailFragment",
                                bundle
                            )
                        }

                        "proj" -> {
                            val bundle = Bundle().apply {
                                putString("proj_id", message.bizId)
                            }
                            startContainerFragment(
                                "/project/ProjectFragment",
                                bundle
                            )
                        }
                    }
                }
            }

            onError {
                // The error is shown only when it carries a message.
                it.msg?.let { it1 -> showToast(it1) }
            }
        }
    }

    override fun initView() {
        setFragmentTitle("我的通知")
        super.initView()
    }

    //显示数据同步弹窗
    fun showSyncDialog(showCloseButton: Boolean, allSuccess: Boolean, callback: (Boolean) -> Unit) {
        // Dismisses any open dialog before a new one replaces the reference.
        popup?.dismiss()
        popup = DataFormDownloadPopup(
            requireActivity() as ContainerFmActivity, {
                // This callback stops scheduled tasks, drops the view model's pending
                // subscriptions and clears the popup reference.
                TaskScheduler.resetAll()
                viewModel.compositeDisposable.clear()
                SyncUploadManager.checkUploadIfDue()
                popup = null
            }, {
            },
            {
                callback(true)
                // Migration runs only once; camera recycles are migrated only if migrateAll
                // returns true, and both run on the IO dispatcher.
                if (!DataMigrator.isMigrated()) {
                    lifecycleScope.launch {
                        val result = withContext(Dispatchers.IO) {
                            DataMigrator().migrateAll()
                        }
                        if (result) {
                            withContext(Dispatchers.IO) {
                                DataMigrator().migrateCameraRecycles()
                            }
                        }
                    }
                }
                // These calls run at once and do not wait for the migration coroutine launched
                // above.
                SyncUploadManager.checkUploadIfDue()
                SyncQueueManager.startSyncIfOnline()
                // The completion event is posted 3000 ms later on the main thread.
                XExecutor.mainHandler.postDelayed({
                    LiveBusCenter.postDataSyncCompletedEvent()
                }, 3000)
                popup = null
            },
            {
                popup = null
            }, showCloseButton, allSuccess
        )
        // The popup cannot be closed by touching outside it.
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false).hasShadowBg(false).asCustom(popup).show()
    }

    override fun initAdapter() {
        super.initAdapter()
        // A start-patrol event triggers a pull-to-refresh of the list.
        LiveBusCenter.observeStartPatrolEvent(this) {
            refreshLayout.autoRefresh()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            viewModel.readNotice(item).observeResult(viewLifecycleOwner) {
                onSuccess {
                    // The row is marked read locally only when the view model reports success.
                    if (it) {
                        item.notice?.read = 1
                        item.taskMessage?.readStatus = 1
                        adapter.notifyItemChanged(position)
                    }
                }
                onError {

                }
            }
            // A task message takes precedence; the notice detail opens only when taskMessage is
            // null.
            item.taskMessage?.let {
                handleTaskMessage(
                 it
                )
            } ?: kotlin.run {
                item.notice?.let {
                    val bundle = Bundle().apply {
                        putSerializable("notice_bean", it)
                    }
                    startContainerFragment(
                        "/mine/NoticeDetailFragment",
                        bundle
                    )
                }
            }
        }
    }

    /**
     * Delivered on the main thread; progress is ignored while no popup is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun syncEventProgress(event: InitResult) {
        popup?.setProgress(event)
    }

    /**
     * Reads through adapterDelegate, which is declared above and therefore initialised first; the
     * adapter is built on first access.
     */
    private val adapter by adapterDelegate
}
