/*
 * Binder interface mirroring service lifecycle calls, plus one call that starts reconnection.
 */
package app.cast;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ReconnectionService extends IInterface {
    IBinder onBind(Intent intent) throws RemoteException;
    void onDestroy() throws RemoteException;
    int onStartCommand(Intent intent, int flags, int startId) throws RemoteException;
    void startReconnection() throws RemoteException;
}
