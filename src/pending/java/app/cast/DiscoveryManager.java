/*
 * Binder interface with one call that returns a WrappedObject for a context.
 */
package app.cast;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.WrappedObject;

public interface DiscoveryManager extends IInterface {
    WrappedObject getWrappedContext() throws RemoteException;
}
