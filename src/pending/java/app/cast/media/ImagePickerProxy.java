/*
 * Client-side ImagePicker over an IBinder, using the same interface descriptor string as
 * ImagePickerStub. getBinder sends code 2, which the stub answers with its own getBinder result.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.cast.wrapper.WrappedObject;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.internal.cast.a_2;

public final class ImagePickerProxy extends a_2 implements ImagePicker {
    public ImagePickerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override
    public WrappedObject getBinder() throws RemoteException {
        Parcel parcel = this.l(2, this.i());
        // The strong binder in the reply becomes a WrappedObject through
        // WrappedObject.Stub.asInterface before the reply parcel is recycled, since a recycled
        // Parcel must not be read again.
        WrappedObject binder = WrappedObject.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return binder;
    }

    @Override
    public WebImage pickImageAt(MediaMetadata metadata, int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public WebImage pickImage(MediaMetadata metadata, ImageHints hints) {
        throw new UnsupportedOperationException();
    }
}
