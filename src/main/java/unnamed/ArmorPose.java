package unnamed;

// How an entity holds an item while using it.
public enum ArmorPose {
	NONE,
	EAT,
	DRINK,
	BLOCK,
	BOW
}
