package com.viaversion.viaversion.exception;

/** Stand-in for the protocol-translation library's error that tells what went wrong in a packet. */
public class InformativeException extends RuntimeException {
	public InformativeException(Throwable cause) {
		super(cause);
	}
}
