package unnamed;

import best.azura.eventbus.core.EventBus;
import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the registered widgets and passes events on to them.
 */
public final class EntityRegistry {
    /**
     * Holds all registered entities.
     */
    private final List<GuiWidget> entities = new ArrayList<>();

    /**
     * Listens to the {@link StateHolder} events and renders all
     * registered entities whose callback is active, unless the
     * game context hides them.
     */
    @EventHandler
    private final Listener<StateHolder> onUpdateListener = c -> {
        if (GameContext.getInstance(new Object[0]).settings.hideGui) return;
        this.entities.stream()
                .filter(entityGuiWidget ->
                        entityGuiWidget.getCallback(new Object[0]).isActive(new Object[0]))
                .forEach(GuiWidget::render);
    };

    /**
     * Listens to the {@link BoolConstant} events and calls
     * {@code onInit} on all registered entities whose callback is active.
     */
    @EventHandler
    private final Listener<BoolConstant> onTickListener = c -> {
        this.entities.stream()
                .filter(entityGuiWidget ->
                        entityGuiWidget.getCallback(new Object[0]).isActive(new Object[0]))
                .forEach(GuiWidget::onInit);
    };

    /**
     * Initializes the entity registry.
     *
     * @param bus The event bus.
     */
    public EntityRegistry(final EventBus bus) {
        bus.register(this);
    }

    /**
     * Adds a new entity to this registry.
     *
     * @param e Holds the entity to add.
     */
    public void addEntity(final Object[] e) {
        final GuiWidget entity = (GuiWidget)e[0];
        this.entities.add(entity);
    }

    /**
     * Returns all registered entities.
     *
     * @return The entities.
     */
    public List getEntities(final Object[] list) {
        return this.entities;
    }

    /**
     * Returns the entity whose label matches, ignoring case.
     * {@code null} if not found.
     *
     * @param e Holds the label.
     * @return The entity.
     */
    public GuiWidget findByName(final Object[] e) {
        final String label = (String)e[0];
        return this.entities.stream()
                .filter(entity -> entity.getLabel(new Object[0]).equalsIgnoreCase(label))
                .findFirst()
                .orElse(null);
    }
}
