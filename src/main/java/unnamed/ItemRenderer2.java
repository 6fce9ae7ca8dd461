package unnamed;

/** Draws items in the GUI: the item's texture in a 16x16 square, then its count and damage bar over it. */
public class ItemRenderer2 {
	public float zLevel;

	public void renderItem(Object... args) {
		// Dispatches on the argument shape: an entity first means a held item.
		if (args[0] instanceof Entity2) {
			this.renderHeldItem(args);
			return;
		}
		// Exactly two args with a model second means an item lying in the world.
		if (args.length == 2 && args[1] instanceof Bucket) {
			this.renderGroundItem(args);
			return;
		}
		// Otherwise the args are {stack, x, y} for a GUI slot.
		ItemStack stack = (ItemStack) args[0];
		int x = (Integer) args[1];
		int y = (Integer) args[2];
		if (stack == null) {
			return; // an empty slot: nothing to draw
		}
		ResourceLocation name = Material.REGISTRY.get(stack.getItem(new Object[0]));
		// A name "ns:apple" gives "ns:items/apple.png". An item with no registry name draws the
		// "missing" texture.
		String location = name == null ? "missing" : name.getNamespace(new Object[0]) + ":items/" + name.getPath(new Object[0]) + ".png";
		Draw.drawTexture(new Object[]{(double) x, (double) y, 16, 16, new ResourceLocation(location), 1.0F});
	}

	public void renderItemOverlay(Object... args) {
		FontRenderer font = (FontRenderer) args[0];
		ItemStack stack = (ItemStack) args[1];
		int x = (Integer) args[2];
		int y = (Integer) args[3];
		if (stack == null) {
			return;
		}
		// The count is shown unless it is exactly 1, so 0 and negative counts are shown too.
		if (stack.count != 1) {
			String count = String.valueOf(stack.count);
			// Right-aligned to end at x + 17; y + 9 puts the text in the lower half of the square.
			font.drawString(new Object[]{count, (float) (x + 17 - font.getStringWidth(new Object[]{count})), (float) (y + 9), 0xFFFFFF, true});
		}
		if (stack.isDamaged()) {
			// Health is 1 when undamaged and 0 when fully worn. For example, damage 50 of 200
			// gives 0.75.
			float health = 1.0F - (float) stack.getDamage() / (float) stack.getMaxDamage();
			// The bar is at most 13 px wide; 0.75 gives 9.75, rounded to 10.
			int width = Math.round(13.0F * health);
			// The hue runs from 1/3 (green) at full health to 0 (red) when worn out; 0.75 gives
			// hue 0.25.
			int color = java.awt.Color.HSBtoRGB(health / 3.0F, 1.0F, 1.0F);
			// A black strip 13 by 2 px is drawn first, and the coloured bar covers only its top
			// pixel row.
			ClientFlags.drawRect(new Object[]{x + 2, y + 13, x + 15, y + 15, 0xFF000000});
			ClientFlags.drawRect(new Object[]{x + 2, y + 13, x + 2 + width, y + 14, 0xFF000000 | color});
		}
	}

	/** stack, model: a block's item as its block (a unit cube about the origin), any other as its flat texture */
	private void renderGroundItem(Object... args) {
		ItemStack stack = (ItemStack) args[0];
		if (((Bucket) args[1]).isGui3d(new Object[0])) {
			// Shifting by half a block centres the unit cube on the origin.
			GlStateManager.translate(new Object[] { -0.5F, -0.5F, -0.5F });
			GameContext.getInstance().getTextureManager().bindTexture(TextureAtlas.BLOCKS_TEXTURE);
			GameContext.getInstance().getBlockRenderer().renderBlock(new Object[] { Block.fromItem(new Object[] { stack.getItem(new Object[0]) }).getDefaultState(new Object[0]), 1.0F });
		} else {
			// A flat item lying down is turned 90° about y and lowered 0.25 before drawing.
			GlStateManager.rotate(new Object[] { 90.0F, 0.0F, 1.0F, 0.0F });
			GlStateManager.translate(new Object[] { 0.0F, -0.25F, 0.0F });
			// A null entity tells renderHeldItem the item is lying, so its texture is not flipped.
			this.renderHeldItem(new Object[] { null, stack });
		}
	}

