/*
 * Holds one record's data as plain mutable fields: single dictionary selections, lists of
 * dictionary entries, contacts and community items. It also holds a location from which buildGps
 * derives coordinates; nothing is validated.
 */
package app.lanvarex

import app.community.CommunityUiModel
import app.species.SpeciesUiModel
import app.wildlife.DisasterRecord
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import java.util.ArrayList
import java.util.Date

class LanvaRex {
    var count: Int = 0
    var title: String? = null
    var description: String? = null
    /**
     * Stored separately from location; buildGps neither reads nor sets this field.
     */
    var gps: Gps? = null
    var date: Date? = null
    var diseaseInfo: SpeciesUiModel? = null
    var pest: SystemDict? = null
    var disease: SystemDict? = null
    var crop: SystemDict? = null
    var field: SystemDict? = null
    var code: String? = null
    var area: Float? = null
    var location: DisasterRecord? = null
    var task: Contact? = null
    /**
     * Lists declared val keep their instance, so only their contents change; photos, suggestions,
     * items and taskList are var and can be replaced whole.
     */
    val pests = ArrayList<SystemDict>()
    val diseases = ArrayList<SystemDict>()
    val cropPests = ArrayList<SystemDict>()
    val diseasePests = ArrayList<SystemDict>()
    var photos: ArrayList<SystemDict> = ArrayList()
    val samples = ArrayList<SystemDict>()
    val treatments = ArrayList<SystemDict>()
    val symptoms = ArrayList<SystemDict>()
    var suggestions: ArrayList<SystemDict> = ArrayList()
    var items: ArrayList<CommunityUiModel> = ArrayList<CommunityUiModel>()
    var taskList: ArrayList<Contact> = ArrayList<Contact>()
    val tags = ArrayList<String>();
    var note: String = "";

    fun buildGps(): Gps? {
        // A null location or null latitude returns null, while a null longitude becomes 0.0:
        // latitude 30 with no longitude gives latitude 30.0 and longitude 0.0.
        location?.latitude?.let {
            return Gps(location!!.altitude, location!!.latitude?.toDouble()?:0.0, location!!.longitude?.toDouble()?:0.0)
        }
        return null
    }
}
