/*
 * A named background thread that loads quadrat records with argument 1, marks each as deleted and
 * unsynced with the current time, then saves them back in one call.
 */
package app.executor

import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.util.DateTimeUtils as DateUtil

/**
 * 垃圾数据清除
 */
class DirtyDataCleaner : Thread() {

    private var store = LocalDataImpl()
    private val threadName = "ClearDirtyDataThread"

    init {
        this.name = threadName
    }

    override fun run() {
        super.run()
        // 查询出的记录标记为已删除、未同步，并更新修改时间
        val dirtyRecords = store.getSelleNexQuadratNoIntGround(1)
        // A null result skips both marking and saving, while an empty list still reaches the save
        // call.
        dirtyRecords?.forEach {
            it.sync = 0
            it.is_deleted = 1
            it.update_time = DateUtil.getNowDateTime()
        }
        // 保存到本地
        dirtyRecords?.let { store.saveOrUpdateQuadrats(dirtyRecords, true) }

    }

}
