/*
 * Implements ReconnectionService for a remote binder under the IReconnectionService descriptor.
 * Each method writes its arguments in declaration order and uses a fixed code: startReconnection
 * 1, onStartCommand 2, onBind 3, onDestroy 4. Only onBind and onStartCommand read a result back.
 */
package app.cast;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReconnectionServiceProxy extends com.google.android.gms.internal.cast.a_2 implements ReconnectionService {
    public ReconnectionServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.IReconnectionService");
    }

    @Override
    public final IBinder onBind(Intent intent) throws RemoteException {
        Parcel parcel = i();
        com.google.android.gms.internal.cast.q0_2.c(parcel, intent);
        // The returned parcel is read once for its binder and then recycled, so the value must be
        // taken before recycle.
        Parcel reply = l(3, parcel);
        IBinder strongBinder = reply.readStrongBinder();
        reply.recycle();
        return strongBinder;
    }

    @Override
    public final void onDestroy() throws RemoteException {
        Q0(4, i());
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) throws RemoteException {
        Parcel parcel = i();
        com.google.android.gms.internal.cast.q0_2.c(parcel, intent);
        // The order is intent, flags, then startId; swapping the two ints would pass each value in
        // the other's place.
        parcel.writeInt(flags);
        parcel.writeInt(startId);
        Parcel reply = l(2, parcel);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final void startReconnection() throws RemoteException {
        // No arguments are written; the call carries only its code.
        Q0(1, i());
    }
}
