/*
 * Handles the server reply for one deploy point. On a successful reply with data, it stores the
 * deploy, its form records and its cameras locally, then posts a DeployEntity on
 * deployEntityEvent. Deploy rows already held locally as UN_SYNC are not overwritten, and in that
 * case the caller's deployEntity is posted instead of a converted copy. On a failed call or a
 * reply without data, the caller's deployEntity, which may be null, is posted unchanged, so each
 * path posts exactly once.
 */
package com.dravivia.module_work.viewmodel

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.db.DeployEntity
import com.elranix.lib_base.data.ormlite_db.table.DeployCamera
import com.elranix.lib_base.data.ormlite_db.table.DeployTable
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.EntityConverter

class DeployUpdateCallback(
    private val viewModel: InfraredCameraViewModel,
    private val deployEntity: DeployEntity?
) : ApiObserver<BaseBean<DeployBean>>() {

    override fun onSuccess(t: BaseBean<DeployBean>) {
        if (t.ok() && t.data != null) {
            // Wrapped in a list because the DeployBean converters take lists.
            val list = mutableListOf(t.data!!)
            //部署数据
            val deployTables = ArrayList<DeployTable>()
            //部署记录
            val recordTables = ArrayList<FormRecord>()
            //相机数据
            val deployCameras = ArrayList<DeployCamera>()
            deployTables.addAll(DeployBean.toDeployTables(list))
            //本地已存在的未同步部署数据
            val positions = deployTables.map { it.uuid }
            // Uuids of local UN_SYNC deploy rows among the returned ones; an empty set when the
            // query returns null.
            val exist = viewModel.model.listDeploys(
                1,
                Int.MAX_VALUE,
                SyncState.UN_SYNC,
                null,
                positions
            )?.map { it?.uuid }?.toSet() ?: setOf()
            //筛选出本地不存在的数据
            val array = deployTables.filterNot { exist.contains(it.uuid) }
            viewModel.model.saveItems(array.toMutableList())

            list.forEach {
                recordTables.addAll(DeployBean.toRecordTables(it.recordList?.toMutableList(), it))
                deployCameras.addAll(DeployBean.toDeployCameraEntity(it.deployList, it))
            }
            // Records and cameras are saved even when the deploy row was skipped.
            viewModel.model.saveRecordItems(recordTables)
            viewModel.model.saveBatch(deployCameras, resetId = true)
            //接口返回的数据在本地已存在时使用传入的对象，否则重新转化类型
            val deploy =
                if (exist.contains(t.data!!.uuid)) deployEntity else EntityConverter.toDeployEntity(
                    DeployBean.toDeployTable(t.data)
                )
            viewModel.liveEvents.deployEntityEvent.postValue(deploy)
        } else {
            viewModel.liveEvents.deployEntityEvent.postValue(deployEntity)
        }
    }

    override fun onFailed(message: String?, code: Int?) {
        viewModel.liveEvents.deployEntityEvent.postValue(deployEntity)
    }
}
