package appset;

import android.os.Parcel;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

import appset.b_2;
import appset.c_2;

public abstract class AppSetIdCallbackStub extends b_2 implements AppSetIdCallback
{
	public AppSetIdCallbackStub()
	{
		super("com.google.android.gms.appset.internal.IAppSetIdCallback");
	}

	/**
	 * Only code 1 is handled, reading the Status before the ID; other codes return false.
	 */
	@Override
	protected final boolean a(int arg0, Parcel source, Parcel dest, int arg3)
	{
		if (arg0 == 1)
		{
			onResult((Status)c_2.a(source, Status.CREATOR), (zzc)c_2.a(source, zzc.CREATOR));
			return true;
		}
		return false;
	}
}
