/*
 * Defines serializable data holders for a community and its related records: members, surrounding
 * features, info entries, publicity activities, media, descriptions, reports and positions.
 * CommunityBean forms a tree through its children list, and the companion's toMap walks that tree
 * depth first to index every node by id. Several nested classes keep extra mutable state in body
 * properties, which data-class equals, hashCode, copy and toString ignore.
 */
package com.elranix.lib_base.data.bean

import app.config.StatusCodes
import com.elranix.lib_base.data.bean.form.Geo
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import java.io.Serializable

data class CommunityBean(
    val id: String? = null,
    var name: String? = "",
    var geo: Geo? = null,
    var children: ArrayList<CommunityBean>? = null,
    var level: Int? = null,
    var parent: String? = null,
    var type: String? = null
):Serializable{
    /**
     * Declared in the body, so parentId takes no part in equality or hashing, and copy() resets it
     * to null.
     */
    var parentId:String?=null

    data class CommunityMember(
        var id:String?=null,
        var communityId:String?=null,
        var name:String?=null,
        var idCard:String?=null,
        var phone:String?=null,
        var job:String?=null,
        var descr:String?=null,
        var profilePhotoUrl:String?=null,
        ):Serializable

    data class CommunityAmbitus(
        var id: String? = null,
        var communityId: String? = null,
        var type: String? = null,
        var typeName:String?=null,
        var name: String? = null,
        var position:Position?=null,
        var content:String?=null):Serializable{
        /**
         * Body property, so entries differing only in isGroup compare equal, and copy() resets it
         * to false.
         */
        var isGroup:Boolean=false
    }
    data class CommunityInfo(
        var id: String? = null,
        var communityId: String? = null,
        var type: String? = null,
        var infoDate: String? = null,
        var content: String? = null,
        var typeName:String?=null,
        var infoDateWrapper:String?=null,
        var createTime:String?=null,
        var list:List<CommunityInfo>?=null
        ):Serializable {
    /**
     * Like isGroup above, this flag is ignored by equals and copy().
     */
    var isGroup:Boolean=false
    }
    data class CommunityPublicize(
        var activityName: String? = null,
        var id: String? = null,
        var communityId: String? = null,
        var participants: Int? = null,
        var staffMember: String? = null,
        var activityDuration: Int? = null,
        var activityTime: Long? = null,
        var activityImage: List<MediaBean>? = null,
        var activityRecord: String? = null,
        var activityType: String? = null
    ):Serializable{
        /**
         * Both lists start empty rather than null, and copy() gives the copy fresh empty lists
         * instead of sharing these.
         */
        var staffMemberList=ArrayList<Contact>()
        var activityTypeList=ArrayList<SystemDict>()
    }
    data class CommunityMedia(
        var id: String? = null,
        var communityId: String? = null,
        var fileName: String? = null,
        var url: String? = null,
        var md5: String? = null,
        var type: String? = null,
        var createTime: String? = null,
        var updateTime: String? = null
    ) : Serializable {
        companion object {
            val TYPE_IMAGE = "image"
            val TYPE_VIDEO = "video"
            val TYPE_AUDIO = "audio"
        }

    }

    data class CommunityDesc(
        var id: String? = null,
        var communityId: String? = null,
        var ethnic: String? = null,
        var livehood: String? = null,
        var history: String? = null,
        var culture: String? = null,
        var other: String? = null,
        var version: String? = null,
        var contact: String? = null,
        var distribution: String? = null
    ) : Serializable
    data class CommunityReport(
        var id:String?=null,
        var communityId:String?=null,
        var communityName:String?=null,
        var userId:String?=null,
        var fileName:String?=null,
        var name:String?=null,
        var year:String?=null,
        var url:String?=null
    ):Serializable{
        /**
         * These download-tracking fields sit outside the constructor, so they never affect
         * equality, and every new instance starts at zero bytes, zero progress, no local path and
         * the idle status from StatusCodes.instance.
         */
        var byte_read=0L
        var byte_total=0L
        var localPath:String?=null
        var progress=0f
        var dowloading=StatusCodes.instance.idle
    }
    data class Position(
        var addrName:String?=null,
        var pos:List<Double>?=null):Serializable

    companion object{
        // Flattens the community tree into the map, keyed by id
        fun toMap(list: List<CommunityBean>?, map:HashMap<String,CommunityBean>){
            // Each node goes into the map before its children, depth first, and a null children
            // list ends that branch.
            list?.forEach { community ->
                map.put(community.id?:"",community)
                toMap(community.children, map)
            }
        }
    }
}
