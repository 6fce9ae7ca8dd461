package unnamed;

// A firework rocket.
public class Ocelot extends Entity5 {
	public Ocelot(World2 world) {
		super(world);
		// A square hitbox 0.25 blocks wide and 0.25 tall.
		this.setSize(0.25F, 0.25F);
	}
}
