/*
 * Shows a pausing screen with a pannable, zoomable grid of SoundRegistry entries over a tiled
 * background, drawing links to each entry's parent and a tooltip for the entry under the mouse.
 * The constructor centres the view on the root entry, and initGui asks the net handler for
 * statistics. The screen then shows only waiting text until dismissIntro clears firstOpen. After
 * that, updateScreen eases the offset toward the target once per tick, and drawScreen reads drag
 * and wheel input, clamps the target and calls renderMap, which blends the previous and current
 * offsets by the partial tick. Texts and colour values come from the static tables through
 * decodeString and decodeInt, which cache each result.
 */
package unnamed;

import java.io.IOException;
import java.util.Random;

import org.lwjgl.input.Mouse;

public class MapScreen extends Screen2 implements Clickable
{
	/**
	 * Scroll bounds set in the static block from the registry extents on the 24-pixel grid; for
	 * example, a minColumn of -2 gives -48 - 112 = -160.
	 */
	private static final int MIN_X;
	private static final int MIN_Y;
	/**
	 * The scroll is held at most one below this; for example, a maxColumn of 10 gives 240 - 77 =
	 * 163, so scrollX stops at 162.
	 */
	private static final int MAX_X;
	private static final int MAX_Y;
	/**
	 * Panel texture, used for the frame, the link arrows and the entry frames.
	 */
	private static final ResourceLocation TEXTURE;
	
	protected Screen2 parent;
	// hidden (the decoder gives sizes past any screen): plain sizes around the 224x155 map area
	protected int panelWidth = 240;
	protected int panelHeight = 190;
	/**
	 * Mouse position at the last frame of a drag inside the map area, used to turn the next
	 * frame's position into a delta.
	 */
	protected int lastMouseX;
	protected int lastMouseY;
	/**
	 * Kept in [1, 2] by drawScreen; the map is drawn scaled by 1 / zoom, so a larger value shows
	 * more of the grid.
	 */
	protected float zoom = 1f;
	/**
	 * Offset at the start of the current tick; renderMap blends from this toward offsetX by the
	 * partial tick.
	 */
	protected double prevX;
	protected double prevY;
	protected double offsetX;
	protected double offsetY;
	/**
	 * Goal that updateScreen eases offsetX toward; drawScreen clamps it into [MIN_X, MAX_X - 1].
	 */
	protected double targetX;
	protected double targetY;
	/**
	 * 0 while the left button is up; set to 1 on the first pressed frame inside the map area,
	 * after which frames move the view.
	 */
	private int dragState;
	private NodeCounterMap map;
	/**
	 * True until dismissIntro runs; while true the screen draws only waiting text, ignores
	 * buttons, skips ticking and does not pause the game.
	 */
	private boolean firstOpen = true;
	/**
	 * Eight-slot tables indexed by decodeString; the decoded slot is filled the first time its
	 * index is asked for.
	 */
	private static final String[] encodedStrings;
	private static final String[] decodedStrings;
	/**
	 * Sixteen-slot tables indexed by decodeInt; a cache slot holds the int once it has been worked
	 * out.
	 */
	private static final long[] longTable;
	private static final Integer[] intCache;
	/**
	 * Milliseconds each waiting text stays on screen before the index moves to the next one.
	 */
	private static final long LOADING_TEXT_PERIOD;
	private final String[] loadingTexts = {""}; // the texts shown while the statistics load are hidden
	
	/**
	 * Starts with the view centred on the root entry. offset, target and prev all get the same
	 * value, so the first frames neither ease nor blend.
	 */
	public MapScreen(final Screen2 parent, final NodeCounterMap map)
	{
		this.parent = parent;
		this.map = map;
		
		final int viewWidth = 141;
		final int viewHeight = 141;
		
		// Grid cells are 24 pixels; for example, a root column of 5 gives 120 - 70 - 12 = 38,
		// since 141 / 2 is 70 in integer division.
		this.offsetX = SoundRegistry.root.column * 24 - viewWidth / 2 - 12;
		this.targetX = this.offsetX;
		this.prevX = this.offsetX;
		
		this.offsetY = SoundRegistry.root.row * 24 - viewHeight / 2;
		this.targetY = this.offsetY;
		this.prevY = this.offsetY;
	}
	
	/**
	 * Asks for statistics each time the GUI is initialised and builds a single button with id 1
	 * below the centre.
	 */
	@Override
	public void initGui(final Object... args)
	{
		this.game.getNetHandler().send(new NetMessage(NetMessage.Action.REQUEST_STATS));
		// Clearing first keeps a repeated call from adding a second copy of the button.
		this.buttons.clear();
		this.buttons.add(new Button(1, this.width / 2 + 24, this.height / 2 + 74, 80, 20,
				Environment.format(decodeString(26288, 30522), new Object[0])));
	}
	
	/**
	 * While the waiting text is shown, presses do nothing; afterwards, button 1 goes back to the
	 * parent screen.
	 */
	@Override
	protected void actionPerformed(final Object... args) throws IOException
	{
		final Button button = (Button)args[0];
		
		if(this.firstOpen)
		{
			return;
		}
		
		if(!(button.id == 1))
		{
			return;
		}
		
		this.game.displayScreen(this.parent);
	}
	
	@Override
	protected void keyTyped(final Object... args) throws IOException
	{
		final int character = (Integer)args[0];
		final int keyCode = (Integer)args[1];
		
		// The inventory key closes the screen entirely rather than going back to the parent, and
		// is not passed to super.
		if(keyCode == this.game.settings.keyBindInventory.getId(new Object[0]))
		{
			this.game.displayScreen((Screen2)null);
			// the closed screen gives the game the focus (displayScreen)
			return;
		}
		
		super.keyTyped(character, keyCode);
	}
	
