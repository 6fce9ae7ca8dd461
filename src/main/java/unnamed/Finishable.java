/*
 * An Animation base class whose pending check just reports the finished flag, which starts false
 * until code with access sets it.
 */
package unnamed;

public abstract class Finishable extends Animation implements PendingCheck
{
    protected boolean finished = false;
    
    protected Finishable(ResourceLocation location)
    {
        super(location);
    }
    
    @Override
    public boolean hasPending(Object ...aobj)
    {
        return finished;
    }
}
