/*
 * Binder interface for a session's state. It offers queries for status, version, device,
 * connection, mute and recovery, plus setters for mute, activity and volume. The setters take ints
 * rather than booleans.
 */
package app.cast;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.WrappedObject;

public interface Session extends IInterface {
    int getSessionStatus() throws RemoteException;
    int getSessionVersion() throws RemoteException;
    WrappedObject getWrappedDevice() throws RemoteException;
    boolean isConnectedToDevice() throws RemoteException;
    boolean isMuted() throws RemoteException;
    boolean isRecoverable() throws RemoteException;
    void setMuted(int muted) throws RemoteException;
    void setSessionActive(int active) throws RemoteException;
    void setVolumeLevel(int volumeLevel) throws RemoteException;
}
