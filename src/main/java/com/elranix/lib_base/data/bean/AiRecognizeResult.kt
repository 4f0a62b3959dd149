/*
 * Wraps an optional species, and isSuccess is true exactly when a species is present.
 */
package com.elranix.lib_base.data.bean

import app.species.SpeciesUiModel
import java.io.Serializable

data class AiRecognizeResult(val species: SpeciesUiModel? = null) : Serializable {
    fun isSuccess() = species != null
}
