package facility.item

import com.elranix.lib_base.data.db.ContactsEntity
import facility.ui.FacilityLogUiModel

/**
 * 设施日志模型
 */
data class FacilityLogItem(var user: ContactsEntity?, val facilityLog: FacilityLogUiModel) {
}
