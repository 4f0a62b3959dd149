package com.dravivia.erange

import android.text.TextUtils
import com.alibaba.android.arouter.core.LogisticsCenter
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.data.bean.AliEmasConfig
import com.elranix.lib_base.util.ApmHelper
import com.elranix.lib_base.util.PushInitializer
import androidx.work.Configuration
import app.registry.ServiceRegistry
import java.lang.reflect.Method

/**
 * 应用入口
 *
 * Registers the route tables before BaseApplication.onCreate runs ARouter.init, then sets the
 * settings the start reads that nothing else writes, and the sync handlers.
 */
class App : BaseApplication(), Configuration.Provider {

    override fun onCreate() {
        registerRouteTables()
        // APM 预启动，BaseApplication.onCreate 中 ApmHelper.start() 启动
        val emas = AliEmasConfig()
        ApmHelper.initPreStart(this, emas.appKey, emas.appSecret, emas.rsaSecret)
        super.onCreate()
        initConfig()
        // 注册同步任务处理器
        ServiceRegistry.registerAll()
    }

    /** 隐私同意后 SDK 初始化完成：推送（阿里云及各厂商通道） */
    override fun onInitialized() {
        PushInitializer.initAll(this, PushInitializer.PushConfig("", "", "", "", "", ""))
    }

    /** WorkManager (the sync scheduler's) is set up on first use, with the default configuration. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * ARouter finds its tables by scanning the dex files, or through the calls that its
     * auto-register plugin writes into LogisticsCenter.loadRouterMap. The plugin path is
     * LogisticsCenter.register(className); it is called here the same way, once per table.
     */
    private fun registerRouteTables() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (module in ROUTE_MODULES) {
            registerIfPresent(register, ROUTE_PACKAGE + "ARouter\$\$Root\$\$" + module)
        }
        for (module in PROVIDER_MODULES) {
            registerIfPresent(register, ROUTE_PACKAGE + "ARouter\$\$Providers\$\$" + module)
        }
    }

    /**
     * A table that isn't in the build is skipped here: register would report it through
     * ARouter's logger, which ARouter.init has not set up yet.
     */
    private fun registerIfPresent(register: Method, className: String) {
        try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            return
        }
        register.invoke(null, className)
    }

    /**
     * A stored value is kept. Unset, the base URL comes from the erange.base_url system property
     * (the start command and the tests give it), and the version URL and project follow it. The
     * build is the tenant one.
     */
    private fun initConfig() {
        if (TextUtils.isEmpty(AppConfig.getBaseUrl())) {
            System.getProperty(PROP_BASE_URL)?.let { AppConfig.setBaseUrl(it) }
        }
        if (TextUtils.isEmpty(AppConfig.getVersionUrl())) {
            AppConfig.setVersionUrl(System.getProperty(PROP_VERSION_URL) ?: AppConfig.getBaseUrl())
        }
        if (TextUtils.isEmpty(AppConfig.getProjectId())) {
            AppConfig.setProjectId(DEFAULT_PROJECT_ID)
        }
        // The tenant build: its login screen offers the password and captcha tabs.
        AppConfig.setTenantVersion(true)
    }

    companion object {
        const val PROP_BASE_URL = "erange.base_url"
        const val PROP_VERSION_URL = "erange.version_url"

        /** 通用版项目 */
        const val DEFAULT_PROJECT_ID = "000000"

        private const val ROUTE_PACKAGE = "com.alibaba.android.arouter.routes."

        /** ARouter's own tables first, then one Root table per module. */
        private val ROUTE_MODULES = arrayOf(
            "arouterapi",
            "lib_base",
            "module_chart",
            "module_common",
            "module_dji_airport",
            "module_doc",
            "module_drm",
            "module_facility",
            "module_info",
            "module_login",
            "module_main",
            "module_map",
            "module_mbs",
            "module_mine",
            "module_patrol",
            "module_project",
            "module_public_service",
            "module_species",
            "module_tour",
            "module_video_ctrl",
            "module_work",
            "module_work2"
        )

        private val PROVIDER_MODULES = arrayOf(
            "arouterapi",
            "module_common",
            "module_dji_airport",
            "module_doc",
            "module_drm",
            "module_facility",
            "module_login",
            "module_main",
            "module_map",
            "module_mbs",
            "module_mine",
            "module_patrol",
            "module_project",
            "module_public_service",
            "module_species",
            "module_tour",
            "module_video_ctrl",
            "module_work",
            "module_work2"
        )
    }
}
