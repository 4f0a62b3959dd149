/*
 * Opens from a notification tap, reads the notice from the intent extras, marks it read and asks
 * the view model whether the offline data holds the linked task. If it does, the activity routes
 * to a patrol task detail page or a project page and finishes. If not, it shows a download popup
 * that cannot be closed by back press or an outside touch. When the download finishes, the same
 * notice is handled again without the popup. The shared popup field links the popup, its callbacks
 * and the EventBus progress events.
 */
package com.elranix.lib_base.mvvm.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.elranix.lib_base.base.ui.DataFormDownloadPopup
import com.elranix.lib_base.data.bean.NoticeDataBean
import com.elranix.lib_base.databinding.BaseFullScreenRootBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.showToast
import com.elranix.lib_base.mvvm.core.observeResult
import com.elranix.lib_base.mvvm.viewmodel.NotifyDeepLinkViewModel
import com.elranix.lib_base.sync.SyncQueueManager
import com.elranix.lib_base.sync.SyncUploadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offline.task.InitResult
import offline.task.TaskScheduler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.executor.XExecutor
import db.migration.DataMigrator
import com.lxj.xpopup.XPopup

/**
 * 通知深度链接跳转 Activity
 */
class NotifyDeepLinkHandlerActivity :
    AbsDbVmActivity<BaseFullScreenRootBinding, NotifyDeepLinkViewModel>() {

    /**
     * The open download popup, or null when none is shown; every popup callback except onDownload
     * sets it back to null, and progress events are only forwarded while it is set.
     */
    private var popup: DataFormDownloadPopup? = null

    companion object {

        /**
         * handleIntent reads these extras back under the same keys, so a key renamed here must be
         * renamed there; the business ID is stored under the "bizType" key.
         */
        fun createIntent(context: Context, noticeId:String,bizId: String, argType: String): Intent {
            return Intent(context, NotifyDeepLinkHandlerActivity::class.java).apply {
                putExtra("notify_id", noticeId)
                putExtra("bizType", bizId)
                putExtra("argType", argType)
            }
        }

        /**
         * If "notify_id" is absent, getStringExtra gives null and Kotlin's null.hashCode() is 0,
         * so all such intents share request code 0.
         */
        fun createPendingIntent(context: Context, intent: Intent): PendingIntent {
            // The request code is taken from the notice ID, so each notice keeps its own pending
            // intent and its own extras.
            // FLAG_MUTABLE is needed because Android 12 and later require a mutability flag.
            return PendingIntent.getActivity(
                context, intent.getStringExtra("notify_id").hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        }


    }
    override fun shouldWrapWithBaseLayout(): Boolean = false
    //处理跳转
    private fun handleNotice(noticeId:String, bizId: String, argType: String, showDownloadDialog: Boolean = true) {
        // 构造 TaskMessage
        val taskMessage = NoticeDataBean.TaskMessage(
            id = noticeId,
            bizType = argType,
            bizId = bizId,
            userId = "",
            messageType = "",
            title = "",
            content = "",
            pushTime = ""
        )
        //更新通知为已读
        markNoticeRead(taskMessage)

        // On the second pass, after a download, showDownloadDialog is false, so a false response
        // no longer stops the flow and the activity navigates anyway.
        viewModel.hasLocTask(taskMessage).observeResult(this) {
            onSuccess { response ->
                if (!response && showDownloadDialog) {
                    // 离线数据不含该任务，则显示下载数据弹窗
                    showDownloadDataDialog(true, false) {
                        // 下载完成后重新处理该通知，不再弹出下载弹窗
                        handleNotice(noticeId,bizId, argType, false)
                    }
                    // The activity is not finished here; it stays behind the popup until the
                    // popup's cancel callback finishes it or the download reruns this method.
                    showToastMessage("当前离线数据不含该任务，请下载数据")
                    return@onSuccess
                }

                // Any type other than patrol_mission opens the project, as the notice list does.
                val taskPath = when (argType) {
                    "patrol_mission" -> "/patrol/PatrolTaskTabDetailFragment" // 根据类型选择路由路径
                    else -> "/project/ProjectFragment"
                }
                // 构造跳转参数，任务ID（项目为项目ID）
                val data = Bundle().apply { putString(if (argType == "patrol_mission") "task_id" else "proj_id", bizId) }
                // For example, argType "patrol_mission" with bizId "42" opens
                // /patrol/PatrolTaskTabDetailFragment with task_id=42, and "proj" opens
                // /project/ProjectFragment with proj_id=42.
                startContainerActivity(taskPath, data) // 跳转到任务详情页面
                finish()
            }
            // On error the activity finishes without navigating, and a null message shows no
            // toast.
            onError { msg ->
                msg.msg?.let { showToastMessage(it) }
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    /**
     * super.onNewIntent does not replace the activity's intent property, so the new intent is
     * passed to handleIntent directly.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * A null intent or a missing extra becomes an empty string, and an empty argType falls through
     * to finish().
     */
    private fun handleIntent(intent: Intent?) {
        // 获取业务ID、通知类型、通知消息ID
        val bizId = intent?.getStringExtra("bizType") ?: ""
        val arg = intent?.getStringExtra("argType") ?: ""
        val noticeId = intent?.getStringExtra("notify_id") ?: ""
        val argType = intent?.getStringExtra("argType") ?: ""

        when (argType) {
            "proj",
            "patrol_mission"
                -> handleNotice(noticeId,bizId, arg) // 处理具体通知业务

            else -> finish() // 其他类型直接结束页面
        }
    }
    /**
     * 设置消息已读状态
     */
    private fun markNoticeRead(taskMessage: NoticeDataBean.TaskMessage) {
        // Both outcomes are ignored, so a failed read mark never blocks navigation. The call is
        // not awaited before hasLocTask starts.
        viewModel.readNotice(taskMessage.id,taskMessage.bizType).observeResult(this) {
            onSuccess {
            }
            onError { _ ->
            }
        }
    }


    private fun showDownloadDataDialog(
        showCloseButton: Boolean,
        reloadOnSuccess: Boolean,
        onDownloadCompleted: (Boolean) -> Unit
    ) {
        // Dismissing any earlier popup keeps at most one on screen.
        popup?.dismiss()
        // The cancel path resets all scheduled tasks, clears the view model's disposables, checks
        // for a due upload, then closes the activity.
        val newPopup = DataFormDownloadPopup(this,
            cancel = {
                // 下载回调：重置任务状态并触发上传
                TaskScheduler.resetAll() // 重置所有任务状态
                viewModel.disposables.clear()
                SyncUploadManager.checkUploadIfDue() // 通知自动触发上传模块

                // 清空当前 popup 引用
                popup = null
                finish()
            },
            onDownload = {
            },
            syncDownloadFinish = {
                // 下载完成回调
                onDownloadCompleted.invoke(true) // 通知调用方下载完成
                // 尚未迁移时在 IO 线程执行迁移
                if (!DataMigrator.isMigrated()) {
                    // Not bound to this activity's lifecycle, so it still completes if the
                    // activity is destroyed before the migration ends.
                    CoroutineScope(Dispatchers.Main).launch {

                        val r = withContext(Dispatchers.IO) {
                            DataMigrator().migrateAll()
                        }

                        // Camera recycles are migrated only when migrateAll returns true. Upload,
                        // sync start and the completion event posted after 3000 ms do not wait for
                        // this migration.
                        if (r) {
                            withContext(Dispatchers.IO) {
                                DataMigrator().migrateCameraRecycles()
                            }
                        }

                    }
                }

                SyncUploadManager.checkUploadIfDue()
                SyncQueueManager.startSyncIfOnline()
                // 延迟3秒后发送下载数据完成事件
                XExecutor.mainHandler.postDelayed({
                    // 发送下载数据完成事件
                    LiveBusCenter.postDataSyncCompletedEvent()
                }, 3000)

                // 清空当前 popup 引用
                popup = null
            },
            onDismiss = {
                // 关闭回调：处理关闭逻辑
                popup = null
            },
            showCloseButton = showCloseButton,
            syncing = reloadOnSuccess)

        // The field is set after construction so that syncEventProgress can reach this popup.
        popup = newPopup

        // With outside touch and back press disabled, the popup closes only through its own
        // controls, which run the cancel, syncDownloadFinish or onDismiss callbacks.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(newPopup)
            .show()
    }
    /**
     * 同步任务进度事件监听
     * @param event 初始化结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun syncEventProgress(event: InitResult) {
        // Runs on the main thread, as the annotation requests; when no popup is open the event is
        // dropped.
        popup?.setProgress(event)
    }
}
