/*
 * Holds one community member's profile as a Serializable data class in which every property is
 * nullable and defaults to null.
 */
package app.community

import java.io.Serializable

/**
 * 社区成员信息
 */
data class CommunityMemberModel(
        var id: String? = null,
        var communityId: String? = null,
        var name: String? = null,
        var idCard: String? = null,
        var phone: String? = null,
        var job: String? = null,//职业
        var descr: String? = null,
        var profilePhotoUrl: String? = null): Serializable {
    /**
     * Replaces the generated text: the output is labelled CommunityMemberUiModel and includes
     * idCard and phone.
     */
    override fun toString(): String {
        return "CommunityMemberUiModel(id=$id, communityId=$communityId, name=$name, idCard=$idCard, phone=$phone, job=$job, descr=$descr, profilePhotoUrl=$profilePhotoUrl)"
    }
}
