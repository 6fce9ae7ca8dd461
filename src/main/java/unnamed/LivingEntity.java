package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** An entity with health. */
public class LivingEntity extends Entity5 {
	public int deathTime;
	public int maxHurtTime;
	public float limbSwing;
	public float limbSwingAmount;
	public float swingProgress;
	public boolean isSwingInProgress;
	public float landMovementFactor = 0.1F;
	public float prevLandMovementFactor;
	public float jumpMovementFactor = 0.02F;
	protected boolean isJumping;
	protected int recentlyHit;
	protected int entityAge;
	protected int experienceValue;
	protected float[] dropChances = new float[5];
	protected final ItemStack[] equipment = new ItemStack[5];
	private AttributeMap attributeMap;
	private final Map<Integer, Effect> activeEffectsById = new HashMap<Integer, Effect>();
	private float aiMoveSpeed;
	private LivingEntity revengeTarget;
	private int revengeTimer;
	private int swingTicks;
	protected float health = 20.0F;
	protected float maxHealth = 20.0F;
	protected int itemCount;
	protected int ticksFlying;
	protected int deathFrame;
	public float bodyYaw;
	public float prevBodyYaw;
	public float headYaw;
	public float prevHeadYaw;
	public float moveForward;
	public float moveStrafing;
	public float randomYawVelocity;
	public int hurtTime;
	public int newPosRotationIncrements;
	public double newPosX;
	public double newPosY;
	public double newPosZ;
	public double newRotationYaw;
	public double newRotationPitch;
	protected int arrowCount;

	public LivingEntity() {
	}

	public LivingEntity(World2 world) {
		super(world);
	}

	public float getHealth(Object... args) {
		return this.health;
	}

	public float getMaxHealth(Object... args) {
		Catalog max = this.getAttributeInstance(new Object[]{FeatureFlags.maxHealth});
		return max == null ? this.maxHealth : (float) max.ratio(new Object[0]);
	}

	/** Ticks left that the entity holds out its item; 0 when it holds none. */
	public int getItemCount(Object... args) {
		return this.itemCount;
	}

	public int getTicksFlying(Object... args) {
		return this.ticksFlying;
	}

	public int getDeathFrame(Object... args) {
		return this.deathFrame;
	}

	/** Sky and block light packed as the lightmap reads them; with no world lighting the entity stands in full light. */
	public int getBrightnessForRender(Object... args) {
		return 15 << 20 | 15 << 4;
	}

	public void setHealth(Object... args) {
		this.health = Math.max(0.0F, Math.min(((Number) args[0]).floatValue(), this.getMaxHealth()));
	}

	public int getArrowCountInEntity(Object... args) {
		return this.arrowCount;
	}

	public void setArrowCountInEntity(Object... args) {
		this.arrowCount = ((Integer) args[0]).intValue();
	}

	@Override
	public boolean isAlive(Object... args) {
		return !this.isDead && this.health > 0.0F;
	}

	// the attributes every living entity has; the kinds add and set theirs in registerAttributes
	public AttributeMap getAttributeMap(Object... args) {
		if (this.attributeMap == null) {
			this.attributeMap = new Inventory2();
			this.attributeMap.register(new Object[]{FeatureFlags.maxHealth});
			this.attributeMap.register(new Object[]{FeatureFlags.knockbackResistance});
			this.attributeMap.register(new Object[]{FeatureFlags.movementSpeed});
			this.registerAttributes(new Object[0]);
			this.health = this.getMaxHealth();
		}
		return this.attributeMap;
	}

	public Catalog getAttributeInstance(Object... args) {
		return args[0] instanceof Setting ? this.getAttributeMap().get(new Object[]{args[0]}) : null;
	}

	public Catalog getAttribute(Object... args) {
		return this.getAttributeInstance(args);
	}

	protected void registerAttributes(Object[] args) {
		this.initAttributes(args);
		this.registerGoals(args);
	}

	protected void initAttributes(Object[] args) {
	}

	protected void registerGoals(Object[] args) {
	}

