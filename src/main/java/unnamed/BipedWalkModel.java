/*
 * Builds a winged creature model from nested boxes and poses it each frame. prepareRender unpacks
 * the entity and motion values, hands them to setupAnimation, then renders the head and the body,
 * to which the wings and wing tips are attached as children. setupAnimation writes a flipped pose
 * for a riding entity and a bobbing, flapping pose otherwise, storing rotations and offsets in the
 * shared part fields that rendering then reads. The texture size comes from a lazily filled
 * integer cache that the static block sets up.
 */
package unnamed;

public class BipedWalkModel extends BaseModel {
   private ModelPart head;
   private ModelPart body;
   private ModelPart rightWing;
   private ModelPart leftWing;
   private ModelPart rightWingTip;
   private ModelPart leftWingTip;

   /**
    * Each left box mirrors its right twin across x = 0 and uses the same texture origin. Only the
    * left ear, wing and tip set highlighted. Children are linked after all boxes exist: ears to
    * the head, wings to the body, and tips to their wings.
    */
   public BipedWalkModel() {
      this.textureWidth = lookupCachedInt(20605, 482456458280347612L);
      this.textureHeight = lookupCachedInt(3350, 5792790200473909942L);
      // The head is a 6-unit cube centred on its pivot, spanning -3 to 3 on every axis.
      this.head = new ModelPart(this, 0, 0);
      this.head.addBox(new Object[]{Float.valueOf(-3.0F), Float.valueOf(-3.0F), Float.valueOf(-3.0F), Integer.valueOf(6), Integer.valueOf(6), Integer.valueOf(6)});
      // Ears are 3x4x1 boxes above the head, from y -6 to -2. The right one spans x -4 to -1 and
      // the left spans 1 to 4, so each overhangs the head's side by one unit.
      ModelPart ear = new ModelPart(this, 24, 0);
      ear.addBox(new Object[]{Float.valueOf(-4.0F), Float.valueOf(-6.0F), Float.valueOf(-2.0F), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(1)});
      this.head.addChild(new Object[]{ear});
      // The local is reused for the second ear, since the head already holds the first.
      ear = new ModelPart(this, 24, 0);
      ear.highlighted = true;
      ear.addBox(new Object[]{Float.valueOf(1.0F), Float.valueOf(-6.0F), Float.valueOf(-2.0F), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(1)});
      this.head.addChild(new Object[]{ear});
      this.body = new ModelPart(this, 0, 16);
      this.body.addBox(new Object[]{Float.valueOf(-3.0F), Float.valueOf(4.0F), Float.valueOf(-3.0F), Integer.valueOf(6), Integer.valueOf(12), Integer.valueOf(6)});
      // The 10x6x1 panel from texture row 34 starts at y 16, where the 12-tall body box ends, and
      // spans x -5 to 5.
      this.body.setTexOffset(new Object[]{Integer.valueOf(0), Integer.valueOf(34)}).addBox(new Object[]{Float.valueOf(-5.0F), Float.valueOf(16.0F), Float.valueOf(0.0F), Integer.valueOf(10), Integer.valueOf(6), Integer.valueOf(1)});
      this.rightWing = new ModelPart(this, 42, 0);
      // The right wing spans x -12 to -2, overlapping the body, which spans -3 to 3, by one unit.
      this.rightWing.addBox(new Object[]{Float.valueOf(-12.0F), Float.valueOf(1.0F), Float.valueOf(1.5F), Integer.valueOf(10), Integer.valueOf(16), Integer.valueOf(1)});
      this.rightWingTip = new ModelPart(this, 24, 16);
      // The tip's offset equals the wing box's outer corner (-12, 1, 1.5), and its box runs from x
      // -8 to 0 from there, so it continues past the wing's edge.
      this.rightWingTip.setOffset(new Object[]{Float.valueOf(-12.0F), Float.valueOf(1.0F), Float.valueOf(1.5F)});
      this.rightWingTip.addBox(new Object[]{Float.valueOf(-8.0F), Float.valueOf(1.0F), Float.valueOf(0.0F), Integer.valueOf(8), Integer.valueOf(12), Integer.valueOf(1)});
      this.leftWing = new ModelPart(this, 42, 0);
      this.leftWing.highlighted = true;
      this.leftWing.addBox(new Object[]{Float.valueOf(2.0F), Float.valueOf(1.0F), Float.valueOf(1.5F), Integer.valueOf(10), Integer.valueOf(16), Integer.valueOf(1)});
      this.leftWingTip = new ModelPart(this, 24, 16);
      this.leftWingTip.highlighted = true;
      // Mirror of the right tip: offset at x 12, with the box running from 0 to 8 outward.
      this.leftWingTip.setOffset(new Object[]{Float.valueOf(12.0F), Float.valueOf(1.0F), Float.valueOf(1.5F)});
      this.leftWingTip.addBox(new Object[]{Float.valueOf(0.0F), Float.valueOf(1.0F), Float.valueOf(0.0F), Integer.valueOf(8), Integer.valueOf(12), Integer.valueOf(1)});
      this.body.addChild(new Object[]{this.rightWing});
      this.body.addChild(new Object[]{this.leftWing});
      this.rightWing.addChild(new Object[]{this.rightWingTip});
      this.leftWing.addChild(new Object[]{this.leftWingTip});
   }

