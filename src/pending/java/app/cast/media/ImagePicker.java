/*
 * Binder interface for choosing a WebImage from MediaMetadata, either by index or by ImageHints,
 * plus getBinder. ImagePickerStub dispatches incoming calls to it, and ImagePickerProxy wraps an
 * IBinder.
 */
package app.cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import app.cast.wrapper.WrappedObject;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;

public interface ImagePicker extends IInterface {
    WrappedObject getBinder() throws RemoteException;

    WebImage pickImageAt(MediaMetadata metadata, int index) throws RemoteException;

    WebImage pickImage(MediaMetadata metadata, ImageHints hints) throws RemoteException;
}
