/*
 * Holds a form field's JSON text and a flag saying whether that field is empty, with equality and
 * hashing over both values. The fields are private and only getters are exposed, so an instance
 * never changes after construction.
 */
package app.form.model

/**
 * Form Schema: 字段
 */
class FormPreviewUiModel {

    //字段
    private var fieldJson:String?
    private var fieldEmpty:Boolean = false // 字段是否为空

    constructor(fieldJson: String?, fieldEmpty:Boolean) {
        this.fieldJson = fieldJson
        this.fieldEmpty = fieldEmpty
    }

    /**
     * fieldEmpty keeps its default of false here, so an instance with no JSON still reports a
     * non-empty field.
     */
    constructor() {
        this.fieldJson = null
    }

    fun isFieldEmpty(): Boolean {
        return fieldEmpty
    }

    fun getFieldJson(): String? {
        return fieldJson
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormPreviewUiModel) return false
        if (fieldJson != other.fieldJson) return false
        if (fieldEmpty != other.fieldEmpty) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fieldJson?.hashCode() ?: 0
        result = 31 * result + (if (fieldEmpty) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FormPreviewUiModel(fieldJson=$fieldJson, fieldEmpty=$fieldEmpty)"
    }

}
