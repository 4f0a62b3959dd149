package facility.item

import facility.ui.FacilityLogUiModel
import facility.ui.FacilityUiModel

/**
 * 设施模型
 *
 * @property facility 设施
 */
data class FacilityItem(var logs: MutableList<FacilityLogUiModel>?, var facility: FacilityUiModel) {
}
