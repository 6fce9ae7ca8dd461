package com.viaversion.viaversion.exception;

/** Stand-in for the protocol-translation library's cancelled incoming packet. */
public class CancelDecoderException extends RuntimeException implements CancelCodecException {
	public CancelDecoderException(Throwable cause) {
		super(cause);
	}

	public static CancelDecoderException generate(Throwable cause) {
		return new CancelDecoderException(cause);
	}
}
