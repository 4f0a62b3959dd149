/*
 * Holds one appointment request record, with its approval state and form kind stored as int codes
 * that the companion constants name. It is Serializable so the whole record can be passed as one
 * object. The start and end dates are worked out on demand by splitting the activityTime text on "
 * - " and parsing each side with DateUtil.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import java.io.Serializable
import java.util.Date

/**
 * 团队约定
 */
data class TeamAppointmentBean(
    var tenantId:String? = null,
    var name:String? = null,
    /**
     * 手机号
     */
    var mobile:String? = null,
    /**
     * 来访单位
     */
    var visitUnit:String? = null,
    /**
     * 地址描述
     */
    var addrDesc:String? = null,
    /**
     * 活动时间，格式为 "开始 - 结束"
     */
    var activityTime:String? = null,
    var activityPeriod:String? = null,
    /**
     * 人数
     */
    var peopleNum:Int = 0,
    /**
     * 来访性质
     */
    var visitNature:String? = null,
    var visitNatureName:String? = null,
    /**
     * 来访事由
     */
    var visitReasons:String? = null,
    /**
     * 拜访人
     */
    var counterpart:String? = null,
    /**
     * 被访人联系方式
     */
    var contactMobile:String? = null,
    /**
     * 审批意见
     */
    var reviewComments:String? = null,

    /**
     * 审批状态 1 审批中 2 审批通过 3 审批驳回  4撤回
     */
    var status:Int = 1,
    /**
     * 团队约定 1 个人约定 2
     */
    var formType:Int? = null,
    var position:Position? = null,

    /**
     * 唯一id
     */
    var id:String? = null,

    /**
     * 创建时间
     */
    var createTime:String? = null,
) : Serializable {
    /**
     * Must be Serializable because the bean holds it, otherwise Java serialization of the bean
     * fails with NotSerializableException.
     */
    class Position: Serializable {
        /**
         * 坐标
         */
        var pos:List<Double>? = null
        var addrText:String? = null
    }

    /**
     * Declared in the class body rather than the constructor, so these two dates are left out of
     * the generated equals, hashCode, toString and copy.
     */
    var activityTimeStart:Date? = null
    /**
     * 结束时间
     */
    var activityTimeEnd:Date? = null

    fun activityTimeEnd(): Date? {
        // Text such as "X - Y" splits into two parts and Y is parsed; with no separator or with
        // extra separators the size check fails and null is returned, as it also is for a null
        // activityTime.
        return activityTime?.split(" - ")?.let {
            if (it.size==2) {
                DateUtil.parseDateWithPattern(it[1], "yyyy/MM/ddd")
            } else {
                null
            }
        }
    }

    fun activityTimeStart(): Date? {
        // Split always yields at least one part, so the first part is parsed; text without a
        // separator is taken whole as the start.
        return activityTime?.split(" - ")?.let {
            if (it.isNotEmpty()) {
                DateUtil.parseDateWithPattern(it[0], "yyyy/MM/ddd")
            } else {
                null
            }
        }
    }

    /**
     * These values match the status and formType codes, and a new bean starts as STATUS_APPROVE
     * because status defaults to 1.
     */
    companion object {
        /**
         * 审批中
         */
        val STATUS_APPROVE = 1

        /**
         * 审批成功
         */
        val STATUS_APPLY_SUCCESS = 2

        /**
         * 审批失败
         */
        val STATUS_APPLY_FAIL = 3

        /**
         * 撤回
         */
        val STATUS_BACKOUT = 4

        /**
         * 团队约定
         */
        val FORM_TYPE_TEAM = 1

        /**
         * 个人约定
         */
        val FORM_TYPE_PERSON = 2
    }
}
