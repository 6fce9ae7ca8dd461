/*
 * Maps a 0-to-1 knob position, progress, onto a value between minValue and maxValue, optionally
 * snapped to step, and back again. setRange starts a drag from the mouse x and reports the value
 * through onValueChanged; onRelease keeps following the mouse while dragging and then draws the
 * knob; setScale ends the drag.
 */
package unnamed;

public class SliderWidget extends SettingsWrapper {
   public float progress;
   public boolean dragging;
   private final float minValue;
   private final float maxValue;
   private int step;

   public SliderWidget(int id, int x, int y, int width, int max, int extra) {
      this(id, x, y, width, extra, 0, 1.0F, (float)max);
   }

   public SliderWidget(int id, int x, int y, int width, int extra, int initialValue, float minValue, float maxValue) {
      super(id, x, y, width, 20, "");
      this.progress = 1.0F;
      this.minValue = minValue;
      this.maxValue = maxValue;
      // Stored as a position, e.g. range 0 to 10 with value 5 gives 0.5.
      this.progress = this.valueToPosition(new Object[]{Float.valueOf((float)initialValue)});
      this.getButton(new Object[0]).displayString = this.getSuffix(new Object[0]);
   }

   public String getSuffix(Object[] args) {
      return "";
   }

   public float valueToPosition(Object[] args) {
      float value = ((Float)args[0]).floatValue();
      // The value is rounded and clamped before normalizing, so in range 0 to 10 the value 12
      // becomes 10 and then 1.0.
      value = (this.clampToRange(new Object[]{Float.valueOf(value)}) - this.minValue) / (this.maxValue - this.minValue);
      return MathHelper2.clamp(new Object[]{Float.valueOf(value), Float.valueOf(0.0F), Float.valueOf(1.0F)});
   }

   public float positionToValue(Object[] args) {
      float value = ((Float)args[0]).floatValue();
      // E.g. position 0.25 in range 0 to 10 gives 2.5, which a step of 1 then rounds to 3.
      value = this.minValue + (this.maxValue - this.minValue) * MathHelper2.<Float>clamp(new Object[]{Float.valueOf(value), Float.valueOf(0.0F), Float.valueOf(1.0F)});
      value = this.clampToRange(new Object[]{Float.valueOf(value)});
      return value;
   }

   public float clampToRange(Object[] args) {
      float value = ((Float)args[0]).floatValue();
      value = this.roundToStep(new Object[]{Float.valueOf(value)});
      return MathHelper2.clamp(new Object[]{Float.valueOf(value), Float.valueOf(this.minValue), Float.valueOf(this.maxValue)});
   }

   protected float roundToStep(Object[] args) {
      float value = ((Float)args[0]).floatValue();
      // A step of 0 or less leaves the value alone; step 5 turns 12 into 5 times round(2.4), i.e.
      // 10.
      if(this.step > 0) {
         value = (float)(this.step * Math.round(value / (float)this.step));
      }

      return value;
   }

   @Override
   public int getIndex(Object[] args) {
      boolean hovered = ((Boolean)args[0]).booleanValue();
      return 0;
   }

   @Override
   public void onRelease(Object[] args) {
      int mouseX = ((Integer)args[0]).intValue();
      int mouseY = ((Integer)args[1]).intValue();
      if(super.getButton(new Object[0]).visible) {
         if(this.dragging) {
            // The usable track is inset 4 pixels on each side, so with x 100, width 150 and mouse
            // x 175 the position is (175 - 104) / 142 = 0.5.
            this.progress = (float)(mouseX - (super.getButton(new Object[0]).x + 4)) / (float)(super.getButton(new Object[0]).getWidth(new Object[0]) - 8);
            this.progress = MathHelper2.clamp(new Object[]{Float.valueOf(this.progress), Float.valueOf(0.0F), Float.valueOf(1.0F)});
            float position = this.progress;
            float value = this.positionToValue(new Object[]{Float.valueOf(position)});
            this.onValueChanged(new Object[]{Float.valueOf(value)});
            // Recomputing progress from the reported value snaps the knob onto the rounded value
            // instead of the raw mouse spot.
            this.progress = this.valueToPosition(new Object[]{Float.valueOf(value)});
            super.getButton(new Object[0]).displayString = this.getSuffix(new Object[0]);
         }

         GameContext.getInstance(new Object[0]).getTextureManager(new Object[0]).bindTexture(new Object[]{FALLBACK});
         GlStateManager.color(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)});
         // Both calls sit at x plus progress times (width - 8), the second 4 further right;
         // progress 0.5 and width 150 give x+71 and x+75.
         this.setBounds(new Object[]{Integer.valueOf(super.getButton(new Object[0]).x + (int)(this.progress * (float)(super.getButton(new Object[0]).getWidth(new Object[0]) - 8))), Integer.valueOf(super.getButton(new Object[0]).y), Integer.valueOf(0), Integer.valueOf(66), Integer.valueOf(4), Integer.valueOf(20)});
         this.setBounds(new Object[]{Integer.valueOf(super.getButton(new Object[0]).x + (int)(this.progress * (float)(super.getButton(new Object[0]).getWidth(new Object[0]) - 8)) + 4), Integer.valueOf(super.getButton(new Object[0]).y), Integer.valueOf(196), Integer.valueOf(66), Integer.valueOf(4), Integer.valueOf(20)});
      }

   }

   @Override
   public void setRange(Object[] args) {
      int mouseX = ((Integer)args[0]).intValue();
      int mouseY = ((Integer)args[1]).intValue();
      // Same mapping as the drag in onRelease, but progress is not re-snapped here; setting
      // dragging lets onRelease keep following the mouse until setScale clears it.
      this.progress = (float)(mouseX - (super.getButton(new Object[0]).x + 4)) / (float)(super.getButton(new Object[0]).getWidth(new Object[0]) - 8);
      this.progress = MathHelper2.clamp(new Object[]{Float.valueOf(this.progress), Float.valueOf(0.0F), Float.valueOf(1.0F)});
      float position = this.progress;
      float value = this.positionToValue(new Object[]{Float.valueOf(position)});
      this.onValueChanged(new Object[]{Float.valueOf(value)});
      super.getButton(new Object[0]).displayString = this.getSuffix(new Object[0]);
      this.dragging = true;
   }

   public void onValueChanged(Object[] args) {
      float value = ((Float)args[0]).floatValue();
   }

   @Override
   public void setScale(Object[] args) {
      int mouseX = ((Integer)args[0]).intValue();
      int mouseY = ((Integer)args[1]).intValue();
      this.dragging = false;
   }
}
