/*
 * Callback that attaches the loaded form, when non-null, to a RecordOrForm and posts that object
 * on the view model's result LiveData.
 */
package com.lanlemex.species.viewmodel

import app.form.RecordOrForm
import app.form.model.FormUiModel

class RecordOrFormPostCallback(
    private val recordOrForm: RecordOrForm,
    private val viewModel: RecordViewModel,
) : (FormUiModel?) -> Unit {
    override fun invoke(form: FormUiModel?) {
        form?.let { recordOrForm.from = it }
        viewModel.resultLiveData.postValue(recordOrForm)
    }
}
