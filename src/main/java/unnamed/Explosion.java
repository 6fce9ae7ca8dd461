/*
 * Models one blast at a fixed centre. calculateAffectedBlocks casts rays out from the centre to
 * collect the grid positions the blast reaches into affectedBlocks. In the same pass it damages
 * and pushes nearby entities and records per-player knockback in playerKnockback. applyEffects
 * then plays the sound, spawns particles, turns the collected positions into air with drops, and
 * may place fire, so it relies on calculateAffectedBlocks having run first (or on a list passed to
 * a constructor). When World2.flowKeys() returns a non-null array, both methods cut their loops
 * short after the first element.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Explosion {
   /**
    * Despite the names, destroyBlocks only decides whether applyEffects tries to place fire, while
    * damageEntities decides whether affected blocks are removed and whether the huge particle is
    * used; entity damage in calculateAffectedBlocks runs regardless of both.
    */
   private final boolean destroyBlocks;
   private final boolean damageEntities;
   /**
    * Used only for the one-in-three fire roll; every other random value comes from world.rand.
    */
   private final Random random = new Random();
   private final World2 world;
   private final double centerX;
   private final double centerY;
   private final double centerZ;
   private final Entity2 exploder;
   private final float power;
   /**
    * Seeded by the list constructor, extended by calculateAffectedBlocks, read by applyEffects and
    * emptied by clearAffectedBlocks.
    */
   private final List<GridPos> affectedBlocks = Lists.newArrayList();
   /**
    * Holds, for each non-invulnerable player hit, the push direction multiplied by impact, before
    * the knockback scaling that is applied to the entity's motion.
    */
   private final Map<Player2, Vec32> playerKnockback = Maps.newHashMap();
   /**
    * Assigned once in the static initializer and passed as the sound argument to playSound.
    */
   private static final String explodeSound;

   /**
    * Defaults destroyBlocks to false and damageEntities to true, so the given blocks get removed
    * but no fire is placed.
    */
   public Explosion(World2 world, Entity2 exploder, double x, double y, double z, float power, List<GridPos> blocks) {
      this(world, exploder, x, y, z, power, false, true, blocks);
   }

   public Explosion(World2 world, Entity2 exploder, double x, double y, double z, float power, boolean destroyBlocks, boolean damageEntities, List<GridPos> blocks) {
      this(world, exploder, x, y, z, power, destroyBlocks, damageEntities);
      // Entries given here are not deduplicated against the positions calculateAffectedBlocks
      // appends later.
      this.affectedBlocks.addAll(blocks);
   }

   public Explosion(World2 world, Entity2 exploder, double x, double y, double z, float power, boolean destroyBlocks, boolean damageEntities) {
      this.world = world;
      this.exploder = exploder;
      this.power = power;
      this.centerX = x;
      this.centerY = y;
      this.centerZ = z;
      this.destroyBlocks = destroyBlocks;
      this.damageEntities = damageEntities;
   }

   /**
    * Ignores params; results land in affectedBlocks, playerKnockback and the entities' health and
    * motion, not in a return value.
    */
   public void calculateAffectedBlocks(Object[] params) {
      Set blocks = Sets.newHashSet();
      // When this array is set, the block scan is skipped and only the first entity is handled.
      int[] flowKeys = World2.flowKeys();

      if (flowKeys == null) {
         // Only cells on the outer shell of the 16x16x16 grid pass the check below, giving 16^3 -
         // 14^3 = 1352 ray directions.
         for(int stepX = 0; stepX < 16; ++stepX) {
            for(int stepY = 0; stepY < 16; ++stepY) {
               for(int stepZ = 0; stepZ < 16; ++stepZ) {
                  if (stepX == 0 || stepX == 15 || stepY == 0 || stepY == 15 || stepZ == 0 || stepZ == 15) {
                     // Maps step 0..15 onto -1..1, so step 15 gives 1.0 and step 0 gives -1.0;
                     // e.g. steps (15,0,0) give (1,-1,-1), which becomes (1,-1,-1)/sqrt(3) after
                     // normalising.
                     double dirX = (double)((float)stepX / 15.0F * 2.0F - 1.0F);
                     double dirY = (double)((float)stepY / 15.0F * 2.0F - 1.0F);
                     double dirZ = (double)((float)stepZ / 15.0F * 2.0F - 1.0F);
                     double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                     dirX /= length;
                     dirY /= length;
                     dirZ /= length;
                     // Each ray starts with between 0.7 and 1.3 times the power.
                     float strength = this.power * (0.7F + this.world.rand.nextFloat() * 0.6F);
                     double rayX = this.centerX;
                     double rayY = this.centerY;

                     // Every 0.3-unit step costs 0.225 strength even through air; with power 4 and
                     // a random factor of exactly 1, a clear ray visits 18 positions (strength 4.0
                     // down to 0.175), the last 5.1 units out.
                     for(double rayZ = this.centerZ; strength > 0.0F; strength -= 0.22500001F) {
                        GridPos pos = new GridPos(rayX, rayY, rayZ);
                        OptionSource state = this.world.getState(new Object[]{pos});
                        // Only non-air blocks add a resistance cost; air positions are still
                        // visited and can be added.
                        if (state.getBlock(new Object[0]).getRule(new Object[0]) != Rule.AIR) {
                           float resistance;
                           if (this.exploder != null) {
                              resistance = this.exploder.getExplosionResistance(new Object[]{this, this.world, pos, state});
                           } else {
                              resistance = state.getBlock(new Object[0]).getExplosionResistance(new Object[]{null});
                           }

                           // A block with resistance 0 costs an extra (0+0.3)*0.3 = 0.09 on top of
                           // the step cost.
                           strength -= (resistance + 0.3F) * 0.3F;
                        }

                        // A position is kept only if strength is still positive after its own
                        // cost, and an exploder may veto it through canExplosionDestroy.
                        if (strength > 0.0F) {
                           if (this.exploder != null) {
                              if (this.exploder.canExplosionDestroy(new Object[]{this, this.world, pos, state, strength})) {
                                 blocks.add(pos);
                              }
                           } else {
                              blocks.add(pos);
                           }
                        }

                        rayX += dirX * (double)0.3F;
                        rayY += dirY * (double)0.3F;
                        rayZ += dirZ * (double)0.3F;
                     }
                  }
               }
            }
         }

         // Ray hits go into the set first, so a position reached by many rays is added once per
         // equal GridPos.
         this.affectedBlocks.addAll(blocks);
      }

      // The entity search box reaches radius + 1 on each side of the centre and is floored to
      // whole coordinates.
      float radius = this.power * 2.0F;
      int minX = MathHelper2.floor(new Object[]{this.centerX - (double)radius - 1.0D});
      int maxX = MathHelper2.floor(new Object[]{this.centerX + (double)radius + 1.0D});
      int minY = MathHelper2.floor(new Object[]{this.centerY - (double)radius - 1.0D});
      int maxY = MathHelper2.floor(new Object[]{this.centerY + (double)radius + 1.0D});
      int minZ = MathHelper2.floor(new Object[]{this.centerZ - (double)radius - 1.0D});
      int maxZ = MathHelper2.floor(new Object[]{this.centerZ + (double)radius + 1.0D});
      List entities = this.world.getEntitiesInBox(new Object[]{this.exploder, new AABB(minX, minY, minZ, maxX, maxY, maxZ)});
      Vec32 center = new Vec32(this.centerX, this.centerY, this.centerZ);

      for(int index = 0; index < entities.size(); ++index) {
         Entity2 entity = (Entity2)entities.get(index);
         if (!entity.isImmuneToExplosions(new Object[0])) {
            double distanceRatio = entity.getDistance(new Object[]{this.centerX, this.centerY, this.centerZ}) / (double)radius;
            // Entities farther away than the radius are skipped even though the box included them.
            if (distanceRatio <= 1.0D) {
               double offsetX = entity.posX - this.centerX;
               // Direction is measured to eye height, while distanceRatio above uses getDistance
               // from the centre.
               double offsetY = entity.posY + (double)entity.getEyeHeight(new Object[0]) - this.centerY;
               double offsetZ = entity.posZ - this.centerZ;
               double distance = MathHelper2.sqrt(new Object[]{offsetX * offsetX + offsetY * offsetY + offsetZ * offsetZ});
               // Guards the normalisation below against dividing by zero.
               if (distance != 0.0D) {
                  offsetX /= distance;
                  offsetY /= distance;
                  offsetZ /= distance;
                  double density = (double)this.world.getBlockDensity(new Object[]{center, entity.getBoundingBox(new Object[0])});
                  // Impact falls linearly with distance and is scaled by how much of the entity's
                  // box is exposed (getBlockDensity).
                  double impact = (1.0D - distanceRatio) * density;
                  // E.g. power 4 (radius 8), ratio 0.5 and density 1 give impact 0.5 and damage
                  // (int)((0.25+0.5)/2*8*8+1) = 25.
                  entity.damage(new Object[]{DamageSource.fromExplosion(new Object[]{this}), (float)((int)((impact * impact + impact) / 2.0D * 8.0D * (double)radius + 1.0D))});
                  // ExplosionDamage.scaleKnockback turns impact into the per-entity push length
                  // added to motion.
                  double knockback = ExplosionDamage.scaleKnockback(new Object[]{entity, impact});
                  entity.motionX += offsetX * knockback;
                  entity.motionY += offsetY * knockback;
                  entity.motionZ += offsetZ * knockback;
                  if (entity instanceof Player2 && !((Player2)entity).abilities.invulnerable) {
                     this.playerKnockback.put((Player2)entity, new Vec32(offsetX * impact, offsetY * impact, offsetZ * impact));
                  }
               }
            }
         }

         if (flowKeys != null) {
            break;
         }
      }

   }

   /**
    * params[0] must be a Boolean choosing whether per-block particles spawn; reads affectedBlocks,
    * so calculateAffectedBlocks (or a seeded constructor) must come first.
    */
   public void applyEffects(Object[] params) {
      boolean spawnParticles = (Boolean) params[0];
      int[] flowKeys = World2.flowKeys();
      // Volume 4; pitch is (1 + (a-b)*0.2)*0.7 for two random floats, so it lies between 0.56 and
      // 0.84.
      this.world.playSound(new Object[]{this.centerX, this.centerY, this.centerZ, explodeSound, 4.0F, (1.0F + (this.world.rand.nextFloat() - this.world.rand.nextFloat()) * 0.2F) * 0.7F});
      // With flowKeys set, the large particle is spawned as well as the huge one.
      if (this.power >= 2.0F && this.damageEntities) {
         this.world.spawnParticle(new Object[]{ParticleType.EXPLOSION_HUGE, this.centerX, this.centerY, this.centerZ, 1.0D, 0.0D, 0.0D, new int[0]});
         if (flowKeys != null) {
            this.world.spawnParticle(new Object[]{ParticleType.EXPLOSION_LARGE, this.centerX, this.centerY, this.centerZ, 1.0D, 0.0D, 0.0D, new int[0]});
         }
      } else {
         this.world.spawnParticle(new Object[]{ParticleType.EXPLOSION_LARGE, this.centerX, this.centerY, this.centerZ, 1.0D, 0.0D, 0.0D, new int[0]});
      }

      boolean igniteBlocks = this.destroyBlocks;
      // Removal of blocks happens only when damageEntities is true.
      if (this.damageEntities) {
         Iterator iterator = this.affectedBlocks.iterator();

         while(iterator.hasNext()) {
            GridPos pos = (GridPos)iterator.next();
            Block block = this.world.getState(new Object[]{pos}).getBlock(new Object[0]);
            // With flowKeys set, the loop stops at the first position before any particle or
            // removal, and fire placement then follows spawnParticles instead of destroyBlocks.
            if (flowKeys != null) {
               igniteBlocks = spawnParticles;
               break;
            }

            if (spawnParticles) {
               // Picks a random point inside the block cell as the particle origin.
               double particleX = (double)((float)pos.getX(new Object[0]) + this.world.rand.nextFloat());
               double particleY = (double)((float)pos.getY(new Object[0]) + this.world.rand.nextFloat());
               double particleZ = (double)((float)pos.getZ(new Object[0]) + this.world.rand.nextFloat());
               double motionX = particleX - this.centerX;
               double motionY = particleY - this.centerY;
               double motionZ = particleZ - this.centerZ;
               double distance = MathHelper2.sqrt(new Object[]{motionX * motionX + motionY * motionY + motionZ * motionZ});
               motionX /= distance;
               motionY /= distance;
               motionZ /= distance;
               // Speed shrinks with distance; e.g. distance 2 and power 4 give 0.5/(0.5+0.1) ≈
               // 0.83, then times a random factor in [0.3, 1.3).
               double speed = 0.5D / (distance / (double)this.power + 0.1D);
               speed *= (double)(this.world.rand.nextFloat() * this.world.rand.nextFloat() + 0.3F);
               motionX *= speed;
               motionY *= speed;
               motionZ *= speed;
               // The explosion particle sits halfway between the random point and the centre,
               // while the smoke sits at the point itself.
               this.world.spawnParticle(new Object[]{ParticleType.EXPLOSION_NORMAL, (particleX + this.centerX * 1.0D) / 2.0D, (particleY + this.centerY * 1.0D) / 2.0D, (particleZ + this.centerZ * 1.0D) / 2.0D, motionX, motionY, motionZ, new int[0]});
               this.world.spawnParticle(new Object[]{ParticleType.SMOKE_NORMAL, particleX, particleY, particleZ, motionX, motionY, motionZ, new int[0]});
            }

            if (block.getRule(new Object[0]) != Rule.AIR) {
               if (block.canDropFromExplosion(new Object[]{this})) {
                  OptionSource state = this.world.getState(new Object[]{pos});
                  // Passes 1/power as the drop argument, e.g. 0.25 for power 4.
                  block.dropItems(new Object[]{this.world, pos, state, 1.0F / this.power, 0});
               }

               // The block was read before this replacement, so onExploded receives the block that
               // stood here, not air.
               this.world.setBlockState(new Object[]{pos, Blocks.AIR.getDefaultState(new Object[0]), 3});
               block.onExploded(new Object[]{this.world, pos, this});
            }
         }
      }

      if (igniteBlocks) {
         Iterator fireIterator = this.affectedBlocks.iterator();

         while(fireIterator.hasNext()) {
            GridPos pos = (GridPos)fireIterator.next();
            // Fire is considered only where the position is now air and the block below is full,
            // with a one-in-three chance each.
            if (this.world.getState(new Object[]{pos}).getBlock(new Object[0]).getRule(new Object[0]) == Rule.AIR) {
               GridPos below = pos.down(new Object[0]);
               if (this.world.getState(new Object[]{below}).getBlock(new Object[0]).isFullBlock(new Object[0]) && this.random.nextInt(3) == 0) {
                  this.world.setBlock(new Object[]{pos, Blocks.FIRE.getDefaultState(new Object[0])});
               }
            }

            // With flowKeys set, only the first affected position is considered for fire.
            if (flowKeys != null) {
               return;
            }
         }
      }

   }

   public Entity2 getExploder(Object... params) {
      return this.exploder;
   }

   /**
    * Returns the field itself, so callers see and can change the same map.
    */
   public Map getPlayerKnockback(Object[] params) {
      return this.playerKnockback;
   }

   public Entity getExplosiveOwner(Object[] params) {
      // A BossMob exploder yields its owner, any other Entity exploder yields itself, and
      // everything else, including no exploder, yields null.
      return this.exploder == null ? null : (this.exploder instanceof BossMob ? ((BossMob)this.exploder).getOwner(new Object[0]) : (this.exploder instanceof Entity ? (Entity)this.exploder : null));
   }

   public void clearAffectedBlocks(Object[] params) {
      this.affectedBlocks.clear();
   }

   /**
    * Returns the live list, so changes by callers affect applyEffects.
    */
   public List getAffectedBlocks(Object[] params) {
      return this.affectedBlocks;
   }

   static {
      // Builds explodeSound by putting each character through a position-dependent XOR step and
      // interning the result; state alternates between transforming one character and checking
      // whether the end of the array is reached.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int limit = length;
      char[] buffer = chars;
      int key = 12;
      int state;
      if (length == 1) {
         state = 0;
      } else {
         state = 1;
      }

      while(true) {
         if (state == 0) {
            int currentKey = key;
            char[] target = buffer;
            int position = index;

            while(true) {
               char current = target[position];
               int mask;
               switch(index % 7) {
               case 0:
                  mask = 55;
                  break;
               case 1:
                  mask = 66;
                  break;
               case 2:
                  mask = 96;
                  break;
               case 3:
                  mask = 98;
                  break;
               case 4:
                  mask = 73;
                  break;
               case 5:
                  mask = 60;
                  break;
               default:
                  mask = 44;
               }

               target[position] = (char)(current ^ (currentKey ^ mask));
               ++index;
               if (key != 0) {
                  break;
               }

               currentKey = key;
               target = buffer;
               position = key;
            }

            state = 1;
            continue;
         }

         if (limit <= index) {
            explodeSound = (new String(buffer)).intern();
            break;
         }

         state = 0;
      }
   }
}
