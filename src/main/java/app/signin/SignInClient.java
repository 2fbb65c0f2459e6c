package app.signin;

import api.ServiceApi;
import callbacks.SignInCallbacks;

public interface SignInClient extends ServiceApi.Client {
    void setCallback(SignInCallbacks callbacks);

    void disconnect();
}
