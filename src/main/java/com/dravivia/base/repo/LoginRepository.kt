/*
 * Wraps the login and user endpoints of LoginApi and a local contact table behind one repository.
 * Each remote call builds a fresh LoginApi from RetrofitClient with the base URL that AppConfig
 * reports at that moment. Request DTOs are sent as JSON bodies. Contact rows come from a lazily
 * created ContactDao and are cleaned before they are returned or converted to UI models. Login
 * results are stored as Gson JSON in MmkvStore and read back filtered by the tenant held in
 * UserCache.
 */
package com.dravivia.base.repo

import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.LoginBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.dravivia.base.model.dto.org.LoginDto
import com.dravivia.base.model.resp.org.CaptchaResp
import com.dravivia.base.model.resp.org.LoginResp
import com.dravivia.base.model.resp.org.TokenResp
import com.dravivia.base.model.resp.org.UserResp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.contacts.ContactUiModel
import app.dao.ContactDao
import app.data.mapper.ContactConverter
import app.net.RetrofitClient
import app.network.LoginApi
import app.user.UserModifyDto

class LoginRepository {
    /**
     * A new LoginApi is created on each call, so a base URL change in AppConfig takes effect on
     * the next request.
     */
    fun createApi(): LoginApi = RetrofitClient.getInstance().create(baseUrl, LoginApi::class.java)

    private val baseUrl: String
        get() = AppConfig.getBaseUrl()



    /**
     * ContactDao is built on the first use of database and then reused for this repository
     * instance; Kotlin's default lazy makes that creation synchronized.
     */
    private val dbLazy: Lazy<ContactDao> = lazy {
        ContactDao()
    }

    private val database: ContactDao
        get() = dbLazy.value

    fun loadCachedItems(
        nameKey: List<String>? = null,
        typeValue: Int? = 1,
    ): List<Contact>? {
        // Rows with an empty realName take their name instead, and rows that are still empty are
        // dropped: realName "" with name "Ann" becomes "Ann" and stays, while a row with both
        // empty is removed. A null query result yields null.
        return database.queryContacts(nameKey, typeValue)
            ?.onEach { item ->
                if (TextUtils.isEmpty(item.realName)) {
                    item.realName = item.name
                }
            }?.filter {
                !TextUtils.isEmpty(it.realName)
            }
    }

    fun loadCachedItemsResult(
        nameKey: List<String>?,
        typeValue: Int?,
    ): List<ContactUiModel>? {
        // Applies the same cleanup as loadCachedItems, but has no default arguments and passes the
        // result through ContactConverter.
        return database.queryContacts(nameKey, typeValue)
            ?.onEach { item ->
                if (TextUtils.isEmpty(item.realName)) {
                    item.realName = item.name
                }
            }?.filter {
                !TextUtils.isEmpty(it.realName)
            }.run {
                // run is reached even when the query result is null, so a null list is handed to
                // toContactUiModelList.
                with(ContactConverter) { this@run.toContactUiModelList() }
            }
    }

    suspend fun fetchLogins(phone: String, smsCode: String): BaseBean<List<LoginResp>> =
        createApi().loginBySmsCode(phone, smsCode)

    /**
     * By default this exchanges the stored token from UserCache and the authorization from
     * AppConfig through shiftToken.
     */
    suspend fun login(
        sessionKey: String = this.sessionKey,
        clientId: String = AppConfig.getAuthorization(),
    ): BaseBean<List<LoginResp>> {
        return createApi().shiftToken(sessionKey, clientId)
    }

    suspend fun saveLogins(logins: List<LoginResp>) {
        logins.apply {
            val gson = Gson()
            // The list is written under the key that savedLogins reads back.
            val json = gson.toJson(this, LoginRespListType().type)
            MmkvStore.put("login_json_data", json)
        }

    }

    suspend fun submitLogin(dto: LoginDto): BaseBean<List<LoginResp>> {
        val json = JsonUtils.toJson(dto)
        val body = toJsonBody(json)
        return createApi().loginWithPwd(body)
    }

    /**
     * Shared by submitLogin and submitWithBody, so both send JSON with the same UTF-8 content
     * type.
     */
    private fun toJsonBody(json: String): RequestBody {
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    suspend fun submitWithBody(
        tenantId: String,
        authorization: String,
        dto: UserModifyDto,
    ): BaseBean<Void>? {
        val json = JsonUtils.toJson(dto)
        val body = toJsonBody(json)
        return createApi().updateUserInfo(tenantId, authorization, body)
    }

    /**
     * An empty account returns null before any database query. By default the current user id from
     * UserCache is looked up.
     */
    suspend fun findCachedItem(account: String = defaultAccount): ContactUiModel? {
        if (account.isNullOrEmpty()) {
            return null
        }
        return with(ContactConverter) { database.queryById(account).toContactUiModel() }
    }

    suspend fun findCurrentItem(): ContactUiModel? = findCachedItem(defaultAccount)

    val savedLogins: List<LoginBean>
        get() {
            val json = MmkvStore.getString("login_json_data")
            // When StringUtils.isEmpty accepts the stored string, an empty list is returned without parsing.
            if (StringUtils.isEmpty(json)) {
                return arrayListOf()
            }
            val gson = Gson()
            val type = LoginBeanListType().type
            // Only entries whose tenant_id equals the current tenant from UserCache are kept, so
            // logins saved for other tenants are not returned.
            return gson.fromJson<List<LoginBean>>(json, type).filter { account ->
                account.tenant_id == tenantId
            }
        }

    fun saveItem(item: Contact) { database.createOrUpdate2(item, true) }

    /**
     * These TypeToken subclasses carry the full generic list type at runtime, so Gson can
     * serialize and parse the element type that erasure would otherwise lose.
     */
    private class LoginRespListType : TypeToken<List<LoginResp>>() {}
    private class LoginBeanListType : TypeToken<List<LoginBean>>() {}

    suspend fun fetchCaptcha(message: String): BaseBean<CaptchaResp> =
        createApi().captcha(message)

    /**
     * Both arguments default to the current token from sessionKey.
     */
    suspend fun fetchToken(
        captcha: String = sessionKey,
        username: String = sessionKey,
    ): BaseBean<TokenResp> =
        createApi().refreshToken(captcha, username)

    suspend fun fetchUserInfo(username: String, detail: String): BaseBean<UserResp> =
        createApi().getUserInfo(username, detail)

    /**
     * Read from UserCache on every access, so it reflects the latest stored token. It also
     * supplies the defaults for login and fetchToken.
     */
    val sessionKey: String
        get() = UserCache.getToken()

    private val tenantId: String
        get() = UserCache.getTenantId()

    private val defaultAccount: String
        get() = UserCache.getUserId()

}
