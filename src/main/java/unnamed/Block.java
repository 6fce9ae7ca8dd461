package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

// A kind of block. Blocks are registered under a fixed id and name (see Blocks); a state is stored as
// the number (block id << 4) | metadata, which stateRegistry maps back to the state.
public class Block {
	/**
	 * Ids run 0..4095, so a state number id << 4 | meta fits in 16 bits (at most 65535).
	 */
	private static final Block[] BY_ID = new Block[4096];
	private static final Map<String, Block> BY_NAME = new HashMap<String, Block>();
	private static final Map<Block, Integer> IDS = new HashMap<Block, Integer>();
	private static final Map<Block, String> NAMES = new HashMap<Block, String>();
	// state number -> state, for every state of every registered block
	public static final IndexedRegistry stateRegistry = new IndexedRegistry();
	/**
	 * This is the same registry under a second name. Writing through either one changes both.
	 */
	public static final IndexedRegistry registry = stateRegistry;
	// block <-> name
	public static final NameRegistry REGISTRY = new NameRegistry();
	public static final NameRegistry blockRegistry = REGISTRY;
	public static final SoundType stoneSound = new SoundType("stone", 1.0F, 1.0F);
	public static final SoundType woodSound = new SoundType("wood", 1.0F, 1.0F);
	public static final SoundType gravelSound = new SoundType("gravel", 1.0F, 1.0F);
	public static final SoundType grassSound = new SoundType("grass", 1.0F, 1.0F);
	public static final SoundType sandSound = new SoundType("sand", 1.0F, 1.0F);
	public static final SoundType glassSound = new SoundType("stone", 1.0F, 1.0F);
	public static final SoundType PLANT_SOUND = grassSound;

	private String name;
	public final Rule material;
	public final Rule blockMaterial;
	public final Rule rule;
	private final MapColor mapColor;
	// true for blocks whose faces between two of the same kind are not drawn
	protected final boolean hidesSameFaces;
	protected final BlockStateContainer blockState;
	protected final BlockStateContainer stateContainer;
	private BlockState2 defaultState;
	protected boolean needsRandomTick;
	protected boolean hasBlockEntity;
	protected float hardness;
	protected float resistance;
	protected int lightValue;
	public SoundType stepSound = stoneSound;
	// how much of an entity's speed is kept each tick it moves over the block
	public float slipperiness = 0.6F;
	private Tint tint;
	private ActionKind actionKind;
	protected double minX;
	protected double minY;
	protected double minZ;
	protected double maxX = 1.0D;
	protected double maxY = 1.0D;
	protected double maxZ = 1.0D;

	public Block() {
		this(Material.lightAny);
	}

	public Block(Material material) {
		this(material, material.getKind(new Object[0]), false);
	}

	public Block(Material material, boolean hidesSameFaces) {
		this(material, material.getKind(new Object[0]), hidesSameFaces);
	}

	public Block(Material material, MapColor mapColor) {
		this(material, mapColor, false);
	}

	private Block(Material material, MapColor mapColor, boolean hidesSameFaces) {
		this.material = (Rule) material;
		this.blockMaterial = this.material;
		this.rule = this.material;
		this.mapColor = mapColor;
		this.hidesSameFaces = hidesSameFaces;
		this.blockState = this.createBlockState(new Object[0]);
		this.stateContainer = this.blockState;
		this.defaultState = this.blockState.getBaseState(new Object[0]);
		BlockStateFactory.setBuilding(this.blockState);
	}

	public Block(Material material, boolean hidesSameFaces, MapColor mapColor) {
		this(material, mapColor, hidesSameFaces);
	}

	public Block(String name) {
		this();
		this.name = name;
		// A block named here can be found by getByName but has no id, so getIdFromBlock gives -1.
		// register then refuses the same name.
		BY_NAME.put(name, this);
	}

