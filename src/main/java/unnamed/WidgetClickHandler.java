/*
 * Lays out one button per module in a column per category, the button id being the module's index
 * in the modules list. actionPerformed toggles that module and refreshes every label. A right
 * click is matched to a button by findWidgetAt, and onWidgetClicked then steps each of the
 * module's settings, builds a settings panel and a scrolled list for it, and saves the modules.
 * Mouse events and drawing are passed to that panel and list once they exist, and closing the
 * screen ticks the list and saves again.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/** The click panel: a column of modules for each category; a left click turns a module on or off, a right click steps its settings. */
public class WidgetClickHandler extends Screen2 {
    /**
     * Parallel to the buttons: the module at index i belongs to the button whose id is i.
     */
    private final List<Module> modules = new java.util.ArrayList<>();
    /** The settings of the module last right-clicked, drawn under the columns: its toggles and sliders. */
    SettingPanel settings;
    /** That module's category as a scrolled list of module boxes with their sliders, right of the settings. */
    ScrollableEntryList list;

    @Override
    public void initGui(Object... args) {
        // Clearing both lists together keeps ids and indexes aligned when the layout is rebuilt.
        this.buttons.clear();
        this.modules.clear();
        ComponentRegistry2 registry = ServiceLocator.getInstance().getModuleManager();
        // With a width of 410 and four categories each column is 400 / 4 - 5 = 95 wide, and
        // columns start 100 pixels apart from x 10.
        int columnWidth = (this.width - 10) / Category.values().length - 5;
        for (Category category : Category.values()) {
            int y = 20;
            // Each column restarts at y 20; buttons are 20 high and step by 22, leaving a 2-pixel
            // gap.
            for (Object module : registry.findByType(new Object[]{category})) {
                // The id is the list size before the add, which is the index the module is about
                // to take.
                this.buttons.add(new TextWidget(this.modules.size(), 10 + category.ordinal() * (columnWidth + 5), y, columnWidth, 20, ""));
                this.modules.add((Module) module);
                y += 22;
            }
        }
        // Buttons are created with empty text and labelled once all exist.
        this.updateLabels();
    }

    private void updateLabels() {
        for (Button button : this.buttons) {
            // Looks the module up by button id, so any button whose id is not a modules index
            // would fail here.
            Module module = this.modules.get(button.id);
            button.displayString = module.getName() + (module.isEnabled() ? " (on)" : "");
        }
    }

    @Override
    protected void actionPerformed(Object... args) {
        // Relabels after toggling so the " (on)" suffix follows the new state.
        this.modules.get(((Button) args[0]).id).toggle();
        this.updateLabels();
    }

    @Override
    public void drawScreen(Object... args) {
        this.drawDefaultBackground();
        super.drawScreen(args);
        // settings and list are assigned together in onWidgetClicked, so checking one guards both.
        if (this.settings != null) {
            this.settings.draw((Integer) args[0], (Integer) args[1], (Float) args[2]);
            this.list.render(args[0], args[1], args[2]);
        }
    }

    @Override
    public void onGuiClosed(Object... args) {
        if (this.list != null) {
            this.list.tick();
        }
        ServiceLocator.getInstance().saveModules();
    }

