/*
 * Wraps one AI species recognition result for display, optionally linked to a matched local
 * species, with selectable and checked state for the list; the name getters prefer the local
 * species and fall back to AI fields.
 */
package com.elranix.lib_base.data.bean

import app.species.SpeciesUiModel
import java.io.Serializable

data class AiSpeciesRecognizeUiModel(
    val aiResult: AiSpeciesRecognizeResp,
    val localSpecies: SpeciesUiModel? = null,
    val selectable: Boolean = false,
    val disableTip: String? = null,
    var checked: Boolean = false,
) : Serializable {
    /**
     * accuracy is a fraction, so 0.8734 becomes "87.3%"; the decimal separator follows the default
     * locale.
     */
    fun confidenceText(): String = String.format("%.1f%%", aiResult.accuracy * 100)

    /** 拉丁名；优先本地关联物种，否则 AI colName */
    fun displayLatin(): String =
        localSpecies?.nameLatin?.takeIf { it.isNotBlank() } ?: aiResult.colName.orEmpty()

    /** 显示名；优先本地关联物种，否则 AI colcnNameCn，最后 AI colName */
    fun displayName(): String = localSpecies?.displayName()?.takeIf { it.isNotBlank() }
        ?: aiResult.colcnNameCn?.takeIf { it.isNotBlank() }
        ?: aiResult.colName.orEmpty()
}
