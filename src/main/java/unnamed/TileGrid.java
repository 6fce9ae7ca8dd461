/*
 * Forwards grid operations to a DelegatingLayout that it creates with itself as owner. setValue
 * maps to render; width, height and depth read the layout's x, y and z; refresh, setLimit and
 * getCount map to mouse handling and scrolling. setConfig reorders its arguments and adds
 * Renderer.INSTANCE before calling applyConfig.
 */
package unnamed;

public class TileGrid {
    private final unnamed.DelegatingLayout core;

    public  TileGrid(int x, int y, int width, int height, int depth) {
        // The grid passes itself first, then the five numbers in the order received.
        this.core = new DelegatingLayout(this, x, y, width, height, depth);
    }

    public  void setValue(Object[] args) {
        int x = (Integer)(args[0]);;
        int y = (Integer)(args[1]);
        float value = (Float)(args[2]);
        Object[] renderArgs = new Object[]{x, y, value};;
        this.core.render(renderArgs);
    }

    /**
     * The size getters read the layout's x, y and z position getters; there are no separate size
     * fields.
     */
    public  int getWidth(Object[] args) {
        return this.core.getX(new Object[0]);
    }

    public  int getHeight(Object[] args) {
        return this.core.getY(new Object[0]);
    }

    public  int getDepth(Object[] args) {
        return this.core.getZ(new Object[0]);
    }

    protected  void applyConfig(Object[] args){
        int bgColor = (Integer)(args[0]);
        int borderLeft = (Integer)(args[1]);
        int borderTop = (Integer)(args[2]);
        int borderRight = (Integer)(args[3]);
        unnamed.Renderer layout = (unnamed.Renderer)(args[4]);
        int offsetX = (Integer)(args[5]);
        int offsetY = (Integer)(args[6]);
    }

    public  void setConfig(Object[] args){
        int x = (Integer)(args[0]);
        int y = (Integer)(args[1]);
        int w = (Integer)(args[2]);
        int h = (Integer)(args[3]);
        int id = (Integer)(args[4]);
        int scroll = (Integer)(args[5]);
        unnamed.Renderer renderer = unnamed.Renderer.INSTANCE;
        // The renderer goes in fifth, ahead of id and scroll, because applyConfig reads the
        // Renderer from index 4 and its offsets from indexes 5 and 6.
        Object[] configArgs = new Object[]{x, y, w, h, renderer, id, scroll};;
        this.applyConfig(configArgs);
    }

    public  int getLayer(Object[] args){
        return 0;
    }

    public  void setOptions(Object[] args){
        int mode = (Integer)(args[0]);
        boolean toggle = (Boolean)(args[1]);
        int x = (Integer)(args[2]);
        int y = (Integer)(args[3]);
    }

    public  boolean isEnabled(Object[] args){
        int slot = (Integer)(args[0]);
        return false;
    }

    public  void onReset(Object[] args){
    }

    public  int getOffset(Object[] args){
        return 0;
    }

    public  int getCenter(Object[] args){
        // Half the layout's x, rounded down by integer division, plus 124; for example, x 201
        // gives 100 + 124 = 224.
        return this.core.getX(new Object[0]) / 2 + 124;
    }

    public  void refresh(Object[] args){
        this.core.handleMouse(new Object[0]);
    }

    public  void setLimit(Object[] args){
        int x = (Integer)(args[0]);
        // The value is passed to the layout as a scroll amount.
        this.core.scrollBy(new Object[]{x});
    }

    public  int getCount(Object[] args){
        // Reports the layout's current scroll offset.
        return this.core.getScrollOffset(new Object[0]);
    }

    protected  void applyDefaults(Object[] args){
        int x = (Integer)(args[0]);
        int y = (Integer)(args[1]);
        int width = (Integer)(args[2]);
        int height = (Integer)(args[3]);
    }
}