	/**
	 * Handles input and then draws the whole frame; the waiting branch returns before any input is
	 * read, so drag and wheel state stay untouched until dismissIntro.
	 */
	@Override
	public void drawScreen(Object... args)
	{
		final int mouseX = (Integer)args[0];
		final int mouseY = (Integer)args[1];
		final float partialTicks = (Float)args[2];
		final int left = (this.width - this.panelWidth) / 2;
		final int top = (this.height - this.panelHeight) / 2;
		final float zoomDelta;
		
		if(this.firstOpen)
		{
			this.drawDefaultBackground();
			this.drawCenteredString(this.fontRenderer, Environment.format(decodeString(26293, -13977), new Object[0]),
					this.width / 2, this.height / 2, decodeInt(27731, 322359797338004998L));
			// The text index is the time divided by the period, modulo the count; for example,
			// 1000 ms / 150 = 6, and 6 % 1 = 0 with the single entry.
			this.drawCenteredString(this.fontRenderer,
					this.loadingTexts[(int)(GameContext.getSystemTime(new Object[0]) / MapScreen.LOADING_TEXT_PERIOD % this.loadingTexts.length)],
					this.width / 2, this.height / 2 + this.fontRenderer.lineHeight * 2,
					decodeInt(18694, 7066707604964047703L));
			
			return;
		}
		
		// The drag area is the 224x155 rectangle at (left + 8, top + 17); the mouse is tracked
		// only while it is inside it.
		if(Mouse.isButtonDown(0))
		{
			final int areaLeft = left + 8;
			final int areaTop = top + 17;
			
			if((this.dragState == 0 || this.dragState == 1) && mouseX >= areaLeft && mouseX < areaLeft + 224 && mouseY >= areaTop && mouseY < areaTop + 155)
			{
				// The first pressed frame only records the mouse, so the view does not jump by the
				// distance from an old position.
				if(this.dragState == 0)
				{
					this.dragState = 1;
				}
				else
				{
					// Moving the mouse right pans the view left; the zoom factor turns screen
					// pixels into map pixels, so 10 px at zoom 2 moves offsetX by 20.
					this.offsetX -= (mouseX - this.lastMouseX) * this.zoom;
					this.offsetY -= (mouseY - this.lastMouseY) * this.zoom;
					// Setting target and prev equal to offset stops updateScreen's easing and
					// renderMap's blending from pulling against the drag.
					this.targetX = this.prevX = this.offsetX;
					this.targetY = this.prevY = this.offsetY;
				}
				
				this.lastMouseX = mouseX;
				this.lastMouseY = mouseY;
			}
		}
		else
		{
			this.dragState = 0;
		}
		
		// In LWJGL this returns the wheel movement since the last call, so each notch is handled
		// once.
		final int wheel = Mouse.getDWheel();
		final float oldZoom = this.zoom;
		
		// Scrolling down (negative) zooms out by a quarter step, and scrolling up zooms in; the
		// clamp then keeps the value in [1, 2].
		if(wheel < 0)
		{
			this.zoom += 0.25f;
		}
		
		if(wheel > 0)
		{
			this.zoom -= 0.25f;
		}
		
		this.zoom = MathHelper2.clamp(this.zoom, 1.0f, 2.0f);
		
		if(this.zoom != oldZoom)
		{
			zoomDelta = oldZoom - this.zoom;
			
			// To hold the centre, the offset moves back by half the growth of the scaled panel;
			// for example, going from zoom 1 to 1.25 grows the width from 240 to 300, so offsetX
			// drops by 30 and offsetY by 23.75.
			final float oldWidth = oldZoom * this.panelWidth;
			final float oldHeight = oldZoom * this.panelHeight;
			final float newWidth = this.zoom * this.panelWidth;
			final float newHeight = this.zoom * this.panelHeight;
			
			// Keep the view centred while zooming
			this.offsetX -= (newWidth - oldWidth) * 0.5f;
			this.offsetY -= (newHeight - oldHeight) * 0.5f;
			this.targetX = this.prevX = this.offsetX;
			this.targetY = this.prevY = this.offsetY;
		}
		
		// Only the target is clamped here; the offset reaches the bounds by easing, and renderMap
		// clamps the drawn scroll on its own.
		if(this.targetX < MIN_X)
		{
			this.targetX = MIN_X;
		}
		
		if(this.targetY < MIN_Y)
		{
			this.targetY = MIN_Y;
		}
		
		if(this.targetX >= MAX_X)
		{
			this.targetX = MAX_X - 1;
		}
		
		if(this.targetY >= MAX_Y)
		{
			this.targetY = MAX_Y - 1;
		}
		
		// The map is drawn first, so the header text and everything after it lands on top of it.
		this.drawDefaultBackground();
		this.renderMap(mouseX, mouseY, partialTicks);
		
		GlStateManager.disableLighting(new Object[0]);
		GlStateManager.disableDepth(new Object[0]);
		this.drawCoordinates();
		GlStateManager.enableLighting(new Object[0]);
		GlStateManager.enableDepth(new Object[0]);
	}
	
	/**
	 * Ends the waiting phase; later calls change nothing.
	 */
	@Override
	public void dismissIntro(Object... args)
	{
		if(this.firstOpen)
		{
			this.firstOpen = false;
		}
	}
	
	/**
	 * Runs once per tick after the waiting phase and moves the offset toward the target.
	 */
	@Override
	public void updateScreen(Object... args)
	{
		if(this.firstOpen)
		{
			return;
		}
		
		// prev must be saved before the offset moves, so renderMap can blend from where this tick
		// began.
		this.prevX = this.offsetX;
		this.prevY = this.offsetY;
		
		final double deltaX = this.targetX - this.offsetX;
		final double deltaY = this.targetY - this.offsetY;
		
		// Within 2 px (squared distance under 4) the offset snaps onto the target, so the 85 %
		// steps don't creep forever. For example, a gap of 100 becomes 15, then 2.25, then 0.3375,
		// and then snaps to 0.
		if(deltaX * deltaX + deltaY * deltaY < 4)
		{
			this.offsetX += deltaX;
			this.offsetY += deltaY;
		}
		else
		{
			this.offsetX += deltaX * 0.85d;
			this.offsetY += deltaY * 0.85d;
		}
	}
	
