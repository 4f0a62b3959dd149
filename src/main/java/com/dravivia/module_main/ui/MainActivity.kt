/*
 * Hosts the app's three-page home screen (map, work, mine) and drives offline data sync, version
 * checks and app exit around it. A bottom tab bar and a ViewPager2 with swiping disabled are kept
 * in step through two view-model LiveData events: tab taps post tabSelectEvent, which moves the
 * pager, and page changes post pageChangeEvent, which selects the tab. At start, initView builds
 * the tabs and pages, chooses between a blocking full-sync popup and background cleanup plus sync,
 * and schedules a version check. LiveBusCenter events and an EventBus progress subscriber steer
 * page switching, incremental sync and popup progress while the activity lives.
 */
package com.dravivia.module_main.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ui.BaseDBVMActivity
import com.elranix.lib_base.base.ui.DataFormDownloadPopup
import com.elranix.lib_base.data.bean.AppVersionBean
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.core.observeResult
import com.elranix.lib_base.route.provider.IMbsProvider
import com.elranix.lib_base.sync.SyncQueueManager
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.data.source.impl.LoRaDeviceHolder
import com.elranix.lib_base.data.source.impl.MbsDirFileDownloader
import com.elranix.lib_base.server.OssInfraredUploader
import com.elranix.lib_base.util.ActivityStackManager
import com.elranix.lib_base.util.AppUpdateUtil
import com.elranix.lib_base.util.BitmapCacheManager
import com.elranix.lib_base.util.CompositeIconCache
import com.elranix.lib_base.util.DeviceChecker
import com.elranix.lib_base.util.SignalMonitor
import com.elranix.lib_base.util.VersionUtil as VersionChecker
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_main.R
import com.dravivia.module_main.databinding.MainActivityMainBinding
import com.dravivia.module_main.viewmodel.MainViewModel
import app.mapmark.ToggleControl
import app.executor.DirtyDataCleaner
import app.executor.XExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSize
import me.yokeyword.fragmentation.SupportFragment
import db.migration.DataMigrator
import offline.task.InitResult
import offline.task.TaskScheduler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup
import app.nav.RouteNavigator
import app.sync.SyncScheduler

@Route(path = "/main/MainActivity")
class MainActivity : BaseDBVMActivity<MainActivityMainBinding, MainViewModel>() {

    /**
     * Held in a field so the same callback instance can be registered on the pager; it reports
     * each selected page back to the tab bar.
     */
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Set only inside initViewPager's coroutine, so it stays null until the route lookups finish.
     */
    var workFragment: SupportFragment? = null
    /**
     * The sync popup currently on screen, or null; every popup callback clears it, so progress
     * updates only reach a live popup.
     */
    var dataFormPopup: DataFormDownloadPopup? = null


    /**
     * False means no base layout, so this screen supplies its whole layout through the binding.
     */
    override fun hasBaseLayout(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the sync scheduler once per activity creation, after the base class has set up
        // the screen.
        SyncScheduler.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared image caches and stops monitoring and scheduled tasks when the
        // activity is destroyed. The ToggleControl service is toggled only if the registry returns
        // one.
        BitmapCacheManager.getInstance(this).clearAll()
        CompositeIconCache.getInstance(this).clear()
        SignalMonitor.stopMonitoring()
        TaskScheduler.resetAll()
        ServiceRegistry.getService(ToggleControl::class.java)?.toggle()
    }

    override fun onRestart() {
        super.onRestart()
        // On a return from the background, onRestart runs before onStart, so the foreground event
        // is posted twice.
        LiveBusCenter.postAppRunForegroundEvent(true)
    }

    override fun onResume() {
        // Reapplies the global density conversion before the base class resumes.
        AutoSize.autoConvertDensityOfGlobal(this)
        super.onResume()
        scope.launch {
            // Each resume forces an upload check in a coroutine, so pending uploads are retried
            // whenever the screen comes back.
            SyncUploadManager.forceCheckUpload()
        }
    }

