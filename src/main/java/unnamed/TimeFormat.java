package unnamed;

/** Formats a number of ticks as minutes and seconds. */
public class TimeFormat {
	public static String format(Object... args) {
		// 20 ticks a second, truncated: 1250 ticks is 62 s, shown as "1:02".
		int seconds = ((Integer) args[0]).intValue() / 20;
		int minutes = seconds / 60;
		seconds %= 60;
		return seconds < 10 ? minutes + ":0" + seconds : minutes + ":" + seconds;
	}
}
