package unnamed;

/** How a statistic's value is shown (a count, a time, a distance). */
public interface Formatter {
}
