/*
 * Defines a cow variant: a bowl turns into mushroom stew, and shears replace the mob with a plain
 * cow and drop red mushrooms. Its sound name is decoded once in the static block, and offspring go
 * through copyFor, which builds a new instance in the same world.
 */
package unnamed;

public class SoundMob extends CowEntity
{
    private static final String soundName;

    static {
        // decode the string constant
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            // Each char is XORed with 120 combined with a mask that cycles through seven values by
            // position.
            int mask;
            switch (index % 7) {
                case 0: mask = 9; break;
                case 1: mask = 85; break;
                case 2: mask = 25; break;
                case 3: mask = 53; break;
                case 4: mask = 126; break;
                case 5: mask = 9; break;
                default: mask = 104; break;
            }
            chars[index] = (char) (chars[index] ^ (120 ^ mask));
            index++;
        }
        soundName = new String(chars).intern();
    }

    public SoundMob(World2 world) {
        super(world);
        setSize(new Object[]{0.9f, 1.3f});
        flowerBlock = Blocks.MYCELIUM;
    }

    @Override
    public boolean interact(Object[] objects) {
        Context ctx = (Context) objects[0];
        Entity2[] entities = EntityStore.instance.getEntities();

        ItemStack heldItem = ctx.inventory.getCurrentItem(new Object[0]);
        // Milking needs a bowl and a non-negative growing age.
        if (heldItem != null && heldItem.getItem(new Object[0]) == ItemCategory.bowl && getGrowingAge(new Object[0]) >= 0)
        {
            // A single bowl is swapped in place for stew in the selected slot.
            if (heldItem.count == 1)
            {
                ctx.inventory.setStack(new Object[]{
                        ctx.inventory.currentItem,
                        new ItemStack(ItemCategory.mushroomStew)
                });
                return true;
            }

            // With a larger stack, one bowl is spent only if the stew fits in the inventory and
            // the player is not in creative mode; otherwise control falls through to the later
            // checks.
            if (ctx.inventory.addItemStackToInventory(new Object[]{new ItemStack(ItemCategory.mushroomStew)})
                    && !ctx.abilities.creative)
            {
                ctx.inventory.decreaseStack(new Object[]{ctx.inventory.currentItem, 1});
                return true;
            }
        }

        if (heldItem != null && heldItem.getItem(new Object[0]) == ItemCategory.shears
                && getGrowingAge(new Object[0]) >= 0)
        {
            // The mob is killed and the particle spawned on both sides; the replacement and the
            // drops happen only on the server.
            setDead(new Object[0]);
            this.world.spawnParticle(new Object[]{
                    ParticleType.EXPLOSION_LARGE,
                    this.posX, this.posY + this.height / 2.0F, this.posZ,
                    0.0, 0.0, 0.0,
                    new int[0]
            });

            if (!this.world.isClient)
            {
                // The replacement is a plain cow that keeps this mob's position, rotation, health
                // and custom name.
                CowEntity copy = new CowEntity(this.world);
                copy.setPositionAndRotation(new Object[]{
                        this.posX, this.posY, this.posZ, this.yaw, this.pitch
                });
                copy.setHealth(new Object[]{getHealth(new Object[0])});

                copy.customName = this.customName;
                if (this.hasCustomName(new Object[0])) copy.setCustomName(new Object[]{this.getCustomName(new Object[0])});

                this.world.spawnEntity(new Object[]{copy});

                // Drops up to five red mushrooms at head height, stopping after the first when the
                // entity store returned null.
                for (int i = 0; i < 5; i++)
                {
                    this.world.spawnEntity(new Object[]{new ItemEntity(
                            this.world,
                            this.posX, this.posY + this.height, this.posZ,
                            new ItemStack(Blocks.RED_MUSHROOM)
                    )});

                    if (entities == null) break;
                }
                // The shears take damage only when the entity store returned an array.
                if (entities != null) heldItem.damageItem(1, ctx);
                playSound(new Object[]{soundName, 1.0F, 1.0F});
                return true;
            }
            // The client also reports the shearing as handled, so super.interact is not reached.
            return true;
        }
        return super.interact(new Object[]{ctx});
    }

    public SoundMob copyFor(Object[] parameters)
    {
        Path path = (Path) parameters[0];

        // The path argument is not used to build the copy.
        SoundMob copy = new SoundMob(world);
        return copy;
    }

    public CowEntity copyContext(Object[] parameters)
    {
        Path path = (Path) parameters[0];
        return copyFor(new Object[]{path});
    }

    @Override
    public Path createChild(Object[] parameters)
    {
        Path path = (Path) parameters[0];
        return copyFor(new Object[]{path});
    }
}
