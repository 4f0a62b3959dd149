package com.dravivia.drm.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.data.source.impl.SyncContext
import com.elranix.lib_base.data.source.impl.UploadTask
import com.elranix.lib_base.sync.DataUploadInterceptor
import com.elranix.lib_base.sync.SyncManager.SyncMessage

@Route(path = "/drm/DRMDataUploadProvider")
class DRMRecordUploadInterceptor : DataUploadInterceptor {
    override fun init(context: Context?) {

    }

    /**
     * Every handler prepares the same task; the call order A, B, D, C follows the type codes 322
     * to 325 used in upload.
     */
    override fun onDataPrepared(localReq: UploadTask) {
        RecordSyncA.prepare(localReq)
        RecordSyncB.prepare(localReq)
        RecordSyncD.prepare(localReq)
        RecordSyncC.prepare(localReq)
    }

    // Dispatches a sync message to the record handler that owns its type code
    override fun upload(httpDataImpl: SyncContext, localDataImpl: UploadTask, message: SyncMessage) {
        // Type codes other than 322 to 325 match no branch and upload nothing.
        when (message.type()) {
            322 -> RecordSyncA.upload(httpDataImpl, localDataImpl, message)
            323 -> RecordSyncB.upload(httpDataImpl, localDataImpl, message)
            324 -> RecordSyncD.upload(httpDataImpl, localDataImpl, message)
            325 -> RecordSyncC.upload(httpDataImpl, localDataImpl, message)
        }
    }
}
