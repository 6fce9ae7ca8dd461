package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// The recipes a player has unlocked, by id.
public class RecipeBookPacket implements Streamable<Callbacks> {
	private List<Integer> recipes;

	/**
	 * For reading: recipes stays null until readFrom.
	 */
	public RecipeBookPacket() {
	}

	public RecipeBookPacket(List<Integer> recipes) {
		// Copied, so later unlocks do not change a packet already built.
		this.recipes = new ArrayList<Integer>(recipes);
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// The count comes from the sender; a negative one makes ArrayList throw
		// IllegalArgumentException.
		int count = buffer.readVarInt();
		this.recipes = new ArrayList<Integer>(count);
		for (int i = 0; i < count; i++) {
			this.recipes.add(Integer.valueOf(buffer.readVarInt()));
		}
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// The size, then each id, as readFrom expects them.
		buffer.writeVarInt(this.recipes.size());
		for (Integer id : this.recipes) {
			buffer.writeVarInt(id.intValue());
		}
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public List<Integer> getRecipes(Object... args) {
		return this.recipes;
	}
}
