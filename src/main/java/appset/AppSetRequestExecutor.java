package appset;

import com.google.android.gms.appset.zza;

import appset.p_2;

import m0.h_2;

public final class AppSetRequestExecutor implements V.i_2
{
	public final p_2 owner;

	public AppSetRequestExecutor(p_2 p)
	{
		this.owner = p;
	}

	@Override
	public final void a(Object t, Object task_source)
	{
		p_2 p = this.owner;
		com.google.android.gms.common.internal.b_2 baseClient = (AppSetClient)t;
		h_2 tasksource = (h_2)task_source;
		// The request is always sent with both fields null.
		zza request = new zza(null, null);

		AppSetServiceProxy serviceProxy = (AppSetServiceProxy) baseClient.C();
		AppSetIdCallbackImpl callback = new AppSetIdCallbackImpl(p, tasksource);
		serviceProxy.requestAppSetId(request, callback);
	}
}
