package unnamed;

// A sound that can be played.
public class SoundEvent {
}
