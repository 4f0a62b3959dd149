/*
 * Implements Session for a remote binder under the ISession descriptor. Queries send no arguments
 * and read one value from the returned parcel before recycling it. Setters write a single int and
 * read nothing back.
 */
package app.cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.WrappedObject;

public final class SessionProxy extends com.google.android.gms.internal.cast.a_2 implements Session {
    public SessionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ISession");
    }

    @Override
    public final boolean isConnectedToDevice() throws RemoteException {
        Parcel reply = l(5, i());
        boolean result = com.google.android.gms.internal.cast.q0_2.f(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int getSessionStatus() throws RemoteException {
        // Codes do not follow getter order. For example, getSessionStatus uses 17 while
        // isConnectedToDevice uses 5, so each code must match the receiver exactly.
        Parcel reply = l(17, i());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final int getSessionVersion() throws RemoteException {
        Parcel reply = l(18, i());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final WrappedObject getWrappedDevice() throws RemoteException {
        Parcel reply = l(1, i());
        // The binder is converted to a WrappedObject before recycle, since the reply cannot be
        // read afterwards.
        WrappedObject result = WrappedObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        Parcel reply = l(6, i());
        boolean result = com.google.android.gms.internal.cast.q0_2.f(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isRecoverable() throws RemoteException {
        Parcel reply = l(9, i());
        boolean result = com.google.android.gms.internal.cast.q0_2.f(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setMuted(int i) throws RemoteException {
        Parcel parcel = i();
        // The value is written unchanged; no conversion from boolean happens here.
        parcel.writeInt(i);
        Q0(12, parcel);
    }

    @Override
    public final void setSessionActive(int i) throws RemoteException {
        Parcel parcel = i();
        parcel.writeInt(i);
        Q0(13, parcel);
    }

    @Override
    public final void setVolumeLevel(int volumeLevel) throws RemoteException {
        Parcel parcel = i();
        parcel.writeInt(volumeLevel);
        // The level is sent as given, with no range check.
        Q0(15, parcel);
    }
}
