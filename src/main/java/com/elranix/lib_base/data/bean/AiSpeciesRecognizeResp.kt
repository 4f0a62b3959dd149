/*
 * A Keep-annotated, Serializable record of one recognition match, with nullable names, type and
 * cover image, an accuracy that defaults to 0.0, and four ids that must always be supplied.
 */
package com.elranix.lib_base.data.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AiSpeciesRecognizeResp(
    var id: String? = null,
    var colName: String? = null,
    var colcnNameCn: String? = null,
    var accuracy: Double = 0.0,
    var colId: String,
    var collectionId: String,
    var tenantId: String,
    var logId: String,
    var type: String? = null,
    var coverImg: String? = null
) : Serializable
