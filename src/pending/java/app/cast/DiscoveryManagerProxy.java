/*
 * Implements DiscoveryManager for a remote binder under the IDiscoveryManager descriptor; its
 * single call sends code 5 with no arguments and reads a binder back.
 */
package app.cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.WrappedObject;

public final class DiscoveryManagerProxy extends com.google.android.gms.internal.cast.a_2 implements DiscoveryManager {
    public DiscoveryManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.IDiscoveryManager");
    }

    @Override
    public final WrappedObject getWrappedContext() throws RemoteException {
        Parcel reply = l(5, i());

        // The binder is read and converted before recycle, because the reply parcel cannot be used
        // once recycled.
        WrappedObject result = WrappedObject.Stub.asInterface(reply.readStrongBinder());

        reply.recycle();

        return result;
    }
}
