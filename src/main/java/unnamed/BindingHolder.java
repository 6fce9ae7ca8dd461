/*
 * Holds an HttpExchange target and a BindingSource, both fixed at construction, plus an enabled
 * flag that starts false and is the only state that changes.
 */
package unnamed;

public class BindingHolder
{
    private HttpExchange target = null;

    private BindingSource source = null;

    private boolean enabled = false;

    public BindingHolder(HttpExchange target, BindingSource source)
    {
        this.target = target;
        this.source = source;
    }

    public HttpExchange getTarget(Object[] args)
    {
        return target;
    }

    public BindingSource getSource(Object[] args)
    {
        return source;
    }

    public boolean isEnabled(Object[] args)
    {
        return enabled;
    }

    /**
     * Unboxes args[0] as a Boolean, so a null entry throws NullPointerException and a non-Boolean
     * one throws ClassCastException.
     */
    public void setEnabled(Object[] args)
    {
        this.enabled = (Boolean) args[0];
    }
}
