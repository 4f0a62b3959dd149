/*
 * Implements ConnectionCallbacks for a remote binder under the ICastSession descriptor. Each
 * callback writes its arguments into a parcel in a fixed order and passes it to Q0 with a code of
 * its own. onConnected uses 1, onConnectionSuspended 2, onConnectionFailed 3,
 * onApplicationConnected 4, onDisconnected 5 and onSessionStatusChanged 6.
 */
package app.cast;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

public final class ConnectionCallbackProxy extends com.google.android.gms.internal.cast.a_2 implements ConnectionCallbacks {
    public ConnectionCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ICastSession");
    }

    @Override
    public final void onApplicationConnected(ApplicationMetadata applicationMetadata, String statusText, String applicationStatus, boolean wasLaunched) throws RemoteException {
        Parcel parcel = i();
        // Written in the order metadata, status text, application status, launch flag, which the
        // receiver must read in the same order.
        com.google.android.gms.internal.cast.q0_2.c(parcel, applicationMetadata);
        parcel.writeString(statusText);
        parcel.writeString(applicationStatus);
        // The boolean goes over as the int 1 for true and 0 for false.
        parcel.writeInt(wasLaunched ? 1 : 0);
        Q0(4, parcel);
    }

    @Override
    public final void onConnected(Bundle connectionHint) throws RemoteException {
        Parcel parcel = i();
        // The hint is not sent; a null bundle is written in its place.
        com.google.android.gms.internal.cast.q0_2.c(parcel, null);
        Q0(1, parcel);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) throws RemoteException {
        Parcel parcel = i();
        // The result is the only value written for this call.
        com.google.android.gms.internal.cast.q0_2.c(parcel, result);
        Q0(3, parcel);
    }

    @Override
    public final void onSessionStatusChanged(boolean connected, int errorCode) throws RemoteException {
        Parcel parcel = i();
        ClassLoader classLoader = com.google.android.gms.internal.cast.q0_2.a;
        // The connected flag is encoded as 1 or 0, like the launch flag.
        parcel.writeInt(connected ? 1 : 0);
        // The error code is not sent; zero is written in its place.
        parcel.writeInt(0);
        Q0(6, parcel);
    }

    @Override
    public final void onConnectionSuspended(int reason) throws RemoteException {
        Parcel parcel = i();
        // The reason is sent as the raw int it arrived as.
        parcel.writeInt(reason);
        Q0(2, parcel);
    }

    @Override
    public final void onDisconnected(int reason) throws RemoteException {
        Parcel parcel = i();
        parcel.writeInt(reason);
        Q0(5, parcel);
    }
}