    override fun onStart() {
        super.onStart()
        LiveBusCenter.postAppRunForegroundEvent(true)
    }

    /**
     * Two-press exit with a 2000 ms window. lastBackPressTime starts at 0, so the first press
     * always shows the toast. A press at 10000 stores the time. A press at 11500 (1500 ms later)
     * exits. A press at 12500 (2500 ms later) instead stores the new time and shows the toast
     * again.
     */
    override fun onBackPressedSupport() {
        // 获取当前时间
        val currentTime = System.currentTimeMillis()
        // 如果上一次点击时间在2秒内，则退出APP
        if (currentTime - lastBackPressTime < 2000) {
            exitApp()
        } else {
            lastBackPressTime = currentTime
            // 显示提示信息
            showLongToast(getString(R.string.main_press_again) + getString(R.string.app_name))
        }
    }


    override fun initView() {
        // The immersion bar is set up before the tabs and pages so the content fits the system
        // windows.
        com.gyf.immersionbar.ImmersionBar.with(this).fitsSystemWindows(true).init()
        setupBottomNavigation()
        initViewPager()
        startInitialSync()
        // The sync-test view may be absent in some layouts; when present, a tap starts an
        // incremental sync whose key is the current time in milliseconds.
        binding.syncTest?.clickWithTrigger {
            TaskScheduler.startIncrementSync(System.currentTimeMillis().toString())
        }

        if (!VersionChecker.isUpdateDisabled()) {
            // The version check is posted 5000 ms later on that view, so it runs only if the view
            // exists and is skipped entirely when updates are disabled.
            binding.syncTest?.postDelayed({ fetchAppVersion() }, 5000)
        }

    }


    override fun initListener() {
        // The close-UI event carries the target page index in obj; a non-Int payload is ignored.
        LiveBusCenter.observeCloseUiEvent(this) { event ->
            (event.obj as? Int)?.let {
                binding.viewPager2?.setCurrentItem(it, false)
            }
        }

        LiveBusCenter.observeStartSyncEvent(this) {
            Log.e(tag, "=======syncBySyncTime========")
            // An incremental sync is refused while a full reinit is still required; the toast
            // sends the user to the settings page to download the full data first.
            if (UserCache.shouldReinit()) {
                ToastUtils.showLong("离线所需数据未下载完整，请到\"我的\"--\"设置\" 下载同步")
                Log.e(tag, "======离线所需数据未下载完整========")
            } else {
                TaskScheduler.startIncrementSync(System.currentTimeMillis().toString())
            }
        }

        LiveBusCenter.observeStartPatrolEvent(this) { event ->
            event.relObj?.let {
                // A patrol event switches to page 0, the map page, only when it carries a related
                // object.
                binding.viewPager2?.setCurrentItem(0, false)
            }
        }

        // Tab taps reach the pager only through this LiveData, and page changes reach the tab bar
        // through pageChangeEvent below.
        viewModel.tabSelectEvent
            .observe(this) { index ->
                binding.viewPager2?.setCurrentItem(index, false)
            }
        viewModel.pageChangeEvent
            .observe(this) { index ->
                binding.bottomBar?.selectTab(index)
            }

    }

    fun setupBottomNavigation() {
        // 使用 binding.bottomBar 直接初始化
        binding.apply {
            // 添加監聽器
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                // Posting rather than setting lets this be called off the main thread; the
                // observer applies it on the main thread.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 同步底部导航栏选中状态
                    viewModel.pageChangeEvent.postValue(position)

                }
            }
            // The !! holds because the callback is assigned just above.
            viewPager2?.registerOnPageChangeCallback(pageChangeCallback!!)

            // 添加監聽器
            binding.bottomBar.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
                override fun onTabSelected(position: Int) {
                    viewModel.tabSelectEvent.postValue(position)
                }

                // Unselect and reselect need no handling; only a newly selected tab moves the
                // pager.
                override fun onTabUnselected(position: Int) {

                }

