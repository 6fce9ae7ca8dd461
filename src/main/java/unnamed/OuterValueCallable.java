/*
 * Adapts ValueEntry.getValue to Callable; call returns whatever fetchValue reads from the held
 * entry when invoked.
 */
package unnamed;

import java.util.concurrent.Callable;

class OuterValueCallable implements Callable {
	
	final ValueEntry this$0;
	
	OuterValueCallable(final ValueEntry this$0) {
		this.this$0 = this$0;
	}
	
	public String fetchValue(Object[] args) throws Exception {
		return this.this$0.getValue(new Object[0]);
	}
	
	@Override
	public Object call() throws Exception {
		return fetchValue(new Object[0]);
	}
	
}
