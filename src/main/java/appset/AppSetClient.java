package appset;

import V.h_2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

/**
 * Client for the app set service; the base constructor receives 300 together with the given
 * callbacks and settings.
 */
public final class AppSetClient extends com.google.android.gms.common.internal.c_2
{
	protected AppSetClient(Context context, Looper looper, X.c_2 c2, V.c_2 c3, h_2 clientSettings)
	{
		super(context, looper, 300, c2, c3, clientSettings);
	}

	@Override
	public final Feature[] u()
	{
		return P.e_2.b;
	}

	@Override
	public final boolean Q()
	{
		return true;
	}

	@Override
	public final int l()
	{
		return 212800000;
	}

	@Override
	protected final boolean H()
	{
		return true;
	}

	@Override
	protected final String E()
	{
		return "com.google.android.gms.appset.service.START";
	}

	@Override
	protected final String D()
	{
		// This name must match the token written by BaseServiceProxy and the one queried in r.
		return "com.google.android.gms.appset.internal.IAppSetService";
	}

	/**
	 * A null binder gives null; a same-process binder that already holds an AppSetServiceProxy is
	 * reused instead of wrapped again.
	 */
	@Override
	protected final IInterface r(IBinder binder)
	{
		if (binder == null)
		{
			return null;
		}
		else
		{
			IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
			if ((localInterface instanceof AppSetServiceProxy))
			{
				return ((AppSetServiceProxy)localInterface);
			}
			else
			{
				return new AppSetServiceProxy(binder);
			}
		}
	}
}
