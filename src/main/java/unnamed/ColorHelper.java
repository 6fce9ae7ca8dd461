package unnamed;

// shader-side settings the vertex writer and the classpath pack read
public class ColorHelper {
	// name of the pack served from the classpath
	public static final String NAME = "classpath";
	// generic vertex attribute slots for mid texture coordinate, tangent and entity data
	public static int uvLocation = 11;
	public static int tangentLocation = 12;
	public static int midLocation = 10;
}
