/*
 * Mutable state of one paged sync request for the handler with the same taskId; order decides its
 * place in the scheduler's waiting queues.
 */
package offline.task

data class SyncTask(
    val taskId: String,
    val token: String,
    val apiType: String,
    var current: Int = 1,
    var pageSize: Int = 500,
    var syncTime: String? = null,
    var sendUi: Boolean = true,
    var order: Long = 0,
    var groupTaskId: String = "",
    //log 描述信息
    var des: String,
    var failedStop: Boolean = true
) {
    /**
     * These are body properties, so requeued copies start attempts at 1 again and need resultExtra
     * copied by hand.
     */
    var attempts: Int = 1
    var resultExtra: String? = null

    override fun toString(): String {
        return "InitTask(taskId=$taskId, token=$token, apiType=$apiType, current=$current, pageSize=$pageSize" +
            ", syncTime=$syncTime, sendUi=$sendUi, order=$order, groupTaskId=$groupTaskId, des=$des" +
            ", failedStop=$failedStop)"
    }
}
