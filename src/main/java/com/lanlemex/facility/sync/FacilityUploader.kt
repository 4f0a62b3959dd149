/*
 * Uploads one locally changed facility record per sync message and updates the local copy from the
 * server's answer. startSync casts the message payload to FacilityInst and picks one of three
 * requests: remove when is_deleted is 1, update when a facility_id exists, otherwise save as new.
 * A successful answer clears the sync flag, while a failure or rejected response writes an upload
 * log, and discardMessage is called on every callback path. After a sync round, onFinished queues
 * the first page of facilities again under keys ending in 272, the only type handlesType accepts.
 */
package com.lanlemex.facility.sync

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FacilityAttrBean
import com.elranix.lib_base.data.bean.FacilityBean
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadManager.UploadMessage
import com.elranix.lib_base.sync.uploadexecutor.UploadExecutor
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.FacilityRepository
import com.google.gson.Gson
import app.config.CodeConfig
import app.dao.CategPageDao

/**
 * As an object this is one shared instance, so the lazy repositories below are built on first use
 * and reused by every message.
 */
object FacilityUploader : UploadExecutor, SyncCallback {
    private val facilityRepo by lazy {
        FacilityRepository()
    }
    private val remoteRepo by lazy {
        BaseRepository()
    }

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: UploadMessage
    ) {
        val any = message.data
        // The cast assumes the message carries a FacilityInst; any other payload throws
        // ClassCastException here before any request is made.
        val facilityInst = any as FacilityInst

        // attr is replaced by a fresh FacilityAttrBean, so the JSON sent or logged from
        // facilityBean carries a default attr object whatever the entity held.
        val facilityBean = FacilityBean.entityToFacilityBean(facilityInst).apply {
            attr = FacilityAttrBean()
        }

        //删除操作
        if (facilityInst.is_deleted == 1) {
            // A record that never received a server id is only removed locally; no remove request is
            // sent.
            if (facilityInst.facility_id.isNullOrEmpty()) {
                // A local-only delete, followed by discardMessage, so the message is finished
                // without any network call.
                CategPageDao().delete2(facilityInst)
                discardMessage(message)
            } else {
                // The elvis fallback is never taken because the enclosing branch has already ruled
                // out a null or empty id.
                facilityRepo.deleteFacilities(facilityInst.facility_id ?: "")
                    .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                    .subscribe(object : ApiObserver<BaseBean<Void>>() {
                        // On a transport or API failure the message is discarded, not retried, and
                        // the error text is logged with the remove path and the bean JSON.
                        override fun onFailed(msg: String?, code: Int?) {
                            discardMessage(message)
                            Log.e(getLogTag(), "====uploadFacility====onFailed==$msg")
                            remoteRepo.insertUploadLog(
                                localDataImpl,
                                "fmate/v4/facility/remove",
                                msg ?: "",
                                Gson().toJson(facilityBean)
                            )
                        }

                        override fun onSuccess(t: BaseBean<Void>) {
                            Log.e(getLogTag(), "====uploadFacility====onResult==$t")
                            if (t.ok()) {
                                // After a successful remove only the sync flag is cleared;
                                // is_deleted stays 1, and updateFacilities persists the record
                                // with its second argument set to true.
                                facilityInst.sync = 0
                                facilityRepo.updateFacilities(listOf(facilityInst), true)
                            } else {
                                // A rejection whose code is missing or differs from
                                // CodeConfig.code is logged; a matching code counts as settled,
                                // and the else branch only clears the flag and saves.
                                if (t.code == null || t.code != CodeConfig.code) {
                                    remoteRepo.insertUploadLog(
                                        localDataImpl,
                                        "fmate/v4/facility/remove",
                                        t.toString(),
                                        Gson().toJson(facilityInst)
                                    )
                                    t.msg?.let { msg ->
                                        if (msg.contains("设施存在维护日志")) {
                                            // the facility has maintenance logs: keep it locally
                                            facilityInst.sync = 0
                                            // Clearing both flags means the record is no longer
                                            // pending and no longer marked for deletion.
                                            facilityInst.is_deleted = 0
                                            facilityRepo.saveFacility(facilityInst)
                                        }
                                    }

                                } else {
                                    facilityInst.sync = 0
                                    facilityRepo.saveFacility(facilityInst)
                                }
                            }
                            // Runs after every success outcome, whether accepted, logged or
                            // restored.
                            discardMessage(message)
                        }

                    })


            }
            return
        } else if (!StringUtils.isEmpty(facilityInst.facility_id)) {
            val json = JsonUtils.toJson(facilityBean)
            facilityRepo.syncFacilities(json)
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<Void>>() {

                    override fun onFailed(msg: String?, code: Int?) {
                        discardMessage(message)
                        Log.e(getLogTag(), "====uploadFacility====onFailed==$msg")
                        remoteRepo.insertUploadLog(
                            localDataImpl,
                            "fmate/v4/facility/update",
                            msg ?: "",
                            Gson().toJson(facilityInst)
                        )
                    }

                    override fun onSuccess(t: BaseBean<Void>) {
                        Log.e(getLogTag(), "====uploadFacility====onResult==$t")
                        if (t.ok()) {
                            facilityInst.sync = 0
                            facilityRepo.updateFacilities(listOf(facilityInst), true)

                        } else {
                            // Same code rule as the remove branch, but with no message-text check:
                            // a logged rejection leaves sync set on the local record.
                            if (t.code == null || t.code != CodeConfig.code) {
                                remoteRepo.insertUploadLog(
                                    localDataImpl,
                                    "fmate/v4/facility/update",
                                    t.toString(),
                                    Gson().toJson(facilityBean)
                                )
                            } else {
                                facilityInst.sync = 0
                                facilityRepo.saveFacility(facilityInst)
                            }
                        }
                        discardMessage(message)
                    }

                })
        } else {
            // With no server id yet, the bean is posted as a new facility, and the response data
            // is read as its id.
            val json = JsonUtils.toJson(facilityBean)
            facilityRepo.uploadFormData(json)
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<String>>() {
                    override fun onFailed(msg: String?, code: Int?) {
                        discardMessage(message)
                        Log.e(getLogTag(), "====uploadFacility====onFailed==$msg")
                        remoteRepo.insertUploadLog(
                            localDataImpl,
                            "fmate/v4/facility/save",
                            msg ?: "",
                            Gson().toJson(facilityBean)
                        )
                    }

                    override fun onSuccess(t: BaseBean<String>) {
                        Log.e(getLogTag(), "====uploadFacility====onResult==$t")
                        if (t.ok()) {
                            // The server-assigned id is stored only when none is set; for example,
                            // a record with a null facility_id gets t.data, so its next change
                            // takes the update branch instead of save.
                            if (facilityInst.facility_id.isNullOrEmpty()) {
                                facilityInst.facility_id = t.data
                            }
                            facilityInst.sync = 0
                            facilityRepo.updateFacilities(listOf(facilityInst), true)
                        } else {
                            // Unlike remove and update, a rejected save has no CodeConfig.code
                            // case, so the sync flag stays set.
                            remoteRepo.insertUploadLog(
                                localDataImpl,
                                "fmate/v4/facility/save",
                                t.toString(),
                                Gson().toJson(facilityBean)
                            )
                        }
                        discardMessage(message)
                    }

                })
        }
    }

    /**
     * Only code 272 is handled here.
     */
    override fun getLogTag(): String = "FacilityUploader"

    /**
     * Matches the 272 type code used in the keys that onFinished enqueues.
     */
    override fun handlesType(code: Int): Boolean {
        return code == 272
    }

    override fun onFinished(localReq: LocalDataImpl) {
        try {
            // Only page 1 is queued again; facilities on later pages are not visited here.
            val facilities = facilityRepo.getFacilityPage(1)

            if (facilities != null) {
                facilities.forEach {
                    // The key joins uuid and type, so a uuid of abc gives abc:272, and canUpload
                    // is checked before each enqueue.
                    val key =
                        "${it.uuid}:272"
                    if (SyncUploadManager.canUpload(key)) {
                        SyncUploadManager.enqueue(key, 272, it)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors from the page query or from queueing are printed and swallowed, so they do
            // not escape onFinished.
            e.printStackTrace()
        }

    }

}
