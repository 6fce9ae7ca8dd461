/*
 * Draws a block as an item, tinted to one grey level and turned 90 degrees about Y.
 */
package unnamed;

public class ItemRenderer4 {

	public void renderShield(Object[] args) {
		final Block block = (Block) args[0];
		final float f = (Float) args[1];
		GlStateManager.color(new Object[]{f, f, f, 1.0f});

		GlStateManager.rotate(new Object[]{90.0F, 0.0F, 1.0F, 0.0F});
		ShieldRenderCore.instance.renderItem(new Object[]{new ItemStack(block)});
	}
}
