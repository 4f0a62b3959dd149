/*
 * Builds a SpShorthandRecordOrForm for one form and species node and posts it to the view model's
 * form LiveData. It gathers the form record and form model, the first shorthand item and the
 * species. In read-only mode it adds SUBRECORD children and one form model per distinct sub form
 * id. For submitted forms it finds the HEADRECORD shorthand record and, when read-only, that
 * record's children.
 */
package com.lanlemex.species.viewmodel

import app.dao.RecordDao
import com.blankj.utilcode.util.StringUtils
import app.form.model.FormUiModel
import app.form.QueryRecordOrFormParam
import app.form.SpShorthandRecordOrForm

class SpeciesShorthandFormLoader(
    private val param: QueryRecordOrFormParam,
    private val model: RecordViewModel,
) {

    suspend fun invoke() {
        // A null recordUuid leaves formRecord null, which also skips the read-only sub-record
        // block below.
        val formRecord = param.recordUuid.takeIf { it != null }?.let {
            model.dataRepository().findRecordByUuid3(
                it
            )
        }
        val formUiModel = queryFormUiModel(
            model,
            param.formId
        )
        val group = SpShorthandRecordOrForm(
            formUiModel, formRecord
        )
        // Only the first match is kept, and an empty or null list leaves shorthandItem null; a
        // null nodeName is passed as an empty string.
        val find = RecordDao().listByFormAndSp(
            param.formId,
            param.nodeName ?: "",
            param.recordUuid
        )?.firstOrNull()
        group.shorthandItem = find
        if (formRecord != null && param.readOnly) {
            val formSubRrecords = RecordDao().listByPuuid(formRecord.uuid ?: "", null)
            group.subRecords = formSubRrecords?.filter {
                it.type == "SUBRECORD"
            }

            val fromList = ArrayList<FormUiModel>()
            group.fromList = fromList
            val formIds = ArrayList<String?>()
            // formIds holds each sub form id once, so sub records with form ids A, A, B query only
            // A and B. An id whose form model comes back null is not recorded and is queried again
            // by later subs.
            group.subRecords?.forEach { sub ->
                if (!formIds.contains(sub.form_id)) {
                    val subFormUiModel = queryFormUiModel(
                        model,
                        sub.form_id ?: ""
                    )
                    subFormUiModel?.let {
                        fromList.add(
                            it
                        )
                        formIds.add(
                            sub.form_id
                        )
                    }
                }
            }
        }
        group.species = model.dataRepository().findSupplierById(param.nodeName ?: "")
        if (param.submitted) {
            val formRecords = RecordDao().listByPuuid(param.recordUuid ?: "", null)
            group.shorthandRecord =
                formRecords?.filter {
                    it.type == "HEADRECORD"
                }?.firstOrNull()
            // As a fallback, formName is looked up as a record uuid unless StringUtils.isEmpty(formName) is
            // true.
            if (group.shorthandRecord == null && !StringUtils.isEmpty(param.formName)) {
                group.shorthandRecord = model.dataRepository().findRecordByUuid3(
                    param.formName ?: ""
                )
            }
            if (group.shorthandRecord != null && param.readOnly) {
                val shorthandSubRecords = RecordDao().listByPuuid(group.shorthandRecord?.uuid ?: "", null)
                group.shorthandSubRecords = shorthandSubRecords
            }
        }
        model.formLiveData().postValue(
            group
        )
    }
}
