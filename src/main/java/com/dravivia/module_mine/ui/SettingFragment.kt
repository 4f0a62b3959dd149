/*
 * Builds a settings screen that binds map, watermark and coordinate-format preferences, shows
 * location and battery permission status, and starts data sync, upload, version checks, database
 * backup and elevation-file download. Logout goes through viewModel.checkBeforeLogout, and its
 * result comes back through the checkResult observer. That observer either shows an upload hint
 * and re-checks every 8 seconds, or calls backupDatabase, which clears the session and relaunches
 * the app. The sync popup is held in downloadPopup, which the popup's callbacks clear. The
 * EventBus handler feeds progress into that popup only while it is set.
 */
package com.dravivia.module_mine.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.FileUtils
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.base.ui.DataFormDownloadPopup
import com.elranix.lib_base.data.bean.AppVersionBean
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.core.observeResult
import com.elranix.lib_base.mvvm.ui.ContainerFmActivity
import com.elranix.lib_base.sync.SyncQueueManager
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.AppUpdateUtil
import com.elranix.lib_base.util.DbBackupUtil
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.PermissionUtil
import com.elranix.lib_base.util.RxTimerUtil
import com.elranix.lib_base.util.VersionUtil
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_mine.R
import com.dravivia.module_mine.databinding.MineFragmentSettingBinding
import com.dravivia.module_mine.viewmodel.SettingViewModel
import com.lxj.xpopup.util.XPermission
import app.mapmark.ToggleControl
import app.prefs.MapSettings
import app.executor.XExecutor
import db.migration.DataMigrator
import offline.task.InitResult
import offline.task.TaskScheduler
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The generic arguments supply the MineFragmentSettingBinding and SettingViewModel that the code
 * reaches as binding and viewModel.
 */
@Route(path = "/mine/SettingFragment")
class SettingFragment : BaseBindingFragment<MineFragmentSettingBinding,SettingViewModel>() {


    /**
     * Position of the current coordinate format in the three-entry list (0 degree, 1
     * degree-minute, 2 degree-minute-second). initData sets it from the stored key, and it is
     * passed as initialSelectIndex so the picker opens on the current choice.
     */
    private var lngLatFormatIndex=0
    /**
     * Kept so that a repeated click dismisses the previous picker before a new one is built.
     */
    private var formatPopup:SingleOpPopup<String>?=null
    /**
     * Non-null only while the sync popup is open; the cancel, finish and dismiss callbacks each
     * reset it to null.
     */
    private var downloadPopup: DataFormDownloadPopup?=null
    /**
     * Stops the upload hint from stacking when the 8-second re-check delivers checkResult again
     * while the hint is still open.
     */
    private var uploadHintShowing=false
    private var uploadHintPopup: LoginOutDataUploadHintPop?=null
    /**
     * Created on the first result that has un-uploaded data and reused after that; it is cancelled
     * by the hint buttons, by a clean check result and in onDestroy.
     */
    private var syncTimer: RxTimerUtil?=null

    /**
     * 显示版本更新对话框
     */
    private fun showVersionUpdate(result: BaseBean<AppVersionBean>) {
        val versionInfo = result.data
        // If no update is required, false is posted to versionCheckResult and the server message
        // is shown, with a fallback text when it is null.
        if (!AppUpdateUtil.isUpdateRequired(versionInfo)) {
            viewModel.versionCheckResult.postValue(false)
            showNormalToast(result.msg?:"已是最新版本")
            return
        }

        // The update dialog is shown only when the response carries version data; the fixed
        // boolean and lambda arguments are passed as given.
        if (versionInfo != null) {
            val activity = requireActivity()
            AppUpdateUtil.showUpdateDialog(
                activity as AppCompatActivity,
                versionInfo,
                false,
                true,
                { },
                { },
                { false }
            )
        }

    }

