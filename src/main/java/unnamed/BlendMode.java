package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// a vertex format: the attributes of one vertex, their byte offsets and the stride
public class BlendMode {
	private final List<VertexAttribute> attributes = new ArrayList<VertexAttribute>();
	private final List<Integer> offsets = new ArrayList<Integer>();
	private int stride;

	public BlendMode(VertexAttribute... elements) {
		for (VertexAttribute attribute : elements) {
			this.attributes.add(attribute);
			// Each attribute starts where the earlier ones end. Sizes 12 and 4 give offsets 0 and
			// 12 and a stride of 16.
			this.offsets.add(Integer.valueOf(this.stride));
			this.stride += attribute.getSize();
		}
	}

	/** attribute: added after the others */
	public void addAttribute(Object[] args) {
		VertexAttribute attribute = (VertexAttribute) args[0];
		this.attributes.add(attribute);
		// Same layout rule as the constructor, so offsets only increase in the order added.
		this.offsets.add(Integer.valueOf(this.stride));
		this.stride += attribute.getSize();
	}

	/** Drops every attribute. */
	public void clear(Object[] args) {
		this.attributes.clear();
		this.offsets.clear();
		// The next attribute added starts at offset 0 again.
		this.stride = 0;
	}

	public int getStride() {
		return this.stride;
	}

	public int getStride(Object[] args) {
		return this.stride;
	}

	public List<VertexAttribute> getAttributes(Object[] args) {
		return Collections.unmodifiableList(this.attributes);
	}

	public int getOffset(Object[] args) {
		int index = ((Integer) args[0]).intValue();
		// index is the attribute's place in the order added. An index out of range throws.
		return this.offsets.get(index).intValue();
	}

	// byte offset of the attribute with this usage and texture index, or -1 when the format has none
	int getOffsetOf(VertexAttribute.AttributeUsage usage, int textureIndex) {
		// When two attributes share a usage and texture index, the first one added wins.
		for (int i = 0; i < this.attributes.size(); ++i) {
			VertexAttribute attribute = this.attributes.get(i);
			if (attribute.getUsage(null) == usage && attribute.getTextureIndex(null) == textureIndex) {
				return this.offsets.get(i).intValue();
			}
		}
		return -1;
	}

	public boolean hasNormals() {
		return getNormalOffset() >= 0;
	}

	public int getNormalOffset() {
		return getOffsetOf(VertexAttribute.AttributeUsage.NORMAL, 0);
	}

	// uv element of the given texture unit
	public boolean hasElement(int textureIndex) {
		return getElementOffset(textureIndex) >= 0;
	}

	public int getElementOffset(int textureIndex) {
		return getOffsetOf(VertexAttribute.AttributeUsage.UV, textureIndex);
	}
}
