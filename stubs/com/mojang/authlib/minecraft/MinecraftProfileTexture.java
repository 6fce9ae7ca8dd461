package com.mojang.authlib.minecraft;

/**
 * Stand-in for the sign-in library's profile texture (no registry serves it): the kinds of texture a profile may
 * carry. The profile stand-in carries none, so no texture is ever made.
 */
public class MinecraftProfileTexture {
	public enum Type {
		SKIN
	}
}
