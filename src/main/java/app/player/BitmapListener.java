/*
 * Callback that receives a prepared Bitmap.
 */
package app.player;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapReady(Bitmap bitmap);
}
