/*
 * Biome that only empties its inherited creature spawn list.
 */
package unnamed;

public class TundraBiome
        extends Biome2 {
    public TundraBiome(int id) {
        super(id);

        this.creatureSpawns.clear();
    }
}
