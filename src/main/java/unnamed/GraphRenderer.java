/*
 * A horizontal slider that shows and edits a ranged numeric setting. A builder collects size,
 * position and the chart model, and the model's setting supplies the starting value. A click
 * inside the bar's hit box flips a toggled state. While that state is set, each tick maps the
 * mouse x onto the setting's range and stores it through a conversion matching the setting's boxed
 * number type. Every tick then draws the track, the filled part and a knob from the current value.
 */
package unnamed;

import java.awt.Color;

public final class GraphRenderer extends ValueBox<Number> {

    private static final Color GRAY = new Color(135, 135, 135, 255);
    private static final Color WHITE = new Color(255, 255, 255, 255);
    private final ChartModel model;
    /**
     * Flipped by a click on the bar and cleared by onDisable or by a click elsewhere. onTick moves
     * the value only while this is true.
     */
    private boolean toggled;

    GraphRenderer(GraphRendererBuilder builder) {
        super(builder.width, builder.height, builder.left, builder.top);
        this.model = builder.source;
        // The constructor reads through the model, so the builder's source must be set before
        // build, or this dereferences null.
        this.value = (Number) this.model.getSetting(new Object[]{}).getValue(new Object[]{});
    }

    @Override
    public void onTick(Object[] p) {
        // Only the mouse x is used. The other two arguments are cast and discarded, so they must
        // still be an Integer and a Float.
        int mouseX = (Integer) p[0];
        ((Integer) p[1]).intValue();
        ((Float) p[2]).floatValue();
        int x = this.getLeft(new Object[]{}) + this.model.getLayout(new Object[]{}).getPadding(new Object[]{}).getLeftInset(new Object[]{});
        int[] cache =  GraphRendererBuilder.getCache();
        int y = this.getTop(new Object[]{}) + this.model.getLayout(new Object[]{}).getPadding(new Object[]{}).getTopInset(new Object[]{}) + this.model.getLayout(new Object[]{}).getPadding(new Object[]{}).getLabelOffset(new Object[]{});
        // getRight() serves as the bar's length in pixels, both for mapping the mouse and for
        // drawing.
        int barWidth = this.getRight(new Object[]{});
        RangedNumberSetting setting = this.model.getSetting(new Object[]{});
        // While toggled, the mouse offset along the bar is mapped onto the setting's range
        toggle:
        if (toggled) {
            // The mapped value is min + (max - min) / barWidth * offset. For example, range 0..10,
            // barWidth 100 and a mouse 25 px right of x give 2.5.
            double offset = (double) (mouseX - x);
            boolean belowMax = (
                    setting.getMin(new Object[]{}).doubleValue()
                            + (setting.getMax(new Object[]{}).doubleValue() - setting.getMin(new Object[]{}).doubleValue())
                            / (double) barWidth * offset < setting.getMax(new Object[]{}).doubleValue()
            );
            boolean aboveMin = (setting.getMin(new Object[]{}).doubleValue() + (setting.getMax(new Object[]{}).doubleValue() - setting.getMin(new Object[]{}).doubleValue()) / (double) barWidth * offset > setting.getMin(new Object[]{}).doubleValue());
            // A mapped value strictly inside the range is stored. One at or past max leaves only
            // aboveMin true and stores max, so offset 120 above gives 12 and stores 10. One at or
            // before min stores min. With a null cache, each labelled break leaves after the first
            // matching case.
            if (aboveMin && belowMax) {
                double newValue = setting.getMin(new Object[]{}).doubleValue()
                        + (
                        (setting.getMax(new Object[]{}).doubleValue() - setting.getMin(new Object[]{}).doubleValue())
                                / (double) barWidth * offset
                );
                this.convertAndSet(new Object[]{setting, newValue});
                if (cache == null) break toggle;
                NumberSetting.enabled(!NumberSetting.getBool());
            }
            if (aboveMin) {
                double max = setting.getMax(new Object[]{}).doubleValue();
                this.convertAndSet(new Object[]{setting, max});
                if (cache == null) break toggle;
            }
            if (belowMax) {
                double min = setting.getMin(new Object[]{}).doubleValue();
                this.convertAndSet(new Object[]{setting, min});
            }
        }

        Canvas.drawRoundedRect(new Object[]{(double) x, (double) y, (double) barWidth,
                this.bottom - 3.5D,
                1.0D,
                ((Color) GRAY).getRGB()});
        // The filled width is barWidth times the value's fraction of the range, so 2.5 in 0..10
        // with barWidth 100 gives 25.
        int filled = (int) ((double) barWidth * ((((Number) setting.getValue(new Object[]{})).doubleValue() - setting.getMin(new Object[]{}).doubleValue()) / (setting.getMax(new Object[]{}).doubleValue() - setting.getMin(new Object[]{}).doubleValue())));
        Canvas.drawRoundedRect(
                new Object[]{
                        (double) x, (double) y, (double) filled,
                        this.bottom - 3.5D,
                        2.0D,
                        ((Color) ColorScheme.accent.getValue(new Object[]{})).getRGB()
                }
        );
        // The knob sits at the end of the filled part, one pixel to the left.
        int knobX = x + (int) ((double) barWidth * ((((Number) setting.getValue(new Object[]{})).doubleValue() - setting.getMin(new Object[]{}).doubleValue()) / (setting.getMax(new Object[]{}).doubleValue() - setting.getMin(new Object[]{}).doubleValue()))) - 1;
        Canvas.drawRoundedRect(
                new Object[]{ (double) knobX, (double) (y - 2), 4.0D, 4.0D, 2.0D, new Color(-1).getRGB() }
        );
    }

