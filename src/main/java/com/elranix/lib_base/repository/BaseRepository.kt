package com.elranix.lib_base.repository

import android.util.Log
import java.util.concurrent.CancellationException
import com.elranix.lib_base.data.bean.BaseBean

/**
 * desc : 基礎倉庫類
 */
open class BaseRepository {
    // 日誌標籤
    private var tag = javaClass.simpleName
    
    /**
     * 執行協程 API 並捕獲异常
     * 统一處理所有倉庫中的 try-catch 結構
     * 
     * @param block 要执行的 suspend 函数
     * @return BaseBean<T> 封装的响应結果
     */
    suspend fun <T> tryCatchApi(block: suspend () -> BaseBean<T>): BaseBean<T> {
        // Any Exception from block other than a cancellation becomes an empty BaseBean carrying only
        // its message, which may be null. Callers must check the bean instead of catching.
        return try {
            block()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Exception) {
            Log.e(tag, "===tryCatchApi ===${throwable.message}")
            BaseBean<T>().apply { msg = throwable.message }
        }
    }
}
