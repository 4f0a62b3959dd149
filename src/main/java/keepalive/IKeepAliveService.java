/*
 * Defines a two-method Binder interface with its stub and proxy. A service subclasses ServiceStub
 * and implements both methods, and a client passes the IBinder it receives to asInterface. Within
 * one process that hands back the stub itself, so calls are direct. Across processes it hands back
 * a Proxy, which writes the descriptor into a Parcel, sends a transaction code, and reads the
 * reply that the stub's onTransact fills in.
 */
package keepalive;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of a kept-alive service: its name and whether it is still alive.
 * Written in the form the aidl tool produces, so it also works across processes.
 */
public interface IKeepAliveService extends IInterface {

    String getServiceName() throws RemoteException;

    boolean isAlive() throws RemoteException;

    /** Local side: a service returns a subclass of this from onBind. */
    abstract class ServiceStub extends Binder implements IKeepAliveService {
        private static final String DESCRIPTOR = "keepalive.IKeepAliveService";
        /**
         * Proxy and onTransact must use the same codes; a code that neither side knows falls
         * through to Binder's default handling.
         */
        static final int TRANSACTION_getServiceName = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isAlive = IBinder.FIRST_CALL_TRANSACTION + 1;

        public ServiceStub() {
            // Registering the descriptor here is what lets queryLocalInterface in asInterface find
            // this object inside the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is in this process, otherwise a proxy. */
        public static IKeepAliveService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IKeepAliveService) {
                return (IKeepAliveService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query, which arrives without an interface
                // token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getServiceName:
                    // Checks the token that the proxy wrote with writeInterfaceToken; a mismatch
                    // throws before getServiceName runs.
                    data.enforceInterface(DESCRIPTOR);
                    String name = getServiceName();
                    // The reply must start with the no-exception marker, because the proxy calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    reply.writeString(name);
                    return true;
                case TRANSACTION_isAlive:
                    data.enforceInterface(DESCRIPTOR);
                    boolean alive = isAlive();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 or 0, and the proxy turns any non-zero
                    // value back into true.
                    reply.writeInt(alive ? 1 : 0);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IKeepAliveService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getServiceName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call that blocks until the other side has
                    // filled reply.
                    remote.transact(TRANSACTION_getServiceName, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isAlive() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isAlive, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
