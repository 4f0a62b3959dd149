/*
 * Holds app-wide settings as key-value pairs split across two stores: run environment, project id
 * and code, build type, tenant flag and the authorization credential go to MmkvStore, while base
 * URL, app version and version URL go to the default SPUtils preferences. Each getter reads the
 * same store and key that its setter writes, so moving a key to the other store means changing
 * both. Project checks read the stored id on every call rather than caching it, so a setProjectId
 * takes effect at once for the logo and for every isProject check. Login state comes from
 * UserCache.
 */
package com.elranix.lib_base

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.util.MmkvStore

object AppConfig {
    // Callers reach this object as AppConfig.instance.
    val instance get() = this
    // Callers read these settings as properties too.
    val baseUrl: String
        /**
         * A property named baseUrl would compile to a JVM getter getBaseUrl(), which clashes with
         * the function of that name below. Each of these getters is therefore renamed and only
         * delegates to its function.
         */
        @JvmName("baseUrlValue") get() = getBaseUrl()
    val buildType: String
        @JvmName("buildTypeValue") get() = getBuildType()
    val authorization: String
        @JvmName("authorizationValue") get() = getAuthorization()
    val logoResId: Int
        @JvmName("logoResIdValue") get() = getLogoResId()

    fun setRunEnv(env: String) {
        MmkvStore.put("app_run_env", env)
    }

    fun setProjectId(id: String) {
        MmkvStore.put("app_project_id", id)
    }

    fun setAppVersion(version: String) {
        SPUtils.getInstance().put("App-Version", version)
    }

    fun setTenantVersion(isTenantVersion: Boolean) {
        MmkvStore.put("is_tenant_version", isTenantVersion)
    }

    fun setVersionUrl(url: String) {
        SPUtils.getInstance().put("VersionUrl", url)
    }

    /**
     * The "Basic " prefix is added on every read, so setAuthorization must be given the credential
     * without it, or the value would carry the prefix twice.
     */
    fun getAuthorization(): String {
        return "Basic " + MmkvStore.getString("Authorization", "")
    }

    /**
     * Reads the default SPUtils preferences, not MmkvStore, to match setBaseUrl.
     */
    fun getBaseUrl(): String {
        return SPUtils.getInstance().getString("base_url")!!
    }

    fun getBuildType(): String {
        return MmkvStore.getString("buildconfig.build_type")
    }

    fun getRunEnv(): String {
        return MmkvStore.getString("app_run_env")
    }

    fun getProjectId(): String {
        return MmkvStore.getString("app_project_id")
    }

    fun getLogoResId(): Int {
        val projectId = MmkvStore.getString("app_project_id")
        // Each listed id is compared as an exact string, so "016666" needs its leading zero. Two
        // ids share ic_swds_logo, and any other id, including none set, falls back to
        // ic_logo_master.
        return when (projectId) {
            "101046" -> R.mipmap.ic_logo_bhsd
            "562362" -> R.mipmap.ic_logo_btyh
            "257627" -> R.mipmap.ic_logo_hnsf
            "208500" -> R.mipmap.ic_swds_logo
            "144350" -> R.mipmap.ic_logo_rugen
            "265715" -> R.mipmap.ic_logo_nonggang
            "122710" -> R.mipmap.ic_swds_logo
            "016666" -> R.mipmap.ic_jzs_logo
            else -> R.mipmap.ic_logo_master
        }
    }

    fun getAppVersion(): String {
        return SPUtils.getInstance().getString("App-Version")
    }

    fun getVersionUrl(): String {
        return SPUtils.getInstance().getString("VersionUrl")!!
    }

    /**
     * Compares against the value stored by setRunEnv. A value that is neither "alpha" nor
     * "release" makes both isAlpha and isReleaseEnv false.
     */
    fun isAlpha(): Boolean {
        return "alpha" == getRunEnv()
    }

    fun isProject101046(): Boolean {
        return MmkvStore.getString("app_project_id") == "101046"
    }

    fun isProject562362(): Boolean {
        return MmkvStore.getString("app_project_id") == "562362"
    }

    fun isProject200365(): Boolean {
        return MmkvStore.getString("app_project_id") == "200365"
    }

    fun isProject257627(): Boolean {
        return MmkvStore.getString("app_project_id") == "257627"
    }

    /**
     * Uses the same id test as isDefaultProject, but is also false when setProjectCode stored
     * "Comprehensive_Investigation". A project with that code is therefore default but not
     * generic.
     */
    fun isGenericProject(): Boolean {
        return MmkvStore.getString("app_project_id") == "000000"
                && MmkvStore.getString("app_project_code") != "Comprehensive_Investigation"
    }

    /**
     * Depends on the installed package name, not on any stored setting, so no setter here changes
     * it.
     */
    fun isErangeApp(): Boolean {
        return Utils.getApp().packageName == "com.dravivia.erange"
    }

    fun isDefaultProject(): Boolean {
        return MmkvStore.getString("app_project_id") == "000000"
    }

    fun isProject265715(): Boolean {
        return MmkvStore.getString("app_project_id") == "265715"
    }

    fun isReleaseEnv(): Boolean {
        return "release" == getRunEnv()
    }

    fun isProject144350(): Boolean {
        return MmkvStore.getString("app_project_id") == "144350"
    }

    fun isProject328839(): Boolean {
        return MmkvStore.getString("app_project_id") == "328839"
    }

    fun isTenantVersion(): Boolean {
        return MmkvStore.getBoolean("is_tenant_version")
    }

    fun setAuthorization(authorization: String) {
        MmkvStore.put("Authorization", authorization)
    }

    fun setBaseUrl(baseUrl: String) {
        SPUtils.getInstance().put("base_url", baseUrl)
    }

    fun setFhWsUrl(url: String) {
        SPUtils.getInstance().put("fh_ws_url", url)
    }

    fun setBuildType(buildType: String) {
        MmkvStore.put("buildconfig.build_type", buildType)
    }

    fun setProjectCode(code: String) {
        MmkvStore.put("app_project_code", code)
    }

    /**
     * Whether the vendor's app market offers in-app updates (VersionUtil.isUpdateEnabled asks both).
     * No vendor market SDK is in the build, so neither is supported.
     */
    fun isMergeESupport(): Boolean = false

    fun isUpdateSupport(): Boolean = false

    /** Logged in: the login-success flag that the login caches and a logout clears. */
    val isLoggedIn: Boolean get() = UserCache.isLoginSuccess()

    /** No subscription service is in the build, so no subscription is ever active. */
    val isSubscribed: Boolean get() = false
}
