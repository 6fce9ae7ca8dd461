package unnamed;

// The output slot of a crafting grid: stacks are only taken out of it, never put in.
public class ChatMessage extends SlotBinding {
	public ChatMessage(Inventory target, int index, int x, int y) {
		super(target, index, x, y);
	}

	@Override
	public boolean isEnabled(Object[] args) {
		// Always false, so stacks only ever leave this slot.
		return false;
	}
}
