package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Material
{
    // items by registry name and by id, and the item placing each block
    public static final BiMap<Material, ResourceLocation> REGISTRY = HashBiMap.create();
    private static final List<Material> BY_ID = new ArrayList<Material>();
    private static final Map<Block, Material> BY_BLOCK = new HashMap<Block, Material>();
    public static final UUID ATTACK_DAMAGE_UUID = UUID.randomUUID();
    protected static final Random random = new Random();
    protected static final Random itemRandom = random;
    protected int maxStackSize = 64;
    private int durability;
    private boolean usable;
    private ActionKind actionKind;
    // the materials tools are made of (the crafting slot's award names wood)
    public enum ToolMaterial {
        WOOD
    }
    public static final Material baseDirt;
    public static final Material plainAny;
    public static final Material plainHeavy;
    public static final Material heavyDirt;
    public static final Material lightAny;
    public static final Material lightBlock;
    public static final Material lightBlockChecked;
    public static final Material proxyHeavy;
    public static final Material proxyBasic;
    public static final Material heavyDirtChecked;
    public static final Material wrapBasic;
    public static final Material wrapHeavy;
    public static final Material plainYield;
    public static final Material plainKey;
    public static final Material baseDirtProxy;
    public static final Material plainD;
    public static final Material wrapDirt;
    public static final Material keyHandled;
    public static final Material dirtChecked;
    public static final Material dirtPlain;
    public static final Material basicChecked;
    public static final Material blockPlain;
    public static final Material keyChecked;
    public static final Material keyPlain;
    public static final Material wrapZ;
    public static final Material zRule;
    public static final Material blockChecked;
    public static final Material rootRule;
    public static final Material blockLevelOne;
    public static final Material blockOnly;
    public static final Material blockProxy;
    public static final Material dirtOnly;
    public static final Material neverKey;
    public static final Material heavyProxy;
    public static final Material dirtSolidMasked;
    public static final Rule AIR;
    public static final Rule air;
    public static final Rule EMPTY;
    public static final Rule WATER;
    public static final Rule water;
    public static final Rule LAVA;
    public static final Rule WOOD;
    public static final Rule ROCK;
    public static final Rule LEAVES;
    public static final Rule PLANTS;
    public static final Rule GRASS;
    public static final Rule ICE;
    public static final Rule VINE;
    public static final Rule CORAL;
    public static final Rule GOURD;
    public static final Rule CACTUS;
    public static final Rule REQUIRED_MATERIAL;
    public static final Rule PLAIN;
    public static final Rule CARPET;
    public static final Rule FENCE;
    public static final Rule SNOW;
    public static final Rule replaceable;
    public static final Rule plant;
    public static final Rule CROP;
    public static final Rule SPREADING;
    private boolean needsTool;
    private boolean needsSpace;
    private boolean blocked;
    private final MapColor kind;
    private boolean solid;
    private int level;
    private boolean extra;
    private static int variant;
    private static final long mask;
    
    static {
        if (getVariant() == 0) {
            setVariant(109);
        }
        mask = (0xD80067176835AEC9L ^ 0x1DF5123F6835AECBL);
        baseDirt = new ItemRule(MapColor.DIRT);
        plainAny = new Rule(MapColor.ANY);
        plainHeavy = new Rule(MapColor.HEAVY);
        heavyDirt = new Rule(MapColor.DENSE).setNeedsTool(new Object[0]);
        lightAny = new Rule(MapColor.LIGHT).setNotSolid(new Object[0]);
        lightBlock = new Rule(MapColor.PALE).setNotSolid(new Object[0]);
        lightBlockChecked = new Rule(MapColor.PALE).setNotSolid(new Object[0]).setMask(new Object[0]);
        proxyHeavy = new ConstantFlagsComponent(MapColor.WARM).setLevelOne(new Object[0]);
        proxyBasic = new ConstantFlagsComponent(MapColor.BASIC).setLevelOne(new Object[0]);
        heavyDirtChecked = new Rule(MapColor.BLOCK).setNeedsTool(new Object[0]).markBlocked(new Object[0]).setLevelOne(new Object[0]);
        wrapBasic = new NoOpHandler(MapColor.BLOCK).setLevelOne(new Object[0]);
        wrapHeavy = new NoOpHandler(MapColor.BLOCK).setNeedsTool(new Object[0]).setLevelOne(new Object[0]).setNeedsSpace(new Object[0]);
        plainYield = new Rule(MapColor.YIELD);
        plainKey = new Rule(MapColor.KEY).setNeedsTool(new Object[0]);
        baseDirtProxy = new ItemRule(MapColor.DIRT).setLevelOne(new Object[0]);
        plainD = new Rule(MapColor.DARK);
        wrapDirt = new NoOpHandler(MapColor.DIRT).setLevelOne(new Object[0]);
        keyHandled = new NoOpHandler(MapColor.KEY).setNeedsTool(new Object[0]);
        dirtChecked = new Rule(MapColor.DIRT).markBlocked(new Object[0]).setExtra(new Object[0]);
        dirtPlain = new Rule(MapColor.DIRT).setExtra(new Object[0]);
        basicChecked = new Rule(MapColor.BASIC).setNeedsTool(new Object[0]).markBlocked(new Object[0]);
        blockPlain = new Rule(MapColor.BLOCK).setLevelOne(new Object[0]);
        keyChecked = new Rule(MapColor.ACCENT).markBlocked(new Object[0]).setExtra(new Object[0]);
        keyPlain = new Rule(MapColor.ACCENT).setExtra(new Object[0]);
        wrapZ = new NoOpHandler(MapColor.ZONE).setNeedsSpace(new Object[0]).markBlocked(new Object[0]).setNotSolid(new Object[0]).setLevelOne(new Object[0]);
        zRule = new Rule(MapColor.ZONE).setNotSolid(new Object[0]);
        blockChecked = new Rule(MapColor.BLOCK).markBlocked(new Object[0]).setLevelOne(new Object[0]);
        rootRule = new Rule(MapColor.ROOT);
        blockLevelOne = new Rule(MapColor.BLOCK).setLevelOne(new Object[0]);
        blockOnly = new Rule(MapColor.BLOCK).setLevelOne(new Object[0]);
        blockProxy = new InertComponent(MapColor.DIRT).setMask(new Object[0]);
        dirtOnly = new Rule(MapColor.DIRT).setLevelOne(new Object[0]);
        neverKey = new Rule(MapColor.KEY) {
            @Override
            public boolean isValid(final Object[] args) {
                return false;
            }
        }.setNotSolid(new Object[0]).setLevelOne(new Object[0]);
        heavyProxy = new Rule(MapColor.LIGHT).setMask(new Object[0]);
        dirtSolidMasked = new Rule(MapColor.DIRT).setNotSolid(new Object[0]).setMask(new Object[0]);
        // the block materials under the names callers use
        AIR = (Rule) baseDirt;
        air = AIR;
        EMPTY = AIR;
        WATER = (Rule) proxyHeavy;
        water = WATER;
        LAVA = (Rule) proxyBasic;
        WOOD = (Rule) heavyDirt;
        ROCK = (Rule) lightAny;
        LEAVES = (Rule) heavyDirtChecked;
        PLANTS = (Rule) wrapBasic;
        GRASS = (Rule) plainAny;
        ICE = (Rule) keyChecked;
        VINE = (Rule) wrapHeavy;
        CORAL = (Rule) blockPlain;
        GOURD = (Rule) blockLevelOne;
        CACTUS = (Rule) blockChecked;
        REQUIRED_MATERIAL = WOOD;
        PLAIN = (Rule) plainAny;
        CARPET = (Rule) keyHandled;
        FENCE = (Rule) wrapDirt;
        SNOW = (Rule) wrapZ;
        replaceable = AIR;
        plant = LEAVES;
        CROP = (Rule) blockLevelOne;
        SPREADING = (Rule) plainD;
    }
    
    // items have no map colour
    protected Material() {
        this(null);
    }
    
    public Material(final MapColor kind) {
        this.solid = true;
        this.kind = kind;
    }
    
    public boolean neverMatches(final Object[] args) {
        return false;
    }
    
    public boolean isLiquid(final Object[] args) {
        return false;
    }
    
    public boolean allowsAll(final Object[] args) {
        return true;
    }
    
    public boolean isAllowed(final Object[] args) {
        return true;
    }
    
    public boolean isValid(final Object[] args) {
        return true;
    }
    
    protected Material markBlocked(final Object[] args) {
        this.blocked = true;
        return this;
    }
    
    protected Material setNotSolid(final Object[] args) {
        this.solid = false;
        return this;
    }
    
    protected Material setNeedsTool(final Object[] args) {
        this.needsTool = true;
        return this;
    }
    
    public boolean getNeedsTool(final Object[] args) {
        return this.needsTool;
    }
    
    public Material setNeedsSpace(final Object[] args) {
        this.needsSpace = true;
        return this;
    }
    
    public boolean getNeedsSpace(final Object[] args) {
        return this.needsSpace;
    }
    
    public boolean checkBlocked(final Object[] args) {
        return this.blocked ? false : this.isValid(new Object[0]);
    }
    
    public boolean isSolid(final Object[] args) {
        return this.solid;
    }
    
    public int getLevel(final Object[] args) {
        return this.level;
    }
    
    protected Material setLevelOne(final Object[] args) {
        this.level = 1;
        return this;
    }
    
    protected Material setMask(final Object[] args) {
        this.level = (int)Material.mask;
        return this;
    }
    
    protected Material setExtra(final Object[] args) {
        this.extra = true;
        return this;
    }
    
    public MapColor getKind(final Object[] args) {
        return this.kind;
    }
    
    public static void setVariant(final int variant) {
        Material.variant = variant;
    }
    
    public static int getVariant() {
        return Material.variant;
    }
    
    public static int defaultOffset() {
        if (getVariant() == 0) {
            return 52;
        }
        return 0;
    }
    
    /** block, item: the item registered as the block's, under the next item id. */
    public static Material registerBlockItem(final Block block, final Material item) {
        BY_ID.add(item);
        BY_BLOCK.put(block, item);
        return item;
    }

    public static Material fromBlock(final Block block) {
        return BY_BLOCK.get(block);
    }
    
    public static Material fromBlock(final Object[] args) {
        return fromBlock((Block) args[0]);
    }

    public static int getId(final Material item) {
        return item == null ? 0 : BY_ID.indexOf(item);
    }
    
    public static Material fromId(final int id) {
        return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : null;
    }
    
    public static Material fromName(final String name) {
        for (final Map.Entry<Material, ResourceLocation> entry : REGISTRY.entrySet()) {
            if (entry.getValue().toString().equals(name) || entry.getValue().getPath(new Object[0]).equals(name)) {
                return entry.getKey();
            }
        }
        return null;
    }
    
    /** item: gives a block-less item the next item id. */
    public static Material registerItem(final Material item) {
        BY_ID.add(item);
        return item;
    }

    public ResourceLocation getRegistryName() {
        return REGISTRY.get(this);
    }
    
    public boolean tryUse(final ItemStack stack, final Player2 player, final World2 world, final GridPos pos, final Direction face, final float hitX, final float hitY, final float hitZ) {
        return this.useOn(new Object[]{stack, player, world, pos, face, hitX, hitY, hitZ});
    }
    
    public float getStrength(final ItemStack stack, final Block block) {
        return this.getDestroySpeed(new Object[]{stack, block});
    }

    // {stack, block}: how fast the item breaks the block: the hand's speed
    public float getDestroySpeed(final Object[] args) {
        return 1.0F;
    }
    
    public ItemStack interact(final ItemStack stack, final World2 world, final Player2 player) {
        return this.applyEffect(new Object[]{stack, world, player});
    }
    
    public ItemStack attack(final ItemStack stack, final World2 world, final Player2 player) {
        return stack;
    }
    
    // lets the item adjust a tag just loaded onto its stack
    public void applyTag(final CompoundTag tag) {
    }
    
    public int getMaxStackSize() {
        return this.getMaxStackSize(new Object[0]);
    }

    public int getMaxStackSize(final Object[] args) {
        return this.maxStackSize;
    }
    
    public int getDurability() {
        return this.durability;
    }
    
    // an item with uses wears down (its durability is above 0)
    public boolean isDamageable(final Object[] args) {
        return this.durability > 0;
    }

    // the item left in the grid when this one is used up in crafting; no item in the build has one
    private Material base;

    public boolean hasBase(final Object[] args) {
        return this.base != null;
    }

    public Material getBase(final Object[] args) {
        return this.base;
    }

    protected Material setMaxDamage(final int maxDamage) {
        this.durability = maxDamage;
        return this;
    }
    
    public ActionKind getCreativeTab(final Object... args) {
        return this.actionKind;
    }

    protected Material setActionKind(final ActionKind kind) {
        this.actionKind = kind;
        return this;
    }
    
    // whether the stack can be mended with the other stack (args: stack, repair material)
    public boolean isSameState(final Object... args) {
        return false;
    }
    
    // map-like items send their data to the players holding them
    public boolean isEnabled(final Object[] args) {
        return false;
    }
    
    // whether the damage value tells variants apart
    public boolean isUsable() {
        return this.usable;
    }
    
    public boolean onUsingTick(final ItemStack stack, final Entity entity, final Player2 player) {
        return false;
    }
    
    public boolean onBlockBreak(final ItemStack stack, final World2 world, final Block block, final GridPos pos, final Player2 player) {
        return this.onBlockBroken(new Object[]{stack, world, block, pos, player});
    }

    // {stack, world, block, pos, breaker}: the item broke the block
    public boolean onBlockBroken(final Object[] args) {
        return false;
    }

    public boolean canHarvest(final Block block) {
        return this.isEffectiveOn(new Object[]{block});
    }

    // {block}: whether the item harvests the block
    public boolean isEffectiveOn(final Object[] args) {
        return false;
    }
    
    public boolean onEntityUse(final ItemStack stack, final Player2 player, final Entity entity) {
        return this.onEntityInteract(new Object[]{stack, player, entity});
    }
    
    public String getName(final ItemStack stack) {
        return this.getDisplayName(new Object[]{stack});
    }

    // {stack}: the name key of the stack's item, under the names the item classes use
    public String getDisplayName(final Object[] args) {
        return this.getBaseName(args);
    }

    public String getBaseName(final Object[] args) {
        return String.valueOf(this.getRegistryName());
    }

    // the damage values tell the variants apart
    public Material setHasSubtypes(final Object[] args) {
        this.usable = (Boolean) args[0];
        return this;
    }

    public Material setMetaOffset(final Object[] args) {
        return this.setMaxDamage(args);
    }
    
    public String getDisplayName(final ItemStack stack) {
        return I18n.format(this.getName(stack)).trim();
    }
    
    // called every tick the stack sits in an inventory
    public void onCraftedBy(final ItemStack stack, final World2 world, final Entity2 holder, final int slot, final boolean selected) {
    }
    
    // called when a player takes the stack
    public void onPickup(final ItemStack stack, final World2 world, final Player2 player) {
    }
    
    public int getEnchantability(final ItemStack stack) {
        return 0;
    }
    
    public ArmorPose getUseAnimation(final ItemStack stack) {
        return this.getUseAction(new Object[]{stack});
    }

    // {stack}: the status effects it gives; a plain item gives none
    public java.util.List getEffects(Object... args) {
        return null;
    }
    
    // called when the player stops using the item
    public void onUseTick(final ItemStack stack, final World2 world, final Player2 player, final int timeLeft) {
    }
    
    public void addInformation(final ItemStack stack, final Player2 player, final List<String> lines, final boolean advanced) {
    }
    
    // a single, damageable item can be enchanted
    public boolean canUseOn(final ItemStack stack) {
        return this.isSingle(new Object[]{stack});
    }

    public boolean isSingle(final Object[] args) {
        return this.getMaxStackSize() == 1 && this.getDurability() > 0;
    }
    
    public ItemModel getItemModel(final ItemStack stack) {
        return ItemModel.COMMON;
    }
    
    // {stack}: whether it brews into the bottles (the brewing menu's ingredient slot); no item carries brewing data
    public boolean acceptsStack(final Object[] args) {
        return false;
    }

    public boolean isSellable(final ItemStack stack) {
        return true;
    }
    
    public boolean isFoil() {
        return false;
    }
    
    public Multimap getAttributeModifiers(final Object... args) {
        return HashMultimap.create();
    }
    
    // The calls in the argument-list forms the item classes use.
    // {stack, player, world, pos, face, hitX, hitY, hitZ}: the item used on a block's face
    public boolean useOn(final Object[] args) {
        return false;
    }

    // {stack, world, player}: the item used in the air; gives the stack the hand holds after
    public ItemStack applyEffect(final Object[] args) {
        return (ItemStack) args[0];
    }

    // {stack, world, player}: the item held in use for its whole use duration
    public ItemStack onUseFinish(final Object[] args) {
        return (ItemStack) args[0];
    }

    // {stack}: the ticks the item is held in use; 0 for items not held in use
    public int getUseDuration(final Object[] args) {
        return 0;
    }

    public ArmorPose getUseAction(final Object[] args) {
        return ArmorPose.NONE;
    }

    // {stack, player, entity}: the item used on an entity
    public boolean onEntityInteract(final Object[] args) {
        return false;
    }

    // {world, player, liquids}: what the player looks at within 5 blocks (liquids as blocks when asked), with the face hit
    protected HitResult rayTrace(final Object[] args) {
        final World2 world = (World2) args[0];
        final Entity2 player = (Entity2) args[1];
        final double eyeY = player.posY + player.getEyeHeight();
        final double yaw = Math.toRadians(player.yaw);
        final double pitch = Math.toRadians(player.pitch);
        final Vec32 start = new Vec32(player.posX, eyeY, player.posZ);
        final Vec32 end = new Vec32(player.posX - Math.sin(yaw) * Math.cos(pitch) * 5.0D, eyeY - Math.sin(pitch) * 5.0D, player.posZ + Math.cos(yaw) * Math.cos(pitch) * 5.0D);
        final HitResult hit = world.raycast(start, end, args[2]);
        if (hit != null && hit.type == HitResult.Type.BLOCK) {
            hit.side = GameContext.faceHit(hit.hitVec, hit.getBlockPos());
        }
        return hit;
    }

    public Material setKind(final Object[] args) {
        return this.setActionKind((ActionKind) args[0]);
    }

    public Material setActionKind(final Object[] args) {
        return this.setActionKind((ActionKind) args[0]);
    }

    // the creative tab under its other type: no creative inventory is built, so nothing reads it
    public Material setTint(final Object[] args) {
        return this;
    }

    public Material setMaxStackSize(final Object[] args) {
        this.maxStackSize = (Integer) args[0];
        return this;
    }

    public Material setMaxDamage(final Object[] args) {
        return this.setMaxDamage(((Integer) args[0]).intValue());
    }

    // {item}: the item's id
    public static int getIdOf(final Object[] args) {
        return getId((Material) args[0]);
    }

    public static int getId(final Object[] args) {
        return getId((Material) args[0]);
    }

    // a tool tier: uses, dig speed, damage bonus, enchantability and the item that mends it
    public static final class Tier {
        private final int maxUses;
        private final float efficiency;
        private final float attackDamage;
        private final int enchantability;
        private final Material repairItem;
        
        public Tier(final int maxUses, final float efficiency, final float attackDamage, final int enchantability, final Material repairItem) {
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.attackDamage = attackDamage;
            this.enchantability = enchantability;
            this.repairItem = repairItem;
        }
        
        public int getMaxUses() {
            return this.maxUses;
        }
        
        public float getEfficiency() {
            return this.efficiency;
        }

        public float getAttackDamage() {
            return this.attackDamage;
        }
        
        public int getEnchantability() {
            return this.enchantability;
        }
        
        public Material getRepairItem() {
            return this.repairItem;
        }
    }

    // whether it is held as a tool (upright in the hand) and turned over when drawn so: no item of the build is
    public boolean isHandheld(final Object[] args) {
        return false;
    }

    public boolean isUpsideDown(final Object[] args) {
        return false;
    }

    // the fire block's material (the one the plain fire block had)
    public static final Material FLAME = baseDirtProxy;
}
