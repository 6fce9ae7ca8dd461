package unnamed;

// The way a log lies: along an axis, or bark on every side (NONE).
public enum Axis {
	X,
	Y,
	Z,
	NONE
}
