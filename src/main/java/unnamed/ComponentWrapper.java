/*
 * World built on top of a parent EntitySpawner, sharing the parent's state instead of owning its
 * own. The constructor wraps the parent's world info in a DelegatingAccessor and registers a
 * listener on the parent's animator. That listener replays every change on this wrapper's own
 * animator. Writing world settings is skipped. initialize reuses the parent's cache and
 * scoreboard, takes the per-dimension PathFinder2 from that shared cache (creating and storing it
 * on first use), and binds it to this world.
 */
package unnamed;

public class ComponentWrapper extends EntitySpawner {

    /**
     * Source of the shared cache, scoreboard, world info and animator events; must be non-null,
     * since the constructor dereferences it at once.
     */
    private EntitySpawner parent;

    public ComponentWrapper(EngineFactory engine, ResourceProvider provider, int instanceId,
                            EntitySpawner parent, Transaction transaction) {
        super((World3) engine, provider, new DelegatingAccessor(parent.getWorldInfo(new Object[0])), instanceId, transaction);
        this.parent = parent;

        SmoothAnimator animator = parent.getAnimator(new Object[0]);
        // mirror every change of the parent's animator onto this wrapper's animator
        animator.addListener(new Object[]{new AnimationListener() {

            @Override
            public void onJump(Object[] args) {
                SmoothAnimator anim = (SmoothAnimator) args[0];
                double microToleranceZ = (double) args[1];

                ComponentWrapper.this.getAnimator(new Object[0]).jumpTo(new Object[]{microToleranceZ});
            }

            @Override
            public void onAnimate(Object[] args) {
                SmoothAnimator anim = (SmoothAnimator) args[0];
                double first_impulseVector3Z = (double) args[1];
                double durationWrapInfluenceMax = (double) args[2];
                long maxLastDenormalizedExponent = (long) args[3];

                ComponentWrapper.this.getAnimator(new Object[0]).animateTo(new Object[]{first_impulseVector3Z, durationWrapInfluenceMax, maxLastDenormalizedExponent});
            }

            @Override
            public void onCenterChanged(Object[] args) {
                SmoothAnimator anim = (SmoothAnimator) args[0];
                double px = (double) args[1];
                double pz = (double) args[2];

                ComponentWrapper.this.getAnimator(new Object[0]).setCenter(new Object[]{px, pz});
            }

            @Override
            public void onStepSizeChanged(Object[] args) {
                SmoothAnimator anim = (SmoothAnimator) args[0];
                int vertexCount = (int) args[1];

                ComponentWrapper.this.getAnimator(new Object[0]).setStepSize(new Object[]{vertexCount});
            }

            @Override
            public void onDelayChanged(Object[] args) {
                SmoothAnimator anim = (SmoothAnimator) args[0];
                int flushTriggerCount = (int) args[1];

                // The delay is boxed explicitly; the other callbacks box by autoboxing, with the
                // same result.
                ComponentWrapper.this.getAnimator(new Object[0]).setDelay(new Object[]{Integer.valueOf(flushTriggerCount)});
            }

            @Override
            public void onThresholdChanged(Object[] args) {
                SmoothAnimator anim = (SmoothAnimator) args[0];
                double edgeBoundDistance = (double) args[1];

                ComponentWrapper.this.getAnimator(new Object[0]).setThreshold(new Object[]{edgeBoundDistance});
            }

            @Override
            public void onSpeedChanged(Object[] args) {
                SmoothAnimator anim = (SmoothAnimator) args[0];
                double blendBias = (double) args[1];

                ComponentWrapper.this.getAnimator(new Object[0]).setSpeed(new Object[]{blendBias});
            }
        }});
    }

    @Override
    protected void copyWorldSettings() throws SaveException {
        // ignore
    }

    @Override
    public World2 initialize() {
        // Sharing the parent's cache is what lets the lookup below find a PathFinder2 stored by
        // any world using that cache.
        this.cache = parent.cache;
        this.watchTracker = parent.getScoreboard(new Object[0]);

        int[] flags = World2.getWorldFlags();
        DimensionEffects effects = this.dimension;

        // key of the cached data for this dimension
        String mapKey = PathFinder2.keyFor(effects);

        // Lookup by class and key; a null result means nothing is stored yet for this dimension.
        PathFinder2 cachedWorld = (PathFinder2) this.cache.load(PathFinder2.class, mapKey);

        if (cachedWorld == null) {
            // First use: a new instance is built for this world and stored under the key so later
            // loads with that key can find it.
            this.pathFinder = new PathFinder2(this);
            this.cache.store(mapKey, this.pathFinder);
            if (flags == null) {
                return this;
            }
        }
        this.pathFinder = cachedWorld;

        // bind the cached instance to this world
        this.pathFinder.setWorld(this);

        return this;
    }

}
