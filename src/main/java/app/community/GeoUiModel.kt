/*
 * Serializable coordinate holder; name sits outside the constructor, so data-class equality
 * ignores it.
 */
package app.community

import java.io.Serializable

data class GeoUiModel(
    var lat: Double? = null,
    var lng: Double? = null,
    var alt: Double = .0
) : Serializable {
    var name: String? = ""
}
