package com.dravivia.module_work.viewmodel

/**
 * Without a typeId, the first dev type for categCode is used. If none is found, the query runs
 * with an empty id.
 */
suspend fun InfraredCameraViewModel.devModelQuery(typeId: String?, categCode: String) {
    var id = typeId
    if (typeId.isNullOrEmpty()) {
        id = repository.findDevTypesByCode(categCode)?.firstOrNull()?.mid
    }
    val models = repository.findDevicesByType(id ?: "")
    liveEvents.devModelsData().postValue(models)
}
