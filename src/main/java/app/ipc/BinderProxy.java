/*
 * Base for client-side proxies over an IBinder. A subclass builds a Parcel with createRequest,
 * which writes the interface token, then writes its arguments and passes the Parcel to transact
 * with a call code, reading the returned reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BinderProxy(IBinder remote, String name) {
        binder = remote;
        descriptor = name;
    }

    /**
     * This always recycles data, but recycles the reply only on failure, so on success the caller
     * must recycle it; flag 0 makes the call wait for the reply.
     */
    protected final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    protected final Parcel createRequest() {
        final Parcel req = Parcel.obtain();
        req.writeInterfaceToken(descriptor);
        return req;
    }
}
