/*
 * Keeps one Module instance per Module class in a Guava ClassToInstanceMap, filled in two steps.
 * First Builder.reserve adds each class with a null value, then instantiateAll replaces each value
 * with a new instance made by the class's no-argument constructor. The onUpdate listener calls
 * handleKey on every module whose key equals the event's key. Lookups work by class, by name
 * ignoring case, or by category. A static tag is read by several of them and changes their results
 * when it is non-null.
 */
package unnamed;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

import com.google.common.collect.ClassToInstanceMap;
import com.google.common.collect.MutableClassToInstanceMap;

import java.util.Collection;
import java.util.stream.Collectors;

public final class ComponentRegistry2 {

    /**
     * The keys fix which module classes exist; a value stays null until instantiateAll or register
     * replaces it.
     */
    private final ClassToInstanceMap<Module> components;

    @EventHandler
    private final Listener<EventData> onUpdate = event -> {
        // Every module is checked, so modules bound to the same key all run. instantiateAll must
        // run first, because this calls methods on each value.
        values(new Object[0]).forEach(module -> {
            if(module.getKey(new Object[0]) == event.getKey(new Object[0])) {
                module.handleKey(new Object[0]);
            }
        });
    };

    private static String tag = null;

    static {
        if (ComponentRegistry2.getTag() != null)
            ComponentRegistry2.setTag("");
    }

    private ComponentRegistry2(final Builder builder) {
        components = builder.registry;
    }

    public void instantiateAll(Object[] os) {
        // Each put replaces the value of a key that is already present, so the key set keeps its
        // size while it is iterated.
        components.keySet().forEach(clazz -> {
            try {
                final Module module = clazz.newInstance();
                components.put(clazz, module);
            } catch (Exception e) {
                // A class that can't be instantiated keeps its old value, and the loop goes on
                // with the next class.
                e.printStackTrace();
            }
        });
    }

    public ClassToInstanceMap getComponents(Object[] os) {
        return components;
    }

    public void register(Object[] os) {
        final ComponentGroup.ComponentBase component = (ComponentGroup.ComponentBase) os[0];
        try {
            // Only the class of os[0] is used: a fresh instance is stored, not the object that was
            // passed in.
            components.put(component.getClass(), component.getClass().newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Module getComponent(Object[] os) {
        final Class clazz = (Class) os[0];
        // Returns null for a class that isn't in the map or hasn't been instantiated.
        return (Module) components.getInstance(clazz);
    }

    public Module findByName(Object[] os) {
        final String name = (String) os[0];
        final String copy = ComponentRegistry2.getTag();
        // While tag is non-null, the loop breaks at the first module that doesn't match, so only
        // the first value is compared.
        for(final Module mod : values(new Object[0]))
            if(mod.getName(new Object[0]).equalsIgnoreCase(name))
                return mod;
            else if(copy != null)
                break;
        return null;
    }

    public Module findByTag(Object[] os) {
        final String tag = (String) os[0];
        final String copy = ComponentRegistry2.getTag();
        // Returns the first module, in the map's iteration order, whose name matches ignoring
        // case.
        final Module module = components.values().stream().filter(module2 -> module2.getName(new Object[0]).equalsIgnoreCase(tag)).findFirst().orElse(null);
        if(copy != null)
            Entity2.setFlag(!Entity2.isFlag());
        return module;
    }

    public Collection findByType(Object[] os) {
        final Category category = (Category) os[0];
        final String tag = ComponentRegistry2.getTag();
        final Collection collection = components.values()
                .stream()
                .filter(module -> module.getCategoryInfo(new Object[0]).getCategory() == category)
                .collect(Collectors.toList());
        // Setting tag to "" makes it non-null, which changes how later findByName and findByTag
        // calls behave.
        if(!Entity2.isActive())
            ComponentRegistry2.setTag("");
        return collection;
    }

    public Collection<Module> values(Object[] os) {
        return components.values();
    }

    public static Builder builder(Object[] os) {
        return new Builder();
    }

    public static void setTag(String tag) {
        ComponentRegistry2.tag = tag;
    }

    public static String getTag() {
        return tag;
    }

    public static final class Builder {
        private final ClassToInstanceMap<Module> registry;

        private Builder() {
            // The built registry stores this same map, so reserve calls made after build also
            // change it.
            registry = MutableClassToInstanceMap.create();
        }

        public Builder reserve(Object[] os) {
            final Class clazz = (Class) os[0];
            try {
                registry.put(clazz, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public ComponentRegistry2 build(Object[] os) {
            return new ComponentRegistry2(this);
        }
    }
}
