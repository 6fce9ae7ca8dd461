package unnamed;

public class SoundMob extends Player
{
    private static final String soundName;

    static {
        // decode the string constant
        char[] chars = "".toCharArray();
        int index = 0;
        do {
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
        } while (index < chars.length);
        soundName = new String(chars).intern();
    }

    public SoundMob(World2 world) {
        super(world);
        setSize(new Object[]{0.9f, 1.3f});
        flowerBlock = Blocks.mycelium;
    }

    @Override
    public boolean handleAction(Object[] objects) {
        Context ctx = (Context) objects[0];
        Entity2[] entities = EntityStore.instance.getEntities();

        ItemStack heldItem = ctx.inventory.getHeld(new Object[0]);
        if (heldItem != null && heldItem.getItem(new Object[0]) == ItemCategory.bowl && getSlotValue(new Object[0]) >= 0)
        {
            if (heldItem.count == 1)
            {
                ctx.inventory.set(new Object[]{
                        ctx.inventory.slot,
                        new ItemStack(ItemCategory.mushroomStew)
                });
                return true;
            }

            if (ctx.inventory.add(new Object[]{new ItemStack(ItemCategory.mushroomStew)})
                    && !ctx.capabilities.creative)
            {
                ctx.inventory.shrink(new Object[]{ctx.inventory.slot, 1});
                return true;
            }
        }

        if (heldItem != null && heldItem.getItem(new Object[0]) == ItemCategory.shears
                && getSlotValue(new Object[0]) >= 0)
        {
            dropItems(new Object[0]);
            this.world.spawnParticle(new Object[]{
                    ParticleType.EXPLOSION_LARGE,
                    this.posX, this.posY + this.height / 2.0F, this.posZ,
                    0.0, 0.0, 0.0,
                    new int[0]
            });

            if (!this.world.isClient)
            {
                Player copy = new Player(this.world);
                copy.setPositionAndRotation(new Object[]{
                        this.posX, this.posY, this.posZ, this.yaw, this.pitch
                });
                copy.setHealth(new Object[]{getDistance(new Object[0])});

                copy.customName = this.customName;
                if (this.hasCustomName(new Object[0])) copy.setCustomName(new Object[]{this.getCustomName(new Object[0])});

                this.world.spawnEntity(new Object[]{copy});

                for (int i = 0; i < 5; i++)
                {
                    this.world.spawnEntity(new Object[]{new ItemEntity(
                            this.world,
                            this.posX, this.posY + this.height, this.posZ,
                            new ItemStack(Blocks.redMushroom)
                    )});

                    if (entities == null) break;
                }
                if (entities != null) heldItem.damage(new Object[]{1, ctx});
                playSound(new Object[]{soundName, 1.0F, 1.0F});
                return true;
            }
            return true;
        }
        return super.handleAction(new Object[]{ctx});
    }

    public SoundMob copyFor(Object[] parameters)
    {
        Path path = (Path) parameters[0];

        SoundMob copy = new SoundMob(world);
        return copy;
    }

    @Override
    public Player copyContext(Object[] parameters)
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
