/*
 * Adapts ValueEntry.getName to Callable, so call returns the entry's name as read at call time.
 */
package unnamed;

import java.util.concurrent.Callable;

class OuterNameCallable implements Callable {

    final ValueEntry this$0;

    OuterNameCallable(final ValueEntry this$0) {
        this.this$0 = this$0;
    }

    public String fetchName(Object[] args) throws Exception {
        return this.this$0.getName(new Object[0]);
    }

    @Override
    public Object call() throws Exception {
        return fetchName(new Object[0]);
    }
}
