/*
 * Binder interface exposing a list of notification actions and an int array of action indices.
 */
package app.cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NotificationActionsProvider extends IInterface {
    List getNotificationActions() throws RemoteException;

    int[] getActionIndices() throws RemoteException;
}
