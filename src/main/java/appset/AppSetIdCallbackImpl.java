package appset;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

import appset.p_2;

import m0.h_2;

final class AppSetIdCallbackImpl extends AppSetIdCallbackStub
{
	AppSetIdCallbackImpl(p_2 p, h_2 tasksource) {
		resultCallback = tasksource;
	}

	final h_2 resultCallback;

	@Override
	public final void onResult(Status paramStatus, zzc result)
	{
		// The ID becomes a P.b_2 built from f() and d(); a null ID is passed on as null together
		// with the status.
		V.k_2.a(paramStatus, result != null ? new P.b_2(result.f(), result.d()) : null, this.resultCallback);
	}
}