	// Gives the block its id and name and numbers all its states; called once per block, by Blocks.
	public static <T extends Block> T register(int id, String name, T block) {
		// Both checks come before any write, so a refused block leaves every table as it was. An
		// id outside 0..4095 throws on the array access.
		if (BY_ID[id] != null || BY_NAME.containsKey(name)) {
			throw new IllegalArgumentException("Block id " + id + " or name " + name + " is taken");
		}
		((Block) block).name = name;
		BY_ID[id] = block;
		BY_NAME.put(name, block);
		IDS.put(block, id);
		NAMES.put(block, name);
		REGISTRY.putEntry(new Object[] {id, new ResourceLocation(name), block});
		// The states come first, so each state keeps the number its own metadata gives. The sweep
		// below only fills numbers that are still free.
		for (BlockState2 state : block.blockState.getValidStates(new Object[0])) {
			int meta = block.getMetaFromState(new Object[] {state});
			// the first state to claim a number keeps it, the one the number reads back as
			if (stateRegistry.get(new Object[] {id << 4 | meta}) == null && block.getStateFromMeta(new Object[] {meta}) == state) {
				stateRegistry.put(new Object[] {state, id << 4 | meta});
			}
		}
		// Every meta still free is bound to what getStateFromMeta gives. A block with 3 states has
		// numbers 0..2 for its states, and 3..15 read back as its default state.
		for (int meta = 0; meta < 16; meta++) {
			OptionSource state;
			try {
				state = block.getStateFromMeta(new Object[] {meta});
			} catch (IllegalArgumentException noSuchState) {
				continue; // a block whose states number fewer than 16 refuses the rest
			}
			if (stateRegistry.get(new Object[] {id << 4 | meta}) == null && state != null) {
				stateRegistry.put(new Object[] {state, id << 4 | meta});
			}
		}
		return block;
	}

	protected BlockStateContainer createBlockState(Object[] args) {
		return new BlockStateContainer(this);
	}

	// ---- ids and names

	// The block registered under the name, or null when there is none.
	public static Block getByName(String name) {
		return BY_NAME.get(name);
	}

	public static Block3 getByName(Object[] args) {
		// A ResourceLocation is looked up by its toString text, whereas NameRegistry.getObject
		// uses only the path.
		return (Block3) BY_NAME.get(args[0] instanceof ResourceLocation ? args[0].toString() : (String) args[0]);
	}

	public static Block3 byName(Object[] args) {
		return getByName(args);
	}

	public static Block3 getBlockFromName(Object[] args) {
		return getByName(args);
	}

	public static Block3 byId(Object[] args) {
		int id = ((Number) args[0]).intValue();
		// Any Number is accepted. An id out of range gives null instead of throwing.
		return id >= 0 && id < BY_ID.length ? (Block3) BY_ID[id] : null;
	}

	public static Block3 getById(Object[] args) {
		return byId(args);
	}

	public static Block3 getBlockById(Object[] args) {
		return byId(args);
	}

	// The block's id, or -1 for an unregistered block or null.
	public static int getIdFromBlock(Block block) {
		Integer id = IDS.get(block);
		return id == null ? -1 : id.intValue();
	}

	public static int getBlockIndex(Block block) {
		return getIdFromBlock(block);
	}

	// The id of a block, or the state number of a state.
	public static int getId(Object[] args) {
		// A state is told apart from a block by its type. Any other argument must be a Block, or
		// the cast throws.
		return args[0] instanceof OptionSource ? getStateId(args) : getIdFromBlock((Block) args[0]);
	}

	public static String getNameFromBlock(Block block) {
		return NAMES.get(block);
	}

	// The number a state is stored as: block id << 4 | metadata.
	public static int getStateId(Object[] args) {
		OptionSource state = (OptionSource) args[0];
		Block block = state.getBlock(new Object[0]);
		// Id 1 with meta 2 gives 18. An unregistered block gives -1 << 4 | meta, so meta 2 gives
		// -14.
		return getIdFromBlock(block) << 4 | block.getMetaFromState(new Object[] {state});
	}

	// The state stored as the number, or null.
	public static BlockState2 getStateById(Object[] args) {
		return (BlockState2) stateRegistry.get(new Object[] {args[0]});
	}

	public static boolean isEqualTo(Block a, Block b) {
		return a != null && b != null && (a == b || a.isAssociatedBlock(b));
	}

	public boolean isAssociatedBlock(Block other) {
		return this == other;
	}

