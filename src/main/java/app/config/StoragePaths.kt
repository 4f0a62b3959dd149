/*
 * Builds absolute paths under the app's external files directory, except one backup path that uses
 * the external cache directory. The backup, oss and track getters create their directory when it
 * is missing before returning it, while the DEM and raster getters only build the path.
 */
package app.config

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.FileUtils
import java.io.File

object StoragePaths {
    // Callers reach this object as StoragePaths.instance.
    val instance get() = this


//    /Android/data/包名/files/examplecorp-erange-dbback
    fun getFilesDbBackupPath(): String {
        val basePath = Utils.getApp().getExternalFilesDir(null)?.absolutePath
        val fileDb = basePath + File.separator + "examplecorp-erange-dbback"
        //创建文件目录
        if (!FileUtils.isFileExists(fileDb)) {
            FileUtils.createOrExistsDir(fileDb)
        }
        return fileDb;
    }

//    /Android/data/包名/cache/examplecorp-erange-dbback
    fun getCacheDbBackupPath(): String {
        // Falls back to the internal cacheDir when there is no external cache, so basePath is
        // never null here.
        val basePath = (Utils.getApp().externalCacheDir ?: Utils.getApp().cacheDir).absolutePath
        val fileDb = basePath + File.separator + "examplecorp-erange-dbback"
        //创建文件目录
        if (!FileUtils.isFileExists(fileDb)) {
            FileUtils.createOrExistsDir(fileDb)
        }
        return fileDb;
    }

//    /Android/data/包名/files/China_DEM.tif
    fun getChinaDemPath(): String {
        val basePath = Utils.getApp().getExternalFilesDir(null)?.absolutePath
        // Nothing is checked or created here or in getRasterPath, so callers must handle a missing
        // file.
        return basePath + File.separator + "China_DEM.tif"
    }

//    /Android/data/包名/files/raster
    fun getRasterPath(): String {
        val basePath = Utils.getApp().getExternalFilesDir(null)?.absolutePath
        return basePath + File.separator + "raster"
    }

//    /Android/data/包名/files/oss
    fun getOssPath(): String {
        val basePath = Utils.getApp().getExternalFilesDir(null)?.absolutePath
        // The extra slash doubles the separator (files//oss), which the file system reads as a
        // single one.
        val ossPath = basePath + File.separator + "/oss"
        //创建文件目录
        if (!FileUtils.isFileExists(ossPath)) {
            FileUtils.createOrExistsDir(ossPath)
        }
        return ossPath;
    }

    //    /Android/data/包名/files/track
    fun getTrackPath(): String {
        val basePath = Utils.getApp().getExternalFilesDir(null)?.absolutePath
        val trackPath = basePath + File.separator + "track"
        //创建文件目录
        if (!FileUtils.isFileExists(trackPath)) {
            FileUtils.createOrExistsDir(trackPath)
        }
        return trackPath;
    }
}
