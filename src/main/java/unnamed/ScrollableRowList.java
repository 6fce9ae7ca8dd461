/*
 * A vertically scrolling list of fixed-height rows, drawn with the tessellator over a tiled
 * background and driven by buttons, mouse drags and the wheel. Subclasses supply the row count,
 * row drawing, the selection test and click handling, and this class maps mouse positions to row
 * indices using scrollOffset, rowHeight, iconOffset and a 4-pixel top padding. render stores the
 * mouse position in mouseX and mouseY, and handleMouse and isWithinBounds later read those fields,
 * so render must run before handleMouse for hit tests to use the current pointer. scrollOffset is
 * kept between 0 and getMaxScroll by clampScroll, which runs on each render, scroll step and
 * button press. Every method takes its arguments packed by position in an Object array.
 */
package unnamed;

import org.lwjgl.input.Mouse;

public abstract class ScrollableRowList {
	/**
	 * Host whose texture manager binds the background texture in render and drawScrollbar.
	 */
	protected final GameContext owner;
	protected int width;
	/**
	 * Lower edge of the background strip that render paints below the list viewport; top and
	 * bottom are the viewport's own edges.
	 */
	protected int clipTop;
	protected int top;
	protected int bottom;
	/**
	 * Right edge of the list; the constructor, setBounds and setPosition all keep it equal to posX
	 * + width.
	 */
	protected int endX;
	protected int posX;
	protected final int rowHeight;
	/**
	 * Button ids that handleEvent compares against; rangeStart scrolls up and rangeEnd scrolls
	 * down.
	 */
	private int rangeStart;
	private int rangeEnd;
	protected int mouseX;
	protected int mouseY;
	protected boolean active = true;
	/**
	 * Mouse Y at the last drag step. handleMouse starts a new press only when this is -1 and moves
	 * the content only while it is 0 or more.
	 */
	protected int dragAnchor = decodeInt(17128, 8370696551482944968L);
	/**
	 * Factor applied to vertical mouse movement while dragging: 1 for dragging the content,
	 * negative and scaled when the scrollbar is grabbed.
	 */
	protected float scrollSpeed;
	/**
	 * Pixels scrolled past the first row; it shifts both the row positions and the background
	 * texture.
	 */
	protected float scrollOffset;
	/**
	 * Index of the row most recently passed to onRowClicked; a second click on the same row within
	 * DOUBLE_CLICK_INTERVAL is reported as a double click.
	 */
	protected int hoveredIndex = -1;
	protected long lastClickTime;
	protected boolean drawable = true;
	protected boolean selectable = true;
	protected boolean hasIcon;
	/**
	 * Vertical space reserved above the first row; setIcon forces it to 0 when hasIcon is false.
	 */
	protected int iconOffset;
	/**
	 * Read through isInteractive; when false, holding the button never starts or continues a drag.
	 */
	private boolean interactive = true;
	private static final long[] encodedValues;
	private static final Integer[] decodedCache;
	/**
	 * Largest gap between two presses on the same row, in getSystemTime units, that still sets the
	 * double-click flag.
	 */
	private static final long DOUBLE_CLICK_INTERVAL;

