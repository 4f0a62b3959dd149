/*
 * Rebuilds a CastOptions from a tagged parcel. The object header yields the position where the
 * object's data ends. Until the cursor reaches that position, each field header's id selects how
 * its value is read. Fields can arrive in any order, and ids without a case go to
 * skipUnknownField. A field that is never sent keeps its default of null, false, 0 or 0.0 when the
 * constructor runs.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class CastOptionsCreator implements Parcelable.Creator<CastOptions> {
    @Override
    public final CastOptions createFromParcel(Parcel parcel) {
        // end is the absolute data position at which this object stops, not a length; the loop
        // below compares the parcel's current position against it.
        int end = ParcelReader.validateObjectHeader(parcel);
        String string2 = null;
        ArrayList<String> list3 = null;
        LaunchOptions launchOptions = null;
        CastMediaOptions castMediaOptions = null;
        ArrayList<String> list13 = null;
        double jesterColor = 0.0d;
        boolean flag4 = false;
        boolean flag6 = false;
        boolean flag8 = false;
        boolean flag10 = false;
        boolean flag11 = false;
        boolean flag12 = false;
        boolean flag14 = false;
        int outerJoinSequenceDetectionCallback = 0;
        boolean flag16 = false;
        // A field id that appears twice is read twice, and the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Id 1 has no case, so it falls to default like any unknown id.
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    string2 = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    list3 = ParcelReader.createStringList(parcel, header);
                    break;
                case 4:
                    flag4 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    launchOptions = ParcelReader.createParcelable(parcel, header, LaunchOptions.CREATOR);
                    break;
                case 6:
                    flag6 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    castMediaOptions = ParcelReader.createParcelable(parcel, header, CastMediaOptions.CREATOR);
                    break;
                case 8:
                    flag8 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    jesterColor = ParcelReader.readDouble(parcel, header);
                    break;
                case 10:
                    flag10 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    flag11 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    flag12 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    list13 = ParcelReader.createStringList(parcel, header);
                    break;
                case 14:
                    flag14 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    outerJoinSequenceDetectionCallback = ParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    flag16 = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs after every field has been consumed and before anything is constructed, checking
        // the cursor against end.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 2 through 16 in order. For example, field 9 becomes the
        // double in eighth position. A new field therefore needs both a case and a constructor
        // slot at the matching position.
        return new CastOptions(string2, list3, flag4, launchOptions, flag6, castMediaOptions, flag8, jesterColor, flag10, flag11, flag12, list13, flag14, outerJoinSequenceDetectionCallback, flag16);
    }

    /**
     * Returns an array of the requested size holding only nulls; a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final CastOptions[] newArray(int size) {
        return new CastOptions[size];
    }
}
