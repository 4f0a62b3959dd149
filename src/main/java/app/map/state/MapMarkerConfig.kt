/*
 * Groups mutable marker state: a counter starting at 1, an optional ClusterMarker, and a set of
 * loaded uuids.
 */
package app.map.state

import com.elranix.lib_base.widget.map.ClusterMarker

data class MapMarkerConfig(
    var current: Int = 1,
    var markerClusterer: ClusterMarker? = null,
    val loadedUuids: MutableSet<String> = HashSet()
)
