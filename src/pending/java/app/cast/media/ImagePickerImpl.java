/*
 * Binder-side ImagePicker that forwards both pick methods unchanged to an ImagePickerDelegate and
 * holds no other state.
 */
package app.cast.media;

import app.cast.wrapper.ObjectWrappers;
import app.cast.wrapper.WrappedObject;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;

public final class ImagePickerImpl extends ImagePickerStub {

    public final ImagePickerDelegate picker;
    public ImagePickerImpl(ImagePickerDelegate picker, ImagePickerFactory factory) {
        this.picker = picker;
    }
    @Override
    public final WebImage pickImageAt(MediaMetadata mediaMetadata, int index) {
        return this.picker.pickImageAt(mediaMetadata, index);
    }

    @Override
    public final WebImage pickImage(MediaMetadata mediaMetadata, ImageHints imageHints) {
        return this.picker.pickImage(mediaMetadata, imageHints);
    }

    @Override
    public final WrappedObject getBinder() {
        // The delegate, not this stub, is what gets passed to ObjectWrappers.wrap, so getBinder
        // exposes the same object that both pick methods forward to.
        return ObjectWrappers.wrap(this.picker);
    }
}
