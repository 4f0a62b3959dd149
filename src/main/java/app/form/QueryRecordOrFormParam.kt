/*
 * Parameter object for a form or record query; equality, hashing and toString cover only the five
 * constructor keys, while node, form and flag fields are carried along but never compared.
 */
package app.form

class QueryRecordOrFormParam(
    var formId: String,
    var recordUuid: String? = null,
    var missionId: String? = null,
    var projectId: String? = null,
    var positionUuid: String? = null
) {
    var nodeId: String? = null
    var nodeName: String? = null
    var sortIndex: Int? = null
    var readOnly = false
    var submitted = false
    var formName: String? = null
    var formType: String? = null
    var businessType: String = "patrol_form_fill"


    /**
     * Two params with the same formId, recordUuid, missionId, projectId and positionUuid are equal
     * even when nodeId, readOnly, businessType or other body fields differ, so hash-based
     * collections treat them as one key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryRecordOrFormParam) return false

        if (formId != other.formId) return false
        if (recordUuid != other.recordUuid) return false
        if (missionId != other.missionId) return false
        if (projectId != other.projectId) return false
        if (positionUuid != other.positionUuid) return false

        return true
    }

    /**
     * Uses the usual multiplier-31 combination, with each null key contributing 0, so the hash
     * stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = formId.hashCode()
        result = 31 * result + (recordUuid?.hashCode() ?: 0)
        result = 31 * result + (missionId?.hashCode() ?: 0)
        result = 31 * result + (projectId?.hashCode() ?: 0)
        result = 31 * result + (positionUuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QueryRecordOrFormParam(formId=$formId, recordUuid=$recordUuid, missionId=$missionId, projectId=$projectId, positionUuid=$positionUuid)"
    }

}
