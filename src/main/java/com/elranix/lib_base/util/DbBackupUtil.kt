/*
 * Copies the app's database files from the external files "databases" directory into backup
 * folders, naming each copy by run environment, tenant id, user id and a compact timestamp.
 * backupDatabases first runs backupOrmDatabase for the ORM file unconditionally, then copies the
 * main database into a folder under the external storage root. findBackupFiles lists non-empty
 * backups whose path contains the environment prefix, and getBackupTag reads one piece back out of
 * such a name. The names depend on UserCache and AppConfig holding the current session and
 * environment at the moment a backup is made.
 */
package com.elranix.lib_base.util

import android.content.Context
import android.os.Environment
import app.config.StoragePaths
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.FileUtils
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import java.io.File
import java.io.FileInputStream

/**
 * 数据库备份工具类
 */
object DbBackupUtil {

    val ENV_RELEASE = "release"
    // 开发环境
    val ENV_DEV = "dev"
    // 测试环境
    val ENV_ALPHA = "alpha"

    /**
     * 备份数据库文件
     * @param context Context对象
     * @param onResult 备份结果回调
     * @param ormOnly 是否只备份ORM 框架使用的表
     * @return 成功 true 失败 false
     */
    fun backupDatabases(context: Context, onResult: ((Boolean) -> Unit)? = null, ormOnly: Boolean = false): Boolean {

        // 备份ORM 创建的库
        var ormBk = backupOrmDatabase(context)
        // With ormOnly set, the ORM copy's result is returned directly and onResult is not
        // invoked.
        if (ormOnly) {
            return ormBk
        }
        val path = context.getExternalFilesDir("databases")?.absolutePath + "${File.separator}erange.db"
        // A missing main database counts as success: true is returned without calling onResult,
        // whatever the ORM copy returned.
        if (!FileUtils.isFileExists(path)) {
            return true
        }
        val backPath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "ej-erange-dbback"
        val backFile = File(backPath)
        if (!backFile.exists()) {
            backFile.mkdirs()
        }
        // Name pattern is env-tenant-user_time.db; the dashes are what getBackupTag splits on.
        val backName = "${getDbPrefix()}-${UserCache.instance.tenantId}-${UserCache.instance.userId}" + "_${DateTimeUtils.getNowCompact()}" + ".db"
        val backNewPath = File(backPath, backName)
        var inputStream: FileInputStream? = null
        try {
            backNewPath.createNewFile()
            inputStream = FileInputStream(path)
            // If the main copy fails, the ORM result decides both the callback and the return
            // value; a successful main copy reports true even when the ORM copy failed.
            if (!FileIOUtils.writeFileFromIS(backNewPath, inputStream)) {
                onResult?.invoke(ormBk)
                return ormBk
            }
            onResult?.invoke(true)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions while creating or writing the copy also fall back to the ORM result,
            // which onResult receives here and the method returns after the stream is closed.
            onResult?.invoke(ormBk)
        } finally {
            CloseUtils.closeIOQuietly(inputStream)
        }
        return ormBk
    }

    /**
     * Copies erange_orm.db into the StoragePaths files backup folder with an _orm suffix; returns
     * true when there is no source file, the write result otherwise, and false on any exception.
     */
    fun backupOrmDatabase(context: Context): Boolean {
        val path = context.getExternalFilesDir("databases")?.absolutePath + "${File.separator}erange_orm.db"
        if (!FileUtils.isFileExists(path)) {
            return true
        }
        val backPath = StoragePaths.instance.getFilesDbBackupPath()
        val backFile = File(backPath)
        if (!backFile.exists()) {
            backFile.mkdirs()
        }
        val backName = "${getDbPrefix()}-${UserCache.instance.tenantId}-${UserCache.instance.userId}" + "_${DateTimeUtils.getNowCompact()}" + "_orm.db"
        val backNewPath = File(backPath, backName)
        var inputStream: FileInputStream? = null
        try {
            backNewPath.createNewFile()
            inputStream = FileInputStream(path)
            return FileIOUtils.writeFileFromIS(backNewPath, inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            CloseUtils.closeIOQuietly(inputStream)
        }
        return false
    }

    /**
     * Synchronized on the DbBackupUtil object. Collects absolute paths of non-empty files in the
     * files backup folder whose path contains the environment prefix; only if none qualify is the
     * cache backup folder scanned the same way. Always returns a list, possibly empty.
     */
    @Synchronized
    fun findBackupFiles(): MutableList<String>? {
        val files = mutableListOf<String>()
        val backPath = StoragePaths.instance.getFilesDbBackupPath()
        val backFile = File(backPath)
        val prefix = getDbPrefix()
        if (backFile.exists() && backFile.isDirectory) {
            backFile.listFiles()?.forEach {
                if (it.absolutePath.contains(prefix) && it.length() > 0) {
                    files.add(it.absolutePath)
                }
            }
        }
        if (files.isEmpty()) {
            val staticBackPath = StoragePaths.instance.getCacheDbBackupPath()
            val staticBackFile = File(staticBackPath)
            val staticPrefix = getDbPrefix()
            if (staticBackFile.exists() && staticBackFile.isDirectory) {
                staticBackFile.listFiles()?.forEach {
                    if (it.absolutePath.contains(staticPrefix) && it.length() > 0) {
                        files.add(it.absolutePath)
                    }
                }
            }
        }
        return files
    }

    /**
     * 为了区分正式 测试 开发
     */
    fun getDbPrefix(): String {
        return AppConfig.instance.getRunEnv()
    }

    /**
     * Returns the third dash-separated piece of the file name, or an empty string when there are
     * fewer than three; for names built above with dash-free ids this is the user id plus time and
     * extension, e.g. "dev-7-42_T.db" gives "42_T.db".
     */
    fun getBackupTag(path: String): String {
        try {
            val file = File(path)
            val split = file.name.split("-")
            if (split.size >= 3) {
                return split[2]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
