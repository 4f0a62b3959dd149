/*
 * Persists one page of deploys returned by the server. The deploy rows are saved first. Then the
 * records and cameras converted from each deploy item are gathered and saved in bulk.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.ormlite_db.table.DeployCamera
import com.elranix.lib_base.data.ormlite_db.table.DeployTable

// Stores the deploys loaded from the server together with their records and cameras
internal fun deployLoadContinuation(
  model: BaseMapViewModel,
  result: BaseBean<PageBean<DeployBean>>,
) {
      val deployTables: MutableList<DeployTable> = ArrayList<DeployTable>()
      val records: MutableList<Any?> = ArrayList<Any?>()
      val cameras: MutableList<DeployCamera> = ArrayList<DeployCamera>()
      deployTables.addAll(DeployBean.toDeployTables(result.data?.dataList))
      model.deployRepo.saveDeploys(deployTables)
      // A null page or list skips this loop, so empty record and camera lists are still passed to
      // the two save calls.
      result.data?.dataList?.forEach { item ->
        records.addAll(DeployBean.toRecordTables(item.recordList, item))
        cameras.addAll(DeployBean.toDeployCameraEntity(item.deployList, item))
      }
      model.recordRepo.saveRecordModels(records)
      model.deployRepo.saveItems(cameras, true)
}
