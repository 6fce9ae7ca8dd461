package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/** The client's side of the connection to the server: packets are queued here until the server side takes them. */
public class ClientConnection {
	private final Queue<Object> outgoing = new ArrayDeque<>();

	public void send(Object... args) {
		this.outgoing.add(args[0]);
	}

	public Object poll(Object... args) {
		return this.outgoing.poll();
	}
}