	// The block an item places, or null.
	public static Block3 fromItem(Object[] args) {
		Material item = (Material) args[0];
		// This scans all 4096 slots, and the lowest id whose item matches wins.
		for (Block block : BY_ID) {
			if (block != null && Material.fromBlock(block) == item) {
				return (Block3) block;
			}
		}
		return null;
	}

	// The name shown in tooltips: the block's name as a translation key.
	public String getDisplayName() {
		return I18n.format(this.name);
	}

	public String toString() {
		return "Block " + this.name;
	}

	public int getBlockHash() {
		return this.hashCode();
	}

	// ---- states

	public BlockState2 getDefaultState(Object[] args) {
		return this.defaultState;
	}

	public BlockState2 getDefaultState() {
		return this.defaultState;
	}

	protected void setDefaultState(Object[] args) {
		this.defaultState = (BlockState2) args[0];
	}

	public BlockStateContainer getBlockState(Object[] args) {
		return this.blockState;
	}

	// Metadata of a state: its place among the block's states (subclasses with a packed layout override this).
	public int getMetaFromState(Object[] args) {
		OptionSource state = (OptionSource) args[0];
		// Only the low 4 bits of the index are kept, so index 17 gives meta 1. A state that is not
		// a container state gives 0.
		return state instanceof BlockStateContainer.State ? ((BlockStateContainer.State) state).getIndex() & 15 : 0;
	}

	public int getStateHash(OptionSource state) {
		return this.getMetaFromState(new Object[] {state});
	}

	public OptionSource getStateFromMeta(Object[] args) {
		int meta = ((Integer) args[0]).intValue();
		List<? extends BlockState2> states = this.blockState.getValidStates(new Object[0]);
		// A meta past the last state gives the default state instead of throwing. So does any meta
		// of a block with more than 16 states.
		return meta < states.size() && states.size() <= 16 ? states.get(meta) : this.getDefaultState(args);
	}

	// The state as drawn, with values worked out from the neighbours.
	public OptionSource getActualState(Object[] args) {
		return (OptionSource) args[0];
	}

	public int getMeta(Object[] args) {
		return this.getMetaFromState(args);
	}

	public BlockState getStateForPlacement(Object[] args) {
		// args[6] is read as metadata and must be an Integer. The other placement arguments are
		// not used here.
		return this.getStateForFace(new Object[] {args[6]});
	}

	public BlockState getStateForFace(Object[] args) {
		return (BlockState) this.getStateFromMeta(args);
	}

	public int getFaceFlags(Object[] args) {
		return this.getMetaFromState(args);
	}

	// ---- material and properties

	public Rule getMaterial() {
		return this.material;
	}

	public Rule getMaterial(Object[] args) {
		return this.material;
	}

	public Rule getRule() {
		return this.material;
	}

	public Rule getRule(Object[] args) {
		return this.material;
	}

	public MapColor getMapColor(Object[] args) {
		return this.mapColor;
	}

	protected Block setHardness(Object[] args) {
		this.hardness = ((Number) args[0]).floatValue();
		// Resistance never drops below five times the hardness, so hardness 2 gives at least 10. A
		// later setResistance overwrites this.
		this.resistance = Math.max(this.resistance, this.hardness * 5.0F);
		return this;
	}

	protected Block setResistance(Object[] args) {
		// The value is stored times 3, and getExplosionResistance divides by 5, so
		// setResistance(10) reads back as 6.
		this.resistance = ((Number) args[0]).floatValue() * 3.0F;
		return this;
	}

	protected Block setLightLevel(Object[] args) {
		// A level of 0..1 becomes light 0..15, truncated, so 0.5 gives 7.
		this.lightValue = (int) (15.0F * ((Number) args[0]).floatValue());
		return this;
	}

	protected Block setStepSound(Object[] args) {
		this.stepSound = (SoundType) args[0];
		return this;
	}

	protected Block setSound(Object[] args) {
		return this.setStepSound(args);
	}

	// Leaves the block out of the statistics; none are kept.
	protected Block disableStats(Object[] args) {
		return this;
	}

	protected Block setTickRandomly(Object[] args) {
		this.needsRandomTick = ((Boolean) args[0]).booleanValue();
		return this;
	}

	protected Block setTicksRandomly(Object[] args) {
		return this.setTickRandomly(args);
	}

