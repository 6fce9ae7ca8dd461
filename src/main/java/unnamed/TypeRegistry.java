/*
 * Biome subclass that empties all four inherited spawn lists and refills only the monster list
 * with three entries.
 */
package unnamed;

public class TypeRegistry extends Biome2
{

    public TypeRegistry(int par1)
    {
        super(par1);

        // Clearing first drops any entries the superclass constructor added, so only the three
        // below remain.
        this.monsterSpawns.clear();
        this.creatureSpawns.clear();
        this.waterSpawns.clear();
        this.ambientSpawns.clear();
        this.monsterSpawns.add(new Biome2.SpawnEntry(EntityTypeA.class, 0x00032, 0x000004, 0x000004));
        this.monsterSpawns.add(new Biome2.SpawnEntry(EntityTypeI.class, 0x00064, 0x000004, 0x000004));
        this.monsterSpawns.add(new Biome2.SpawnEntry(Cactus.class, 0x00001, 0x000004, 0x000004));
    }
}
