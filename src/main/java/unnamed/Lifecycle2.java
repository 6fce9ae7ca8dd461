package unnamed;

// Something that follows a container's changes: slots, inventory contents and properties.
public interface Lifecycle2 {
	// {container, all stacks}
	void sendInventoryItems(Object[] args);

	// {container, slot, stack}
	void reset(Object[] args);

	// {container, property, value}
	void updateSlot(Object[] args);

	// {container, inventory whose fields are sent}
	void updateProperty(Object[] args);
}
