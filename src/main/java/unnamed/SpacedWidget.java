package unnamed;

/**
 * Элемент-отступ заданного размера
 */
public class SpacedWidget extends VertexAttribute {
    int spacing;
    public SpacedWidget(int spacing, VertexAttribute.Anchor anchor, int order){
        super(0, anchor, VertexAttribute.AttributeUsage.PADDING, order);
        this.spacing = spacing;
    }

}
