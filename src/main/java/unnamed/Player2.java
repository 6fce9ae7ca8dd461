package unnamed;

// A player in the world; the concrete player plays its sounds and handles its held item.
public abstract class Player2 extends Entity {
	public final Abilities abilities = new Abilities();

	public abstract void playSound(SoundEvent sound);

	public abstract void playSoundAtPitch(SoundEvent sound, int index);

	// drops the held item once it is used up
	public abstract void openBlockEntity();

	public static class Abilities {
		public boolean creative;
	}
}
