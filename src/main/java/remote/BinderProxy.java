/*
 * Base for client-side Android Binder proxies. newRequestParcel writes the descriptor token;
 * transactChecked then makes a waiting call and rethrows any exception read from the reply, while
 * transactOneway returns at once. Both send methods recycle the request parcel, so callers must
 * not use it afterwards.
 */
package remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    protected final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final void transactChecked(int method, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(method, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    protected final void transactOneway(int method, Parcel data) {
        try {
            binder.transact(method, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            data.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
