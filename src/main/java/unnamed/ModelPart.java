/*
 * Builds one node of a box model and draws it through a GL display list. Construction registers
 * the part in its owner's boxes list and copies the owner's texture size. Boxes and overlays
 * capture the current texture offset when added, so setTexOffset must come before the add calls it
 * should affect. The first render, renderBare or applyTransform compiles every cube and overlay
 * into a display list at the given scale; render then places that list by pivot, offset and
 * rotation and recurses into child parts, and invalidate recompiles at the scale saved on first
 * compile.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ModelPart {
	
    public float textureWidth;
    public float textureHeight;
	public List overlays;
    private int texOffsetU;
    private int texOffsetV;
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    public float rotationZ;
    public float rotationY;
    public float rotationX;
    public boolean locked;
    /**
     * Set only after glEndList has closed the list; while false, every render entry point compiles
     * first.
     */
    private boolean compiled;
    /**
     * Zero means no list has been allocated yet; compile allocates once and reuses the same id on
     * every later recompile.
     */
    private int displayList;
    public boolean highlighted;
    public boolean visible;
    public boolean hidden;
    public List cubes;
    public List children;
    public final String name;
    private BaseModel owner;
    public float pivotX;
    public float pivotY;
    public float pivotZ;
    /**
     * Scale recorded when the display list is first allocated; invalidate recompiles with this
     * value, not with the scale of the latest render.
     */
    float savedScale;
    
	
	public ModelPart(final BaseModel owner, final String name) {
        this.overlays = new ArrayList();
        this.locked = false;
        // These 64 by 32 defaults are overwritten a few lines below when the owner's texture size
        // is copied in.
        this.textureWidth = 64.0f;
        this.textureHeight = 32.0f;
        this.visible = true;
        this.cubes = Lists.newArrayList();
        this.owner = owner;
        // The part is added to the owner's boxes list before its name and texture size are set.
        owner.boxes.add(this);
        this.name = name;
        this.setTextureSize(new Object[] { owner.textureWidth, owner.textureHeight });
    }
    
    public ModelPart(final BaseModel owner) {
        this(owner, null);
    }
    
    public ModelPart(final BaseModel owner, final int texU, final int texV) {
        this(owner);
        // Boxes added afterwards take this texture offset, since each add method reads texOffsetU
        // and texOffsetV when it creates the box.
        this.setTexOffset(new Object[] { texU, texV });
    }
    
    public void addChild(final Object... objects) {
        final ModelPart childModel = (ModelPart) objects[0];
        if (this.children == null) {
            // The child list is created lazily, so a part with no children keeps null here and the
            // render loops skip it.
            this.children = Lists.newArrayList();
        }
        this.children.add(childModel);
    }
    
    public ModelPart setTexOffset(final Object... objects) {
        final int o = (int) objects[0];
        final int n = (int) objects[1];
        this.texOffsetU = o;
        this.texOffsetV = n;
        return this;
    }
    
    public ModelPart addNamedBox(final Object... name) {
        final String string = (String) name[0];
        final float n = (Float) name[1];
        final float f = (Float) name[2];
        final float n2 = (Float) name[3];
        final int n3 = (Integer) name[4];
        final int n4 = (Integer) name[5];
        final int n5 = (Integer) name[6];
        // The lookup key is this part's name followed by the box name; with a null part name
        // String.valueOf yields the text "null" as the prefix.
        final String str = String.valueOf(this.name) + "" + string;
        final TextureSize textureOffset = this.owner.getNamedBox(new Object[] { str });
        // The offset fetched from the owner replaces the current one and stays in effect for later
        // boxes added to this part.
        this.setTexOffset(new Object[] { textureOffset.u, textureOffset.v });
        this.cubes.add(new BoundingBox(this, this.texOffsetU, this.texOffsetV, n, f, n2, n3, n4, n5, 0.0f).withName(new Object[] { str }));
        return this;
    }
    
    public ModelPart addBox(final Object... objects) {
        final float n = (float) objects[0];
        final float n2 = (float) objects[1];
        final float n3 = (float) objects[2];
        final int n4 = (int) objects[3];
        final int n5 = (int) objects[4];
        final int n6 = (int) objects[5];
        // Creates a box at the current texture offset with 0.0f in the final position.
        this.cubes.add(new BoundingBox(this, this.texOffsetU, this.texOffsetV, n, n2, n3, n4, n5, n6, 0.0f));
        return this;
    }
    
    public ModelPart addMirroredBox(final Object... objects) {
        final float n = (float) objects[0];
        final float n2 = (float) objects[1];
        final float n3 = (float) objects[2];
        final int n4 = (int) objects[3];
        final int n5 = (int) objects[4];
        final int n6 = (int) objects[5];
        final boolean b = (boolean) objects[6];
        // Same as addBox, with the seventh argument passed through as an extra boolean to
        // BoundingBox.
        this.cubes.add(new BoundingBox(this, this.texOffsetU, this.texOffsetV, n, n2, n3, n4, n5, n6, 0.0f, b));
        return this;
    }
    
    public void addInflatedBox(final Object... objects) {
        final float n = (float) objects[0];
        final float n2 = (float) objects[1];
        final float n3 = (float) objects[2];
        final int n4 = (int) objects[3];
        final int n5 = (int) objects[4];
        final int n6 = (int) objects[5];
        final float n7 = (float) objects[6];
        // The seventh argument fills the slot that addBox and addMirroredBox set to 0.0f.
        this.cubes.add(new BoundingBox(this, this.texOffsetU, this.texOffsetV, n, n2, n3, n4, n5, n6, n7));
    }
    
    // {swing progress}: the owning model's swing (its scale field)
    public void applyProgress(final Object... args) {
        this.owner.scale = (Float) args[0];
    }

    public void setOffset(final Object... objects) {
        final float n = (float) objects[0];
        final float n2 = (float) objects[1];
        final float n3 = (float) objects[2];
        this.offsetX = n;
        this.offsetY = n2;
        this.offsetZ = n3;
    }
    
    public void render(final Object... objects) {
        final float n = (float) objects[0];
        final Object tag = BaseModel.getSourceTag();
        // Hidden or invisible parts draw nothing and skip their children too, and are not compiled
        // here.
        if (this.hidden || !this.visible) {
            return;
        }
        if (!this.compiled) {
            this.compile(new Object[] { n });
        }
        // The pivot is applied unscaled, unlike the offsets below, and the matching negative
        // translate at the end restores the matrix for the next sibling.
        GlStateManager.translate(new Object[] { this.pivotX, this.pivotY, this.pivotZ });
        // a non-null tag cuts the child passes short and may fall through to the next branch
        transformed: {
            // With all rotations zero no matrix push is needed; when the offsets are also zero the
            // list and children are drawn in place.
            if (this.rotationX == 0.0f && this.rotationY == 0.0f && this.rotationZ == 0.0f) {
                untranslated: {
                    if (this.offsetX == 0.0f && this.offsetY == 0.0f && this.offsetZ == 0.0f) {
                        GlStateManager.callList(new Object[] { this.displayList });
                        if (this.children != null) {
                            for (int i = 0; i < this.children.size(); ++i) {
                                ((ModelPart) this.children.get(i)).render(new Object[] { n });
                                if (tag != null) {
                                    break transformed;
                                }
                            }
                            if (tag != null) {
                                break untranslated;
                            }
                        }
                        break transformed;
                    }
                }
                // Offsets are multiplied by the render scale; an offsetY of 24 at scale 0.0625
                // translates by 1.5.
                GlStateManager.translate(new Object[] { this.offsetX * n, this.offsetY * n, this.offsetZ * n });
                GlStateManager.callList(new Object[] { this.displayList });
                translatedChildren: {
                    if (this.children != null) {
                        for (int i = 0; i < this.children.size(); ++i) {
                            ((ModelPart) this.children.get(i)).render(new Object[] { n });
                            if (tag != null) {
                                break translatedChildren;
                            }
                        }
                    }
                    // The offset is undone by an opposite translate instead of a push and pop, so
                    // children must leave the matrix as they found it.
                    GlStateManager.translate(new Object[] { -this.offsetX * n, -this.offsetY * n, -this.offsetZ * n });
                }
                // With a null tag this path ends here; otherwise control continues into the
                // rotation path below.
                if (tag == null) {
                    break transformed;
                }
            }
            // The push and pop keep the rotation from reaching siblings and from the pivot undo
            // that follows.
            GlStateManager.pushMatrix(new Object[0]);
            GlStateManager.translate(new Object[] { this.offsetX * n, this.offsetY * n, this.offsetZ * n });
            if (this.rotationZ != 0.0f) {
                // 57.295776 is 180 divided by pi, turning radians into degrees; a rotation of
                // 1.5708 becomes about 90 degrees. Rotations are applied in Z, Y, X order.
                GlStateManager.rotate(new Object[] { this.rotationZ * 57.295776f, 0.0f, 0.0f, 1.0f });
            }
            if (this.rotationY != 0.0f) {
                GlStateManager.rotate(new Object[] { this.rotationY * 57.295776f, 0.0f, 1.0f, 0.0f });
            }
            if (this.rotationX != 0.0f) {
                GlStateManager.rotate(new Object[] { this.rotationX * 57.295776f, 1.0f, 0.0f, 0.0f });
            }
            GlStateManager.callList(new Object[] { this.displayList });
            if (this.children != null) {
                for (int i = 0; i < this.children.size(); ++i) {
                    ((ModelPart) this.children.get(i)).render(new Object[] { n });
                    if (tag != null) {
                        break transformed;
                    }
                }
            }
            GlStateManager.popMatrix(new Object[0]);
        }
        GlStateManager.translate(new Object[] { -this.pivotX, -this.pivotY, -this.pivotZ });
    }
    
    /**
     * Draws only this part's own list, without pivot or children, and rotates in Y, X, Z order
     * instead of render's Z, Y, X; the push and pop leave the matrix unchanged.
     */
    public void renderBare(final Object... objects) {
        final float n = (float) objects[0];
        if (this.hidden || !this.visible) {
            return;
        }
        if (!this.compiled) {
            this.compile(new Object[] { n });
        }
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.translate(new Object[] { this.offsetX * n, this.offsetY * n, this.offsetZ * n });
        if (this.rotationY != 0.0f) {
            GlStateManager.rotate(new Object[] { this.rotationY * 57.295776f, 0.0f, 1.0f, 0.0f });
        }
        if (this.rotationX != 0.0f) {
            GlStateManager.rotate(new Object[] { this.rotationX * 57.295776f, 1.0f, 0.0f, 0.0f });
        }
        if (this.rotationZ != 0.0f) {
            GlStateManager.rotate(new Object[] { this.rotationZ * 57.295776f, 0.0f, 0.0f, 1.0f });
        }
        GlStateManager.callList(new Object[] { this.displayList });
        GlStateManager.popMatrix(new Object[0]);
    }
    
    /**
     * Applies this part's offset and rotation to the current matrix without drawing, pushing or
     * undoing anything, so the caller must restore the matrix itself; the pivot is not applied.
     */
    public void applyTransform(final Object... objects) {
        final float n = (float) objects[0];
        final Object tag = BaseModel.getSourceTag();
        if (this.hidden || !this.visible) {
            return;
        }
        if (!this.compiled) {
            this.compile(new Object[] { n });
        }
        // With no rotation and no offset nothing is changed; with only an offset and a null tag a
        // single scaled translate is applied.
        if (this.rotationX == 0.0f && this.rotationY == 0.0f && this.rotationZ == 0.0f) {
            if (this.offsetX == 0.0f && this.offsetY == 0.0f && this.offsetZ == 0.0f) {
                return;
            }
            GlStateManager.translate(new Object[] { this.offsetX * n, this.offsetY * n, this.offsetZ * n });
            if (tag == null) {
                return;
            }
        }
        GlStateManager.translate(new Object[] { this.offsetX * n, this.offsetY * n, this.offsetZ * n });
        if (this.rotationZ != 0.0f) {
            GlStateManager.rotate(new Object[] { this.rotationZ * 57.295776f, 0.0f, 0.0f, 1.0f });
        }
        if (this.rotationY != 0.0f) {
            GlStateManager.rotate(new Object[] { this.rotationY * 57.295776f, 0.0f, 1.0f, 0.0f });
        }
        if (this.rotationX != 0.0f) {
            GlStateManager.rotate(new Object[] { this.rotationX * 57.295776f, 1.0f, 0.0f, 0.0f });
        }
    }
    
    private void compile(final Object[] objects) {
        final float n = (float) objects[0];
        final Object tag = BaseModel.getSourceTag();
        // Allocation and the saved scale happen only on the first compile; recompiles reuse the
        // existing list and keep the first scale.
        if (this.displayList == 0) {
            this.savedScale = n;
            this.displayList = BufferFactory.allocate(new Object[] { 1 });
        }
        GL11.glNewList(this.displayList, 4864);
        final RenderState instance = RenderState.getInstance(new Object[0]);
        final BufferBuilder tessellator = instance.getStack(new Object[0]);
        int i = 0;
        // Each cube records its geometry into the open list through the shared BufferBuilder at
        // the given scale.
        while (i < this.cubes.size()) {
            ((BoundingBox) this.cubes.get(i)).draw(new Object[] { tessellator, n });
            ++i;
            if (tag != null) {
                break;
            }
        }
        // the overlay pass only restarts at zero when the cube pass ran to the end
        if (tag == null) {
            i = 0;
        }
        // Overlays are recorded after the cubes, each given the RenderState and the same scale.
        while (i < this.overlays.size()) {
            ((CuboidRenderer) this.overlays.get(i)).render(new Object[] { RenderState.getInstance(new Object[0]), n });
            ++i;
            if (tag != null) {
                return;
            }
        }
        GL11.glEndList();
        // Marked compiled only once the list is closed, so a later render does not compile again.
        this.compiled = true;
    }
    
    public ModelPart setTextureSize(final Object... objects) {
        // The arguments must be boxed Integers; Floats throw ClassCastException, and the ints are
        // then stored in float fields.
        final int n = (Integer) objects[0];
        final int n2 = (Integer) objects[1];
        this.textureWidth = n;
        this.textureHeight = n2;
        return this;
    }
    
    public void addOverlay(final Object... args) {
        final float n = (float) args[0];
        final float n2 = (float) args[1];
        final float n3 = (float) args[2];
        final int n4 = (int) args[3];
        final int n5 = (int) args[4];
        final int n6 = (int) args[5];
        final float f = (float) args[6];
        this.overlays.add(new CuboidRenderer(this, this.texOffsetU, this.texOffsetV, n, n2, n3, n4, n5, n6, f));
    }
    
    public boolean isCompiled(final Object... objects) {
        return this.compiled;
    }
    
    public int getDisplayList(final Object... objects) {
        return this.displayList;
    }
    
    public void invalidate(final Object... objects) {
        // Parts never compiled are left alone, since their first render compiles them anyway;
        // compiled ones are rebuilt into the same list id at savedScale.
        if (this.compiled) {
        	this.compiled = false;
            this.compile(new Object[] { this.savedScale });
        }
    }
    
    private static final String keyText = "".intern();
	
}
