package unnamed;

public class StyledBox extends Slider implements ShapeFactory
{
    private Options.Setting style;
    
    public StyledBox(final int id, final int x, final int y, final Options.Setting style) {
        super(id, x, y, style);
        this.style = null;
        this.style = style;
    }
    
    @Override
    public Options.Setting create(final Object[] args) {
        return this.style;
    }
}
