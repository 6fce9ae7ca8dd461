package unnamed;

// The part of a piston a block state is. The base block holds only whether its head is pushed out, so it is
// never the head part itself.
public class Blocks2 {
	/**
	 * Same property object as the base block's flag, so either name reads one value.
	 */
	public static final BooleanProperty PART = PistonBaseBlock.EXTENDED;

	public enum PistonPart {
		HEAD
	}
}