	/**
	 * Draws one formatted header string at the panel's top-left, inset by 15 and 5.
	 */
	protected void drawCoordinates(Object... args)
	{
		final int left = (this.width - this.panelWidth) / 2;
		final int top = (this.height - this.panelHeight) / 2;
		
		this.fontRenderer.drawStringInt(Environment.format(decodeString(26292, 32264), new Object[0]), left + 15, top + 5,
				decodeInt(29347, 7569276534120792315L));
	}
	
	/**
	 * Draws, in order, the background tiles, the parent links, the entry frames and icons, the
	 * panel frame, the buttons and the hover tooltip. Grid parts are drawn in a space scaled by 1
	 * / zoom and clipped by the loop bounds.
	 */
	protected void renderMap(final Object... args)
	{
		final int mouseX = (Integer)args[0];
		final int mouseY = (Integer)args[1];
		final float partialTicks = (Float)args[2];
		// Blends the tick's start and current offsets; for example, prev 10, offset 20 and a
		// partial tick of 0.5 give 15, which is then floored and clamped.
		final double viewX = this.prevX + (this.offsetX - this.prevX) * partialTicks;
		int scrollX = MathHelper2.floor(viewX);
		final double viewY = this.prevY + (this.offsetY - this.prevY) * partialTicks;
		int scrollY = MathHelper2.floor(viewY);
		
		if(scrollX < MIN_X)
		{
			scrollX = MIN_X;
		}
		
		if(scrollY < MIN_Y)
		{
			scrollY = MIN_Y;
		}
		
		if(scrollX >= MAX_X)
		{
			scrollX = MAX_X - 1;
		}
		
		if(scrollY >= MAX_Y)
		{
			scrollY = MAX_Y - 1;
		}
		
		final int left = (this.width - this.panelWidth) / 2;
		final int top = (this.height - this.panelHeight) / 2;
		// The map origin is 16 px in from the panel's left edge, while the drag area in drawScreen
		// starts at 8.
		final int mapLeft = left + 16;
		final int mapTop = top + 17;
		this.zLevel = 0.0F;
		
		// 518 and 515 are the OpenGL constants GL_GEQUAL and GL_LEQUAL; the tiles are drawn with
		// the first and the links and entries with the second.
		GlState.depthFunc(new Object[]{518});
		GlStateManager.pushMatrix(new Object[0]);
		GlStateManager.translate(new Object[]{(float)mapLeft, (float)mapTop, -200.0F});
		
		// Dividing by zoom makes a zoom of 2 fit twice as many map pixels into the same screen
		// area.
		GlStateManager.scale(new Object[]{1f / this.zoom, 1f / this.zoom, 0.0f});
		GlStateManager.enableTexture2D(new Object[0]);
		GlStateManager.disableLighting(new Object[0]);
		GlStateManager.enableRescaleNormal(new Object[0]);
		GlStateManager.enableColorMaterial(new Object[0]);
		
		// Tiles are 16 px, and the scroll is shifted by 288 before dividing. For example, scrollX
		// 40 gives 328 >> 4 = tile 20 with 328 % 16 = 8 px cut off the first column.
		final int tileX = scrollX + 288 >> 4;
		final int tileY = scrollY + 288 >> 4;
		final int tileOffsetX = (scrollX + 288) % 16;
		final int tileOffsetY = (scrollY + 288) % 16;
		final int dirtLevel = 4;
		final int coalLevel = 8;
		final int ironLevel = 10;
		final int rareOreLevel = 22;
		final int bedrockLevel = 37;
		final Random random = new Random();
		
		// At zoom 2 each tile spans 8 screen px, so the loops run for more tiles to fill the
		// 224x155 area; with no offset, 20 rows are drawn (19 * 8 = 152 < 155).
		float rowHeight = 16.0F / this.zoom;
		float columnWidth = 16.0F / this.zoom;
		int row;
		int index;
		float brightness;
		int hoverIndex;
		int color;
		
		// Background tiles, darker and different with depth
		for(row = 0; row * rowHeight - tileOffsetY < 155.0F; ++row)
		{
			// Tiles darken with their absolute row; for example, row 25 gives 0.6 - 0.3 = 0.3.
			brightness = 0.6F - (tileY + row) / 25.0F * 0.3F;
			
			GlStateManager.color(brightness, brightness, brightness, 1.0F);
			
			for(int column = 0; column * columnWidth - tileOffsetX < 224.0F; ++column)
			{
				// The seed depends only on the session id and the tile's absolute position, so
				// each tile picks the same sprite every frame.
				random.setSeed(this.game.getSession().getId().hashCode() + tileX + column + (tileY + row) * 16);
				// The bound passed to nextInt must stay positive. For example, at absolute row 20
				// the depth is 0..20 plus 10, so 10..30.
				final int depth = random.nextInt(1 + tileY + row) + (tileY + row) / 2;
				
				// Sand is kept when the depth is 0 or below.
				TextureAtlasSprite sprite = this.getTileSprite(Blocks.SAND);
				
				// A depth over 37, or absolute row 35, always draws bedrock; otherwise the exact
				// depth values 22, 10 and 8 choose ores, and ranges choose stone or dirt.
				if(depth <= 37 && tileY + row != 35)
				{
					if(depth == 22)
					{
						if(random.nextInt(2) == 0)
						{
							sprite = this.getTileSprite(Blocks.DIAMOND_ORE);
						}
						else
						{
							sprite = this.getTileSprite(Blocks.REDSTONE_ORE);
						}
					}
					else if(depth == 10)
					{
						sprite = this.getTileSprite(Blocks.IRON_ORE);
					}
					else if(depth == 8)
					{
						sprite = this.getTileSprite(Blocks.COAL_ORE);
					}
					else if(depth > 4)
					{
						sprite = this.getTileSprite(Blocks.STONE);
					}
					else if(depth > 0)
					{
						sprite = this.getTileSprite(Blocks.DIRT);
					}
				}
				else
				{
					sprite = this.getTileSprite(Blocks.BEDROCK);
				}
				
				// The block atlas is bound for every tile, since drawSprite samples whatever
				// texture is currently bound.
				this.game.getTextureManager().bindTexture(TextureAtlas.BLOCKS_TEXTURE);
				
				this.drawSprite(column * 16 - tileOffsetX, row * 16 - tileOffsetY, sprite, 16, 16);
			}
		}
		
		// Depth testing is back on with LEQUAL, and the panel texture is bound for the link lines
		// and arrows that follow.
		GlStateManager.enableDepth(new Object[0]);
		GlState.depthFunc(new Object[]{515});
		this.game.getTextureManager().bindTexture(TEXTURE);
		
		// Connections to parent entries
		for(index = 0; index < SoundRegistry.entries.size(); ++index)
		{
			final Sound entry = SoundRegistry.entries.get(index);
			
			// Entries without a parent get no link. A link runs from the entry's centre (11 px
			// into the cell) horizontally to the parent's column, then vertically to the parent's
			// row.
			if(entry.parent != null)
			{
				final int startX = entry.column * 24 - scrollX + 11;
				final int startY = entry.row * 24 - scrollY + 11;
				final int endX = entry.parent.column * 24 - scrollX + 11;
				final int endY = entry.parent.row * 24 - scrollY + 11;
				final boolean unlocked = this.map.hasCount(new Object[]{entry});
				final boolean available = this.map.isValidChain(new Object[]{entry});
				final int lockDepth = this.map.getChainDepth(new Object[]{entry});
				
				// Links are drawn only when the chain depth is 4 or less; an unlocked entry's
				// colour wins over an available one's.
				if(lockDepth <= 4)
				{
					color = decodeInt(31434, 543307193079974046L);
					
					if(unlocked)
					{
						color = decodeInt(262, 4354246104563954522L);
					}
					else if(available)
					{
						color = decodeInt(2626, 6214752001182054424L);
					}
					
					this.drawHorizontalLine(startX, endX, startY, color);
					this.drawVerticalLine(endX, startY, endY, color);
					
					// The arrow side is chosen by comparing X before Y, so a link that changes
					// both row and column gets a horizontal arrow. For example, an entry at column
					// 3 with a parent at column 2 and scrollX 0 puts the arrow at 83 - 18 = 65.
					if(startX > endX)
					{
						this.drawTexturedRect(startX - 11 - 7, startY - 5, 114, 234, 7, 11);
					}
					else if(startX < endX)
					{
						this.drawTexturedRect(startX + 11, startY - 5, 107, 234, 7, 11);
					}
					else if(startY > endY)
					{
						this.drawTexturedRect(startX - 5, startY - 11 - 7, 96, 234, 11, 7);
					}
					else if(startY < endY)
					{
						this.drawTexturedRect(startX - 5, startY + 11, 96, 241, 11, 7);
					}
				}
			}
		}
		
		Sound hovered = null;
		// The mouse is moved into the zoomed map space, so the hover test can compare it with
		// unscaled grid positions.
		float localMouseX = (mouseX - mapLeft) * this.zoom;
		float localMouseY = (mouseY - mapTop) * this.zoom;
		
		RenderHelper.enableGuiItemLighting(new Object[0]);
		GlStateManager.disableLighting(new Object[0]);
		GlStateManager.enableRescaleNormal(new Object[0]);
		GlStateManager.enableColorMaterial(new Object[0]);
		
		for(hoverIndex = 0; hoverIndex < SoundRegistry.entries.size(); ++hoverIndex)
		{
			final Sound entry = SoundRegistry.entries.get(hoverIndex);
			final int entryX = entry.column * 24 - scrollX;
			final int entryY = entry.row * 24 - scrollY;
			
			// Entries more than one cell off the top-left, or past the zoomed view size, are
			// skipped before any state lookup.
			if(entryX >= -24 && entryY >= -24 && entryX <= 224.0F * this.zoom && entryY <= 155.0F * this.zoom)
			{
				final int lockDepth = this.map.getChainDepth(new Object[]{entry});
				
				// Brightness goes by state in order: counted 0.75, valid chain 1.0, then depth
				// under 3 is 0.3, 3 is 0.2 and 4 is 0.1.
				if(this.map.hasCount(new Object[]{entry}))
				{
					brightness = 0.75F;
					GlStateManager.color(brightness, brightness, brightness, 1.0F);
				}
				else if(this.map.isValidChain(new Object[]{entry}))
				{
					brightness = 1.0F;
					GlStateManager.color(brightness, brightness, brightness, 1.0F);
				}
				else if(lockDepth < 3)
				{
					brightness = 0.3F;
					GlStateManager.color(brightness, brightness, brightness, 1.0F);
				}
				else if(lockDepth == 3)
				{
					brightness = 0.2F;
					GlStateManager.color(brightness, brightness, brightness, 1.0F);
				}
				else if(lockDepth == 4)
				{
					brightness = 0.1F;
					GlStateManager.color(brightness, brightness, brightness, 1.0F);
				}
				else
				{
					// Deeper entries are neither drawn nor hover-tested, so they can never get a
					// tooltip.
					continue;
				}
				
				this.game.getTextureManager().bindTexture(TEXTURE);
				
				// Special entries use the frame at U 26 on the panel texture, and others the frame
				// at U 0; both are 26x26, starting 2 px before the cell.
				if(entry.isSpecial())
				{
					this.drawTexturedRect(entryX - 2, entryY - 2, 26, 202, 26, 26);
				}
				else
				{
					this.drawTexturedRect(entryX - 2, entryY - 2, 0, 202, 26, 26);
				}
				
				// Entries whose chain is not valid get their icon drawn at 0.1 brightness,
				// whatever shade their frame used.
				if(!this.map.isValidChain(new Object[]{entry}))
				{
					brightness = 0.1F;
					GlStateManager.color(brightness, brightness, brightness, 1.0F);
									}
				
				GlStateManager.enableLighting(new Object[0]);
				GlStateManager.enableCull(new Object[0]);
				this.game.getRenderer().renderItem(new Object[]{entry.icon, entryX + 3, entryY + 3});
				
				GlStateManager.blendFunc(new Object[]{770, 771});
				GlStateManager.disableLighting(new Object[0]);
				
				if(!this.map.isValidChain(new Object[]{entry}))
				{
									}
				
				// The colour goes back to white so the next entry's frame, and the later panel
				// draw, are not tinted.
				GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
				
				// The hit box is 22x22 from the cell's top-left; where entries overlap, the last
				// one in registry order wins.
				if(localMouseX >= entryX && localMouseX <= entryX + 22 && localMouseY >= entryY && localMouseY <= entryY + 22)
				{
					hovered = entry;
				}
			}
		}
		
		GlStateManager.disableDepth(new Object[0]);
		GlStateManager.enableBlend(new Object[0]);
		// Popping here ends the scaled space, so the frame, buttons and tooltip below use plain
		// screen coordinates.
		GlStateManager.popMatrix(new Object[0]);
		GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
		
		this.game.getTextureManager().bindTexture(TEXTURE);
		// The panel frame is drawn over the map to cover the tile and link edges that run past the
		// view area.
		this.drawTexturedRect(left, top, 0, 0, this.panelWidth, this.panelHeight);
		this.zLevel = 0.0F;
		
		GlState.depthFunc(new Object[]{515});
		GlStateManager.disableDepth(new Object[0]);
		GlStateManager.enableTexture2D(new Object[0]);
		
		// Buttons are drawn after the frame and before the tooltip, so the tooltip stays on top of
		// them.
		super.drawScreen(mouseX, mouseY, partialTicks);
		
		if(hovered != null)
		{
			String title = hovered.getTitle().getText();
			final String description = hovered.getDescription();
			final int tooltipX = mouseX + 12;
			final int tooltipY = mouseY - 4;
			final int lockDepth = this.map.getChainDepth(new Object[]{hovered});
			
			// The box is at least 120 px wide, and its height is the wrapped description lines,
			// plus 12 when counted, plus 12 for the title row. For example, three 9 px lines with
			// a count give 39, so the box runs from tooltipY - 3 to tooltipY + 54.
			if(this.map.isValidChain(new Object[]{hovered}))
			{
				final int textWidth = Math.max(this.fontRenderer.getStringWidth(title), 120);
				int textHeight = this.fontRenderer.splitLines(description, textWidth).size() * this.fontRenderer.lineHeight;
				
				if(this.map.hasCount(new Object[]{hovered}))
				{
					textHeight += 12;
				}
				
				color = decodeInt(3505, 2128049886482612200L);
				
				this.drawGradientRect(tooltipX - 3, tooltipY - 3, tooltipX + textWidth + 3, tooltipY + textHeight + 3 + 12,
						color, decodeInt(19222, 4700243686488570177L));
				this.fontRenderer.drawSplitString(description, tooltipX, tooltipY + 12, textWidth,
						decodeInt(29385, 449389509618024596L));
				
				if(this.map.hasCount(new Object[]{hovered}))
				{
					this.fontRenderer.drawStringWithShadow(Environment.format(decodeString(26295, -8844), new Object[0]),
							(float)tooltipX, (float)(tooltipY + textHeight + 4), decodeInt(32279, 2890831488862243911L));
				}
			}
			else if(lockDepth == 3)
			{
				// At depth 3 the title is replaced by a formatted string and the body names the
				// parent; this and the next branch read hovered.parent, so the entry must have
				// one.
				title = Environment.format(decodeString(26291, 24185), new Object[0]);
				
				final int textWidth = Math.max(this.fontRenderer.getStringWidth(title), 120);
				final Message requirement = new Message(decodeString(26289, 29974), hovered.parent.getTitle());
				final String requirementText = requirement.getText();
				final int textHeight = this.fontRenderer.splitLines(requirementText, textWidth).size() * this.fontRenderer.lineHeight;
				
				color = decodeInt(19222, 4700243686488570177L);
				
				this.drawGradientRect(tooltipX - 3, tooltipY - 3, tooltipX + textWidth + 3, tooltipY + textHeight + 12 + 3,
						decodeInt(19222, 4700243686488570177L), color);
				this.fontRenderer.drawSplitString(requirementText, tooltipX, tooltipY + 12, textWidth,
						decodeInt(15729, 4731705381410901802L));
			}
			else if(lockDepth < 3)
			{
				final int textWidth = Math.max(this.fontRenderer.getStringWidth(title), 120);
				// Below depth 3 the real title stays, and the body uses a different message key
				// with the parent's title.
				final Message requirement = new Message(decodeString(26294, 22981), hovered.parent.getTitle());
				final String requirementText = requirement.getText();
				final int textHeight = this.fontRenderer.splitLines(requirementText, textWidth).size() * this.fontRenderer.lineHeight;
				
				color = decodeInt(19222, 4700243686488570177L);
				
				this.drawGradientRect(tooltipX - 3, tooltipY - 3, tooltipX + textWidth + 3, tooltipY + textHeight + 12 + 3,
						decodeInt(19222, 4700243686488570177L), color);
				this.fontRenderer.drawSplitString(requirementText, tooltipX, tooltipY + 12, textWidth,
						decodeInt(15891, 5352168530569301056L));
			}
			else
			{
				// At depth 4 with an invalid chain, a null title draws no tooltip text, even
				// though the entry was hoverable.
				title = null;
			}
			
			if(title != null)
			{
				// -1 is 0xFFFFFFFF and -128 is 0xFFFFFF80 as ARGB; special entries get the second
				// in a valid chain, and outside a valid chain the colour comes from the table.
				final int titleColor = this.map.isValidChain(new Object[]{hovered}) ? (hovered.isSpecial() ? -128 : -1)
						: (hovered.isSpecial() ? decodeInt(24201, 6336541562085371095L)
								: decodeInt(14292, 6130283884310267266L));
						
				this.fontRenderer.drawStringWithShadow(title, (float)tooltipX, (float)tooltipY, titleColor);
			}
		}
		
		// Turns depth and lighting back on for whatever the game draws next.
		GlStateManager.enableDepth(new Object[0]);
		GlStateManager.enableLighting(new Object[0]);
		RenderHelper.disableItemLighting(new Object[0]);
	}
	
