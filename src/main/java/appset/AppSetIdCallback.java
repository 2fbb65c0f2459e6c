package appset;

import android.os.IInterface;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

public interface AppSetIdCallback extends IInterface
{
	/**
	 * appSetId may arrive null, and implementations must accept that.
	 */
	void onResult(Status status, zzc appSetId);
}
