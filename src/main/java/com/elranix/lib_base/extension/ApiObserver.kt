/*
 * Turns an RxJava stream into two callbacks that subclasses implement, onSuccess and onFailed.
 * Each value reaching onNext goes to onSuccess. A BaseBean value also raises a toast when its
 * errorCode is nonzero, and starts a re-login when its code is 401. Errors from the stream, and
 * exceptions thrown during onNext, end in onError, which turns them into a message and an optional
 * code, taking connection codes from NetworkErrorCodes.
 */
package com.elranix.lib_base.extension

import android.net.ParseException
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.data.bean.BaseBean
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.observers.DisposableObserver
import com.google.gson.reflect.TypeToken
import app.nav.RouteNavigator
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.sql.SQLException

abstract class ApiObserver<T> : DisposableObserver<T>() {

    val TAG = "ApiSubscriberHelper"

    /**
     * 主动回调操作，返回成功
     *
     * @param t
     */
    @Throws(InterruptedException::class, SQLException::class)
    abstract fun onSuccess(t: T)

    /**
     * 主动回调操作，返回错误
     *
     * @param msg   错误内容
     * @param errorCode 错误码
     */
    abstract fun onFailed(msg: String?, errorCode: Int? = null)

    override fun onComplete() {}
    override fun onError(e: Throwable) {
        // Order matters here: IllegalStateException, JsonParseException and ParseException must
        // stay above the RuntimeException branch, or that general branch would catch them first.
        when (e) {
            is retrofit2.HttpException -> {  //HTTP错误,可根据需求进行判断返回
                var msg = e.message()
                if (!TextUtils.isEmpty(msg)) {
                    // message() is the HTTP status text; only text shaped like a JSON object is
                    // parsed as a BaseBean, to take the server's own message and code.
                    if (msg.startsWith("{") && msg.endsWith("}")) {
                        val bean: BaseBean<*>? = Gson().fromJson(msg, object : TypeToken<BaseBean<*>>() {}.type)
                        if (bean != null && !TextUtils.isEmpty(bean.msg)) {
                            // A message that is the literal text "null" becomes an empty string; a
                            // bean without a code falls back to the HTTP status, e.g. 500.
                            msg = if (bean.msg == "null") "" else bean.msg.toString()
                            onFailed(msg, bean.code ?: e.code())
                            return
                        }
                    }
                }
                // Reached for blank text, text not wrapped in braces, or a bean with no message.
                onFailed(e.message(), e.code())
            }
            is ConnectException -> onFailed("连接失败，请检查网络后再试", NetworkErrorCodes.getConnectCode())
            is ConnectTimeoutException -> onFailed("连接失败，请检查网络后再试", NetworkErrorCodes.getConnectTimeoutCode())
            is UnknownHostException -> onFailed("连接服务失败，网络信号微弱或无网络", NetworkErrorCodes.getUnknownHostCode())
            is IllegalStateException -> onFailed(e.message)
            is JsonParseException -> onFailed("数据解析异常：${e.message}")
            is JSONException -> onFailed("数据解析异常，：${e.message}")
            is ParseException -> onFailed("数据解析异常，：${e.message}")
            is RuntimeException -> onFailed(e.message)
            is java.net.SocketTimeoutException -> onFailed("连接超时，请重试", NetworkErrorCodes.getSocketTimeoutCode())
            else -> onFailed(e.message)
        }
    }


    override fun onNext(t: T & Any) {
        try {
            if (t is BaseBean<*>) {
                if ((t as BaseBean<*>).errorCode != 0) {
                    ToastUtils.showLong(t.msg)
                }
            }

            // onSuccess still runs when errorCode is nonzero; the toast is only a notice.
            onSuccess(t)
            if (t is BaseBean<*>) {
                // Checked after onSuccess, so the subscriber gets the value before the login state
                // is cleared; the login page opens unless UserCache reports the user exited.
                if (t.code != null && t.code == 401) {
                    UserCache.instance.setLoginSuccess(false)
                    if (!UserCache.instance.isUserExit()) {
                        ToastUtils.showLong("认证信息失效，请重新登录")
                        val application = Utils.getApp()
                        RouteNavigator.startLoginPage(application)
                    }
                }
            }
        } catch (e: Exception) {
            // Routes exceptions from onSuccess into onFailed the same way as stream errors.
            onError(e)
        }
    }
}
