/*
 * Drives a screen that picks a species collection and a species, then saves a media record for
 * them. The two loaders query the repository on the IO dispatcher and put their results into the
 * observable fields of state, which the view reads. Saving makes sure the media URL is remote
 * first, fetching OSS info and transferring a local file when needed, and then sends the record as
 * JSON. Each branch ends by posting true or false to saveResult.
 */
package com.lanlemex.species.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.repository.DataRepository
import app.species.SpeciesUiModel
import callback.TransferCallback
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.bean.UploadCollectionMedia
import com.elranix.lib_base.data.bean.UploadCollectionMediaResult
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkImageShareViewModel(application: BaseApplication, model: DataRepository) :
    CommonViewModel(application, model) {

    /**
     * Holds the screen's observable fields: tags starts as an empty list and the other fields
     * start null.
     */
    inner class UiState {
        val collections = ObservableField<List<SpeciesCollection>?>()
        val selectedCollection = ObservableField<SpeciesCollection?>()
        val selectedSpecies = ObservableField<SpeciesUiModel?>()
        val tags = ObservableField<List<String>?>(arrayListOf())
        val speciesList = ObservableField<List<SpeciesUiModel>?>()
        val saveResult = SingleLiveEvent<Boolean>()
    }

    val state = UiState()

    fun loadCollections() {
        viewModelScope.launch(Dispatchers.IO) {
            val repo = model
            // Keeps only rows whose tenant matches the cached user's; if the repository returns
            // null, collections is set to null.
            val list = repo.listLocalEntities()?.filter { it.tenant_id == UserCache.getTenantId() }
            state.collections.set(list)
        }
    }

    fun loadSpecies(collectionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val repo = model
            val expeditionId = collectionId
            // The collection id is passed as the expedition filter. Only the first row for each
            // speciesId is kept, so ids A, A, B give two entries.
            val list = repo.listByFilter(null, expeditionId)?.distinctBy { it.speciesId }
            state.speciesList.set(list)
        }
    }

    fun uploadAndSave(upload: UploadCollectionMedia) {
        val path = upload.url
        // A URL starting with http is saved as it is; any other value is treated as a local path
        // that must be transferred first.
        if (path.startsWith("http")) {
            saveCollectionMedia(upload)
        } else {
            getOssInfo { oss: OssResp?, ex: String? ->
                if (oss == null) {
                    state.saveResult.postValue(false)
                } else {
                    downloadOssImage(oss, upload.url, object : TransferCallback {
                        override fun onSuccess(sourceUploadFile: String, url: String) {
                            // The URL from the transfer replaces the local path, so the saved
                            // record holds the remote address.
                            upload.url = url
                            saveCollectionMedia(upload)
                        }

                        override fun onError(e: Exception) {
                            state.saveResult.postValue(false)
                        }
                    })
                }
            }
        }
    }

    private fun saveCollectionMedia(media: UploadCollectionMedia) {
        // The whole media object is serialized, including a url that may have just been replaced.
        val json = JsonUtils.toJson(media)
        val flow = model.uploadCollectionMedia(UserCache.getToken(), UserCache.getToken(), json)
        flow.compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<UploadCollectionMediaResult>>() {
                override fun onFailed(message: String?, code: Int?) {
                    state.saveResult.postValue(false)
                }

                override fun onSuccess(t: BaseBean<UploadCollectionMediaResult>) {
                    // A response that arrives but fails ok() still counts as a failed save.
                    if (t.ok()) {
                        state.saveResult.postValue(true)
                    } else {
                        state.saveResult.postValue(false)
                    }
                }
            })
    }
}
