package unnamed;

// The four-legged kind of Creature (drawn with QuadrupedModel2).
public class FourLeggedCreature extends Creature {
	public FourLeggedCreature(World2 world) {
		// Adds nothing to Creature; the type alone sets it apart.
		super(world);
	}
}
