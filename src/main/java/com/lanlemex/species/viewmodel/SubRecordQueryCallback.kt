/*
 * Callback run after a sub-record fetch that passes its stored uuid, fromId, case and type to
 * queryRecordOrFormByCase with false as the fourth argument.
 */
package com.lanlemex.species.viewmodel

class SubRecordQueryCallback(
    private val viewModel: RecordViewModel,
    private val uuid: String,
    private val fromId: String,
    private val formFillCase: String,
    private val typeMissionProj: String,
) : (Boolean) -> Unit {
    override fun invoke(recordOk: Boolean) {
        // 这里也是不管成功与否 继续查询数据
        viewModel.queryRecordOrFormByCase(
            uuid,
            fromId,
            formFillCase,
            false,
            typeMissionProj,
        )
    }
}
