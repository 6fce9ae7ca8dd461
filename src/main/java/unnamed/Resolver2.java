package unnamed;

// Names the model an item stack is drawn with (the item model mesher asks it for items it holds no model for).
public interface Resolver2 {
	/** stack: its model's location */
	Descriptor resolve(Object[] args);
}
