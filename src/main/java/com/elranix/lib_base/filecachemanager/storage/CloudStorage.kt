/*
 * Defines the upload and credential-refresh contract that both storage backends implement.
 */
package com.elranix.lib_base.filecachemanager.storage

import app.oss.OssConfig
import callback.TransferCallback

interface CloudStorage {
    fun upload(filePath: String, objectKey: String, listener: TransferCallback)
    fun updateConfig(config: OssConfig)
}
