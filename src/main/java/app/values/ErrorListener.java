package app.values;

import errors.ErrorCallback;
import errors.ErrorCallbacks;

public final class ErrorListener implements ErrorCallback {
    public final ErrorSource owner;

    public ErrorListener(ErrorSource errorSource) {
        this.owner = errorSource;
    }

    @Override
    public final void onError(Exception exc) {
        ErrorSource.dispatchError(this.owner, exc);
    }

    @Override
    public void onErrorMessage(Exception exc, String str) {
        // Message errors take the shared default path rather than the owner's dispatch.
        ErrorCallbacks.defaultOnErrorMessage(this, exc, str);
    }

}