	protected Block setTint(Object[] args) {
		this.tint = (Tint) args[0];
		return this;
	}

	protected Block setActionKind(Object[] args) {
		this.actionKind = (ActionKind) args[0];
		return this;
	}

	public Tint getTint(Object[] args) {
		return this.tint;
	}

	public ActionKind getActionKind(Object[] args) {
		return this.actionKind;
	}

	public float getHardness(World2 world, GridPos pos) {
		return this.hardness;
	}

	public float getHardness(Object[] args) {
		return this.getHardness((World2) args[0], (GridPos) args[1]);
	}

	public float getExplosionResistance(Object[] args) {
		return this.resistance / 5.0F;
	}

	public int getLightValue(Object[] args) {
		return this.lightValue;
	}

	// ---- power: what a block gives the blocks beside it (world, pos, state, side); none unless it says so

	public boolean providesPower(Object[] args) {
		return false;
	}

	public boolean canProvidePower(Object[] args) {
		return this.providesPower(args);
	}

	public int getWeakPower(Object[] args) {
		return 0;
	}

	// Ticks between the scheduled updates of the block (world args[0]).
	public int getTickRate(Object[] args) {
		return 10;
	}

	public boolean ticksRandomly(Object[] args) {
		return this.needsRandomTick;
	}

	public boolean getTickRandomly() {
		return this.needsRandomTick;
	}

	// Whether scheduled updates of this block run when the world updates at once.
	public boolean requiresUpdates() {
		return true;
	}

	public boolean isFullCube(Object[] args) {
		return true;
	}

	// A block that is not drawn (air) hides nothing behind it.
	public boolean isOpaqueCube(Object[] args) {
		// Every block but AIR counts as opaque here, unless getRenderType or this method is
		// overridden.
		return this.getRenderType(args) != -1;
	}

	public boolean isFullBlock(Object[] args) {
		return this.isOpaqueCube(args);
	}

	// Whether the block keeps a block entity (a chest's contents and the like).
	public boolean hasBlockEntity(Object[] args) {
		return this.hasBlockEntity;
	}

	public boolean isOpaque(Object[] args) {
		return this.isOpaqueCube(args);
	}

	public boolean isNormalCube(Object[] args) {
		return this.material.checkBlocked(args) && this.isFullCube(args);
	}

	public boolean isSolidCube(Object[] args) {
		return this.isNormalCube(args);
	}

	// Whether placing another block here replaces this one (tall grass, vines, snow layers).
	// How much light the block takes away: all of it for an opaque cube, none for air and the rest.
	public int getOpacity(Object[] args) {
		return this.material != Rule.AIR && this.isOpaqueCube(args) ? 255 : 0;
	}

	// Whether the face args[2] of the block at args[1] (world args[0]) is solid: its material is.
	public boolean isSideSolid(Object[] args) {
		// The block found in the world at args[1] decides, not this one. The face args[2] is not
		// used.
		return ((WorldAccess2) args[0]).getBlockState(new Object[] {args[1]}).getBlock(new Object[0]).getMaterial(new Object[0]).allowsAll(new Object[0]);
	}

	// Whether a tool that keeps blocks whole gets this one as itself.
	protected boolean canSilkHarvest(Object[] args) {
		return this.isFullCube(args) && !this.hasBlockEntity(args);
	}

	// state: the stack of the block itself, as it drops when kept whole; null when it has no item.
	protected ItemStack getDropStack(Object[] args) {
		Material item = Material.fromBlock(this);
		// The count is 1, and the damage is the state's metadata, so the item keeps the variant.
		return item == null ? null : new ItemStack(item, 1, this.getMetaFromState(args));
	}

	// Whether the block can stay at args[1] (world args[0]).
	public boolean canStay(Object[] args) {
		return this.canPlaceAt(args);
	}

	public boolean isReplaceable(Object[] args) {
		return this.material.getNeedsSpace(args);
	}

	// ---- colours: the tint the block's texture is drawn with; white leaves it as it is

	public int getBlockColor(Object[] args) {
		return 0xFFFFFF;
	}

	public int getStateColor(Object[] args) {
		return this.getBlockColor(args);
	}

