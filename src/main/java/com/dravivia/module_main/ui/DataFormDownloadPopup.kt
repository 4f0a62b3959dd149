/*
 * Runs and shows one data-download pass inside a centered popup. The start button checks the
 * network, disables itself, optionally backs up the databases on the IO dispatcher, then asks
 * TaskScheduler to start a run tagged with a fresh timestamp id. Each InitResult passed to
 * setProgress is matched against that id and handed to recordSyncResult. recordSyncResult adds a
 * list row, moves the bar and percentage, and either finishes the popup on full success or shows
 * the failure state. A self-reposting Handler message checks every 5 seconds for three minutes
 * without results. The enabled state of tvStart is the shared flag: disabled means a run is in
 * progress.
 */
package com.dravivia.module_main.ui

import android.annotation.SuppressLint
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseDBVMActivity
import com.elranix.lib_base.data.ormlite_db.table.OfflineMap
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.sync.SyncQueueManager
import com.elranix.lib_base.util.DbBackupUtil
import com.dravivia.module_main.R
import com.dravivia.module_main.viewmodel.MainViewModel
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.lxj.xpopup.core.CenterPopupView

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.elranix.lib_base.UserCache
import offline.task.InitResult
import offline.task.TaskScheduler

/**
 * cancel runs after the close icon dismisses the popup. syncDownloadFinish runs just before the
 * dismiss on full success. onDismiss runs on every dismissal. backDb decides whether a database
 * backup comes before each start.
 */
