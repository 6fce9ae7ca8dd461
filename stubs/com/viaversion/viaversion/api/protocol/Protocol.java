package com.viaversion.viaversion.api.protocol;

/** Stand-in for the protocol-translation library's translation between two versions; none runs here. */
public interface Protocol {
}
