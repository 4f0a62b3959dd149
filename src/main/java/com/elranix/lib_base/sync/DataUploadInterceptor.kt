package com.elranix.lib_base.sync

import com.alibaba.android.arouter.facade.template.IProvider
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl

/**
 * upload returns nothing. Its outcome reaches the caller only through the callback.
 */
interface DataUploadInterceptor: IProvider {
    /**
     * 返回拦截器名称，默认为实现类的类名
     */
    fun getTypeName(): String {
        // This uses the runtime class, so each implementation reports its own name unless it
        // overrides this.
        return javaClass.simpleName
    }

    /**
     * 执行数据上传逻辑
     * @param context 上下文
     * @param task 任务对象
     * @param callback 结果回调
     */
    fun upload(
        context: HttpDataImpl,
        task: LocalDataImpl,
        callback: SyncUploadManager.UploadMessage
    )

    /**
     * 数据已经准备好
     * @param task 任务对象
     */
    fun onDataPrepared(task: LocalDataImpl)
}
