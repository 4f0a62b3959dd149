/*
 * Declares two suspend reads that both return community models.
 */
package app.remote

import app.community.CommunityUiModel

interface UploadQueueDao {
    suspend fun getAllCommunities(): List<CommunityUiModel>
    suspend fun getCommunities(): List<CommunityUiModel>
}