                override fun onTabReselected(position: Int) {

                }
            })

            // 基本配置
            bottomBar
                .setMode(BottomNavigationBar.MODE_FIXED)  // 固定模式
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)  // 静态背景

            // Tab order here must match the page order built in initViewPager: map at 0, work at
            // 1, mine at 2.
            bottomBar
                // 第一个按钮
                .addItem(
                    BottomNavigationItem(R.drawable.ic_icon_map_pressed, getString(R.string.main_tab_map))
                        .setActiveColorResource(R.color.main_green)
                        .setInactiveIconResource(R.drawable.ic_icon_map_normal)
                )
                // 第二个按钮
                .addItem(
                    BottomNavigationItem(R.drawable.ic_icon_work_pressed, getString(R.string.main_tab_work))
                        .setActiveColorResource(R.color.main_green)
                        .setInactiveIconResource(R.drawable.ic_icon_work_normal)
                )
                // 第三个按钮
                .addItem(
                    BottomNavigationItem(R.drawable.ic_icon_mine_pressed, getString(R.string.main_tab_mine))
                        .setActiveColorResource(R.color.main_green)
                        .setInactiveIconResource(R.drawable.ic_icon_mine_normal)
                )
                .setFirstSelectedPosition(0)  // 默认选中第一个
                .initialise()
        }
    }

    /**
     * Builds the three pages asynchronously, so the pager has no adapter until all route lookups
     * finish.
     */
    fun initViewPager() {
        binding.apply {
            // Swiping is disabled, so the page changes only through tabs or events.
            viewPager2?.isUserInputEnabled = false

            scope.launch {
                // Each lookup runs on the IO dispatcher; the cast throws if the route does not
                // return a SupportFragment.
                val mapPage = withContext(Dispatchers.IO) {
                    RouteNavigator.navigateByPath("/map/MapFragment2") as SupportFragment
                }
                val workPage = withContext(Dispatchers.IO) {
                    RouteNavigator.navigateByPath("/main/WorkFragment") as SupportFragment
                }
                // The second page is kept in workFragment, and the list below reads it back with
                // !!, so this assignment must stay ahead of building that list.
                workFragment = workPage

                val minePage = withContext(Dispatchers.IO) {
                    RouteNavigator.navigateByPath("/mine/MineFragment") as SupportFragment
                }

                val list = arrayListOf(mapPage, workFragment!!, minePage)
                // A limit equal to the page count (3) keeps every page alive instead of recreating
                // pages on tab switches.
                viewPager2?.offscreenPageLimit = list.size
                viewPager2?.apply {
                    adapter = FragmentStateListAdapter(
                        supportFragmentManager,
                        lifecycle,
                        list
                    )
                    offscreenPageLimit = list.size
                }
            }
        }
    }


    /**
     * Looks up the provider by route path and calls init2 only when the lookup returns one.
     */
    fun initMbsProvider() {
        val mbsProvider = ARouter.getInstance()
            .build("/mbs/MbsProvider")
            .navigation() as IMbsProvider?
        mbsProvider?.init2(this@MainActivity)
    }


    /**
     * Any open popup is dismissed first, so at most one sync popup is shown at a time.
     */
    fun showSyncDialog(showCloseButton: Boolean = false, syncing: Boolean = false) {
        dataFormPopup?.dismiss()
        dataFormPopup = DataFormDownloadPopup(
            this,
            cancel = {
                TaskScheduler.resetAll()
                viewModel.uiChange.syncingEvent.postValue(false)
                SyncUploadManager.checkUploadIfDue()
                dataFormPopup = null
            },
            onDownload = {
            },
            syncDownloadFinish = {
                if (!DataMigrator.isMigrated()) {
                    // Migration runs only until it is marked done; markMigrated is called only on
                    // success, so a failed migration is tried again after the next finished
                    // download.
                    scope.launch {
                        val success =
                            withContext(Dispatchers.IO) { DataMigrator().migrateAll() }
                        if (success) {
                            DataMigrator.markMigrated()
                        }
                    }
                }
                SyncUploadManager.checkUploadIfDue()
                SyncQueueManager.startSyncIfOnline()
                XExecutor.mainHandler.postDelayed({
                    // The completion event goes out 3000 ms after the download finishes, on the
                    // main handler.
                    LiveBusCenter.postDataSyncCompletedEvent()
                }, 3000)
                dataFormPopup = null
            },
            onDismiss = {
                dataFormPopup = null
            },
            showCloseButton = showCloseButton,
            syncing = syncing
        )
        // The popup ignores outside taps and the back key, so it closes only through its own
        // callbacks.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(dataFormPopup!!).show()
    }


    /**
     * Runs from initView: with a network, it fetches the unread count and then either opens the
     * blocking full-sync popup or runs cleanup and a background sync. Without a network, it runs
     * cleanup only.
     */
    @SuppressLint("MissingPermission")
    fun startInitialSync() {
        if (NetworkUtils.isConnected()) {
            viewModel.fetchUnReadCount().observeResult(this) {
                onSuccess { }
            }
            // When a reinit is required, the popup opens in syncing mode with no close button,
            // since that is showCloseButton's default.
            if (UserCache.shouldReinit()) {
                showSyncDialog(syncing = true)
            } else {
                showNoNetworkPage()
                // Upload and queue sync are started on the executor instead of the main thread.
                XExecutor.execute { resetSyncState() }
            }
        } else {
            showNoNetworkPage()
        }
    }

    /**
     * Checks whether an upload is due, then starts the queued sync if the device is online.
     */
    fun resetSyncState() {
        SyncUploadManager.checkUploadIfDue()
        SyncQueueManager.startSyncIfOnline()
    }

    fun onSyncStateChanged(isSyncing: Boolean) {
    }

    /**
     * Delivered on the main thread, because it updates the popup's UI; results arriving with no
     * popup open are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun syncEventProgress(result: InitResult) {
        dataFormPopup?.setProgress(result)
    }


    fun checkVersionUpdate(appVersionBean: AppVersionBean?) {
        // Returns early when no update is required; a null bean reaches let and shows nothing.
        val updateRequired = AppUpdateUtil.isUpdateRequired(appVersionBean)
        if (!updateRequired) {
            return
        }
        appVersionBean?.let {
            // The finish callback closes this activity. The interceptor opens the manufacturer's
            // app market and returns the update-enabled flag as its result.
            AppUpdateUtil.showUpdateDialog(this, it, false,
                cancel = {
                    if (false) this.finish()
                },
                finish = {
                    this.finish()
                },
                updateInterceptor = {
                    VersionChecker.openMarketByManufacturer(this, it)
                    VersionChecker.isUpdateEnabled()
                }
            )
        }
    }

    fun fetchAppVersion() {
        if (NetworkUtils.isConnected()) {
            viewModel.checkAppVersion(
                appPackageName = VersionChecker.getAppPackageName(),
                baseApkState = AppConfig.getBuildType(),
                location = if (VersionChecker.isUpdateEnabled()) DeviceChecker.manufacturer else null
            ).observeResult(this) {
                onSuccess { result ->
                    if (result.success) {
                        // Acts only on a response whose success flag is set; otherwise the check
                        // is silent.
                        checkVersionUpdate(result.data)
                    }
                }
            }
        }
    }


    /**
     * Exit runs in order: it cancels downloads, clears the selected LoRa device, calls init2 on
     * the MBS provider and clears the infrared uploads. It then flags the user exit before the
     * activity stack is closed.
     */
    fun exitApp() {
        MbsDirFileDownloader.getInstance().cancel()
        LoRaDeviceHolder.currentDevice = null
        initMbsProvider()
        OssInfraredUploader.clearAll()
        UserCache.setUserExit(true)
        ActivityStackManager.getInstance().exitApp()
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * press.
     */
    var lastBackPressTime: Long = 0

    fun showNoNetworkPage() {
        // Hands a DirtyDataCleaner to the executor with 0 as the first argument; nothing is shown
        // on screen by this call.
        XExecutor.execute(0, DirtyDataCleaner())
    }

}
