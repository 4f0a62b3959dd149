/*
 * Holds one community publicity activity as a Serializable data class of nullable constructor
 * properties, plus two lists declared in the body that start empty.
 */
package app.community

import app.contacts.ContactUiModel
import java.io.Serializable

/**
 * 社区宣传模型
 */
data class CommunityPublicizeModel(
        var activityName: String? = null,
        var id: String? = null,
        var communityId: String? = null,
        var participants: Int? = null,
        var staffMember: String? = null,
        var activityDuration: Int? = null,
        var activityTime: Long? = null,
        var activityImage: List<MediaUiModel>? = null,
        var activityRecord: String? = null,
        var activityType: String? = null) : Serializable {
    /**
     * Body properties sit outside the data-class equals, hashCode, copy and componentN, so two
     * instances that differ only in these lists compare equal.
     */
    var staffMemberList: ArrayList<ContactUiModel> = ArrayList()
    var activityTypeList: ArrayList<DicDataUiModel> = ArrayList()

    /**
     * Prints only the ten constructor properties, under the CommunityPublicizeUiModel label.
     */
    override fun toString(): String {
        return "CommunityPublicizeUiModel(activityName=$activityName, id=$id, communityId=$communityId, participants=$participants, staffMember=$staffMember, activityDuration=$activityDuration, activityTime=$activityTime, activityImage=$activityImage, activityRecord=$activityRecord, activityType=$activityType)"
    }
}
