package mapmark

import app.mapmark.MapHost
import app.mapmark.MarkerBinding
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent

/**
 * One kind of map mark as MapLayerDispatcher handles it.
 *
 * @param keys the MapMarkOpenOrCloseEvent keys this kind answers to
 * @param visibleFilter whether a key is opened when the map first shows its marks
 * @param onOpen runs for an open event of one of the keys
 * @param onClose runs for a close event of one of the keys
 * @param observers the LiveData sources and the renderers they feed
 */
class MarkTypeCatalog(
    val keys: Set<String>,
    val visibleFilter: (String) -> Boolean = { false },
    val onOpen: (MapHost, MapMarkOpenOrCloseEvent) -> Unit = { _, _ -> },
    val onClose: (MapHost, MapMarkOpenOrCloseEvent) -> Unit = { _, _ -> },
    val observers: List<MarkerBinding<*>> = emptyList(),
)
