/*
 * Food item with a power value, a chance value and an enchantable flag, eaten over a use duration
 * of 32. applyEffect starts eating only when the player can eat, and charge() changes the flag
 * that check receives. onUseFinish takes one item, awards food stats, plays two sounds and may add
 * an effect configured through setDropParams. setDropParams and charge return this, so they can be
 * chained after construction.
 */
package unnamed;

public class SpawnDropItem
extends Material {
   /**
    * Copies the static seedValue narrowed to int. The static block runs before any instance field
    * is set, so seedValue is already assigned.
    */
   public final int durability = (int)seedValue;
   private final int power;
   private final float chance;
   private final boolean enchantable;
   private boolean charged;
   private int minDrop;
   /**
    * Multiplied by 20 when the effect is built, so 30 gives 600.
    */
   private int dropTicks;
   private int maxDrop;
   private float dropChance;
   private static final String effectKey;
   private static final long seedValue;

   static {
      // XOR-decodes the string constant in place
      char[] cArray = "".toCharArray();
      int n = 0;
      while (n < cArray.length) {
         int n2;
         switch (n % 7) {
            case 0:
               n2 = 21;
               break;
            case 1:
               n2 = 7;
               break;
            case 2:
               n2 = 73;
               break;
            case 3:
               n2 = 73;
               break;
            case 4:
               n2 = 45;
               break;
            case 5:
               n2 = 96;
               break;
            default:
               n2 = 71;
               break;
         }
         cArray[n] = (char)(cArray[n] ^ (40 ^ n2));
         ++n;
      }
      effectKey = new String(cArray).intern();
      seedValue = 0x737f14e3642a12e6L ^ 0x38e8594d642a12c6L;
   }

   public SpawnDropItem(int n, float f, boolean bl) {
      this.power = n;
      this.enchantable = bl;
      this.chance = f;
      this.setActionKind(new Object[]{ActionKind.FOOD});
   }

   /**
    * Uses a default chance of 0.6.
    */
   public SpawnDropItem(int n, boolean bl) {
      this(n, 0.6f, bl);
   }

   @Override
   public ItemStack onUseFinish(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      World world = (World)os[1];
      Player player = (Player)os[2];
      // One item is taken with no creative check, unlike the drink item.
      --itemStack.count;
      player.getFoodStats(new Object[0]).award(new Object[]{this, itemStack});
      // The pitch falls in the range 0.9 up to but not including 1.0.
      float f = world.random.nextFloat() * 0.1f + 0.9f;
      world.playSoundAtEntity(new Object[]{player, effectKey, 0.5f, f});
      // The effect roll runs after food stats are awarded and the first sound has played.
      this.dropXp(new Object[]{itemStack, world, player});
      SoundEvent soundEvent = SoundEvents.USE_SOUNDS[Material.getIdOf(new Object[]{this})];
      player.playSound(new Object[]{soundEvent});
      return itemStack;
   }

   protected void dropXp(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      World world = (World)os[1];
      Player player = (Player)os[2];
      if (world.isRemote) {
         return;
      }
      // There is no effect unless setDropParams set a positive first value, and the roll below
      // must then succeed. For example, a dropChance of 0.3 passes about 30% of the time.
      if (this.minDrop <= 0) return;
      if (!(world.random.nextFloat() < this.dropChance)) return;
      // The effect gets minDrop, dropTicks scaled by 20 and maxDrop. For example, (5, 30, 1)
      // builds an effect with 600 as its second argument.
      Effect effect = new Effect(this.minDrop, this.dropTicks * 20, this.maxDrop);
      player.addPotionEffect(new Object[]{effect});
   }

   @Override
   public int getUseDuration(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      return 32;
   }

   @Override
   public ArmorPose getUseAction(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      return ArmorPose.EAT;
   }

   @Override
   public ItemStack applyEffect(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      World world = (World)os[1];
      Player player = (Player)os[2];
      boolean bl = this.charged;
      // canEat receives true once charge() has been called and false before that.
      if (player.canEat(new Object[]{bl})) {
         int n = this.getUseDuration(new Object[]{itemStack});
         ((Player2) player).setActiveItem(itemStack, n);
      }
      return itemStack;
   }

   public int getPower(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      return this.power;
   }

   public float getChance(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      return this.chance;
   }

   public boolean isEnchantable(Object[] os) {
      return this.enchantable;
   }

   /**
    * The arguments in order are the effect's first value, its duration before scaling by 20, its
    * third value and the roll chance.
    */
   public SpawnDropItem setDropParams(Object[] os) {
      int n = (Integer)os[0];
      int n2 = (Integer)os[1];
      int n3 = (Integer)os[2];
      float f = (Float)os[3];
      this.minDrop = n;
      this.dropTicks = n2;
      this.maxDrop = n3;
      this.dropChance = f;
      return this;
   }

   public SpawnDropItem charge(Object[] os) {
      this.charged = true;
      return this;
   }
}
