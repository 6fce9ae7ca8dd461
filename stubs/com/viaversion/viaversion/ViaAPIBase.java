package com.viaversion.viaversion;

/**
 * Stand-in for the protocol-translation library's API base over a platform's player type: the program's code calls
 * none of its members.
 */
public abstract class ViaAPIBase<T> {
}