	public int getColorMultiplier(Object[] args) {
		return this.getBlockColor(args);
	}

	// Whether an entity can walk through the block.
	public boolean isPassable(Object[] args) {
		return !this.material.isValid(args);
	}

	public boolean canDropFromExplosion(Object[] args) {
		return true;
	}

	// Whether the block's light is taken from its brightest neighbour (it lets light through partly).
	public boolean usesNeighborLight(Object... args) {
		return false;
	}

	// world, pos, state, side: the redstone power the block gives straight through that side
	public int getStrongPower(Object... args) {
		return 0;
	}

	// How the chunk renderer draws the block: -1 not at all (air), 3 as a model.
	public int getRenderType(Object[] args) {
		// Only AIR gives -1. That also makes AIR non-opaque, with an opacity of 0.
		return this == Blocks.AIR ? -1 : 3;
	}

	public RenderLayer getRenderLayer(Object[] args) {
		return RenderLayer.SOLID;
	}

	public RenderLayer getBlockLayer(Object[] args) {
		return this.getRenderLayer(args);
	}

	// Whether the face (args[2]) of the block at args[1] is drawn, seen from the neighbour's side.
	public boolean shouldRenderSide(Object[] args) {
		WorldAccess2 world = (WorldAccess2) args[0];
		BlockPos pos = (BlockPos) args[1];
		// The block at args[1] is asked, not this one. The face is drawn unless that block is an
		// opaque cube.
		return !world.getRegion(new Object[] {pos}).getBlock(new Object[0]).isOpaqueCube(new Object[0]);
	}

	// ---- bounds

	protected void setBlockBounds(Object[] args) {
		this.minX = ((Number) args[0]).doubleValue();
		this.minY = ((Number) args[1]).doubleValue();
		this.minZ = ((Number) args[2]).doubleValue();
		this.maxX = ((Number) args[3]).doubleValue();
		this.maxY = ((Number) args[4]).doubleValue();
		this.maxZ = ((Number) args[5]).doubleValue();
	}

	protected void setBounds(Object[] args) {
		this.setBlockBounds(args);
	}

	// Sets the bounds the block is drawn with as an item.
	public void resetBounds(Object[] args) {
	}

	public void setBlockBoundsBasedOnState(Object[] args) {
	}

	public void updateBounds(Object[] args) {
		this.setBlockBoundsBasedOnState(args);
	}

	// The box the block takes in the world at args[1], or null when nothing collides with it.
	// the top of the block's bounds
	public double getHeight(Object[] args) {
		return this.maxY;
	}

	public AxisAlignedBox getCollisionBox(Object[] args) {
		BlockPos pos = (BlockPos) args[1];
		int x = pos.getX(new Object[0]);
		int y = pos.getY(new Object[0]);
		int z = pos.getZ(new Object[0]);
		// The bounds are in block units, 0..1 for a full cube, and are moved to the block's
		// position. The result is never null here.
		return new AxisAlignedBox(x + this.minX, y + this.minY, z + this.minZ, x + this.maxX, y + this.maxY, z + this.maxZ);
	}

	public AxisAlignedBox getBoundingBox(Object[] args) {
		return this.getCollisionBox(args);
	}

	// Adds the block's collision box at args[1] to the list args[4] when it meets the box args[3].
	public void addCollisionBoxes(Object[] args) {
		AxisAlignedBox box = this.getCollisionBox(new Object[] {args[0], args[1], args[2]});
		AxisAlignedBox other = (AxisAlignedBox) args[3];
		// The comparisons are strict, so boxes that only touch face to face are not added.
		if (box != null && box.maxX > other.minX && box.minX < other.maxX && box.maxY > other.minY && box.minY < other.maxY && box.maxZ > other.minZ && box.minZ < other.maxZ) {
			((List) args[4]).add(box);
		}
	}

