/*
 * Spawns undead monsters around a path near a player, driven by repeated tick calls through a
 * small night-by-night state machine. Once per night, inside a narrow time-of-day window, a
 * 1-in-10 roll decides whether spawning happens. If it does, findSpot picks a target path and a
 * point near its edge, and then spawnMob places one monster per timer cycle there, each homed to
 * the path centre. findSpot must succeed before spawnMob or findPosition run, because it sets
 * target and the spawn coordinates they read.
 */
package unnamed;

public class MobSpawner {

    private World2 world;
    /**
     * Set once findSpot succeeds, and cleared when a new night is rolled so that a fresh spot is
     * searched.
     */
    private boolean ready;
    /**
     * Stays -1 until the first daytime tick sets it to 0, so nothing spawns before a day has
     * passed; 0 waits for the nightly roll, 1 spawns, and 2 skips the rest of the night.
     */
    private int state = -1;
    private int delay;
    /**
     * Ticks left before the next spawn attempt; delay is the number of spawns left and is set by
     * findSpot.
     */
    private int timer;
    /**
     * The path chosen by findSpot, which findPosition and spawnMob both read.
     */
    private Path2 target;

    /**
     * A point sampled near the target path's edge, which findPosition searches around.
     */
    private int spawnX;
    private int spawnY;
    private int spawnZ;

    public MobSpawner(World2 world) {
        this.world = world;
    }

    public void tick(Object[] vs) {
        // a non-zero mode ends the tick early after some steps
        int mode = Path2.getMode();

        // Daytime forces state back to 0 on every tick, so each night gets its own roll.
        if(world.isDaytime(new Object[0])){
            state = 0;
            if(mode != 0) return;
        }

        if(state == 2){
            return;
        } else if(state == 0){
            float f = world.getTimeOfDay(new Object[]{(float) 0});
            // Only a window of 0.001 passes: for example 0.5005 continues, while 0.502 returns.
            if (f < 0.5 || f > 0.501) return;
            // nextInt(10) yields 0 to 9, so state becomes 1 with a one-in-ten chance.
            state = world.rand.nextInt(10) == 0 ? 1 : 2;
            ready = false;
            if(state == 2) return;
        }

        if(state != -1){
            if(!ready) {
                if(!findSpot(new Object[0])) return;
                ready = true;
            }
            // When mode is zero, the code counts down and falls through in the same tick.
            if(timer > 0){
                timer--;
                if(mode != 0) return;
            }
            timer = constant(1224, 4424007690141424820L);
            if(delay > 0){
                spawnMob(new Object[0]);
                delay--;
                if(mode != 0) return;
            }
            state = constant(4069, 4891226735135315867L);
        }
    }

