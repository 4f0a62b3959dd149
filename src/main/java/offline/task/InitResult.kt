/*
 * Event carrying one sync task's outcome, its group id, result type and log text, posted through
 * EventBus.
 */
package offline.task

data class InitResult(
    var groupTaskId: String,
    var result: Boolean,
    var type: String,
    //log 描述信息
    var des: String
) {
    override fun toString(): String {
        return "InitResult(groupTaskId='$groupTaskId', result=$result, type='$type', des='$des')"
    }
}
