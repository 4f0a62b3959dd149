/*
 * Base Application that runs app-wide setup in onCreate. MMKV, the ID generator, activity
 * tracking, the file cache and ARouter are set up in every process. Database, network listening,
 * screen adaptation, logging switches, the global RxJava error handler, Koin and the Chinese
 * locale are set up only when CommonUtils.isAppProcessRunning returns true. A second stage,
 * initSdks, sets up LitePal, osmdroid, the default DEM path and crash reporting; it runs at most
 * once behind a synchronized flag and ends by calling the onInitialized hook. If isDeferInit is
 * true when onCreate reaches its last step, that stage is skipped and must be started by a later
 * initSdks call. RxJava errors that reach the global handler show a toast and are saved as
 * UploadLog records on a background executor.
 */
package com.elranix.lib_base.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.os.Build
import android.util.Log
import android.view.Gravity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.data.ormlite_db.table.UploadLog
import com.elranix.lib_base.util.DebugLog
import com.elranix.lib_base.util.FileDownloader
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.ApmHelper
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.ActivityStackManager
import com.luck.AutoSizeBaseApp
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

import app.db.DbHelper
import app.config.StoragePaths
import app.dao.HttpRecordDao
import app.di.allModules
import app.executor.XExecutor
import app.filecache.FileCacheManager
import net.NetUtils
import app.prefs.MapSettings
import snowflake.SnowflakeIdGenerator

import io.reactivex.exceptions.CompositeException

import java.io.File
import java.util.Locale

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.litepal.LitePal
import org.osmdroid.config.Configuration

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 应用基类
 */
abstract class BaseApplication : AutoSizeBaseApp() {
    /**
     * Read and written only through setDebugMode and isDebugMode; the debug and logging switches
     * in onCreate read isDebug, not this field.
     */
    private var debugMode: Boolean = false
    private var fontScaleExcluded: Boolean = false
    private var location: Location? = null

    /**
     * 为 true 时 onCreate 中不调用 initSdks()
     */
    var isDeferInit = false

    fun setFontScaleExcluded(fontScaleExcluded: Boolean) {
        this.fontScaleExcluded = fontScaleExcluded
    }

    fun isFontScaleExcluded(): Boolean = fontScaleExcluded

    /**
     * Defaults to false; a subclass overrides it to turn on ARouter debugging, DebugTools, network
     * and AutoSize logging, LogUtils output and DebugLog.
     */
    open val isDebug: Boolean
        get() = false

    // 防止重复初始化的标志
    @Volatile
    private var initialized = false

    override fun onCreate() {
        super.onCreate()

        // 初始化MMKV
        MMKV.initialize(this)
        // instance is assigned right after MMKV and before every later step, so anything those
        // steps reach can already read BaseApplication.instance.
        instance = this

        // 初始化ID生成器
        SnowflakeIdGenerator.init(this)

        // 注册Activity生命周期回调
        ActivityStackManager.init(this)

        // 初始化文件缓存管理器
        FileCacheManager.init(this,true)

        // ARouter's log and debug switches are set before ARouter.init so that they apply to this
        // initialization.
        if (isDebug) {
            ARouter.openLog() // Print log
            ARouter.openDebug() // 开启调试模式
            DebugTools.getInstance().init(this)
        }
        ARouter.init(this)

        // initUtils runs before the ToastUtils setup below and before the other blankj utilities
        // used later in onCreate.
        initUtils(this)

        ToastUtils.getDefaultMaker().setGravity(
            Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0
        )

        // Everything in this block runs only when isAppProcessRunning(this) is true; when it is
        // false, the database, network, AutoSize, Koin and RxJava handler setup is skipped for
        // that process.
        if (CommonUtils.isAppProcessRunning(this)) {
            ApmHelper.start()

            // 初始化数据库
            DbHelper.init()

            NetUtils.getInstance().init(0).enableLog(isDebug).listen()

            AutoSize.checkAndInit(this)

            // Layouts are scaled by screen width and ignore the system font size, whatever
            // fontScaleExcluded holds; the listener only logs each adapted target's class name
            // before and after adaptation.
            AutoSizeConfig.getInstance()
                .setBaseOnWidth(true)
                .setExcludeFontScale(true) // 不使用系统字体大小设置
                .setLog(isDebug)
                .setOnAdaptListener(object : onAdaptListener {
                override fun onAdaptBefore(target: Any?, activity: Activity?) {
                    activity?.resources?.configuration?.orientation
                    Log.d("BaseApplication", "==========" + String.format(Locale.ENGLISH, "%s onAdaptBefore!", target?.javaClass?.name))
                }

                override fun onAdaptAfter(target: Any?, activity: Activity?) {
                    Log.d("BaseApplication", "==========" + String.format(Locale.ENGLISH, "%s onAdaptAfter!", target?.javaClass?.name))
                }
            })

            LogUtils.getConfig().setLogSwitch(isDebug).setConsoleSwitch(isDebug)

            DebugLog.enabled = isDebug

            // 全局RxJava异常处理
            val errorConsumer: (Throwable) -> Unit = { throwable: Throwable ->
                ToastUtils.showLong("系统错误")
                Log.e("BaseApplication", "Global RxJava Error: ${throwable.javaClass.simpleName}: ${throwable.message}", throwable)
                reportError(throwable, Thread.currentThread().name)
            }

            // With this handler installed, RxJava passes errors that reach its global handler here
            // instead of to the thread's uncaught exception handler, so they show a toast, are
            // logged and are saved through reportError.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errorConsumer)

            // Koin's startKoin fails if a Koin application is already running in the process, so
            // initKoin must not be called again after this point.
            initKoin()

            // 设置语言为中文
            LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE)
        }

