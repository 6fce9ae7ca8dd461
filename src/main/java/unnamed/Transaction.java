package unnamed;

/** The server's profiler, under the section names the server world uses. */
public class Transaction extends Profiler {
	public void startSection(String name) {
		// Each startSection needs one endSection, so that push pairs with pop.
		this.push(name);
	}

	public void endSection() {
		this.pop();
	}

	public void endStartSection(String name) {
		this.mark(name);
	}
}
