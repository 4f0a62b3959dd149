/*
 * Holds one node of an event flow as a Serializable data holder whose fields are all nullable and
 * default to null, so Gson can fill any subset. Companion values name codes for nodeLoadingStatus,
 * nodeType and nodeSignType, and nested types carry a node's users and task details.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventFlowBean(
    var nodeLoadingStatus: Int? = null,
    var nodeProcessTime: String? = null,
    var nodeType: String? = null,
    var nodeProcessUserType: String? = null,
    var nodeProcessUserList: List<NodeUser>? = null,
    var nodeSignType: String? = null,
    var nodeTask: NodeTask? = null
) : Serializable {
    companion object {
        val NODE_LOADING_STATUS_DONE = 0
        val NODE_LOADING_STATUS_DOING = 1
        val NODE_LOADING_STATUS_UNREACH = 2

        val NODE_TYPE_START = "start"
        val NODE_TYPE_TASK = "task"
        val NODE_TYPE_AGREE = "agree"
        val NODE_TYPE_REJECT = "reject"
        val NODE_TYPE_ROLLBACK = "rollback"
        val NODE_TYPE_WITHDRAW = "withdraw"
        val NODE_TYPE_COMMENT = "comment"
        val NODE_TYPE_CC = "cc"

        /**
         * Unlike the values above, these are var, so any caller can reassign them process-wide.
         */
        var NODE_SIGN_TYPE_SINGLE = "single"
        var NODE_SIGN_TYPE_ALL = "all"
        var NODE_SIGN_TYPE_ONE = "one"
    }


    /**
     * Gson reads the JSON key realName into name, while avatar keeps its own key.
     */
    data class NodeUser(@SerializedName("realName") var name: String? = null, var avatar: String? = null) : Serializable

    /**
     * Serializable because EventFlowBean stores it, and Java serialization of the outer object
     * fails on a non-serializable field.
     */
    data class NodeTask(
        var nodeRollbackNode: String? = null,
        var nodeTaskCcList: List<NodeUser>? = null,
        var content: String? = null,
        var pictures: List<String>? = null,
        var files: List<MediaBean>? = null,
        var nodeType: String? = null,
    ) : Serializable

}
