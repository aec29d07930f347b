/*
 * Base class for receiving binder results. deliverResult does nothing unless a subclass overrides
 * it. Each ResultCallbackImpl stub keeps the dispatcher it serves in outer, which is set once at
 * construction.
 */
package unnamed;

import android.os.Bundle;

/**
 * Receives results sent across a binder through its ResultCallbackImpl.
 */
public class ResultDispatcher {

    // Called with each result received; subclasses act on it
    public void deliverResult(int resultCode, Bundle resultData) {
    }

    public static final class ResultCallbackImpl extends ResultReceiverInterface.ResultReceiverStub {
        public final ResultDispatcher outer;

        public ResultCallbackImpl(ResultDispatcher outer) {
            this.outer = outer;
        }
    }
}
