package unnamed;

import best.azura.eventbus.core.EventPriority;
import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

@ModuleInfo(name = "Auto Tool", description = "Automatically swaps to the best item", category = Category.MISC)
public final class AutoToolModule extends Module {

    private void onUpdate(UpdateEvent event) {
        if (!Client.settings.keyBindAttack.active) return;
        if (Client.hitResult == null) return;

        final GridPos pos = Client.hitResult.getBlockPos(new Object[0]);

        final Object block = pos == null ? null : Client.world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
        if (block instanceof EmptySpawnRule) {
            return;
        }

        if (pos != null) {
            Client.player.inventory.currentItem = ItemUtil.findBestSlot(new Object[]{Client.hitResult.getBlockPos(new Object[0])});
            Client.controller.updateHeldSlot(new Object[0]);
        }
    }

    @EventHandler(EventPriority.LOWER)
    public final Listener<UpdateEvent> listener = event -> onUpdate((UpdateEvent) event);
}
