/*
 * Holds a species id, name and level; alias sits outside data-class equality and copy.
 */
package app.mission

/**
 * 物种实体类
 */
data class SpeciesSubject(
    var id: String = "",
    var name: String = "",
    val level: Int = 0
) {
    var alias: String? = null
}
