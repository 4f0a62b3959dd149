/*
 * Base for local ConnectionCallbacks implementations under the ICastSession descriptor, with
 * asInterface to turn a binder into a ConnectionCallbacks.
 */
package app.cast;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ConnectionCallbackStub extends com.google.android.gms.internal.cast.w_2 implements ConnectionCallbacks {
    public static ConnectionCallbacks asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.ICastSession");
        // A local interface that already implements ConnectionCallbacks is used directly; any
        // other binder is wrapped in a ConnectionCallbackProxy.
        return localInterface instanceof ConnectionCallbacks ? (ConnectionCallbacks) localInterface : new ConnectionCallbackProxy(iBinder);
    }

    protected ConnectionCallbackStub() {
        super("com.google.android.gms.cast.framework.ICastSession");
    }
}
