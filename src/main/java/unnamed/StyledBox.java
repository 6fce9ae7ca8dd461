/*
 * A Slider that keeps the style it was built with and returns it from create, whatever the
 * arguments.
 */
package unnamed;

public class StyledBox extends Slider implements ShapeFactory
{
    private Container.Setting style;
    
    public StyledBox(final int id, final int x, final int y, final Container.Setting style) {
        super(id, x, y, style);
        this.style = null;
        this.style = style;
    }
    
    @Override
    public Container.Setting create(final Object[] args) {
        return this.style;
    }
}
