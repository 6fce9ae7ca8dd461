package unnamed;

public class PairNode implements Element2 {

    private String label;
    private Element2 first;
    private Element2 second;

    public PairNode(String label, Element2 first, Element2 second) {
        int[] markers = Container3.getMarkers();
        this.label = label;
        if(first == null)
            first = second;
        if(second == null)
            second = first;
        this.first = first;
        this.second = second;
        if(first.hasChildren(new Object[0])) {
            second.addChild(new Object[]{first.getFirstChild(new Object[0])});
            if(markers == null)
                return;
        }
        if(second.hasChildren(new Object[0]))
            first.addChild(new Object[]{second.getFirstChild(new Object[0])});
    }

    @Override
    public int size(Object[] os) {
        return first.size(new Object[0]) + second.size(new Object[0]);
    }

    public boolean contains(Object[] os) {
        Inventory player2 = (Inventory) os[0];
        return first == player2 || second == player2;
    }

    @Override
    public String getLabel(Object[] os) {
        return first.hasLabel(new Object[0]) ? first.getLabel(new Object[0]) : second.hasLabel(new Object[0]) ? second.getLabel(new Object[0]) : label;
    }

    @Override
    public boolean hasLabel(Object[] os) {
        return first.hasLabel(new Object[0]) || second.hasLabel(new Object[0]);
    }

    @Override
    public Component getView(Object[] os) {
        return hasLabel(new Object[0]) ? new ColorComponent(getLabel(new Object[0])) : new Message(getLabel(new Object[0]));
    }

    @Override
    public ItemStack getChild(Object[] os) {
        int index = (Integer) os[0];
        return index >= first.size(new Object[0]) ? second.getChild(new Object[]{index - first.size(new Object[0])}) : first.getChild(new Object[]{index});
    }

    @Override
    public ItemStack getChildAt(Object[] os) {
        int x = (Integer) os[0];
        int y = (Integer) os[1];
        return x >= first.size(new Object[0]) ? second.getChildAt(new Object[]{x - first.size(new Object[0]), y}) : first.getChildAt(new Object[]{x, y});
    }

    @Override
    public ItemStack getSlot(Object[] os) {
        int index = (Integer) os[0];
        return index >= first.size(new Object[0]) ? second.getSlot(new Object[]{index - first.size(new Object[0])}) : first.getSlot(new Object[]{index});
    }

    @Override
    public void setChild(Object[] os) {
        int index = (Integer) os[0];
        ItemStack slot = (ItemStack) os[1];
        int[] markers = Container3.getMarkers();
        if(index >= first.size(new Object[0])) {
            second.setChild(new Object[]{index - first.size(new Object[0]), slot});
            if(markers != null)
                return;
        }
        first.setChild(new Object[]{index, slot});
    }

    @Override
    public int getWidth(Object[] os) {
        return first.getWidth(new Object[0]);
    }

    @Override
    public void layout(Object[] os) {
        first.layout(new Object[0]);
        second.layout(new Object[0]);
    }

    @Override
    public boolean isEnabled(Object[] os) {
        Player2 player = (Player2) os[0];
        return first.isEnabled(new Object[]{player}) && second.isEnabled(new Object[]{player});
    }

    @Override
    public void setEnabled(Object[] os) {
        Player2 player = (Player2) os[0];
        first.setEnabled(new Object[]{player});
        second.setEnabled(new Object[]{player});
    }

    @Override
    public void render(Object[] os) {
        Player2 player = (Player2) os[0];
        first.render(new Object[]{player});
        second.render(new Object[]{player});
    }

    @Override
    public boolean handleClick(Object[] os) {
        ((Integer) os[0]).intValue();
        ItemStack stack = (ItemStack) os[1];
        return true;
    }

    @Override
    public int getIndex(Object[] os) {
        ((Integer) os[0]).intValue();
        return 0;
    }

    @Override
    public void setBounds(Object[] os) {
        ((Integer) os[0]).intValue();
        ((Integer) os[1]).intValue();
    }

    @Override
    public int getDepth(Object[] os) {
        return 0;
    }

    @Override
    public boolean hasChildren(Object[] os) {
        return first.hasChildren(new Object[0]) || second.hasChildren(new Object[0]);
    }

    @Override
    public void addChild(Object[] os) {
        Packet element = (Packet) os[0];
        first.addChild(new Object[]{element});
        second.addChild(new Object[]{element});
    }

    @Override
    public Packet getFirstChild(Object[] os) {
        return first.getFirstChild(new Object[0]);
    }

    @Override
    public String getText(Object[] os) {
        return first.getText(new Object[0]);
    }

    @Override
    public Container3 createContext(Object[] os) {
        PlayerInventory inventory = (PlayerInventory) os[0];
        Player2 player = (Player2) os[1];
        return new InventoryContainer(inventory, this, player);
    }

    @Override
    public void dispose(Object[] os) {
        first.dispose(new Object[0]);
        second.dispose(new Object[0]);
    }
}
