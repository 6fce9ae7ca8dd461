/*
 * A statistic whose register call runs the superclass registration, adds itself to
 * SoundEvents.registry and returns itself for chaining.
 */
package unnamed;

public class RegisteredStatistic extends SoundEvent
{
	public RegisteredStatistic(String statIdIn, Component statNameIn, Formatter formatterIn)
	{
		super(statIdIn, statNameIn, formatterIn);
	}

	public RegisteredStatistic(String statIdIn, Component statNameIn)
	{
		super(statIdIn, statNameIn);
	}

	@Override
	public SoundEvent register(Object[] objects)
	{
		super.register(new Object[0]);
		SoundEvents.registry.add(this);
		return this;
	}
}