    /**
     * Returns true only when a DEM path is configured, the path is non-empty and a file exists
     * there; both the initial label and each click use it.
     */
    private fun hasOfflineMapFile():Boolean{
        val path = MapSettings.getDemTifPath()
        if (StringUtils.isEmpty(path)){
            return false
        }
        return FileUtils.isFileExists(path)
    }

    private fun updatePermissionStatus(){
        // From Android Q on, "always allow" means the background location permission is granted;
        // below Q there is no separate background permission, so fine and coarse must both be
        // granted.
        var alwaysLocation=if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            XPermission.create(requireActivity()).isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }else{
            XPermission.create(requireActivity()).isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    && XPermission.create(requireActivity()).isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        binding.tvLocationAuthSet?.text=if (alwaysLocation ) "始终允许" else "未设置"

        // If the power service is missing, the app is reported as not exempt from battery
        // optimization.
        val powerManager = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager?
        val ignoreBatteryOptimization=powerManager?.isIgnoringBatteryOptimizations(requireActivity().packageName)?:false
        binding.tvBatterySet?.text=if (ignoreBatteryOptimization)"无限制" else "未优化"
    }



    private fun showSyncDialog(showCloseBtn:Boolean,isSyncEvent:Boolean,downloadCallback: (Boolean) -> Unit) {

        // Dismisses any open sync popup first, so at most one is shown at a time.
        downloadPopup?.dismiss()
        // The host activity must be a ContainerFmActivity; the cast throws otherwise.
        val activity = requireActivity() as ContainerFmActivity
        downloadPopup = DataFormDownloadPopup(activity,
            cancel = {

                TaskScheduler.resetAll()
                viewModel.checkResult.clearValue()
                SyncUploadManager.checkUploadIfDue()
                downloadPopup = null
            },
            onDownload = {

            },
            syncDownloadFinish = {
                downloadCallback.invoke(true)
                if(!DataMigrator.isMigrated()){
                    // Migration runs only if it has not run yet. migrateCameraRecycles runs only
                    // after migrateAll returns true, and both run on the IO dispatcher inside the
                    // fragment's lifecycleScope.
                    lifecycleScope.launch {
                        val migrateAllRes = withContext(Dispatchers.IO) {
                            DataMigrator().migrateAll()
                        }
                        if (migrateAllRes){
                            withContext(Dispatchers.IO) {
                                DataMigrator().migrateCameraRecycles()
                            }
                        }
                    }
                }
                SyncUploadManager.checkUploadIfDue()
                SyncQueueManager.startSyncIfOnline()
                //延迟发通知
                XExecutor.mainHandler.postDelayed({
                    // Posted 3 seconds after the finish callback on the main handler, after the
                    // upload check and the sync queue have been started.
                    LiveBusCenter.postDataSyncCompletedEvent();
                },3000)
                downloadPopup = null
            },
            onDismiss = {
                downloadPopup = null
            },
            showCloseButton = showCloseBtn, syncing = isSyncEvent
        )
        // Touch-outside and back-press dismissal are off, so the popup can only close through its
        // own callbacks, which keep downloadPopup in step.
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(downloadPopup)
            .show()
    }

