/*
 * Builds a small sandstone structure on sand ground. place walks down from the given position
 * through air, requires the block it reaches to be sand, and rejects ground with a two-deep hole
 * under the 5x5 footprint before placing anything. It then lays a two-layer 5x5 base and puts
 * flowing water at the centre and its four side neighbours. Above that come a sandstone ring with
 * slabs at the edge midpoints, four corner pillars and a 3x3 roof at height 4. This path holds
 * when mode() returns non-zero; that value is read once into l and every loop tests it.
 */
package unnamed;

import com.google.common.base.Predicates;

import java.util.Iterator;
import java.util.Random;

public class SandSupportRule extends Feature
{

	/** Matches the ground block when its variant is sand */
	private static final BlockMatcher sandMatcher = BlockMatcher.of( new Object[]{ Blocks.sand } ).with( new Object[]{ BlockType.VARIANT, Predicates.equalTo( BlockType.SandType.SAND ) } );

	/** Bottom half state used on the rim and the roof */
	private final OptionSource bottomState;
	/** State of the base, walls and pillars */
	private final OptionSource sandState;
	/** State placed at the centre and next to it */
	private final OptionSource supportState;

	public SandSupportRule()
	{
		OptionSource sland = Blocks.STONE_SLAB.getDefaultState( new Object[0] );
		// Starts from the default stone slab state, then applies the sand variant and the bottom
		// half in turn.
		this.bottomState = sland
			.withOffset( new Object[]{ BlockProperties.VARIANT, BlockProperties.Material.SAND } )
			.withOffset( new Object[]{ SlabBlock.HALF, SlabBlock.Height.BOTTOM } );
		this.sandState  = Blocks.SANDSTONE.getDefaultState( new Object[0] );
		// Flowing water, not a solid block, fills the centre and its four horizontal neighbours.
		this.supportState = Blocks.FLOWING_WATER.getDefaultState( new Object[0] );
	}

