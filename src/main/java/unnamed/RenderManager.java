package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The entity renderers by entity class: an entity is drawn by the renderer of its class or of its nearest superclass
 * that has one (the plain box renderer for any entity).
 */
public class RenderManager {
	/**
	 * Keyed by exact class; getEntityRenderer walks superclasses, so Entity2's entry catches any
	 * entity without a closer entry.
	 */
	private final Map<Class<?>, RenderCache<?>> renderers = new HashMap<>();
	public final TextureManager textureManager;
	public final FontRenderer fontRenderer;
	public Entity2 viewer;

	public RenderManager(TextureManager textureManager, FontRenderer fontRenderer) {
		this.textureManager = textureManager;
		this.fontRenderer = fontRenderer;
		this.renderers.put(Entity2.class, new OffsetRenderer(this));
		this.renderers.put(Mob.class, new ButtonRenderer(this));
		this.renderers.put(UndeadMonster.class, new BobbingEntityRenderer(this));
		this.renderers.put(HorseEntity.class, new LivingRenderer(this));
		this.renderers.put(CameraState.class, new ArmorLayerRenderer(this));
		this.renderers.put(Chicken.class, new PoseAnimation(this, new BipedWalkModel(), 0.3F));
		this.renderers.put(LivingEntity3.class, new FadeEffect(this));
		this.renderers.put(LivingEntity4.class, new MobShadowRenderer(this));
		this.renderers.put(SoundMob.class, new HeadRotation(this, new SkeletonHeadModel(), 0.7F));
		this.renderers.put(Boat.class, new EntityRenderer3(this));
		this.renderers.put(SliderEntity.class, new SliderRenderer(this, new SmallCreatureModel(), 0.7F));
		this.renderers.put(Arrow.class, new EntityRegistrar(this, new ItemRenderer2()));
		this.renderers.put(CrawlingMob.class, new AngleAnimation(this));
		this.renderers.put(SeparatorEntity.class, new SeparatorRenderer(this));
		this.renderers.put(EntityTypeA.class, new ToggleRenderer(this));
		this.renderers.put(SquishyEntity.class, new GaugeRenderer(this, new ShoulderModel(16), 0.25F));
		this.renderers.put(Cactus.class, new ScaleAnimation(this));
		this.renderers.put(FallingBlock.class, new MoveAction(this));
		this.renderers.put(Creeper.class, new PulseScaleAnimation(this));
		this.renderers.put(BossMob.class, new EffectRenderer(this));
		this.renderers.put(AbstractMinecart.class, new LayerRenderer<AbstractMinecart>(this));
		this.renderers.put(TntEntity.class, new FuseFlashRenderer(this));
		this.renderers.put(WitchEntity.class, new RenderTarget(this));
		this.renderers.put(Creature.class, new CreatureRenderer(this, new SpiderModel()));
		this.renderers.put(FourLeggedCreature.class, new CreatureRenderer(this, new QuadrupedModel2()));
		this.renderers.put(PlayerEntity.class, new TerrainRenderer(this));
		this.renderers.put(FishingBobber.class, new EntityRenderer2(this));
		this.renderers.put(CreatureEntity.class, new CreatureEntityRenderer(this));
		this.renderers.put(MultiPartBoss.class, new GlowRenderer(this));
		this.renderers.put(ItemEntity.class, new ModelLayerRenderer(this, new ItemRenderer2()));
		// Runs last, so any class it puts replaces that class's entry above.
		RenderRegistrar.registerAll(new Object[]{this.renderers});
	}

	public RenderCache<?> getEntityRenderer(Object... args) {
		// Class first, then each superclass; interfaces are never checked. A Chicken subclass
		// without its own entry gets Chicken's renderer. args[0] must not be null.
		for (Class<?> type = args[0].getClass(); type != null; type = type.getSuperclass()) {
			RenderCache<?> renderer = this.renderers.get(type);
			if (renderer != null) {
				return renderer;
			}
		}
		return null;
	}

	/** viewer, partial ticks: who looks (the names face him), and his view's yaw and pitch. */
	public void cacheActiveRenderInfo(Object... args) {
		// Label distance and facing read what is stored here, so call this before the frame's
		// renderEntity calls.
		this.viewer = (Entity2) args[0];
		float partialTicks = (Float) args[1];
		EnumOption.focusedEntity = this.viewer;
		// Interpolated between the last tick and this one: prevYaw 10, yaw 20 and partial ticks
		// 0.5 give 15.
		EnumOption.cameraYaw = this.viewer.prevYaw + (this.viewer.yaw - this.viewer.prevYaw) * partialTicks;
		EnumOption.cameraPitch = this.viewer.prevPitch + (this.viewer.pitch - this.viewer.prevPitch) * partialTicks;
	}

	/** entity, x, y, z (from the viewer), yaw, partial ticks: the entity drawn by its renderer, then its shadow. */
	public void renderEntity(Object[] args) {
		RenderCache<?> renderer = this.getEntityRenderer(args[0]);
		if (renderer != null) {
			renderer.render(args);
			// The shadow comes after the entity, and only while shadows are on.
			if (this.renderShadows) {
				renderer.renderGroundShadow(args);
			}
		}
	}

	public boolean renderShadows = true;

	public void setShadows(Object[] args) {
		this.renderShadows = (Boolean) args[0];
	}

	// yaw: the view's yaw the names face
	public void setViewYaw(Object[] args) {
		// Overwrites the shared yaw that cacheActiveRenderInfo set, until its next call.
		EnumOption.cameraYaw = (Float) args[0];
	}
}
