package unnamed;

/** A range of whole numbers, both ends included (the texture rules' ranges; NumberRange holds them). */
public class IntRange {
	private final int min;
	private final int max;

	public IntRange(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public boolean test(Object[] args) {
		int number = (Integer) args[0];
		// Both ends count, so 2..5 accepts 2 and 5. A min above max accepts nothing.
		return number >= min && number <= max;
	}

	public int getMin(Object[] args) {
		return min;
	}

	@Override
	public String toString() {
		return min + ".." + max;
	}
}
