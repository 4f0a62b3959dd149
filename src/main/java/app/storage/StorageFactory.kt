package app.storage

import android.content.Context
import app.oss.OssConfig
import com.elranix.lib_base.data.bean.OssType
import com.elranix.lib_base.filecachemanager.storage.AliyunOssStorage
import com.elranix.lib_base.filecachemanager.storage.CloudStorage
import com.elranix.lib_base.filecachemanager.storage.MinioStorage

/**
 * Builds the storage for config.ossType: MinIO for "minio", Aliyun OSS otherwise (the type
 * defaults to an empty string).
 */
object StorageFactory {

    fun create(context: Context, config: OssConfig): CloudStorage =
        when (config.ossType) {
            OssType.MINIO -> MinioStorage(config)
            else -> AliyunOssStorage(context, config)
        }
}
