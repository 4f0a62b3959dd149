/*
 * Gives repository classes shared default behaviour: the base URL and token come from app-wide
 * singletons, tables are dropped through DbHelper, per-table sync times are kept through
 * ApiTableDao, and JSON POST calls go through OkHttp. postRequest and tryCatchApi both turn
 * failures into a BaseBean with msg set instead of throwing, so callers check code and msg on
 * every result. For sync times, getSyncTimeTable reads the stored row, updateSyncTime creates or
 * refreshes it, and saveSyncTime writes a row the caller already built.
 */
package com.elranix.lib_base.mvvm.repo

import android.util.Log
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import com.elranix.lib_base.data.ormlite_db.table.DataSyncTime
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.google.gson.Gson
import app.dao.ApiTableDao
import app.db.DbHelper
import app.net.RetrofitClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * 数据仓库接口，定义数据操作的基本方法
 */
interface IDataRepository {
    /**
     * 获取API的基础URL
     * @return 基础URL字符串
     */
    fun getBaseUrl(): String {
        return AppConfig.instance.getBaseUrl()
    }

    /**
     * 删除指定表
     * @param clazz 表实体类
     */
    fun dropTable(clazz: Class<out BaseEntity>) {
        DbHelper.getInstance().dropTable(clazz)
    }

    /**
     * 查找表同步时间
     * @param tableName 表名
     * @param api API名称
     * @return 同步时间实体或null
     */
    fun getSyncTimeTable(tableName: String, api: String? = null): DataSyncTime? {
        //查询api是否加同步过
        val list = ApiTableDao().queryByTableName(tableName, api)
        // Only the first row is returned when several match tableName and api; null when none
        // match or the DAO returns null.
        return list?.getOrNull(0)
    }

    /**
     * 获取认证令牌
     * @return 认证令牌字符串
     */
    fun getAuthToken(): String {
        return UserCache.instance.getToken()
    }

    /**
     * 发送POST请求
     * @param url 请求路径
     * @param body 请求体数据
     * @param type 响应数据类型
     * @return 响应结果对象
     */
    suspend fun <D, T> postRequest(url: String, body: D, type: Type): BaseBean<T> {
        // The token is read when the request is built, so a token changed after this point is not
        // used by this call.
        var builder = Request.Builder().addHeader("Blade-Auth",UserCache.instance.getToken())
        var response: BaseBean<T>
        // The request body is serialized with JsonUtil, but the reply is parsed below with a plain
        // Gson and the caller's type, which must describe the whole BaseBean<T>, for example a
        // TypeToken of BaseBean<List<X>>.
        val content=JsonUtil.toJson(body)
        val post = builder.post(content.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
        val build = post.url(AppConfig.instance.getBaseUrl() + url).build()
        // This default bean is returned unchanged when a successful response has no body.
        response= BaseBean()
        try {
            // execute() is synchronous, so the thread running this coroutine waits until the
            // response or an exception arrives.
            val call = RetrofitClient.getInstance().getOkHttpClient(null).newCall(build)
            val execute = call.execute()
            val responseBody = execute.body
            val jsonString = responseBody?.string()
            if (execute.isSuccessful) {
                if(jsonString!=null) {
                    // The parsed bean replaces the default one completely, so code and msg come
                    // only from the JSON.
                    response = Gson().fromJson(jsonString, type)
                }
            } else {
                // For a non-2xx reply such as 500, code holds the HTTP status and msg holds the
                // raw body text, or an empty string if there is none.
                response.code = execute.code
                response.msg= jsonString ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            response.msg= e.message
            response.code= -1
            Log.e("IDataRepository", "==postRequest $url==Exception=${e.message}")
        }
        return response

    }

    /**
     * 保存表同步时间
     * @param item 同步时间实体
     */
    fun saveSyncTime(item: DataSyncTime) {
        ApiTableDao().createOrUpdate(item, true)
    }

    /**
     * 更新表同步时间
     * @param tableName 表名
     * @param api API名称
     * @param syncTime 同步时间
     */
    fun updateSyncTime(tableName: String, api: String?, syncTime: String) {
        // An empty syncTime returns early, so a stored time is never overwritten with an empty
        // value.
        if (syncTime.isEmpty()) return
        val apiTable = ApiTableDao()
        //查询api是否加同步过
        val list = apiTable.queryByTableName(tableName, api)
        var needAdd: DataSyncTime? = null
        //第一次同步api
        if (list?.getOrNull(0) == null) {
            needAdd = DataSyncTime()
            needAdd.tableEntityName = tableName
            needAdd.api = api ?: ""
            //新增需要补充数据
            needAdd.uuid = CommonUtils.generateUuid()
            needAdd.create_time = DateUtil.getNowDateTime()
            needAdd.create_user = UserCache.instance.getUserId()
        } else {
            // An existing row keeps its uuid and create fields; only syncTime and the update
            // fields change.
            needAdd = list.get(0)
        }
        needAdd.syncTime = syncTime

        //更新数据
        needAdd.update_time = DateUtil.getNowDateTime()
        needAdd.update_user = UserCache.instance.getUserId()
        apiTable.createOrUpdate(needAdd, true)
    }

    fun createJsonBody(json: String): RequestBody {
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    suspend fun <T> tryCatchApi(
        function: suspend () -> BaseBean< T>
    ): BaseBean< T> {
        try {
            return function()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Exception) {
            Log.e("IDataRepository", "===tryCatchApi ===" + e.message)
            // Only msg is filled in; code keeps whatever default BaseBean gives it.
            val bean = BaseBean<T>()
            bean.msg=e.message
            return bean
        }
    }

}
