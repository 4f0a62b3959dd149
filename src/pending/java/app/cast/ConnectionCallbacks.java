/*
 * Declares the six connection callbacks that ConnectionCallbacksHandler invokes on a session and
 * ConnectionCallbackProxy carries across a binder. Each can throw RemoteException when the target
 * lives in another process.
 */
package app.cast;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

public interface ConnectionCallbacks extends IInterface {
    /**
     * wasLaunched is carried by the proxy as the int 1 or 0.
     */
    void onApplicationConnected(
            ApplicationMetadata applicationMetadata,
            String statusText,
            String applicationStatus,
            boolean wasLaunched) throws RemoteException;
    void onConnected(Bundle connectionHint) throws RemoteException;
    void onConnectionFailed(ConnectionResult result) throws RemoteException;
    void onSessionStatusChanged(boolean connected, int errorCode) throws RemoteException;
    void onConnectionSuspended(int reason) throws RemoteException;
    void onDisconnected(int reason) throws RemoteException;
}
