package unnamed;

/** Block instances that code refers to by name. */
public class Blocks {
	public static final Block PORTAL = new Block();
	public static final Block PUMPKIN = new Block();
	public static final Block cubeBlock = new Block();
}
