/*
 * Bundles a form model with its record and sub-records, plus optional draft, database mission map,
 * checklist, attachment and approval data; identity rests on from, record and subRecords only.
 */
package app.form

import app.form.model.FormRecord
import app.form.model.FormUiModel
import app.form.model.ProjectUiModel
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionMap
import patrol.model.PatrolMissionUiModel
import track.TrackUiModel

class RecordOrForm(
    var from: FormUiModel?,
    val record: FormRecord?,
    var subRecords: List<FormRecord>? = null
) {
    var formRecord: FormRecord? = null
    var formSubRecords: List<FormRecord>? = null
    var draft: FormRecord? = null
    var dbForm: PatrolMissionMap? = null
    var checklist: ProjectUiModel? = null
    var fromRecords: List<FormUiModel>? = null
    var attachment: PatrolMissionUiModel? = null
    var approval: TrackUiModel? = null

    /**
     * Body fields are ignored here, so changing them never alters equality or hash, while
     * reassigning from or subRecords does.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordOrForm) return false

        if (from != other.from) return false
        if (record != other.record) return false
        if (subRecords != other.subRecords) return false

        return true
    }

    override fun hashCode(): Int {
        // Null components hash as 0, and subRecords contributes the list's content-based hash.
        var result = from?.hashCode() ?: 0
        result = 31 * result + (record?.hashCode() ?: 0)
        result = 31 * result + (subRecords?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecordOrForm(from=$from, record=$record, subRecords=$subRecords)"
    }

}