	public void heal(Object... args) {
		if (this.health > 0.0F) {
			this.setHealth(this.health + ((Number) args[0]).floatValue());
		}
	}

	// {source, amount}: loses the health, remembers who struck, dies at none left
	@Override
	public boolean attackEntityFrom(Object... args) {
		if (!super.attackEntityFrom(args) || this.isInvulnerable() || this.health <= 0.0F || this.hurtTime > 0) {
			return false;
		}
		DamageSource source = (DamageSource) args[0];
		float amount = ((Number) args[1]).floatValue();
		this.hurtTime = this.maxHurtTime = 10;
		Entity2 attacker = source.getEntity(new Object[0]);
		if (attacker instanceof LivingEntity) {
			this.setRevengeTarget(attacker);
			this.recentlyHit = 100;
		}
		if (attacker != null) {
			this.knockBack(attacker.posX - this.posX, attacker.posZ - this.posZ);
		}
		amount = this.applyPotionDamageCalculations(new Object[]{source, Float.valueOf(amount)});
		this.setHealth(this.health - amount);
		if (this.world != null) {
			this.world.setEntityState(this, this.health <= 0.0F ? 3 : 2);
		}
		if (this.health <= 0.0F) {
			this.playSound(this.getDeathSound(new Object[0]), this.getSoundVolume(new Object[0]), this.getSoundPitch());
			this.onDeath(source);
		} else {
			this.playSound(this.getHurtSound(new Object[0]), this.getSoundVolume(new Object[0]), this.getSoundPitch());
		}
		return true;
	}

	// pushed up and away from (dx, dz), the way to the one that struck it, unless its knockback resistance holds
	protected void knockBack(double dx, double dz) {
		double distance = Math.sqrt(dx * dx + dz * dz);
		if (distance < 1.0E-4D || this.rand.nextDouble() < this.getAttributeInstance(new Object[]{FeatureFlags.knockbackResistance}).ratio(new Object[0])) {
			return;
		}
		this.isAirBorne = true;
		this.motionX = this.motionX / 2.0D - dx / distance * 0.4D;
		this.motionY = Math.min(0.4D, this.motionY / 2.0D + 0.4D);
		this.motionZ = this.motionZ / 2.0D - dz / distance * 0.4D;
	}

	public boolean hurt(Object... args) {
		return this.attackEntityFrom(args);
	}

	public void onDeath(Object... args) {
		if (this.world != null && !this.world.isRemote) {
			this.dropFewItems(new Object[]{this.recentlyHit > 0, 0});
			this.dropDeathLoot(new Object[]{this.recentlyHit > 0, 0});
		}
	}

	protected void dropFewItems(Object[] args) {
		Material drop = this.getDropItem(new Object[0]);
		if (drop != null) {
			int count = this.rand.nextInt(3);
			if (count > 0) {
				this.dropItem(drop, count);
			}
		}
	}

	protected void dropDeathLoot(Object[] args) {
	}

	// {source, amount}: the damage left after the mob's own protections
	protected float applyPotionDamageCalculations(Object[] args) {
		return ((Float) args[1]).floatValue();
	}

	protected Material getDropItem(Object[] args) {
		return this.getLootTable(args);
	}

	protected Material getLootTable(Object[] args) {
		return null;
	}

	// sound names; null plays none
	protected String getHurtSound(Object[] args) {
		return null;
	}

	protected String getDeathSound(Object[] args) {
		return null;
	}

	protected String getLivingSound(Object[] args) {
		return this.getAmbientSound(args);
	}

	protected String getAmbientSound(Object[] args) {
		return null;
	}

	protected float getSoundVolume(Object[] args) {
		return 1.0F;
	}

