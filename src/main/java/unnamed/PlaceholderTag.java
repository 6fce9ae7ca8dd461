/*
 * Declares a TaggedRecord subtype that adds no fields or methods.
 */
package unnamed;

public class PlaceholderTag extends TaggedRecord {
}
