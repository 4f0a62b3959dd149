/*
 * Shows an app-update dialog on XPopup's CenterPopupView, filling version details from the
 * AppVersionBean and running the update flow from its confirm button. On confirm, the interceptor
 * may close the dialog at once. When checkTracking is set, an active track blocks the update.
 * Otherwise databases are backed up on the IO dispatcher, then the APK downloads into the cache
 * directory, with progress shown in the bar and percent label, and installation starts on
 * completion. The cancel callback runs when the popup closes through the overridden dismiss or the
 * close button, while finish runs only after a successful download.
 */
package com.elranix.lib_base.base.popwindow

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.mapmark.ToggleControl
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.AppVersionBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DbBackupUtil
import com.elranix.lib_base.util.DownloadHelper
import com.elranix.lib_base.util.FileDownloader
import com.dravivia.base.service.ServiceRegistry
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.lxj.xpopup.core.CenterPopupView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateAppPopup(
    private val activity: AppCompatActivity,
    private val appVersionBean: AppVersionBean,
    private val cancel: () -> Unit,
    private val finish: () -> Unit,
    private val updateInterceptor: () -> Boolean,
    private val closeHidden: Boolean,
    private val checkTracking: Boolean
) : CenterPopupView(activity) {

    /**
     * Bound in onCreate; reading any of these view fields before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingProgress: LinearProgressIndicator
    lateinit var tvProgress: TextView
    lateinit var tvSize: TextView
    lateinit var tvUpdateTime: TextView
    lateinit var tvDesc: TextView

    /**
     * Every close through this override also notifies the caller through cancel; paths that must
     * not report a cancel call super.dismiss() directly instead.
     */
    override fun dismiss() {
        super.dismiss()
        cancel.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_version_dialog
    }

    override fun onCreate() {
        super.onCreate()
        loadingProgress = findViewById(R.id.progress_horizontal)
        tvProgress = findViewById(R.id.tv_progress)
        tvSize = findViewById(R.id.tv_size)
        tvUpdateTime = findViewById(R.id.tv_update_time)
        tvDesc = findViewById(R.id.desc_head)

        // 处理关闭隐藏
        findViewById<View>(R.id.iv_close)?.apply {
            // With closeHidden set the user has no close button, so leaving requires confirm or
            // whatever the host allows.
            visibility = if (closeHidden) View.GONE else View.VISIBLE
        }

        // 关闭按钮
        findViewById<View>(R.id.iv_close)?.clickWithTrigger {
            // Calls super.dismiss() rather than the override, so cancel runs exactly once here
            // instead of twice.
            DownloadHelper.reset()
            super.dismiss()
            cancel()
        }

        // 确定按钮
        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            // 拦截更新时直接关闭
            if (updateInterceptor()) {
                // Goes through the override, so the cancel callback is also invoked.
                dismiss()
                return@clickWithTrigger
            }
            // Disabled before any async work so repeated taps cannot start a second backup or
            // download; the tracking-blocked path and the download error callback re-enable it.
            it.isEnabled = false

            // 不需要检查轨迹，直接备份数据
            if (!checkTracking) {
                toBackDb(it)
                return@clickWithTrigger
            }

            // A null service is treated like an inactive track, so the update goes ahead.
            val toggleService = ServiceRegistry.getService(ToggleControl::class.java)
            // 轨迹已打开，不能操作数据弹窗
            if (toggleService != null && toggleService.isChecked) {
                ToastUtils.showLong("轨迹未结束，请结束轨迹")
                it.isEnabled = true
                dismiss()
                return@clickWithTrigger
            }

            // 操作数据
            toBackDb(it)
        }

        // 设置文本
        tvUpdateTime.text = "更新时间:${appVersionBean.updateTime ?: ""}"
        // Only switched to visible when the time is non-empty; otherwise the view keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(appVersionBean.updateTime)) {
            tvUpdateTime.visibility = View.VISIBLE
        }
        // The size label is fixed text, not read from appVersionBean.
        tvSize.text = "包大小:30M"
        tvDesc.text = "更新内容:\n${appVersionBean.desc}"
    }

    private fun toBackDb(view: View) {
        // The coroutine is tied to the activity's lifecycle, so if the activity is destroyed while
        // the backup runs, downloadApk is never reached.
        activity.lifecycleScope.launch {
            val backupSuccess = withContext(Dispatchers.IO) {
                DbBackupUtil.backupDatabases(Utils.getApp())
            }
            // A failed backup only shows a toast; the download still proceeds.
            if (!backupSuccess) {
                ToastUtils.showLong("数据备份失败")
            }
            // 无论成功与否，都继续下载
            downloadApk(view)
        }
    }

    private fun downloadApk(view: View) {
        val appName = context.getString(R.string.app_name)
        // Falls back to the internal cacheDir when externalCacheDir is null; for example app_name
        // "Map" and version_no 12 give Map_12.apk.
        val apkFile = File(context.externalCacheDir ?: context.cacheDir, "${appName}_${appVersionBean.version_no}.apk")

        // 显示进度UI
        tvProgress.visibility = View.VISIBLE
        loadingProgress.visibility = View.VISIBLE

        // On completion the version flag is stored, install is launched, finish runs and
        // super.dismiss() closes without triggering cancel. On error the confirm button is
        // re-enabled so the user can retry while the popup stays open. Percentages are truncated
        // by toInt, so 45.7 shows as 45%.
        FileDownloader.download(
            url = appVersionBean.url,
            destFilePath = apkFile.absolutePath,
            onComplete = { file ->
                UserCache.instance.setVersionInitFlag(appVersionBean.version_no)
                ToastUtils.showLong("下载完成,请操作安装")
                AppUtils.installApp(file.absolutePath)
                finish()
                super.dismiss()
            },
            onProgress = { read, total, percentage ->
                setProgress(percentage.toInt())
            },
            onError = { code, msg ->
                view.isEnabled = true
                ToastUtils.showLong("下载失败：$msg")
            }
        )
    }

    /**
     * Public so progress can also be pushed from outside; requires onCreate to have bound both
     * views first.
     */
    fun setProgress(progress: Int) {
        loadingProgress.progress = progress
        tvProgress.text = String.format("%d%%", progress)
    }
}
