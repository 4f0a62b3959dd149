/*
 * Wraps one location sign-in record for display with its creator, event type and review records,
 * and flags for local origin and pending sync.
 */
package app.survey

import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.DTO.LocSignReviewRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict

/**
 * vo is non-null here, and createUser has no default, so every caller must pass it, even as null.
 */
data class LocSignRecordAdapterVO(
    val vo: LocSignRecordDTO,
    val needSync: Boolean = false, //需要同步但是还没同步
    var createUser: Contact?, //创建人
    val formLocal: Boolean = false, //数据是否来自本地还是服务器
    //事件类型
    var eventType: SystemDict? = null,
    val reviewRecords: List<LocSignReviewRecordDTO>? = null, //复查记录
) {
    /**
     * Lists the same fields the generated text would, but prints reviewRecords under the key
     * reviewRecordVOS.
     */
    override fun toString(): String {
        return "LocSignRecordAdapterVO(vo=$vo, needSync=$needSync, createUser=$createUser, formLocal=$formLocal, eventType=$eventType, reviewRecordVOS=$reviewRecords)"
    }
}