    @Override
    public void onEnable(Object[] p) {
        int mouseX = (Integer) p[0];
        int mouseY = (Integer) p[1];
        ((Integer) p[2]).intValue();
        int[] cache =  GraphRendererBuilder.getCache();
        int x = this.getLeft(new Object[]{}) + this.model.getLayout(new Object[]{}).getPadding(new Object[]{}).getLeftInset(new Object[]{});
        int y = this.getTop(new Object[]{}) + this.model.getLayout(new Object[]{}).getHeaderOffset(new Object[]{}) + this.model.getLayout(new Object[]{}).getPadding(new Object[]{}).getLabelOffset(new Object[]{});
        // The hit box reaches one pixel past the bar on each side, from (x - 1, y - 1) to (x +
        // right + 1, y + bottom + 1).
        if (Canvas.isHovered(
                new Object[]{mouseX, mouseY, (double) (x - 1), (double) (y - 1), (double) (x + this.right + 1), (double) (y + this.bottom + 1)})
        ) {
            // A hit flips the toggle and, with a null cache, returns. A click outside the box
            // falls through and clears it.
            this.toggled = !this.toggled;
            if (cache == null) return;
        }

        this.toggled = false;
    }

    @Override
    public void onDisable(Object[] p) {
        ((Integer) p[0]).intValue();
        ((Integer) p[1]).intValue();
        ((Integer) p[2]).intValue();
        // Clears the toggle whatever the arguments, though all three must still be Integers.
        this.toggled = false;
    }

    /**
     * Picks the boxed type from the setting's current value and narrows d with a Java cast, which
     * truncates toward zero. For an Integer setting, 2.7 becomes 2 and -2.7 becomes -2. With a
     * null cache it stops after the first match. A value of any other type is left unchanged.
     */
    private void convertAndSet(Object[] p) {
        RangedNumberSetting setting = (RangedNumberSetting) p[0];
        double d = (Double) p[1];
        int[] cache =  GraphRendererBuilder.getCache();
        if (setting.getValue(new Object[]{}) instanceof Integer) {
            setting.quantize(new Object[] {Integer.valueOf((int) d)});
            if (cache == null) return;
        }

        if (setting.getValue(new Object[]{}) instanceof Float) {
            setting.quantize(new Object[] {Float.valueOf((float) d)});
            if (cache == null) return;
        }

        if (setting.getValue(new Object[]{}) instanceof Double) {
            setting.quantize(new Object[] {Double.valueOf(d)});
            if (cache == null) return;
        }

        if (setting.getValue(new Object[]{}) instanceof Long) {
            setting.quantize(new Object[] {Long.valueOf((long) d)});
            if (cache == null) return;
        }

        if (setting.getValue(new Object[]{}) instanceof Short) {
            setting.quantize(new Object[] {Short.valueOf((short) d)});
            if (cache == null) return;
        }

        if (setting.getValue(new Object[]{}) instanceof Byte) {
            setting.quantize(new Object[] {Byte.valueOf((byte) d)});
        }
    }

    /**
     * Ignores its arguments and returns a builder with every field unset.
     */
    public static GraphRendererBuilder createBuilder(Object[] v) {
        return new GraphRendererBuilder();
    }

    /**
     * Each setter casts args[0], stores it and returns the builder for chaining. build hands the
     * builder itself to the constructor.
     */
    public static final class GraphRendererBuilder {
        private ChartModel source;
        private int width;
        private int height;
        private int left;
        private int top;

        private static int[] cache;

        static { if (getCache() != null) setCache(new int[4]); }

        public GraphRendererBuilder setSource(Object[] args) {
            this.source = (ChartModel) args[0];
            return this;
        }

        public GraphRendererBuilder setWidth(Object[] args) {
            this.width = ((Integer) args[0]).intValue();
            return this;
        }

        public GraphRendererBuilder setHeight(Object[] args) {
            this.height = ((Integer) args[0]).intValue();
            return this;
        }

        public GraphRendererBuilder setLeft(Object[] args) {
            this.left = ((Integer) args[0]).intValue();
            return this;
        }

        public GraphRendererBuilder setTop(Object[] args) {
            this.top = ((Integer) args[0]).intValue();
            return this;
        }

        public GraphRenderer build(Object[] v) {
            return new GraphRenderer(this);
        }

        public static void setCache(int[] v){ cache = v; }

        public static int[] getCache(){ return cache; }
    }
}
