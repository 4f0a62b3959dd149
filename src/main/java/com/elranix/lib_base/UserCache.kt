/*
 * Caches the logged-in user's session in key-value storage: saveLoginResult or saveTokenResult
 * copy server responses into MmkvStore keys, and the getters read them back. The getters split
 * "|"-joined name strings into lists and parse JSON for role aliases and the tenant center.
 * Several keys are prefixed with the current tenant id (init flag, domain code, notify time,
 * tenant center), so setTenantId must run before those reads and writes, or they land under
 * another tenant's key. setInitSuccess and setVersionInitFlag record flags that shouldReinit
 * checks, along with a three-day age limit and a data migration, to decide whether the app must
 * initialise again. The login flag, rule checkbox and exit flag live in SPUtils preferences
 * instead.
 */
package com.elranix.lib_base

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.elranix.lib_base.remind.RemindConfig
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.dravivia.base.model.resp.org.LoginResp
import com.dravivia.base.model.resp.org.TokenResp
import com.dravivia.base.model.resp.org.UserResp
import db.migration.DataMigrator
import org.osmdroid.util.GeoPoint
import java.util.Calendar
import java.util.Date

object UserCache {
    // Callers reach this object as UserCache.instance.
    val instance get() = this
    // Callers read the tenant and user ids as properties too.
    val tenantId: String
        @JvmName("tenantIdValue") get() = getTenantId()
    val userId: String
        @JvmName("userIdValue") get() = getUserId()
    val token: String
        @JvmName("tokenValue") get() = getToken()
    val domainCode: String
        @JvmName("domainCodeValue") get() = getDomainCode()
    val tenantCenter: GeoPoint?
        @JvmName("tenantCenterValue") get() = getTenantCenter()


    fun setTokenExpTime(tokenExpTime: Long) {
        MmkvStore.put("TOKEN_EXP_TIME", tokenExpTime)
    }

    /**
     * Writes the issue time and the expiry together, whereas setTokenExpTime updates only the
     * expiry.
     */
    fun saveTokenTimes(tokenTime: Long, tokenExpTime: Long) {
        MmkvStore.put("TOKEN_TIME", tokenTime)
        MmkvStore.put("TOKEN_EXP_TIME", tokenExpTime)
    }

    fun setInitSuccess(isInitSuccess: Boolean) {
        // Keyed per tenant, so after a tenant switch this reports not initialised until that
        // tenant succeeds.
        MmkvStore.put(getTenantId() + "-init_success", isInitSuccess)
        // On success the flag becomes "<version>#0", for example "2.3.0#0", and version_init_flag
        // records the bare version. shouldReinit compares both with the running version.
        if (isInitSuccess) {
            MmkvStore.put("init_success_time", System.currentTimeMillis())
            MmkvStore.put("ver_init_flag", "${AppUtils.getAppVersionName()}#0")
            MmkvStore.put("version_init_flag", AppUtils.getAppVersionName() ?: "")
        }
    }

    fun setVersionInitFlag(version: String) {
        // A "#1" suffix marks this version for another initialisation. shouldReinit returns true
        // while the flag equals "<current version>#1", until setInitSuccess(true) rewrites it with
        // "#0".
        MmkvStore.put("ver_init_flag", "$version#1")
    }

    fun setRuleChecked(isChecked: Boolean) {
        SPUtils.getInstance().put("app_rule_checkbox", isChecked)
    }

    fun setUserExit(isUserExit: Boolean) {
        SPUtils.getInstance().put("user_exit", isUserExit)
    }

    fun isInitSuccess(): Boolean {
        return MmkvStore.getBoolean(getTenantId() + "-init_success")
    }

    fun getDeptNames(): List<String> {
        val deptNameStr = MmkvStore.getString("dept_name")
        val tenantNameStr = MmkvStore.getString("tenant_name")
        // Names are stored "|"-joined: "Sales|Ops" gives [Sales, Ops], and "Sales||Ops" drops the
        // blank middle part.
        val deptNames = deptNameStr.split("|")
        val options = mutableListOf<String>()
        if (deptNames.isNullOrEmpty()) {
            return options
        } else if (deptNames.size == 1) {
            return arrayListOf(deptNames.first())
        } else {
            for (deptName in deptNames) {
                if (!TextUtils.isEmpty(deptName)) {
                    options.add(deptName)
                }
            }
        }
        return options
    }

    fun getDomainCode(): String {
        return MmkvStore.getString(getTenantId() + "_DomainCode")
    }

    fun getInvisibleWorkbench(): String? {
        var invisibleWorkbench = MmkvStore.getString("invisibleWorkbench")
        // Maps the empty string, which the save methods store for a missing value, back to null.
        return if (invisibleWorkbench == "" || invisibleWorkbench.isNullOrEmpty()) {
            null
        } else {
            invisibleWorkbench
        }
    }