	// the item model mesher: each item's model is named by the item's registry name (a block's item by its id)
	private static final Resolver2 BY_NAME = args -> {
		Material item = ((ItemStack) args[0]).getItem(new Object[0]);
		ResourceLocation name = Material.REGISTRY.get(item);
		// Uses the registry name when there is one, otherwise the numeric id as text.
		return new Descriptor(name != null ? name.toString() : String.valueOf(Material.getId(item)), "");
	};
	private final CacheRegistry mesher = new CacheRegistry(new ChunkManager());

	public CacheRegistry getModelMesher(Object... args) {
		return this.mesher;
	}

	/** stack: its model, 3D for a block's item */
	public Bucket getItemModel(Object... args) {
		// The resolver is put again on every call for this item.
		this.mesher.putResolver(new Object[]{((ItemStack) args[0]).getItem(new Object[0]), BY_NAME});
		// a custom item rule of the packs may give the stack another model
		return CustomItems.getOverrideModel(new Object[]{args[0], this.mesher.findBucket(args), BY_NAME.resolve(args)});
	}

	/** entity, stack, perspective: the item held, as its texture on a square of 1/2 block in the hand's place. */
	private void renderHeldItem(Object... args) {
		ItemStack stack = (ItemStack) args[1];
		ResourceLocation name = Material.REGISTRY.get(stack.getItem(new Object[0]));
		// Uses the same path rule as the GUI drawing, including the "missing" fallback.
		GameContext.getInstance().getTextureManager().bindTexture(new ResourceLocation(name == null ? "missing" : name.getNamespace(new Object[0]) + ":items/" + name.getPath(new Object[0]) + ".png"));
		org.lwjgl.opengl.GL11.glBegin(org.lwjgl.opengl.GL11.GL_QUADS);
		float[][] corners = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
		for (float[] c : corners) {
			// held, the arm's space has y downward (the model is drawn flipped); lying, the world's has it upward
			org.lwjgl.opengl.GL11.glTexCoord2f(c[0], args[0] == null ? c[1] : 1.0F - c[1]);
			// The square lies in the x = 0 plane, y from 0.5 down to 0 and z from -0.25 to 0.25:
			// half a block, centred on z.
			org.lwjgl.opengl.GL11.glVertex3f(0.0F, 0.5F - c[1] * 0.5F, -0.25F + c[0] * 0.5F);
		}
		org.lwjgl.opengl.GL11.glEnd();
	}

	/** model, colour (-1 for none): its quads (position, shade, texture coordinates by vertex) drawn in the colour */
	public void renderModel(Object... args) {
		Bucket model = (Bucket) args[0];
		int color = (Integer) args[1];
		// Copied so that adding the side quads leaves the model's own list unchanged.
		java.util.List quads = new java.util.ArrayList(model.getGeneralQuads(new Object[0]));
		for (Direction side : Direction.values()) {
			quads.addAll(model.getQuads(new Object[]{side}));
		}
		// The ARGB int is split into red, green, blue and alpha (the top byte). -1 gives all 0xFF:
		// opaque white, so no tint.
		org.lwjgl.opengl.GL11.glColor4ub((byte) (color >> 16), (byte) (color >> 8), (byte) color, (byte) (color >>> 24));
		org.lwjgl.opengl.GL11.glBegin(org.lwjgl.opengl.GL11.GL_QUADS);
		for (Object element : quads) {
			int[] data = ((Quad) element).vertexData;
			// vertexData holds 4 vertices of stride ints each; 28 ints gives a stride of 7. Ints 0
			// to 2 are the position and 4 to 5 the texture coordinates, as float bits.
			for (int i = 0, stride = data.length / 4; i < 4; i++) {
				// Int 3 of each vertex, the shade, is not used here.
				org.lwjgl.opengl.GL11.glTexCoord2f(Float.intBitsToFloat(data[i * stride + 4]), Float.intBitsToFloat(data[i * stride + 5]));
				org.lwjgl.opengl.GL11.glVertex3f(Float.intBitsToFloat(data[i * stride]), Float.intBitsToFloat(data[i * stride + 1]), Float.intBitsToFloat(data[i * stride + 2]));
			}
		}
		org.lwjgl.opengl.GL11.glEnd();
	}
}
