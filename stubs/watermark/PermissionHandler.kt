// Stand-in for the photo watermark hook of the camera library build this app used (that build is not
// served by Maven Central; the served PictureSelector/camerax have no such hook): only the members this app calls.
package watermark

import android.content.Context
import android.location.Location

/** Gives the watermark text for a photo just taken; null or empty means no watermark. */
interface PermissionHandler {
    fun buildWatermarkText(context: Context, imagePath: String, location: Location?): String?
}
