package unnamed;

// an entity renderer as seen by its layers
public interface RenderDispatcher {

	BaseModel getModel(Object[] args);

	// binds the texture at the given ResourceLocation
	void bindTexture(Object[] args);
}