	public float getSoundPitch(Object... args) {
		return (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + (this.isChild() ? 1.5F : 1.0F);
	}

	@Override
	public void playSound(Object... args) {
		if (args[0] != null) {
			super.playSound(args);
		}
	}

	protected void playStepSound(Object[] args) {
	}

	public int getTalkInterval(Object... args) {
		return 80;
	}

	public boolean isChild(Object... args) {
		return false;
	}

	public boolean isBaby(Object... args) {
		return this.isChild(args);
	}

	// {ticks}: age of a child; grown entities report 0
	public int getGrowingAge(Object... args) {
		return 0;
	}

	public void setGrowingAge(Object... args) {
	}

	// the scale its size was last set to; width and height already carry it
	private float sizeScale = 1.0F;

	public void setScale(Object... args) {
		float scale = ((Number) args[0]).floatValue();
		this.setSize(this.width / this.sizeScale * scale, this.height / this.sizeScale * scale);
		this.sizeScale = scale;
	}

	public void setChildScale(Object[] args) {
		this.setScale(((Boolean) args[0]).booleanValue() ? 0.5F : 1.0F);
	}

	// the status effects
	public void addPotionEffect(Object... args) {
		Effect effect = (Effect) args[0];
		this.onEffectEnded(this.activeEffectsById.put(effect.getEffectId(), effect));
		Attribute kind = Attribute.byId[effect.getEffectId()];
		if (kind != null) {
			kind.addModifiers(new Object[]{this, this.getAttributeMap(), effect.getAmplifier()});
		}
	}

	// an effect that ran out or was taken off: its kind's attribute changes come off
	private void onEffectEnded(Effect effect) {
		Attribute kind = effect == null ? null : Attribute.byId[effect.getEffectId()];
		if (kind != null) {
			kind.applyModifier(new Object[]{this, this.getAttributeMap(), effect.getAmplifier()});
		}
	}

	public boolean hasEffect(Object... args) {
		return this.getEffect(args) != null;
	}

	public Effect getEffect(Object... args) {
		int id = args[0] instanceof Attribute ? ((Attribute) args[0]).id : ((Number) args[0]).intValue();
		return this.activeEffectsById.get(id);
	}

	public boolean isPotionActive(Object... args) {
		return this.hasEffect(args);
	}

	public void removePotionEffect(Object... args) {
		int id = args[0] instanceof Attribute ? ((Attribute) args[0]).id : ((Number) args[0]).intValue();
		this.onEffectEnded(this.activeEffectsById.remove(id));
	}

	// every running effect ends (a drink that cures)
	public void clearActivePotions(Object... args) {
		for (Effect effect : this.activeEffectsById.values()) {
			this.onEffectEnded(effect);
		}
		this.activeEffectsById.clear();
	}

	public Collection<Effect> getActivePotionEffects(Object... args) {
		return this.activeEffectsById.values();
	}

	protected void updatePotionEffects() {
		Iterator<Effect> it = this.activeEffectsById.values().iterator();
		while (it.hasNext()) {
			Effect effect = it.next();
			if (!effect.tick()) {
				it.remove();
				this.onEffectEnded(effect);
			}
		}
	}

	// equipment: 0 the held item, 1-4 the armour from the feet up
	public ItemStack getEquipmentInSlot(Object... args) {
		return this.equipment[((Integer) args[0]).intValue()];
	}

	public void setItemInSlot(Object... args) {
		this.equipment[((Integer) args[0]).intValue()] = (ItemStack) args[1];
	}

	public void setEquipmentItem(Object... args) {
		this.setItemInSlot(args);
	}

	public ItemStack getHeldItem(Object... args) {
		return this.equipment[0];
	}

	public ItemStack getMainHandItem(Object... args) {
		return this.getHeldItem(args);
	}

	public ItemStack getActiveItem(Object... args) {
		return this.getHeldItem(args);
	}

	public ItemStack[] getEquipment(Object... args) {
		return this.equipment;
	}

	// the armour points of what it wears
	public int getTotalArmorValue(Object... args) {
		int total = 0;
		for (int i = 1; i < this.equipment.length; ++i) {
			if (this.equipment[i] != null && this.equipment[i].getItem(new Object[0]) instanceof ItemArmor) {
				total += ((ItemArmor) this.equipment[i].getItem(new Object[0])).damageReduceAmount;
			}
		}
		return total;
	}

	// the kind of creature it is, as damage bonuses reckon it
	public ModifierOp getMobType(Object... args) {
		return ModifierOp.UNDEFINED;
	}

	// {player}: the experience it leaves when the player kills it
	protected int getExperiencePoints(Object... args) {
		return this.experienceValue;
	}

	// {entity}: it killed the entity; a plain one does nothing more
	public void onKillEntity(Object... args) {
	}

	public boolean isWearingArmor(Object... args) {
		for (int i = 1; i < this.equipment.length; ++i) {
			if (this.equipment[i] != null) {
				return true;
			}
		}
		return false;
	}

	public void swingItem(Object... args) {
		if (!this.isSwingInProgress || this.swingTicks >= 3 || this.swingTicks < 0) {
			this.swingTicks = -1;
			this.isSwingInProgress = true;
		}
	}

	public void updateSwingProgress(Object... args) {
		if (this.isSwingInProgress) {
			++this.swingTicks;
			if (this.swingTicks >= 6) {
				this.swingTicks = 0;
				this.isSwingInProgress = false;
			}
		} else {
			this.swingTicks = 0;
		}
		this.swingProgress = this.swingTicks / 6.0F;
	}

	// whether it shows that it attacks (the goals set it as they start and stop)
	private boolean attacking;

	public void setAttacking(Object... args) {
		this.attacking = ((Boolean) args[0]).booleanValue();
	}

	public LivingEntity getRevengeTarget(Object... args) {
		return this.revengeTarget;
	}

	public int getRevengeTimer(Object... args) {
		return this.revengeTimer;
	}

	public void setRevengeTarget(Object... args) {
		this.revengeTarget = (LivingEntity) args[0];
		this.revengeTimer = this.ticksExisted;
	}

	// ticks since a player was last near; the despawn check counts them
	public int getIdleTime(Object... args) {
		return this.entityAge;
	}

	// whether the place it stands is one it may spawn in
	public boolean canSpawnHere(Object... args) {
		return this.world != null && this.world.getEntitiesWithinAABB(Entity5.class, this.getEntityBoundingBox(), null).size() <= 1;
	}

	protected boolean canDespawn(Object[] args) {
		return true;
	}

	// a living entity stops what flies into it and what the player points at while it lives
	@Override
	public boolean canBeCollidedWith(Object... args) {
		return !this.isDead;
	}

	protected boolean isMovementBlocked(Object[] args) {
		return this.health <= 0.0F;
	}

	public boolean isPlayerControlled(Object... args) {
		return this.riddenByEntity instanceof Context;
	}

	public boolean canBeSteered(Object... args) {
		return false;
	}

	public boolean canBeLeashed(Object... args) {
		return true;
	}

	// the team the scoreboard puts it in, or null
	public Team getTeam(Object... args) {
		DisplayName team = this.world.getScoreboard(new Object[0]).getDisplay(new Object[]{this.getName(new Object[0])});
		return team instanceof Team ? (Team) team : null;
	}

	public boolean isOnSameTeam(Object... args) {
		return false;
	}

	public boolean isAlliedTo(Object... args) {
		return this.isOnSameTeam(args);
	}

	public void fall(Object... args) {
		float distance = ((Number) args[0]).floatValue();
		int damage = (int) Math.ceil((distance - 3.0F) * (args.length > 1 ? ((Number) args[1]).floatValue() : 1.0F));
		if (damage > 0) {
			this.attackEntityFrom(DamageSource.fall, (float) damage);
		}
	}

	public float getAIMoveSpeed(Object... args) {
		return this.aiMoveSpeed;
	}

	public void setAIMoveSpeed(Object... args) {
		this.aiMoveSpeed = ((Number) args[0]).floatValue();
		this.moveForward = this.aiMoveSpeed;
	}

	public void setJumping(Object... args) {
		this.isJumping = ((Boolean) args[0]).booleanValue();
	}

	public float getMoveSpeed(Object... args) {
		return this.getAIMoveSpeed(args);
	}

	@Override
	public void onUpdate(Object... args) {
		this.prevBodyYaw = this.bodyYaw;
		this.prevHeadYaw = this.headYaw;
		super.onUpdate(args);
		this.onLivingUpdate(new Object[0]);
		if (this.riddenByEntity != null) {
			this.updateRiderPosition();
		}
	}

	// one living tick: effects, hurt time, thinking, then moving
	public void onLivingUpdate(Object... args) {
		this.aiStep(args);
	}

	public void aiStep(Object... args) {
		if (this.hurtTime > 0) {
			--this.hurtTime;
		}
		if (this.recentlyHit > 0) {
			--this.recentlyHit;
		}
		++this.entityAge;
		this.updatePotionEffects();
		if (this.health <= 0.0F) {
			if (++this.deathTime >= 20) {
				this.setDead();
			}
			return;
		}
		if (!this.isMovementBlocked(new Object[0]) && this.isServerWorld()) {
			this.updateAI(new Object[0]);
		}
		if (this.isJumping && this.onGround) {
			this.jump();
		}
		this.moveStrafing *= 0.98F;
		this.moveForward *= 0.98F;
		this.travel(this.moveStrafing, this.moveForward);
		this.collideWithNearbyEntities(new Object[0]);
	}

	public void jump(Object... args) {
		this.motionY = 0.42D;
		this.isAirBorne = true;
	}

	// pushes the entities it touches
	protected void collideWithNearbyEntities(Object[] args) {
		List entities = this.world.getEntitiesWithin(new Object[]{this, this.getBoundingBox()});
		for (int i = 0; entities != null && i < entities.size(); ++i) {
			Entity2 entity = (Entity2) entities.get(i);
			if (entity.canBePushed()) {
				this.collideWithEntity(new Object[]{entity});
			}
		}
	}

	protected void collideWithEntity(Object[] args) {
		((Entity2) args[0]).pushAwayFrom(new Object[]{this});
	}

	// thinking each tick; mobs run their goals here
	protected void updateAI(Object[] args) {
		this.updateAiTick(args);
	}

	public void updateAiTick(Object... args) {
	}

	public void travel(Object... args) {
		this.moveEntityWithHeading(args);
	}

	public void moveEntityWithHeading(Object... args) {
		this.moveWithHeading(args);
	}

	// {strafe, forward, speed}: speeds up along its heading
	public void moveFlying(Object... args) {
		float strafe = ((Number) args[0]).floatValue();
		float forward = ((Number) args[1]).floatValue();
		float length = strafe * strafe + forward * forward;
		if (length >= 1.0E-4F) {
			length = Math.max(1.0F, (float) Math.sqrt(length));
			float scale = ((Number) args[2]).floatValue() / length;
			float sin = (float) Math.sin(this.yaw * Math.PI / 180.0D);
			float cos = (float) Math.cos(this.yaw * Math.PI / 180.0D);
			this.motionX += strafe * scale * cos - forward * scale * sin;
			this.motionZ += forward * scale * cos + strafe * scale * sin;
		}
	}

	// {strafe, forward}: walks along its heading, falls and slows by friction
	public void moveWithHeading(Object... args) {
		float strafe = ((Number) args[0]).floatValue();
		float forward = ((Number) args[1]).floatValue();
		float friction = this.onGround ? 0.546F : 0.91F;
		float speed = this.onGround ? this.getAIMoveSpeed() * 0.16277136F / (friction * friction * friction) : this.jumpMovementFactor;
		this.moveFlying(strafe, forward, speed);
		this.moveEntity(this.motionX, this.motionY, this.motionZ);
		this.motionY = (this.motionY - 0.08D) * 0.98D;
		this.motionX *= friction;
		this.motionZ *= friction;
		this.prevLandMovementFactor = this.limbSwingAmount;
		double dx = this.posX - this.prevPosX;
		double dz = this.posZ - this.prevPosZ;
		float swing = Math.min(1.0F, (float) Math.sqrt(dx * dx + dz * dz) * 4.0F);
		this.limbSwingAmount += (swing - this.limbSwingAmount) * 0.4F;
		this.limbSwing += this.limbSwingAmount;
	}

	// partial ticks: how far its arm's swing has gone
	public float getSwingProgress(Object... args) {
		return this.swingProgress;
	}
}
