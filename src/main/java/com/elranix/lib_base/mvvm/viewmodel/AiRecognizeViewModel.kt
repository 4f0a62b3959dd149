/*
 * Turns species recognition results for an image into display models by matching each result
 * against cached hot-species records. A result with a cached record in the requested collection
 * becomes selectable. A cached record from another collection gives a disabled entry with an
 * explanatory tip. No cached record also gives a disabled entry. Results are returned best
 * accuracy first.
 */
package com.elranix.lib_base.mvvm.viewmodel

import android.util.Log
import app.remote.HotSpeciesCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.data.bean.AiSpeciesRecognizeResp
import com.elranix.lib_base.data.bean.AiSpeciesRecognizeUiModel
import com.elranix.lib_base.data.source.AiRecognizeRepo
import com.elranix.lib_base.mvvm.core.LoadResult
import com.elranix.lib_base.mvvm.core.request
import com.elranix.lib_base.util.JsonUtils
import com.dravivia.base.service.ServiceRegistry

class AiRecognizeViewModel(application: BaseApplication) : AbsViewModel(application) {

    private val sourceLazy by lazy { AiRecognizeRepo() }

    private fun buildUiModels(
        list: List<AiSpeciesRecognizeResp>,
        collectionId: String?,
    ): List<AiSpeciesRecognizeUiModel> {
        if (list.isEmpty()) return emptyList()
        // Null or blank colIds are dropped and repeats merged, so the cache is queried once per
        // distinct id; if none remain, no query is made.
        val colIds = list.mapNotNull { item ->
            item.colId?.takeIf { it.isNotBlank() }
        }.distinct()
        val hotTreeMap = if (colIds.isEmpty()) emptyMap() else {
            val speciesList =
                ServiceRegistry.requireService(HotSpeciesCache::class.java).queryHotSpeciesCache(colIds, null)
                    ?: emptyList()
            // Records are keyed by speciesId, and each result's colId is then looked up against
            // these keys.
            speciesList.groupBy { it.speciesId }
        }

        return list.map { resp ->
            val cid = resp.colId.orEmpty()
            val candidates = hotTreeMap[cid].orEmpty()
            // A blank collectionId is treated like null, so no target is found and no entry can be
            // selectable.
            val target = collectionId
                ?.takeIf { it.isNotBlank() }
                ?.let { cid2 -> candidates.firstOrNull { it.collectionId == cid2 } }

            when {
                target != null -> {
                    AiSpeciesRecognizeUiModel(resp, target, selectable = true)
                }

                candidates.isNotEmpty() -> {
                    AiSpeciesRecognizeUiModel(
                        resp,
                        candidates.first(),
                        selectable = false,
                        disableTip = "该物种不在当前图鉴的物种列表，不可选择"
                    )
                }

                else -> {
                    AiSpeciesRecognizeUiModel(
                        resp,
                        null,
                        selectable = false,
                        disableTip = "本地物种库未收录该物种，不可选择"
                    )
                }
            }
        }.sortedByDescending { it.aiResult.accuracy }
    }

    /**
     * 识别物种
     */
    fun recognize(
        imagePath: String,
        collectionId: String?,
        extra: String?,
    ): livedata.ResultLiveData<LoadResult<List<AiSpeciesRecognizeUiModel>>> {
        return request {
            onRequest {
                val list = sourceLazy.recognize(imagePath, extra)
                Log.e(tag, "==recognize==${JsonUtils.toJson(list)}")
                // An empty recognition result returns at once without touching the species cache.
                buildUiModels(list, collectionId)
            }
        }
    }
}