    /**
     * Used only by the logout flow. On success it clears the init, token and login flags, finishes
     * the activity and relaunches the app. On failure it only shows a toast, and the user stays
     * logged in.
     */
    private fun backupDatabase() {
        showLoading("备份APP数据库...")
        lifecycleScope.launch {
            val openOrCreateDatabase = Utils.getApp()
            val backupDatabasesSucc = DbBackupUtil.backupDatabases(openOrCreateDatabase)
            dismissLoading()
            if (!backupDatabasesSucc) {
                ToastUtils.showLong("APP数据库备份失败")
                return@launch
            } else {
                UserCache.setInitSuccess(false)
                UserCache.setToken("")
                UserCache.setLoginSuccess(false)
                activity?.finish()
                AppUtils.relaunchApp();
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the 8-second logout re-check so it does not fire after the fragment is gone.
        syncTimer?.cancel()
    }

    @SuppressLint("MissingPermission")
    override fun initData() {
        super.initData()
        setFragmentTitle("设置")
        setFragmentRightIcon(R.drawable.fragmentation_help){
            startContainerFragment("/base/KeepLiveHintFragment")
        }
        binding.llOfflineMap?.clickWithTrigger{
            startContainerFragment("/map/MapOfflinePackagesFragment")
        }
        // Each switch is set from its stored value before its listener is attached, so the initial
        // assignment does not write the value back.
        binding.swMapLineOn?.isChecked=MapSettings.isLoadLineMap()
        binding.swMapLineOn?.setOnCheckedChangeListener { buttonView, isChecked ->
            MapSettings.setLoadLineMap(isChecked)
        }
        binding.swWaterTextOn?.isChecked=MmkvStore.getBoolean("open_text_water",false)
        binding.swWaterTextOn?.setOnCheckedChangeListener { buttonView, isChecked ->
            MmkvStore.put("open_text_water",isChecked)
        }
        binding.llSyncData?.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                showLongToast("请检查网络")
               return@clickWithTrigger
            }

            // A missing ToggleControl service counts as not checked. While it is checked, sync is
            // refused because of the risk of data loss during an active patrol.
            val toggleControl = ServiceRegistry.getService(ToggleControl::class.java)
            if (toggleControl?.isChecked == true){
                showLongToast("正在进行巡护，未避免数据丢失，请停止巡护")
                return@clickWithTrigger
            }
            // Opens the popup with a close button and in syncing mode; the completion flag passed
            // to the callback is ignored.
            showSyncDialog(true, true) {
            }
        }
        binding.llSyncUploadData.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                showLongToast("请检查网络")
                return@clickWithTrigger
            }
            // The start-sync event is posted only when the package id equals this exact string.
            if (requireContext().packageName == "com.dravivia.erange.dev") {
                LiveBusCenter.postStartSyncEvent()
            }
            // A stored debug_disable_upload_data flag that is true is reset to false before the
            // forced upload check. The toast confirms only that the check was triggered, not that
            // the upload succeeded.
            if (MmkvStore.getBoolean("debug_disable_upload_data")) {
                MmkvStore.put("debug_disable_upload_data", false)
            }
            SyncUploadManager.forceCheckUpload()
            showLongToast("已触发后台自动上传...")
        }

        //经纬度显示格式
        val string = MmkvStore.getString("lng_lat_show_format")
        // Maps the stored key to a label and an index; for example, "degree_minute" gives index 1
        // and the degree-minute label. A null or unknown value shows the degree label and leaves
        // the index at its current value.
        val lngLatShowFormat = when(string){
            "degree"->{
                lngLatFormatIndex=0
                R.string.mine_lng_lat_show_format_d
            }
            "degree_minute"->{
                lngLatFormatIndex=1
                R.string.mine_lng_lat_show_format_dm
            }
            "degree_minute_second"->{
                lngLatFormatIndex=2
                R.string.mine_lng_lat_show_format_dms
            }
            else -> R.string.mine_lng_lat_show_format_d
        }
        binding.tvLngLatShowFormat?.text = getText(lngLatShowFormat)

        binding.llLngLatShowFormat?.clickWithTrigger {

            // The order of this list defines the indices that the selection callback maps back to
            // stored keys, so it must match the when blocks above and below.
            val spans = ArrayList<SingleOpPopup.SingleOpBean<String>>().apply {
                add(SingleOpPopup.SingleOpBean(getString(R.string.mine_lng_lat_show_format_d)))
                add(SingleOpPopup.SingleOpBean(getString(R.string.mine_lng_lat_show_format_dm)))
                add(SingleOpPopup.SingleOpBean(getString(R.string.mine_lng_lat_show_format_dms)))
            }
            formatPopup?.dialog?.dismiss()
            // needConfirm is true, and the selection callback stores the index, closes the picker,
            // updates the label and saves the matching key.
            formatPopup = SingleOpPopup(requireContext(),{
            }, { index,it ->
                lngLatFormatIndex=index
                formatPopup?.dialog?.dismiss()
                binding.tvLngLatShowFormat?.text=spans[index].name
                when(index){
                    0->{
                        MmkvStore.put("lng_lat_show_format","degree")
                    }
                    1->{
                        MmkvStore.put("lng_lat_show_format","degree_minute")
                    }
                    2->{
                        MmkvStore.put("lng_lat_show_format","degree_minute_second")
                    }
                }

            },
                backCallback = { _, _ ->
                },initialSelectIndex = lngLatFormatIndex,title = "经纬度显示格式", showBack = false, needConfirm = true, datas = spans, showClose = true
            )

            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .isRequestFocus(false)
                .asCustom(formatPopup)
                .show()


        }



        binding.llBattery.clickWithTrigger {
            PermissionUtil.openBatteryOptimizationSettings(this)
        }
        binding.menuMapZoomSet.clickWithTrigger{
            startContainerFragment("/map/MapDefaultZoomSetFragment")
        }
        //位置服务
        binding.llLocationAuth.clickWithTrigger {
            val intent = Intent(requireActivity().packageName)
                .setAction("android.settings.LOCATION_SOURCE_SETTINGS")
            // Opens the system location source settings; onResume refreshes the status label when
            // the user returns.
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        binding.tvLogout?.clickWithTrigger {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "退出确认",
                    "退出登录后，下次登录需要重新验证身份",
                    "取消", "确定退出", {
                        // The outcome of this check arrives asynchronously in the checkResult
                        // observer below.
                        viewModel.checkBeforeLogout()
                    }, { }, false,
                    R.layout.base_comfirm_dialog
                ).show()
        }

        // Handles every logout check. An active track blocks logout. With un-uploaded data, it
        // needs a network connection, forces an upload and shows the hint once. It then re-runs
        // the check every 8 seconds, and each new result comes back into this observer. Once no
        // data is left, polling stops, the hint is closed and backupDatabase runs.
        viewModel.checkResult.observe(this){
            val toggleControl = ServiceRegistry.getService(ToggleControl::class.java)
            if (toggleControl?.isChecked == true) {
                showLongToast("轨迹未结束，请结束轨迹")
                return@observe
            }
            if (it.hasUnUploadData) {
               if (!NetworkUtils.isConnected()) {
                   ToastUtils.showLong("有未上传的数据，请连接网络")
                   return@observe
               }
               SyncUploadManager.forceCheckUpload()
               if (uploadHintShowing) return@observe
               uploadHintShowing = true
               // The first callback only stops polling. The second also stops polling and goes
               // straight to backup and relaunch without waiting for the upload.
               uploadHintPopup = LoginOutDataUploadHintPop(requireContext(), {
                  syncTimer?.cancel()
                  uploadHintShowing = false
               },{
                  syncTimer?.cancel()
                  uploadHintShowing = false
                  backupDatabase()
               })
               XPopup.Builder(requireContext())
                   .dismissOnTouchOutside(false)
                   .isDestroyOnDismiss(true)
                   .dismissOnBackPressed(false)
                   .hasShadowBg(false)
                   .asCustom(uploadHintPopup)
                   .show()
               if (syncTimer==null) {
                   syncTimer = RxTimerUtil()
               }
               // Reached only when the hint was not already showing, because of the early return
               // above, so the interval is started once per hint.
               syncTimer?.startInterval(8000) {
                  viewModel.checkBeforeLogout()
               }
           }else{
                syncTimer?.cancel()
                if (uploadHintPopup != null && uploadHintShowing) {
                    uploadHintPopup?.dialog?.dismiss()
                }
                backupDatabase()
            }
        }


        binding.tvVersion.text=AppUtils.getAppVersionName()
        binding.llCheckVersion.clickWithTrigger {
            showLoading("检查新版本")

                // A success response with success false and a network error both end in an error
                // toast, with a fallback text when the message is null.
                viewModel.checkVersion(VersionUtil.getAppPackageName(),
                    AppConfig.buildType,
                    null).observeResult(this){
                onSuccess {
                    dismissLoading()
                    if (it.success){
                        showVersionUpdate(it)
                    }else{
                        showErrorToast(it.msg?:"检查新版本失败")
                    }
                }
                onError {
                    dismissLoading()
                    showErrorToast(it.msg?:"检查新版本失败")
                }
            }
        }

        // Shows brand and model on the first line, and the Android release with its API level on
        // the second.
        binding.tvSystem.text = StringBuffer().append("品牌:").append(Build.MANUFACTURER).append(" ")
            .append("型号:").append(Build.MODEL).append("\n").append("Android ")
            .append(Build.VERSION.RELEASE).append("(api:${Build.VERSION.SDK_INT})").toString()


        // Manual backup: unlike backupDatabase, it keeps the session and only shows the result as
        // a toast. It forces an upload check when the backup succeeds.
        binding.llDbBack.clickWithTrigger {
            showLoading("APP数据库备份...")
            lifecycleScope.launch {
                val openOrCreateDatabase = Utils.getApp()
                val backupDatabasesSucc = DbBackupUtil.backupDatabases(openOrCreateDatabase)
                ToastUtils.showLong(if (backupDatabasesSucc) "APP数据库备份成功" else "APP数据库备份失败")
                if(backupDatabasesSucc){
                    SyncUploadManager.forceCheckUpload()
                }
                dismissLoading()
            }
        }

        // The privacy row is shown only when the application's isDeferInit is set.
        binding.llPrivacy.isVisible= BaseApplication.requireInstance.isDeferInit
        binding.llPrivacy.clickWithTrigger {
            startContainerFragment("/mine/PrivacyCenterFragment")
        }

        binding.tvMapDem.text=if (hasOfflineMapFile()) "已下载" else "未下载"
        binding.llMapDem.clickWithTrigger {
            //文件不存在，进入下载
            if (!hasOfflineMapFile()){
                // The row stays disabled until downloadProgress reports null or 100 or more, which
                // prevents parallel downloads.
                it.isEnabled=false
                binding.tvMapDem.text="下载中"
                viewModel.downloadElevationData()
                return@clickWithTrigger
            }

            val popup = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
            // In XPopup's asConfirm the first button text and the second listener belong to the
            // cancel slot. Here that slot carries the confirming label and starts the re-download,
            // while the confirm slot does nothing.
            popup.asConfirm("提示","文件已经存在，确认重新下载吗？",
                "确定","取消",{
                },{
                    it.isEnabled = false
                    binding.tvMapDem.text = "下载中"
                    viewModel.downloadElevationData()
                },false,R.layout.base_comfirm_dialog).show()
        }
    }


    override fun observeViewModel() {
        viewModel.mapsUpdated.observe(this){
            binding.tvMapStatus?.text=if (it) "已更新" else "未更新"
        }
        viewModel.completionEvent.observe(this){
            AppUtils.relaunchApp()
        }

        // A null value resets the label and re-enables the row. Below 100 it shows two decimals,
        // so 42.5 displays as "42.50%". At 100 or more it shows the downloaded label and
        // re-enables the row.
        viewModel.downloadProgress.observe(this){
            if (it==null) {
                binding.tvMapDem.text="未下载"
                binding.llMapDem.isEnabled = true
            }else  if (it<100f){
                binding.tvMapDem.text="${StringUtils.format("%.2f",it)}%"
            }else if (it>=100){
                binding.tvMapDem.text="已下载"
                binding.llMapDem.isEnabled = true
            }
        }
    }

    /**
     * Runs on the main thread and forwards each InitResult to the sync popup; it has no effect
     * when no popup is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun syncEventProgress(item: InitResult) {
        downloadPopup?.setProgress(item)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the permission and battery labels each time the screen resumes, including
        // after returning from the system settings pages opened here.
        updatePermissionStatus()
        viewModel.loadOfflineMaps()
    }
}
