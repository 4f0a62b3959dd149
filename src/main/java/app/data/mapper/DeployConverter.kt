package app.data.mapper

import com.elranix.lib_base.data.db.DeployEntity
import facility.ui.DeployUiModel

/**
 * 部署数据转换器
 *
 * 负责将 data 层 DeployEntity 转换为
 * domain 层的 DeployUiModel。
 */
object DeployConverter {

    /**
     * 将 DeployEntity 转换为 DeployUiModel。
     */
    fun DeployEntity?.toDeployUiModel(): DeployUiModel? {
        // A null entity maps to null, which the list converter drops.
        return this?.let {
            DeployUiModel(
                name = it.name,
                coord = it.coord,
                altitude = it.altitude,
                uuid = it.uuid,
            )
        }
    }

    /**
     * 将 List<DeployEntity> 转换为 List<DeployUiModel>。
     */
    fun List<DeployEntity>?.toDeployUiModelList(): List<DeployUiModel> {
        // A null list gives an empty list, never null, unlike the CommunityConverter list
        // converters.
        return this?.mapNotNull { it.toDeployUiModel() } ?: arrayListOf()
    }
}