	// The hit of the segment args[2]..args[3] on the block at args[1], or null when it misses the block's bounds.
	public HitResult collisionRayTrace(Object[] args) {
		GridPos pos = new GridPos((BlockPos) args[1]);
		Vec3 from = (Vec3) args[2];
		Vec3 to = (Vec3) args[3];
		double[] lo = {pos.getX(new Object[0]) + this.minX, pos.getY(new Object[0]) + this.minY, pos.getZ(new Object[0]) + this.minZ};
		double[] hi = {pos.getX(new Object[0]) + this.maxX, pos.getY(new Object[0]) + this.maxY, pos.getZ(new Object[0]) + this.maxZ};
		double[] start = {from.x, from.y, from.z};
		double[] step = {to.x - from.x, to.y - from.y, to.z - from.z};
		// enter and leave are fractions 0..1 along the segment. The block is hit when the three
		// per-axis ranges overlap, and touching counts.
		double enter = 0.0D;
		double leave = 1.0D;
		for (int axis = 0; axis < 3; axis++) {
			// A segment parallel to this axis hits only if it already lies between the two faces.
			// This branch also avoids dividing by zero.
			if (step[axis] == 0.0D) {
				if (start[axis] < lo[axis] || start[axis] > hi[axis]) {
					return null;
				}
				continue;
			}
			double a = (lo[axis] - start[axis]) / step[axis];
			double b = (hi[axis] - start[axis]) / step[axis];
			// A segment from x=0 to x=4 against faces at 1 and 2 gives a=0.25 and b=0.5.
			enter = Math.max(enter, Math.min(a, b));
			leave = Math.min(leave, Math.max(a, b));
		}
		// The result carries only the block position, not the face or the hit point.
		return enter <= leave ? new HitResult(HitResult.Type.BLOCK, pos) : null;
	}

	// ---- world events

	// canStay under the names the features call it by
	public boolean canSurviveAt(Object... args) {
		return this.canStay(args);
	}

	public boolean canSpreadAt(Object... args) {
		return this.canStay(args);
	}

	public boolean isSolid(Object... args) {
		return this.isSolidCube(args);
	}

	public boolean canPlaceAt(Object[] args) {
		World2 world = (World2) args[0];
		BlockPos pos = (BlockPos) args[1];
		// This asks the block already at the position, not this one, and is true when that
		// material's getNeedsSpace is.
		return world.getBlockState(new Object[] {pos}).getBlock(new Object[0]).getMaterial(new Object[0]).getNeedsSpace(new Object[0]);
	}

	// world, pos, state, placer, stack: after a player put the block there; a block that does something then overrides it
	public void onPlaced(Object[] args) {
	}

	// Whether the block can be put at args[1] against the face args[2].
	public boolean canPlaceOnSide(Object[] args) {
		// The face args[2] is not used.
		return this.canPlaceAt(new Object[] {args[0], args[1]});
	}

	public void onNeighborChange(Object[] args) {
	}

	// world, pos, state, neighbour block: what the world calls when a neighbour changed.
	public void onNeighborChanged(Object[] args) {
		this.onNeighborChange(args);
	}

	public void updateFrameState(Object[] args) {
		this.onNeighborChange(args);
	}

	public void updateTick(Object[] args) {
	}

	public void updateTick(World2 world, BlockPos pos, OptionSource state, Random random) {
		// The position is wrapped as a GridPos, since the array forms, such as getBreakProgress,
		// cast it to that.
		this.updateTick(new Object[] {world, new GridPos(pos), state, random});
	}

	public void randomTick(Object[] args) {
		// A random tick does what a scheduled tick does, unless randomTick is overridden.
		this.updateTick(args);
	}

	public void randomTick(World2 world, BlockPos pos, OptionSource state, Random random) {
		this.randomTick(new Object[] {world, new GridPos(pos), state, random});
	}

	public void randomDisplayTick(Object[] args) {
	}

	// Lets the block catch rain falling on it (a cauldron fills).
	public void fillWithRain(World2 world, BlockPos pos) {
	}

	public boolean onBlockEventReceived(World2 world, BlockPos pos, OptionSource state, int eventId, int eventParam) {
		return this.onBlockEventReceived(new Object[] {world, new GridPos(pos), state, eventId, eventParam});
	}

	// world, pos, state, event id, parameter: a block event queued for the block; whether it took place.
	public boolean onBlockEventReceived(Object[] args) {
		return false;
	}

	// How a piston treats the block: 0 moves it, 1 breaks it, 2 stops the piston.
	public int getPushReaction(Object[] args) {
		return this.material.getLevel(args);
	}