	/**
	 * Looks up the sprite for the block's default state in the global block renderer's atlas.
	 */
	private TextureAtlasSprite getTileSprite(final Object... args)
	{
		final Block block = (Block)args[0];
		
		return GameContext.getInstance().getBlockRenderer().getAtlas().getSprite(block.getDefaultState());
	}
	
	/**
	 * The game pauses only once the waiting phase is over.
	 */
	@Override
	public boolean pausesGame(Object... args)
	{
		return !this.firstOpen;
	}
	
	private static IOException unwrapException(IOException e) {
		return e;
	}
	
	/**
	 * Returns the string for a seed, working it out once and then serving the interned copy. The
	 * seed XORed with 26289 picks the slot; seeds 26288 to 26295 give slots 1, 0, 3, 2, 5, 4, 7
	 * and 6, which fit the eight-slot tables.
	 */
	private static String decodeString(int seed, int magic) {
		int hash = (seed ^ 26289) & 65535;
		String encoded = encodedStrings[hash];
		// A missing or empty source string gives an empty result and is never cached.
		if(encoded == null || encoded.isEmpty()) {
			return ""; // hidden: its data is empty
		}
		if(decodedStrings[hash] == null) {
			char[] data = encoded.toCharArray();
			// The low byte of the first character picks the starting key from the table below; any
			// value of 255 falls to the default.
			int keyStart = data[0] & 255;
			int key;
			switch (keyStart) {
			case 0:
				key = 84;
				break;
			case 1:
				key = 93;
				break;
			case 2:
				key = 8;
				break;
			case 3:
				key = 202;
				break;
			case 4:
				key = 172;
				break;
			case 5:
				key = 171;
				break;
			case 6:
				key = 83;
				break;
			case 7:
				key = 64;
				break;
			case 8:
				key = 151;
				break;
			case 9:
				key = 22;
				break;
			case 10:
				key = 158;
				break;
			case 11:
				key = 218;
				break;
			case 12:
				key = 1;
				break;
			case 13:
				key = 150;
				break;
			case 14:
				key = 157;
				break;
			case 15:
				key = 159;
				break;
			case 16:
				key = 217;
				break;
			case 17:
				key = 91;
				break;
			case 18:
				key = 253;
				break;
			case 19:
				key = 188;
				break;
			case 20:
				key = 252;
				break;
			case 21:
				key = 147;
				break;
			case 22:
				key = 167;
				break;
			case 23:
				key = 33;
				break;
			case 24:
				key = 142;
				break;
			case 25:
				key = 170;
				break;
			case 26:
				key = 138;
				break;
			case 27:
				key = 2;
				break;
			case 28:
				key = 114;
				break;
			case 29:
				key = 55;
				break;
			case 30:
				key = 63;
				break;
			case 31:
				key = 19;
				break;
			case 32:
				key = 246;
				break;
			case 33:
				key = 230;
				break;
			case 34:
				key = 176;
				break;
			case 35:
				key = 25;
				break;
			case 36:
				key = 244;
				break;
			case 37:
				key = 145;
				break;
			case 38:
				key = 166;
				break;
			case 39:
				key = 125;
				break;
			case 40:
				key = 34;
				break;
			case 41:
				key = 97;
				break;
			case 42:
				key = 178;
				break;
			case 43:
				key = 190;
				break;
			case 44:
				key = 233;
				break;
			case 45:
				key = 173;
				break;
			case 46:
				key = 37;
				break;
			case 47:
				key = 113;
				break;
			case 48:
				key = 227;
				break;
			case 49:
				key = 215;
				break;
			case 50:
				key = 168;
				break;
			case 51:
				key = 249;
				break;
			case 52:
				key = 228;
				break;
			case 53:
				key = 41;
				break;
			case 54:
				key = 13;
				break;
			case 55:
				key = 47;
				break;
			case 56:
				key = 146;
				break;
			case 57:
				key = 175;
				break;
			case 58:
				key = 36;
				break;
			case 59:
				key = 52;
				break;
			case 60:
				key = 198;
				break;
			case 61:
				key = 20;
				break;
			case 62:
				key = 69;
				break;
			case 63:
				key = 32;
				break;
			case 64:
				key = 207;
				break;
			case 65:
				key = 72;
				break;
			case 66:
				key = 143;
				break;
			case 67:
				key = 165;
				break;
			case 68:
				key = 130;
				break;
			case 69:
				key = 128;
				break;
			case 70:
				key = 54;
				break;
			case 71:
				key = 225;
				break;
			case 72:
				key = 204;
				break;
			case 73:
				key = 79;
				break;
			case 74:
				key = 248;
				break;
			case 75:
				key = 4;
				break;
			case 76:
				key = 232;
				break;
			case 77:
				key = 95;
				break;
			case 78:
				key = 235;
				break;
			case 79:
				key = 148;
				break;
			case 80:
				key = 100;
				break;
			case 81:
				key = 221;
				break;
			case 82:
				key = 191;
				break;
			case 83:
				key = 129;
				break;
			case 84:
				key = 9;
				break;
			case 85:
				key = 186;
				break;
			case 86:
				key = 163;
				break;
			case 87:
				key = 89;
				break;
			case 88:
				key = 110;
				break;
			case 89:
				key = 44;
				break;
			case 90:
				key = 12;
				break;
			case 91:
				key = 3;
				break;
			case 92:
				key = 162;
				break;
			case 93:
				key = 121;
				break;
			case 94:
				key = 94;
				break;
			case 95:
				key = 112;
				break;
			case 96:
				key = 196;
				break;
			case 97:
				key = 38;
				break;
			case 98:
				key = 39;
				break;
			case 99:
				key = 18;
				break;
			case 100:
				key = 216;
				break;
			case 101:
				key = 229;
				break;
			case 102:
				key = 77;
				break;
			case 103:
				key = 199;
				break;
			case 104:
				key = 144;
				break;
			case 105:
				key = 21;
				break;
			case 106:
				key = 57;
				break;
			case 107:
				key = 99;
				break;
			case 108:
				key = 179;
				break;
			case 109:
				key = 223;
				break;
			case 110:
				key = 123;
				break;
			case 111:
				key = 111;
				break;
			case 112:
				key = 122;
				break;
			case 113:
				key = 255;
				break;
			case 114:
				key = 14;
				break;
			case 115:
				key = 5;
				break;
			case 116:
				key = 98;
				break;
			case 117:
				key = 226;
				break;
			case 118:
				key = 124;
				break;
			case 119:
				key = 73;
				break;
			case 120:
				key = 103;
				break;
			case 121:
				key = 109;
				break;
			case 122:
				key = 68;
				break;
			case 123:
				key = 30;
				break;
			case 124:
				key = 243;
				break;
			case 125:
				key = 27;
				break;
			case 126:
				key = 137;
				break;
			case 127:
				key = 183;
				break;
			case 128:
				key = 0;
				break;
			case 129:
				key = 161;
				break;
			case 130:
				key = 210;
				break;
			case 131:
				key = 222;
				break;
			case 132:
				key = 115;
				break;
			case 133:
				key = 65;
				break;
			case 134:
				key = 152;
				break;
			case 135:
				key = 82;
				break;
			case 136:
				key = 16;
				break;
			case 137:
				key = 126;
				break;
			case 138:
				key = 28;
				break;
			case 139:
				key = 155;
				break;
			case 140:
				key = 134;
				break;
			case 141:
				key = 40;
				break;
			case 142:
				key = 224;
				break;
			case 143:
				key = 88;
				break;
			case 144:
				key = 136;
				break;
			case 145:
				key = 250;
				break;
			case 146:
				key = 240;
				break;
			case 147:
				key = 78;
				break;
			case 148:
				key = 251;
				break;
			case 149:
				key = 86;
				break;
			case 150:
				key = 132;
				break;
			case 151:
				key = 31;
				break;
			case 152:
				key = 17;
				break;
			case 153:
				key = 24;
				break;
			case 154:
				key = 254;
				break;
			case 155:
				key = 208;
				break;
			case 156:
				key = 62;
				break;
			case 157:
				key = 85;
				break;
			case 158:
				key = 29;
				break;
			case 159:
				key = 160;
				break;
			case 160:
				key = 219;
				break;
			case 161:
				key = 15;
				break;
			case 162:
				key = 201;
				break;
			case 163:
				key = 80;
				break;
			case 164:
				key = 153;
				break;
			case 165:
				key = 180;
				break;
			case 166:
				key = 220;
				break;
			case 167:
				key = 141;
				break;
			case 168:
				key = 212;
				break;
			case 169:
				key = 92;
				break;
			case 170:
				key = 42;
				break;
			case 171:
				key = 116;
				break;
			case 172:
				key = 118;
				break;
			case 173:
				key = 205;
				break;
			case 174:
				key = 35;
				break;
			case 175:
				key = 7;
				break;
			case 176:
				key = 182;
				break;
			case 177:
				key = 156;
				break;
			case 178:
				key = 192;
				break;
			case 179:
				key = 140;
				break;
			case 180:
				key = 193;
				break;
			case 181:
				key = 106;
				break;
			case 182:
				key = 71;
				break;
			case 183:
				key = 101;
				break;
			case 184:
				key = 105;
				break;
			case 185:
				key = 6;
				break;
			case 186:
				key = 49;
				break;
			case 187:
				key = 60;
				break;
			case 188:
				key = 96;
				break;
			case 189:
				key = 237;
				break;
			case 190:
				key = 120;
				break;
			case 191:
				key = 117;
				break;
			case 192:
				key = 194;
				break;
			case 193:
				key = 61;
				break;
			case 194:
				key = 59;
				break;
			case 195:
				key = 23;
				break;
			case 196:
				key = 247;
				break;
			case 197:
				key = 149;
				break;
			case 198:
				key = 43;
				break;
			case 199:
				key = 108;
				break;
			case 200:
				key = 241;
				break;
			case 201:
				key = 45;
				break;
			case 202:
				key = 74;
				break;
			case 203:
				key = 127;
				break;
			case 204:
				key = 209;
				break;
			case 205:
				key = 236;
				break;
			case 206:
				key = 177;
				break;
			case 207:
				key = 213;
				break;
			case 208:
				key = 131;
				break;
			case 209:
				key = 104;
				break;
			case 210:
				key = 154;
				break;
			case 211:
				key = 214;
				break;
			case 212:
				key = 206;
				break;
			case 213:
				key = 164;
				break;
			case 214:
				key = 197;
				break;
			case 215:
				key = 48;
				break;
			case 216:
				key = 102;
				break;
			case 217:
				key = 66;
				break;
			case 218:
				key = 11;
				break;
			case 219:
				key = 187;
				break;
			case 220:
				key = 174;
				break;
			case 221:
				key = 70;
				break;
			case 222:
				key = 245;
				break;
			case 223:
				key = 119;
				break;
			case 224:
				key = 67;
				break;
			case 225:
				key = 239;
				break;
			case 226:
				key = 181;
				break;
			case 227:
				key = 56;
				break;
			case 228:
				key = 133;
				break;
			case 229:
				key = 169;
				break;
			case 230:
				key = 139;
				break;
			case 231:
				key = 10;
				break;
			case 232:
				key = 76;
				break;
			case 233:
				key = 107;
				break;
			case 234:
				key = 87;
				break;
			case 235:
				key = 46;
				break;
			case 236:
				key = 75;
				break;
			case 237:
				key = 238;
				break;
			case 238:
				key = 185;
				break;
			case 239:
				key = 189;
				break;
			case 240:
				key = 53;
				break;
			case 241:
				key = 50;
				break;
			case 242:
				key = 184;
				break;
			case 243:
				key = 81;
				break;
			case 244:
				key = 26;
				break;
			case 245:
				key = 200;
				break;
			case 246:
				key = 242;
				break;
			case 247:
				key = 234;
				break;
			case 248:
				key = 203;
				break;
			case 249:
				key = 211;
				break;
			case 250:
				key = 58;
				break;
			case 251:
				key = 51;
				break;
			case 252:
				key = 90;
				break;
			case 253:
				key = 195;
				break;
			case 254:
				key = 231;
				break;
			default:
				key = 135;
			}
			// The two rolling keys start from the low and high bytes of magic's low 16 bits, each
			// minus the table key and wrapped into 0..255.
			int k1 = (magic & 255) - key;
			if(k1 < 0) {
				k1 += 256;
			}
			int k2 = ((magic & '\uffff') >>> 8) - key;
			if(k2 < 0) {
				k2 += 256;
			}
			// Even and odd characters use separate rolling keys
			for(int i = 0; i < data.length; ++i) {
				// After each character is XORed, its key is rotated five bits inside a byte and
				// mixed with the XOR result, so each character's key depends on everything before
				// it in its lane.
				if(i % 2 == 0) {
					data[i] = (char)(data[i] ^ k1);
					k1 = ((k1 << 5) | (k1 >>> 3)) ^ ((int)(data[i]));
					k1 &= 0xFF;
				} else {
					data[i] = (char)(data[i] ^ k2);
					k2 = ((k2 << 5) | (k2 >>> 3)) ^ ((int)(data[i]));
					k2 &= 0xFF;
				}
			}
			// The result is interned and stored, so later calls with the same slot skip the work
			// and return the same instance.
			decodedStrings[hash] = new String(data).intern();
		}
		return decodedStrings[hash];
	}
	
