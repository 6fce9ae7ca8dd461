package unnamed;

import java.io.IOException;
import java.util.ArrayList;

// A trader's offers, as sent to the player who opens its screen.
public class Edge extends ArrayList<Edge.Offer> {
	public void writeTo(Object[] args) {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// The count takes one byte, so 256 offers send 0 while all 256 are still written after it.
		buffer.writeByte(this.size() & 255);
		try {
			for (Offer offer : this) {
				buffer.writeItemStack(new Object[]{offer.buy});
				buffer.writeItemStack(new Object[]{offer.sell});
				// The flag tells the reader whether a second stack follows.
				buffer.writeBoolean(offer.buy2 != null);
				if (offer.buy2 != null) {
					buffer.writeItemStack(new Object[]{offer.buy2});
				}
				// The disabled flag is derived, not stored: it is true once uses reach maxUses.
				buffer.writeBoolean(offer.uses >= offer.maxUses);
				buffer.writeInt(offer.uses);
				buffer.writeInt(offer.maxUses);
			}
		} catch (IOException e) {
			// A write failure surfaces as an unchecked exception.
			throw new IllegalStateException(e);
		}
	}

	// what the trader asks (one or two stacks) and gives, and how often it has been and may be traded
	public static class Offer {
		public final ItemStack buy;
		public final ItemStack buy2;
		public final ItemStack sell;
		public int uses;
		public int maxUses = 7;

		public Offer(ItemStack buy, ItemStack buy2, ItemStack sell) {
			this.buy = buy;
			this.buy2 = buy2;
			this.sell = sell;
		}
	}
}
