/*
 * Rebuilds an ImageHints from a parcel. It reads the end offset first, then walks each field
 * header up to that offset. Fields 2, 3 and 4 become type, width and height, and any other field
 * is skipped.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.cast.parcel.ParcelReader;

import com.google.android.gms.cast.framework.media.ImageHints;

public final class ImageHintsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        // Fields absent from the parcel stay 0, so a parcel holding only field 3 set to 200 yields
        // ImageHints(0, 200, 0).
        int type = 0;
        int widthInPixels = 0;
        int heightInPixels = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // If a field id appears twice, the later value overwrites the earlier one.
            switch (ParcelReader.getFieldId(header)) {
                case 2: {
                    type = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    widthInPixels = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    heightInPixels = ParcelReader.readInt(parcel, header);
                    break;
                }
                default: {
                    ParcelReader.skipField(parcel, header);
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ImageHints(type, widthInPixels, heightInPixels);
    }

    @Override
    public final Object[] newArray(int size) {
        // Allocates ImageHints[] so the elements are typed as ImageHints despite the Object[]
        // signature.
        return new ImageHints[size];
    }
}
