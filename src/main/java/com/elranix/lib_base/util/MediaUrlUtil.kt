/*
 * Appends OSS processing parameters to media URLs, so the server returns a resized image or a
 * video snapshot taken at time 0. URLs that fail the check are returned unchanged.
 */
package com.elranix.lib_base.util

/**
 * 媒体缩略图 URL工具类
 *
 * OSS 缩略图需要加参数，当前仅支持阿里云
 *
 * ### Java 中调用
 * ```java
 * String url = MediaUrlUtil.INSTANCE.videoThumbnailUrl("", 30, 30);
 * ```
 */
object MediaUrlUtil {

    fun imageThumbnailUrl(url: String, w: Int, h: Int): String {
        // Only URLs starting with "http" and containing "ali" are changed, and "&" is used when a
        // query already exists. For example, ".../a.jpg" with 30 and 30 becomes
        // ".../a.jpg?x-oss-process=image/resize,w_30,h_30".
        if (url.startsWith("http") && url.contains("ali")) {
            return "$url${if (url.contains('?')) "&" else "?"}x-oss-process=image/resize,w_$w,h_$h"
        } else {
            return url
        }
    }

    fun videoThumbnailUrl(url: String, w: Int = 0, h: Int = 0): String {
        if (url.startsWith("http") && url.contains("ali")) {
            return "$url${if (url.contains('?')) "&" else "?"}x-oss-process=video/snapshot,t_0,f_jpg,w_$w,h_$h,m_fast"
        } else {
            return url
        }
    }
}
