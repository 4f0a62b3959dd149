/*
 * Serializable record pairing an optional address name with a list of doubles.
 */
package app.community

import java.io.Serializable

data class PositionUiModel (
    var addrName: String? = null,
    var pos: List<Double>? = null
) : Serializable
