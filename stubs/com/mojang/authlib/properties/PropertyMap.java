package com.mojang.authlib.properties;

/**
 * Stand-in for the sign-in library's map of a user's properties (no registry serves it): no sign-in service is
 * asked here, so the launch's maps stay empty and no member is called.
 */
public class PropertyMap {
}