   /**
    * Expects args as entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale.
    * setupAnimation takes the same values with the entity moved last, so the array is rebuilt.
    * Posing must come first because rendering reads the fields it writes.
    */
   @Override
   public void prepareRender(Object[] args) {
      Entity2 entity = (Entity2)args[0];
      float limbSwing = ((Float)args[1]).floatValue();
      float limbSwingAmount = ((Float)args[2]).floatValue();
      float ageInTicks = ((Float)args[3]).floatValue();
      float netHeadYaw = ((Float)args[4]).floatValue();
      float headPitch = ((Float)args[5]).floatValue();
      float scale = ((Float)args[6]).floatValue();
      setupAnimation(new Object[]{Float.valueOf(limbSwing), Float.valueOf(limbSwingAmount), Float.valueOf(ageInTicks), Float.valueOf(netHeadYaw), Float.valueOf(headPitch), Float.valueOf(scale), entity});
      // Wings and tips are not rendered here; they are attached to the body as children.
      this.head.render(new Object[]{Float.valueOf(scale)});
      this.body.render(new Object[]{Float.valueOf(scale)});
   }

   /**
    * Angles arrive in degrees and are divided by 57.295776, degrees per radian, so a headPitch of
    * 90 becomes about 1.571 radians. Both poses write the same shared fields, which is why the
    * second block resets the head's z rotation and the three offsets.
    */
   @Override
   public void setupAnimation(Object[] args) {
      float limbSwing = ((Float)args[0]).floatValue();
      float limbSwingAmount = ((Float)args[1]).floatValue();
      float ageInTicks = ((Float)args[2]).floatValue();
      float netHeadYaw = ((Float)args[3]).floatValue();
      float headPitch = ((Float)args[4]).floatValue();
      float scale = ((Float)args[5]).floatValue();
      Entity2 entity = (Entity2)args[6];
      String tag = BaseModel.getSourceTag();
      // Riding pose: the body is turned pi about x, the head pi about z with its yaw taken as pi
      // minus netHeadYaw, and the head and wings are shifted by small offsets.
      if(((Mob)entity).isRiding(new Object[0])) {
         this.head.rotationX = headPitch / 57.295776F;
         this.head.rotationY = 3.1415927F - netHeadYaw / 57.295776F;
         this.head.rotationZ = 3.1415927F;
         this.head.setOffset(new Object[]{Float.valueOf(0.0F), Float.valueOf(-2.0F), Float.valueOf(0.0F)});
         this.rightWing.setOffset(new Object[]{Float.valueOf(-3.0F), Float.valueOf(0.0F), Float.valueOf(3.0F)});
         this.leftWing.setOffset(new Object[]{Float.valueOf(3.0F), Float.valueOf(0.0F), Float.valueOf(3.0F)});
         this.body.rotationX = 3.1415927F;
         // The right wing is pitched -pi/20 and yawed -2pi/5, and its tip is yawed -0.55pi. The
         // left side copies the pitch and negates both yaws.
         this.rightWing.rotationX = -0.15707964F;
         this.rightWing.rotationY = -1.2566371F;
         this.rightWingTip.rotationY = -1.7278761F;
         this.leftWing.rotationX = this.rightWing.rotationX;
         this.leftWing.rotationY = -this.rightWing.rotationY;
         this.leftWingTip.rotationY = -this.rightWingTip.rotationY;
         // The riding pose is kept only when getSourceTag returned null; otherwise execution falls
         // through and the pose below replaces it.
         if(tag == null) {
            return;
         }
      }

      // Offsets are zeroed here so shifts from the riding pose do not persist into later frames.
      this.head.rotationX = headPitch / 57.295776F;
      this.head.rotationY = netHeadYaw / 57.295776F;
      this.head.rotationZ = 0.0F;
      this.head.setOffset(new Object[]{Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)});
      this.rightWing.setOffset(new Object[]{Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)});
      this.leftWing.setOffset(new Object[]{Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)});
      // The body tilts pi/4 plus a slow swing of ±0.15 radians. At ageInTicks 0, cos 0 = 1 gives
      // 0.785 + 0.15 = 0.935.
      this.body.rotationX = 0.7853982F + 0.15F * MathHelper2.cos(new Object[]{Float.valueOf(ageInTicks * 0.1F)});
      this.body.rotationY = 0.0F;
      // Wing yaw swings within ±pi/4 at 13 times the body's rate. At ageInTicks 0 the right wing
      // gets 0.785 and the left -0.785, while the tips get ±0.393, half the wing's value,
      // mirrored.
      this.rightWing.rotationY = MathHelper2.cos(new Object[]{Float.valueOf(ageInTicks * 1.3F)}) * 3.1415927F * 0.25F;
      this.leftWing.rotationY = -this.rightWing.rotationY;
      this.rightWingTip.rotationY = 0.5F * this.rightWing.rotationY;
      this.leftWingTip.rotationY = -0.5F * this.rightWing.rotationY;
   }

   // Decodes a cached integer constant from the key table.
   private static int lookupCachedInt(int index, long key) {
      // The slot is index xored with the low 15 bits of key and a fixed constant, so the pair must
      // land inside the two-entry tables. The value, xorKeys[slot] xored with key and cut to int,
      // is boxed once so later calls reuse it.
      int slot = index ^ (int)(key & 32767L) ^ 0x77a1;
      if(cachedInts[slot] == null) {
         cachedInts[slot] = Integer.valueOf((int)(xorKeys[slot] ^ key));
      }

      return cachedInts[slot].intValue();
   }

   /**
    * Both arrays hold two entries and are set once by the static block. cachedInts starts all
    * null, so each slot is decoded on its first lookup.
    */
   private static final long[] xorKeys;
   private static final Integer[] cachedInts;

   // Builds the key table from packed 8-byte blocks.
   static {
      // The catch takes every failure, including the checked encoding exception getBytes can
      // throw, and passes it on unchanged through rethrow.
      try {
         long mask = 3424848406175806902L;
         long[] keys = new long[2];
         int count = 0;
         String packed = "";
         int length = "".length();
         int end = 0;

         // Each pass consumes one 8-byte block. Key slots not filled by a block stay zero.
         while(true) {
            int start = end;
            end += 8;
            if(end > length) { // the data ends here: no key is decoded
               xorKeys = keys;
               cachedInts = new Integer[2];
               break;
            }
            byte[] bytes = packed.substring(start, end).getBytes("");
            // Eight 8-bit shifts push all 64 bits of the -1 seed out, so value ends as the eight
            // bytes read big-endian. Each byte is masked to 0-255 to undo sign extension.
            long value = -1L;
            value = value << 8 | (long)(bytes[0] & 255);
            value = value << 8 | (long)(bytes[1] & 255);
            value = value << 8 | (long)(bytes[2] & 255);
            value = value << 8 | (long)(bytes[3] & 255);
            value = value << 8 | (long)(bytes[4] & 255);
            value = value << 8 | (long)(bytes[5] & 255);
            value = value << 8 | (long)(bytes[6] & 255);
            value = value << 8 | (long)(bytes[7] & 255);
            keys[count++] = value ^ mask;
            // This stops right after the last block when the data length is an exact multiple of
            // 8.
            if(end >= length) {
               xorKeys = keys;
               cachedInts = new Integer[2];
               break;
            }
         }
      } catch(Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * T is inferred as an unchecked type at the call site, so any Throwable is thrown as is without
    * being declared. The return type lets callers write throw rethrow(...); the method never
    * returns.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
