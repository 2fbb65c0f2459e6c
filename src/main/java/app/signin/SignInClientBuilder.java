package app.signin;

import android.content.Context;
import android.os.Looper;

import api.ApiConnection;
import api.ServiceApi;
import checks.Checks;
import settings.ConnectionSettings;

final class SignInClientBuilder extends ServiceApi.ClientBuilder {
    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, ConnectionSettings clientSettings, Object obj, ApiConnection.ConnectedListener connectionCallbacks, ApiConnection.FailureListener connectionFailedListener) {
        // obj goes through Checks.check before the throw, so anything that check raises comes
        // first.
        Checks.check(obj);
        int i = com.google.android.gms.signin.internal.a_2.M;
        // no client is built here; the call always ends with a NullPointerException
        throw null;
    }
}
