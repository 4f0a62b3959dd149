/*
 * Sends a report-list response to one of four view-model holders chosen by mode. modeOne goes to
 * getDoneTasks, modeTwo to getCcTasks, modeThree to getMyTasks and modeFour to getSentEvents. On
 * success the holder gets items built by buildReportItems; on failure the same holder gets null. A
 * mode matching none of the four is dropped on both paths.
 */
package com.lanlemex.species.viewmodel

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.extension.ApiObserver

internal class ReportInfoCallback(
    private val mode: Int,
    private val viewModel: EventManagerViewModel
) : ApiObserver<BaseBean<List<ReportInfoBean>>>() {

    override fun onSuccess(t: BaseBean<List<ReportInfoBean>>) {
        // The branches are tested in order, so if two mode constants shared a value, the earlier
        // branch would take it.
        if (mode == EventManagerViewModel.EventMode.modeOne) {
            viewModel.getDoneTasks().postValue(viewModel.buildReportItems(1, t.data))
        } else if (mode == EventManagerViewModel.EventMode.modeTwo) {
            viewModel.getCcTasks().postValue(viewModel.buildReportItems(1, t.data))
        } else if (mode == EventManagerViewModel.EventMode.modeThree) {
            viewModel.getMyTasks().postValue(viewModel.buildReportItems(1, t.data))
        } else if (mode == EventManagerViewModel.EventMode.modeFour) {
            viewModel.getSentEvents().postValue(viewModel.buildReportItems(1, t.data))
        }
    }

    override fun onFailed(msg: String?, code: Int?) {
        if (mode == EventManagerViewModel.EventMode.modeOne) {
            viewModel.getDoneTasks().postValue(null)
        } else if (mode == EventManagerViewModel.EventMode.modeTwo) {
            viewModel.getCcTasks().postValue(null)
        } else if (mode == EventManagerViewModel.EventMode.modeThree) {
            viewModel.getMyTasks().postValue(null)
        } else if (mode == EventManagerViewModel.EventMode.modeFour) {
            viewModel.getSentEvents().postValue(null)
        }
    }
}
