package unnamed;

// a layer drawn over an entity after its model
public interface Handler3<T> {

	// whether the layer is drawn with the entity's combined textures
	boolean accepts(Object[] args);

	// draws the layer: entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale
	void handle(Object[] args);
}
