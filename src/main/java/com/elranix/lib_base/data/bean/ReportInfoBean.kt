/*
 * Models a reported event that Gson reads from JSON, together with its flow steps and records, and
 * makes every class Serializable so the whole object can be passed on as one value. Each
 * ProcessNode is one step in the event's flow. Its display methods read processStatus to choose a
 * name, avatar, state label, color and icon. While the step is in progress, they read the pending
 * task users instead. NamedUsrInfo, ProcessingUsrInfo and CCNode all implement UsrInfo, so
 * getUserList and getCcListForShow can return them as one type.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Properties are nullable so that missing JSON keys can arrive as null. Several properties take
 * their values from JSON keys with other names through SerializedName.
 */
class ReportInfoBean(
    @SerializedName("id") val eventId: String? = "", val tenantId: String? = "",

    @SerializedName("flowId") val eventTypeId: String? = "",

    @SerializedName("flowName") val eventTypeName: String? = "",

    @SerializedName("createUser") val userId: String? = "", val createTime: String? = "",

    val userName: String? = "", val avatar: String? = "", val remark: String? = "",

    val proUserNameString: String? = "",

    val status: Int? = 0, val proUserNameList: List<String>? = ArrayList(),

    @SerializedName("eventDetailVoList") val eventFlowNodeList: List<ProcessNode>? = ArrayList(),

    @SerializedName("recordsRaw") val recordList: List<EmRelRecordBean>? = ArrayList()
) : java.io.Serializable {

    /**
     * Event-level codes for status. They are separate from ProcessNode.ProcessStatus, where the
     * same numbers mean other states: 2 is processed here but cancel there.
     */
    object Status {
        const val PROCESSING = 1
        const val PROCESSED = 2
        const val CANCEL = 3
        const val REJECT = 4
        const val ROLLBACK = 5
    }

    fun getProcessingUserDesc(cnnStr: String = ", "): String {
        // Spaces are removed from proUserNameString, and null gives "".
        return (proUserNameString ?: "").replace(" ", "")


    }

    /**
     * One flow step. type, signType and userType are non-null, while processStatus defaults to -1,
     * which is unreach.
     */
    class ProcessNode(

        val id: String,
        val tenantId: String,
        val eventId: String? = "",
        val processId: String? = "",
        val type: String,
        val taskType: String? = "",
        val userId: String? = "",
        val userName: String? = "",

        @SerializedName("rollbackDetail") val rollbackName: String? = "",


        val avatar: String? = "", val signType: String, val approval: String? = "",
        val rollbackId: String? = "",
        val remark: String? = "", val pictures: List<String>? = ArrayList(),
        val files: List<FileData>? = ArrayList(),
        val userType: String,
        val status: Int? = 0,

        @SerializedName("userNameList") val usrList: List<NamedUsrInfo>? = ArrayList(),

        @SerializedName("noOpeTaskList") val processingUsrList: List<ProcessingUsrInfo>? = ArrayList(),

        val processStatus: Int = -1,
        @SerializedName("eventCcVoList") val ccList: List<CCNode>? = ArrayList(),
        val updateTime: String? = "",
        @SerializedName("isEnd") val isEndFlag: Int? = 0

    ) : java.io.Serializable {
        /**
         * Compared against taskType. Of these, only start is read in this class, by getIconType.
         */
        object TaskType {
            val start = "start"
            val comment = "comment"
            val withdraw = "withdraw"
            val cc = "cc"
            val task = "task"
            val end = "end"

        }


        /**
         * single is checked by isSingleSign and one by getNameText. Any other signType, all
         * included, gets the joint-sign label there.
         */
        object SignType {
            val all = "all"
            val single = "single"
            val one = "one"

        }

        /**
         * Shared view of a person, so that named, pending and CC users can be listed together.
         */
        interface UsrInfo {
            val id: String?
            val name: String?
            val avatar: String?
        }

        /**
         * Matches uid against ProcessingUsrInfo.id, which comes from the JSON key userId, and
         * returns that entry's taskId, which comes from the JSON key id. It returns null when the
         * list is null or nothing matches.
         */
        fun getProcessTaskId(uid: String) = processingUsrList?.find {
            it.id == uid

        }?.taskId

        /**
         * An end step shows a fixed CC header instead of userType.
         */
        fun getTitle() = if (isEnd()) "抄送人员" else userType

        /**
         * While processStatus is 1, the pending users from noOpeTaskList are shown. Otherwise the
         * named users are shown.
         */
        fun getUserList(): List<UsrInfo>? = if (isProcessing()) processingUsrList else usrList

        /**
         * Copies the CC nodes into a new list typed as UsrInfo. The list is empty when ccList is
         * null.
         */
        fun getCcListForShow(): List<UsrInfo> = ArrayList<UsrInfo>().also { list ->
            ccList?.forEach {
                list.add(it)
            }
        }


        /**
         * Status 5 has no constant in ProcessStatus, but it gets a label here and isProcessed
         * counts it as processed. unreach (-1) falls through to the fallback text.
         */
        fun getProStateText(): String {
            return when (processStatus) {
                ProcessStatus.doing -> "处理中..."
                ProcessStatus.pass -> "已通过"
                ProcessStatus.back -> "回退"
                ProcessStatus.refuse -> "拒绝"
                ProcessStatus.cancel -> "已撤回"
                5 -> "评论"
                else -> "找不到"
            }
        }

        /**
         * back and refuse share one color.
         */
        fun getProStateTextColor(): String {
            return when (processStatus) {
                ProcessStatus.doing -> "#FF8101"
                ProcessStatus.pass -> "#01906C"
                ProcessStatus.back -> "#FFFF5C58"
                ProcessStatus.refuse -> "#FFFF5C58"
                ProcessStatus.cancel -> "#666666"
                5 -> "#999999"
                else -> "#f0f0f0"
            }
        }

        /**
         * Codes for processStatus. The comment after the closing brace gives their meanings.
         */
        object ProcessStatus {
            val unreach = -1
            val pass = 0
            val doing = 1
            val cancel = 2
            val refuse = 3
            val back = 4
        }//-1:未到达 0:已通过 1:进行中 2:已撤回 3:拒绝 4:回退

        /**
         * Only a flag of exactly 1 counts, so null or 0 means the step is not the end.
         */
        fun isEnd() = isEndFlag == 1

        /**
         * For example, a start step with processStatus 2 (cancel) gives 0, and a comment step with
         * the same status gives -1.
         */
        fun getIconType(): Int {
            return when (processStatus) {
                ProcessStatus.pass -> 0
                ProcessStatus.doing -> 1
                ProcessStatus.refuse -> 2
                ProcessStatus.back -> 3
                else -> if (TaskType.start == taskType) 0 else -1
            }
        }

        /**
         * Every status except -1 (unreach) and 1 (doing) counts as processed, 5 included.
         */
        fun isProcessed() = processStatus == 0 ||
                processStatus == 2 ||
                processStatus == 3 ||
                processStatus == 4 ||
                processStatus == 5

        fun isProcessing() = 1 == processStatus

        fun isHeightLightLine() = isProcessed()

        /**
         * The line is highlighted only once a step is processed. The avatar is also highlighted
         * while the step is in progress.
         */
        fun isHeightLightAvatar() = isProcessed() || isProcessing()

        fun isSingleSign() = SignType.single == signType

        /**
         * For example, a step that is not yet processed, with three pending users and signType
         * "one", gives "3人或签". A single user gives that user's name. A null or empty list gives
         * "".
         */
        fun getNameText(): String {
            if (isProcessed()) {
                return userName ?: "未知"
            }

            getUserList()?.also { list ->
                if (1 == list.size) {
                    return list[0].name!!
                }

                if (list.size > 1) {
                    return "${list.size}人${if (SignType.one == signType) "或" else "会"}签"
                }
            }

            return ""
        }

        /**
         * A processed step gives its own avatar and one user gives that user's avatar. Several
         * users give "" and no list or an empty list gives null, so callers can tell these two
         * cases apart.
         */
        fun getAvatarUrl(): String? {
            if (isProcessed()) {
                return avatar
            }

            getUserList()?.also { list ->
                if (1 == list.size) {
                    return list[0].avatar
                }

                if (list.size > 1) {
                    return ""
                }
            }

            return null
        }

        /**
         * Built from the named user list, which has no user id, so id is always null.
         */
        class NamedUsrInfo(
            @SerializedName("realName") val n: String? = "",
            @SerializedName("avatar") val a: String? = ""
        ) : UsrInfo, java.io.Serializable {
            override val id: String?
                get() = null
            override val name: String?
                get() = n
            override val avatar: String?
                get() = a

        }

        /**
         * taskId comes from the JSON key id and the user id from userId. getProcessTaskId depends
         * on this mapping.
         */
        class ProcessingUsrInfo(
            @SerializedName("id") val taskId: String? = "",
            @SerializedName("userName") val n: String? = "",
            @SerializedName("avatar") val a: String? = null,
            @SerializedName("userId") val i: String? = null

        ) : UsrInfo, java.io.Serializable {
            override val id: String?
                get() = i
            override val name: String?
                get() = n
            override val avatar: String?
                get() = a

            /**
             * Mutable fields declared outside the constructor, filled after construction.
             */
            var taskType: String? = null
            var updateTime: String? = null
            var eventId: String? = ""
            var processId: String? = ""
            var status: Int? = 0
        }

        /**
         * A CC recipient, exposed through UsrInfo as userId, userName and userAvatar.
         */
        class CCNode(
            @SerializedName("avatar") val userAvatar: String? = "",
            val eventId: String? = "",
            val flowId: String? = "",
            @SerializedName("id") val ccNodeId: String? = "",
            val taskId: String? = "",
            val tenantId: String? = "",
            val userId: String? = "",
            val userName: String? = ""
        ) : UsrInfo, java.io.Serializable {
            override val id: String?
                get() = userId
            override val name: String?
                get() = userName
            override val avatar: String?
                get() = userAvatar
        }

        /**
         * An attachment whose url and name default to empty strings.
         */
        class FileData(val url: String = "", val name: String = "") : java.io.Serializable

    }

}
