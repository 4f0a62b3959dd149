/*
 * Suspending lookup of species UI models for the given ids, limited to the bird collection and run
 * through the fragment's view-model repository.
 */
package com.dravivia.work2.ui.bird

import app.collection.CollectionRepository
import app.species.SpeciesUiModel
import kotlinx.coroutines.CoroutineScope

internal class FetchSpeciesCoroutine (
    private val fragment: BirdsSurveyRecordAddFragment,
    private val speciesIds: ArrayList<String>
) {
    suspend fun invoke(pre: CoroutineScope): List<SpeciesUiModel> {
        val dataRepository = fragment.getViewModel().model

        // The collection id is passed with the ids so that listByFilter narrows its results to
        // this collection.
        val collection = CollectionRepository.getBirdCollection()

        return dataRepository.listByFilter(speciesIds, collection.id)
    }
}