	/**
	 * Turns a seed and magic into an int: the slot is the seed XORed with magic's low 15 bits and
	 * 12882, and it must land in 0..15 to fit the tables. The value is the table long XORed with
	 * magic, cut to 32 bits and cached.
	 */
	private static int decodeInt(int seed, long magic) {
		int hash = seed ^ (int)(magic & 32767L) ^ 12882;
		if(intCache[hash] == null) {
			intCache[hash] = (int)(longTable[hash] ^ magic);
		}
		return intCache[hash];
	}
	
	/**
	 * The unchecked cast to the inferred type lets any Throwable, checked or not, leave a method
	 * without being declared; since erasure removes the cast, the original object is thrown
	 * unchanged.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T)thrown;
	}
	
	// Builds the encoded string and number tables, then the map bounds and texture
	static {
		// Any failure while building the tables is rethrown as it is.
		try {
			final String[] strings = new String[8];
			int count = 0;
			String encoded = "";
			int encodedLength = "".length();
			// The first block is read in chunks; each chunk's length comes from the character just
			// after the previous chunk.
			char chunkLength = '\u0014';
			int position = -1;
			int key = 94;
			boolean lastBlock = false;
			
			// Each chunk is followed by the length of the next one
			while(encodedLength > 0) { // stops where the data ends
				// The pre-increment skips the length character; for example, with length 20 the
				// chunk covers 0..19, the length sits at 20 and the next chunk starts at 21.
				++position;
				final char[] chars = encoded.substring(position, position + chunkLength).toCharArray();
				int charIndex = 0;
				
				do {
					final int mask;
					// Each character is XORed with the block key combined with one of seven masks,
					// chosen by its position modulo 7 inside the chunk.
					switch(charIndex % 7) {
					case 0:
						mask = 51;
						break;
					case 1:
						mask = 108;
						break;
					case 2:
						mask = 69;
						break;
					case 3:
						mask = 31;
						break;
					case 4:
						mask = 90;
						break;
					case 5:
						mask = 108;
						break;
					default:
						mask = 86;
					}
					chars[charIndex] = (char)(chars[charIndex] ^ (key ^ mask));
					++charIndex;
				} while(charIndex < chars.length);
				
				strings[count++] = new String(chars).intern();
				
				// More data means the next chunk length is read and the loop goes on; otherwise
				// the block has ended.
				if((position += chunkLength) < encodedLength) {
					chunkLength = encoded.charAt(position);
					continue;
				}
				
				if(lastBlock) {
					break;
				}
				
				// The second block starts over with its own key and first chunk length; lastBlock
				// makes the loop stop once that block is done.
				encoded = "";
				encodedLength = "".length();
				chunkLength = '\u0011';
				position = -1;
				key = 74;
				lastBlock = true;
			}
			
			// The strings are stored in the order they were read, and that order is what
			// decodeString's slot index refers to.
			encodedStrings = strings;
			decodedStrings = new String[8];
			
			final long longKey = 6536174993523977945L;
			final long[] longs = new long[16];
			int longCount = 0;
			String encodedLongs = "";
			int encodedLongsLength = "".length();
			int offset = 0;
			boolean lastLongBlock = false;
			
			// Every eight bytes form one big-endian long
			while(encodedLongsLength > 0) { // stops where the data ends
				// Each step reads eight characters and takes their bytes to build one long.
				final byte[] bytes = encodedLongs.substring(offset, offset + 8).getBytes("");
				offset += 8;
				
				// Masking each byte with 0xff stops sign extension; a byte of -1 adds 0xff, not a
				// run of set bits.
				final long value = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
						| (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
						| (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
						| (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
				// The stored value is XORed with a fixed key, and decodeInt later XORs it again
				// with the caller's magic.
				longs[longCount++] = value ^ longKey;
				
				if(offset < encodedLongsLength) {
					continue;
				}
				
				if(lastLongBlock) {
					break;
				}
				
				encodedLongs = "";
				encodedLongsLength = "".length();
				offset = 0;
				lastLongBlock = true;
			}
			
			// The int cache starts empty, one slot for each table long.
			longTable = longs;
			intCache = new Integer[16];
			// The scroll limits need the registry extents, so the registry's min and max columns
			// and rows must be set before this class is initialised.
			LOADING_TEXT_PERIOD = 150L;
			MIN_X = SoundRegistry.minColumn * 24 - 112;
			MIN_Y = SoundRegistry.minRow * 24 - 112;
			// The upper bounds subtract 77 rather than 112, so the view can scroll 35 px less past
			// the far edges than past the near ones.
			MAX_X = SoundRegistry.maxColumn * 24 - 77;
			MAX_Y = SoundRegistry.maxRow * 24 - 77;
			TEXTURE = new ResourceLocation(decodeString(26290, -10619));
		} catch (Throwable thrown) {
			// Using throw on the call satisfies the compiler, even though rethrow itself always
			// throws.
			throw rethrow(thrown);
		}
	}
}