    fun getPostNames(): List<String> {
        val postListStr = MmkvStore.getString("post_list_name")
        // Unlike getDeptNames, this has no single-part case. Every part, including a lone one,
        // goes through the blank filter, so an empty stored string gives an empty list.
        val postNames = postListStr.split("|")
        val posts = mutableListOf<String>()
        if (postNames.isNullOrEmpty()) {
            return posts
        } else {
            for (postName in postNames) {
                if (!TextUtils.isEmpty(postName)) {
                    posts.add(postName)
                }
            }
        }
        return posts
    }

    fun getRequestNotifyTime(): Long {
        return MmkvStore.getLong(getTenantId() + "_request_notify_time")
    }

    fun getRoleNames(): List<String> {
        val roleListStr = MmkvStore.getString("role_list_name")
        // Uses the same "|" splitting and blank filtering as getPostNames, applied to the role
        // names saved at login.
        val roleNames = roleListStr.split("|")
        val roles = mutableListOf<String>()
        if (roleNames.isNullOrEmpty()) {
            return roles
        } else {
            for (deptName in roleNames) {
                if (!TextUtils.isEmpty(deptName)) {
                    roles.add(deptName)
                }
            }
        }
        return roles
    }

    fun getTenantCenter(): GeoPoint? {
        // The value is the JSON list written by setTenantCenter, with longitude first:
        // "[116.4,39.9]" becomes GeoPoint(latitude 39.9, longitude 116.4). Empty text, or fewer
        // than two numbers, gives null.
        val tenantCenterStr = MmkvStore.getString(getTenantId() + "_TenantCenter")
        val tenantCenter = if (TextUtils.isEmpty(tenantCenterStr)) {
            null
        } else {
            val tenantCenterList = JsonUtils.fromJsonList(tenantCenterStr, Double::class.java)
            if (!tenantCenterList.isNullOrEmpty() && tenantCenterList.size >= 2) {
                GeoPoint(tenantCenterList[1], tenantCenterList[0])
            } else {
                null
            }
        }
        return tenantCenter
    }

    fun getTenantId(): String {
        return MmkvStore.getString("tenant_id")
    }

    fun getTenantName(): String {
        return MmkvStore.getString("tenant_name")
    }

    fun getToken(): String {
        return MmkvStore.getString("token")
    }

    fun getUserId(): String {
        return MmkvStore.getString("user_id")
    }

    fun getUserMobile(): String {
        return MmkvStore.getString("user_mobile")
    }

    fun isAdmin(): Boolean {
        var isAdmin = false
        // role_list_alias holds the JSON array written at login. The user counts as admin if any
        // alias equals "admin" or "administrator" exactly, and a null parse result means not
        // admin.
        var aliases = JsonUtils.fromJsonList(MmkvStore.getString("role_list_alias"), String::class.java)
        if (aliases != null) {
            for (alias in aliases) {
                if (alias == "admin" || alias == "administrator") {
                    isAdmin = true
                    break
                }
            }
        }
        return isAdmin
    }

    fun isUserExit(): Boolean {
        return SPUtils.getInstance().getBoolean("user_exit", false)
    }

    fun shouldReinit(): Boolean {
        var shouldInit = false

        //是否初始化成功
        val initSuccess = MmkvStore.getBoolean(getTenantId() + "-init_success", false)
        // The checks run in order, and the first one that fires returns true. A tenant whose init
        // flag is not set always reinitialises.
        if (!initSuccess) {
            shouldInit  = true
            return shouldInit
        }

        //是否进行过正确的版本安装
        val curVerName = AppUtils.getAppVersionName() ?: ""
        val verLastInitSuccess = MmkvStore.getString("version_init_flag")
        // If the running version differs from the one recorded at the last successful init, for
        // example after an update, initialisation runs again.
        if (curVerName != verLastInitSuccess) {
            shouldInit  = true
            return shouldInit
        }


        //是否正确的初始化过
        val verInitFlag = MmkvStore.getString("ver_init_flag", "")
        // With current version "2.3.0", a flag of "2.3.0#1" forces initialisation, while "2.3.0#0"
        // or a flag for another version passes on to the next check.
        if (verInitFlag.endsWith("#1") && verInitFlag.removeSuffix("#1") == curVerName) {
            shouldInit  = true
            return shouldInit
        }

        //3天强制一次初始化
        val lastInitTime = MmkvStore.getLong("init_success_time")
        // A missing or non-positive success time counts as never initialised.
        if (lastInitTime <= 0) {
            shouldInit  = true
            return shouldInit
        } else {
            val calendar = Calendar.getInstance()
            calendar.time = Date(lastInitTime)
            // getTimeSpanByNow returns (then - now) in whole days, negative for the past, so the
            // sign flip gives the days elapsed. An init 4.5 days ago gives 4 and forces
            // initialisation, while 3.9 days gives 3 and does not.
            if (-TimeUtils.getTimeSpanByNow(calendar.time, 86400000) > 3) {
                shouldInit = true
                return shouldInit
            }
        }

        // Runs the data migration as a side effect of this check, and only after every earlier
        // check has passed. A failed migration forces initialisation.
        val migrateResult = DataMigrator().migrateAll()
        if (!migrateResult){
            shouldInit = true
            return shouldInit
        }

        return shouldInit
    }

