/*
 * Moves SQLite database files into a chosen directory when external storage is mounted, and falls
 * back to the wrapped context's default path when it is not mounted or the file cannot be made.
 * Both openOrCreateDatabase overrides resolve their file through getDatabasePath, so any helper
 * that opens databases through this wrapper lands on the redirected location. The companion's
 * getDatabaseDir builds a "databases" folder under the app's external files directory, which
 * callers can pass in as dbDir.
 */
package app.db

import android.content.Context
import android.content.ContextWrapper
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.IOException

/**
 * dbDir is used as an absolute directory path, and getDatabasePath creates it on first use if it
 * is missing.
 */
class SdCardDatabaseContext(context: Context, private val dbDir: String) : ContextWrapper(context) {

    override fun getDatabasePath(name: String?): File {
        // With no mounted external storage, the external directory is never touched and the
        // default internal path is returned.
        if (android.os.Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
            Log.e("DbHelper", "SD卡不存在")
            return super.getDatabasePath(name)
        }
        val dir = File(dbDir)
        if (!dir.exists()) {
            // The result of mkdirs is ignored; if the directory still cannot be made,
            // createNewFile below throws IOException and the default path is used instead.
            dir.mkdirs()
        }
        // Example: dbDir "/x/databases" and name "a.db" give "/x/databases/a.db"; a null name is
        // concatenated as the text "null".
        val dbfile = dbDir + File.separator + name
        var isFileCreateSuccess = false
        val file = File(dbfile)
        if (!file.exists()) {   //判断文件是否存在，不存在则创建该文件
            try {
                isFileCreateSuccess = file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e("DbHelper", "sd db 路径失败" + e.message)
            }
        } else {
            isFileCreateSuccess = true
        }
        // The caller can get either location, so two opens of the same name may hit different
        // files if storage state changes in between.
        return if (isFileCreateSuccess) {
            file
        } else {
            Log.e("DbHelper", "sd db 路径失败")
            super.getDatabasePath(name)
        }
    }


    override fun openOrCreateDatabase(
        name: String?,
        mode: Int,
        factory: SQLiteDatabase.CursorFactory?
    ): SQLiteDatabase {
        // mode is ignored, and both branches make the same call, so the factory is passed through
        // whether or not it is null.
        var result: SQLiteDatabase? = null
        factory?.also {
            result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), it)
        }
        if (null == factory) {
            result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null)
        }
        return result!!
    }

    override fun openOrCreateDatabase(
        name: String?,
        mode: Int,
        factory: SQLiteDatabase.CursorFactory?,
        errorHandler: DatabaseErrorHandler?
    ): SQLiteDatabase {
        var result: SQLiteDatabase? = null
        factory?.also {
            // The path-string overload is used here because it is the one that also accepts the
            // errorHandler.
            result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).path, it, errorHandler)
        }
        if (null == factory) {
            result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).path, null, errorHandler)
        }
        return result!!
    }

    companion object {
        /**
         * Requires getExternalFilesDir to return a directory; a null result makes the !! throw.
         */
        fun getDatabaseDir(context: Context): String =
            context.getExternalFilesDir(null)!!.absolutePath + File.separator + "databases"
    }
}
