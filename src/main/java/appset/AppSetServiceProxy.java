package appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.appset.zza;

import appset.c_2;

public final class AppSetServiceProxy extends BaseServiceProxy implements IInterface
{
	AppSetServiceProxy(IBinder binder)
	{
		super(binder, "com.google.android.gms.appset.internal.IAppSetService");
	}

	/**
	 * The request is written before the callback; the service reads them in that order.
	 */
	public final void requestAppSetId(zza request, AppSetIdCallback callback)
	{
		Parcel localParcel = wrappedAsBinder();
		c_2.b(localParcel, request);
		c_2.c(localParcel, callback);
		transactAndRecycle(1, localParcel);
	}
}
