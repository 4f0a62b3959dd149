/*
 * Fetches a record online by uuid and type, then builds its RecordOrForm from local storage
 * through the view model. The Ref.BooleanRef is shared state: invoke sets it to true before
 * checking the network. A missing connection or a failed remote query posts an empty RecordOrForm,
 * so observers of resultLiveData still receive a result.
 */
package com.lanlemex.species.viewmodel

import androidx.lifecycle.viewModelScope
import app.form.RecordOrForm
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordQueryOnlineTask(
    private val _onLine: Ref.BooleanRef,
    private val viewModel: RecordViewModel,
    private val uuid: String,
    private val querySubRecord: Boolean,
    private val queryMission: Boolean,
    private val type: String,
) : () -> Unit {
    override fun invoke() {
        _onLine.element = true
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong("请连接网络")
            // RecordOrForm(null, null) is the empty result that observers receive when nothing
            // could be fetched.
            viewModel.resultLiveData.postValue(RecordOrForm(null, null))
            return
        }
        if (_onLine.element) {
            viewModel.queryRecordOnline(uuid, type) { success ->
                if (success) {
                    // Repository lookups run on the IO dispatcher inside viewModelScope, so they
                    // are cancelled when the view model is cleared.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        val formRecord = viewModel.getRecordRepo().findRecordDetail(uuid)
                        val loadForm =
                            if (formRecord != null) {
                                viewModel.loadForm(formRecord.formId)
                            } else {
                                null
                            }
                        // A record exists but its form is not available locally, so the form is
                        // loaded first and the local query runs inside that retry; returning here
                        // keeps the query from being issued a second time.
                        if (loadForm == null && formRecord != null) {
                            // 本地没有表单时先加载表单，再查询本地数据
                            viewModel.loadFormAndRetry(formRecord.formId) {
                                viewModel.queryRecordOrFormLocal(
                                    uuid,
                                    querySubRecord,
                                    queryMission,
                                )
                            }
                            return@launch
                        }
                        viewModel.queryRecordOrFormLocal(
                            uuid,
                            querySubRecord,
                            queryMission,
                        )
                    }
                } else {
                    viewModel.resultLiveData.postValue(RecordOrForm(null, null))
                }
            }
            return
        }
        viewModel.queryRecordOrFormLocal(uuid, querySubRecord, queryMission)
    }
}
