package com.viaversion.viaversion.api.type;

/** Stand-in for the protocol-translation library's field types: those the program's code names. */
public final class Type<T> {
	public static final Type<Boolean> BOOLEAN = new Type<>(Boolean.class);

	private final Class<T> outputClass;

	private Type(Class<T> outputClass) {
		this.outputClass = outputClass;
	}

	public Class<T> getOutputClass() {
		return this.outputClass;
	}
}