    /** Each of the module's settings takes its next value: a number one step up (past the top, the bottom), the next mode, the other state, the next hue. */
    protected void onWidgetClicked(Object[] args) throws IOException {
        Button button = (Button) args[0];
        // A ranged number steps up by its step and wraps to the minimum once it passes the
        // maximum: with range 0 to 10 and step 1, 9 becomes 10 and 10 becomes 0.
        for (Element<?> setting : this.modules.get(button.id).getSettings()) {
            Object value = setting.getValue();
            if (setting instanceof RangedNumberSetting) {
                RangedNumberSetting<?> number = (RangedNumberSetting<?>) setting;
                double next = ((Number) value).doubleValue() + number.getStep(new Object[0]).doubleValue();
                if (next > number.getMax(new Object[0]).doubleValue()) {
                    next = number.getMin(new Object[0]).doubleValue();
                }
                // Double and Float values get a decimal string; others are rounded first, so 4.6
                // gives "5", and parse turns the text back into the setting's value.
                setting.setValue(new Object[]{number.parse(new Object[]{value instanceof Double || value instanceof Float ? String.valueOf(next) : String.valueOf(Math.round(next))})});
            } else if (value instanceof Enum) {
                Object[] constants = value.getClass().getEnumConstants();
                // The next constant, wrapping from the last ordinal back to the first.
                setting.setValue(new Object[]{constants[(((Enum<?>) value).ordinal() + 1) % constants.length]});
            } else if (value instanceof Boolean) {
                setting.setValue(new Object[]{!(Boolean) value});
            } else if (value instanceof java.awt.Color) {
                // Hue moves by an eighth and saturation and brightness are forced to 1;
                // getHSBColor uses only the hue's fraction, so eight clicks return to the start
                // hue.
                float[] hsb = java.awt.Color.RGBtoHSB(((java.awt.Color) value).getRed(), ((java.awt.Color) value).getGreen(), ((java.awt.Color) value).getBlue(), null);
                setting.setValue(new Object[]{java.awt.Color.getHSBColor(hsb[0] + 0.125F, 1.0F, 1.0F)});
            }
        }
        // Each right click replaces the previous panel and list with ones for this module.
        this.settings = new SettingPanel(this.modules.get(button.id), 10, this.height / 2 + 10);
        this.list = new ScrollableEntryList(new Bounds2(150, this.height / 2 - 20, this.width - 160, this.height / 2 + 15), this.modules.get(button.id).getCategory());
        // Saves right away, so stepped values are stored even before the screen closes.
        ServiceLocator.getInstance().saveModules();
    }

    @Override
    protected void mouseClicked(Object[] x) throws IOException {
        int mouseX = (Integer) x[0];
        int mouseY = (Integer) x[1];
        int mouseButton = (Integer) x[2];
        super.mouseClicked(new Object[]{mouseX, mouseY, mouseButton});
        if (this.settings != null) {
            this.settings.mouseClicked(mouseX, mouseY, mouseButton);
            this.list.mouseDown(mouseX, mouseY, mouseButton);
        }
        // Button 1 is the right mouse button; only it steps settings.
        if (mouseButton == 1) {
            Button button = findWidgetAt(new Object[]{this.buttons, mouseX, mouseY});

            // Empty spots and disabled buttons are ignored; the press effect plays before the
            // settings step.
            if (button != null && button.enabled) {
                ParticleManager particleManager = RangedNumberSetting.getParticleManager(new Object[0]);
                button.playPressEffect(new Object[]{particleManager});
                this.onWidgetClicked(new Object[]{button});
            }
        }

    }

    /**
     * Scans the list in order and returns the first visible button containing the point, or null;
     * left and top edges count, right and bottom do not, so with x 10 and width 95, x 104 hits and
     * x 105 misses.
     */
    public static Button findWidgetAt(Object[] y) {
        List buttonList = (List) y[0];
        int mouseX = (Integer) y[1];
        int mouseY = (Integer) y[2];
        int index = 0;

        while (index < buttonList.size()) {
            Button button = (Button) buttonList.get(index);
            if (button.visible) {
                int width = WidgetBounds.getWidth(new Object[]{button});
                int height = WidgetBounds.getHeight(new Object[]{button});
                if (mouseX >= button.x && mouseY >= button.y && mouseX < button.x + width && mouseY < button.y + height) {
                    return button;
                }
            }

            ++index;
        }

        return null;
    }

    @Override
    public void mouseReleased(Object... args) {
        // The panel gets the unpacked x, y and button while the list receives the raw argument
        // array.
        super.mouseReleased(args);
        if (this.settings != null) {
            this.settings.mouseReleased((Integer) args[0], (Integer) args[1], (Integer) args[2]);
            this.list.mouseUp(args);
        }
    }
}
