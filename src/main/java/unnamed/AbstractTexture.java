/*
 * Holds one lazily allocated texture name and sets its minification and magnification filters from
 * a linear flag and a mipmap flag. update stores the current flags before applying new ones, and
 * reset reapplies the stored pair, so update should come before reset. release deletes the name,
 * after which getCount allocates a fresh one.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class AbstractTexture implements ModelHandler {
	/**
	 * -1 means no texture name is held; getCount and release both test for it.
	 */
	protected int textureId = -1;
	protected boolean linear;
	protected boolean mipmap;
	protected boolean savedLinear;
	protected boolean savedMipmap;
	private static final String unusedText = "";
	public BlockPos3 state;

	/**
	 * args holds two Booleans, linear then mipmap; mipmap only affects the minification filter.
	 */
	public void applyFilter(Object[] args) {
		boolean useLinear = (Boolean) args[0];
		boolean useMipmap = (Boolean) args[1];

		this.linear = useLinear;
		this.mipmap = useMipmap;
		Entity5[] entries = TextureManager.getEntries();

		int minFilter;
		int magFilter;
		if (useLinear) {
			if (useMipmap) {
				minFilter = 9987;
			} else {
				minFilter = 9729;
			}

			magFilter = 9729;
			// Without entries the nearest filters are used instead
			if (entries == null) {
				minFilter = useMipmap ? 9986 : 9728;
				magFilter = 9728;
			}
		} else {
			if (useMipmap) {
				minFilter = 9986;
			} else {
				minFilter = 9728;
			}

			magFilter = 9728;
		}

		// getCount allocates the name on first use, so the parameters below always target this
		// object's texture.
		GlStateManager.bindTexture(new Object[] {this.getCount(new Object[0])});
		GL11.glTexParameteri(3553, 10241, minFilter);
		GL11.glTexParameteri(3553, 10240, magFilter);
	}

	@Override
	public void update(Object[] args) {
		boolean useLinear = (Boolean) args[0];
		boolean useMipmap = (Boolean) args[1];

		// With two update calls in a row, reset restores the first call's flags.
		this.savedLinear = this.linear;
		this.savedMipmap = this.mipmap;
		Object[] args1 = new Object[] {useLinear, useMipmap};
		this.applyFilter(args1);
	}

	@Override
	public void reset(Object[] args) {
		boolean b1 = this.savedLinear;
		boolean b2 = this.savedMipmap;

		Object[] args1 = new Object[] {b1, b2};
		this.applyFilter(args1);
	}

	@Override
	public int getCount(Object... args) {
		if (this.textureId == -1) {
			this.textureId = Drawer2.generateTextureId(new Object[0]);
		}

		return this.textureId;
	}

	public void release(Object[] args) {
		Object[] args1 = new Object[] {this, this.textureId};
		Drawer.removeTexture(args1);
		if (this.textureId != -1) {
			Object[] args2 = new Object[] {this.textureId};
			Drawer2.deleteTexture(args2);
			this.textureId = -1;
		}
	}

	@Override
	public BlockPos3 getResult(Object... args) {
		return Drawer.getState(new Object[] {this});
	}
}
