/*
 * A Keep-annotated response carrying a required log id and status, an optional image and an
 * optional list of per-species results, with constants for the animal and plant type values.
 */
package com.elranix.lib_base.data.bean

import androidx.annotation.Keep

@Keep
data class AiSpeciesRecognizeListResp(
    var logId: String,
    var image: String? = null,
    var status: Int,
    var record: List<AiSpeciesRecognizeResp>? = null
) {
    companion object {
        const val SPECIES_TYPE_ANIMAL = "animal"
        const val SPECIES_TYPE_PLANT = "plant"
    }
}
