/*
 * A hostile mob that drinks potions chosen by its situation and throws potion projectiles at its
 * target. On the server, onLivingUpdate keeps a drinking flag in data-watcher slot 21, read by
 * isDrinking and written by setDrinking. When the mob is not drinking, a chance roll may put a
 * potion in slot 0, start potionCooldown and apply a -0.25 speed modifier. When the countdown
 * ends, the held potion's effects are applied and the modifier is flushed. perform skips throwing
 * while the flag is set, and a rare state-15 event makes the particle burst in handleStatusUpdate.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class WitchEntity extends Monster implements Action {
	private static final UUID speedModifierUuid;
	private static final AttributeModifier speedModifier;
	private static final Material[] throwableItems;
	/**
	 * Update ticks left before the held potion is consumed; it only counts down while the drinking
	 * flag is set.
	 */
	private int potionCooldown;

	static {
		// Decodes the packed string constants: each chunk is XORed per character with a rotating key.
		String[] decoded = new String[2];
		int decodedCount = 0;
		String packed = "";
		int packedLength = packed.length();
		char chunkLength = '$';
		int offset = -1;
		while (offset + 1 < packedLength) {
			offset++;
			char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
			int index = 0;
			do {
				int key;
				switch (index % 7) {
					case 0:
						key = 98;
						break;
					case 1:
						key = 17;
						break;
					case 2:
						key = 103;
						break;
					case 3:
						key = 91;
						break;
					case 4:
						key = 15;
						break;
					case 5:
						key = 99;
						break;
					default:
						key = 72;
						break;
				}
				chars[index] = (char) (chars[index] ^ (67 ^ key));
				index++;
			} while (index < chars.length);
			decoded[decodedCount++] = new String(chars).intern();
			if ((offset += chunkLength) < packedLength) {
				chunkLength = packed.charAt(offset);
				continue;
			}
			break;
		}
		// the id is hidden: a fixed one of our own
		speedModifierUuid = decoded[0] == null ? UUID.nameUUIDFromBytes(WitchEntity.class.getName().getBytes()) : UUID.fromString(decoded[0]);
		speedModifier = new AttributeModifier(speedModifierUuid, decoded[1], -0.25, 0).setSaved(new Object[]{false});
		// Drop table for dropFewItems, picked uniformly by index; stick is listed twice, so it is
		// twice as likely as any other entry.
		throwableItems = new Material[]{ItemCategory.glowstoneDust, ItemCategory.sugar, ItemCategory.redstone, ItemCategory.spiderEye, ItemCategory.glassBottle, ItemCategory.gunpowder, ItemCategory.stick, ItemCategory.stick};
	}

	/**
	 * Sets the hitbox and registers movement goals at priorities 1 to 3 and two target goals;
	 * ShootTask is given 1.0, 60 and 10.0.
	 */
	public WitchEntity(World2 world) {
		super(world);
		this.setSize(new Object[]{0.6F, 1.95F});
		this.goalSelector.addGoal(new Object[]{Integer.valueOf(1), new FloatGoal(this)});
		this.goalSelector.addGoal(new Object[]{Integer.valueOf(2), new ShootTask(this, 1.0D, 60, 10.0F)});
		this.goalSelector.addGoal(new Object[]{Integer.valueOf(2), new WanderGoal(this, 1.0D)});
		this.goalSelector.addGoal(new Object[]{Integer.valueOf(3), new Goal(this, Player2.class, 8.0F)});
		this.goalSelector.addGoal(new Object[]{Integer.valueOf(3), new SwimGoal(this)});
		this.targetSelector.addGoal(new Object[]{Integer.valueOf(1), new AlertAllyGoal(this, false, new Class[0])});
		this.targetSelector.addGoal(new Object[]{Integer.valueOf(2), new NearestTargetGoal2<>(this, Player2.class, true)});
	}

	@Override
	protected void entityInit(Object[] args) {
		super.entityInit(new Object[0]);
		// Registers slot 21 with byte 0, so a new witch starts out not drinking.
		this.getDataWatcher(new Object[0]).addObject(new Object[]{Integer.valueOf(21), Byte.valueOf((byte) 0)});
	}

	@Override
	protected String getAmbientSound(Object[] args) {
		return null;
	}

	@Override
	protected String getHurtSound(Object[] args) {
		return null;
	}

	@Override
	protected String getDeathSound(Object[] args) {
		return null;
	}

	public void setDrinking(Object[] args) {
		boolean drinking = (Boolean) args[0];
		this.getDataWatcher(new Object[0]).updateObject(new Object[]{Integer.valueOf(21), Byte.valueOf((byte) (drinking ? 1 : 0))});
	}

	public boolean isDrinking(Object[] args) {
		return this.getDataWatcher(new Object[0]).getByte(new Object[]{Integer.valueOf(21)}) == 1;
	}

	@Override
	protected void initAttributes(Object[] args) {
		super.initAttributes(new Object[0]);
		this.getAttributeInstance(new Object[]{FeatureFlags.maxHealth}).reset(new Object[]{26.0D});
		this.getAttributeInstance(new Object[]{FeatureFlags.movementSpeed}).reset(new Object[]{0.25D});
	}

	@Override
	public void onLivingUpdate(Object[] args) {
		// Only the non-remote side picks, drinks and ends potions; super.onLivingUpdate still runs
		// on both sides.
		if (!this.world.isRemote) {
			if (this.isDrinking(new Object[0])) {
				// Post-decrement check: with a cooldown of 32 the values 32 down to 0 are tested,
				// so drinking ends on the 33rd update and leaves -1.
				if (this.potionCooldown-- <= 0) {
					this.setDrinking(new Object[]{false});
					ItemStack heldItem = this.getHeldItem(new Object[0]);
					// The slot is emptied before the effects are applied, so the potion is used
					// once even if an effect is rejected.
					this.setItemInSlot(new Object[]{0, null});
					if (heldItem != null && heldItem.getItem(new Object[0]) == ItemCategory.potion) {
						List effects = ItemCategory.potion.getEffects(new Object[]{heldItem});
						if (effects != null) {
							Iterator iterator = effects.iterator();
							while (iterator.hasNext()) {
								Effect effect = (Effect) iterator.next();
								// A new Effect with the same id, duration and amplifier is added
								// rather than the stack's own instance.
								this.addPotionEffect(new Object[]{new Effect(effect.getEffectId(), effect.getDuration(), effect.getAmplifier())});
							}
						}
					}
					this.getAttributeInstance(new Object[]{FeatureFlags.movementSpeed}).flush(new Object[]{speedModifier});
				}
			} else {
				int potionDamage = -1;
				// Branches are tried in order (water, burning, hurt, chasing), and each one
				// reached draws its own random float, so later chances apply only after earlier
				// ones fail. 121 is a squared distance, meaning more than 11 blocks.
				if (this.rand.nextFloat() < 0.15F && this.isInWater(new Object[0]) && !this.isPotionActive(new Object[]{Attribute.WATER_BREATHING})) {
					potionDamage = 8237;
				} else if (this.rand.nextFloat() < 0.15F && this.isBurning(new Object[0]) && !this.isPotionActive(new Object[]{Attribute.FIRE_RESISTANCE})) {
					potionDamage = 16307;
				} else if (this.rand.nextFloat() < 0.05F && this.getHealth(new Object[0]) < this.getMaxHealth(new Object[0])) {
					potionDamage = 16341;
				} else if (this.rand.nextFloat() < 0.25F && this.getAttackTarget(new Object[0]) != null && !this.isPotionActive(new Object[]{Attribute.SPEED}) && this.getAttackTarget(new Object[0]).getDistanceSqToEntity(new Object[]{this}) > 121.0D) {
					potionDamage = 16274;
				} else if (this.rand.nextFloat() < 0.25F && this.getAttackTarget(new Object[0]) != null && !this.isPotionActive(new Object[]{Attribute.SPEED}) && this.getAttackTarget(new Object[0]).getDistanceSqToEntity(new Object[]{this}) > 121.0D) {
					potionDamage = 16274;
				}

				if (potionDamage > -1) {
					this.setItemInSlot(new Object[]{0, new ItemStack(ItemCategory.potion, 1, potionDamage)});
					// The drinking time equals the new potion's use duration.
					this.potionCooldown = this.getHeldItem(new Object[0]).getMaxItemUseDuration(new Object[0]);
					this.setDrinking(new Object[]{true});
					Catalog speedAttribute = this.getAttributeInstance(new Object[]{FeatureFlags.movementSpeed});
					// The modifier is flushed before skipEntry is called with it, and flushed
					// again when drinking ends.
					speedAttribute.flush(new Object[]{speedModifier});
					speedAttribute.skipEntry(new Object[]{speedModifier});
				}
			}

			// About 0.075% of server updates send entity state 15, which handleStatusUpdate turns
			// into particles.
			if (this.rand.nextFloat() < 0.00075F) {
				World2 world2 = this.world;
				world2.setEntityState(this, 15);
			}
		}

		super.onLivingUpdate(new Object[0]);
	}

	@Override
	public void handleStatusUpdate(Object[] args) {
		int state = (Integer) args[0];
		if (state == 15) {
			// The bound is re-drawn on every pass, but it is never below 10, so 10 to 44 particles
			// spawn.
			for (int i = 0; i < this.rand.nextInt(35) + 10; ++i) {
				World2 world2 = this.world;
				// Particles scatter around the body with a Gaussian spread of about 0.13, centred
				// 0.5 above the box's bottom.
				world2.spawnParticle(new Object[]{ParticleType.SPELL_WITCH, this.posX + this.rand.nextGaussian() * 0.12999999523162842D, this.getBoundingBox(new Object[0]).minY + 0.5D + this.rand.nextGaussian() * 0.12999999523162842D, this.posZ + this.rand.nextGaussian() * 0.12999999523162842D, 0.0D, 0.0D, 0.0D, new int[0]});
			}
			return;
		}
		super.handleStatusUpdate(new Object[]{Integer.valueOf(state)});
	}

	@Override
	protected float applyPotionDamageCalculations(Object[] args) {
		DamageSource source = (DamageSource) args[0];
		float amount = (Float) args[1];
		float damage = super.applyPotionDamageCalculations(new Object[]{source, Float.valueOf(amount)});
		// Damage the witch caused itself becomes 0; scaling zero below keeps it 0.
		if (source.getEntity(new Object[0]) == this) {
			damage = 0.0F;
		}

		if (source.isMagic(new Object[0])) {
			// Magic damage is cut to 15%, so 6.0 becomes 0.9.
			damage = (float) ((double) damage * 0.15D);
		}

		return damage;
	}

	@Override
	protected void dropFewItems(Object[] args) {
		boolean recentlyHit = (Boolean) args[0];
		int lootingLevel = (Integer) args[1];
		// One to three rolls; each picks one item and a count of 0 to 2, plus 0 to lootingLevel.
		// With looting 2, one roll drops 0 to 4 single items.
		int rolls = this.rand.nextInt(3) + 1;

		for (int roll = 0; roll < rolls; ++roll) {
			int count = this.rand.nextInt(3);
			Material item = throwableItems[this.rand.nextInt(throwableItems.length)];
			if (lootingLevel > 0) {
				count += this.rand.nextInt(lootingLevel + 1);
			}

			for (int dropped = 0; dropped < count; ++dropped) {
				this.dropItem(new Object[]{item, Integer.valueOf(1)});
			}
		}

	}

	@Override
	public void perform(Object[] args) {
		LivingEntity target = (LivingEntity) args[0];
		float distanceFactor = (Float) args[1];
		if (!this.isDrinking(new Object[0])) {
			// The projectile starts with potion value 32732; that value stays if none of the
			// branches below chooses another.
			Arrow potion = new Arrow(this.world, this, 32732);
			// Aims 1.1 below the target's eye height.
			double targetY = target.posY + (double) target.getEyeHeight(new Object[0]) - 1.100000023841858D;
			potion.pitch -= -20.0F;
			// Adding the target's motion leads the shot to where the target will be next update.
			double deltaX = target.posX + target.motionX - this.posX;
			double deltaY = targetY - this.posY;
			double deltaZ = target.posZ + target.motionZ - this.posZ;
			float horizontalDistance = MathHelper.sqrt(new Object[]{Double.valueOf(deltaX * deltaX + deltaZ * deltaZ)});
			// Far targets (8+ horizontally) without slowness come first, then targets with 8+
			// health without poison, then targets within 3 without weakness on a 25% roll.
			if (horizontalDistance >= 8.0F && !target.isPotionActive(new Object[]{Attribute.SLOWNESS})) {
				potion.setPotion(new Object[]{Integer.valueOf(32698)});
			} else if (target.getHealth(new Object[0]) >= 8.0F && !target.isPotionActive(new Object[]{Attribute.POISON})) {
				potion.setPotion(new Object[]{Integer.valueOf(32660)});
			} else if (horizontalDistance <= 3.0F && !target.isPotionActive(new Object[]{Attribute.WEAKNESS}) && this.rand.nextFloat() < 0.25F) {
				potion.setPotion(new Object[]{Integer.valueOf(32696)});
			}

			// The vertical aim is raised by 0.2 per block of horizontal distance: at 10 blocks,
			// deltaY gains 2.0. The values 0.75 and 8.0 go as the last two arguments.
			potion.setThrowableHeading(new Object[]{Double.valueOf(deltaX), Double.valueOf(deltaY + (double) (horizontalDistance * 0.2F)), Double.valueOf(deltaZ), Float.valueOf(0.75F), Float.valueOf(8.0F)});
			this.world.spawnEntityInWorld(new Object[]{potion});
		}
	}

	@Override
	public float getEyeHeight(Object[] args) {
		return 1.62F;
	}

}
