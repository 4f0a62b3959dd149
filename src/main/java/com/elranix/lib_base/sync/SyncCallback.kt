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
     * Returns whether this callback takes messages of the given type. SyncUploadThread passes
     * message.type and runs startSync on every callback that returns true.
     */
    fun handlesType(type: Int): Boolean
    fun onFinished(localDataImpl: LocalDataImpl)
}
