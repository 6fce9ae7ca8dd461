/*
 * Static helpers that query the current world and player through GameContext. They find a
 * neighbouring position to place against, choose a hotbar slot that holds a full-cube placeable
 * block, look for collisions below the player, and test the blocks just under the player. CONTEXT
 * is fetched once when the class loads, while several methods call GameContext.getInstance again
 * on every use.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class SpawnUtil
{
    private static final GameContext CONTEXT = GameContext.getInstance( new Object[0] );

    private static final List< Block > SAFE_BLOCKS = Arrays.asList(
            Blocks.AIR, Blocks.WATER, Blocks.FLOWING_WATER, Blocks.LAVA, Blocks.FLOWING_LAVA, Blocks.ENCHANTING_TABLE,
            Blocks.FURNACE, Blocks.CARPET, Blocks.CRAFTING_TABLE, Blocks.TRAPPED_CHEST, Blocks.CHEST, Blocks.DISPENSER,
            Blocks.SAND, Blocks.SNOW_LAYER, Blocks.TORCH, Blocks.JUKEBOX, Blocks.STONE_BUTTON, Blocks.WOODEN_BUTTON,
            Blocks.ANVIL, Blocks.LEVER, Blocks.NOTEBLOCK, Blocks.STONE_PRESSURE_PLATE, Blocks.LIGHT_PRESSURE_PLATE, Blocks.WOODEN_PRESSURE_PLATE,
            Blocks.HEAVY_PRESSURE_PLATE, Blocks.STONE_SLAB, Blocks.WOODEN_SLAB, Blocks.RED_SANDSTONE_SLAB, Blocks.RED_MUSHROOM, Blocks.BROWN_MUSHROOM,
            Blocks.YELLOW_FLOWER, Blocks.RED_FLOWER, Blocks.GLASS_PANE, Blocks.STAINED_GLASS_PANE, Blocks.IRON_BARS, Blocks.ANVIL,
            Blocks.CACTUS, Blocks.LADDER, Blocks.WEB, Blocks.DROPPER, Blocks.HOPPER, Blocks.BEACON,
            Blocks.TNT, Blocks.SKULL
    );


    /**
     * First tries each direct neighbour of feet, then each neighbour of those, in
     * Direction.values() order. The first position for which isPassable holds is returned together
     * with the facing opposite the step just taken; null is returned when nothing matches.
     */
    public static BlockPlacer.Placement findSafeSpot( Object[] a )
    {
        GridPos feet = (GridPos) a[0];

        for (Direction facing : Direction.values())
            if (isPassable(new Object[] { feet.offsetBy(new Object[] { facing, 1 }) }))
                return new BlockPlacer.Placement(feet.offsetBy(new Object[] { facing, 1 }), facing.getOpposite(new Object[0]));

        for (Direction side : Direction.values()) {
            GridPos sidePos = feet.offsetBy(new Object[] { side, 1 });
            for (Direction top : Direction.values()) {
                GridPos topPos = sidePos.offsetBy(new Object[] { top, 1 });
                if (isPassable(new Object[] { topPos }))
                    return new BlockPlacer.Placement(sidePos.offsetBy(new Object[] { top, 1 }), top.getOpposite(new Object[0]));
            }
        }

        return null;
    }

    public static Block getBlockAt( Object[] a )
    {
        GridPos GridPos = (GridPos) a[0];
        return CONTEXT.world.getBlockState( new Object[] { GridPos } ).getBlock( new Object[0] );
    }

    /**
     * True unless the block there is an EmptySpawnRule, LiquidBlock, CropBlock or
     * ConnectingBlock2, which is exactly the result of isSolidBlock.
     */
    public static boolean isPassable( Object[] a )
    {
        GridPos pos = (GridPos) a[0];
        Block block = getBlockAt( new Object[] { pos } );

        return isSolidBlock( new Object[] { block } );
    }

    public static boolean isSolidBlock( Object[] a )
    {
        Block block = (Block) a[0];
        return !( block instanceof EmptySpawnRule )
                && !( block instanceof LiquidBlock )
                && !( block instanceof CropBlock )
                && !( block instanceof ConnectingBlock2 );
    }

    private static Direction getOpposite( Object[] a )
    {
        Direction direction = (Direction) a[0];

        return switch( direction )
        {
            case NORTH -> Direction.SOUTH;
            case SOUTH -> Direction.NORTH;
            case EAST -> Direction.WEST;
            case WEST -> Direction.EAST;
            case UP -> Direction.DOWN;
            case DOWN -> Direction.UP;
            // Any direction not listed above maps to itself.
            default -> direction;
        };
    }

    /**
     * Scans inventory slots 36 to 44 and returns the hotbar index i - 36 for the first item that
     * is a BakedModel whose block is a full cube and none of the five excluded types; a match in
     * slot 38 returns 2. The result is -1 when no slot matches.
     */
    public static int findHotbarSlot( Object[] a )
    {
        for( int i = 36; i < 45; ++i )
        {
            if( GameContext.getInstance( new Object[0] ).player.inventory.getSlot( new Object[] { i } ) != null )
            {
                ItemStack stack = GameContext.getInstance( new Object[0] ).player.inventory.getSlot( new Object[] { i } ).getStack( new Object[0] );

                if( stack != null && stack.getItem( new Object[0] ) instanceof BakedModel )
                {
                    Block block = ( (BakedModel) stack.getItem( new Object[0] ) ).getBlock( new Object[0] );

                    if( ! ( block instanceof CropBlock ) && ! ( block instanceof ConnectingBlock )
                            && ! ( block instanceof ConnectingBlock2 )
                            && ! ( block instanceof UnbuildableBlock )
                            && ! ( block instanceof CutoutBlockRule )
                            && block.isFullCube( new Object[0]
                    )
                    )
                    {
                        return i - 36;
                    }
                }
            }
        }

        return -1;
    }

    public static boolean isNearVoid( Object[] a )
    {
        if( GameContext.getInstance( new Object[0] ).player.posY < 0 ) return false;
        else
        {
            // The bounding box is lowered in steps of two blocks; for example, posY 5.7 tries
            // offsets 0, 2, 4 and 6, and any collision found ends the search with true.
            for( int i = 0; i < (int) GameContext.getInstance( new Object[0] ).player.posY + 2; i += 2 )
            {
                if( !GameContext.getInstance( new Object[0] ).world.getCollisions( new Object[] {
                                GameContext.getInstance( new Object[0] ).player,
                                GameContext.getInstance( new Object[0] ).player.getBoundingBox( new Object[0] )
                                        .offset( new Object[] { 0D, (double) -i, 0D } )
                        } )
                        .isEmpty()
                ) return true;
            }

            return false;
        }
    }

    public static boolean hasNearbyWater( Object[] a )
    {
        for( int i = 0; i < 4; ++i )
        {
            // Samples four points one block below the player, 0.3 either way along x for i 0 and 1
            // and along z for i 2 and 3; the result is true as soon as any of them is an
            // EmptySpawnRule.
            GridPos GridPos = new GridPos(
                    CONTEXT.player.posX + ( i == 0 ? 0.3D : i == 1 ? -0.3D : 0.0D ),
                    CONTEXT.player.posY - 1.0D,
                    CONTEXT.player.posZ + ( i == 2 ? 0.3D : i == 3 ? -0.3D : 0.0D )
            );
            Block block = getBlockAt( new Object[] { GridPos } );
            if( block instanceof EmptySpawnRule ) return true;
        }

        return false;
    }
}
