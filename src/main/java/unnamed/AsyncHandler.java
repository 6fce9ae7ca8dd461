/*
 * Pairs a start call that returns a Guava ListenableFuture with an isReady check, both taking raw
 * argument arrays.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncHandler {
    ListenableFuture start(Object[] args);

    boolean isReady(Object[] args);
}
