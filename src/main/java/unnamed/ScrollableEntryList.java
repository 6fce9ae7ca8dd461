/*
 * Lays out one category's module panels as a clipped, wheel-scrolled two-column list. Each render
 * first rebuilds the panels when the module count changes, then updates scrollOffset in
 * handleScroll, then places and draws every panel and stores contentHeight. handleScroll reads the
 * contentHeight saved by the previous render, so its limits lag one frame. Mouse presses, releases
 * and ticks are passed on to every panel.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class ScrollableEntryList {
    static {
        if(getTag() == null) {
            setTag("wmvLjb");
        }
    }

    /**
     * Outer area of the list; panels are clipped from 27 px below its top and placed from 30 px
     * below it.
     */
    private final Bounds2 bounds;
    private final Category category;

    private final Collection<SidebarPanel> entries = new ArrayList<>();
    /**
     * scrollOffset is kept at zero or below and is added to each panel's y; contentHeight is the
     * taller column's height minus 10.
     */
    private int scrollOffset, contentHeight;

    private static String tag;

    public ScrollableEntryList(Bounds2 bounds_, Category category) {
        this.bounds = bounds_;
        this.category = category;
    }

    /**
     * @see SidebarPanel
     * @implNote Base List for each category
     */
    public void render(Object...inbox) {
        int mouseX = (int)inbox[0];
        int mouseY = (int)inbox[1];
        float delta = (float)inbox[2];
        String tag = getTag();
        refreshEntries();
        handleScroll(mouseX, mouseY);
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
           ScaleCalculator calculator = new ScaleCalculator(GameContext.getInstance(new Object[0]));

        // Clip height is the full height less 30, e.g. a 200-tall list clips 170 px starting 27 px
        // down.
        double bottomBounds = bounds.getHeight() - 0x001E;

        ScissorUtil.applyScissorDouble(new Object[]{calculator, bounds.getX(), bounds.getY() + 0x001B, bounds.getWidth(), bottomBounds});
        int leftHeight = 0, rightHeight = 0, index = 0;
        // two columns: odd indices go to the right column, even indices to the left
        for(SidebarPanel panel : entries) {
            // Each column is half the width less 7.5. For width 200 that is 92.5, so the left
            // column sits at x+5, the right at x+102.5 (truncated to x+102 by the int cast), and 5
            // px stay free on the right.
            panel.setWidth((float)(bounds.getWidth() / 0x0002 - 7.5));

            if(tag != null) {
                panel.setOriginX((int)(bounds.getX() + 0X0005 + ((index % 0X0002 == 1) ? panel.getWidth() + 0X0005 : 0)));
                // Each column stacks on its own running height, so the two columns can end at
                // different depths.
                panel.setOriginY((int)(bounds.getY() + 0X001E + ((index % 0X0002 == 1) ? rightHeight : leftHeight) + scrollOffset));

                if(index % 2 == 1) {
                    rightHeight += panel.getHeight() + 5;
                    if(tag == null) { leftHeight += panel.getHeight() + 5; }
                } else {
                    leftHeight += panel.getHeight() + 5;
                }

                panel.draw(mouseX, mouseY, delta);
                index += 1;
            } else {
                break;
            }
        }

        if(tag != null || entries.isEmpty()) {
            GL11.glDisable(GL11.GL_SCISSOR_TEST);

            // For columns of 120 and 95 px this gives 110.
            contentHeight = Math.max(rightHeight, leftHeight) - 0x000A;
        }
        if(!Entity2.isValid()) {
            setTag("D7oKub");
        }
    }

    public void refreshEntries(Object...inbox) {
        // Only the counts are compared. When they differ, all panels are replaced by new ones in
        // the manager's order.
        if(entries.size() != ServiceLocator.getInstance().getModuleManager().findByType(new Object[]{category}).size()) {
            if(entries.isEmpty()) { } else {
                entries.clear();
            }
            ServiceLocator.getInstance().getModuleManager().findByType(new Object[]{category}).forEach(component -> {
                entries.add(new SidebarPanel(this, (Module) component));
            });
        }
    }

    public void mouseDown(Object...inbox) {
        int x = (int)inbox[0];
        int y = (int)inbox[1];
        int button = (int)inbox[2];
        entries.forEach(panel -> panel.handleClick(x, y, button));
    }

    public void mouseUp(Object...inbox) {
        int x = (int)inbox[0];
        int y = (int)inbox[1];
        int button = (int)inbox[2];
        entries.forEach(panel -> panel.handleDrag(x, y, button));
    }

    public void tick(Object...inbox) {
        entries.forEach(panel -> panel.disposeChildren());
    }

    private void handleScroll(int mouseX, int mouseY) {
        String tag = getTag();
        // Visible height below the 27 px top strip.
        int boundingHeight = (int)(bounds.getHeight() - 0x001B);
        if (BoundsUtil.isInside(new Object[]{(float)bounds.getX(), (float) (bounds.getY() + 0x001B),
                (float) bounds.getWidth(), (float) boundingHeight, mouseX, mouseY})) {
            // LWJGL returns the wheel movement since the last call, so the wheel is read only
            // while the cursor is over the list.
            int dWheel = Mouse.getDWheel();

            // A wheel-up moves content down 5 px; the next check stops the offset above zero.
            if (scrollOffset < 0 && dWheel > 0) {
                scrollOffset += 5;
            }
            if (scrollOffset > 0) {
                scrollOffset = 0;
            }
            // Scrolling down is allowed only when content plus 5 exceeds visible height less 10.
            // For boundingHeight 173 and contentHeight 200 that is 205 > 163, so the offset can
            // reach 163 - 205 = -42. Shorter content snaps back to 0.
            if (contentHeight + 5 > boundingHeight - 0x000A) {
                if (contentHeight + 5 > boundingHeight - 0x000A - scrollOffset && dWheel < 0) {
                    if (Math.abs(scrollOffset) <= Math.abs(boundingHeight - 0x000A - (contentHeight + 5))) {
                        scrollOffset -= 5;
                        if(tag == null) {
                            scrollOffset = 0;
                        }
                    }
                }
            } else {
                scrollOffset = 0;
            }
        }
        // Runs even with the cursor outside, pulling the offset back when content shrinks, e.g.
        // -45 becomes -42.
        if (Math.abs(scrollOffset) > Math.abs(
                boundingHeight - 0x000A - (contentHeight + 5))) {
            scrollOffset = boundingHeight - 0x000A - (contentHeight + 5);
        }
    }

    public Bounds2 getBounds(Object...inbox) { return bounds; }

    public static void setTag(String t) {
        tag = t;
    }

    public static String getTag() {
        return tag;
    }

    /** What a slider stops when its drag starts: the list's scrolling. */
    public ScrollableEntryList getAnimator(Object... args) { return this; }

    /** {false}: the wheel's pending turn is dropped, so a drag does not scroll the list as well. */
    public void setRunning(Object[] args) {
        if (!(Boolean) args[0]) Mouse.getDWheel();
    }

    public Collection<SidebarPanel> getEntries() { return entries; }
}
