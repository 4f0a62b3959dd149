/*
 * Pairs nullable form fields with record details, plus a form set after construction.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.db.FormEntity

data class GroupBean(var groups: List<FormField>? = null, var recordDetails: List<RecordBean.RecordDetail>? = null) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var form: FormEntity? = null
}
