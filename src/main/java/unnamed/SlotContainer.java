package unnamed;

// A merchant screen's three slots: two paid stacks and the result of the offer they pay for.
public class SlotContainer extends Inventory3 {
	private final Context player;
	private final GraphListener merchant;
	private Edge.Offer current;
	private int currentIndex;

	public SlotContainer(Context player, GraphListener merchant) {
		super("", false, 3);
		this.player = player;
		this.merchant = merchant;
	}

	public Edge.Offer getCurrent(Object[] args) {
		return this.current;
	}

	public void setCursor(Object[] args) {
		this.currentIndex = ((Integer) args[0]).intValue();
		this.refresh(new Object[0]);
	}

	@Override
	public void setStack(Object[] args) {
		super.setStack(args);
		int slot = ((Integer) args[0]).intValue();
		// Only the two paid slots start a new lookup; slot 2 is left out, so writing the result
		// does not lead back here.
		if (slot == 0 || slot == 1) {
			this.refresh(new Object[0]);
		}
	}

	// Finds the offer the paid stacks cover, the chosen one first, and puts what it gives in slot 2.
	public void refresh(Object[] args) {
		this.current = null;
		ItemStack first = this.getStack(new Object[]{0});
		ItemStack second = this.getStack(new Object[]{1});
		// A lone stack in the second slot counts as the first payment.
		if (first == null) {
			first = second;
			second = null;
		}
		Edge offers = first == null ? null : this.merchant.createEdge(new Object[]{this.player});
		if (offers != null && !offers.isEmpty()) {
			// An index out of range is ignored, and the offers are searched in order.
			Edge.Offer chosen = this.currentIndex >= 0 && this.currentIndex < offers.size() ? offers.get(this.currentIndex) : null;
			// Each offer is tried with the stacks both ways round, so the payments may lie in
			// either slot.
			if (chosen != null && (isPaidBy(chosen, first, second) || isPaidBy(chosen, second, first))) {
				this.current = chosen;
			} else {
				for (Edge.Offer offer : offers) {
					if (isPaidBy(offer, first, second) || isPaidBy(offer, second, first)) {
						this.current = offer;
						break;
					}
				}
			}
		}
		// This is written through super, so it does not start another lookup; the copy keeps the
		// offer's own stack unchanged.
		super.setStack(new Object[]{2, this.current == null ? null : this.current.sell.copy()});
	}

	// Whether the paid stacks cover the offer's costs, item for item.
	private static boolean isPaidBy(Edge.Offer offer, ItemStack first, ItemStack second) {
		// More than the cost is accepted; for example, 10 paid against a cost of 6 matches.
		if (first == null || first.getMaterial() != offer.buy.getMaterial() || first.count < offer.buy.count) {
			return false;
		}
		if (offer.buy2 == null) {
			// An offer with one cost needs the second payment to be empty.
			return second == null;
		}
		return second != null && second.getMaterial() == offer.buy2.getMaterial() && second.count >= offer.buy2.count;
	}
}
