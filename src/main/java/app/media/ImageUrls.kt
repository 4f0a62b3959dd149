/*
 * Serializable holder pairing a thumbnail URL with an original-image URL.
 */
package app.media

import java.io.Serializable

class ImageUrls :Serializable {
    var thumbnailUrl: String=""      //缩略图
    var originUrl: String=""    //原图
}