	public void onBlockAdded(Object[] args) {
	}

	public void onBlockRemoved(Object[] args) {
	}

	public void onBlockHarvested(Object[] args) {
	}

	public void onBlockClicked(Object[] args) {
	}

	public boolean onBlockActivated(Object[] args) {
		return this.onActivated(args);
	}

	public boolean onActivated(Object[] args) {
		return false;
	}

	public void onEntityCollided(Object[] args) {
	}

	public void onEntityCollision(Object[] args) {
	}

	public void onArrowStuck(Object[] args) {
	}

	public void onExploded(Object[] args) {
	}

	public AABB createTileEntity(Object[] args) {
		return null;
	}

	// player, world, pos: the same as getBreakProgress, as the client's interaction manager names it
	public float getPlayerRelativeHardness(Object[] args) {
		return this.getBreakProgress(args);
	}

	// world, pos, state: after a player broke the block; a block that does something then overrides it
	public void onDestroyed(Object[] args) {
	}

	// How much of the block one tick of digging takes away (1 breaks it).
	public float getBreakProgress(Object[] args) {
		World2 world = (World2) args[1];
		GridPos pos = (GridPos) args[2];
		float hardness = this.getHardness(world, pos);
		// Negative hardness never breaks, and zero breaks in one tick. Hardness 1.5 takes 1/45 per
		// tick, so the block breaks after 45 ticks.
		return hardness < 0.0F ? 0.0F : (hardness == 0.0F ? 1.0F : 1.0F / hardness / 30.0F);
	}

	// ---- drops

	public int quantityDropped(Object[] args) {
		return this.getDropCount(args);
	}

	// the count under the name some blocks give it (random args[0])
	public int getDropCount(Object[] args) {
		return 1;
	}

	// the count with the fortune bonus (fortune args[0], random args[1])
	public int getDropCountWithBonus(Object[] args) {
		// Fortune args[0] does not change the base count.
		return this.quantityDropped(new Object[] {args[1]});
	}

	// The item the block drops, or null.
	public Material getItemDropped(Object[] args) {
		return this.getDroppedItem(args);
	}

	public Material getDroppedItem(Object[] args) {
		return BakedModel.of(this);
	}

	public Material getPickBlock(Object[] args) {
		return Material.fromBlock(this);
	}

	// Drops the block's items at args[1] (world args[0], state args[2]), each kept with chance args[3].
	public void dropItems(Object[] args) {
		World2 world = (World2) args[0];
		BlockPos pos = (BlockPos) args[1];
		float chance = ((Number) args[3]).floatValue();
		// Drops happen only in a world that is not remote, and return before any random number is
		// drawn.
		if (world.isRemote) {
			return;
		}
		// args[4], when given, is fortune; otherwise it is 0.
		int count = this.getDropCountWithBonus(new Object[] {args.length > 4 ? args[4] : 0, world.rand});
		for (int i = 0; i < count; i++) {
			Material item = this.getItemDropped(new Object[] {args[2], world.rand, args.length > 4 ? args[4] : 0});
			// The chance is rolled once per item, so chance 0.5 with a count of 4 drops 2 on
			// average.
			if (item != null && world.rand.nextFloat() <= chance) {
				spawnItemStack(new Object[] {world, pos, new ItemStack(item, 1, this.damageDropped(new Object[] {args[2]}))});
			}
		}
	}

	// {state}: the metadata of the items it drops
	public int damageDropped(Object[] args) {
		return this.getMetaFromState(args);
	}

	// Drops the block's items at args[1] (world args[0], state args[2], fortune args[3]).
	public void dropAsItem(Object[] args) {
		// Chance 1.0 keeps every item of the count.
		this.dropItems(new Object[] {args[0], args[1], args[2], 1.0F, args[3]});
	}

	public void breakBlock(Object[] args) {
		this.dropItems(new Object[] {args[0], args[1], args[2], 1.0F, args[3]});
	}

	// A player broke the block: args world, player, pos, state, block entity.
	public void harvestBlock(Object[] args) {
		// The player args[1] and block entity args[4] are not used, and fortune is 0.
		this.dropItems(new Object[] {args[0], args[2], args[3], 1.0F, 0});
	}

