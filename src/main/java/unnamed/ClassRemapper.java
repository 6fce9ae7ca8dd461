package unnamed;

/** The class name ClassReference loads for a name: the program's classes keep their names, so the same. */
public class ClassRemapper {
	public static String map(String name) {
		return name;
	}
}
