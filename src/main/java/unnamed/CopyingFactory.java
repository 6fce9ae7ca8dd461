/*
 * Supplies a fixed count and hands out a new SpritePlacement built from one source placement each
 * time a value is requested.
 */
package unnamed;

public class CopyingFactory implements ValueSource<SpritePlacement> {
	private final SpritePlacement source;
	private final int count;

	CopyingFactory(SpritePlacement source, int count) {
		this.source = source;
		this.count = count;
	}

	@Override
	public int size(Object[] args) {
		return this.count;
	}

	public SpritePlacement copy(Object[] args) {
		// Each call constructs a separate instance from the same source, so callers never share
		// the returned object.
		return new SpritePlacement(this.source);
	}

	@Override
	public Object get(Object[] args) {
		return this.copy(new Object[0]);
	}
}
