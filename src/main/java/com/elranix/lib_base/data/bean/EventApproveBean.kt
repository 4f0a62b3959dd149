/*
 * Carries an approval action on a reported event: the event id, plus an optional remark, media,
 * photo uuids, rollback node and copied users.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class EventApproveBean constructor(
        //问题上报uuid
        var eventId: String,
        //问题描述
        var remark: String? = null,
        //视频图片
        var files: List<MediaBean>? = null,
        //照片uuid
        var pictures: List<String>? = null,
        //回滚节点id
        var rollbackNodeId: String? = null,
        //抄送用户
        var ccUsers: List<String>? = null
) : Serializable
