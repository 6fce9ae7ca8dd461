/*
 * Picks one child source at random, weighted by each child's size. size sums the children's sizes,
 * and pick draws an integer below that total and subtracts child sizes until the remainder goes
 * negative. The chosen placement has its x and y multiplied by scaleX and scaleY before it is
 * returned. get delegates to pick, so every get makes a fresh draw.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class WeightedPicker implements ValueSource<SpritePlacement>
{
	private final List<ValueSource<SpritePlacement>> children;
	private final Random random;
	private final ResourceLocation parent;
	private final SelectorType selectorType;

	private double scaleX;
	private double scaleY;
	
	public WeightedPicker(ResourceLocation parent, double scaleX, double scaleY, SelectorType selectorType)
	{
		this.children = Lists.<ValueSource<SpritePlacement>>newArrayList();
		this.random = new Random();
		this.parent = parent;
		this.scaleY = scaleY;
		this.scaleX = scaleX;
		this.selectorType = selectorType;
	}

	@Override
	public int size(Object[] ps)
	{
		int t = 0;
		// A null guard array stops the iteration after the first child
		int[] flags = ParticleManager.getCachedArray();
		for( Iterator<ValueSource<SpritePlacement>> iterator = children.iterator(); iterator.hasNext(); )
		{
			t = t + ((ValueSource)iterator.next()).size(new Object[0]);
			if( flags == null )
			{
				break;
			}
		}

		return t;
	}

	public SpritePlacement pick(Object[] ps)
	{
		int[] flags = ParticleManager.getCachedArray();
		int total = size(new Object[0]);
		// An empty child list or a zero total returns EMPTY; this also avoids nextInt(0), which
		// would throw.
		if( !children.isEmpty() && total != 0 )
		{
			// Sizes 2 and 3 give a total of 5. A draw of 3 becomes 1 after the first child and -2
			// after the second, so the second child is chosen.
			int remaining = random.nextInt(total);
			for( ValueSource<SpritePlacement> child : children )
			{
				remaining -= child.size(new Object[0]);
				if( remaining < 0 )
				{
					SpritePlacement placement = (SpritePlacement)child.get(new Object[0]);
					
					// Scaling is applied to the object returned by child.get each time pick
					// chooses it.
					double posX = placement.getPosX(new Object[0]) * scaleX;
					placement.setPosX(new Object[]{ posX });
					double posY = placement.getPosY(new Object[0]) * scaleY;
					placement.setPosY(new Object[]{ posY });
					
					return placement;
				}
				// Same guard as in size: a null array ends the walk after the first child.
				if( flags == null )
				{
					break;
				}
			}
			return ParticleManager.EMPTY;
		}
		else
		{
			return ParticleManager.EMPTY;
		}
	}

	public void addChild(Object[] ps)
	{
		ValueSource<SpritePlacement> child = (ValueSource<SpritePlacement>)ps[0];
		children.add(child);
	}
	
	public ResourceLocation getParent(Object[] ps)
	{
		return parent;
	}

	public SelectorType getSelectorType(Object[] ps)
	{
		return selectorType;
	}
	
	@Override
	public SpritePlacement get(Object[] p)
	{
		return pick(new Object[0]);
	}

}
