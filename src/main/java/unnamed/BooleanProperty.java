/*
 * Describes a property whose only possible values are true and false; getValueString casts its
 * argument to Boolean and hands it to formatBoolean, which returns its text.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class BooleanProperty extends Property<Boolean> {
    /**
     * One shared set, returned by every call to getPossibleValues whatever its arguments.
     */
    private final ImmutableSet<Boolean> booleanValues = ImmutableSet.of(true, false);

    protected BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    @Override
    public Collection getPossibleValues(Object[] args){
        return booleanValues;
    }

    public static BooleanProperty create(Object[] args){
        String name = (String)(args[0]);
        return new BooleanProperty(name);
    }

    public String formatBoolean(Object[] args){
        Boolean val = (Boolean)(args[0]);
        return val.toString();
    }

    @Override
    public String getValueString(Object[] args){
        // Going through Comparable accepts the property's generic value type; a non-Boolean
        // argument throws ClassCastException here.
        Boolean value = (Boolean)(Comparable)(args[0]);
        return formatBoolean(new Object[] { value });
    }
}
