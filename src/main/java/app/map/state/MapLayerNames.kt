/*
 * Holds the map layer keys that LoadedKeyRegistry.loadDefaults marks as loaded.
 */
package app.map.state

object MapLayerNames {
    val names: MutableList<String> = arrayListOf(
        "patrolMap",
        "patrolGrid",
        "raster",
        "community",
        "deploy",
        "facilitySign",
        "facilityBoundary",
        "voicePrint",
        "microStation",
        "mapPoint",
        "mapLine",
        "mapPolygon"
    )
}
