package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for the online service's sign-in (not rebuilt): no account is ever signed in; a login fails at once.
 */
public class LoginService {
	public ListenableFuture login(Object[] args) {
		return Futures.immediateFailedFuture(new IllegalStateException("no sign-in service here"));
	}

	public void flush(Object[] args) {
	}
}