    private boolean findSpot(Object[] vs) {
        int mode = Path2.getMode();

        players:
        for(Player2 player : world.players){
            if(!player.isSpectator(new Object[0])){
                PathFinder2 pathFinder = world.getPathFinder(new Object[0]);
                target = pathFinder.findNearest(new Object[]{ new GridPos(player), 1 });

                if(target != null && target.getSize(new Object[0]) >= 10 && target.getAge(new Object[0]) >= 20 && target.getPopulation(new Object[0]) >= 20){
                    GridPos pos = target.getCenter(new Object[0]);
                    float radius = target.getRadius(new Object[0]);
                    boolean invalid = false;
                    for(int i = 0; i < 10; i++){
                        // The angle is uniform in [0, 2π) and the offset is 0.9 of the radius:
                        // with radius 20 and angle 0, spawnX is the centre x plus 18 and spawnZ is
                        // the centre z, because the int cast truncates toward zero.
                        float f = world.rand.nextFloat() * 3.1415927F * 2;
                        spawnX = pos.getX(new Object[0]) + (int) (MathHelper2.cos(new Object[] { f }) * radius * 0.9);
                        spawnY = pos.getY(new Object[0]);
                        spawnZ = pos.getZ(new Object[0]) + (int) (MathHelper2.sin(new Object[]{ f }) * radius * 0.9);
                        invalid = false;
                        // With mode zero the coordinates are set, but the overlap check and
                        // findPosition are skipped, and the next player is tried.
                        if(mode == 0) continue players;
                        // the spot must not lie inside any other path
                        for(Path2 p2 : world.getPathFinder(new Object[0]).getPaths(new Object[0])){
                            if(p2 != target && p2.contains(new Object[]{ new GridPos(spawnX, spawnY, spawnZ) })){
                                invalid = true;
                                break;
                            }
                        }

                        if(!invalid) {
                            break;
                        }
                    }
                    // If all ten angles land inside other paths, the whole search fails without
                    // trying the remaining players.
                    if(invalid){
                        return false;
                    }
                    // The spot counts only if findPosition finds spawnable ground near it; timer 0
                    // lets the first spawn happen without waiting.
                    if(findPosition(new Object[]{ new GridPos(spawnX, spawnY, spawnZ) }) != null && mode != 0){
                        timer = 0;
                        delay = constant(3498, 1468168463169279447L);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private boolean spawnMob(Object[] vs) {
        Vec32 position = findPosition(new Object[]{ new GridPos(spawnX, spawnY, spawnZ) });

        if(position != null){
            UndeadMonster entity;

            try {
                entity = new UndeadMonster(world);
                entity.onInitialSpawn(new Object[]{ world.getDifficulty(new Object[]{ new GridPos(entity) }), null} );
                entity.setArmsRaised(new Object[]{ false });
            } catch (Exception exception) {
                exception.printStackTrace();
                return false;
            }

            double x = position.x;
            double y = position.y;
            double z = position.z;
            // Random yaw in [0, 360) with a pitch of 0.
            float wtf = world.rand.nextFloat() * 360;

            entity.setLocationAndAngles(new Object[]{ x, y, z, wtf, (float) 0 });

            world.spawnEntity(new Object[]{ entity });

            GridPos pos = target.getCenter(new Object[0]);
            int radius = target.getRadius(new Object[0]);

            // The monster's home is the target path's centre and radius.
            entity.setHome(new Object[]{ pos , radius });

            return true;
        }
        return false;
    }

    private Vec32 findPosition(Object[] vs) {
        GridPos center = (GridPos) vs[0];
        Vec32 position;

        int searchMode = Path2.getSearchMode();

        for(int i = 0; i < 10; i++){
            // Offsets span -8..7 on x and z and -3..2 on y around the centre.
            int x = world.rand.nextInt(16) -8 ;
            int y = world.rand.nextInt(6) -3 ;
            int z = world.rand.nextInt(16) -8 ;

            GridPos pos = center.addInts(new Object[]{ x, y, z });

            // The candidate must lie inside the target path and pass the on-ground spawn rule.
            if(target.contains(new Object[]{ pos })) {
                if(SpawnRules.canSpawnAt(new Object[]{ Placement.ON_GROUND, world, pos })) {
                    position = new Vec32(pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0]));
                    return position;
                }
            }
            // A non-zero search mode allows only one attempt.
            if(searchMode != 0)
                break;
        }

        return null;
    }

    // decodes an int constant from the keys table and caches it
    private static int constant(int index, long old){
        // The table index combines the given index, the low 15 bits of the second argument and a
        // fixed mask; an index past the table returns 0 rather than throwing.
        int startIndex = index ^ (int)(old & 0x7FFFL) ^ 0x587c;
        if(startIndex >= keys.length){
            return 0;
        }
        if(cache[startIndex] == null){
            // The cast keeps the low 32 bits of the XOR, and the boxed result is reused on later
            // calls.
            cache[startIndex] = (int)(keys[startIndex] ^ old);
        }
        return cache[startIndex];
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, propagate without being declared, and
     * the return type lets callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final long[] keys;
    private static final Integer[] cache;
    static {
        try {
            String k;
            long[] values;
            long key;
            k = "";
            key = 6954934431350896304L;
            // Three slots cap the key count; copyOf trims the array to the number of blocks read.
            values = new long[3];
            int i = 0;
            int len = k.length();
            int offset = 0;
            // each 8-byte block of the string becomes one key
            while (offset < len) {
                int start = offset;
                offset += 8;
                byte[] bytes = k.substring(start, offset).getBytes("");
                // The eight bytes are packed big-endian, first byte highest, and then XORed with
                // key.
                values[i++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
            }
            keys = java.util.Arrays.copyOf(values, i);
            cache = new Integer[3];
        } catch (Throwable thrown) {
            // Any failure while building the tables is rethrown unchanged from the static
            // initializer.
            throw sneakyThrow(thrown);
        }
    }
}
