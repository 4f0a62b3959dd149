/*
 * Routes queued DRM upload messages to the uploader for their type code, 322 to 325, and in
 * onFinished asks each uploader to enqueue its pending records. handlesType tells the sync
 * framework which codes this handler accepts.
 */
package com.dravivia.drm.provider

import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager

class DrmSyncHandler : SyncCallback {

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // A type outside 322 to 325 matches no branch, so nothing is called and the message is not
        // discarded here.
        when (message.type) {
            322 -> DiseaseRecordSync.uploadRecord(
                httpDataImpl,
                localDataImpl,
                message
            )

            323 -> InvasiveSpeciesSubmitter.submitRecord(
                httpDataImpl,
                localDataImpl,
                message
            )

            324 -> LanvaRexSyncProvider.uploadMediaAndSubmit(
                httpDataImpl,
                localDataImpl,
                message
            )

            325 -> NaturalDisasterSubmitter.submitRecord(
                httpDataImpl,
                localDataImpl,
                message
            )
        }
    }

    /**
     * Keep this list in step with the codes routed in startSync so every routed type is
     * handled here.
     */
    override fun handlesType(type: Int): Boolean {
        return when (type) {
            322 -> true
            323 -> true
            324 -> true
            325 -> true
            else -> false
        }
    }

    /**
     * Runs the four pending-record scans in a fixed order with the same LocalDataImpl;
     * DiseaseRecordSync's scan enqueues type 322 messages that come back through startSync.
     */
    override fun onFinished(localReq: LocalDataImpl) {
        DiseaseRecordSync.syncPendingRecords(localReq)
        InvasiveSpeciesSubmitter.uploadPendingRecords(localReq)
        LanvaRexSyncProvider.syncRecords(localReq)
        NaturalDisasterSubmitter.uploadPendingRecords(localReq)
    }
}
