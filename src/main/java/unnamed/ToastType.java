package unnamed;

/** What a notification tells of; its marker takes the colour of its kind. */
public enum ToastType {
	/**
	 * Declaration order fixes ordinal() and the order of values().
	 */
	SUCCESS, ERROR, WARNING, INFORMATION;

	/** Guard read by the notification queue: it draws every notification when it is null. */
	public static String[] getNames() {
		return null;
	}
}
