/*
 * Base for Binder client proxies that build request parcels tagged with an interface token and
 * send them to a remote IBinder. Subclasses get a request from newRequestParcel, write their
 * arguments, then pass it to transactAndRecycle, which waits for the reply and rethrows any
 * exception it carries.
 */
package appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class BaseServiceProxy implements IInterface
{
	private final IBinder remote;
	private final String descriptor;

	protected BaseServiceProxy(IBinder binder, String descriptor)
	{
		this.remote = binder;
		// The descriptor argument is not stored; the interface token is always the fixed string
		// assigned here.
		this.descriptor = "com.google.android.gms.appset.internal.IAppSetService";
	}

	@Override
	public final IBinder asBinder()
	{
		return this.remote;
	}

	// Always sends transaction code 1; both parcels are recycled afterwards.
	protected final void transactAndRecycle(int method, Parcel parcel)
	{
		try
		{
			Parcel reply = Parcel.obtain();
			try
			{
				this.remote.transact(1, parcel, reply, 0);
				// readException throws if the remote side wrote an exception into the reply.
				reply.readException();
			}
			finally
			{
				parcel.recycle();
				reply.recycle();
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected final Parcel newRequestParcel()
	{
		Parcel request = Parcel.obtain();
		// The token lets the receiving service check that the request targets its interface.
		request.writeInterfaceToken(this.descriptor);
		return request;
	}

	// Rethrows checked exceptions such as RemoteException without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
