package app.form.model

import app.model.base.BaseEntity

/**
 * Form表单单条数据
 */
data class FormUiModel (
    var formId: String? = null,
    var formProp: String? = null,
    var formName: String? = null,
    var formDesc: String? = null,
    var formType: String? = null,
    var fieldStr: String? = null,
    var icon: String? = null,
    var uuid: String? = null,
    var iconUrl: String? = null,
    var bizType: String? = null,
) : BaseEntity()
