/*
 * Posts the devices of typeId, or, when it is null or empty, of the first type matching categCode.
 */
package com.dravivia.module_work.viewmodel

suspend fun InfraredCameraViewModel.devModelQuery(typeId: String?, categCode: String) {
    var id = typeId
    if (typeId.isNullOrEmpty()) {
        id = model.findDevTypesByCode(categCode).firstOrNull()?.mid
    }
    val models = model.findDevicesByType(id ?: "")
    liveEvents.devModelEvent.postValue(models)
}
