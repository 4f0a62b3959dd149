/*
 * Saves one form through ItemDao, then hands the same form to the callback, so the callback runs
 * only after saveForms returns.
 */
package com.lanlemex.species.viewmodel

import com.dravivia.base.service.ServiceRegistry
import app.form.model.FormUiModel
import app.remote.ItemDao

class SaveFormAndCallback(
    private val track: FormUiModel,
    private val callBack: (FormUiModel) -> Unit
) {

    suspend fun invoke() {
        val itemDao = ServiceRegistry.requireService(
            ItemDao::class.java
        )
        itemDao.saveForms(
            listOf(
                track
            )
        )
        val callTrack = callBack
        callTrack.invoke(track)
    }
}
