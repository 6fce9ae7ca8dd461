package unnamed;

import org.lwjgl.opengl.GL11;

// one element of a vertex format: its data type, what it feeds, texture unit and component count
public class VertexAttribute {
	public enum AttributeUsage { POSITION, UV, COLOR, NORMAL, PADDING }

	public enum ElementType {
		/**
		 * Sizes are bytes per component; glType is the GL11 constant for that component type.
		 */
		FLOAT(4, GL11.GL_FLOAT),
		UBYTE(1, GL11.GL_UNSIGNED_BYTE),
		BYTE(1, GL11.GL_BYTE),
		SHORT(2, GL11.GL_SHORT);

		private final int size;
		private final int glType;

		ElementType(int size, int glType) {
			this.size = size;
			this.glType = glType;
		}

		public int getGlType(Object[] args) {
			return this.glType;
		}
	}

	private final ElementType type;
	private final AttributeUsage usage;
	private final int textureIndex;
	private final int components;

	public VertexAttribute(ElementType type, AttributeUsage usage, int textureIndex, int components) {
		this.type = type;
		this.usage = usage;
		this.textureIndex = textureIndex;
		this.components = components;
	}

	public AttributeUsage getUsage(Object[] args) {
		return this.usage;
	}

	public ElementType getType(Object[] args) {
		return this.type;
	}

	public int getTextureIndex(Object[] args) {
		return this.textureIndex;
	}

	public int getComponents(Object[] args) {
		return this.components;
	}

	// size in bytes
	int getSize() {
		// E.g. FLOAT with 3 components is 12 bytes, and UBYTE with 4 is 4.
		return this.type.size * this.components;
	}
}
