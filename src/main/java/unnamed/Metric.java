package unnamed;

/** The type that Measure extends; the files call none of its members. */
public interface Metric {
}
