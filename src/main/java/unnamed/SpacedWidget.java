/*
 * Padding vertex attribute that passes its anchor and order to VertexAttribute with usage PADDING
 * and a 0 argument, and keeps the requested spacing in its own field.
 */
package unnamed;

/**
 * Элемент-отступ заданного размера
 */
public class SpacedWidget extends VertexAttribute {
    int spacing;
    public SpacedWidget(int spacing, VertexAttribute.ElementType anchor, int order){
        super(anchor, VertexAttribute.AttributeUsage.PADDING, 0, order);
        this.spacing = spacing;
    }

}
