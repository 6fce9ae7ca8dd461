/*
 * A statistic tied to a Material. For a nonzero material id, it also maps the stat key plus that
 * id to this statistic's key in ScoreRenderType.registry.
 */
package unnamed;

public class LevelStatistic extends SoundEvent
{
	private final Material source;

	public LevelStatistic(String statKeyIn, String statSuffixIn, Component statNameIn, Material sourceIn)
	{
		super(statKeyIn + statSuffixIn, statNameIn);
		this.source = sourceIn;
		int i = Material.getId(sourceIn);

		if (i != 0)
		{
			ScoreRenderType.registry.put(statKeyIn + i, this.getKey(new Object[0]));
		}
	}

	public Material getSource(Object[] objects)
	{
		return this.source;
	}
}
