/*
 * Settles a trade output slot by checking the current offer against the two payment stacks in the
 * book container and deducting their costs. The pending field collects picked amounts from getSlot
 * and apply, and onReset passes that total to the stack's onPickup and then zeroes it. onTick
 * resets first, then tries both slot orders through trySettle, notifies the dispatcher, and writes
 * the reduced payment stacks back.
 */
package unnamed;

public class TradeSettler extends SlotBinding {

    private final SlotContainer book;
    private Context broker;
    private final GraphListener dispatcher;
    /**
     * Amount picked since the last onReset; it is passed to onPickup.
     */
    private int pending;

    public TradeSettler(Context context, GraphListener dispatcher, SlotContainer bookSlots, int slot, int x, int y) {
        super(bookSlots, slot, x, y);
        this.broker = context;
        this.dispatcher = dispatcher;
        this.book = bookSlots;
    }

    @Override
    public boolean isEnabled(Object[] params) {
        ItemStack stack = (ItemStack) params[0];
        return false;
    }

    @Override
    public ItemStack getSlot(Object[] params) {
        int idx = (Integer) params[0];
        if (isPresent(new Object[0])) {
            ItemStack output = lookup(new Object[0]);
            // Adds the smaller of the requested amount and the output count; for example, a
            // request of 64 against an output of 3 adds 3.
            pending += Math.min(idx, output.count);
        }
        return super.getSlot(new Object[]{idx});
    }

    @Override
    protected void apply(Object[] params) {
        ItemStack stack = (ItemStack) params[0];
        int picked = (Integer) params[1];
        pending += picked;
        onReset(new Object[]{stack});
    }

    @Override
    protected void onReset(Object[] params) {
        ItemStack st = (ItemStack) params[0];
        // onPickup must read pending before the next line zeroes it.
        st.onPickup(new Object[]{broker.world, broker, pending});
        pending = 0;
    }

    @Override
    public void onTick(Object[] params) {
        Context sideEffectSink = (Context) params[0];
        ItemStack maybeOutput = (ItemStack) params[1];
        onReset(new Object[]{maybeOutput});

        Edge.Offer leg = book.getCurrent(new Object[0]);
        if (leg == null) return;

        ItemStack paid0 = book.getStack(new Object[]{0});
        ItemStack paid1 = book.getStack(new Object[]{1});

        // the paid stacks may sit in either slot order
        Object[] settleCombo = new Object[]{leg, paid0, paid1};
        // trySettle changes counts only when it returns true, so a failed first order leaves the
        // stacks untouched for the reversed attempt.
        if (!trySettle(settleCombo)) {
            Object[] settlePairReversed = new Object[]{leg, paid1, paid0};
            if (!trySettle(settlePairReversed)) {
                return;
            }
        }

        dispatcher.onPause(new Object[]{leg});
        if (sideEffectSink instanceof Player2) ((Player2) sideEffectSink).setObjectiveScore(new Object[]{SoundRegistry.TRADE, 1});

        // Deducted stacks at zero or below become null, so writing them back empties the slot.
        if (paid0 != null && paid0.count <= 0) paid0 = null;
        if (paid1 != null && paid1.count <= 0) paid1 = null;
        book.setStack(new Object[]{0, paid0});
        book.setStack(new Object[]{1, paid1});
    }

    private boolean trySettle(Object[] params) {
        Edge.Offer leg = (Edge.Offer) params[0];
        ItemStack p0 = (ItemStack) params[1];
        ItemStack p1 = (ItemStack) params[2];

        ItemStack firstCost = leg.buy;
        ItemStack secondCost = leg.buy2;

        if (p0 == null || p0.getItem(new Object[0]) != firstCost.getItem(new Object[0])) {
            return false;
        }

        // If the offer has no second cost, this passes only when the second payment slot is also
        // null.
        if (secondCost == null || p1 == null || secondCost.getItem(new Object[0]) != p1.getItem(new Object[0])) {
            if (secondCost != null || p1 != null) {
                return false;
            }
            // For example, a cost of 5 against a paid stack of 12 leaves 7.
            p0.count -= firstCost.count;
            return true;
        }

        p0.count -= firstCost.count;
        p1.count -= secondCost.count;
        return true;
    }

}
