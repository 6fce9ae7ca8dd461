/*
 * Caches a rectangular grid of chunks around a block range and answers block, light, tile-entity
 * and power queries from that grid. The constructor converts the padded block bounds to chunk
 * coordinates and fills sections with chunks from the level. It then marks the cache incomplete if
 * a chunk in the unpadded range holds content between the two Y bounds. Lookups turn a position
 * into grid indices by shifting its X and Z right by 4 and subtracting minX or minZ. Biome and
 * tile queries go straight to the level.
 */
package unnamed;

public class ChunkLightCache implements WorldAccess2 {

    protected int minX;
    protected int minZ;
    /**
     * Indexed as [chunkX - minX][chunkZ - minZ]; getRegion treats a null entry as air.
     */
    protected ChunkContext[][] sections;
    /**
     * Stays true only while no present chunk in the unpadded range has content between the
     * requested Y bounds; isSolid returns it.
     */
    protected boolean complete;
    protected World2 level;

    public ChunkLightCache(World2 level, GridPos min, GridPos max, int padding) {
        this.level = level;
        // Shift binds looser than subtraction, so this is (x - padding) >> 4, an arithmetic shift
        // that floors: x = 20 with padding 1 gives 1, and x = -1 with padding 0 gives -1.
        this.minX = min.getX() - padding >> 4;
        this.minZ = min.getZ() - padding >> 4;
        int[] permutations = World2.getPermutations();
        int maxX = max.getX() + padding >> 4;
        int maxZ = max.getZ() + padding >> 4;
        // Both sizes are inclusive chunk counts, so chunk bounds 1 to 2 give a width of 2.
        this.sections = new ChunkContext[maxX - this.minX + 1][maxZ - this.minZ + 1];
        this.complete = true;

        int x = this.minX, z;
        int startX;
        while (true) {
            if (x > maxX) {
                startX = min.getX() >> 4;
                break;
            }
            startX = this.minZ;
            if (permutations != null) {
                break;
            }
            z = this.minZ;
            while (z <= maxZ) {
                this.sections[x - this.minX][z - this.minZ] = level.getChunk(x, z);
                z++;
            }
            x++;
        }

        x = startX;
        // This pass covers only the unpadded chunk range, so padding chunks are fetched but never
        // change complete.
        while (x <= max.getX() >> 4) {
            for (z = min.getZ() >> 4; z <= max.getZ() >> 4; z++) {
                ChunkContext chunk = this.sections[x - this.minX][z - this.minZ];
                if (permutations != null) {
                    break;
                }
                if (chunk != null) {
                    int minY = min.getY();
                    int maxY = max.getY();
                    if (!chunk.isEmptyBetween(minY, maxY)) {
                        this.complete = false;
                    }
                }
            }
            x++;
            if (permutations != null) {
                return;
            }
        }
    }

     

        @Override
        public boolean isSolid(Object... args) {
          return complete;
        }

        @Override
        public BlockEntity getBlockEntity(Object... args) {
            GridPos pos = (GridPos) args[0];
            int x = (pos.getX() >> 4) - minX;
            int z = (pos.getZ() >> 4) - minZ;
            ChunkContext chunk = sections[x][z];
            return chunk.getBlockEntity(pos, ChunkContext.CreateType.IMMEDIATE);

        }

        @Override
        public int getLightLevel(Object... args) {
            GridPos pos = (GridPos) args[0];
            int minLevel = (Integer) args[1];
            int sky = computeLight(BlockShape.SKY, pos);
            int block = computeLight(BlockShape.BLOCK, pos);
            if (block < minLevel) {
                block = minLevel;

            }
            // Sky light goes in bits 20 and up and block light in bits 4 and up: sky 15 with block
            // 3 raised to a minLevel of 5 gives 15 << 20 | 5 << 4 = 15728720.
            return sky << 20 | block << 4;

        }

        @Override
        public OptionSource getRegion(Object... args) {
            GridPos pos = (GridPos) args[0];
            // Anything outside Y 0 to 255, outside the cached grid or in a null chunk reads as the
            // default air state instead of failing.
            if (pos.getY() >= 0 && pos.getY() < 256) {
                int x = (pos.getX() >> 4) - minX;
                int z = (pos.getZ() >> 4) - minZ;
                if (x >= 0 && x < sections.length && z >= 0 && z < sections[x].length) {
                    ChunkContext chunk = sections[x][z];
                    return chunk != null ? chunk.getState(pos) : Blocks.AIR.getDefaultState();

                } else {
                    return Blocks.AIR.getDefaultState();
                }
            } else {
                return Blocks.AIR.getDefaultState();
            }

        }

        @Override
        public Biome2 getBiome(Object... args) {
          GridPos pos = (GridPos) args[0];
          return level.getBiome(pos);
        }

        /**
         * Returns 0 for sky light in a dimension without sky, and the type's default outside Y 0
         * to 255. A block that uses neighbour light takes the brightest light among its Direction
         * neighbours, stopping once one reaches 15. Otherwise the chunk's stored light is read
         * with no grid bounds or null check, so the position's chunk must be in the cache.
         */
        private int computeLight(BlockShape type, GridPos pos) {
            int[] permutations = World2.getPermutations();
            if (type == BlockShape.SKY && level.dimension.hasNoSky()) {
                return 0;

            } else if (pos.getY() >= 0 && pos.getY() < 256) {
                if (getRegion(pos).getBlock().usesNeighborLight()) {
                    int max = 0;
                    Direction[] dirs = Direction.values();
                    int length = dirs.length;
                    int x = 0;
                    while (x < length) {
                        Direction dir = dirs[x];
                        GridPos nPos = pos.offset(dir);
                        int light = lightAt(type, nPos);
                        if (permutations != null) {
                            return light;
                        }
                        if (light > max) {
                            max = light;
                        }
                        if (max >= 15) {
                            return max;

                        }
                        x++;
                        if (permutations != null) {
                            break;
                        }
                    }

                    return max;
                } else {
                    int x = (pos.getX() >> 4) - minX;
                    int z = (pos.getZ() >> 4) - minZ;
                    ChunkContext chunk = sections[x][z];
                    return chunk.getLight(type, pos);
                }
            } else {
                return type.defaultLightValue;
            }

        }

        @Override
        public boolean isLoaded(Object... args) {
            GridPos pos = (GridPos) args[0];
            // True when the block that getRegion finds has the AIR rule.
            return getRegion(pos).getBlock().getRule() == Rule.AIR;
        }

        public int lightAt(Object... args) {
            BlockShape type = (BlockShape) args[0];
            GridPos pos = (GridPos) args[1];
            if (pos.getY() >= 0 && pos.getY() < 256) {
                int x = (pos.getX() >> 4) - minX;
                int z = (pos.getZ() >> 4) - minZ;
                // Like the direct path in computeLight, this indexes sections without bounds or
                // null checks, so the position must fall inside a cached, present chunk.
                ChunkContext chunk = sections[x][z];
                return chunk.getLight(type, pos);
            } else {
                return type.defaultLightValue;
            }

        }

        @Override
        public int getHeight(Object... args) {
            GridPos pos = (GridPos) args[0];
            Direction dir = (Direction) args[1];
            OptionSource state = getRegion(pos);
            Block block = state.getBlock();
            // The block is asked for strong power with this cache passed as its world argument.
            return block.getStrongPower(this, pos, state, dir);

        }

        @Override
        public BiomeType getTile(Object... args) {
          return level.getTile();
        }
    
}
