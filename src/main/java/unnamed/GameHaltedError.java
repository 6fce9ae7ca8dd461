package unnamed;

/** Thrown by a progress display asked to draw while the game is stopping: the work under way is given up. */
public class GameHaltedError extends Error {
}
