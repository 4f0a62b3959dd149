/*
 * Pairs a form model with a species shorthand record and its sub-records, carrying extra species,
 * form-list and shorthand data in mutable body fields.
 */
package app.form

import app.form.model.FormUiModel
import app.species.SpeciesUiModel
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord

class SpShorthandRecordOrForm(
    var from: FormUiModel?,
    var record: SpeciesShorthandRecord?,
    var subRecords: List<SpeciesShorthandRecord>? = null
) {

    var shorthandRecord: SpeciesShorthandRecord? = null;
    var shorthandItem: SpeciesShorthandRecord? = null;
    var species: SpeciesUiModel? = null
    var fromList: List<FormUiModel>? = null
    var shorthandSubRecords: List<SpeciesShorthandRecord>? = null

    /**
     * Equality uses only from, record and subRecords; shorthandRecord, shorthandItem, species and
     * the other body fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpShorthandRecordOrForm) return false

        if (from != other.from) return false
        if (record != other.record) return false
        if (subRecords != other.subRecords) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null part hashes as 0, combined with multiplier 31 so the result matches equals.
        var result = from?.hashCode() ?: 0
        result = 31 * result + (record?.hashCode() ?: 0)
        result = 31 * result + (subRecords?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SpShorthandRecordOrForm(from=$from, record=$record, subRecords=$subRecords)"
    }

}
