/*
 * Client-side NotificationActionsProvider over an IBinder. Code 3 yields a typed list of
 * NotificationAction and code 4 an int array, each read from the reply parcel.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.media.NotificationAction;
import com.google.android.gms.internal.cast.a_2;

import java.util.ArrayList;
import java.util.List;

public final class NotificationActionsProxy extends a_2 implements NotificationActionsProvider {
    public NotificationActionsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.INotificationActionsProvider");
    }

    @Override
    public List getNotificationActions() throws RemoteException {
        Parcel parcel = this.l(3, this.i());
        ArrayList<NotificationAction> actions = parcel.createTypedArrayList(NotificationAction.CREATOR);
        // The list is fully built before recycle, since a recycled Parcel must not be read;
        // getActionIndices keeps the same order.
        parcel.recycle();
        return actions;
    }

    @Override
    public int[] getActionIndices() throws RemoteException {
        Parcel parcel = this.l(4, this.i());
        int[] indices = parcel.createIntArray();
        parcel.recycle();
        return indices;
    }
}
