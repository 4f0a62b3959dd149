/*
 * Resolves files that arrive as paths, intents or content uris into java.io.File objects or copies
 * in the app cache, tests whether a path can still be read, and writes files into public media and
 * download folders. Uri resolution runs through getFileFromUri, which first looks for a real path
 * with getFileFromUriInternal and queryDataPath, then copies the content into a cache folder when
 * no path is found. Many methods take the application context from Utils.getApp() instead of a
 * parameter. Many failures are logged and turned into null, false or an empty string instead of
 * being thrown.
 */
package com.elranix.lib_base.util

import com.blankj.utilcode.util.CloseUtils
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.UriUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Array as ReflectArray
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object FileUtils2 {
    /**
     * Log tag for the Log.e calls; the uri resolution methods log under "UriUtils" instead.
     */
    const val TAG = "FileUtils"

    /**
     * 文件路径是否可访问当前文件
     */
    fun isFileAccessible(path: String?): Boolean {
        // Checks run from cheapest to costliest and stop at the first answer: File.exists, then
        // opening and reading one byte, then the MediaStore lookup. A null or empty path is never
        // accessible.
        if (TextUtils.isEmpty(path)) {
            return false
        }
        if (existsFile(path!!)) {
            return true
        }
        // exists() returning false does not end the check; a successful open still counts as
        // accessible.
        if (isFileExistByOpen(path)) {
            return true
        }
        val context = Utils.getApp()
        // A path under one of the app's own directories that failed both checks above counts as
        // gone, so the MediaStore lookup is skipped for it and false comes back.
        return if (isFileInAppDirs(context, path)) {
            false
        } else if (isFileExistInMediaStore(Utils.getApp(), path)) {
            true
        } else {
            false
        }
    }

    /**
     * Opens the path and reads one byte; any exception, such as a missing file or denied
     * permission, gives false. An empty file still gives true, since read returns -1 without
     * throwing.
     */
    private fun isFileExistByOpen(path: String): Boolean {
        try {
            // 尝试打开文件获取流
            FileInputStream(path).use { inputStream ->
                inputStream.read() // 尝试读取一个字节
                Log.e(TAG, "=======fileExistByOpen=====")
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Below Android 10 this asks the Files table for a row whose DATA column equals the path as
     * given or lower-cased; from Android 10 on it defers to isFileExistInMediaStoreQ.
     */
    private fun isFileExistInMediaStore(context: Context, path: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return isFileExistInMediaStoreQ(context, path)
        }
        val projection = arrayOf(MediaStore.Files.FileColumns._ID)
        val selection = MediaStore.Files.FileColumns.DATA + " = ? OR " + MediaStore.Files.FileColumns.DATA + " = ?"
        // For "/storage/emulated/0/DCIM/A.JPG" the two arguments are that string and
        // "/storage/emulated/0/dcim/a.jpg".
        val selectionArgs = arrayOf(path, path.lowercase(Locale.ROOT))
        val queryUri = MediaStore.Files.getContentUri("external")
        try {
            context.contentResolver.query(queryUri, projection, selection, selectionArgs, null)
                ?.use { cursor ->
                    val exists = cursor.count > 0
                    Log.e(TAG, "=======fileExistQueryMediaStore=====${cursor.count}")
                    return exists
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Uses the path itself as the uri when it has the content scheme, otherwise wraps the file
     * through UriUtils.file2Uri, and answers true once the resolver opens a stream on it; any
     * exception gives false.
     */
    private fun isFileExistInMediaStoreQ(context: Context, path: String): Boolean {
        try {
            // A MediaStore item (what the picker and the camera give on Android 10+) is named by its content uri.
            val uri = if (path.startsWith("content://")) Uri.parse(path) else UriUtils.file2Uri(File(path))
            context.contentResolver.openInputStream(uri).use {
                Log.e(TAG, "=======fileExistQueryMediaStoreAndroid10Up=====")
                return true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * File.exists with any exception mapped to false.
     */
    private fun existsFile(path: String): Boolean {
        try {
            val file = File(path)
            return file.exists()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * Thresholds are strict powers of 1024, so each unit starts just above its boundary: 1536
     * gives "1.5Kb", 1048576 gives "1024.0Kb", and anything up to 1024 bytes, zero and negatives
     * included, gives "0Kb". String.format uses the default locale, so the decimal separator may
     * be a comma.
     */
    fun formatFileSize(size: Long): String {
        var fileSize = ""
        if (size > 1024 * 1024 * 1024) {
            fileSize =
                String.format("%.1f", (size * 1f / (1024 * 1024 * 1024)).toFloat()) + "G"
        } else if (size > 1024 * 1024) {
            fileSize =
                String.format("%.1f", (size * 1f / (1024 * 1024)).toFloat()) + "Mb"
        } else if (size > 1024) {
            fileSize = String.format("%.1f", (size * 1f / (1024)).toFloat()) + "Kb"
        } else {
            fileSize = "0Kb"
        }
        return fileSize
    }

    /**
     * The dot must be past index 0 to count: "a.b.txt" gives "a.b", while ".nomedia" and "readme"
     * come back whole.
     */
    fun getFileNameWithoutExtension(fileName: String): String {
        val lastIndex = fileName.lastIndexOf(".")
        if (lastIndex <= 0) {
            return fileName
        }
        return fileName.substring(0, lastIndex)
    }

    /**
     * Takes the text after the last dot, and unlike getFileNameWithoutExtension a leading dot
     * counts: ".nomedia" gives "nomedia", "a.tar.gz" gives "gz", and "readme" or "a." give an
     * empty string.
     */
    fun getFileExtension(fileName: String): String {
        val lastIndex = fileName.lastIndexOf(".")
        if (lastIndex < 0) {
            return ""
        }
        if (lastIndex == fileName.length - 1) {
            return ""
        }
        return fileName.substring(lastIndex + 1)
    }


    /**
     * 是否是图片格式
     */
    fun isImageFile(path: String?): Boolean {
        // Case-insensitive match on the trailing letters only; no dot is required, so any path
        // ending in those letters counts.
        return if (path != null) path.endsWith("png", true)
                || path.endsWith("jpeg", true)
                || path.endsWith("jpg", true)
                || path.endsWith("webp", true)
                || path.endsWith("bmp", true) else false
    }

    fun isVideoFile(path: String?): Boolean {
        // Same trailing-letter test as isImageFile; the upper-case entries match any case because
        // ignoreCase is true.
        return if (path != null) path.endsWith("mp4", true)
                || path.endsWith("avi", true)
                || path.endsWith("mkv", true)
                || path.endsWith("mov", true)
                || path.endsWith("flv", true)
                || path.endsWith("webm", true)
                || path.endsWith("m4v", true)
                || path.endsWith("OGG", true)
                || path.endsWith("3GP", true)
                || path.endsWith("RMVB", true)
                || path.endsWith("ASF", true) else false
    }

    /**
     * Each byte becomes two lower-case hex digits, so n bytes give 2n characters; a negative byte
     * such as -1 formats as "ff".
     */
    fun bytesToHex(md5: ByteArray): String {
        val sb = StringBuilder()
        for (b in md5) {
            val hex = String.format("%02x", b)
            sb.append(hex)
        }
        return sb.toString()
    }

    fun asPath(path: String): String {
        return path
    }


    /**
     * A single pick arrives in Intent.data and multiple picks in clipData; data wins when both are
     * set. Returns null only for a null intent; uris that resolve to nothing are left out, so the
     * list may be empty or shorter than the selection.
     */
    fun getPathsFromIntent(data: Intent?): List<String>? {
        data ?: return null
        val paths = ArrayList<String>()
        if (data.data == null) {
            val clip = data.clipData
            if (clip != null) {
                for (i in 0 until clip.itemCount) {
                    val uri = clip.getItemAt(i).uri
                    addPathFromUri(uri, paths)
                }
            }
        } else {
            val uri = data.data
            addPathFromUri(uri, paths)
        }
        return paths
    }

    /**
     * 获取文件真实路径，且该文件必须存在
     */
    private fun addPathFromUri(uri: Uri?, paths: ArrayList<String>) {
        // From Android 10 the content is copied into the external cache via getCachedPathFromUri
        // and that copy's path is used; otherwise, or if the copy yields an empty string,
        // UriUtils.uri2File is tried and kept only if it names an existing regular file.
        uri ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val cachedPath: String?= getCachedPathFromUri(Utils.getApp(), uri)
            if (!StringUtils.isEmpty(cachedPath)) {
                paths.add(cachedPath!!)
                return
            }
        }

        //如果方法1失败，就使用下面这个方法
        val file = UriUtils.uri2File(uri)
        if (file != null && file.isFile && file.exists()) {
            paths.add(file.absolutePath)
        }

    }

    /**
     * 打开文件
     */
    fun openFile(context: Context, path: String) {
        // Any path starting with "http" goes to openUrl instead of through FileProvider.
        if (path.startsWith("http")) {
            openUrl(context,path)
            return
        }
        try {
            val file = File(path)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // getUriForFile needs a FileProvider declared under packageName + ".provider" whose
            // paths cover the file; otherwise it throws and the catch below shows the failure
            // toast.
            val uri = FileProvider.getUriForFile(
                context, context.packageName + ".provider",
                file
            )
            intent.setData(uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // setDataAndType replaces the data set just above with the same uri plus a wildcard
            // type, so any viewer may claim the file.
            intent.setDataAndType(uri, "*/*")
            // Checking resolution first turns the no-handler case into a toast instead of an
            // ActivityNotFoundException.
            if (intent.resolveActivity(context.packageManager) == null) {
                ToastUtils.showShort("没有合适软件打开")
                return
            }
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("打开失败")
        }
    }

    /**
     * Shows the url in a chooser; when no activity can view it, or starting fails, a toast is
     * shown and nothing is thrown.
     */
    fun openUrl(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))
            if (intent.resolveActivity(context.packageManager) == null) {
                ToastUtils.showShort("请安装浏览器")
                return
            }
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("打开失败")
        }
    }

    /**
     * 检查文件类型是否为文档类
     */
    fun isDocumentFile(path: String?): Boolean {
        if (path == null) return false
        // Matched against the lower-cased path by trailing letters without a dot, so the
        // two-letter "et" entry matches any path ending in "et".
        val extendList = mutableListOf(
            "et", "xls", "xlt",  //ET电子表格，WPS Office电子表格,MS Excel工作表,MS Excel模板
            "xlsx", "xlsm", "xltx", "xltm",  //MS Excel工作表,MS Excel宏工作表,MS Excel模板,MS Excel宏模板
            "csv",  //逗号分隔值(字符分隔文件)
            "doc", "docx", "txt",  //MS Word文件
            "dot",  //MS Word模板
            "wps", "wpt", // WPS 文字或ET电子表格，WPS Office文字模板
            "dotx", "docm",  //MS Word模板
            "rtf",  //RTF格式文本
            "ppt", "pptx",  //MS PowerPoint演示文稿
            "pptm",  //MS PowerPoint启用宏的演示文稿
            "ppsx", "ppsm", "pps",  //MS PowerPoint幻灯片
            "potx", "potm",  //PowerPoint模板
            "dpt", "dps",  //WPS演示或WPS演示模板（WPS幻灯片）
            "pdf",  //PDF文件
        )

        for (extend in extendList) {
            if (path.lowercase(Locale.getDefault()).endsWith(extend)) {
                return true
            }
        }
        return false
    }

    /**
     * Resolution order: a real path from getFileFromUriInternal; on Android 10 and later a named
     * copy in the cache tmp folder; finally an unnamed copy via copyUriToCache. The result may be
     * a copy rather than the original, and a non-null File from the first step ends the chain even
     * if that file does not exist.
     */
    fun getFileFromUri(uri: Uri?): File? {
        uri ?: return null
        // 1.通过系统方法查询真实路径
        var file = getFileFromUriInternal(uri)
        if (file == null) {
            // 2.当uri是“content://”，尝试通过contentResolver直接读取数据
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file = copyContentUriToTmp(uri)
                if (file != null) {
                    return file
                }
            }
            file=copyUriToCache(uri)
        }
        return file
    }

    /**
     * Works by uri shape: FileProvider-style path prefixes first, then the file scheme, then
     * document uris from the external storage, downloads and media providers, then plain content
     * uris queried for their DATA column. Log tags such as "1_0" or "3" mark which branch failed.
     */
    fun getFileFromUriInternal(uri: Uri): File? {
        Log.d("UriUtils", uri.toString())
        val uriAuthority = uri.authority
        val uriScheme = uri.scheme
        val uriPath = uri.path

        if (uriPath != null) {
            // 3.1 type1 专用于处理app自定义的协议，如{id}/external/files/{name}
            val prefixTypeArr = arrayOf("/external/", "/external_path/")
            for (prefixType in prefixTypeArr) {
                if (uriPath.startsWith(prefixType)) {
                    // Example: path "/external/Download/a.txt" becomes the external storage root +
                    // "/Download/a.txt"; it is returned only if that file exists, otherwise the
                    // checks below run.
                    val pathFragment = Environment.getExternalStorageDirectory().absolutePath +
                            uriPath.replace(prefixType, "/")
                    val file = File(pathFragment)
                    if (file.exists()) {
                        Log.d("UriUtils", uri.toString() + " -> " + prefixType)
                        return file
                    }
                }
            }

            // 3.1 type2 专用于处理app自定义的协议
            var file: File? = null
            // Same mapping onto the app's internal and external files and cache folders; the
            // external ones are unwrapped with !!, which throws when that storage is unavailable.
            if (uriPath.startsWith("/files_path/")) {
                val path = Utils.getApp().filesDir.absolutePath +
                        uriPath.replace("/files_path/", "/")
                file = File(path)
            } else if (uriPath.startsWith("/cache_path/")) {
                val path = Utils.getApp().cacheDir.absolutePath +
                        uriPath.replace("/cache_path/", "/")
                file = File(path)
            } else if (uriPath.startsWith("/external_files_path/")) {
                val path = Utils.getApp().getExternalFilesDir(null)!!.absolutePath +
                        uriPath.replace("/external_files_path/", "/")
                file = File(path)
            } else if (uriPath.startsWith("/external_cache_path/")) {
                val path = Utils.getApp().externalCacheDir!!.absolutePath +
                        uriPath.replace("/external_cache_path/", "/")
                file = File(path)
            }
            if (file != null && file.exists()) {
                Log.d("UriUtils", uri.toString() + " -> " + uriPath)
                return file
            }
        }

        // 3.2 file 类型
        if ("file" == uriScheme) {
            // File uris are returned as their path, with no existence check.
            val pathFragment = uriPath
            if (pathFragment != null) {
                return File(pathFragment)
            } else {
                Log.d("UriUtils", uri.toString() + " parse failed. -> 0")
            }
        } else if (DocumentsContract.isDocumentUri(Utils.getApp(), uri)) {
            if ("com.android.externalstorage.documents" == uriAuthority) { // 3.3 ExternalStorageProvider 类型
                val docId = DocumentsContract.getDocumentId(uri)
                // 上传派发的document，为primary或sdcard的subpath
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    // "primary:DCIM/a.jpg" gives the external storage root + "/DCIM/a.jpg".
                    val pathFragment = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    return File(pathFragment)
                } else {
                    // 3.3.1 除primary（主分区）之外的分区
                    val sm = Utils.getApp().getSystemService("storage") as StorageManager
                    try {
                        // StorageVolume and getVolumeList are reached through reflection; a
                        // mounted volume whose uuid equals the id prefix yields its path plus the
                        // remainder. Any reflection failure is logged and the method falls through
                        // to null.
                        val sv = Class.forName("android.os.storage.StorageVolume")
                        val getVolumeList = sm.javaClass.getMethod("getVolumeList")
                        val getUuid = sv.getMethod("getUuid")
                        val getState = sv.getMethod("getState")
                        val getPath = sv.getMethod("getPath")
                        val isPrimary = sv.getMethod("isPrimary")
                        val isEmulated = sv.getMethod("isEmulated")

                        val result = getVolumeList.invoke(sm)
                        val length = ReflectArray.getLength(result)
                        for (i in 0..<length) {
                            val storageVolumeElement = ReflectArray.get(result, i)
                            val mounted = "mounted" == getState.invoke(storageVolumeElement) || "mounted_ro" == getState.invoke(storageVolumeElement)
                            // 跳过主存储
                            if (mounted && (!(isPrimary.invoke(storageVolumeElement) as Boolean) || !(isEmulated.invoke(storageVolumeElement) as Boolean))) {
                                val uuid = getUuid.invoke(storageVolumeElement) as String
                                if (uuid == type) {
                                    val path = getPath.invoke(storageVolumeElement)
                                    val pathFragment = path.toString() + "/" + split[1]
                                    return File(pathFragment)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("UriUtils", uri.toString() + " parse failed. " + e + " -> 1_0")
                    }
                    Log.d("UriUtils", uri.toString() + " parse failed. -> 1_0")
                }
            } else if ("com.android.providers.downloads.documents" == uriAuthority) { // 3.4 DownloadsProvider 类型
                val id = DocumentsContract.getDocumentId(uri)
                if (TextUtils.isEmpty(id)) {
                    Log.d("UriUtils", uri.toString() + " parse failed(id is null). -> 1_1")
                } else {
                    // "raw:" ids carry the absolute path directly, e.g.
                    // "raw:/storage/emulated/0/Download/a.pdf" gives the path after the
                    // four-character prefix.
                    if (id.startsWith("raw:")) {
                        val pathFragment = id.substring(4)
                        return File(pathFragment)
                    }

                    var docId = id
                    // "msf:42" becomes "42"; an id that is still not a number after this step
                    // makes the whole method return null.
                    if (id.startsWith("msf:")) {
                        docId = id.split(":").toTypedArray()[1]
                    }
                    val realId: Long
                    try {
                        realId = docId.toLong()
                    } catch (e: Exception) {
                        return null
                    }
                    // The numeric id is appended to each downloads table in turn; the first table
                    // whose query gives a DATA path wins, and an exception from one table is
                    // ignored so the next is tried.
                    val uris = arrayOf(
                        "content://downloads/public_downloads",
                        "content://downloads/all_downloads",
                        "content://downloads/my_downloads"
                    )
                    // iterate every uri to getFileFromMediaUri
                    for (prefixUri in uris) {
                        val contentUriPrefix = Uri.parse(prefixUri)
                        val newUri =
                            ContentUris.withAppendedId(contentUriPrefix, realId)
                        try {
                            val file = getFileFromMediaUri(newUri, "1_1")
                            if (file != null) return file
                        } catch (e: Exception) {
                        }
                    }
                    Log.d(
                        "UriUtils",
                        uri.toString() + " parse failed. -> 1_1"
                    )
                }
            } else if ("com.android.providers.media.documents" == uriAuthority) { // 3.5 MediaProvider 类型
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                // Id "image:15" selects the images table and row _id 15; types other than image,
                // video and audio are logged and fall through to null.
                val type = split[0]

                var contentUri: Uri?
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else {
                    contentUri = null
                }
                if (contentUri != null) {
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])
                    return queryDataPath(contentUri, selection, selectionArgs, "1_2")
                } else {
                    Log.d(
                        "UriUtils",
                        uri.toString() + " parse failed. -> 1_2"
                    )
                }
            } else if ("content" == uriScheme) {
                // 3.6 其他
                return getFileFromMediaUri(uri, "1_3")
            } else {
                Log.d("UriUtils", uri.toString() + " parse failed. -> 1_4")
            }
        } else {
            // Content uris that are not document uris are queried directly for their DATA column.
            if ("content" == uriScheme) {
                return getFileFromMediaUri(uri, "2")
            } else {
                Log.d("UriUtils", uri.toString() + " parse failed. -> 3")
            }
        }
        return null
    }

    /**
     * DATA query on the uri itself with no selection.
     */
    private fun getFileFromMediaUri(mediaUri: Uri, tag: String): File? {
        return queryDataPath(mediaUri, null, null, tag)
    }

    /**
     * For three specific provider authorities a non-empty uri path is turned into a File directly,
     * with no query; every other uri is queried for the DATA column and the first row's value
     * becomes the File, unchecked for existence. Null comes back for a null cursor, no rows, no
     * DATA column or a null value, the last one through the catch block. The cursor is closed in
     * every case.
     */
    fun queryDataPath(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?,
        tag: String
    ): File? {
        // 升级  打开文件选择Files时传递的Intent.getData()的Uri是特殊的，需要特别适配
        if ("com.google.android.apps.photos.content" == uri.authority) {
            if (!TextUtils.isEmpty(uri.lastPathSegment)) {
                return File(uri.lastPathSegment!!)
            }
        } else if ("com.tencent.mtt.fileprovider" == uri.authority) {
            //content://com.tencent.mtt.fileprovider/QQBrowser/0/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/image.JPG
            val path = uri.path
            if (!TextUtils.isEmpty(path)) {
                return File(Environment.getExternalStorageDirectory(), path!!.substring(10, path.length))
            }
        } else if ("com.huawei.hidisk.fileprovider" == uri.authority) {
            //content://com.huawei.hidisk.fileprovider/root/storage/emulated/0/1234/1234.xls
            val path = uri.path
            if (!TextUtils.isEmpty(path)) {
                // Strips "/root", so the example in the comment above becomes
                // "/storage/emulated/0/1234/1234.xls".
                return File(path!!.replace("/root", ""))
            }
        }
        val contentResolver = Utils.getApp().contentResolver
        val cursor = contentResolver.query(
            uri,
            arrayOf(MediaStore.Images.Media.DATA),
            selection,
            selectionArgs,
            null
        )
        if (cursor == null) {
            Log.d(
                "UriUtils",
                uri.toString() + " parse failed(cursor is null). -> " + tag
            )
            return null
        }

        try {
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (columnIndex > -1) {
                    return File(cursor.getString(columnIndex))
                } else {

                    Log.d(
                        "UriUtils", (uri.toString() + " parse failed(columnIndex: " + columnIndex + " is wrong). -> " + tag)
                    )
                }
            } else {
                Log.d(
                    "UriUtils",
                    uri.toString() + " parse failed(moveToFirst return false). -> " + tag
                )
            }
        } catch (e: Exception) {
            Log.d("UriUtils", uri.toString() + " parse failed. -> " + tag)
        } finally {
            cursor.close()
        }
        return null
    }

    /**
     * File uris are returned as their path without copying; content uris are copied into a "tmp"
     * folder under the external cache, or the internal cache when that is missing, under the
     * provider's display name. android.os.FileUtils.copy exists from API 29, and getFileFromUri
     * calls this only on Android 10 and later.
     */
    fun copyContentUriToTmp(uri: Uri): File? {
        var file: File? = null
        if (uri.scheme == "file") {
            uri.path ?: return null
            file = File(uri.path!!)
            return file
        } else if (uri.scheme == "content") {
            val contentResolver = Utils.getApp().contentResolver
            val cursor =
                contentResolver.query(uri, null, null, null, null) ?: return null
            cursor.use {
            if (cursor.moveToFirst()) {
                val displayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (displayName < 0) {
                    return null
                }
                // Only the last segment of the display name is kept, e.g. "a/b.pdf" gives "b.pdf".
                val fileName = File(cursor.getString(displayName)).name
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    val dirPath = "${(Utils.getApp().externalCacheDir ?: Utils.getApp().cacheDir).absolutePath}/tmp"
                    com.blankj.utilcode.util.FileUtils.createOrExistsDir(dirPath)
                    inputStream = contentResolver.openInputStream(uri) ?: return null
                    file = File(dirPath, fileName)
                    // A same-named file already in tmp is reused when its MD5 matches the uri
                    // content's, compared through contentHashCode of both digests, with a missing
                    // uri digest counted as -1. On a mismatch the copy gets a prefix from 1000 to
                    // 2000, e.g. a random 0.25 gives "1250_b.pdf".
                    if (com.blankj.utilcode.util.FileUtils.isFile(file)) {
                        val md5Code1 = getMd5ByUri(uri)?.contentHashCode() ?: -1
                        val md5Code2 = com.blankj.utilcode.util.FileUtils.getFileMD5(file).contentHashCode()
                        if (md5Code2 == md5Code1) return file
                        // 同名但内容不同时，加随机前缀另存
                        val newFileName = "${Math.round((1 + Math.random()) * 1000)}_$fileName"
                        file = File(dirPath, newFileName)
                    }
                    outputStream = FileOutputStream(file)
                    FileUtils.copy(inputStream, outputStream)
                    return file
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // Both streams are closed here whether the copy finished or threw; an
                    // IOException leaves the method returning null.
                    inputStream?.close()
                    outputStream?.close()
                }
            }
            }
        }
        return null
    }

    /**
     * 获取copy到本地的path
     */
    @SuppressLint("Range")
    fun getCachedPathFromUri(context: Context, uri: Uri): String {
        // Returns the path of a fresh copy in externalCacheDir/tmp named with a 1000 to 2000
        // prefix and the display name, e.g. "1731_photo.jpg"; unlike copyContentUriToTmp it never
        // reuses an earlier copy, so each call adds a file. File uris give their own path, and
        // other schemes or failures give an empty string.
        var path: String = ""
        val scheme = uri.scheme
        if (uri.scheme == "file") {
            path = uri.path ?: ""
        } else if (uri.scheme == "content") {
            val testCursor = context.contentResolver.query(uri, null, null, null, null)
            testCursor?.use {
            if (testCursor != null && testCursor.moveToFirst()) {
                val column = testCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val displayName = testCursor.getString(column)
                lateinit var outputStream: FileOutputStream
                lateinit var inputStream: InputStream
                try {
                    inputStream = context.contentResolver.openInputStream(uri) ?: return path
                    val iRandom = Math.round(1000 * (1 + Math.random()))
                    val fileName = iRandom.toString() + "_" + File(displayName.toString()).name
                    val dirPath = "${context.externalCacheDir!!.absolutePath}/tmp"
                    val dir = File(dirPath)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    val file = File("${context.externalCacheDir!!.absolutePath}/tmp", fileName)
                    inputStream.use {
                        outputStream = FileOutputStream(file)
                        outputStream.use { FileUtils.copy(inputStream, outputStream) }
                    }

                    // path is set only after the copy completes, so an IOException mid-copy still
                    // returns an empty string.
                    path = file.absolutePath

                    outputStream.close()
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            }
        }
        return path
    }

    /**
     * 图片保存到DCIM
     */
    fun saveImage(sourcePath: String): String? {
        // Goes to DCIM through saveMediaToPublicDir; returns the built path or null.
        return saveMediaToPublicDir(sourcePath,"image")
    }

    /**
     * 视频保存到DCIM
     */
    fun saveVideo(sourcePath: String): String? {
        return saveMediaToPublicDir(sourcePath,"video")
    }

    /**
     * 保存文件到公共目录(DCIM目录、Movies目录、Music目录)
     */
    fun saveMediaToPublicDir(sourcePath: String, dirType: String): String? {
        // Before Android 10 the file is copied straight into the public folder and the media
        // scanner is told; from Android 10 a MediaStore row is inserted and the file streamed into
        // it. The saved name gets a time suffix: "clip.mp4" becomes "clip_" +
        // DateTimeUtils.getNowCompact() + ".mp4", and a name without an extension ends in a bare
        // dot.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val originalFile = File(sourcePath)
            val originalName=getFileNameWithoutExtension(originalFile.name)
            val originalExt=getFileExtension(originalFile.name)
            val suffix=DateTimeUtils.getNowCompact()
            val fileName="${originalName}_${suffix}.${originalExt}"
            // On this branch any dirType other than video or audio lands in DCIM, while the
            // Android 10 branch returns null for types other than video, image and audio.
            val destinationDir = when(dirType){
                "video"->Environment.DIRECTORY_MOVIES
                "audio"->Environment.DIRECTORY_MUSIC
                else->Environment.DIRECTORY_DCIM
            }
            val destinationFile = File(Environment.getExternalStoragePublicDirectory(destinationDir).absoluteFile, fileName)
            if (com.blankj.utilcode.util.FileUtils.copy(originalFile,destinationFile)) {
                // 使用MediaScannerConnection通知媒体库
                MediaScannerConnection.scanFile(Utils.getApp(), arrayOf(destinationFile.absolutePath), arrayOf(null),null)
                return destinationFile.absolutePath
            }
        } else {
            //获取源文件和目的文件夹

            val originalFile = File(sourcePath)
            val ext = getFileExtension(originalFile.name)
            val fileName=getFileNameWithoutExtension(originalFile.name)+"_"+DateTimeUtils.getNowCompact()+"."+ ext
            val currentTime=System.currentTimeMillis()
            var dirPath=""
            if(dirType=="video"){//保存视频
                // dirPath is built from the public DCIM folder and the chosen name, not read back
                // from MediaStore, and is what the caller receives on success.
                dirPath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath+File.separator+fileName
                val videoDetails = ContentValues().apply {
                    put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                    put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.SIZE, originalFile.length())
                    put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/*")
                    put(MediaStore.Video.VideoColumns.DATE_ADDED,currentTime)
                    put(MediaStore.Video.VideoColumns.DATE_TAKEN,currentTime)
                    put(MediaStore.Video.VideoColumns.DATE_MODIFIED,currentTime)
                }

                try {
                    // insert gives the uri of the new row, or the method returns null;
                    // copyFileToStream closes the output stream it is given.
                    val imageUri: Uri = Utils.getApp().contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoDetails)?:return null
                    val success=copyFileToStream(sourcePath,Utils.getApp().contentResolver.openOutputStream(imageUri))
                    // Finishing the row: IS_PENDING is set to 0 and the scanner is told about
                    // dirPath; errors here are logged and leave the result to depend on the copy
                    // alone.
                    try {
                        // Clear the pending flag
                        videoDetails.clear()
                        videoDetails.put(MediaStore.Video.Media.IS_PENDING, 0)
                        Utils.getApp().contentResolver.update(imageUri, videoDetails, null, null)
                        MediaScannerConnection.scanFile(Utils.getApp(), arrayOf(dirPath), arrayOf(null),null)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    return if(success){dirPath}else{null}
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }else if(dirType=="image"){//保存图片
                dirPath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath+File.separator+fileName
                val imageDetails = ContentValues().apply {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.SIZE, originalFile.length())
                    put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/*")
                    put(MediaStore.Images.ImageColumns.DATE_ADDED,currentTime)
                    put(MediaStore.Images.ImageColumns.DATE_MODIFIED,currentTime)
                    // Only the image row is created with IS_PENDING 1, keeping it hidden from
                    // other apps until the update below.
                    put(MediaStore.Video.VideoColumns.IS_PENDING, 1)
                }

                try {
                    val imageUri: Uri = Utils.getApp().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageDetails)?:return null
                    val success=copyFileToStream(sourcePath,Utils.getApp().contentResolver.openOutputStream(imageUri))
                    try {
                        // Clear the pending flag
                        imageDetails.clear()
                        imageDetails.put(MediaStore.Video.Media.IS_PENDING, 0)
                        Utils.getApp().contentResolver.update(imageUri, imageDetails, null, null)
                        MediaScannerConnection.scanFile(Utils.getApp(), arrayOf(dirPath), arrayOf(null),null)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    return if(success){dirPath}else{null}
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }else if(dirType=="audio"){//保存音频
                // Audio goes to the Music folder in both RELATIVE_PATH and the returned path.
                dirPath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath+File.separator+fileName
                val audioDetails = ContentValues().apply {
                    put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC)
                    put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.SIZE, originalFile.length())
                    put(MediaStore.Audio.AudioColumns.MIME_TYPE, "audio/*")
                    put(MediaStore.Audio.AudioColumns.DATE_ADDED,currentTime)
                    put(MediaStore.Audio.AudioColumns.DATE_TAKEN,currentTime)
                    put(MediaStore.Audio.AudioColumns.DATE_MODIFIED,currentTime)
                }

                try {
                    val imageUri: Uri = Utils.getApp().contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioDetails)?:return null
                    val success=copyFileToStream(sourcePath,Utils.getApp().contentResolver.openOutputStream(imageUri))
                    try {
                        // Clear the pending flag
                        audioDetails.clear()
                        audioDetails.put(MediaStore.Audio.Media.IS_PENDING, 0)
                        Utils.getApp().contentResolver.update(imageUri, audioDetails, null, null)
                        MediaScannerConnection.scanFile(Utils.getApp(), arrayOf(dirPath), arrayOf(null),null)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    return if(success){dirPath}else{null}
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }
        }
        return null
    }


    /**
     * Copies the file at oldPath into stream in 1 KB chunks and closes both streams, the caller's
     * included, in every case. Returns false for a null stream, a missing file or any exception,
     * and true only after a full copy and flush.
     */
    fun copyFileToStream(
        oldPath: String, stream: OutputStream?,
    ): Boolean {
        if (stream == null) return false
        var success: Boolean = false
        var inputStream: FileInputStream? = null
        try {
            val file = File(oldPath)
            if (file.exists()) { //文件存在时
                inputStream = FileInputStream(file) //读入原文件
                val buffer = ByteArray(1024)
                var byteRead: Int
                while ((inputStream.read(buffer).also { byteRead = it }) != -1) {
                    stream.write(buffer, 0, byteRead)
                }
                stream.flush()
                success = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            CloseUtils.closeIOQuietly(stream)
            CloseUtils.closeIOQuietly(inputStream)
        }
        return success
    }

    /**
     * 复制文件到"Download"公共目录
     */
    fun copyFileToDownloads(srcPath: String, fileName: String): Boolean {
        // Returns true at once when the source already is the target path in Downloads. Above
        // Android 10 the file goes through a new MediaStore Downloads row; Android 10 itself and
        // older write the public path directly, creating the file first and overwriting any
        // existing content.
        val exterPath =
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath}${File.separator}${fileName}"
        if (srcPath == exterPath) {
            return true
        }
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                val resolver = Utils.getApp().contentResolver
                val resolverValues = ContentValues()
                resolverValues.put(MediaStore.DownloadColumns.DISPLAY_NAME, fileName)
                resolverValues.put(
                    MediaStore.DownloadColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS
                )
                val uri: Uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, resolverValues)
                    ?: return false
                val exterStream: OutputStream = resolver.openOutputStream(uri) ?: return false
                exterStream.use { outStream ->
                    FileInputStream(srcPath).use { inputStream ->
                        val buffer = ByteArray(1024)
                        var readNum: Int
                        while ((inputStream.read(buffer).also { readNum = it }) != -1) {
                            outStream.write(buffer, 0, readNum)
                        }
                        outStream.flush()
                    }
                }
            } else {
                val exterFile = File(exterPath)
                if (!exterFile.exists()) {
                    exterFile.createNewFile()
                }
                return copyFileToStream(srcPath, FileOutputStream(exterFile))
            }
            // Reached only by the MediaStore branch after the copy; the direct branch returns
            // copyFileToStream's result.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "========copyFileToExternal==Exception=====" + e.message)
        }
        return false
    }

    /**
     * Input and output are both closed by use blocks; any exception, such as a missing parent
     * folder, gives false.
     */
    fun writeStreamToFile(input: InputStream, targetFile: String): Boolean {
        return try {
            input.use {
                val output = FileOutputStream(File(targetFile))
                output.use { input.copyTo(it) }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     *将流保存到指定文件中
     */
    fun saveStreamToPrivateDir(inputStream: InputStream, filesDir: String, fileName: String): File? {
        // Only the output is closed here; the input stream stays open for the caller. An existing
        // file of that name is overwritten, and any exception gives null.
        try {
            val outputFile = File(filesDir, fileName)
            FileOutputStream(outputFile).use { outputStream ->
                inputStream.copyTo(outputStream)
                return outputFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "===copyToAppPrivateDir Exception=" + e.message)
            return null
        }
    }

    /**
     * Hex MD5 of the UTF-8 bytes of the string, 32 lower-case characters; an empty string comes
     * back only when MD5 is unavailable.
     */
    fun getMd5(url: String): String {
        //声明
        var md5: MessageDigest
        try {
            //获取实例
            md5 = MessageDigest.getInstance("MD5")
            //转换，若有需要也可去掉
            val bytes = url.toByteArray(Charsets.UTF_8)
            //md5加密处理
            val md5Bytes = md5.digest(bytes)
            //获取字符串缓冲区
            val hexValue = StringBuffer()
            //循环加密结果
            for (i in md5Bytes.indices) {
                // Masking with 0xff turns a negative byte into 0 to 255, and values below 16 get a
                // leading zero: 0x0a gives "0a", -1 gives "ff".
                val value = md5Bytes[i].toInt() and 0xff
                if (value < 16) {
                    hexValue.append("0")
                }
                //这里的效果为将整数以无符号的格式以十六进制的方式转换为字符串
                hexValue.append(Integer.toHexString(value))
            }
            return hexValue.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * copy一个uri的文件到缓存文件夹
     */
    fun copyUriToCache(uri: Uri): File? {
        // Copies the uri content into the internal cache under the current time in milliseconds,
        // with no extension. Only FileNotFoundException is caught; other exceptions reach the
        // caller after the input is closed.
        Log.d("UriUtils", "copyUri2Cache() called")
        var inputStream: InputStream? = null
        try {
            inputStream = Utils.getApp().contentResolver.openInputStream(uri)
            val file = File(Utils.getApp().cacheDir, System.currentTimeMillis().toString() + "")
            if (!FileIOUtils.writeFileFromIS(file.absolutePath, inputStream)) return null
            return file
        } catch (fnfe: FileNotFoundException) {
            fnfe.printStackTrace()
        } finally {
            inputStream?.close()
        }
        return null
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun getMd5ByStream(stream: InputStream): ByteArray? {
        // Reads in 8 KB chunks until read returns zero or less and returns the 16-byte digest;
        // closing the buffer also closes the wrapped stream, so callers get it back closed. An
        // IOException while reading gives null.
        val bufferedInputStream = BufferedInputStream(stream)
        try {
            val digest = MessageDigest.getInstance("MD5")
            val buffer = ByteArray(8192)
            var len = 0
            while ((bufferedInputStream.read(buffer).also { len = it }) > 0) {
                digest.update(buffer, 0, len)
            }
            return digest.digest()
        } catch (e: IOException) {
            Log.e(TAG, "==getFileMd5ByStream==Exception==" + e.message)
        } finally {
            bufferedInputStream.close()
        }
        return null
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun getMd5ByUri(uri: Uri): ByteArray? {
        val contentResolver = Utils.getApp().contentResolver
        // Null when the resolver gives no stream; otherwise the MD5 bytes from getMd5ByStream,
        // which already closes the stream.
        val stream = contentResolver.openInputStream(uri) ?: return null
        val result: ByteArray?=getMd5ByStream(stream)
        try {
            stream.close()
        } catch (e: Exception) {
            Log.e(TAG, "==getFileMd5ByUri==Exception==" + e.message)
        } finally {
            stream.close()
        }
        return result
    }

    /**
     * 获取uri指代文件的文件名
     */
    fun getFileNameByUri(uri: Uri): String {
        // Reads DISPLAY_NAME from the first row; no row, no such column or any exception gives an
        // empty string, and the cursor is closed on every path.
        var displayName = ""
        var cursor: Cursor? = null
        try {
            cursor = Utils.getApp().contentResolver.query(uri, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (displayNameIndex != -1) {
                    displayName = cursor.getString(displayNameIndex)
                    return displayName
                } else {
                    return ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "===getFileNameByUri Exception=" + e.message)
        } finally {
            cursor?.close()
        }
        return ""
    }

    fun isFileInAppDir(path: String?): Boolean {
        // Null or empty paths are never inside an app directory.
        if (path.isNullOrEmpty()) return false
        return isFileInAppDirs(Utils.getApp(), path)
    }

    /**
     * 本地文件已丢失：路径不可访问
     */
    fun isFileMissing(path: String?): Boolean = !isFileAccessible(path)

    /**
     * 不在应用自有目录下的路径。这类文件读不到可能只是暂时无权限，上传失败时不当作已丢失跳过。
     */
    fun isExemptPath(path: String?): Boolean = !isFileInAppDir(path)

    /**
     * Plain string prefix test against the app's internal files, cache and data folders and the
     * external files and cache folders; listOfNotNull drops the external ones when they are
     * unavailable. Because it compares text, a path must use the same absolute form as these
     * folders to match.
     */
    private fun isFileInAppDirs(context: Context, path: String): Boolean {
        val appDirs = listOfNotNull(
            context.filesDir,
            context.cacheDir,
            context.getExternalFilesDir(null),
            context.externalCacheDir,
            context.dataDir
        )

        for (dir in appDirs) {
            val dirPath = dir.absolutePath
            if (path.startsWith(dirPath)) {
                return true
            }
        }
        return false
    }

    /**
     * 获取文件uri
     */
    fun getFileUri(context: Context, file: File): Uri? {
        // Uses the ".luckProvider" authority, unlike openFile's ".provider"; getUriForFile throws
        // when no provider is declared under it or its paths do not cover the file.
        val authority = context.applicationContext.packageName + ".luckProvider"
        return FileProvider.getUriForFile(context, authority, file)
    }

}
