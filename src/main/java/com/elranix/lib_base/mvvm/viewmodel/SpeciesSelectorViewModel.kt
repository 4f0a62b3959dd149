/*
 * Loads species lists on IO coroutines and posts them into single-shot live events that the UI
 * observes. Hot species come from a cache looked up in ServiceRegistry and capped at 10 entries,
 * with an optional filter by collection. Paged species come from the repository. Child species are
 * fetched directly and returned to the caller. The hotSpecies getter returns the same event object
 * as hotSpeciesList, so observing either one sees the same posts.
 */
package com.elranix.lib_base.mvvm.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.mission.SpeciesSubject
import app.remote.HotSpeciesCache
import app.repository.DataRepository
import app.species.SpeciesUiModel
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.mvvm.BaseViewModel
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpeciesSelectorViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {
    val speciesUiList = SingleLiveEvent<List<SpeciesUiModel>>()
    val childSpecies = SingleLiveEvent<List<SpeciesSubject>>()
    val hotSpeciesList = SingleLiveEvent<List<SpeciesUiModel>>()
    val hotSpecies: SingleLiveEvent<List<SpeciesUiModel>>
        get() = hotSpeciesList//热门物种列

    fun getHotSpecies(collectionId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null or empty id posts the capped list unfiltered. Otherwise the filter runs after
            // the cap, so if 3 of the 10 cached entries match, only 3 are posted even when more
            // matching species exist.
            if (TextUtils.isEmpty(collectionId)) {
                hotSpeciesList.postValue(
                    ServiceRegistry.requireService(HotSpeciesCache::class.java)
                        .readHotSpeciesCache(10),
                )
            } else {
                hotSpeciesList.postValue(
                    ServiceRegistry.requireService(HotSpeciesCache::class.java)
                        .readHotSpeciesCache(10)
                        .filter { it.collectionId == collectionId },
                )
            }
        }
    }

    fun getSpecies(
        speciesSub: SpeciesTable?,
        collectionId: String?,
        current: Int,
        pageSize: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            // The second argument is always null here. postValue is used because this runs off the
            // main thread.
            speciesUiList.postValue(
                model.listSupplierRecords(speciesSub, null, collectionId, current, pageSize)
            )
        }

    }

    /**
     * Unlike the other loaders, this runs on the caller's thread and returns the result instead of
     * posting it.
     */
    fun getChildSpecies(parentId: String, level: Int, search: String?): List<SpeciesSubject>? {
        return model.listChildrenPage(parentId, level, search)
    }

}
