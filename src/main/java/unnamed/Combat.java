package unnamed;

/** The fight the player is in: its target is the entity he looks at while the attack key is held. */
public final class Combat extends Module {
	public Entity5 getTarget(Object... args) {
		// Null when nothing is under the crosshair or the attack key is up.
		return Client.hitResult != null && Client.settings.keyBindAttack.active ? Client.hitResult.entityHit : null;
	}
}
