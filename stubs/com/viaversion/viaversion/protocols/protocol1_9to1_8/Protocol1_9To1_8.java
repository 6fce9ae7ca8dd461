package com.viaversion.viaversion.protocols.protocol1_9to1_8;

import com.viaversion.viaversion.api.protocol.Protocol;

/** Stand-in for the protocol-translation library's translation to the next version: never registered here. */
public class Protocol1_9To1_8 implements Protocol {
}
