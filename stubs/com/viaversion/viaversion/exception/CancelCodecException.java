package com.viaversion.viaversion.exception;

/** Stand-in for the protocol-translation library's mark of a cancelled packet. */
public interface CancelCodecException {
}
