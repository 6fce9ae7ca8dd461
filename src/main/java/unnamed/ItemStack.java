/*
 * Models a stack of one material with a count, a nonnegative damage value, an optional compound
 * tag of extra data and an optional vehicle attachment. Most behaviour calls go to the material
 * with this stack as an argument, and some then play a sound taken from a SoundEvents table
 * indexed by the material's numeric id. Stacks are saved and loaded through writeToNbt and
 * readFromNbt, and getTooltip builds display lines from the tag. Every tag key and format string
 * comes from a string table that the static initializer builds and decryptString reads, so that
 * table must exist before any method that reads keys runs. A static init key, shared by all stacks
 * and set to 102 during class loading, sends many methods down other branches when it is zero.
 */
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class ItemStack
{
	/**
	 * Created at class load from a table pattern, and used only by getTooltip to format attribute
	 * modifier amounts.
	 */
	public static final DecimalFormat decimalFormat;
	/**
	 * Public and written directly by callers; split and damageItem lower it, and only damageItem
	 * clamps it at zero.
	 */
	public int count;
	/**
	 * Only onCraftedBy touches this, lowering it by one per call while it is above zero.
	 */
	public int cooldown;
	private Material item;
	/**
	 * Null means the stack has no extra data; putTag, withDisplayName, addEnchantment and
	 * setRepairCost create it when needed, and clearCustomName sets it back to null once it is
	 * empty.
	 */
	private CompoundTag tag;
	/**
	 * Constructors, readFromNbt and setDamage clamp this at zero, but hurt adds to it with no
	 * upper bound, so it can pass getMaxDamage.
	 */
	private int damage;
	/**
	 * Kept only by reference through getExtra, setExtra and hasExtra; copy and split do not carry
	 * it over.
	 */
	private Vehicle extra;
	/**
	 * One-entry memo for isEffectiveOn, keyed only by block identity, so a stored result stays
	 * until a different block is asked about, even if the tag changes.
	 */
	private Block cachedBlock = null;
	/**
	 * Starts false, so a first query with a null block returns false without scanning the tag.
	 */
	private boolean cachedBlockResult = false;
	/**
	 * Separate one-entry memo for isEffectiveAgainst, which works like the one above but reads a
	 * different tag list.
	 */
	private Block cachedTool = null;
	private boolean cachedToolResult = false;
	/**
	 * Static and shared by every stack, so setInitKey changes the branches taken for all instances
	 * at once.
	 */
	private static int initKey;
	/**
	 * Table of 54 entries filled by the static initializer; decryptString reads an entry and
	 * decodes it once.
	 */
	private static final String[] strings;
	/**
	 * Per-index cache of decoded strings, filled lazily by decryptString so each entry is decoded
	 * only once.
	 */
	private static final String[] stringCache;

	/**
	 * The block constructors pass down to the material constructor, using a default count of 1 and
	 * damage of 0, and turn the block into a material through Material.fromBlock.
	 */
	public ItemStack(final Block block) {
		this(block, 1);
	}

	public ItemStack(final Block block, final int count) {
		this(block, count, 0);
	}

	public ItemStack(final Block block, final int count, final int damage) {
		this(Material.fromBlock(block), count, damage);
	}

	public ItemStack(final Material material) {
		this(material, 1);
	}

	public ItemStack(final Material material, final int count) {
		this(material, count, 0);
	}

	/**
	 * Main constructor. A negative damage is clamped, so -3 is stored as 0, while count and a null
	 * material are accepted unchecked.
	 */
	public ItemStack(final Material item, final int count, final int damage) {
		this.item = item;
		this.count = count;
		this.damage = damage;
		if (this.damage < 0) {
			this.damage = 0;
		}
	}

	/**
	 * Returns null when readFromNbt could not resolve a material, so callers must check the result
	 * before use.
	 */
	public static ItemStack fromNbt(final CompoundTag nbt) {
		final ItemStack itemStack = new ItemStack();
		itemStack.readFromNbt(nbt);
		return (itemStack.getMaterial() != null) ? itemStack : null;
	}

	/**
	 * Leaves every field at its default so that readFromNbt can fill the stack in.
	 */
	private ItemStack() {
	}

	/**
	 * The new stack gets the requested count and the same damage, and a copy of the tag so the two
	 * stacks do not share it. The count is subtracted without a check, so splitting 5 from a stack
	 * of 3 leaves this stack at -2.
	 */
	public ItemStack split(final int count) {
		final ItemStack itemStack = new ItemStack(this.item, count, this.damage);
		if (this.tag != null) {
			itemStack.tag = (CompoundTag)this.tag.copy();
		}
		this.count -= count;
		return itemStack;
	}

	public Material getMaterial() {
		return this.item;
	}

	/**
	 * The argument array is ignored; this returns the same material as getMaterial.
	 */
	public Material getItem(final Object[] args) {
		return this.item;
	}

	/**
	 * The material decides whether the use succeeded, and the use sound for this material id plays
	 * only when it did.
	 */
	public boolean tryUse(final Player2 thePlayer, final World2 theWorld, final GridPos pos, final Direction face, final float hitX, final float hitY, final float hitZ) {
		final boolean didSuccess = this.getMaterial().tryUse(this, thePlayer, theWorld, pos, face, hitX, hitY, hitZ);
		if (didSuccess) {
			final SoundEvent sound = SoundEvents.USE_SOUNDS[Material.getId(this.item)];
			thePlayer.playSound(sound);
		}
		return didSuccess;
	}

	/**
	 * Mining strength comes from the material, which is given this stack so it can take the tag
	 * and damage into account.
	 */
	public float getBlockStrength(final Block blockIn) {
		return this.getMaterial().getStrength(this, blockIn);
	}

	/**
	 * The material may return a different stack, so callers should keep the returned value.
	 */
	public ItemStack interact(final World2 worldIn, final Player2 thePlayer) {
		return this.getMaterial().interact(this, worldIn, thePlayer);
	}

	public ItemStack attackWith(final World2 worldIn, final Player2 thePlayer) {
		return this.getMaterial().attack(this, worldIn, thePlayer);
	}

	/**
	 * The registry name is written, or a fallback table string when the material is not
	 * registered. The count is narrowed to a byte and the damage to a short, so a count of 300 is
	 * stored as 44 and a damage of 40000 as -25536, which readFromNbt then clamps to 0. The tag is
	 * written only when present, and the same compound is returned so calls can be chained.
	 */
	public CompoundTag writeToNbt(final CompoundTag nbt) {
		final ResourceLocation registryName = Material.REGISTRY.get(this.item);
		nbt.putString(decryptString(25880, -20846), (registryName == null) ? decryptString(25870, 10863) : registryName.toString());
		nbt.putByte(decryptString(25917, 7016), (byte)this.count);
		nbt.putShort(decryptString(25879, 28980), (short)this.damage);
		if (this.tag != null) {
			nbt.put(decryptString(25892, -27656), this.tag);
		}
		return nbt;
	}

	/**
	 * Reads the init key first, because a zero key changes how the material is resolved below.
	 */
	public void readFromNbt(final CompoundTag nbt) {
		final int flowKey = getInitKey();
		// Type code 8 is the string check used here: a string id is resolved by registry name, and
		// any other id is read as a numeric short id.
		if (nbt.contains(decryptString(25875, -24627), 8)) {
			this.item = Material.fromName(nbt.getString(decryptString(25880, -20846)));
			// When the init key is zero, the name lookup is thrown away and the numeric id lookup
			// replaces it.
			if (flowKey == 0) {
				this.item = Material.fromId(nbt.getShort(decryptString(25880, -20846)));
			}
		}
		else {
			this.item = Material.fromId(nbt.getShort(decryptString(25880, -20846)));
		}
		this.count = nbt.getByte(decryptString(25873, -7622));
		// Damage is read as a signed short, so negative stored values are clamped to 0 just below.
		this.damage = nbt.getShort(decryptString(25882, 21179));
		if (this.damage < 0) {
			this.damage = 0;
		}
		// Type code 10 is the compound check: the tag is kept only when it is a compound, and it
		// is passed to the material only when a material was resolved.
		if (nbt.contains(decryptString(25878, -26545), 10)) {
			this.tag = nbt.getCompound(decryptString(25892, -27656));
			if (this.item != null) {
				this.item.applyTag(this.tag);
			}
		}
	}

	public int getMaxStackSize() {
		return this.getMaterial().getMaxStackSize();
	}

	/**
	 * Needs a maximum stack size above 1 and no damage on a damageable item. A stack of a 64-size
	 * material with damage 0 stacks, while a damageable one with damage 3 does not.
	 */
	public boolean canStack() {
		return this.getMaxStackSize() > 1 && (!this.isDamageable() || !this.isDamaged());
	}

	/**
	 * An item is not damageable when it has no material, a durability of zero or less, or a true
	 * boolean under the checked tag key.
	 */
	public boolean isDamageable() {
		if (this.item == null) {
			return false;
		}
		if (this.item.getDurability() <= 0) {
			return false;
		}
		if (this.hasTag()) {
			final CompoundTag compoundtag = this.getTag();
			if (compoundtag.getBoolean(decryptString(25902, -8247))) {
				return false;
			}
		}
		return true;
	}

	public boolean isDamageable(final Object[] args) {
		return this.isDamageable();
	}

	/**
	 * Needs a material; there is no null check here, unlike isDamageable.
	 */
	public boolean isUsable() {
		return this.item.isUsable();
	}

	/**
	 * Both conditions are needed, so a stack that is not damageable counts as undamaged even when
	 * its damage field is above zero.
	 */
	public boolean isDamaged() {
		return this.isDamageable() && this.damage > 0;
	}

	public int getDamage() {
		return this.damage;
	}

	/**
	 * Gives the same field as getDamage; no adjustment is applied in either.
	 */
	public int getRawDamage() {
		return this.damage;
	}

	public int getRawDamage(final Object[] args) {
		return this.damage;
	}

	/**
	 * Only negative values are clamped; values above getMaxDamage are stored as given.
	 */
	public void setDamage(final int damage) {
		this.damage = damage;
		if (this.damage < 0) {
			this.damage = 0;
		}
	}

	public int getMaxDamage() {
		return this.item.getDurability();
	}

	/**
	 * Returns true when this call pushes damage above the maximum durability, which callers take
	 * to mean the item broke. Stacks that are not damageable return false and stay unchanged.
	 */
	public boolean hurt(final int amount, final Random rand) {
		final int flowKey = getInitKey();
		if (!this.isDamageable()) {
			return false;
		}
		int i = amount;
		// Only positive amounts go through the durability enchantment. Zero or negative amounts
		// are added directly, so -5 lowers damage by 5.
		if (i > 0) {
			final int j = EnchantmentHelper.getEnchantmentLevel(Enchantment.DURABILITY.id, this);
			// When the init key is zero and the enchantment is present, the amount is negated,
			// which leads to the false return just below.
			if (j > 0 && flowKey == 0) {
				i = -i;
			}
			else {
				int k = 0;
				// Each point of damage gets its own roll, so with an amount of 3 and two rolls
				// preventing damage, only 1 point is applied. With no enchantment the loop does
				// not run.
				for (int l = 0; j > 0 && l < i; ++l) {
					if (DurabilityEnchantment.preventsDamage(new Object[] { this, j, rand })) {
						++k;
					}
				}
				i -= k;
			}
			// When every point was prevented, false is returned before damage changes.
			if (i <= 0) {
				return false;
			}
		}
		this.damage += i;
		// Breaks only when damage passes the maximum. With durability 100 and damage 99, hurting
		// by 2 gives 101, which returns true, while hurting by 1 gives 100, which returns false.
		return this.damage > this.getMaxDamage();
	}

	public void damageItem(final int amount, final Entity entityIn) {
		// Players in creative mode take no damage and nothing else happens.
		if (entityIn instanceof Player2 && ((Player2)entityIn).abilities.creative) {
			return;
		}
		if (this.isDamageable() && this.hurt(amount, entityIn.getRandom())) {
			entityIn.spawnItemCrackParticles(this);
			// A break uses up one item from the stack; the break sound and the block entity check
			// happen before the count is clamped at zero.
			--this.count;
			if (entityIn instanceof Player2) {
				final Player2 entityplayer = (Player2)entityIn;
				final SoundEvent sound = SoundEvents.BREAK_SOUNDS[Material.getId(this.item)];
				entityplayer.playSound(sound);
				// The block entity is opened only when the last item broke and the material is an
				// instance of BlockEntity.
				if (this.count == 0 && (Object)this.getMaterial() instanceof BlockEntity) {
					entityplayer.openBlockEntity();
				}
			}
			if (this.count < 0) {
				this.count = 0;
			}
			// Damage goes back to 0 so the next item left in the stack starts at full durability.
			this.damage = 0;
		}
	}

	public void onUsingTick(final Entity entity, final Player2 player) {
		// The material reports whether the use sound should play on this tick.
		final boolean playSound = this.item.onUsingTick(this, entity, player);
		if (playSound) {
			final SoundEvent sound = SoundEvents.USE_SOUNDS[Material.getId(this.item)];
			player.playSound(sound);
		}
	}

	public void onBlockDestroyed(final World2 worldIn, final Block blockIn, final GridPos pos, final Player2 playerIn) {
		// The material's break handler decides whether the use sound plays.
		final boolean playSound = this.item.onBlockBreak(this, worldIn, blockIn, pos, playerIn);
		if (playSound) {
			final SoundEvent sound = SoundEvents.USE_SOUNDS[Material.getId(this.item)];
			playerIn.playSound(sound);
		}
	}

	public boolean canHarvest(final Block blockIn) {
		return this.item.canHarvest(blockIn);
	}

	public boolean onItemUseOnEntity(final Player2 thePlayer, final Entity entity) {
		return this.item.onEntityUse(this, thePlayer, entity);
	}

	// The same calls in the argument-list form other files use.
	public Material getItem() {
		return this.item;
	}

	/**
	 * Positions: player, world, position, face, then three boxed Float hit coordinates; a wrong
	 * type or order throws ClassCastException.
	 */
	public boolean tryUse(final Object[] args) {
		return this.tryUse((Player2)args[0], (World2)args[1], (GridPos)args[2], (Direction)args[3], ((Float)args[4]).floatValue(), ((Float)args[5]).floatValue(), ((Float)args[6]).floatValue());
	}

	public ItemStack interact(final Object[] args) {
		return this.interact((World2)args[0], (Player2)args[1]);
	}

	public void onBlockDestroyed(final Object[] args) {
		this.onBlockDestroyed((World2)args[0], (Block)args[1], (GridPos)args[2], (Player2)args[3]);
	}

	/**
	 * Expects a boxed Integer amount at index 0 and the entity at index 1.
	 */
	public void damageItem(final Object[] args) {
		this.damageItem(((Integer)args[0]).intValue(), (Entity)args[1]);
	}

	public boolean onItemUseOnEntity(final Object[] args) {
		return this.onItemUseOnEntity((Player2)args[0], (Entity)args[1]);
	}

	/**
	 * Expects world, player and a boxed Integer index, which onPickup uses as the sound pitch
	 * input.
	 */
	public void onPickup(final Object[] args) {
		this.onPickup((World2)args[0], (Player2)args[1], ((Integer)args[2]).intValue());
	}

	public int getEnchantability(final Object[] args) {
		return this.getEnchantability();
	}

	public int getCount(final Object[] args) {
		return this.count;
	}

	/**
	 * Writes the count directly with no clamping, the same as assigning the public field.
	 */
	public void setCount(final Object[] args) {
		this.count = ((Integer)args[0]).intValue();
	}

	public int getDamage(final Object[] args) {
		return this.getDamage();
	}

	public void setDamage(final Object[] args) {
		this.setDamage(((Integer)args[0]).intValue());
	}

	public int getMaxDamage(final Object[] args) {
		return this.getMaxDamage();
	}

	public CompoundTag writeToTag(final Object[] args) {
		return this.writeToNbt((CompoundTag)args[0]);
	}

	public static ItemStack loadFrom(final Object[] args) {
		return fromNbt((CompoundTag)args[0]);
	}

	public ItemStack copy(final Object[] args) {
		return this.copy();
	}

	/**
	 * Copies material, count, damage and the tag through tag.copy, but not cooldown, extra or the
	 * effectiveness memos.
	 */
	public ItemStack copy() {
		final ItemStack itemStack = new ItemStack(this.item, this.count, this.damage);
		if (this.tag != null) {
			itemStack.tag = (CompoundTag)this.tag.copy();
		}
		return itemStack;
	}

	public static boolean areTagsEqual(final Object[] args) {
		return areTagsEqual((ItemStack) args[0], (ItemStack) args[1]);
	}

	/**
	 * Only the tags are compared, not the material, count or damage. Two null stacks are equal and
	 * one null stack is not. A null tag matches only another null tag: tag null against a non-null
	 * tag fails the first test, and the reverse fails the equals call.
	 */
	public static boolean areTagsEqual(final ItemStack itemStackA, final ItemStack itemStackB) {
		if (itemStackA == null && itemStackB == null) {
			return true;
		}
		if (itemStackA != null && itemStackB != null) {
			return (itemStackA.tag != null || itemStackB.tag == null) && (itemStackA.tag == null || itemStackA.tag.equals(itemStackB.tag));
		}
		return false;
	}

	/**
	 * Gives the tag comparison of areTagsEqual, so stacks with different materials but equal tags
	 * count as the same.
	 */
	public static boolean isSameStack(final Object[] args) {
		return areTagsEqual((ItemStack)args[0], (ItemStack)args[1]);
	}

	/**
	 * Null-safe wrapper: two nulls are equal, one null is not, and otherwise count, material,
	 * damage and tag must all match.
	 */
	public static boolean areEqualStacks(final ItemStack itemStackA, final ItemStack itemStackB) {
		return (itemStackA == null && itemStackB == null) || (itemStackA != null && itemStackB != null && itemStackA.isEqualIncludingCount(itemStackB));
	}

	/**
	 * Materials are compared by reference, and tags use the same null rules as areTagsEqual.
	 */
	private boolean isEqualIncludingCount(final ItemStack itemStackIn) {
		return this.count == itemStackIn.count && (this.item == itemStackIn.item && (this.damage == itemStackIn.damage && (this.tag != null || itemStackIn.tag == null) && (this.tag == null || this.tag.equals(itemStackIn.tag))));
	}

	public static boolean areSameItemAndDamage(final ItemStack itemStackA, final ItemStack itemStackB) {
		return (itemStackA == null && itemStackB == null) || (itemStackA != null && itemStackB != null && itemStackA.isSameItemAndDamage(itemStackB));
	}

	/**
	 * Ignores count and tag, and returns false for a null argument.
	 */
	public boolean isSameItemAndDamage(final ItemStack itemStackIn) {
		return itemStackIn != null && (this.item == itemStackIn.item && this.damage == itemStackIn.damage);
	}

	public String getName() {
		return this.item.getName(this);
	}

	/**
	 * Lets callers copy a slot that may be empty without their own null check.
	 */
	public static ItemStack copyOrNull(final ItemStack stack) {
		return (stack == null) ? null : stack.copy();
	}

	@Override
	public String toString() {
		return this.count + "" + this.item.getRegistryName() + "" + this.damage;
	}

	/**
	 * The cooldown is lowered before the material's crafting handler runs.
	 */
	public void onCraftedBy(final World2 worldIn, final Entity2 playerIn, final int amount, final boolean isItemUse) {
		if (this.cooldown > 0) {
			--this.cooldown;
		}
		this.item.onCraftedBy(this, worldIn, playerIn, amount, isItemUse);
	}

	/**
	 * The pickup sound for this material id plays at a pitch based on the index, before the
	 * material's own pickup handler runs.
	 */
	public void onPickup(final World2 worldIn, final Player2 playerIn, final int index) {
		final SoundEvent sound = SoundEvents.PICKUP_SOUNDS[Material.getId(this.item)];
		playerIn.playSoundAtPitch(sound, index);
		this.item.onPickup(this, worldIn, playerIn);
	}

	/**
	 * Includes the count in the comparison and is not null-safe: the argument must be a stack.
	 */
	public boolean isEqualTo(final ItemStack stack) {
		return this.isEqualIncludingCount(stack);
	}

	public int getEnchantability() {
		return this.getMaterial().getEnchantability(this);
	}

	public ArmorPose getUseAnimation() {
		return this.getMaterial().getUseAnimation(this);
	}

	/**
	 * The varargs are ignored; the material is given only this stack.
	 */
	public int getMaxItemUseDuration(Object... args) {
		return this.getMaterial().getUseDuration(new Object[]{this});
	}

	public void onItemUsed(final World2 worldIn, final Player2 playerIn, final int duration) {
		this.getMaterial().onUseTick(this, worldIn, playerIn, duration);
	}

	public boolean hasTag() {
		return this.tag != null;
	}

	public CompoundTag getTag() {
		return this.tag;
	}

	/**
	 * An existing compound under the key is returned. Otherwise, if create is set, a new compound
	 * is stored through putTag, which also creates the tag, and it replaces any non-compound value
	 * under that key. Otherwise null is returned.
	 */
	public CompoundTag getOrCreateSubTag(final String key, final boolean create) {
		if (this.tag != null && this.tag.contains(key, 10)) {
			return this.tag.getCompound(key);
		}
		if (create) {
			final CompoundTag compoundtag = new CompoundTag();
			this.putTag(key, compoundtag);
			return compoundtag;
		}
		return null;
	}

	/**
	 * Null when there is no tag; otherwise the list of compound entries (type 10) under the
	 * enchantment key.
	 */
	public NBTTagList getEnchantmentList() {
		return (this.tag == null) ? null : this.tag.getList(decryptString(25877, -12317), 10);
	}

	/**
	 * Stores the reference given, and null removes all extra data.
	 */
	public void setTag(final CompoundTag tagIn) {
		this.tag = tagIn;
	}

	/**
	 * The material's name is used unless the display compound holds a string name, which then
	 * takes its place.
	 */
	public String getDisplayName() {
		String s = this.getMaterial().getDisplayName(this);
		if (this.tag != null && this.tag.contains(decryptString(25885, -21421), 10)) {
			final CompoundTag compoundtag = this.tag.getCompound(decryptString(25885, -21421));
			if (compoundtag.contains(decryptString(25900, 2849), 8)) {
				s = compoundtag.getString(decryptString(25900, 2849));
			}
		}
		return s;
	}

	/**
	 * Creates the tag and display compound as needed and changes this stack in place, returning it
	 * so calls can be chained.
	 */
	public ItemStack withDisplayName(final String name) {
		if (this.tag == null) {
			this.tag = new CompoundTag();
		}
		if (!this.tag.contains(decryptString(25885, -21421), 10)) {
			this.tag.put(decryptString(25885, -21421), new CompoundTag());
		}
		this.tag.getCompound(decryptString(25885, -21421)).putString(decryptString(25900, 2849), name);
		return this;
	}

	/**
	 * Removes the name entry, then drops the display compound if it became empty, then the whole
	 * tag if that became empty, so a stack whose only extra data was a name goes back to a null
	 * tag.
	 */
	public void clearCustomName() {
		if (this.tag != null && this.tag.contains(decryptString(25869, 15355), 10)) {
			final CompoundTag compoundtag = this.tag.getCompound(decryptString(25885, -21421));
			compoundtag.remove(decryptString(25898, -13397));
			if (compoundtag.isEmpty()) {
				this.tag.remove(decryptString(25885, -21421));
				if (this.tag.isEmpty()) {
					this.setTag(null);
				}
			}
		}
	}

	/**
	 * All three levels must be present: a tag, a display compound in it, and a string name in that
	 * compound.
	 */
	public boolean hasCustomName() {
		return this.tag != null && this.tag.contains(decryptString(25885, -21421), 10) && this.tag.getCompound(decryptString(25885, -21421)).contains(decryptString(25900, 2849), 8);
	}

	/**
	 * Lines are built in a fixed order: name line, material information, enchantments, display
	 * colour and lore, attribute modifiers, a flagged line, two block lists, then advanced
	 * details. Hide-flag bits in the tag skip sections. The init key is read once, and a zero
	 * value cuts several loops short.
	 */
	public List getTooltip(final Player2 playerIn, final boolean advanced) {
		final int flowKey = getInitKey();
		final List<String> list = Lists.newArrayList();
		String s = this.getDisplayName();
		// Custom names are shown in italics; the reset code added afterwards keeps the formatting
		// from running into later text.
		if (this.hasCustomName()) {
			s = ChatColor.ITALIC + s;
		}
		s += ChatColor.RESET;
		// Advanced mode adds the numeric id, with the damage included for usable materials.
		if (advanced) {
			String padding = "";
			if (s.length() > 0) {
				s += decryptString(25891, -1018);
				padding = "";
			}
			final int itemId = Material.getId(this.item);
			if (this.isUsable()) {
				s += String.format(decryptString(25918, -29780), itemId, this.damage, padding);
				if (flowKey == 0) {
					s += String.format(decryptString(25888, -2660), itemId, padding);
				}
			}
			else {
				s += String.format(decryptString(25888, -2660), itemId, padding);
			}
		}
		// For the numbered item without a custom name, the damage is added to the name line
		// outside advanced mode, or always when the init key is zero.
		if ((!advanced || flowKey == 0) && !this.hasCustomName() && this.item == Items2.NUMBERED_ITEM) {
			s = s + decryptString(25916, -29970) + this.damage;
		}
		list.add(s);
		// bit flags that suppress individual tooltip sections
		int hideFlags = 0;
		// Without the tag entry, hideFlags stays 0 and every section is shown. For example, a
		// value of 3 hides both the enchantment and the modifier sections.
		if (this.hasTag() && this.tag.contains(decryptString(25913, 18547), 99)) {
			hideFlags = this.tag.getInt(decryptString(25895, -15736));
		}
		// Bit 0x20 hides the material's own information lines.
		if ((hideFlags & 0x20) == 0x0) {
			this.item.addInformation(this, playerIn, list, advanced);
		}
		if (this.hasTag()) {
			int showDisplay = 0;
			boolean showDisplayKnown = false;
			// Bit 0x1 hides the enchantment lines; entries with ids that Enchantment.getById does
			// not know are skipped.
			if ((hideFlags & 0x1) == 0x0) {
				final NBTTagList nbttaglist = this.getEnchantmentList();
				if (nbttaglist != null) {
					for (int k = 0; k < nbttaglist.size(); ++k) {
						final short enchantmentId = nbttaglist.get(k).getShort(decryptString(25880, -20846));
						final short level = nbttaglist.get(k).getShort(decryptString(25896, 21539));
						// When the init key is zero, the first enchantment id becomes the display
						// switch and the loop ends with no enchantment lines added.
						if (flowKey == 0) {
							showDisplay = enchantmentId;
							showDisplayKnown = true;
							break;
						}
						if (Enchantment.getById(enchantmentId) != null) {
							list.add(Enchantment.getById(enchantmentId).getFullName(level));
						}
					}
				}
			}
			if (!showDisplayKnown) {
				// Otherwise the display section is shown only when a display compound exists.
				showDisplay = this.tag.contains(decryptString(25885, -21421), 10) ? 1 : 0;
			}
			if (showDisplay != 0) {
				final CompoundTag compoundtag = this.tag.getCompound(decryptString(25885, -21421));
				// An int colour (type 3) is shown in hex upper case in advanced mode, so 16711680
				// appears as FF0000, and outside advanced mode a localized note replaces it.
				if (compoundtag.contains(decryptString(25871, 9573), 3)) {
					if (advanced) {
						list.add(decryptString(25864, -9758) + Integer.toHexString(compoundtag.getInt(decryptString(25919, 22461))).toUpperCase());
					}
					if (!advanced || flowKey == 0) {
						list.add(ChatColor.ITALIC + I18n.format(decryptString(25893, 31410)));
					}
				}
				// Lore must be a list (type 9) of strings, and each line is shown in dark purple
				// italics; a zero init key keeps only the first line.
				if (compoundtag.getType(decryptString(25867, 9161)) == 9) {
					final NBTTagList lines = compoundtag.getList(decryptString(25865, -22105), 8);
					if (lines.size() > 0) {
						for (int l = 0; l < lines.size(); ++l) {
							list.add(ChatColor.DARK_PURPLE + "" + ChatColor.ITALIC + lines.getString(l));
							if (flowKey == 0) {
								break;
							}
						}
					}
				}
			}
		}
		// Set when a zero init key breaks out of the modifier loop, which then also hides the
		// flagged line further down.
		boolean interrupted = false;
		final Multimap multimap = this.getAttributeModifiers();
		// Bit 0x2 hides the modifiers; a blank line separates them from the lines above.
		if (!multimap.isEmpty() && (hideFlags & 0x2) == 0x0) {
			list.add("");
			final Iterator iterator = multimap.entries().iterator();
			while (iterator.hasNext()) {
				final Map.Entry entry = (Map.Entry)iterator.next();
				final AttributeModifier attributemodifier = (AttributeModifier)entry.getValue();
				double amount = attributemodifier.getAmount();
				if (flowKey == 0) {
					interrupted = true;
					break;
				}
				// The modifier whose UUID is the attack damage constant also gets the enchantment
				// damage bonus added.
				if (attributemodifier.getUuid() == Material.ATTACK_DAMAGE_UUID) {
					amount += EnchantmentHelper.getDamageBonus(this, ModifierOp.UNDEFINED);
				}
				double displayAmount;
				// Operations 1 and 2 are shown as percentages, so 0.15 becomes 15, while other
				// operations show the raw amount.
				if (attributemodifier.getOperation() != 1 && attributemodifier.getOperation() != 2) {
					displayAmount = amount;
					if (flowKey == 0) {
						displayAmount *= 100.0;
					}
				}
				else {
					displayAmount = amount * 100.0;
				}
				// Positive amounts get a blue line and negative ones a red line with the sign
				// removed, so -2 is shown as 2; an amount of exactly zero adds no line.
				if (amount > 0.0) {
					list.add(ChatColor.BLUE + I18n.format(decryptString(25897, 3644) + attributemodifier.getOperation(), new Object[] { decimalFormat.format(displayAmount), I18n.format(decryptString(25912, 12520) + (String)entry.getKey()) }));
					if (flowKey != 0) {
						continue;
					}
				}
				if (amount < 0.0) {
					displayAmount *= -1.0;
					list.add(ChatColor.RED + I18n.format(decryptString(25856, 14166) + attributemodifier.getOperation(), new Object[] { decimalFormat.format(displayAmount), I18n.format(decryptString(25883, 954) + (String)entry.getKey()) }));
				}
				if (flowKey == 0) {
					break;
				}
			}
		}
		// Bit 0x4 hides this line, which appears only when the checked tag boolean is true and the
		// modifier loop was not cut short.
		if (!interrupted && this.hasTag() && this.getTag().getBoolean(decryptString(25858, -11451)) && (hideFlags & 0x4) == 0x0) {
			list.add(ChatColor.BLUE + I18n.format(decryptString(25863, 24073)));
		}
		// When the init key is zero, the first block in the first list is held here and shown
		// below instead of the full list.
		Block pendingBlock = null;
		boolean hasPendingBlock = false;
		// Bit 0x8 hides the first block list; names that Block.getByName cannot resolve are shown
		// as fallback text.
		if (this.hasTag() && this.tag.contains(decryptString(25881, -30252), 9) && (hideFlags & 0x8) == 0x0) {
			final NBTTagList blockNames = this.tag.getList(decryptString(25889, 17178), 8);
			if (blockNames.size() > 0) {
				list.add("");
				list.add(ChatColor.GRAY + I18n.format(decryptString(25857, -7655)));
				for (int index = 0; index < blockNames.size(); ++index) {
					final String name = blockNames.getString(index);
					final Block block = Block.getByName(name);
					if (flowKey == 0) {
						pendingBlock = block;
						hasPendingBlock = true;
						break;
					}
					if (block != null) {
						list.add(ChatColor.DARK_GRAY + block.getDisplayName());
					}
					else {
						list.add(ChatColor.DARK_GRAY + decryptString(25887, 7561));
					}
				}
			}
		}
		// The second list is considered only when no pending block was set; bit 0x10 hides it.
		if (hasPendingBlock) {
			if (pendingBlock != null) {
				list.add(ChatColor.DARK_GRAY + pendingBlock.getDisplayName());
			}
			list.add(ChatColor.DARK_GRAY + decryptString(25876, 32335));
		}
		else if (this.hasTag() && this.tag.contains(decryptString(25874, -21618), 9) && (hideFlags & 0x10) == 0x0) {
			final NBTTagList otherBlockNames = this.tag.getList(decryptString(25868, 1379), 8);
			if (otherBlockNames.size() > 0) {
				list.add("");
				list.add(ChatColor.GRAY + I18n.format(decryptString(25872, 25090)));
				for (int index = 0; index < otherBlockNames.size(); ++index) {
					final String name = otherBlockNames.getString(index);
					final Block block = Block.getByName(name);
					// When the init key is zero, the tooltip is returned here, before the advanced
					// details are added.
					if (flowKey == 0) {
						return list;
					}
					if (block != null) {
						list.add(ChatColor.DARK_GRAY + block.getDisplayName());
					}
					else {
						list.add(ChatColor.DARK_GRAY + decryptString(25876, 32335));
					}
				}
			}
		}
		if (advanced) {
			// Remaining durability is shown against the maximum, so a maximum of 250 with damage
			// 10 shows 240 and 250.
			if (this.isDamaged()) {
				list.add(decryptString(25859, -26463) + (this.getMaxDamage() - this.getDamage()) + decryptString(25862, -32389) + this.getMaxDamage());
			}
			list.add(ChatColor.DARK_GRAY + Material.REGISTRY.get(this.item).toString());
			if (this.hasTag()) {
				// Advanced mode also shows the registry name and how many top-level keys the tag
				// holds.
				list.add(ChatColor.DARK_GRAY + decryptString(25861, 544) + this.getTag().keys().size() + decryptString(25860, -21344));
			}
		}
		return list;
	}

	public boolean canUseOn() {
		return this.getMaterial().canUseOn(this);
	}

	public ItemModel getItemClass() {
		return this.getMaterial().getItemModel(this);
	}

	/**
	 * Enchanted stacks cannot be sold even when the material allows it.
	 */
	public boolean canSell() {
		return this.getMaterial().isSellable(this) && !this.isEnchanted();
	}

	/**
	 * Creates the tag and the list as needed and always appends, so adding the same enchantment
	 * twice gives two entries. The level is narrowed to a byte first, so 200 is stored as -56.
	 */
	public void addEnchantment(final Enchantment ench, final int level) {
		if (this.tag == null) {
			this.setTag(new CompoundTag());
		}
		if (!this.tag.contains(decryptString(25877, -12317), 9)) {
			this.tag.put(decryptString(25877, -12317), new NBTTagList());
		}
		final NBTTagList nbttaglist = this.tag.getList(decryptString(25877, -12317), 10);
		final CompoundTag nbttagcompound = new CompoundTag();
		nbttagcompound.putShort(decryptString(25880, -20846), (short)ench.id);
		nbttagcompound.putShort(decryptString(25894, -22564), (short)(byte)level);
		nbttaglist.add(nbttagcompound);
	}

	/**
	 * Only checks that a list exists under the key, so an empty enchantment list still counts as
	 * enchanted.
	 */
	public boolean isEnchanted() {
		return this.tag != null && this.tag.contains(decryptString(25890, 23408), 9);
	}

	/**
	 * Creates the tag first if needed, so this works on stacks that have no extra data.
	 */
	public void putTag(final String key, final Tag value) {
		if (this.tag == null) {
			this.setTag(new CompoundTag());
		}
		this.tag.put(key, value);
	}

	/**
	 * Depends only on the material, not on whether the stack is enchanted.
	 */
	public boolean hasEffect() {
		return this.getMaterial().isFoil();
	}

	public boolean hasExtra() {
		return this.extra != null;
	}

	public void setExtra(final Vehicle extra) {
		this.extra = extra;
	}

	public Vehicle getExtra() {
		return this.extra;
	}

	/**
	 * Returns 0 when there is no tag or no int (type 3) under the key.
	 */
	public int getRepairCost() {
		return this.hasTag() && this.tag.contains(decryptString(25884, 24757), 3) ? this.tag.getInt(decryptString(25884, 24757)) : 0;
	}

	/**
	 * Creates the tag if needed and overwrites any earlier cost.
	 */
	public void setRepairCost(final int cost) {
		if (!this.hasTag()) {
			this.tag = new CompoundTag();
		}
		this.tag.putInt(decryptString(25886, 12793), cost);
	}

	/**
	 * A modifier list in the tag replaces the material's defaults completely. Entries that fail to
	 * load, or whose UUID has either half equal to zero, are dropped, and the rest are keyed by a
	 * string from the same entry.
	 */
	public Multimap getAttributeModifiers() {
		final int mask = getMask();
		Multimap multimap;
		if (this.hasTag() && this.tag.contains(decryptString(25903, -15590), 9)) {
			multimap = (Multimap)HashMultimap.create();
			final NBTTagList nbttaglist = this.tag.getList(decryptString(25899, -19020), 10);
			for (int i = 0; i < nbttaglist.size(); ++i) {
				final CompoundTag nbttagcompound = nbttaglist.get(i);
				final AttributeModifier attributemodifier = FeatureFlags.loadModifier(nbttagcompound);
				// When getMask is non-zero, meaning the init key is zero, the multimap built so
				// far, which is still empty, is returned on the first entry.
				if (mask != 0) {
					return multimap;
				}
				if (attributemodifier != null && attributemodifier.getUuid().getLeastSignificantBits() != 0L && attributemodifier.getUuid().getMostSignificantBits() != 0L) {
					multimap.put(nbttagcompound.getString(decryptString(25901, 10929)), attributemodifier);
				}
			}
			// With a non-zero mask and an empty list, the loop never runs and the material
			// defaults are returned instead.
			if (mask == 0) {
				return multimap;
			}
		}
		multimap = this.getMaterial().getAttributeModifiers();
		return multimap;
	}

	/**
	 * Replaces the material without resetting damage, tag or the effectiveness memos.
	 */
	public void setItem(final Material newItem) {
		this.item = newItem;
	}

	/**
	 * The display name is wrapped in a component, in italics for custom names. When a material is
	 * present, hovering shows the full saved compound of this stack, and the text takes the rarity
	 * colour of the item model.
	 */
	public Component getChatComponent() {
		final ColorComponent chatcomponenttext = new ColorComponent(this.getDisplayName());
		if (this.hasCustomName()) {
			chatcomponenttext.getStyle().setItalic(true);
		}
		final Component ichatcomponent = new ColorComponent("").appendComponent(chatcomponenttext).appendText("");
		if (this.item != null) {
			final CompoundTag nbttagcompound = new CompoundTag();
			this.writeToNbt(nbttagcompound);
			ichatcomponent.getStyle().setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_ITEM, new ColorComponent(nbttagcompound.toString())));
			ichatcomponent.getStyle().setColor(this.getItemClass().rarityColor);
		}
		return ichatcomponent;
	}

	public boolean isEffectiveOn(final Object[] args) {
		return this.isEffectiveOn((Block) args[0]);
	}

	/**
	 * Results come from the one-entry memo when the same block is asked about again. cachedBlock
	 * is updated before the first tag list is scanned, and the first name that resolves to the
	 * queried block gives true.
	 */
	public boolean isEffectiveOn(final Block blockIn) {
		final int flowKey = getInitKey();
		if (blockIn == this.cachedBlock) {
			return this.cachedBlockResult;
		}
		this.cachedBlock = blockIn;
		if (this.hasTag() && this.tag.contains(decryptString(25889, 17178), 9)) {
			final NBTTagList nbttaglist = this.tag.getList(decryptString(25889, 17178), 8);
			for (int i = 0; i < nbttaglist.size(); ++i) {
				final String s = nbttaglist.getString(i);
				final Block block = Block.getByName(s);
				// When the init key is zero, false is returned on the first entry without storing
				// a result.
				if (flowKey == 0) {
					return false;
				}
				if (block == blockIn) {
					return this.cachedBlockResult = true;
				}
			}
		}
		return this.cachedBlockResult = false;
	}

	/**
	 * Same memo pattern as isEffectiveOn but with its own fields and the second block list. A
	 * non-zero mask returns false on the first entry without storing a result.
	 */
	public boolean isEffectiveAgainst(final Block blockIn) {
		final int mask = getMask();
		if (blockIn == this.cachedTool) {
			return this.cachedToolResult;
		}
		this.cachedTool = blockIn;
		if (this.hasTag() && this.tag.contains(decryptString(25868, 1379), 9)) {
			final NBTTagList nbttaglist = this.tag.getList(decryptString(25868, 1379), 8);
			for (int i = 0; i < nbttaglist.size(); ++i) {
				final String s = nbttaglist.getString(i);
				final Block block = Block.getByName(s);
				if (mask != 0) {
					return false;
				}
				if (block == blockIn) {
					return this.cachedToolResult = true;
				}
				if (mask == 0) {
					continue;
				}
				break;
			}
		}
		return this.cachedToolResult = false;
	}

	public int getCount() {
		return this.count;
	}

	/**
	 * The static initializer calls this with 102 before any string lookup, and later calls change
	 * behaviour for every stack.
	 */
	public static void setInitKey(final int initKey) {
		ItemStack.initKey = initKey;
	}

	public static int getInitKey() {
		return ItemStack.initKey;
	}

	// Decodes the packed string table: two passes over packed data, each segment prefixed by its length
	// and every character masked with the pass key and a position-dependent value.
	static {
		// Sized to match stringCache and the index range that decryptString reads.
		final String[] decoded = new String[54];
		int decodedCount = 0;
		String data = "";
		int dataLength = ""
				.length();
		// The key is set here so that every method sees a non-zero key unless setInitKey changes
		// it later.
		setInitKey(102);
		// The first pass starts with segments 10 characters long and the second with 15; later
		// segment lengths are read from the data itself.
		int segmentLength = 10;
		int offset = -1;
		int passKey = 1;
		boolean secondPass = false;
		while (true) {
			offset++;
			if (offset + segmentLength > dataLength) {
				break;
			}
			final char[] chars = data.substring(offset, offset + segmentLength).toCharArray();
			int pos = 0;
			do {
				int mix;
				// Each character is XORed with the pass key combined with a value picked by its
				// position modulo 7. For example, position 8 uses the position-1 value 39, which
				// with pass key 1 gives 38.
				switch (pos % 7) {
					case 0: {
						mix = 74;
						break;
					}
					case 1: {
						mix = 39;
						break;
					}
					case 2: {
						mix = 103;
						break;
					}
					case 3: {
						mix = 97;
						break;
					}
					case 4: {
						mix = 126;
						break;
					}
					case 5: {
						mix = 65;
						break;
					}
					default: {
						mix = 58;
						break;
					}
				}
				chars[pos] = (char)(chars[pos] ^ (passKey ^ mix));
				pos++;
			} while (pos < chars.length);
			// Interned so that equal decoded strings share one instance.
			decoded[decodedCount++] = new String(chars).intern();
			// The character right after a segment gives the length of the next one; reaching the
			// end ends this pass.
			if ((offset += segmentLength) < dataLength) {
				segmentLength = data.charAt(offset);
				continue;
			}
			// After the second data block has been used, decoding stops.
			if (secondPass) {
				break;
			}
			data = "";
			dataLength = ""
					.length();
			segmentLength = 15;
			offset = -1;
			passKey = 113;
			secondPass = true;
		}
		// The string table must be assigned before decimalFormat is built, because that call reads
		// it through decryptString.
		strings = decoded;
		stringCache = new String[54];
		decimalFormat = new DecimalFormat(decryptString(25866, 1475));
	}
	
	/**
	 * Gives 34 when the init key is zero and 0 otherwise, the opposite sense of the direct init
	 * key checks used elsewhere.
	 */
	public static int getMask() {
		return (getInitKey() == 0) ? 34 : 0;
	}
	
	/**
	 * Maps a seed to a table index and decodes that entry once, caching it for later calls. Null
	 * or empty entries give an empty string.
	 */
	private static String decryptString(final int seed, final int key) {
		final int mask = 0xFFFF;
		// The index is the seed XOR 0x650C, so seed 25880 gives index 20.
		final int index = (seed ^ 0x650C) & mask;
		if (ItemStack.strings[index] == null || ItemStack.strings[index].isEmpty()) {
			return "";
		}
		if (ItemStack.stringCache[index] == null) {
			final char[] data = ItemStack.strings[index].toCharArray();
			int keyOffset;
			// The low byte of the entry's first character picks a key offset from a fixed 256-way
			// table, and values above 254 use the default.
			switch (data[0] & 0xFF) {
				case 0: {
					keyOffset = 44;
					break;
				}
				case 1: {
					keyOffset = 40;
					break;
				}
				case 2: {
					keyOffset = 93;
					break;
				}
				case 3: {
					keyOffset = 122;
					break;
				}
				case 4: {
					keyOffset = 128;
					break;
				}
				case 5: {
					keyOffset = 36;
					break;
				}
				case 6: {
					keyOffset = 119;
					break;
				}
				case 7: {
					keyOffset = 186;
					break;
				}
				case 8: {
					keyOffset = 113;
					break;
				}
				case 9: {
					keyOffset = 179;
					break;
				}
				case 10: {
					keyOffset = 70;
					break;
				}
				case 11: {
					keyOffset = 244;
					break;
				}
				case 12: {
					keyOffset = 223;
					break;
				}
				case 13: {
					keyOffset = 242;
					break;
				}
				case 14: {
					keyOffset = 216;
					break;
				}
				case 15: {
					keyOffset = 178;
					break;
				}
				case 16: {
					keyOffset = 30;
					break;
				}
				case 17: {
					keyOffset = 3;
					break;
				}
				case 18: {
					keyOffset = 162;
					break;
				}
				case 19: {
					keyOffset = 132;
					break;
				}
				case 20: {
					keyOffset = 190;
					break;
				}
				case 21: {
					keyOffset = 147;
					break;
				}
				case 22: {
					keyOffset = 149;
					break;
				}
				case 23: {
					keyOffset = 21;
					break;
				}
				case 24: {
					keyOffset = 252;
					break;
				}
				case 25: {
					keyOffset = 65;
					break;
				}
				case 26: {
					keyOffset = 15;
					break;
				}
				case 27: {
					keyOffset = 193;
					break;
				}
				case 28: {
					keyOffset = 106;
					break;
				}
				case 29: {
					keyOffset = 187;
					break;
				}
				case 30: {
					keyOffset = 85;
					break;
				}
				case 31: {
					keyOffset = 228;
					break;
				}
				case 32: {
					keyOffset = 67;
					break;
				}
				case 33: {
					keyOffset = 42;
					break;
				}
				case 34: {
					keyOffset = 255;
					break;
				}
				case 35: {
					keyOffset = 90;
					break;
				}
				case 36: {
					keyOffset = 158;
					break;
				}
				case 37: {
					keyOffset = 63;
					break;
				}
				case 38: {
					keyOffset = 236;
					break;
				}
				case 39: {
					keyOffset = 16;
					break;
				}
				case 40: {
					keyOffset = 217;
					break;
				}
				case 41: {
					keyOffset = 7;
					break;
				}
				case 42: {
					keyOffset = 215;
					break;
				}
				case 43: {
					keyOffset = 66;
					break;
				}
				case 44: {
					keyOffset = 230;
					break;
				}
				case 45: {
					keyOffset = 101;
					break;
				}
				case 46: {
					keyOffset = 183;
					break;
				}
				case 47: {
					keyOffset = 38;
					break;
				}
				case 48: {
					keyOffset = 18;
					break;
				}
				case 49: {
					keyOffset = 97;
					break;
				}
				case 50: {
					keyOffset = 108;
					break;
				}
				case 51: {
					keyOffset = 110;
					break;
				}
				case 52: {
					keyOffset = 182;
					break;
				}
				case 53: {
					keyOffset = 229;
					break;
				}
				case 54: {
					keyOffset = 170;
					break;
				}
				case 55: {
					keyOffset = 107;
					break;
				}
				case 56: {
					keyOffset = 227;
					break;
				}
				case 57: {
					keyOffset = 199;
					break;
				}
				case 58: {
					keyOffset = 14;
					break;
				}
				case 59: {
					keyOffset = 54;
					break;
				}
				case 60: {
					keyOffset = 49;
					break;
				}
				case 61: {
					keyOffset = 210;
					break;
				}
				case 62: {
					keyOffset = 32;
					break;
				}
				case 63: {
					keyOffset = 1;
					break;
				}
				case 64: {
					keyOffset = 114;
					break;
				}
				case 65: {
					keyOffset = 96;
					break;
				}
				case 66: {
					keyOffset = 254;
					break;
				}
				case 67: {
					keyOffset = 175;
					break;
				}
				case 68: {
					keyOffset = 109;
					break;
				}
				case 69: {
					keyOffset = 46;
					break;
				}
				case 70: {
					keyOffset = 191;
					break;
				}
				case 71: {
					keyOffset = 4;
					break;
				}
				case 72: {
					keyOffset = 23;
					break;
				}
				case 73: {
					keyOffset = 141;
					break;
				}
				case 74: {
					keyOffset = 184;
					break;
				}
				case 75: {
					keyOffset = 146;
					break;
				}
				case 76: {
					keyOffset = 206;
					break;
				}
				case 77: {
					keyOffset = 212;
					break;
				}
				case 78: {
					keyOffset = 118;
					break;
				}
				case 79: {
					keyOffset = 6;
					break;
				}
				case 80: {
					keyOffset = 189;
					break;
				}
				case 81: {
					keyOffset = 213;
					break;
				}
				case 82: {
					keyOffset = 104;
					break;
				}
				case 83: {
					keyOffset = 88;
					break;
				}
				case 84: {
					keyOffset = 209;
					break;
				}
				case 85: {
					keyOffset = 121;
					break;
				}
				case 86: {
					keyOffset = 56;
					break;
				}
				case 87: {
					keyOffset = 226;
					break;
				}
				case 88: {
					keyOffset = 145;
					break;
				}
				case 89: {
					keyOffset = 130;
					break;
				}
				case 90: {
					keyOffset = 58;
					break;
				}
				case 91: {
					keyOffset = 250;
					break;
				}
				case 92: {
					keyOffset = 129;
					break;
				}
				case 93: {
					keyOffset = 11;
					break;
				}
				case 94: {
					keyOffset = 154;
					break;
				}
				case 95: {
					keyOffset = 205;
					break;
				}
				case 96: {
					keyOffset = 174;
					break;
				}
				case 97: {
					keyOffset = 180;
					break;
				}
				case 98: {
					keyOffset = 28;
					break;
				}
				case 99: {
					keyOffset = 220;
					break;
				}
				case 100: {
					keyOffset = 201;
					break;
				}
				case 101: {
					keyOffset = 153;
					break;
				}
				case 102: {
					keyOffset = 163;
					break;
				}
				case 103: {
					keyOffset = 173;
					break;
				}
				case 104: {
					keyOffset = 125;
					break;
				}
				case 105: {
					keyOffset = 45;
					break;
				}
				case 106: {
					keyOffset = 238;
					break;
				}
				case 107: {
					keyOffset = 251;
					break;
				}
				case 108: {
					keyOffset = 171;
					break;
				}
				case 109: {
					keyOffset = 34;
					break;
				}
				case 110: {
					keyOffset = 241;
					break;
				}
				case 111: {
					keyOffset = 243;
					break;
				}
				case 112: {
					keyOffset = 198;
					break;
				}
				case 113: {
					keyOffset = 248;
					break;
				}
				case 114: {
					keyOffset = 127;
					break;
				}
				case 115: {
					keyOffset = 9;
					break;
				}
				case 116: {
					keyOffset = 0;
					break;
				}
				case 117: {
					keyOffset = 62;
					break;
				}
				case 118: {
					keyOffset = 235;
					break;
				}
				case 119: {
					keyOffset = 202;
					break;
				}
				case 120: {
					keyOffset = 225;
					break;
				}
				case 121: {
					keyOffset = 71;
					break;
				}
				case 122: {
					keyOffset = 237;
					break;
				}
				case 123: {
					keyOffset = 55;
					break;
				}
				case 124: {
					keyOffset = 166;
					break;
				}
				case 125: {
					keyOffset = 52;
					break;
				}
				case 126: {
					keyOffset = 240;
					break;
				}
				case 127: {
					keyOffset = 19;
					break;
				}
				case 128: {
					keyOffset = 111;
					break;
				}
				case 129: {
					keyOffset = 102;
					break;
				}
				case 130: {
					keyOffset = 86;
					break;
				}
				case 131: {
					keyOffset = 24;
					break;
				}
				case 132: {
					keyOffset = 247;
					break;
				}
				case 133: {
					keyOffset = 80;
					break;
				}
				case 134: {
					keyOffset = 81;
					break;
				}
				case 135: {
					keyOffset = 75;
					break;
				}
				case 136: {
					keyOffset = 53;
					break;
				}
				case 137: {
					keyOffset = 82;
					break;
				}
				case 138: {
					keyOffset = 168;
					break;
				}
				case 139: {
					keyOffset = 137;
					break;
				}
				case 140: {
					keyOffset = 188;
					break;
				}
				case 141: {
					keyOffset = 194;
					break;
				}
				case 142: {
					keyOffset = 74;
					break;
				}
				case 143: {
					keyOffset = 124;
					break;
				}
				case 144: {
					keyOffset = 142;
					break;
				}
				case 145: {
					keyOffset = 116;
					break;
				}
				case 146: {
					keyOffset = 231;
					break;
				}
				case 147: {
					keyOffset = 221;
					break;
				}
				case 148: {
					keyOffset = 50;
					break;
				}
				case 149: {
					keyOffset = 103;
					break;
				}
				case 150: {
					keyOffset = 185;
					break;
				}
				case 151: {
					keyOffset = 169;
					break;
				}
				case 152: {
					keyOffset = 41;
					break;
				}
				case 153: {
					keyOffset = 84;
					break;
				}
				case 154: {
					keyOffset = 239;
					break;
				}
				case 155: {
					keyOffset = 204;
					break;
				}
				case 156: {
					keyOffset = 51;
					break;
				}
				case 157: {
					keyOffset = 117;
					break;
				}
				case 158: {
					keyOffset = 233;
					break;
				}
				case 159: {
					keyOffset = 123;
					break;
				}
				case 160: {
					keyOffset = 72;
					break;
				}
				case 161: {
					keyOffset = 245;
					break;
				}
				case 162: {
					keyOffset = 43;
					break;
				}
				case 163: {
					keyOffset = 136;
					break;
				}
				case 164: {
					keyOffset = 115;
					break;
				}
				case 165: {
					keyOffset = 140;
					break;
				}
				case 166: {
					keyOffset = 47;
					break;
				}
				case 167: {
					keyOffset = 161;
					break;
				}
				case 168: {
					keyOffset = 138;
					break;
				}
				case 169: {
					keyOffset = 177;
					break;
				}
				case 170: {
					keyOffset = 69;
					break;
				}
				case 171: {
					keyOffset = 95;
					break;
				}
				case 172: {
					keyOffset = 131;
					break;
				}
				case 173: {
					keyOffset = 133;
					break;
				}
				case 174: {
					keyOffset = 31;
					break;
				}
				case 175: {
					keyOffset = 20;
					break;
				}
				case 176: {
					keyOffset = 155;
					break;
				}
				case 177: {
					keyOffset = 60;
					break;
				}
				case 178: {
					keyOffset = 2;
					break;
				}
				case 179: {
					keyOffset = 27;
					break;
				}
				case 180: {
					keyOffset = 35;
					break;
				}
				case 181: {
					keyOffset = 165;
					break;
				}
				case 182: {
					keyOffset = 253;
					break;
				}
				case 183: {
					keyOffset = 214;
					break;
				}
				case 184: {
					keyOffset = 48;
					break;
				}
				case 185: {
					keyOffset = 105;
					break;
				}
				case 186: {
					keyOffset = 57;
					break;
				}
				case 187: {
					keyOffset = 208;
					break;
				}
				case 188: {
					keyOffset = 195;
					break;
				}
				case 189: {
					keyOffset = 37;
					break;
				}
				case 190: {
					keyOffset = 83;
					break;
				}
				case 191: {
					keyOffset = 167;
					break;
				}
				case 192: {
					keyOffset = 224;
					break;
				}
				case 193: {
					keyOffset = 234;
					break;
				}
				case 194: {
					keyOffset = 87;
					break;
				}
				case 195: {
					keyOffset = 135;
					break;
				}
				case 196: {
					keyOffset = 22;
					break;
				}
				case 197: {
					keyOffset = 150;
					break;
				}
				case 198: {
					keyOffset = 99;
					break;
				}
				case 199: {
					keyOffset = 91;
					break;
				}
				case 200: {
					keyOffset = 73;
					break;
				}
				case 201: {
					keyOffset = 29;
					break;
				}
				case 202: {
					keyOffset = 100;
					break;
				}
				case 203: {
					keyOffset = 59;
					break;
				}
				case 204: {
					keyOffset = 5;
					break;
				}
				case 205: {
					keyOffset = 26;
					break;
				}
				case 206: {
					keyOffset = 64;
					break;
				}
				case 207: {
					keyOffset = 39;
					break;
				}
				case 208: {
					keyOffset = 246;
					break;
				}
				case 209: {
					keyOffset = 200;
					break;
				}
				case 210: {
					keyOffset = 13;
					break;
				}
				case 211: {
					keyOffset = 78;
					break;
				}
				case 212: {
					keyOffset = 17;
					break;
				}
				case 213: {
					keyOffset = 164;
					break;
				}
				case 214: {
					keyOffset = 152;
					break;
				}
				case 215: {
					keyOffset = 232;
					break;
				}
				case 216: {
					keyOffset = 196;
					break;
				}
				case 217: {
					keyOffset = 157;
					break;
				}
				case 218: {
					keyOffset = 156;
					break;
				}
				case 219: {
					keyOffset = 112;
					break;
				}
				case 220: {
					keyOffset = 218;
					break;
				}
				case 221: {
					keyOffset = 151;
					break;
				}
				case 222: {
					keyOffset = 172;
					break;
				}
				case 223: {
					keyOffset = 33;
					break;
				}
				case 224: {
					keyOffset = 144;
					break;
				}
				case 225: {
					keyOffset = 181;
					break;
				}
				case 226: {
					keyOffset = 211;
					break;
				}
				case 227: {
					keyOffset = 222;
					break;
				}
				case 228: {
					keyOffset = 160;
					break;
				}
				case 229: {
					keyOffset = 89;
					break;
				}
				case 230: {
					keyOffset = 159;
					break;
				}
				case 231: {
					keyOffset = 61;
					break;
				}
				case 232: {
					keyOffset = 25;
					break;
				}
				case 233: {
					keyOffset = 219;
					break;
				}
				case 234: {
					keyOffset = 79;
					break;
				}
				case 235: {
					keyOffset = 176;
					break;
				}
				case 236: {
					keyOffset = 8;
					break;
				}
				case 237: {
					keyOffset = 126;
					break;
				}
				case 238: {
					keyOffset = 143;
					break;
				}
				case 239: {
					keyOffset = 12;
					break;
				}
				case 240: {
					keyOffset = 94;
					break;
				}
				case 241: {
					keyOffset = 249;
					break;
				}
				case 242: {
					keyOffset = 92;
					break;
				}
				case 243: {
					keyOffset = 77;
					break;
				}
				case 244: {
					keyOffset = 197;
					break;
				}
				case 245: {
					keyOffset = 148;
					break;
				}
				case 246: {
					keyOffset = 139;
					break;
				}
				case 247: {
					keyOffset = 134;
					break;
				}
				case 248: {
					keyOffset = 98;
					break;
				}
				case 249: {
					keyOffset = 207;
					break;
				}
				case 250: {
					keyOffset = 10;
					break;
				}
				case 251: {
					keyOffset = 203;
					break;
				}
				case 252: {
					keyOffset = 76;
					break;
				}
				case 253: {
					keyOffset = 68;
					break;
				}
				case 254: {
					keyOffset = 120;
					break;
				}
				default: {
					keyOffset = 192;
					break;
				}
			}
			// Each byte of key is brought into 0 to 255 after subtracting the offset. Key -20846
			// masks to 44690, whose low byte is 146 and high byte 174; with an offset of 150 this
			// gives lKey 252 and rKey 24.
			int lKey = (key & 0xFF) - keyOffset;
			if (lKey < 0) {
				lKey += 256;
			}
			int rKey = ((key & mask) >>> 8) - keyOffset;
			if (rKey < 0) {
				rKey += 256;
			}
			// even and odd positions use separate rolling keys fed by the decoded characters
			for (int i = 0; i < data.length; ++i) {
				if (i % 2 == 0) {
					data[i] = (char)(data[i] ^ lKey);
					// The key is rotated right by 3 within 8 bits, then XORed with the decoded
					// character and masked back to one byte.
					lKey = (((lKey >>> 3) | (lKey << 5)) ^ data[i]) & 0xFF;
				}
				else {
					data[i] = (char)(data[i] ^ rKey);
					rKey = (((rKey >>> 3) | (rKey << 5)) ^ data[i]) & 0xFF;
				}
			}
			// Interned and cached so that later calls with this seed skip decoding.
			ItemStack.stringCache[index] = new String(data).intern();
		}
		return ItemStack.stringCache[index];
	}
}
