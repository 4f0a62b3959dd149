/*
 * Mutable holder for one list entry of record data that mirrors LanvaRex's fields, with fewer
 * lists and recordItems instead of suggestions. Its location comes from the wildlife package and
 * is read by buildGps to derive coordinates.
 */
package app.lanvarex

import app.species.SpeciesUiModel
import app.wildlife.LanvaRex
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import java.util.ArrayList
import java.util.Date

class LanvaRexItem {
    var count: Int = 0
    var title: String? = null
    var description: String? = null
    var gps: Gps? = null
    var date: Date? = null
    var diseaseInfo: SpeciesUiModel? = null
    var pest: SystemDict? = null
    var disease: SystemDict? = null
    var area: Float? = null
    var crop: SystemDict? = null
    var field: SystemDict? = null
    /**
     * This type is app.wildlife.LanvaRex through the explicit import, not the same-named class in
     * this package.
     */
    var location: LanvaRex? = null
    var task: Contact? = null
    var note: String = "";
    val pests = ArrayList<SystemDict>()
    val diseases = ArrayList<SystemDict>()
    val diseasePests = ArrayList<SystemDict>()
    val photos: ArrayList<SystemDict> = ArrayList()
    val symptoms = ArrayList<SystemDict>()
    val treatments = ArrayList<SystemDict>()
    var recordItems: ArrayList<SystemDict> = ArrayList()
    var taskList: ArrayList<Contact> = ArrayList<Contact>()
    val tags = ArrayList<String>()

    /**
     * Same rule as LanvaRex.buildGps, read from RecordLocation: no location or latitude means
     * null.
     */
    fun buildGps(): Gps? {
        location?.latitude?.let {
            // Altitude is passed through unchanged and longitude falls back to 0.0 when null, so
            // latitude 12 with no longitude yields 12.0 and 0.0.
            return Gps(location!!.altitude, location!!.latitude?.toDouble()?:0.0, location!!.longitude?.toDouble()?:0.0)
        }
        return null
    }
}
