package com.elranix.lib_base.sync

import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl

interface SyncCallback {
    fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    )

    /**
     * Returns whether another attempt is allowed after nRetry attempts. The implementation sets
     * the limit.
     */
    fun canRetry(nRetry: Int): Boolean
    fun onFinished(localDataImpl: LocalDataImpl)
}
