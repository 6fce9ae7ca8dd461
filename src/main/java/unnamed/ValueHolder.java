/*
 * Wraps one fixed value returned by getValue. isPresent always answers false, and the JSON given
 * to the constructor or readJson does not change the value.
 */
package unnamed;

import com.google.gson.JsonObject;

public class ValueHolder<T> {
    private final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    protected ValueHolder(T value, JsonObject json) {
        this.value = value;
    }

    Object getValue(Object[] args) {
        return this.value;
    }

    boolean isPresent(Object[] args) {
        return false;
    }

    protected void readJson(Object[] args) {
        JsonObject json = (JsonObject) args[0];
    }
}
