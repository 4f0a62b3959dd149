/*
 * Holds one form row's editable state, with the count starting at 1; the adapter changes it in
 * place.
 */
package com.dravivia.patrol.adapter

import com.elranix.lib_base.data.bean.PatrolEvenBean
import com.elranix.lib_base.data.db.FormEntity

data class PatrolTaskCreateFormItem(var form: FormEntity? = null,
                                    var perfRule: Int = 1,
                                    var eventFlowBean: PatrolEvenBean? = null,
                                    var isRecordMandatory:Boolean = false)
