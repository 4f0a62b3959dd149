/*
 * A modal popup runs one offline data download and shows its progress and outcome. Tapping confirm
 * checks the network and, when `syncing` is set, first backs up the databases on the IO
 * dispatcher. `startDownload` then starts a `TaskScheduler` run tagged with a fresh `syncUuid`.
 * Outside code passes each task result to `setProgress`, which drops results from other runs and
 * forwards the rest to `onSyncResult`, where counters, the list and the bar are updated.
 * `MyHandler` polls every 5 seconds and fails the run after 3 minutes without a result. The
 * confirm button's enabled state doubles as the "not running" flag.
 */
package com.elranix.lib_base.base.ui

import android.annotation.SuppressLint
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.OfflineMap
import com.elranix.lib_base.databinding.BaseLoadOfflineDataPopupBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.sync.SyncQueueManager
import com.elranix.lib_base.util.DbBackupUtil
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offline.task.InitResult
import offline.task.TaskScheduler

@SuppressLint("ViewConstructor")
class DataFormDownloadPopup(
    val activity: AppCompatActivity,
    private val cancel: () -> Unit,
    private val onDownload: () -> Unit,
    private val syncDownloadFinish: () -> Unit,
    private val onDismiss: () -> Unit,
    private val showCloseButton: Boolean,
    private var syncing: Boolean,
) :
    CenterPopupView(activity) {

    private val tag = DataFormDownloadPopup::class.java.simpleName
    private lateinit var binding: BaseLoadOfflineDataPopupBinding
    /**
     * Holds the task total reported by the `startInit` callback, not a percentage, and is passed
     * to `onSyncResult` as `total`.
     */
    private var progress = 0
    private var finishedCount = 0
    private var successCount = 0
    /**
     * Reset at start and on every accepted result, so the timeout counts from the most recent
     * result rather than from the start of the run.
     */
    private var syncStartTime = 0L
    private val messageWhat = 0x01

    private val mMyHandler by lazy {
        MyHandler()
    }

    override fun addInnerContent() {
        // Inflating against `centerPopupContainer` without attaching gives the root layout params
        // of the container's type, which the cast below relies on.
        val inflate = BaseLoadOfflineDataPopupBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        binding = inflate
        val inflateView = inflate.root
        val source = inflateView.layoutParams
        val lp = source as FrameLayout.LayoutParams
        lp.gravity = Gravity.CENTER
        centerPopupContainer.addView(inflateView, lp)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.base_load_offline_data_popup
    }

    data class DataSyncResultVo(val beanName: String, val success: Boolean)

    class DataSyncResultVoAdapter :
        BaseQuickAdapter<DataSyncResultVo, BaseViewHolder>(R.layout.view_sync_result) {
        override fun convert(holder: BaseViewHolder, item: DataSyncResultVo) {
            // Rows are numbered from 1 by adapter position, so they follow arrival order.
            holder.setText(R.id.tvName, "下载.${holder.absoluteAdapterPosition + 1}：${item.beanName}")
                .setText(R.id.tvResult, if (item.success) "成功" else "失败")
                .setTextColor(R.id.tvResult, ColorUtils.getColor(if (item.success) R.color.app_main_green else R.color.md_theme_red))
        }
    }

    private val dataSyncResultVoAdapter by lazy {
        DataSyncResultVoAdapter()
    }

    private var allSuccess = true

    private val resultList = arrayListOf<DataSyncResultVo>()

    /**
     * Identifies the current run; `setProgress` ignores results whose `groupTaskId` differs, such
     * as late results from an earlier attempt.
     */
    private var syncUuid = "${System.currentTimeMillis()}"

    //启动同步
    fun startDownload(view: View) {
        finishedCount = 0
        successCount = 0
        // Clears rows left over from a failed attempt so that counts and rows start together at
        // zero.
        dataSyncResultVoAdapter.data?.clear()
        dataSyncResultVoAdapter.notifyDataSetChanged()
        binding.tvProgress.text = "0%"
        binding.progressHorizontal.progress = 0
        binding.tvProgress.visibility = View.VISIBLE
        binding.progressHorizontal.visibility = View.VISIBLE
        // Stays false until a run where every task succeeds sets it back to true.
        UserCache.setInitSuccess(false)
        syncUuid = "${System.currentTimeMillis()}"
        val initAllData = TaskScheduler.startInit(syncUuid) { _, total ->
            this.progress = total
        }
        resultList.clear()
        syncStartTime = System.currentTimeMillis()
        // If the scheduler refuses to start, the button is re-enabled at once, because nothing
        // else would enable it again.
        if (!initAllData) {
            view.isEnabled = true
            binding.tvConfirm.text = "下载失败，请重试"
            ToastUtils.showShort("开始同步数据失败,请重试")
            return
        } else {
            // Starts the 5-second timeout polling loop, which is stopped on success, failure or
            // dismissal.
            mMyHandler.sendEmptyMessage(messageWhat)
            binding.tvConfirm.text = "下载中..."
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding.rv.layoutManager = LinearLayoutManager(binding.rv.context)
        binding.rv.adapter = dataSyncResultVoAdapter
        binding.ivClose.visibility = if (showCloseButton) View.VISIBLE else View.GONE

        binding.ivClose.clickWithTrigger {
            dismiss()
            cancel.invoke()
        }

        //去下载或者取消重试
        binding.tvConfirm.clickWithTrigger { view ->
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("请检查网络")
                return@clickWithTrigger
            }
            // A disabled button marks a run in progress; `setProgress` and the timeout check both
            // read this state.
            view.isEnabled = false
            if (syncing) {
                // The download starts only after the backup coroutine completes.
                toBackDb(view) {
                    startDownload(view)
                }
            } else {
                onDownload.invoke()
                startDownload(view)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        mMyHandler.removeMessages(messageWhat)
        onDismiss.invoke()
    }

    @SuppressLint("SetTextI18n")
    fun showFailure(errorMsg: String? = null) {
        ToastUtils.showLong("同步失败,请在 \"我的-设置\" 中点击数据同步")
        TaskScheduler.resetAll()//失败了，清理所有任务
        binding.ivClose.visibility = View.VISIBLE
        binding.tvConfirm.text = errorMsg ?: "下载失败，请重试"
        // Scrolls to the last failed row so the user sees the cause; if no row failed, it does not
        // scroll.
        val failIndex = dataSyncResultVoAdapter.data?.indexOfLast { !it.success } ?: -1
        if (failIndex != -1) {
            binding.rv.smoothScrollToPosition(failIndex)
        }
        // Re-enabling ends the run: later results are ignored and the timeout no longer fires.
        binding.tvConfirm.isEnabled = true
    }

    @Synchronized
    fun onSyncResult(initResult: InitResult, total: Int) {
        synchronized(this) {
            // The lock on `this` is re-entrant, so the method-level and block-level locks on the
            // same monitor don't deadlock.
            if (finishedCount == 0) {
                Log.e(tag, "======total======$total")
            }
            finishedCount++
            if (initResult.result) {
                successCount++
            }
            dataSyncResultVoAdapter.addData(DataSyncResultVo(initResult.des, initResult.result))
            binding.rv?.scrollToPosition(dataSyncResultVoAdapter.data.size - 1)
            if (allSuccess) {
                allSuccess = initResult.result
            }
            // Only successes advance the bar. For example, with total 8 and 3 successes the result
            // is 37.5, shown as "37%".
            val progress = successCount * 100.0 / total
            binding.progressHorizontal.max = total
            binding.progressHorizontal.progress = successCount
            binding.tvProgress?.text = String.format("%d%%", progress.toInt())
            // Success needs every task to succeed; reporting mere completion would not be enough.
            if (successCount == total) {
                //说明是都拿到了结果。这时候进行已经完成了，
                mMyHandler.removeMessages(messageWhat)
                TaskScheduler.resetCoreTasks()//重置core 线程
                SyncQueueManager.startSyncIfOnline()
                ToastUtils.showLong("同步完成")
                UserCache.setInitSuccess(true)
                LiveBusCenter.postMapOfflineDownEvent(
                    OfflineMap().apply {
                        this.progress = 100f
                        this.path = Environment.DIRECTORY_DOWNLOADS
                    }
                )
                syncDownloadFinish.invoke()
                dismiss()
            } else if (finishedCount == total || !initResult.result) {
                //都完成了却没有全部成功，或者有表失败
                mMyHandler.removeMessages(messageWhat)
                showFailure()
            }
        }
    }

    inner class MyHandler : Handler() {
        /**
         * The check runs every 5000 ms, and a run fails after 180000 ms (3×60×1000) with no
         * accepted result while the button is still disabled.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            //这个handler 负责监听，超时3分钟的任务
            if ((System.currentTimeMillis() - syncStartTime) >= 3 * 60 * 1000 && !binding.tvConfirm.isEnabled) {
                //超时了，弹出结束,清理数据
                removeMessages(messageWhat)
                showFailure("超时失败，请重试")
            } else {
                mMyHandler.sendEmptyMessageDelayed(messageWhat, 5000)
            }
        }
    }

    fun setProgress(initResult: InitResult) {
        // Results arriving after a failure or before a start are dropped because the button is
        // enabled then.
        if (initResult.groupTaskId == syncUuid && !binding.tvConfirm.isEnabled) {
            syncStartTime = System.currentTimeMillis()
            onSyncResult(initResult, progress)
        } else {
            Log.e(tag, "====initResult.type==${initResult.type}   syncUuid=$syncUuid")
            Log.e(tag, "====setProgress==不是本次数据下载的操作==${initResult.type}")
        }
    }

    private fun toBackDb(view: View, call: (() -> Unit)?) {
        //在IO线程备份数据库，完成后回调
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Runs off the main thread; the callback that follows runs back on the lifecycle
                // scope's main dispatcher, where touching views is allowed.
                DbBackupUtil.backupDatabases(Utils.getApp(), null, true)
            }
            call?.invoke()
        }
    }
}
