package unnamed;

/** A section of a resource's metadata, read by the MetadataSerializer (animation frames, ...). */
public interface Geometry {
}
