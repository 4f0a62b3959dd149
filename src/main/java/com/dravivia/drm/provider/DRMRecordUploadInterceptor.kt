/*
 * Connects four record handlers to the shared upload flow. onDataPrepared asks each handler to
 * process its pending records from the local source. upload later sends a single message to
 * exactly one handler, chosen by its integer type code.
 */
package com.dravivia.drm.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.sync.DataUploadInterceptor
import com.elranix.lib_base.sync.SyncUploadManager.UploadMessage

@Route(path = "/drm/DRMDataUploadProvider")
class DRMRecordUploadInterceptor : DataUploadInterceptor {
    /**
     * Nothing is set up here, and the context passed in is not kept.
     */
    override fun init(context: Context?) {

    }

    /**
     * The four handlers run one after another in this order on the same local source, so an
     * exception from one stops the handlers after it.
     */
    override fun onDataPrepared(localReq: LocalDataImpl) {
        DiseaseRecordSync.syncPendingRecords(localReq)
        InvasiveSpeciesSubmitter.uploadPendingRecords(localReq)
        LanvaRexSyncProvider.syncRecords(localReq)
        NaturalDisasterSubmitter.uploadPendingRecords(localReq)
    }

    // Dispatches a sync message to the record handler that owns its type code
    override fun upload(httpDataImpl: HttpDataImpl, localDataImpl: LocalDataImpl, message: UploadMessage) {
        // A type outside 322 to 325 matches no branch, so the message is dropped without any
        // upload or error.
        when (message.type) {
            322 -> DiseaseRecordSync.uploadRecord(httpDataImpl, localDataImpl, message)
            323 -> InvasiveSpeciesSubmitter.submitRecord(httpDataImpl, localDataImpl, message)
            324 -> LanvaRexSyncProvider.uploadMediaAndSubmit(httpDataImpl, localDataImpl, message)
            325 -> NaturalDisasterSubmitter.submitRecord(httpDataImpl, localDataImpl, message)
        }
    }
}
