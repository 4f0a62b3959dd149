/*
 * Carries one record's form data as a Serializable object, so serializing it needs every non-null
 * object it holds to be Serializable too. Its option lists are vals that start empty and are
 * filled in place, never replaced.
 */
package app.lanvarex

import app.species.SpeciesUiModel
import app.wildlife.DistributionRecord
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import java.io.Serializable
import java.util.Date

/**
 * 入侵物种记录的展示与填写数据：记录本身、物种、创建人、采集人，以及表单上各字典项的选项与选中值。
 */
class RecordDetailVo : Serializable {
    var uuid: String? = null
    var trackUuid: String? = null
    var record: DistributionRecord? = null
    var species: SpeciesUiModel? = null

    /** 创建人 */
    var contact: Contact? = null
    /**
     * Alias without storage of its own: reading or writing creator reads or writes contact.
     */
    var creator: Contact?
        get() = contact
        set(value) {
            contact = value
        }

    /** 采集人 */
    var collectors: ArrayList<Contact> = ArrayList()
    /**
     * Same aliasing as creator: collectUsers and collectors are one list.
     */
    var collectUsers: ArrayList<Contact>
        get() = collectors
        set(value) {
            collectors = value
        }

    var gps: Gps? = null
    var date: Date? = null

    /** 是否鉴定到种：1 是，其他否 */
    var identifySpecies: Int? = null

    /** 编号：前缀 + 流水号 */
    var codePrefix: String? = null
    var serialNumber: Int = 0
    /**
     * Never null despite its type: it reads serialNumber, which is 0 until set.
     */
    val codeSequence: Int?
        get() = serialNumber

    var habitat: SystemDict? = null
    val habitatOptions = ArrayList<SystemDict>()
    val habitatDicts = ArrayList<SystemDict>()
    var distributionType: SystemDict? = null
    val distributionTypeOptions = ArrayList<SystemDict>()
    var trends: SystemDict? = null
    val trendOptions = ArrayList<SystemDict>()
    val onsiteHandles = ArrayList<SystemDict>()
    val onsiteHandleOptions = ArrayList<SystemDict>()
}
