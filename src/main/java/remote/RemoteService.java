package remote;

import support.ComponentBase;

public abstract class RemoteService extends ComponentBase {
    protected RemoteService() {
        // Every subclass gets its base built with 0.
        super(0);
    }
}
