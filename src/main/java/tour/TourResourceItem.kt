/*
 * One adapter row: its type selects the provider, and it holds the DTO that the row displays.
 */
package tour

import com.elranix.lib_base.data.bean.DTO.TourResourceDTO
import com.elranix.lib_base.data.bean.DTO.TourResourcePointDTO

data class TourResourceItem(
    val type: Int,
    var tourResourceDTO: TourResourceDTO? = null,
    var tourResourcePointDTO: TourResourcePointDTO? = null
) {
    /**
     * These are the view type codes that getItemType returns.
     */
    companion object {
        const val DES = 0
        const val SCORE = 1
        const val POINT = 2
    }
}
