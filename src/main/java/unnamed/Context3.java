package unnamed;

/** The holder of a BlockListener (a panel element that draws and takes clicks through it). */
public interface Context3 {
}
