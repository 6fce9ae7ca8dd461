package com.viaversion.viaversion.util;

/** Stand-in for the protocol-translation library's pipeline helpers. */
public final class PipelineUtil {
	private PipelineUtil() {
	}

	/** Whether the throwable or one of its causes is of the type. */
	public static boolean containsCause(Throwable t, Class<?> type) {
		for (; t != null; t = t.getCause()) {
			if (type.isInstance(t)) {
				return true;
			}
		}
		return false;
	}
}
