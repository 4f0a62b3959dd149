/*
 * Base for local ReconnectionService implementations under the IReconnectionService descriptor,
 * with asInterface to turn a binder into a ReconnectionService.
 */
package app.cast;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ReconnectionServiceStub extends com.google.android.gms.internal.cast.w_2 implements ReconnectionService {
    public static ReconnectionService asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.IReconnectionService");
        // A local interface that already implements ReconnectionService is used directly; any
        // other binder is wrapped in a ReconnectionServiceProxy.
        return localInterface instanceof ReconnectionService ? (ReconnectionService) localInterface : new ReconnectionServiceProxy(iBinder);
    }

    protected ReconnectionServiceStub() {
        super("com.google.android.gms.cast.framework.IReconnectionService");
    }
}
