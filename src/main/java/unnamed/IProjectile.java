package unnamed;

// Something that can be shot: it sets off along (x, y, z) at a speed, spread by an inaccuracy.
public interface IProjectile {
	void shoot(Object... args);
}