	// Builds the table of encoded int constants read by decodeInt.
	static {
		try {
			long key = 5469751837126097378L;
			long[] values = new long[2];
			int index = 0;
			String encoded = "";
			int length = "".length();
			int offset = 0;
			while (true) {
				int start = offset;
				offset += 8;
				if (offset <= length) { // stops where the data ends
					byte[] bytes = encoded.substring(start, offset).getBytes("");
					// Packs eight bytes big-endian into one long and XORs it with key to recover
					// one table entry.
					values[index++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
							| (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
							| (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
				}
				if (offset >= length) {
					encodedValues = values;
					decodedCache = new Integer[2];
					DOUBLE_CLICK_INTERVAL = 0x2f958222aeb1028dL ^ 0x2f958222aeb10277L;
					break;
				}
			}
		} catch (Throwable thrown) {
			// rethrow lets any Throwable from initialisation escape the static block without a
			// checked-exception declaration.
			throw rethrow(thrown);
		}
	}

	/**
	 * Starts the list at x = 0, spanning width; rowHeight is final and cannot change afterwards.
	 */
	public ScrollableRowList(GameContext host, int width, int clipTop, int top, int bottom, int rowHeight) {
		this.owner = host;
		this.width = width;
		this.clipTop = clipTop;
		this.top = top;
		this.bottom = bottom;
		this.rowHeight = rowHeight;
		this.posX = 0;
		this.endX = width;
	}

	/**
	 * Arguments are width, clipTop, top and bottom. posX is reset to 0, so any earlier setPosition
	 * call is discarded.
	 */
	public void setBounds(Object[] args) {
		int w = (Integer) args[0];
		int ct = (Integer) args[1];
		int t = (Integer) args[2];
		int b = (Integer) args[3];
		this.width = w;
		this.clipTop = ct;
		this.top = t;
		this.bottom = b;
		this.posX = 0;
		this.endX = w;
	}

	public void setSelectable(Object[] args) {
		boolean selectable = (Boolean) args[0];
		this.selectable = selectable;
	}

	/**
	 * Arguments are the flag and the header height; the height is kept only when the flag is true.
	 */
	protected void setIcon(Object[] args) {
		boolean hasIcon = (Boolean) args[0];
		int offset = (Integer) args[1];
		this.hasIcon = hasIcon;
		this.iconOffset = offset;
		if (!hasIcon) {
			this.iconOffset = 0;
		}
	}

	protected abstract int getRowCount(Object[] args);

	protected abstract void onRowClicked(Object[] args);

	protected abstract boolean isRowSelected(Object[] args);

	/**
	 * Total scrollable height. For example, 10 rows of height 36 with iconOffset 0 give 360
	 * pixels.
	 */
	protected int getContentHeight(Object[] args) {
		return this.getRowCount(new Object[0]) * this.rowHeight + this.iconOffset;
	}

	protected abstract void renderContent(Object[] args);

	/**
	 * Hook with arguments row index, x and y; drawRows calls it only for rows lying wholly outside
	 * top..bottom. It does nothing by default.
	 */
	protected void drawRowBackground(Object[] args) {
		int index = (Integer) args[0];
		int mx = (Integer) args[1];
		int my = (Integer) args[2];
	}

	protected abstract void drawRow(Object[] args);

	/**
	 * Hook for drawing the header at the content origin; render calls it only when hasIcon is set.
	 * It does nothing by default.
	 */
	protected void drawIconAt(Object[] args) {
		int baseX = (Integer) args[0];
		int baseY = (Integer) args[1];
		Tessellator tessellator = (Tessellator) args[2];
	}

	/**
	 * Hook for a press in the header area above the first row, given x relative to the row column
	 * and y relative to the scrolled content top. It does nothing by default.
	 */
	protected void onBlankClick(Object[] args) {
		int localX = (Integer) args[0];
		int localY = (Integer) args[1];
	}

	/**
	 * Hook drawn last in render, before texturing, alpha and flat shading are restored.
	 */
	protected void drawOverlay(Object[] args) {
		int mx = (Integer) args[0];
		int my = (Integer) args[1];
	}

	/**
	 * Maps a point to a row index, or returns -1. With posX 0, width 320 and rowWidth 220, the
	 * column spans x 50..270. With top 32, iconOffset 0, scrollOffset 0, rowHeight 36 and y 80,
	 * relY = 80-32-4 = 44, which gives row 1. The relY >= 0 test is needed because integer
	 * division truncates toward zero, so a relY of -10 would otherwise give row 0. Points at or
	 * right of getScrollbarX are excluded.
	 */
	public int getRowAt(Object[] args) {
		int mx = (Integer) args[0];
		int my = (Integer) args[1];
		int rowLeft = this.posX + this.width / 2 - this.getRowWidth(new Object[0]) / 2;
		int rowRight = this.posX + this.width / 2 + this.getRowWidth(new Object[0]) / 2;
		int relY = my - this.top - this.iconOffset + (int) this.scrollOffset - 4;
		int index = relY / this.rowHeight;
		return mx < this.getScrollbarX(new Object[0]) && mx >= rowLeft && mx <= rowRight && index >= 0 && relY >= 0
				&& index < this.getRowCount(new Object[0]) ? index : -1;
	}

	/**
	 * Stores the two button ids that handleEvent scrolls by; the arguments are the up id and the
	 * down id.
	 */
	public void setRange(Object[] args) {
		int start = (Integer) args[0];
		int end = (Integer) args[1];
		this.rangeStart = start;
		this.rangeEnd = end;
	}

	protected void clampScroll(Object[] args) {
		this.scrollOffset = MathHelper.clampFloat(
				new Object[] { this.scrollOffset, 0.0F, (float) this.getMaxScroll(new Object[0]) });
	}

	/**
	 * Content height minus the visible height (bottom - top - 4). For example, content 360 with
	 * top 32 and bottom 200 gives 360 - 164 = 196. The result is 0 when everything fits.
	 */
	public int getMaxScroll(Object[] args) {
		return Math.max(0, this.getContentHeight(new Object[0]) - (this.bottom - this.top - 4));
	}

	public int getScrollOffset(Object[] args) {
		return (int) this.scrollOffset;
	}

	/**
	 * Takes a vertical coordinate in args[0] (handleMouse passes mouseY) and checks it against
	 * top..bottom, and the stored mouseX against posX..endX, both inclusive.
	 */
	public boolean isWithinBounds(Object[] args) {
		int mx = (Integer) args[0];
		return mx >= this.top && mx <= this.bottom && this.mouseX >= this.posX && this.mouseX <= this.endX;
	}

	/**
	 * Clamps straight after adding, so a large delta stops at either end.
	 */
	public void scrollBy(Object[] args) {
		int delta = (Integer) args[0];
		this.scrollOffset += delta;
		this.clampScroll(new Object[0]);
		this.dragAnchor = decodeInt(3744, 8172973526004343169L);
	}

	/**
	 * Ignores disabled buttons. The step is rowHeight*2/3 in integer arithmetic, multiplied first:
	 * 36 gives 24 pixels and 10 gives 6.
	 */
	public void handleEvent(Object[] args) {
		Button event = (Button) args[0];
		boolean bl = GuiCommon.isEnabled();
		if (event.enabled) {
			if (event.id == this.rangeStart) {
				this.scrollOffset -= this.rowHeight * 2 / 3;
				this.dragAnchor = decodeInt(17128, 8370696551482944968L);
				this.clampScroll(new Object[0]);
				if (bl) {
					return;
				}
			}
			if (event.id == this.rangeEnd) {
				this.scrollOffset += this.rowHeight * 2 / 3;
				this.dragAnchor = decodeInt(17128, 8370696551482944968L);
				this.clampScroll(new Object[0]);
			}
		}
	}

	/**
	 * Draws, in order: the scrolled background, the header and rows, the strips above and below
	 * the viewport that cover rows scrolled past the edges, the edge shadows, the scrollbar and
	 * the overlay. It then restores GL state.
	 */
	public void render(Object[] args) {
		int mx = (Integer) args[0];
		int my = (Integer) args[1];
		float partialTicks = (Float) args[2];
		if (this.drawable) {
			this.mouseX = mx;
			this.mouseY = my;
			this.renderContent(new Object[0]);
			int scrollX = this.getScrollbarX(new Object[0]);
			int scrollRight = scrollX + 6;
			// Clamped before anything is drawn, so the texture shift and row positions use a valid
			// offset even if the content has shrunk since the last frame.
			this.clampScroll(new Object[0]);
			GlStateManager.disableLighting(new Object[0]);
			GlStateManager.disableFog(new Object[0]);
			Tessellator tessellator = Tessellator.getInstance(new Object[0]);
			BufferBuilder vt = tessellator.getBuffer(new Object[0]);
			TextureManager tm = this.owner.getTextureManager(new Object[0]);
			ResourceLocation bgTex = GuiCommon.backgroundTexture;
			tm.bindTexture(new Object[] { bgTex });
			GlStateManager.color(new Object[] { 1.0F, 1.0F, 1.0F, 1.0F });
			float tileSize = 32.0F;
			VertexFormat fmt = RenderConstants.POSITION_TEX_COLOR;
			vt.begin(new Object[] { 7, fmt });
			// Texture v is shifted by scrollOffset / 32, so the 32-pixel background tiles move
			// with the content; the vertex colour 32,32,32 darkens them. Mode 7 is GL_QUADS.
			vt.pos(new Object[] { (double) this.posX, (double) this.bottom, 0.0 })
					.tex(new Object[] { (double) ((float) this.posX / tileSize),
							(double) ((float) (this.bottom + (int) this.scrollOffset) / tileSize) })
					.colorInt(new Object[] { 32, 32, 32, 255 }).endVertex(new Object[0]);
			vt.pos(new Object[] { (double) this.endX, (double) this.bottom, 0.0 })
					.tex(new Object[] { (double) ((float) this.endX / tileSize),
							(double) ((float) (this.bottom + (int) this.scrollOffset) / tileSize) })
					.colorInt(new Object[] { 32, 32, 32, 255 }).endVertex(new Object[0]);
			vt.pos(new Object[] { (double) this.endX, (double) this.top, 0.0 })
					.tex(new Object[] { (double) ((float) this.endX / tileSize),
							(double) ((float) (this.top + (int) this.scrollOffset) / tileSize) })
					.colorInt(new Object[] { 32, 32, 32, 255 }).endVertex(new Object[0]);
			vt.pos(new Object[] { (double) this.posX, (double) this.top, 0.0 })
					.tex(new Object[] { (double) ((float) this.posX / tileSize),
							(double) ((float) (this.top + (int) this.scrollOffset) / tileSize) })
					.colorInt(new Object[] { 32, 32, 32, 255 }).endVertex(new Object[0]);
			tessellator.draw(new Object[0]);
			// Row column origin: centred, 2 pixels in from its left edge, and moved up by
			// scrollOffset. For example, top 32 and scroll 10 give contentY 26.
			int contentX = this.posX + this.width / 2 - this.getRowWidth(new Object[0]) / 2 + 2;
			int contentY = this.top + 4 - (int) this.scrollOffset;
			if (this.hasIcon) {
				this.drawIconAt(new Object[] { contentX, contentY, tessellator });
			}
			this.drawRows(new Object[] { contentX, contentY, mx, my });
			// Depth testing is off so the strips drawn next cover any row geometry that extends
			// past top or bottom.
			GlStateManager.disableDepth(new Object[0]);
			int overlayH = 4;
			this.drawScrollbar(new Object[] { 0, this.top, 255, 255 });
			this.drawScrollbar(new Object[] { this.bottom, this.clipTop, 255, 255 });
			GlStateManager.enableBlend(new Object[0]);
			// GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA for colour; with smooth shading (7425) the
			// shadow quads fade between their alpha 0 and alpha 255 vertices.
			GlStateManager.blendFuncSeparate(new Object[] { 770, 771, 0, 1 });
			GlStateManager.disableAlpha(new Object[0]);
			GlStateManager.shadeModel(new Object[] { 7425 });
			GlStateManager.disableTexture(new Object[0]);
			fmt = RenderConstants.POSITION_TEX_COLOR;
			vt.begin(new Object[] { 7, fmt });
			// Shadow 4 pixels tall under the top edge: opaque black at top, fading to transparent
			// at top + 4.
			vt.pos(new Object[] { (double) this.posX, (double) (this.top + overlayH), 0.0 })
					.tex(new Object[] { 0.0, 1.0 }).colorInt(new Object[] { 0, 0, 0, 0 }).endVertex(new Object[0]);
			vt.pos(new Object[] { (double) this.endX, (double) (this.top + overlayH), 0.0 })
					.tex(new Object[] { 1.0, 1.0 }).colorInt(new Object[] { 0, 0, 0, 0 }).endVertex(new Object[0]);
			vt.pos(new Object[] { (double) this.endX, (double) this.top, 0.0 })
					.tex(new Object[] { 1.0, 0.0 }).colorInt(new Object[] { 0, 0, 0, 255 }).endVertex(new Object[0]);
			vt.pos(new Object[] { (double) this.posX, (double) this.top, 0.0 })
					.tex(new Object[] { 0.0, 0.0 }).colorInt(new Object[] { 0, 0, 0, 255 }).endVertex(new Object[0]);
			tessellator.draw(new Object[0]);
			fmt = RenderConstants.POSITION_TEX_COLOR;
			vt.begin(new Object[] { 7, fmt });
			// Matching shadow above the bottom edge: opaque at bottom, transparent at bottom - 4.
			vt.pos(new Object[] { (double) this.posX, (double) this.bottom, 0.0 })
					.tex(new Object[] { 0.0, 1.0 }).colorInt(new Object[] { 0, 0, 0, 255 }).endVertex(new Object[0]);
			vt.pos(new Object[] { (double) this.endX, (double) this.bottom, 0.0 })
					.tex(new Object[] { 1.0, 1.0 }).colorInt(new Object[] { 0, 0, 0, 255 }).endVertex(new Object[0]);
			vt.pos(new Object[] { (double) this.endX, (double) (this.bottom - overlayH), 0.0 })
					.tex(new Object[] { 1.0, 0.0 }).colorInt(new Object[] { 0, 0, 0, 0 }).endVertex(new Object[0]);
			vt.pos(new Object[] { (double) this.posX, (double) (this.bottom - overlayH), 0.0 })
					.tex(new Object[] { 0.0, 0.0 }).colorInt(new Object[] { 0, 0, 0, 0 }).endVertex(new Object[0]);
			tessellator.draw(new Object[0]);
			int scrollRange = this.getMaxScroll(new Object[0]);
			// The bar is drawn only when content overflows, which also keeps scrollRange and
			// getContentHeight nonzero for the divisions below.
			if (scrollRange > 0) {
				// The thumb length is proportional to visible/content height. For example, with a
				// viewport of 168 and content of 360, 168*168/360 = 78. This is then clamped to
				// 32..160.
				int barH = (this.bottom - this.top) * (this.bottom - this.top) / this.getContentHeight(new Object[0]);
				barH = MathHelper.clamp(
						new Object[] { barH, 32, this.bottom - this.top - 8 });
				// Maps the offset onto the free track. Scroll 98 of 196 with track 168 and thumb
				// 78 gives 98*90/196 = 45, so barY = 77.
				int barY = (int) this.scrollOffset * (this.bottom - this.top - barH) / scrollRange + this.top;
				if (barY < this.top) {
					barY = this.top;
				}
				fmt = RenderConstants.POSITION_TEX_COLOR;
				vt.begin(new Object[] { 7, fmt });
				// Black track across the whole viewport height.
				vt.pos(new Object[] { (double) scrollX, (double) this.bottom, 0.0 }).tex(new Object[] { 0.0, 1.0 })
						.colorInt(new Object[] { 0, 0, 0, 255 }).endVertex(new Object[0]);
				vt.pos(new Object[] { (double) scrollRight, (double) this.bottom, 0.0 })
						.tex(new Object[] { 1.0, 1.0 }).colorInt(new Object[] { 0, 0, 0, 255 }).endVertex(new Object[0]);
				vt.pos(new Object[] { (double) scrollRight, (double) this.top, 0.0 })
						.tex(new Object[] { 1.0, 0.0 }).colorInt(new Object[] { 0, 0, 0, 255 }).endVertex(new Object[0]);
				vt.pos(new Object[] { (double) scrollX, (double) this.top, 0.0 })
						.tex(new Object[] { 0.0, 0.0 }).colorInt(new Object[] { 0, 0, 0, 255 }).endVertex(new Object[0]);
				tessellator.draw(new Object[0]);
				fmt = RenderConstants.POSITION_TEX_COLOR;
				vt.begin(new Object[] { 7, fmt });
				// Gray thumb.
				vt.pos(new Object[] { (double) scrollX, (double) (barY + barH), 0.0 })
						.tex(new Object[] { 0.0, 1.0 }).colorInt(new Object[] { 128, 128, 128, 255 })
						.endVertex(new Object[0]);
				vt.pos(new Object[] { (double) scrollRight, (double) (barY + barH), 0.0 })
						.tex(new Object[] { 1.0, 1.0 }).colorInt(new Object[] { 128, 128, 128, 255 })
						.endVertex(new Object[0]);
				vt.pos(new Object[] { (double) scrollRight, (double) barY, 0.0 })
						.tex(new Object[] { 1.0, 0.0 }).colorInt(new Object[] { 128, 128, 128, 255 })
						.endVertex(new Object[0]);
				vt.pos(new Object[] { (double) scrollX, (double) barY, 0.0 }).tex(new Object[] { 0.0, 0.0 })
						.colorInt(new Object[] { 128, 128, 128, 255 }).endVertex(new Object[0]);
				tessellator.draw(new Object[0]);
				fmt = RenderConstants.POSITION_TEX_COLOR;
				vt.begin(new Object[] { 7, fmt });
				// A lighter quad, one pixel short on the right and bottom, leaves a darker edge
				// there that gives the thumb a bevel.
				vt.pos(new Object[] { (double) scrollX, (double) (barY + barH - 1), 0.0 })
						.tex(new Object[] { 0.0, 1.0 }).colorInt(new Object[] { 192, 192, 192, 255 })
						.endVertex(new Object[0]);
				vt.pos(new Object[] { (double) (scrollRight - 1), (double) (barY + barH - 1), 0.0 })
						.tex(new Object[] { 1.0, 1.0 }).colorInt(new Object[] { 192, 192, 192, 255 })
						.endVertex(new Object[0]);
				vt.pos(new Object[] { (double) (scrollRight - 1), (double) barY, 0.0 })
						.tex(new Object[] { 1.0, 0.0 }).colorInt(new Object[] { 192, 192, 192, 255 })
						.endVertex(new Object[0]);
				vt.pos(new Object[] { (double) scrollX, (double) barY, 0.0 }).tex(new Object[] { 0.0, 0.0 })
						.colorInt(new Object[] { 192, 192, 192, 255 }).endVertex(new Object[0]);
				tessellator.draw(new Object[0]);
			}
			this.drawOverlay(new Object[] { mx, my });
			GlStateManager.enableTexture(new Object[0]);
			// 7424 is GL_FLAT, restoring the default shading model.
			GlStateManager.shadeModel(new Object[] { 7424 });
			GlStateManager.enableAlpha(new Object[0]);
			GlStateManager.disableBlend(new Object[0]);
		}
	}

	/**
	 * Works from the mouseX and mouseY stored by render, not from event coordinates. Handling has
	 * three stages: a left-button press event, a held left button (drag or click), and the wheel.
	 */
	public void handleMouse(Object[] args) {
		boolean bl = GuiCommon.isSuspended();
		Object[] objectArray = new Object[] { this.mouseY };
		if (this.isWithinBounds(objectArray)) {
			block25: {
				// A button-0 event whose state is true is a left-button press in this event.
				if (Mouse.getEventButton() == 0 && Mouse.getEventButtonState() && this.mouseY >= this.top
						&& this.mouseY <= this.bottom) {
					int lx = (this.width - this.getRowWidth(new Object[0])) / 2;
					int rx = (this.width + this.getRowWidth(new Object[0])) / 2;
					// Same row arithmetic as getRowAt, including the 4-pixel padding.
					int rowY = this.mouseY - this.top - this.iconOffset + (int) this.scrollOffset - 4;
					int idx = rowY / this.rowHeight;
					if (idx < this.getRowCount(new Object[0]) && this.mouseX >= lx && this.mouseX <= rx && idx >= 0
							&& rowY >= 0) {
						Object[] objectArray2 = new Object[4];
						objectArray2[2] = this.mouseX;
						objectArray2[3] = this.mouseY;
						objectArray2[1] = false;
						objectArray2[0] = idx;
						// Argument order: row index, double-click flag (always false here), mouse
						// x, mouse y.
						this.onRowClicked(objectArray2);
						this.hoveredIndex = idx;
						if (!bl) break block25;
					}
					// A negative rowY means the press landed in the header/padding above the first
					// row.
					if (this.mouseX >= lx && this.mouseX <= rx && rowY < 0) {
						int lx2 = this.mouseX - lx;
						int ry2 = this.mouseY - this.top + (int) this.scrollOffset - 4;
						this.onBlankClick(new Object[] { lx2, ry2 });
					}
				}
			}
			block26: {
				if (Mouse.isButtonDown(0) && this.isInteractive(new Object[0])) {
					// -1 means no press is in progress, so this event decides whether a drag
					// starts and at what speed.
					if (this.dragAnchor == -1) {
						int found = 1;
						if (this.mouseY >= this.top && this.mouseY <= this.bottom) {
							int lx = (this.width - this.getRowWidth(new Object[0])) / 2;
							int rx = (this.width + this.getRowWidth(new Object[0])) / 2;
							int rowY = this.mouseY - this.top - this.iconOffset + (int) this.scrollOffset - 4;
							int idx = rowY / this.rowHeight;
							block23: {
								if (idx < this.getRowCount(new Object[0]) && this.mouseX >= lx && this.mouseX <= rx
										&& idx >= 0 && rowY >= 0) {
									// A double click is a second press on the same row within
									// DOUBLE_CLICK_INTERVAL of the previous one.
									boolean doubleClick = idx == this.hoveredIndex && GameContext.getSystemTime(new Object[0])
											- this.lastClickTime < DOUBLE_CLICK_INTERVAL;
									Object[] objectArray3 = new Object[4];
									objectArray3[2] = this.mouseX;
									objectArray3[3] = this.mouseY;
									objectArray3[1] = doubleClick;
									objectArray3[0] = idx;
									this.onRowClicked(objectArray3);
									this.hoveredIndex = idx;
									this.lastClickTime = GameContext.getSystemTime(new Object[0]);
									if (!bl) break block23;
								}
								if (this.mouseX >= lx && this.mouseX <= rx && rowY < 0) {
									int lx2 = this.mouseX - lx;
									int ry2 = this.mouseY - this.top + (int) this.scrollOffset - 4;
									this.onBlankClick(new Object[] { lx2, ry2 });
									found = 0;
								}
							}
							int scrollX = this.getScrollbarX(new Object[0]);
							int scrollRight = scrollX + 6;
							// Grabbing the scrollbar inverts and scales the speed, so one pixel of
							// thumb movement scrolls scrollRange/(track - thumb) pixels. With
							// range 196, track 168 and thumb 78 the speed is about -2.18, so
							// moving the mouse down 10 pixels adds about 21.8 to scrollOffset.
							if (this.mouseX >= scrollX && this.mouseX <= scrollRight) {
								this.scrollSpeed = -1.0F;
								int scrollRange = this.getMaxScroll(new Object[0]);
								// Forced to at least 1 so the ratio below stays finite when the
								// content fits.
								if (scrollRange < 1) {
									scrollRange = 1;
								}
								int barH = (int) ((float) ((this.bottom - this.top) * (this.bottom - this.top))
										/ this.getContentHeight(new Object[0]));
								barH = MathHelper.clamp(new Object[] { barH, 32, this.bottom - this.top - 8 });
								this.scrollSpeed /= (float) (this.bottom - this.top - barH) / (float) scrollRange;
								if (bl) {
									this.scrollSpeed = 1.0F;
								}
							} else {
								// Outside the scrollbar the speed is 1: moving the mouse down 10
								// pixels subtracts 10, so the content follows the pointer.
								this.scrollSpeed = 1.0F;
							}
							// found is cleared only by a header click; otherwise the current Y
							// becomes the anchor for later drag steps.
							if (found != 0) {
								this.dragAnchor = this.mouseY;
								if (bl) {
									this.dragAnchor = decodeInt(17128, 8370696551482944968L);
								}
							} else {
								this.dragAnchor = decodeInt(17128, 8370696551482944968L);
							}
							if (bl) {
								this.dragAnchor = decodeInt(17128, 8370696551482944968L);
							}
						} else {
							this.dragAnchor = decodeInt(17128, 8370696551482944968L);
						}
						if (!bl) break block26;
					}
					// Re-anchoring after each step makes each event apply only the movement since
					// the previous one; the result is clamped on the next render.
					if (this.dragAnchor >= 0) {
						this.scrollOffset -= (float) (this.mouseY - this.dragAnchor) * this.scrollSpeed;
						this.dragAnchor = this.mouseY;
						if (bl) {
							this.dragAnchor = -1;
						}
					}
				} else {
					// Releasing the button ends any drag.
					this.dragAnchor = -1;
				}
			}
			// Only the wheel's sign is used. Wheel up moves half a row toward the top: rowHeight
			// 36 gives 18 pixels. The value is not clamped until the next render.
			int evt = Mouse.getEventDWheel();
			if (evt != 0) {
				int step;
				block30: {
					step = evt;
					if (step > 0) {
						step = -1;
						if (!bl) break block30;
					}
					if (step < 0) {
						step = 1;
					}
				}
				this.scrollOffset += (float) (step * this.rowHeight / 2);
			}
		}
	}

	public void setInteractive(Object[] args) {
		boolean interactive = (Boolean) args[0];
		this.interactive = interactive;
	}

	public boolean isInteractive(Object[] args) {
		return this.interactive;
	}

	/**
	 * The row column is 220 pixels wide unless a subclass overrides this; hit tests, highlights
	 * and getScrollbarX all depend on it.
	 */
	public int getRowWidth(Object[] args) {
		return 220;
	}

	/**
	 * Arguments are the content origin x and y and the mouse x and y. Each row's top is originY +
	 * i*rowHeight + iconOffset, and its drawn height is rowHeight - 4, leaving a 4-pixel gap
	 * between rows.
	 */
	protected void drawRows(Object[] args) {
		int originX = (Integer) args[0];
		int originY = (Integer) args[1];
		int mx = (Integer) args[2];
		int my = (Integer) args[3];
		boolean bl = GuiCommon.isEnabled();
		int total = this.getRowCount(new Object[0]);
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		BufferBuilder vt = tessellator.getBuffer(new Object[0]);
		int i = 0;
		while (i < total) {
			int ry = originY + i * this.rowHeight + this.iconOffset;
			int rh = this.rowHeight - 4;
			if (ry > this.bottom || ry + rh < this.top) {
				this.drawRowBackground(new Object[] { i, originX, ry });
			}
			if (this.selectable && this.isRowSelected(new Object[] { i })) {
				// The highlight spans the full row column regardless of originX.
				int lx = this.posX + (this.width / 2 - this.getRowWidth(new Object[0]) / 2);
				int rx = this.posX + this.width / 2 + this.getRowWidth(new Object[0]) / 2;
				GlStateManager.color(new Object[] { 1.0F, 1.0F, 1.0F, 1.0F });
				GlStateManager.disableTexture(new Object[0]);
				VertexFormat fmt = RenderConstants.POSITION_TEX_COLOR;
				vt.begin(new Object[] { 7, fmt });
				// The outer gray quad reaches 2 pixels beyond the row, and the black quad batched
				// with it sits 1 pixel inside that, so only a 1-pixel gray border shows.
				vt.pos(new Object[] { (double) lx, (double) (ry + rh + 2), 0.0 })
						.tex(new Object[] { 0.0, 1.0 }).colorInt(new Object[] { 128, 128, 128, 255 })
						.endVertex(new Object[0]);
				vt.pos(new Object[] { (double) rx, (double) (ry + rh + 2), 0.0 })
						.tex(new Object[] { 1.0, 1.0 }).colorInt(new Object[] { 128, 128, 128, 255 })
						.endVertex(new Object[0]);
				vt.pos(new Object[] { (double) rx, (double) (ry - 2), 0.0 })
						.tex(new Object[] { 1.0, 0.0 }).colorInt(new Object[] { 128, 128, 128, 255 })
						.endVertex(new Object[0]);
				vt.pos(new Object[] { (double) lx, (double) (ry - 2), 0.0 })
						.tex(new Object[] { 0.0, 0.0 }).colorInt(new Object[] { 128, 128, 128, 255 })
						.endVertex(new Object[0]);
				vt.pos(new Object[] { (double) (lx + 1), (double) (ry + rh + 1), 0.0 })
						.tex(new Object[] { 0.0, 1.0 }).colorInt(new Object[] { 0, 0, 0, 255 }).endVertex(new Object[0]);
				vt.pos(new Object[] { (double) (rx - 1), (double) (ry + rh + 1), 0.0 })
						.tex(new Object[] { 1.0, 1.0 }).colorInt(new Object[] { 0, 0, 0, 255 }).endVertex(new Object[0]);
				vt.pos(new Object[] { (double) (rx - 1), (double) (ry - 1), 0.0 })
						.tex(new Object[] { 1.0, 0.0 }).colorInt(new Object[] { 0, 0, 0, 255 }).endVertex(new Object[0]);
				vt.pos(new Object[] { (double) (lx + 1), (double) (ry - 1), 0.0 })
						.tex(new Object[] { 0.0, 0.0 }).colorInt(new Object[] { 0, 0, 0, 255 }).endVertex(new Object[0]);
				tessellator.draw(new Object[0]);
				GlStateManager.enableTexture(new Object[0]);
			}
			// Argument order: index, x, y, height, mouse x, mouse y.
			this.drawRow(new Object[] { i, originX, ry, rh, mx, my });
			++i;
			if (!bl)
				break;
		}
	}

	/**
	 * Scrollbar left edge at 124 right of centre, which is 14 pixels past the 220-wide column's
	 * right edge. For example, width 320 gives 284. posX is not added.
	 */
	protected int getScrollbarX(Object[] args) {
		return this.width / 2 + 124;
	}

	/**
	 * Paints background texture across the full width between two y values, lightened to 64 rather
	 * than the list's 32. args[2] is the alpha at yTop and args[3] the alpha at yBottom; render
	 * uses this to cover the areas above and below the viewport.
	 */
	protected void drawScrollbar(Object[] args) {
		int yTop = (Integer) args[0];
		int yBottom = (Integer) args[1];
		int alphaA = (Integer) args[2];
		int alphaB = (Integer) args[3];
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		BufferBuilder vt = tessellator.getBuffer(new Object[0]);
		TextureManager tm = this.owner.getTextureManager(new Object[0]);
		ResourceLocation bgTex = GuiCommon.backgroundTexture;
		tm.bindTexture(new Object[] { bgTex });
		GlStateManager.color(new Object[] { 1.0F, 1.0F, 1.0F, 1.0F });
		float tileSize = 32.0F;
		VertexFormat fmt = RenderConstants.POSITION_TEX_COLOR;
		vt.begin(new Object[] { 7, fmt });
		vt.pos(new Object[] { (double) this.posX, (double) yBottom, 0.0 })
				.tex(new Object[] { 0.0, (double) ((float) yBottom / 32.0f) })
				.colorInt(new Object[] { 64, 64, 64, alphaB }).endVertex(new Object[0]);
		vt.pos(new Object[] { (double) (this.posX + this.width), (double) yBottom, 0.0 })
				.tex(new Object[] { (double) ((float) this.width / 32.0f), (double) ((float) yBottom / 32.0f) })
				.colorInt(new Object[] { 64, 64, 64, alphaB }).endVertex(new Object[0]);
		vt.pos(new Object[] { (double) (this.posX + this.width), (double) yTop, 0.0 })
				.tex(new Object[] { (double) ((float) this.width / 32.0f), (double) ((float) yTop / 32.0f) })
				.colorInt(new Object[] { 64, 64, 64, alphaA }).endVertex(new Object[0]);
		vt.pos(new Object[] { (double) this.posX, (double) yTop, 0.0 })
				.tex(new Object[] { 0.0, (double) ((float) yTop / 32.0f) })
				.colorInt(new Object[] { 64, 64, 64, alphaA }).endVertex(new Object[0]);
		tessellator.draw(new Object[0]);
	}

	public int getRowHeight(Object[] args) {
		return this.rowHeight;
	}

	/**
	 * Moves the list horizontally while keeping its width.
	 */
	public void setPosition(Object[] args) {
		int x = (Integer) args[0];
		this.posX = x;
		this.endX = x + this.width;
	}

	// Decodes an int constant from the encoded table, caching the result.
	private static int decodeInt(int salt, long key) {
		// The table index comes from salt, the low 15 bits of key and a fixed mask. Each slot is
		// XOR-decoded once and then served from decodedCache.
		int index = salt ^ (int) (key & 0x7fffL) ^ 0x2f21;
		if (decodedCache[index] == null) {
			decodedCache[index] = (int) (encodedValues[index] ^ key);
		}
		return decodedCache[index];
	}

	/**
	 * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as-is;
	 * the declared RuntimeException return only lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
