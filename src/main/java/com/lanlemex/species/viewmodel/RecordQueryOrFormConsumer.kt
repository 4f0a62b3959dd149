/*
 * Builds the full RecordOrForm for a screen once its form has been loaded, doing all repository
 * work on the IO dispatcher. It finds the record by uuid or, for patrol form filling, by a track
 * record. It then gathers child records and their forms, a draft when no record applies, the
 * submitted head record with its children, and finally the track approval. Every lookup fills one
 * RecordOrForm, which is posted once at the end, so observers only see the finished object.
 */
package com.lanlemex.species.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.form.QueryRecordOrFormParam
import app.form.RecordOrForm
import app.form.model.FormRecord
import app.form.model.FormUiModel
import app.remote.TrackApi
import com.blankj.utilcode.util.StringUtils
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordQueryOrFormConsumer(
    private val viewModel: RecordViewModel,
    private val param: QueryRecordOrFormParam,
) : (FormUiModel?) -> Unit {
    override fun invoke(form: FormUiModel?) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {

            // 查询打卡记录
            var thisRecord =
                if (!TextUtils.isEmpty(param.recordUuid)) {
                    // The empty-string fallback only satisfies the type, because the isEmpty check
                    // already excludes null.
                    viewModel.getRecordRepo().findRecordDetail(param.recordUuid ?: "")
                } else {
                    null
                }

            // 未找到记录时，巡护填单按轨迹查询未关联位置的记录
            if (thisRecord == null) {

                val sortIndex = param.sortIndex
                // The track lookup happens only when sortIndex is 3 and businessType is
                // patrol_form_fill; every other case leaves thisRecord null.
                if (sortIndex != null && sortIndex == 3) {

                    val businessType = param.businessType
                    if (businessType == "habitat_form_fill"
                    ) {
                        // 样地填单不在此查询
                    } else if (businessType == "patrol_form_fill"
                    ) {
                        thisRecord = viewModel.getRecordRepo()
                            .listTrackRecords(
                                param.nodeId ?: "",
                                param.missionId,
                                param.projectId,
                                form?.formId ?: "",
                                null,
                                param.sortIndex,
                                param.formType ?: "RECORD",
                            )?.filter {
                                // Only track records without a positionUuid count. The first one
                                // becomes thisRecord, or null if the list is null or none match.
                                TextUtils.isEmpty(it.positionUuid)
                            }?.firstOrNull()
                    }
                }
            }
            val recordOrForm =
                RecordOrForm(form, thisRecord)
            // 查看记录所关联的从表数据
            if (thisRecord != null && param.readOnly) {
                recordOrForm.subRecords =
                    viewModel.getRecordRepo().listChildRecords(thisRecord.uuid ?: "", 0)
            }
            // fromRecords is attached before it is filled, so forms added below show up on
            // recordOrForm through the same list.
            val fromRecords = arrayListOf<FormUiModel>()
            recordOrForm.fromRecords = fromRecords
            // loadForms holds the formIds whose form was loaded, and both child loops share it, so
            // a form is added only once. A formId whose load returned null is not recorded and may
            // be tried again.
            val loadForms = arrayListOf<String?>()
            if (!recordOrForm.subRecords.isNullOrEmpty()) {
                recordOrForm.subRecords?.forEach { formRecord ->
                    if (!loadForms.contains(formRecord.formId)) {
                        viewModel.loadForm(formRecord.formId ?: "")?.also {
                            fromRecords.add(it)
                            loadForms.add(formRecord.formId)
                        }
                    }
                }
            }
            // A draft is looked up only when no record was found and StringUtils.isEmpty accepts recordUuid.
            if (thisRecord == null &&
                StringUtils.isEmpty(
                    param.recordUuid,
                )
            ) {
                recordOrForm.draft = viewModel.getRecordRepo()
                    .findFormData(param.formId)
            }
            // 查看已提交主表
            if (param.submitted) {
                // 查看打卡所关联的填单
                if (!TextUtils.isEmpty(param.formName)) {
                    // A non-empty formName is used as the record uuid for findRecordDetail.
                    recordOrForm.formRecord =
                        viewModel.getRecordRepo().findRecordDetail(param.formName ?: "")
                } else {
                    val businessType = param.businessType
                    if (businessType == "habitat_form_fill"
                    ) {
                        // 样地填单：按位置查询主表记录
                        val trackRecords = viewModel.getRecordRepo().listPositionRecordsByType(
                            param.positionUuid ?: "",
                            param.formId,
                            "HEADRECORD",
                        )
                        // Only the first HEADRECORD at this position is kept; a null or empty list
                        // leaves formRecord null.
                        recordOrForm.formRecord = trackRecords?.firstOrNull()
                    } else if (businessType == "patrol_form_fill"
                    ) {
                        // This is the same track query as above, but formType defaults to
                        // HEADRECORD, so it returns the positionless head record instead of a
                        // RECORD entry.
                        recordOrForm.formRecord = viewModel.getRecordRepo()
                            .listTrackRecords(
                                param.nodeId ?: "",
                                param.missionId,
                                param.projectId,
                                form?.formId ?: "",
                                null,
                                param.sortIndex,
                                param.formType ?: "HEADRECORD",
                            )?.filter {
                                TextUtils.isEmpty(it.positionUuid)
                            }?.firstOrNull()
                    }
                }
                // 查询主表关联的从表数据
                if (recordOrForm.formRecord != null && param.readOnly) {
                    // Children of the head record are listed only when one was found and the view
                    // is read-only.
                    recordOrForm.formSubRecords =
                        viewModel.getRecordRepo().listChildRecords(
                            recordOrForm.formRecord?.uuid ?: "",
                            0,
                        )
                }

                if (!recordOrForm.formSubRecords.isNullOrEmpty()) {
                    recordOrForm.formSubRecords?.forEach { formRecord: FormRecord? ->
                        // 同一表单只加载一次
                        if (!loadForms.contains(formRecord?.formId)) {
                            viewModel.loadForm(formRecord?.formId ?: "")?.also {
                                fromRecords.add(it)
                                loadForms.add(formRecord?.formId)
                            }
                        }
                    }
                }
            }
            val trackService =
                ServiceRegistry.requireService(TrackApi::class.java)
            // The track found by nodeId (an empty string when nodeId is null) becomes approval,
            // and a non-null track is also applied to the view model before the result is posted.
            recordOrForm.approval = trackService.getTrackById(param.nodeId ?: "")
            recordOrForm.approval?.let {
                viewModel.applyTrack(it)
            }

            // postValue is needed because this runs on an IO thread; this single post delivers the
            // completed object.
            viewModel.resultLiveData.postValue(
                recordOrForm,
            )
        }
    }
}
