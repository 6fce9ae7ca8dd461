package unnamed;

public abstract class BaseModule {
    private final SidebarPanel context;
    private final Element<?> owner;
    private boolean enabled;
    protected double scale;
    protected double height;
    protected double width;

    protected static final GameContext EMPTY_ARGS = GameContext.getInstance(new Object[0]);

    public BaseModule(SidebarPanel context, Element<?> owner) {
        String[] state = Guard.capture();
        this.context = context;
        this.owner = owner;
        // runtime state check
        if (state == null) {
            RuntimeState.setFlag(!RuntimeState.primaryFlag());
        }
    }

    public abstract void onStart(Object[] args);

    public abstract void onStop(Object[] args);

    public abstract void onEnable(Object[] args);

    public abstract void onDisable(Object[] args);

    public SidebarPanel getContext(Object[] args) {
        return context;
    }

    public int getPriority(Object[] args) {
        return 0;
    }

    public Element getOwner(Object[] args) {
        return owner;
    }

    public double getScale(Object[] args) {
        return scale;
    }

    public void setScale(Object[] args) {
        this.scale = (Double) args[0];
    }

    public double getHeight(Object[] args) {
        return height;
    }

    public void setHeight(Object[] args) {
        this.height = (Double) args[0];
    }

    public boolean isEnabled(Object[] args) {
        return enabled;
    }

    public void setEnabled(Object[] args) {
        this.enabled = (Boolean) args[0];
    }

    public abstract void onTick();
}
