/*
 * When the network is connected, looks up specimen records through queryByPathNull and queues each
 * one SyncQueueManager is not already tracking, so a repeated scan skips entries still in flight.
 */
package com.elranix.lib_base.sync

import app.dao.SpecimenDao
import com.blankj.utilcode.util.NetworkUtils

class PendingSyncRunnable : Runnable {
    override fun run() {
        if(!NetworkUtils.isConnected()){
            return
        }
        val specimenDao = SpecimenDao()
        val fileCaches = specimenDao.queryByPathNull()
        fileCaches?.let{
            for (cache in it) {
                if (SyncQueueManager.isNotCached(cache.uuid)) {
                    SyncQueueManager.enqueue(cache)
                }
            }
        }
    }
}
