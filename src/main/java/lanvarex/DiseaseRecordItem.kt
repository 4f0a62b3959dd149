/*
 * A Serializable holder with no logic. contacts is a val, so callers fill that one list instead of
 * replacing it; code starts empty and maxCode starts at 0.
 */
package lanvarex

import app.species.SpeciesUiModel
import app.wildlife.SpeciesRecord
import com.elranix.lib_base.data.ormlite_db.table.Contact
import java.io.Serializable

/**
 * 疫病记录的展示与填写数据：记录本身、物种、创建人、采集人，以及新记录的编号前缀与流水号。
 */
class DiseaseRecordItem : Serializable {
    var record: SpeciesRecord? = null
    var species: SpeciesUiModel? = null

    /** 创建人 */
    var contact: Contact? = null

    /** 采集人 */
    val contacts: ArrayList<Contact> = ArrayList()

    /** 编号：前缀 + 流水号 */
    var code: String = ""
    var maxCode: Int = 0
}