class DataFormDownloadPopup(
    var _context: BaseDBVMActivity<*, *>,
    private val cancel: () -> Unit,
    private val syncDownloadFinish: () -> Unit,
    private val onDismiss: () -> Unit,
    val mainViewModel: MainViewModel,
    val showClose: Boolean,
    var backDb: Boolean
) : CenterPopupView(_context) {

    lateinit var loadingProgress: LinearProgressIndicator
    lateinit var tvProgress: TextView
    lateinit var icClose: View
    /**
     * Besides being the start button, its enabled state gates setProgress and the timeout check.
     * Both act only while it is disabled.
     */
    lateinit var tvStart: TextView

    /**
     * Nullable, so the scroll calls in recordSyncResult and showSyncFailed are skipped if the list
     * view is not found.
     */
    var rv: RecyclerView? = null


    private val logTag = DataFormDownloadPopup::class.java.simpleName

    // 添加数据统计变量
    private var startTime = 0L
    /**
     * Filled by the startInit callback and used as the denominator in recordSyncResult, so that
     * callback has to run before the first result arrives.
     */
    private var totalCount: Int = 0
    private var receivedCount = 0
    private var successCount = 0


    /**********************************  超时通知 */
    private val progressMessage = 1
    /**
     * The no-argument Handler binds to the Looper of the thread that first reads mMyHandler, which
     * is startSync running from the button click.
     */
    inner class SyncMessageHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 判断是否超时3分钟
            val currentTime = System.currentTimeMillis()
            val elapsedTime = currentTime - startTime
            // setProgress resets startTime on each accepted result, so this measures inactivity
            // rather than total time. With the last result at t=0 and checks every 5000 ms,
            // failure shows at the first check at or after 180000 ms, up to about 5 s late.
            if (elapsedTime >= 3 * 60 * 1000 && !tvStart.isEnabled) {
                // 超过3分钟且仍在下载中，展示超时信息
                removeMessages(progressMessage) // 首先取消延时，对长时间没有处理的操作，进行处理
                showSyncFailed("超时失败，请重试")
            }else{
                // Re-posts itself. The chain only stops when removeMessages is called on success,
                // failure, timeout or dismiss.
                mMyHandler.sendEmptyMessageDelayed(progressMessage, 5000)
            }
        }
    }

    private val dataSyncResultVoAdapter by lazy {
        DataSyncResultAdapter()
    }

    private val mMyHandler: SyncMessageHandler by lazy {
        SyncMessageHandler()
    }

    fun showSyncFailed(msg: String? = null) {
        ToastUtils.showLong("同步失败,请在 \"我的-设置\" 中点击数据同步")
        TaskScheduler.resetAll()
        icClose.visibility = View.VISIBLE
        tvStart.text = msg ?: "下载失败，请重试"
        // The loop overwrites errorIndex on each failed row, so the list scrolls to the last
        // failure, not the first.
        val data = dataSyncResultVoAdapter.data
        var errorIndex = -1
        data.forEachIndexed { index, dataSyncResultVo ->
            if (!dataSyncResultVo.success) {
                errorIndex = index
            }
        }
        if (errorIndex != -1) {
            rv?.smoothScrollToPosition(errorIndex)
        }
        // Re-enabling ends the run. Later results are dropped by setProgress, and a pending
        // timeout check will not fire.
        tvStart.isEnabled = true
    }

    private var allSucceeded = true  //需要对 任务结果进行判断，
    private val resultItems = ArrayList<Any>()

    //下载处理，成功则成；失败则失败
    @Synchronized
    fun recordSyncResult(initResult: InitResult, total: Int) {
        // Locks the same monitor that @Synchronized already holds; Kotlin monitors are reentrant,
        // so this nesting does not block.
        synchronized(this) {
            if (receivedCount == 0) {
                Log.e(logTag, "======total======$total")
            }
            receivedCount++
            if (initResult.result) {
                successCount++
            }
            // 记录每条数据的结果
            dataSyncResultVoAdapter.addData(DataSyncResultVo(initResult.des, initResult.result))
            rv?.scrollToPosition(dataSyncResultVoAdapter.data.size - 1)

            // Latches to false at the first failed result and stays false for the rest of the run.
            allSucceeded = if (allSucceeded) {//目前情况为下载成功，这次传过来的结果为 需要更新标志
                initResult.result
            } else {//目前情况为下载失败
                // 下载失败，后续的也要接收 不做处理
                allSucceeded
            }

            // 进度更新
            val progress = successCount * 100.0 / total
            loadingProgress.max = total
            loadingProgress.progress = successCount

            // With total = 8 and successCount = 3, progress is 37.5 and the label shows "37%"
            // because toInt truncates.
            tvProgress.text = String.format("%d%%", progress.toInt())

            // Reached only when every one of total results succeeded. After any single failure
            // this branch cannot be hit in the same run.
            if (successCount == total) {
                mMyHandler.removeMessages(progressMessage)
                TaskScheduler.resetCoreTasks() //下载结束
                mainViewModel.uiChange.syncingEvent.postValue(false)

                SyncQueueManager.startSyncIfOnline()
                ToastUtils.showLong("同步完成")
                UserCache.setInitSuccess(true)
                var offlineEvent = OfflineMap()
                offlineEvent.progress = 100f
                offlineEvent.path = Environment.DIRECTORY_DOWNLOADS
                LiveBusCenter.postMapOfflineDownEvent(offlineEvent)
                syncDownloadFinish.invoke()
                dismiss()
            } else {
                // Fails at the first failed result without waiting for the rest. Later results for
                // the same run still arrive, but setProgress drops them once tvStart is enabled
                // again.
                if ((receivedCount == total) || !(initResult.result)) {
                    // 所有数据已接收完毕，或有数据未成功获取
                    mMyHandler.removeMessages(progressMessage)
                    showSyncFailed()
                }
            }
        }
    }

    /**
     * The group id for the current run. It is regenerated on each start, so results carrying an
     * older run's id are ignored.
     */
    private var syncUuid = System.currentTimeMillis().toString()
    private fun startSync(v: View) {
        receivedCount = 0
        successCount = 0
        // Clearing the backing list then calling notifyDataSetChanged empties the visible rows
        // before the new run adds any.
        dataSyncResultVoAdapter.data.clear()
        dataSyncResultVoAdapter.notifyDataSetChanged()
        // 进度显示组件可见
        tvProgress.text = "0%"
        loadingProgress.progress = 0
        tvProgress.visibility = View.VISIBLE
        loadingProgress.visibility = View.VISIBLE

        UserCache.setInitSuccess(false)

        syncUuid = System.currentTimeMillis().toString()
        val started = TaskScheduler.startInit(syncUuid) { _, count ->
            this.totalCount = count //外部获取
        }
        resultItems.clear()
        // Set before the first handler message, so the three-minute window starts counting from
        // the start call.
        startTime = System.currentTimeMillis()
        if (started) {
            mMyHandler.sendEmptyMessage(progressMessage)
            tvStart.text = "下载中..."
            mainViewModel.uiChange.syncingEvent.postValue(true)


        } else {
            // A run that fails to start re-enables the button so the user can retry at once; no
            // timeout message was posted.
            v.isEnabled = true
            tvStart.text = "下载失败，请重试"
            ToastUtils.showShort("开始同步数据失败,请重试")
        }
    }

    override fun getImplLayoutId() = R.layout.main_load_data_popup

    override fun onCreate() {
        super.onCreate()
        // 初始化视图曾
        loadingProgress = findViewById(R.id.progress_horizontal)
        tvProgress = findViewById(R.id.tv_progress)

        rv = findViewById<RecyclerView>(R.id.rv)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dataSyncResultVoAdapter
        }
        icClose = findViewById<View>(R.id.iv_close)
        icClose.visibility = if (showClose) View.VISIBLE else View.GONE

        // Dismiss triggers onDismiss, which stops the timeout chain, before the caller's cancel
        // runs.
        icClose.clickWithTrigger {
            dismiss()
            cancel()
        }

        tvStart = findViewById(R.id.tv_confirm)
        tvStart.clickWithTrigger { v ->
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("请检查网络")
                return@clickWithTrigger
            }
            // Disabled before any backup so repeated taps cannot start a second run while the
            // backup is still working.
            v.isEnabled = false
            if (backDb) {
                // startSync runs only after the backup coroutine returns from the IO dispatcher.
                toBackDb(v) {
                    startSync(v)
                }
            } else {
                startSync(v)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Without this, the reposting message would keep checking and could call showSyncFailed
        // after the popup is gone.
        mMyHandler.removeMessages(progressMessage)
        onDismiss.invoke()
    }

    private fun toBackDb(v: View, call: (() -> Unit)?) {
        // The coroutine is tied to the activity's lifecycle. If that scope is cancelled during the
        // backup, call is never invoked and the button stays disabled.
        _context.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                DbBackupUtil.backupDatabases(Utils.getApp(), null, true)
            }
            call?.invoke()
        }
    }

    fun setProgress(initResult: InitResult) {

        // Rejects results whose groupTaskId is not this run's syncUuid, and any result arriving
        // while no run is active.
        if (!(initResult.groupTaskId == syncUuid) || tvStart.isEnabled) {
            Log.e(logTag, "====initResult.type==${initResult.type}   syncUuid=$syncUuid")
            Log.e(logTag, "====setProgress==不是本次数据下载的操作==${initResult.type}")
            return
        }
        // Counting the timeout from the latest accepted result lets a slow but steady run continue
        // past three minutes.
        startTime = System.currentTimeMillis()
        //处理下载结果
        recordSyncResult(initResult, totalCount)
    }


    //更新数据下载结果
    class DataSyncResultVo(var beanName: String, var success: Boolean) {
        /**
         * Equality and hashing use both beanName and success, so two rows with the same name but
         * different outcomes are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataSyncResultVo) return false

            if (beanName != other.beanName) return false
            if (success != other.success) return false

            return true
        }

        override fun hashCode(): Int {
            var result = beanName.hashCode()
            result = 31 * result + if (success) 1 else 0
            return result
        }

        override fun toString(): String {
            return "DataSyncResultVo(beanName=$beanName, success=$success)"
        }
    }

    //列表adapter
    class DataSyncResultAdapter :
        BaseQuickAdapter<DataSyncResultVo, BaseViewHolder>(R.layout.view_sync_result) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: DataSyncResultVo) {
            // Rows are numbered from the adapter position plus one, so the first result shows as
            // number 1, with green or red text by outcome.
            holder.setText(R.id.tvName, "下载." + (holder.absoluteAdapterPosition + 1) + "：" + item.beanName)
                .setText(R.id.tvResult, if (item.success) "成功" else "失败").setTextColor(
                    R.id.tvResult, ColorUtils.getColor(
                        if (item.success) R.color.main_green else R.color.md_theme_red
                    )
                )
        }

    }
}
