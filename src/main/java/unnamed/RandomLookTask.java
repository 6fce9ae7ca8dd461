/*
 * Draws the arrows stuck in a living entity by rendering a temporary arrow once per stuck arrow.
 * Each arrow is placed at a random point inside a randomly chosen model box and turned so it
 * points back into the body. The Random is seeded with the entity id, so each entity gets the same
 * placement every frame.
 */
package unnamed;

import java.util.Random;

public class RandomLookTask implements Handler3<Entity> {

	private final EntityRenderer renderer;

	public RandomLookTask(EntityRenderer entityRenderer) {
		renderer = entityRenderer;
	}

	@Override
	public void handle(Object[] object) {
		LivingEntity entity = (LivingEntity) object[0];
		((Float) object[1]).floatValue();
		((Float) object[2]).floatValue();
		// Only the entity and the partial-tick value are used. The other float arguments are
		// unboxed and discarded.
		float partialTicks = (float) object[3];
		((Float) object[4]).floatValue();
		((Float) object[5]).floatValue();
		((Float) object[6]).floatValue();
		((Float) object[7]).floatValue();

		String stamp = Clock.getRenderTag();

		int i = entity.getArrowCountInEntity(new Object[0]);

		if (i > 0) {
			Entity2 fakeArrow = new EntityArrow(entity.world, entity.posX, entity.posY, entity.posZ);
			// Seeding with the entity id keeps the picks identical between frames, so arrows do
			// not jump around.
			Random random = new Random(entity.getEntityId(new Object[0]));
			GlStateManager.disableLighting(new Object[0]);

			for (int j = 0; j < i; j++) {
				// Each arrow gets its own matrix push and pop, so one arrow's translation does not
				// build up onto the next.
				GlStateManager.pushMatrix(new Object[0]);
				ModelPart modelRenderer = renderer.getRenderState(new Object[0]).pickRandomBox(new Object[]{random});
				BoundingBox modelBox = (BoundingBox) modelRenderer.cubes.get(random.nextInt(modelRenderer.cubes.size()));
				modelRenderer.applyTransform(new Object[]{0.0625f});
				float randomValueX = random.nextFloat();
				float randomValueY = random.nextFloat();
				float randomValueZ = random.nextFloat();
				// Interpolates within the chosen cube. With minX 0, maxX 8 and randomValueX 0.25,
				// the point is 2.
				float randomMinX = modelBox.minX + (modelBox.maxX - modelBox.minX) * randomValueX;
				float randomMinY = modelBox.minY + (modelBox.maxY - modelBox.minY) * randomValueY;
				float randomMinZ = modelBox.minZ + (modelBox.maxZ - modelBox.minZ) * randomValueZ;
				// Divides by 16 to turn model-pixel units into the scale set by the 1/16
				// applyTransform above.
				GlStateManager.translate(new Object[]{randomMinX / 16.0f, randomMinY / 16.0f, randomMinZ / 16.0f});
				// Remaps each 0..1 random value to -1..1 and then negates it. For example,
				// randomValueX 0.25 gives -0.5 and then 0.5, so the arrow faces opposite to its
				// offset from the box corner.
				float x = randomValueX * 2.0f - 1.0f;
				float y = randomValueY * 2.0f - 1.0f;
				float z = randomValueZ * 2.0f - 1.0f;
				x *= -1.0f;
				y *= -1.0f;
				z *= -1.0f;
				float horizontalLength = MathHelper2.sqrt(new Object[]{x * x + z * z});
				// Setting prevYaw to the same value stops interpolation between frames from
				// spinning the arrow.
				fakeArrow.prevYaw = fakeArrow.yaw = (float) (Math.atan2(x, z) * 180.0 / 3.141592653589793);
				fakeArrow.prevPitch = fakeArrow.pitch = (float) (Math.atan2(y, horizontalLength) * 180.0 / 3.141592653589793);
				double offsetX = 0.0;
				double offsetY = 0.0;
				double offsetZ = 0.0;
				RenderManager renderManager = renderer.getRenderManager(new Object[0]);
				renderManager.renderEntity(new Object[]{fakeArrow, offsetX, offsetY, offsetZ, 0.0f, partialTicks});
				GlStateManager.popMatrix(new Object[0]);

				if (stamp != null) {
					return;
				}

				if (stamp != null) {
					break;
				}
			}

			GlStateManager.enableLighting(new Object[0]);
		}
	}

	@Override
	public boolean accepts(Object[] object) {
		return false;
	}
}