	// Spawns the stack (args[2]) as an item entity near the middle of the block at args[1].
	public static void spawnItemStack(Object[] args) {
		World2 world = (World2) args[0];
		BlockPos pos = (BlockPos) args[1];
		ItemStack stack = (ItemStack) args[2];
		if (world.isRemote || stack == null) {
			return;
		}
		// Each coordinate lands in the middle half of the block, 0.25..0.75 from its corner.
		double x = pos.getX(new Object[0]) + 0.25D + world.rand.nextFloat() * 0.5D;
		double y = pos.getY(new Object[0]) + 0.25D + world.rand.nextFloat() * 0.5D;
		double z = pos.getZ(new Object[0]) + 0.25D + world.rand.nextFloat() * 0.5D;
		world.spawnEntity(new ItemEntity(world, x, y, z, stack));
	}

	// {world, pos, amount}: the block's experience comes out as orbs
	protected void dropXpOnBlockBreak(Object[] args) {
		World2 world = (World2) args[0];
		BlockPos pos = (BlockPos) args[1];
		int amount = ((Integer) args[2]).intValue();
		// The amount is split into orbs until it is used up. An amount of 0 or less, or a remote
		// world, spawns none.
		while (!world.isRemote && amount > 0) {
			int orb = ExperienceOrb.getXPSplit(amount);
			amount -= orb;
			world.spawnEntity(new ExperienceOrb(world, pos.getX(new Object[0]) + 0.5D, pos.getY(new Object[0]) + 0.5D, pos.getZ(new Object[0]) + 0.5D, orb));
		}
	}

	// {world, pos, entity, fall distance}: an entity lands on it after a fall and takes its fall damage
	public void onFallOn(Object... args) {
		((Entity2) args[2]).fall(args[3], 1.0F);
	}

	// {world, entity}: after the landing, the entity's fall stops
	public void onLanded(Object... args) {
		((Entity2) args[1]).motionY = 0.0D;
	}

	// {world, pos, entity}: an entity walks on it
	public void onEntityStep(Object... args) {
	}

	// The sounds a block makes when stepped on, placed and broken.
	public static class SoundType {
		public final String name;
		public final float volume;
		public final float pitch;

		public SoundType(String name, float volume, float pitch) {
			this.name = name;
			this.volume = volume;
			this.pitch = pitch;
		}

		public float getVolume(Object... args) {
			return this.volume;
		}

		public float getPitch(Object... args) {
			return this.pitch;
		}

		public String getStepSound(Object... args) {
			// A sound named stone gives walk.stone and break.stone. Placing uses the break sound.
			return "walk." + this.name;
		}

		public String getPlaceSound(Object... args) {
			return this.getBreakSound();
		}

		public String getBreakSound() {
			return "break." + this.name;
		}
	}

	// Block <-> name, as saves and packets name blocks.
	public static class NameRegistry extends KeyedDefaultMap<ResourceLocation, Block> {
		NameRegistry() {
			super(new ResourceLocation("air"));
		}

		public ResourceLocation getNameForObject(Object[] args) {
			// Only registered blocks have a name here; any other argument gives null.
			String name = NAMES.get(args[0]);
			return name == null ? null : new ResourceLocation(name);
		}

		public ResourceLocation getKey(Object[] args) {
			return this.getNameForObject(args);
		}

		// a name given as a resource location is looked up by its path, the name blocks are registered under
		public Block3 getObject(Object[] args) {
			// Only the path is used, so any namespace finds the same block.
			return getByName(new Object[] {args[0] instanceof ResourceLocation ? ((ResourceLocation) args[0]).getPath(new Object[0]) : args[0].toString()});
		}

		// every block's name
		public java.util.Set<ResourceLocation> getKeys(Object[] args) {
			// A new set is made on each call, so changing it leaves the registry as it is.
			java.util.Set<ResourceLocation> keys = new java.util.HashSet<ResourceLocation>();
			for (String name : NAMES.values()) {
				keys.add(new ResourceLocation(name));
			}
			return keys;
		}

		public boolean containsKey(Object[] args) {
			// A key counts as present only when it names a registered block.
			return this.getObject(args) != null;
		}
	}
}
