/*
 * Gson-mapped lens state: the active lens_type and an optional list of selectable lens types.
 */
package com.dravivia.module_dji_airport.apibean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CameraLens(
        @SerializedName(value = "available_lens_types")
        var availableLensTypes: List<String>? = null,
        @SerializedName(value = "lens_type")
        var lensType: String
) : Serializable {
    /**
     * Known lens_type strings; lensType is a plain String, so other values still fit.
     */
    companion object {
        /**广角*/
        const val LENS_TYPE_WIDE = "wide"

        /**变焦*/
        const val LENS_TYPE_ZOOM = "zoom"

        /**红外*/
        const val LENS_TYPE_IR = "ir"

        /**普通*/
        const val LENS_TYPE_NORMAL = "normal"
    }
}
