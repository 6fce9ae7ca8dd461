/*
 * Builds a single potion item stack whose third constructor value is the arrow's in-ground state;
 * create only casts its argument and delegates to createResult.
 */
package unnamed;

public class EntityRegistrar extends RegistrarBase<Arrow> {
    public EntityRegistrar(RenderManager renderManager,ItemRenderer2 itemRenderer) {
        super(renderManager, Items2.POTION, itemRenderer);
    }

    @Override
    public ItemStack create(Object[] array) {
        return this.createResult(new Object[]{(Arrow)array[0]});
    }

    public ItemStack createResult(Object[] array) {
        final Arrow arrow = (Arrow) array[0];
        return new ItemStack(this.item, 1, arrow.getInGroundState(new Object[0]));
    }
}