        // 初始化SDK
        if (!isDeferInit) initSdks()
    }

    /**
     * 初始化Koin
     */
    fun initKoin() {
        // Koin's own logging is set to Level.NONE regardless of isDebug.
        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@BaseApplication)
            modules(allModules)
        }
    }

    fun initOsmdroid() {
        // The osmdroid folder under internal files storage is created if missing before osmdroid's
        // configuration is pointed at it.
        val osmdroidBasePath = File("${this.filesDir.absoluteFile}/osmdroid/")
        if (!osmdroidBasePath.exists()) osmdroidBasePath.mkdirs()
        Configuration.getInstance().osmdroidBasePath = osmdroidBasePath

        // osmdroid 使用包名作为用户代理
        Configuration.getInstance().userAgentValue = this.packageName
    }

    /**
     * 初始化崩溃上报，子类可重写
     */
    open fun initCrashReport() {
        // 初始化Bugly
        CrashReport.initCrashReport(this)
    }

    /**
     * 初始化SDK，只执行一次
     */
    @Synchronized
    fun initSdks() {
        // The check and the set both happen inside this synchronized method, so the body runs only
        // once even when onCreate and a deferred call race. The flag is set first, so if a later
        // step throws, a second call will not retry.
        if (initialized) return
        initialized = true

        FileDownloader.setHandler(XExecutor.mainHandler)

        // LitePal
        org.litepal.LitePal.initialize(this)

        // osmdroid
        initOsmdroid()

        // DEM 路径为空时使用默认路径
        if (StringUtils.isEmpty(MapSettings.getDemTifPath())) {
            // StringUtils.isEmpty treats both null and a zero-length string as empty; any other
            // stored path is kept.
            MapSettings.setDemTifPath(StoragePaths.getChinaDemPath())
        }

        // SDK相关类初始化
        initCrashReport()

        // onInitialized runs last, after crash reporting is set up, and only on the call that set
        // the initialized flag.
        onInitialized()
    }

    /**
     * 由子类实现,用于在需要的SDK初始化完成后调用
     */
    open fun onInitialized() {
        // 子类实现此方法
    }

    /**
     * 全局RxJava异常处理，保存RxJava错误信息
     * @param throwable 异常对象
     * @param threadName 线程名
     */
    private fun reportError(throwable: Throwable, threadName: String) {
        // The record is built and saved on XExecutor rather than the thread that raised the error.
        // Any exception while building or saving is caught and logged here, so it does not escape
        // this task.
        XExecutor.execute(1) {
            try {
                val tipsBuilder = StringBuffer()

                tipsBuilder.append("Timestamp: ${DateTimeUtils.getNowDateTime()}, ")

                // Application.getProcessName exists only from API 28, so on older devices the
                // Process field is left out.
                if (Build.VERSION.SDK_INT >= 28) {
                    tipsBuilder.append("Process: ${Application.getProcessName()}, ")
                }
                // 添加线程名
                tipsBuilder.append("Thread: $threadName, ")
                // 添加异常类型
                tipsBuilder.append("Exception: ${throwable.javaClass.name}, ")
                // 添加异常消息
                tipsBuilder.append("Message: ${throwable.message}, ")

                // 添加堆栈跟踪
                tipsBuilder.append("Stack Trace: ")
                // 完整的堆栈跟踪
                val stackTrace = Log.getStackTraceString(throwable)
                tipsBuilder.append("$stackTrace; ")

                // 检查是否有子异常（例如，CompositeException）
                if (throwable is CompositeException) {
                    tipsBuilder.append("CompositeException - Sub-exceptions:")
                    var index = 0
                    // Every sub-exception advances index, but only indexes 0 to 4 get a stack
                    // trace. For example, with 7 sub-exceptions, 0 to 4 are written and 5 and 6
                    // are skipped.
                    for (subThrowable in throwable.getExceptions()) {
                        // 最多打印前5个子异常
                        if (index < 5) {
                            tipsBuilder.append("$index Exception: ")
                            tipsBuilder.append(Log.getStackTraceString(subThrowable))
                        }
                        index++
                    }
                }

                // The text is a single comma-separated run of fields followed by full stack
                // traces.
                val rxJavaCrashMessage = tipsBuilder.toString()

                // The record carries the message text and its hash code; url "RxJava" marks the
                // source.
                UploadLog().apply {
                    sync = 1
                    uuid = CommonUtils.generateUuid()
                    url = "RxJava"
                    err_msg = rxJavaCrashMessage
                    // The hash covers the whole message, timestamp included, so the same error
                    // raised at two different times gives two different hashes.
                    msgHashCode = rxJavaCrashMessage.hashCode()
                }.also { uploadLog ->
                    HttpRecordDao().save(uploadLog)
                }
            } catch (e: Exception) {
                Log.e("BaseApplication", "=== saveRxJavaError Exception=== ${e.message}", e)
            }
        }
    }

    /**
     * 初始化工具类
     *
     * @param application 应用程序上下文
     */
    fun initUtils(application: Application) {
        Utils.init(application)
    }

    /**
     * 设置调试模式
     *
     * @param debugMode 是否为调试模式
     */
    fun setDebugMode(debugMode: Boolean) {
        this.debugMode = debugMode
    }

    fun isDebugMode(): Boolean = debugMode

    fun setLocation(location: Location?) {
        this.location = location
    }

    companion object {
        /**
         * Set in onCreate; as with any lateinit property, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApplication
            private set

        /**
         * 当前应用实例，未初始化时抛出异常
         */
        val requireInstance: BaseApplication
            get() = instance!!

        /**
         * This block runs once when BaseApplication is first initialized, before onCreate. It
         * clears the footer's no-more-data text and installs the SmartRefreshLayout defaults.
         */
        init {
            // 全局常量设置
            ClassicsFooter.REFRESH_FOOTER_NOTHING = ""

            // Every new refresh layout allows load-more even when content does not fill the view.
            // It also disables overscroll bounce, scrolls content after loading, keeps the footer
            // following content when there is no more data, and uses a 60 dp footer.
            SmartRefreshLayout.setDefaultRefreshInitializer { _: Context, layout: RefreshLayout ->
                layout.setEnableLoadMoreWhenContentNotFull(true)
                layout.setEnableOverScrollBounce(false)
                layout.setEnableScrollContentWhenLoaded(true)
                layout.setEnableFooterFollowWhenNoMoreData(true)
                layout.setFooterHeight(60f)
            }

            // The default header is a MaterialHeader with a black spinner; the layout's primary
            // colors are set to black and white.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
                layout.setPrimaryColorsId(*intArrayOf(R.color.black, R.color.white))
                MaterialHeader(context).setColorSchemeColors(androidx.core.content.ContextCompat.getColor(context, R.color.black))
            }
            // The default footer is a ClassicsFooter with a finish duration of 0.
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
                ClassicsFooter(context).setFinishDuration(0)
            }
        }
    }
}