    fun isRuleChecked(): Boolean {
        return SPUtils.getInstance().getBoolean("app_rule_checkbox")
    }

    fun setLoginSuccess(isSuccess: Boolean) {
        // AppConfig.isLoggedIn reads this flag back.
        SPUtils.getInstance().put("user_login_success", isSuccess)
    }

    fun isLoginSuccess(): Boolean {
        return SPUtils.getInstance().getBoolean("user_login_success", false)
    }

    fun setDomainCode(domain: String) {
        MmkvStore.put(getTenantId() + "_DomainCode", domain)
    }

    /**
     * The tenant id must already be set, because setTenantCenter and setDomainCode write under
     * tenant-prefixed keys. Null text fields are stored as empty strings.
     */
    fun saveLoginResult(loginBean: LoginResp, userBean: UserResp) {
        setTenantCenter(loginBean.center)
        UserCache.setLoginSuccess(true)
        UserCache.setDomainCode(loginBean.domainCode ?: "")
        MmkvStore.put("user_id", userBean.userid ?: "")
        MmkvStore.put("user_mobile", userBean.mobile ?: "")
        MmkvStore.put("tenant_name", loginBean.tenant_name ?: "")
        MmkvStore.put("dept_name", userBean.dept ?: "")
        MmkvStore.put("role_list_name", userBean.roleNames ?: "")
        MmkvStore.put("role_list_alias", JsonUtils.toJson(userBean.roleAlias))
        MmkvStore.put("post_list_name", userBean.post ?: "")
        MmkvStore.put("invisibleWorkbench", loginBean.invisibleWorkbench ?: "")
        MmkvStore.put("work_time_start", userBean.workTimeStart)
        MmkvStore.put("work_time_end", userBean.workTimeEnd)
        // Only a three-part end time updates the reminder. "17:30:00" sets the end of day to
        // 17:30, an empty hour or minute part falls back to 18 or 0, and any other shape leaves
        // RemindConfig unchanged.
        val end = userBean.workTimeEnd?.split(":") ?: listOf()
        if (end.size == 3) {
            val hour = end[0]
            val min = end[1]
            Log.e("UserCacheMgr", "===saveLoginResult==hour=$hour min=$min")
            RemindConfig.update {
                copy(
                    endOfDayHour = if (TextUtils.isEmpty(hour)) 18 else hour.toInt(),
                    endOfDayMinute = if (TextUtils.isEmpty(min)) 0 else min.toInt()
                )
            }
        }
    }

    /**
     * Refreshes the same user keys as saveLoginResult from a token response, but leaves the tenant
     * center and the reminder end of day as they were.
     */
    fun saveTokenResult(loginResult: TokenResp) {
        UserCache.setLoginSuccess(true)
        UserCache.setDomainCode(loginResult.domainCode ?: "")
        MmkvStore.put("user_id", loginResult.userid)
        MmkvStore.put("user_mobile", loginResult.mobile ?: "")
        MmkvStore.put("tenant_name", loginResult.tenant ?: "")
        MmkvStore.put("dept_name", loginResult.dept ?: "")
        MmkvStore.put("role_list_name", loginResult.roleNames ?: "")
        MmkvStore.put("role_list_alias", JsonUtils.toJson(loginResult.roleAlias))
        MmkvStore.put("post_list_name", loginResult.post ?: "")
        MmkvStore.put("invisibleWorkbench", loginResult.invisibleWorkbench ?: "")
        MmkvStore.put("work_time_start", loginResult.workTimeStart)
        MmkvStore.put("work_time_end", loginResult.workTimeEnd)
    }

    fun setRequestNotifyTime(notifyTime: Long) {
        // Stored per tenant, so each tenant keeps its own notify time.
        MmkvStore.put(getTenantId() + "_request_notify_time", notifyTime)
    }

    fun setTenantCenter(center: List<Double>) {
        // Stored as JSON under the current tenant's key. getTenantCenter expects longitude at
        // index 0 and latitude at index 1.
        MmkvStore.put(getTenantId() + "_TenantCenter", JsonUtils.toJson(center))
    }

    fun setTenantId(tenantId: String) {
        // Changing the tenant id redirects every tenant-prefixed key in this object. Values saved
        // for the previous tenant stay under the old prefix.
        MmkvStore.put("tenant_id", tenantId)
    }

    fun setToken(token: String) {
        MmkvStore.put("token", token)
    }
}
