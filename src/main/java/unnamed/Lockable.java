package unnamed;

// The dropper's block entity: the dispenser's nine slots.
public class Lockable extends Container2 {
}
