/*
 * Holds the media type strings for image, video and audio.
 */
package app.config

object MediaTypes {
    //image图片，video视频，audio音频
    val imageType = "image"
    val videoType = "video"
    val audioType = "audio"
}
