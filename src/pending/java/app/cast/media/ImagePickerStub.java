/*
 * Server-side dispatcher for ImagePicker calls. The transaction code selects the method, arguments
 * come from the incoming parcel, and the result goes into the reply after writeNoException. Code 1
 * calls pickImageAt, 2 calls getBinder, 4 calls pickImage and 3 answers with a fixed int, while
 * any other code returns false. Subclasses such as ImagePickerImpl supply the three methods.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.RemoteException;

import app.cast.wrapper.WrappedObject;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.internal.cast.q0_2;
import com.google.android.gms.internal.cast.w_2;

public abstract class ImagePickerStub extends w_2 implements ImagePicker {
    public ImagePickerStub() {
        super("com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override
    public boolean i(int code, Parcel parcel, Parcel output, int flags) throws RemoteException {
        switch (code) {
            default: {
                return false;
            }
            case 4: {
                MediaMetadata mediaMetadata = (MediaMetadata) q0_2.a(parcel, MediaMetadata.CREATOR);
                ImageHints imageHints = (ImageHints) q0_2.a(parcel, ImageHints.CREATOR);
                q0_2.b(parcel);
                WebImage image = this.pickImage(mediaMetadata, imageHints);
                output.writeNoException();
                q0_2.d(output, image);
                return true;
            }
            case 3: {
                output.writeNoException();
                output.writeInt(12451000);
                return true;
            }
            case 2: {
                WrappedObject wrapper = this.getBinder();
                output.writeNoException();
                q0_2.e(output, wrapper);
                return true;
            }
            // Code 1 has no body of its own, so it leaves the switch and runs the pickImageAt
            // handling below; every other path returns inside the switch.
            case 1: 
        }
        MediaMetadata mediaMetadata = (MediaMetadata) q0_2.a(parcel, MediaMetadata.CREATOR);
        int index = parcel.readInt();
        q0_2.b(parcel);
        WebImage image = this.pickImageAt(mediaMetadata, index);
        output.writeNoException();
        q0_2.d(output, image);
        return true;
    }
}
