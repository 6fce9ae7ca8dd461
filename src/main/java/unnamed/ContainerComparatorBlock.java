/*
 * Defines a pressure-plate block whose power is stored as an integer state property from 0 to 15.
 * The redstone power is also used directly as the block's metadata. Its analog output counts
 * entities inside the detection box around the position, caps the count at maxPower and scales it
 * to the 0 to 15 range.
 */
package unnamed;

public class ContainerComparatorBlock extends PressurePlateBase {
   public static final IntegerProperty POWER;
   private final int maxPower;

   protected ContainerComparatorBlock(Material properties, int maxPower) {
      // The map color comes from the material's getKind result.
      this(properties, maxPower, properties.getKind(new Object[0]));
   }

   protected ContainerComparatorBlock(Material properties, int maxPower, MapColor color) {
      super(properties, color);
      // Every new state starts at power 0.
      this.setDefaultState(new Object[]{this.stateContainer.getBaseState(new Object[0]).withOffset(new Object[]{POWER, 0})});
      this.maxPower = maxPower;
   }

   @Override
   protected int getAnalogOutputSignal(Object[] args) {
      World2 level = (World2)args[0];
      GridPos blockPos = (GridPos)args[1];
      // The entity count is capped here, so the extra min on the next line changes nothing.
      int size = Math.min(level.getEntitiesWithinAABB(new Object[]{Entity2.class, this.getDetectionBox(new Object[]{blockPos})}).size(), this.maxPower);
      // For example, with maxPower 4 and 3 entities the result is floor(3 / 4 * 15) = floor(11.25)
      // = 11. With 10 entities it is 4 / 4 * 15 = 15. A maxPower of 0 makes size 0, so the zero
      // branch is taken and no division by zero happens.
      return size > 0 ? MathHelper2.floor(new Object[]{(float)Math.min(this.maxPower, size) / (float)this.maxPower * 15.0F}) : 0;
   }

   @Override
   protected int getPowerFromState(Object[] args) {
      OptionSource state = (OptionSource)args[0];
      // Reads the same POWER value as getMetaFromState, so metadata and power are always equal.
      return (Integer)state.getSortKey(new Object[]{POWER});
   }

   @Override
   protected OptionSource setPowerInState(Object[] args) {
      OptionSource state = (OptionSource)args[0];
      int power = (Integer)args[1];
      return state.withOffset(new Object[]{POWER, power});
   }

   @Override
   public int getTickRate(Object[] args) {
      World2 level = (World2)args[0];
      return 10;
   }

   @Override
   public OptionSource getStateFromMeta(Object[] args) {
      int meta = (Integer)args[0];
      // This is the inverse of getMetaFromState: the metadata number becomes the POWER value.
      return this.getDefaultState(new Object[0]).withOffset(new Object[]{POWER, meta});
   }

   @Override
   public int getMetaFromState(Object[] args) {
      OptionSource state = (OptionSource)args[0];
      return (Integer)state.getSortKey(new Object[]{POWER});
   }

   @Override
   protected BlockStateContainer createBlockState(Object[] args) {
      return new BlockStateContainer(this, POWER);
   }

   static {
      POWER = IntegerProperty.create(new Object[]{"".intern(), 0, 15});
   }
}
