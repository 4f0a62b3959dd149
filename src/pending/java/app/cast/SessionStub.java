/*
 * Base for local Session implementations under the ISession descriptor, with asInterface to turn a
 * binder into a Session.
 */
package app.cast;

import android.os.IBinder;
import android.os.IInterface;

public abstract class SessionStub extends com.google.android.gms.internal.cast.w_2 implements Session {
    public static Session asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.ISession");
        // A local interface that already implements Session is used directly; any other binder is
        // wrapped in a SessionProxy.
        return localInterface instanceof Session ? (Session) localInterface : new SessionProxy(iBinder);
    }

    protected SessionStub() {
        super("com.google.android.gms.cast.framework.ISession");
    }
}