	@Override
	public boolean place( final Object[] args )
	{
		World2 editWorld = (World2)args[0];
		Random rand = (Random)args[1];
		GridPos pos = (GridPos)args[2];
		// Control flag checked throughout the loops below
		int l = mode();
		int found;

		/* Descend to the ground */
		while ( true )
		{
			// Moves down one block per pass while the block is air and y is above 2, so an all-air
			// column stops at y = 2 and that air block is then tested by sandMatcher.
			if ( editWorld.isAir( new Object[]{ pos } ) )
			{
				found = pos.getY( new Object[0] );
				if ( l == 0 ) break;
				if ( found > 2 )
				{
					pos = pos.down( new Object[0] );
					if ( l != 0 ) continue;
				}
			}
			// found becomes 1 only if the block reached is sand; with l equal to 0 the loop leaves
			// earlier with found holding the y value instead.
			found = sandMatcher.matches( new Object[]{ editWorld.getBlockState( new Object[]{ pos } ) } ) ? 1 : 0;
			break;
		}

		if ( found == 0 )
			return false;

		/* Fail when the ground below is hollow */
		int dx = -2;
		// Scans dx and dz from -2 to 2 under the footprint: air at y-1 alone is tolerated, but air
		// at both y-1 and y-2 in one column returns false while the world is still unchanged.
		checkRows: while ( true )
		{
			// isAir first holds dx for the row bound test and is then reused as the air flag;
			// continuing checkRows resets it to the new dx.
			int isAir = dx;
			int baseStart;
			checkColumns: while ( true )
			{
				if ( isAir <= 2 )
				{
					baseStart = -2;
					if ( l == 0 ) break;
					int dz = baseStart;
					while ( dz <= 2 )
					{
						GridPos below = pos.addInts( new Object[]{ dx, -1, dz } );
						isAir = editWorld.isAir( new Object[]{ below } ) ? 1 : 0;
						if ( l == 0 ) continue checkColumns;
						if ( isAir != 0 )
						{
							GridPos twoBelow = pos.addInts( new Object[]{ dx, -2, dz } );
							if ( editWorld.isAir( new Object[]{ twoBelow } ) )
								return false;
						}
						dz++;
						if ( l == 0 ) break;
					}
					dx++;
					if ( l != 0 ) continue checkRows;
				}
				// Reached once dx passes 2, so the base starts one level below pos.
				baseStart = -1;
				break;
			}

			/* Base layers */
			int dy = baseStart;
			// Fills layers dy = -1 and dy = 0, each 5x5, with sandState: 50 blocks, including the
			// sand block at pos itself.
			baseLayers: while ( true )
			{
				int layerCheck = dy;
				baseRows: while ( true )
				{
					if ( layerCheck <= 0 )
					{
						if ( l == 0 ) break;
						int bx = -2;
						while ( bx <= 2 )
						{
							layerCheck = -2;
							if ( l == 0 ) continue baseRows;
							int bz = layerCheck;
							while ( true )
							{
								if ( bz <= 2 )
								{
									GridPos target = pos.addInts( new Object[]{ bx, dy, bz } );
									editWorld.setBlock( new Object[]{ target, sandState, 2 } );
									bz++;
									if ( l == 0 ) break;
									if ( l != 0 ) continue;
								}
								bx++;
								break;
							}
							if ( l == 0 ) break;
						}
						dy++;
						if ( l != 0 ) continue baseLayers;
					}
					// Runs after both base layers, so the water replaces the sandstone just placed
					// at pos.
					editWorld.setBlock( new Object[]{ pos, supportState, 2 } );
					break;
				}

				/* Centre neighbours */
				Iterator iterator = Direction.Plane.HORIZONTAL.iterator();
				int placed;
				while ( true )
				{
					if ( iterator.hasNext() )
					{
						Direction facing = (Direction)iterator.next();
						GridPos side = pos.offset( new Object[]{ facing } );
						placed = editWorld.setBlock( new Object[]{ side, supportState, 2 } ) ? 1 : 0;
						if ( l == 0 ) break;
						if ( l != 0 ) continue;
					}
					placed = -2;
					break;
				}

				/* Rim */
				int rimX = placed;
				rimRows: while ( true )
				{
					int rimLeft = rimX;
					int rimRight = 2;
					int roofStart;
					rimColumns: while ( true )
					{
						if ( rimLeft <= rimRight )
						{
							roofStart = -2;
							if ( l == 0 ) break;
							int rimZ = roofStart;
							while ( rimZ <= 2 )
							{
								rimLeft = rimX;
								rimRight = -2;
								if ( l == 0 ) continue rimColumns;
								// rimLeft equals rimRight only when rimX is -2, so this selects
								// the 16 perimeter cells of the 5x5 square at y+1, for example
								// (-2,1,0) and (1,1,2) but not (1,1,1).
								if ( rimLeft == rimRight || rimX == 2 || rimZ == -2 || rimZ == 2 )
								{
									GridPos target = pos.addInts( new Object[]{ rimX, 1, rimZ } );
									editWorld.setBlock( new Object[]{ target, sandState, 2 } );
								}
								rimZ++;
								if ( l == 0 ) break;
							}
							rimX++;
							if ( l != 0 ) continue rimRows;
						}
						// Placed as plus-sign around origin
						GridPos east = pos.addInts( new Object[]{ 2, 1, 0 } );
						editWorld.setBlock( new Object[]{ east, bottomState, 2 } );
						GridPos west = pos.addInts( new Object[]{ -2, 1, 0 } );
						editWorld.setBlock( new Object[]{ west, bottomState, 2 } );
						GridPos south = pos.addInts( new Object[]{ 0, 1, 2 } );
						editWorld.setBlock( new Object[]{ south, bottomState, 2 } );
						GridPos north = pos.addInts( new Object[]{ 0, 1, -2 } );
						editWorld.setBlock( new Object[]{ north, bottomState, 2 } );
						// roofStart of -1 makes the roof span x from -1 to 1.
						roofStart = -1;
						break;
					}

					/* Roof */
					int roofX = roofStart;
					roofRows: while ( true )
					{
						int roofCheck = roofX;
						int pillarStart;
						roofColumns: while ( true )
						{
							if ( roofCheck <= 1 )
							{
								pillarStart = -1;
								if ( l == 0 ) break;
								int roofZ = pillarStart;
								while ( roofZ <= 1 )
								{
									roofCheck = roofX;
									if ( l == 0 ) continue roofColumns;
									roofBlock:
									{
										// Only the centre cell (0,4,0) gets sandState; with l
										// non-zero the break skips the slab, and the other eight
										// cells of the 3x3 get bottomState.
										if ( roofCheck == 0 && roofZ == 0 )
										{
											GridPos target = pos.addInts( new Object[]{ roofX, 4, roofZ } );
											editWorld.setBlock( new Object[]{ target, sandState, 2 } );
											if ( l != 0 ) break roofBlock;
										}
										GridPos target = pos.addInts( new Object[]{ roofX, 4, roofZ } );
										editWorld.setBlock( new Object[]{ target, bottomState, 2 } );
									}
									roofZ++;
									if ( l == 0 ) break;
								}
								roofX++;
								if ( l != 0 ) continue roofRows;
							}
							pillarStart = 1;
							break;
						}

						/* Corner pillars */
						int h = pillarStart;
						boolean result;
						// Pillars rise from h = 1 to 3 at the four corners where x and z are plus
						// or minus 1, 12 blocks meeting the roof at h = 4; with l non-zero the
						// method ends by returning true whatever setBlock returned.
						while ( h <= 3 )
						{
							GridPos corner1 = pos.addInts( new Object[]{ -1, h, -1 } );
							editWorld.setBlock( new Object[]{ corner1, sandState, 2 } );
							GridPos corner2 = pos.addInts( new Object[]{ -1, h, 1 } );
							editWorld.setBlock( new Object[]{ corner2, sandState, 2 } );
							GridPos corner3 = pos.addInts( new Object[]{ 1, h, -1 } );
							editWorld.setBlock( new Object[]{ corner3, sandState, 2 } );
							GridPos corner4 = pos.addInts( new Object[]{ 1, h, 1 } );
							result = editWorld.setBlock( new Object[]{ corner4, sandState, 2 } );
							// With l equal to 0 only the first pillar level is placed and the last
							// setBlock result is returned.
							if ( l == 0 ) return result;
							h++;
							if ( l == 0 ) break;
						}
						result = true;
						return result;
					}
				}
			}
		}
	}
}
