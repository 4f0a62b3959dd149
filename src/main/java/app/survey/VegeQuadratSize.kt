/*
 * Serializable value holding area and quadrat dimensions. areaChange is declared in the body, so
 * the generated equals, hashCode and copy skip it.
 */
package app.survey

import java.io.Serializable

data class VegeQuadratSize(
    var areaLength: Int,
    var areaWidth: Int,
    var quadratLength: Int,
    var quadratWidth: Int
) : Serializable {
    var areaChange = false

    override fun toString(): String {
        return "VegeQuadratLenWidth(areaLength=$areaLength, areaWidth=$areaWidth, quadratLength=$quadratLength, quadratWidth=$quadratWidth)"
    }

}
