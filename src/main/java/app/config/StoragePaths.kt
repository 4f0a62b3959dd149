package app.config

import com.blankj.utilcode.util.k0_2
import com.blankj.utilcode.util.k_2
import java.io.File

/**
 * Every path here sits under the app's external files or cache directory, which Android removes
 * when the app is uninstalled.
 */
object StoragePaths {

//    /Android/data/包名/files/examplecorp-erange-dbback
    fun getFilesDbBackupPath(): String {
        val basePath = k0_2.a().getExternalFilesDir(null)?.absolutePath
        val fileDb = basePath + File.separator + "examplecorp-erange-dbback"
        //创建文件目录
        if (!k_2.v(fileDb)) {
            k_2.i(fileDb)
        }
        return fileDb;
    }

//    /Android/data/包名/cache/examplecorp-erange-dbback
    fun getCacheDbBackupPath(): String {
        val basePath = k0_2.a().externalCacheDir?.absolutePath
        val fileDb = basePath + File.separator + "examplecorp-erange-dbback"
        //创建文件目录
        if (!k_2.v(fileDb)) {
            k_2.i(fileDb)
        }
        return fileDb;
    }

//    /Android/data/包名/files/China_DEM.tif
    fun getChinaDemPath(): String {
        val basePath = k0_2.a().getExternalFilesDir(null)?.absolutePath
        return basePath + File.separator + "China_DEM.tif"
    }

//    /Android/data/包名/files/raster
    fun getRasterPath(): String {
        val basePath = k0_2.a().getExternalFilesDir(null)?.absolutePath
        return basePath + File.separator + "raster"
    }

//    /Android/data/包名/files/oss
    fun getOssPath(): String {
        val basePath = k0_2.a().getExternalFilesDir(null)?.absolutePath
        val ossPath = basePath + File.separator + "/oss"
        //创建文件目录
        if (!k_2.v(ossPath)) {
            k_2.i(ossPath)
        }
        return ossPath;
    }

    //    /Android/data/包名/files/track
    fun getTrackPath(): String {
        val basePath = k0_2.a().getExternalFilesDir(null)?.absolutePath
        val trackPath = basePath + File.separator + "track"
        //创建文件目录
        if (!k_2.v(trackPath)) {
            k_2.i(trackPath)
        }
        return trackPath;
    }
}
