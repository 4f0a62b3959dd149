package facility

import facility.ui.VcpPositionUiModel

/**
 * A voice-print monitor position on the map: the same model as [VcpPositionUiModel] (name,
 * coordinates, uuid), under the name the map view uses.
 */
typealias VoicePrintUiModel = VcpPositionUiModel
