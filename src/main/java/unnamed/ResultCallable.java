/*
 * Callable that returns whatever GlCapabilities.getCpuInfo yields when invoked.
 */
package unnamed;

import java.util.concurrent.Callable;

public class ResultCallable implements Callable {

    @Override
    public Object call() throws Exception {
      return GlCapabilities.getCpuInfo(new Object[0]);
    }

}
