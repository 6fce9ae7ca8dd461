/*
 * Builds and runs a title-menu screen. The constructor picks a random line from a bundled splash
 * resource. initGui lays out the buttons and a clickable text box, and actionPerformed and
 * confirmClicked route button ids to other screens, option changes or a link-opening call.
 * drawScreen paints a background, a scaled logo and text in the bottom corners. Most fixed text
 * and resource paths come from decryptString, which decodes entries of a static table on first use
 * and caches them. The ticks counter, advanced by updateScreen, drives the rotation in the
 * panorama routines, and the lock object guards the text box bounds that initGui writes and
 * mouseClicked reads.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.Charsets;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.util.glu.Project;

/**
 * Implements GuiHandler so that the confirmation screens opened here can report back through
 * confirmClicked with the id they were created with: 12 for the option removal and 13 for the
 * link.
 */
public class MainMenuScreen extends Screen2 implements GuiHandler {

	private static final AtomicInteger instanceCount;
	private static final Logger logger;
	private static final Random random;
	private float randomOffset;
	/**
	 * Starts as a decoded fallback. The constructor replaces it with a random resource line, and
	 * initGui overrides it on three calendar dates.
	 */
	private String splashText;
	/**
	 * Kept so that addRealmsButton can disable it when the option entry it acts on is missing.
	 */
	private Button modsButton;
	/**
	 * Advanced once per updateScreen. renderPanorama divides it by 400 for the pitch swing and
	 * multiplies it by 0.1 for the yaw, in degrees.
	 */
	private int ticks;
	/**
	 * Sized 256 by 256 to match the viewport and the glCopyTexSubImage2D region used by the skybox
	 * routines.
	 */
	private Framebuffer framebuffer;
	private boolean initialized;
	/**
	 * Monitor shared by initGui and mouseClicked, so the click rectangle and realmsText are read
	 * and written as one unit.
	 */
	private final Object lock;
	/**
	 * Empty unless the constructor's graphics check fails. Its length decides whether mouseClicked
	 * reacts to the text box at all.
	 */
	private String realmsText;
	private String versionText;
	/**
	 * Set only together with a non-empty realmsText. It is passed to the link confirmation and
	 * later turned into a URI when confirmation 13 is accepted.
	 */
	private String updateUrl;
	private static final ResourceLocation splashesLocation;
	private static final ResourceLocation logoLocation;
	/**
	 * Six textures, indexed by cube face in renderPanorama.
	 */
	private static final ResourceLocation[] panoramaLocations;
	public static final String versionString;
	private int versionWidth;
	private int splashWidth;
	/**
	 * The four bounds describe the clickable text box computed in initGui. mouseClicked tests all
	 * four edges inclusively.
	 */
	private int logoLeft;
	private int logoTop;
	private int logoRight;
	private int logoBottom;
	/**
	 * Handle returned when the 256 by 256 framebuffer is registered with the texture manager.
	 * rotateAndBlurSkybox binds it before copying the screen into it.
	 */
	private ResourceLocation blurTexture;
	private final BackgroundRenderer backgroundRenderer;
	boolean ready;
	/**
	 * Raw entries produced by the static initializer. A null slot makes decryptString return an
	 * empty string.
	 */
	private static final String[] encodedStrings;
	/**
	 * Lazily filled cache with one slot per entry of encodedStrings, so each entry is decoded once
	 * and then reused.
	 */
	private static final String[] decodedStrings;
	/**
	 * Its only use here is as an int, compared against the hash code of the chosen splash line in
	 * the constructor.
	 */
	private static final long decryptKey;

	public MainMenuScreen() {
		// Sampled once. When it is true, the read loop below stops after the first line instead of
		// collecting every line.
		boolean flag = Environment.primaryFlag();
		this.initialized = true;
		this.lock = new Object();
		this.backgroundRenderer = new BackgroundRenderer();
		this.ready = true;
		this.versionText = versionString;
		// Fallback splash, kept when the resource cannot be read or yields no non-blank lines.
		this.splashText = decryptString(22800, 5829);
		BufferedReader reader = null;

		try {
			List lines = Lists.newArrayList();
			// Opens the splash resource through the shared resource manager and reads it as UTF-8.
			// Closing is left to the finally block so that it happens on both success and
			// IOException.
			reader = new BufferedReader(new InputStreamReader(GameContext.getInstance(new Object[0]).getResourceManager(new Object[0]).getResource(new Object[]{splashesLocation}).getInputStream(new Object[0]), Charsets.UTF_8));

			String line;
			boolean empty;
			while (true) {
				// At end of input, empty is recomputed from the collected list, so the random pick
				// below is skipped when every line was blank.
				if ((line = reader.readLine()) == null) {
					empty = lines.isEmpty();
					break;
				}

				// Trimming makes whitespace-only lines count as blank, so they are never added to
				// the list.
				line = line.trim();
				empty = line.isEmpty();
				if (flag) {
					break;
				}

				if (!empty) {
					lines.add(line);
				}
			}

			if (!empty) {
				// Pick again while the chosen line hashes to the excluded value
				do {
					this.splashText = (String) lines.get(random.nextInt(lines.size()));
				} while (this.splashText.hashCode() == (int) decryptKey);
			}
		} catch (IOException e) {
			// A read failure is ignored and the fallback splash stays in place.
			;
		} finally {
			if (reader != null) {
				try {
					// A failure while closing is also ignored, because the splash has already been
					// chosen by then.
					reader.close();
				} catch (IOException e) {
					;
				}
			}

		}

		this.randomOffset = random.nextFloat();
		this.realmsText = "";
		// Both conditions must hold: the context lacks OpenGL 2.0 and RenderHelper reports no
		// shader support. Only then are the warning text, the replacement version text and
		// updateUrl set, which later enables the click box and the link confirmation.
		if (!GLContext.getCapabilities().OpenGL20 && !RenderHelper.areShadersSupported(new Object[0])) {
			// I18n.format receives the translation key followed by an empty argument array, packed
			// together into one Object array.
			this.realmsText = I18n.format(new Object[]{decryptString(22803, 11846), new Object[0]});
			this.versionText = I18n.format(new Object[]{decryptString(22827, 28265), new Object[0]});
			this.updateUrl = decryptString(22812, -16494);
		}

	}

	@Override
	public void updateScreen(Object[] args) {
		// Each tick moves the panorama yaw by 0.1 degree and advances the pitch phase by 1/400
		// radian.
		++this.ticks;
	}

	@Override
	public boolean pausesGame(Object[] args) {
		return false;
	}

	@Override
	protected void keyTyped(Object[] args) throws IOException {
		int typedChar = ((Integer) args[0]).intValue();
		int keyCode = ((Integer) args[1]).intValue();
	}

	@Override
	public void initGui(Object[] args) {
		// A new framebuffer is created on every initGui call and registered as blurTexture under a
		// decoded name. Its 256 by 256 size matches the region that rotateAndBlurSkybox copies.
		this.framebuffer = new Framebuffer(256, 256);
		this.blurTexture = this.game.getTextureManager(new Object[0]).getDynamicTexture(new Object[]{decryptString(22810, 2667), this.framebuffer});
		Calendar calendar = Calendar.getInstance();
		boolean flag = Environment.secondaryFlag();
		calendar.setTime(new Date());
		dates:
		{
			// Calendar.get(2) is the zero-based MONTH field and get(5) is DAY_OF_MONTH, hence the
			// +1. The three checks match 24 December, 1 January and 31 October.
			if (calendar.get(2) + 1 == 12 && calendar.get(5) == 24) {
				this.splashText = decryptString(22826, -27972);
				// The three dates cannot coincide, so breaking out when secondaryFlag is true only
				// skips checks that could not match anyway.
				if (flag) {
					break dates;
				}
			}

			if (calendar.get(2) + 1 == 1 && calendar.get(5) == 1) {
				this.splashText = decryptString(22814, 891);
				if (flag) {
					break dates;
				}
			}

			if (calendar.get(2) + 1 == 10 && calendar.get(5) == 31) {
				this.splashText = decryptString(22799, 27616);
			}
		}

		int spacing = 24;
		// top becomes height/4 + 73. For a height of 240 that is 60 + 73 = 133, so a column of
		// three buttons sits at y 133, 157 and 181 with spacing 24.
		int top = this.height / 4 + 48;
		top += 25;
		menu:
		{
			// In demo mode the demo buttons 11 and 12 are added first. When secondaryFlag is true
			// the regular buttons 1, 2 and 99 are then skipped; otherwise the regular set is also
			// added, starting at the same top.
			if (this.game.isDemo(new Object[0])) {
				this.addRealmsButton(new Object[]{Integer.valueOf(top), Integer.valueOf(spacing)});
				if (flag) {
					break menu;
				}
			}

			this.addMenuButtons(new Object[]{Integer.valueOf(top), Integer.valueOf(spacing)});
		}

		// After top moves up by 12, the bottom pair sits at top + 84. With a height of 240 that is
		// 121 + 84 = 205. Button 0 starts 100 pixels left of centre and button 4 starts 2 pixels
		// right of it, each 98 wide, leaving a 4 pixel gap.
		top -= 12;
		this.buttons.add(new Button(0, this.width / 2 - 100, top + 72 + 12, 98, 20, I18n.format(new Object[]{decryptString(22806, -8804), new Object[0]})));
		this.buttons.add(new Button(4, this.width / 2 + 2, top + 72 + 12, 98, 20, I18n.format(new Object[]{decryptString(22824, -1192), new Object[0]})));
		// The whole rectangle is rebuilt under the lock so that mouseClicked never tests against a
		// half-updated box.
		synchronized (this.lock) {
			FontRenderer font = this.fontRenderer;
			String text = this.realmsText;
			// splashWidth receives the width of realmsText, not splashText. The box is as wide as
			// the wider of realmsText and versionText, and it is centred horizontally.
			this.splashWidth = font.getStringWidth(new Object[]{text});
			FontRenderer versionFont = this.fontRenderer;
			String version = this.versionText;
			this.versionWidth = versionFont.getStringWidth(new Object[]{version});
			int maxWidth = Math.max(this.splashWidth, this.versionWidth);
			this.logoLeft = (this.width - maxWidth) / 2;
			// The box ends at the top edge of whichever button is first in the list and extends 24
			// pixels above it, so it relies on the buttons having been added above.
			this.logoTop = ((Button) this.buttons.get(0)).y - 24;
			this.logoRight = this.logoLeft + maxWidth;
			this.logoBottom = this.logoTop + 24;
		}

	}

	private void addMenuButtons(Object[] args) {
		// Parameters arrive packed in an Object array and are unpacked by position, as everywhere
		// in this class, so callers must pass top and then spacing as Integers.
		int top = ((Integer) args[0]).intValue();
		int spacing = ((Integer) args[1]).intValue();
		// Buttons 1, 2 and 99 form one column at top, top + spacing and top + 2 * spacing, each
		// starting 100 pixels left of centre. Their ids are what actionPerformed switches on.
		this.buttons.add(new Button(1, this.width / 2 - 100, top, I18n.format(new Object[]{decryptString(22788, -20186), new Object[0]})));
		this.buttons.add(new Button(2, this.width / 2 - 100, top + spacing * 1, I18n.format(new Object[]{decryptString(22794, 6534), new Object[0]})));
		// Button 99 uses its decoded label directly, without going through I18n.
		this.buttons.add(new Button(99, this.width / 2 - 100, top + spacing * 2, decryptString(22802, -5514)));
	}

	private void addRealmsButton(Object[] args) {
		int top = ((Integer) args[0]).intValue();
		int spacing = ((Integer) args[1]).intValue();
		// Demo buttons 11 and 12 take the first two rows of the column, in the same positions the
		// regular buttons would use.
		this.buttons.add(new Button(11, this.width / 2 - 100, top, I18n.format(new Object[]{decryptString(22805, 13459), new Object[0]})));
		this.buttons.add(this.modsButton = new Button(12, this.width / 2 - 100, top + spacing * 1, I18n.format(new Object[]{decryptString(22830, 21441), new Object[0]})));
		OptionsManager options = this.game.getOptionsManager(new Object[0]);
		String entryName = decryptString(22809, -13093);
		// Button 12 starts disabled when the options manager has no entry under this name.
		// actionPerformed repeats the null check before acting.
		if (options.getEntry(new Object[]{entryName}) == null) {
			this.modsButton.enabled = false;
		}

	}

	@Override
	protected void actionPerformed(Object[] args) throws IOException {

		// Each id is tested with its own if, and a button carries one id, so at most one branch
		// runs per click.
		Button button = (Button) args[0];
		if (button.id == 99) {
			// Ids 99, 0, 1 and 2 open screens that are given this screen, so they can return to
			// it. Id 4 asks the game to shut down.
			this.game.displayScreen(new Object[]{new ServerSelectScreen(this)});
		}

		if (button.id == 0) {
			this.game.displayScreen(new Object[]{new SinglePlayerScreen(this, this.game.settings)});
		}

		if (button.id == 5) {
			this.game.displayScreen(new Object[]{new RealmsScreen(this, this.game.settings, this.game.getLanguageManager(new Object[0]))});
		}

		if (button.id == 1) {
			this.game.displayScreen(new Object[]{new ScreenBuilder(this)});
		}

		if (button.id == 2) {
			this.game.displayScreen(new Object[]{new OptionsScreen(this)});
		}

		if (button.id == 4) {
			this.game.shutdown(new Object[0]);
		}

		if (button.id == 11) {
			// Uses the same decoded name for both of the first two launch arguments, together with
			// the demo settings constant.
			this.game.launchWorld(new Object[]{decryptString(22809, -13093), decryptString(22809, -13093), GameConstants.DEMO_SETTINGS});
		}

		if (button.id == 12) {
			OptionsManager option = this.game.getOptionsManager(new Object[0]);
			// Instead of acting at once, a confirmation screen is shown with id 12. The user's
			// answer comes back through confirmClicked.
			OptionEntry realms = option.getEntry(new Object[]{decryptString(22809, -13093)});
			if (realms != null) {
				ConfirmScreen confirm = ScreenBuilder.createConfirmScreen(new Object[]{this, realms.getName(new Object[0]), 12});
				this.game.displayScreen(new Object[]{confirm});
			}
		}
	}

	@Override
	public void confirmClicked(Object[] args) {
		// args hold the user's choice and the id the confirmation screen was created with.
		boolean confirmed = ((Boolean) args[0]).booleanValue();
		int id = ((Integer) args[1]).intValue();
		boolean flag = Environment.primaryFlag();
		// For id 12, a yes flushes the options manager, then removes the named entry, then shows
		// this screen again. A no falls through to the id 13 check, which cannot match.
		if (confirmed && id == 12) {
			OptionsManager options = this.game.getOptionsManager(new Object[0]);
			options.flush(new Object[0]);
			String entryName = decryptString(22831, 14518);
			options.remove(new Object[]{entryName});
			this.game.displayScreen(new Object[]{this});
			// When primaryFlag is false the method ends here. Otherwise it continues to the id 13
			// check, which cannot match id 12.
			if (!flag) {
				return;
			}
		}

		// Id 13 comes from the link confirmation that mouseClicked opens. On yes, the code loads a
		// class named by a decoded string and calls a public static no-argument method on it to
		// get an instance. It then invokes a method on that instance that takes a URI built from
		// updateUrl.
		if (id == 13) {
			if (confirmed) {
				try {
					Class targetClass = Class.forName(decryptString(22813, 487));
					Object target = targetClass.getMethod(decryptString(22804, -3033), new Class[0]).invoke((Object) null, new Object[0]);
					targetClass.getMethod(decryptString(22787, 29100), new Class[]{URI.class}).invoke(target, new Object[]{new URI(this.updateUrl)});
				} catch (Throwable e) {
					logger.error(decryptString(22785, -25274), e);
				}
			}

			// This screen is shown again whether the link was accepted or declined.
			this.game.displayScreen(new Object[]{this});
		}

	}

	private void renderPanorama(Object[] args) {
		int mouseX = ((Integer) args[0]);
		int mouseY = ((Integer) args[1]);
		float partialTicks = ((Float) args[2]);
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		BufferBuilder bufferbuilder = tessellator.getBuffer(new Object[0]);
		// Saves the projection matrix (5889 is GL_PROJECTION) and replaces it with a 120 degree
		// field of view, aspect 1, near 0.05 and far 10. This suits the square 256 by 256 viewport
		// that renderSkybox sets.
		GlStateManager.matrixMode(new Object[]{5889});
		GlStateManager.pushMatrix(new Object[0]);
		GlStateManager.loadIdentity(new Object[0]);
		Project.gluPerspective(120.0F, 1.0F, 0.05F, 10.0F);
		// 5888 is GL_MODELVIEW. This matrix is saved as well, and both are popped at the end of
		// the block in reverse mode order.
		GlStateManager.matrixMode(new Object[]{5888});
		GlStateManager.pushMatrix(new Object[0]);
		GlStateManager.loadIdentity(new Object[0]);
		GlStateManager.color(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)});
		// The 180 degree turn about X and the 90 degree turn about Z orient the cube before the
		// rotation applied in each pass.
		GlStateManager.rotate(new Object[]{Float.valueOf(180.0F), Float.valueOf(1.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)});
		boolean flag = Environment.secondaryFlag();
		GlStateManager.rotate(new Object[]{Float.valueOf(90.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(1.0F)});
		// Alpha test, face culling and depth writes are switched off, so all six inward-facing
		// faces draw and later passes blend over earlier ones.
		GlStateManager.enableBlend(new Object[0]);
		GlStateManager.disableAlpha(new Object[0]);
		GlStateManager.disableCull(new Object[0]);
		GlStateManager.depthMask(new Object[]{Boolean.valueOf(false)});
		// Colour blends with GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, while alpha uses GL_ONE and
		// GL_ZERO.
		GlStateManager.blendFuncSeparate(new Object[]{Integer.valueOf(770), Integer.valueOf(771), Integer.valueOf(1), Integer.valueOf(0)});
		// size 8 gives 8 * 8 = 64 passes over a grid of tiny camera offsets.
		int size = 8;
		boolean restoreDepth = false;

		panorama:
		{
			for (int pass = 0; pass < size * size; ++pass) {
				GlStateManager.pushMatrix(new Object[0]);
				// Each pass shifts the view by at most 1/128 on X and Y, using column = pass % 8
				// and row = pass / 8, with an offset of (index/8 - 0.5)/64. For example, pass 9
				// (column 1, row 1) gives (0.125 - 0.5)/64, about -0.0059 on both axes.
				float offsetX = ((float) (pass % size) / (float) size - 0.5F) / 64.0F;
				float offsetY = ((float) (pass / size) / (float) size - 0.5F) / 64.0F;
				float offsetZ = 0.0F;
				GlStateManager.translate(new Object[]{Float.valueOf(offsetX), Float.valueOf(offsetY), Float.valueOf(offsetZ)});
				// Pitch follows sin((ticks + partialTicks)/400) * 25 + 20, swinging between -5 and
				// 45 degrees. Yaw turns by -0.1 degree per tick, and partialTicks smooths the
				// motion between ticks.
				GlStateManager.rotate(new Object[]{Float.valueOf(MathHelper2.sin(new Object[]{Float.valueOf(((float) this.ticks + partialTicks) / 400.0F)}) * 25.0F + 20.0F), Float.valueOf(1.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)});
				GlStateManager.rotate(new Object[]{Float.valueOf(-((float) this.ticks + partialTicks) * 0.1F), Float.valueOf(0.0F), Float.valueOf(1.0F), Float.valueOf(0.0F)});
				// When secondaryFlag is false the labelled block is left here, so restoreDepth
				// stays false and depth writes remain off afterwards.
				if (!flag) {
					break panorama;
				}

				// Face 0 is drawn unrotated, faces 1 to 3 turn 90, 180 and -90 degrees about Y,
				// and faces 4 and 5 turn +90 and -90 degrees about X. The face index also selects
				// the texture from panoramaLocations.
				for (int side = 0; side < 6; ++side) {
					GlStateManager.pushMatrix(new Object[0]);

					if (side == 1) {
						GlStateManager.rotate(new Object[]{Float.valueOf(90.0F), Float.valueOf(0.0F), Float.valueOf(1.0F), Float.valueOf(0.0F)});
					}

					if (side == 2) {
						GlStateManager.rotate(new Object[]{Float.valueOf(180.0F), Float.valueOf(0.0F), Float.valueOf(1.0F), Float.valueOf(0.0F)});
					}

					if (side == 3) {
						GlStateManager.rotate(new Object[]{Float.valueOf(-90.0F), Float.valueOf(0.0F), Float.valueOf(1.0F), Float.valueOf(0.0F)});
					}

					if (side == 4) {
						GlStateManager.rotate(new Object[]{Float.valueOf(90.0F), Float.valueOf(1.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)});
					}

					if (side == 5) {
						GlStateManager.rotate(new Object[]{Float.valueOf(-90.0F), Float.valueOf(1.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)});
					}

					TextureManager textureManager = this.game.getTextureManager(new Object[0]);
					ResourceLocation texture = panoramaLocations[side];
					textureManager.bindTexture(new Object[]{texture});
					VertexFormat format = RenderConstants.POSITION_TEX_COLOR;
					// Mode 7 is GL_QUADS. The quad lies on z = 1 from -1 to 1 with texture corners
					// from 0 to 1, forming one cube face in front of the camera.
					bufferbuilder.begin(new Object[]{Integer.valueOf(7), format});
					// Integer alpha falls with the pass count: 255 on pass 0, 127 on pass 1, 85 on
					// pass 2 and 3 on pass 63. Each later jittered copy therefore adds less.
					int alpha = 255 / (pass + 1);
					bufferbuilder.pos(new Object[]{Double.valueOf(-1.0D), Double.valueOf(-1.0D), Double.valueOf(1.0D)}).tex(new Object[]{Double.valueOf(0.0D), Double.valueOf(0.0D)}).colorInt(new Object[]{Integer.valueOf(255), Integer.valueOf(255), Integer.valueOf(255), Integer.valueOf(alpha)}).endVertex(new Object[0]);
					bufferbuilder.pos(new Object[]{Double.valueOf(1.0D), Double.valueOf(-1.0D), Double.valueOf(1.0D)}).tex(new Object[]{Double.valueOf(1.0D), Double.valueOf(0.0D)}).colorInt(new Object[]{Integer.valueOf(255), Integer.valueOf(255), Integer.valueOf(255), Integer.valueOf(alpha)}).endVertex(new Object[0]);
					bufferbuilder.pos(new Object[]{Double.valueOf(1.0D), Double.valueOf(1.0D), Double.valueOf(1.0D)}).tex(new Object[]{Double.valueOf(1.0D), Double.valueOf(1.0D)}).colorInt(new Object[]{Integer.valueOf(255), Integer.valueOf(255), Integer.valueOf(255), Integer.valueOf(alpha)}).endVertex(new Object[0]);
					bufferbuilder.pos(new Object[]{Double.valueOf(-1.0D), Double.valueOf(1.0D), Double.valueOf(1.0D)}).tex(new Object[]{Double.valueOf(0.0D), Double.valueOf(1.0D)}).colorInt(new Object[]{Integer.valueOf(255), Integer.valueOf(255), Integer.valueOf(255), Integer.valueOf(alpha)}).endVertex(new Object[0]);
					tessellator.draw(new Object[0]);
					GlStateManager.popMatrix(new Object[0]);
				}

				GlStateManager.popMatrix(new Object[0]);
				// From the first pass onward, alpha writes are masked off, so the alpha channel
				// keeps what the first pass wrote.
				GlStateManager.colorMask(new Object[]{Boolean.valueOf(true), Boolean.valueOf(true), Boolean.valueOf(true), Boolean.valueOf(false)});
			}

			bufferbuilder.setTranslation(new Object[]{Double.valueOf(0.0D), Double.valueOf(0.0D), Double.valueOf(0.0D)});
			GlStateManager.colorMask(new Object[]{Boolean.valueOf(true), Boolean.valueOf(true), Boolean.valueOf(true), Boolean.valueOf(true)});
			// Each pop applies to the matrix mode selected just before it, so the mode switches
			// must precede their pops in this order.
			GlStateManager.matrixMode(new Object[]{5889});
			GlStateManager.popMatrix(new Object[0]);
			GlStateManager.matrixMode(new Object[]{5888});
			GlStateManager.popMatrix(new Object[0]);
			restoreDepth = true;
		}

		// Depth writes are re-enabled only when the block ran to completion.
		GlStateManager.depthMask(new Object[]{Boolean.valueOf(restoreDepth)});
		GlStateManager.enableCull(new Object[0]);
		GlStateManager.enableDepth(new Object[0]);
	}

	private void rotateAndBlurSkybox(Object[] args) {
		float partialTicks = ((Float) args[0]);
		// Binds blurTexture and sets linear minification and magnification: 3553 is GL_TEXTURE_2D,
		// 10241 and 10240 are the min and mag filters, and 9729 is GL_LINEAR.
		this.game.getTextureManager(new Object[0]).bindTexture(new Object[]{this.blurTexture});
		GL11.glTexParameteri(3553, 10241, 9729);
		boolean flag = Environment.primaryFlag();
		GL11.glTexParameteri(3553, 10240, 9729);
		// Copies the lower-left 256 by 256 area of the current read buffer into the texture, that
		// is, whatever the panorama or the previous call just drew.
		GL11.glCopyTexSubImage2D(3553, 0, 0, 0, 0, 0, 256, 256);
		GlStateManager.enableBlend(new Object[0]);
		GlStateManager.blendFuncSeparate(new Object[]{Integer.valueOf(770), Integer.valueOf(771), Integer.valueOf(1), Integer.valueOf(0)});
		// Alpha writes stay masked while the blurred copies are layered, and they are restored
		// after the draw.
		GlStateManager.colorMask(new Object[]{Boolean.valueOf(true), Boolean.valueOf(true), Boolean.valueOf(true), Boolean.valueOf(false)});
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		BufferBuilder buffer = tessellator.getBuffer(new Object[0]);
		VertexFormat format = RenderConstants.POSITION_TEX_COLOR;
		buffer.begin(new Object[]{Integer.valueOf(7), format});
		GlStateManager.disableAlpha(new Object[0]);
		int passes = 3;

		// Three quads are layered with alpha 1, 1/2 and 1/3. Their texture u is shifted by (pass -
		// 1)/256, giving -1/256, 0 and +1/256: one texel back, centred and one texel forward,
		// which smears the copy.
		for (int pass = 0; pass < passes; ++pass) {
			float alpha = 1.0F / (float) (pass + 1);
			int screenWidth = this.width;
			int screenHeight = this.height;
			float offset = (float) (pass - passes / 2) / 256.0F;
			// Texture u runs along screen y and v runs along x. Corner (width, height) takes (0,1)
			// and corner (0,0) takes (1,0), so each copy is drawn a quarter turn from the texture
			// and repeated calls keep turning and softening the image.
			buffer.pos(new Object[]{Double.valueOf((double) screenWidth), Double.valueOf((double) screenHeight), Double.valueOf(this.zLevel)}).tex(new Object[]{Double.valueOf((double) (0.0F + offset)), Double.valueOf(1.0D)}).colorFloat(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(alpha)}).endVertex(new Object[0]);
			buffer.pos(new Object[]{Double.valueOf((double) screenWidth), Double.valueOf(0.0D), Double.valueOf(this.zLevel)}).tex(new Object[]{Double.valueOf((double) (1.0F + offset)), Double.valueOf(1.0D)}).colorFloat(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(alpha)}).endVertex(new Object[0]);
			buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(0.0D), Double.valueOf(this.zLevel)}).tex(new Object[]{Double.valueOf((double) (1.0F + offset)), Double.valueOf(0.0D)}).colorFloat(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(alpha)}).endVertex(new Object[0]);
			buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf((double) screenHeight), Double.valueOf(this.zLevel)}).tex(new Object[]{Double.valueOf((double) (0.0F + offset)), Double.valueOf(0.0D)}).colorFloat(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(alpha)}).endVertex(new Object[0]);
			// When primaryFlag is true the method returns after the first quad's vertices, before
			// the draw call.
			if (flag) {
				return;
			}
		}

		// A single draw submits all three quads. Alpha testing and alpha writes are then switched
		// back on.
		tessellator.draw(new Object[0]);
		GlStateManager.enableAlpha(new Object[0]);
		GlStateManager.colorMask(new Object[]{Boolean.valueOf(true), Boolean.valueOf(true), Boolean.valueOf(true), Boolean.valueOf(true)});
	}

	private void renderSkybox(Object[] args) {
		int mouseX = ((Integer) args[0]);
		int mouseY = ((Integer) args[1]);
		float partialTicks = ((Float) args[2]);
		// Unbinds the game framebuffer and shrinks the viewport to 256 by 256, so the panorama and
		// blur passes render into the same square that rotateAndBlurSkybox copies from.
		this.game.getFramebuffer(new Object[0]).unbind(new Object[0]);
		GlStateManager.viewport(new Object[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(256), Integer.valueOf(256)});
		this.renderPanorama(new Object[]{Integer.valueOf(mouseX), Integer.valueOf(mouseY), Float.valueOf(partialTicks)});
		// Seven copy-and-redraw passes follow. Each one reads back the previous result, so the
		// blur compounds with every call.
		this.rotateAndBlurSkybox(new Object[]{Float.valueOf(partialTicks)});
		this.rotateAndBlurSkybox(new Object[]{Float.valueOf(partialTicks)});
		this.rotateAndBlurSkybox(new Object[]{Float.valueOf(partialTicks)});
		this.rotateAndBlurSkybox(new Object[]{Float.valueOf(partialTicks)});
		this.rotateAndBlurSkybox(new Object[]{Float.valueOf(partialTicks)});
		this.rotateAndBlurSkybox(new Object[]{Float.valueOf(partialTicks)});
		this.rotateAndBlurSkybox(new Object[]{Float.valueOf(partialTicks)});
		// Rebinding the game framebuffer and restoring the full display viewport must happen
		// before the final quad, which is drawn at screen size.
		this.game.getFramebuffer(new Object[0]).bind(new Object[]{Boolean.valueOf(true)});
		int displayWidth = this.game.displayWidth;
		int displayHeight = this.game.displayHeight;
		GlStateManager.viewport(new Object[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(displayWidth), Integer.valueOf(displayHeight)});
		// scale is 120 divided by the larger screen dimension. For 427 by 240, scale = 120/427 ≈
		// 0.281, scaledHeight = 240 * 0.281/256 ≈ 0.26 and scaledWidth = 120/256 ≈ 0.47. The quad
		// therefore samples the texture centre ±0.26 along u and ±0.47 along v.
		float scale = this.width > this.height ? 120.0F / (float) this.width : 120.0F / (float) this.height;
		float scaledHeight = (float) this.height * scale / 256.0F;
		float scaledWidth = (float) this.width * scale / 256.0F;
		int screenWidth = this.width;
		int screenHeight = this.height;
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		BufferBuilder buffer = tessellator.getBuffer(new Object[0]);
		VertexFormat format = RenderConstants.POSITION_TEX_COLOR;
		buffer.begin(new Object[]{Integer.valueOf(7), format});
		// u is driven by the height term and v by the width term, matching the swapped axes that
		// the blur passes use.
		buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf((double) screenHeight), Double.valueOf(this.zLevel)}).tex(new Object[]{Double.valueOf((double) (0.5F - scaledHeight)), Double.valueOf((double) (0.5F + scaledWidth))}).colorFloat(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)}).endVertex(new Object[0]);
		buffer.pos(new Object[]{Double.valueOf((double) screenWidth), Double.valueOf((double) screenHeight), Double.valueOf(this.zLevel)}).tex(new Object[]{Double.valueOf((double) (0.5F - scaledHeight)), Double.valueOf((double) (0.5F - scaledWidth))}).colorFloat(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)}).endVertex(new Object[0]);
		buffer.pos(new Object[]{Double.valueOf((double) screenWidth), Double.valueOf(0.0D), Double.valueOf(this.zLevel)}).tex(new Object[]{Double.valueOf((double) (0.5F + scaledHeight)), Double.valueOf((double) (0.5F - scaledWidth))}).colorFloat(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)}).endVertex(new Object[0]);
		buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(0.0D), Double.valueOf(this.zLevel)}).tex(new Object[]{Double.valueOf((double) (0.5F + scaledHeight)), Double.valueOf((double) (0.5F + scaledWidth))}).colorFloat(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)}).endVertex(new Object[0]);
		tessellator.draw(new Object[0]);
	}

	@Override
	public void drawScreen(Object[] args) {
		int mouseX = ((Integer) args[0]);
		int mouseY = ((Integer) args[1]);
		float partialTicks = ((Float) args[2]);
		// The background covers the whole screen, from (0,0) to (width, height), before anything
		// is drawn on top.
		this.backgroundRenderer.draw(new Object[]{Double.valueOf(0.0D), Double.valueOf(0.0D), Double.valueOf((double) this.width), Double.valueOf((double) this.height)});
		int logoSize = 85;
		// A logoSize of 85 and the 554-pixel texture give scale 85/554 ≈ 0.153. The +42.5 terms
		// cancel half the logo size, so centerX is width/2 and centerY is height/4 + 27.5. For 427
		// by 240 that is (213.5, 87.5).
		float scale = (float) logoSize / 554.0F;
		float centerX = (float) this.width / 2.0F - (float) logoSize / 2.0F + 42.5F;
		float centerY = (float) this.height / 4.0F + 80.0F - (float) logoSize - 10.0F + 42.5F;
		GlStateManager.pushMatrix(new Object[0]);
		GlStateManager.enableAlpha(new Object[0]);
		GlStateManager.translate(new Object[]{Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)});
		// A Z scale of 0 flattens depth. The positions passed to drawTexture are divided by scale,
		// so after scaling the 554 by 554 image covers 85 by 85 pixels with its top-left at
		// (centerX - 42.5, centerY - 42.5), which is (171, 45) in the example.
		GlStateManager.scale(new Object[]{Float.valueOf(scale), Float.valueOf(scale), Float.valueOf(0.0F)});
		float alpha = 1.0F;
		ResourceLocation logo = new ResourceLocation(decryptString(22795, -2595));
		Draw.drawTexture(new Object[]{Double.valueOf((double) ((centerX - (float) logoSize / 2.0F) / scale)), Double.valueOf((double) ((centerY - (float) logoSize / 2.0F) / scale)), Integer.valueOf(554), Integer.valueOf(554), logo, Float.valueOf(alpha)});
		GlStateManager.disableAlpha(new Object[0]);
		GlStateManager.popMatrix(new Object[0]);
		// Three decoded parts are joined with red and white colour codes. The result is drawn
		// right-aligned with a 1 pixel margin on the bottom text row, and colour -1 is opaque
		// white, 0xFFFFFFFF.
		String title = decryptString(22825, 25986) + ChatColor.RED + decryptString(22789, -9481) + ChatColor.WHITE + decryptString(22791, -16764);
		this.game.fontRenderer.drawString(new Object[]{title, Float.valueOf((float) (this.width - this.game.fontRenderer.getStringWidth(new Object[]{title}) - 1)), Float.valueOf((float) (this.height - 10)), Integer.valueOf(-1)});
		// Two left-aligned lines at x = 2: the session name at height - 20 and the session id at
		// height - 10. Each has a decoded label first, followed by the value in green.
		this.game.fontRenderer.drawString(new Object[]{decryptString(22808, -31807) + ChatColor.GREEN + GameContext.getInstance(new Object[0]).getSession(new Object[0]).getName(new Object[0]), Float.valueOf(2.0F), Float.valueOf((float) (this.height - 20)), Integer.valueOf(-1)});
		this.game.fontRenderer.drawString(new Object[]{decryptString(22793, 20810) + ChatColor.GREEN + GameContext.getInstance(new Object[0]).getSession(new Object[0]).getId(new Object[0]), Float.valueOf(2.0F), Float.valueOf((float) (this.height - 10)), Integer.valueOf(-1)});
		// The parent's drawScreen runs last, so whatever it draws appears above the background,
		// logo and text.
		super.drawScreen(new Object[]{mouseX, mouseY, partialTicks});
	}

	@Override
	protected void mouseClicked(Object[] args) throws IOException {
		int mouseX = ((Integer) args[0]).intValue();
		int mouseY = ((Integer) args[1]).intValue();
		int mouseButton = ((Integer) args[2]).intValue();
		// The parent's click handling runs first, and the text box check follows.
		super.mouseClicked(new Object[]{Integer.valueOf(mouseX), Integer.valueOf(mouseY), Integer.valueOf(mouseButton)});
		synchronized (this.lock) {
			// The box reacts only when realmsText is non-empty, which happens only after the
			// constructor's graphics check failed, so updateUrl is set. The ConfirmLinkScreen
			// carries id 13, which confirmClicked uses to open the link.
			if (this.realmsText.length() > 0 && mouseX >= this.logoLeft && mouseX <= this.logoRight && mouseY >= this.logoTop && mouseY <= this.logoBottom) {
				ConfirmLinkScreen confirm = new ConfirmLinkScreen(this, this.updateUrl, 13, true);
				confirm.disableWarning(new Object[0]);
				this.game.displayScreen(new Object[]{confirm});
			}
		}

	}

	static {
		// Unpack the encoded string table, first block then second block
		String[] strings = new String[38];
		// count is the next free slot in strings. Entries are stored in reading order, the first
		// block followed by the second.
		int count = 0;
		String data = "";
		int dataLength = "".length();
		// The first entry of each block has a fixed length: 16 in block one and 14 in block two.
		// Every later entry's length is the char stored right after the previous entry.
		char partLength = 16;
		// offset starts at -1 because the loop increments it before use, so the first entry begins
		// at 0 and each later entry begins just past its length char.
		int offset = -1;
		int key = 98;
		boolean secondBlock = false;

		while (true) {
			offset++;
			if (offset >= dataLength) {
				break;
			}
			char[] chars = data.substring(offset, offset + partLength).toCharArray();
			int pos = 0;

			do {
				int mix;
				// Each char is XORed with key ^ mix, where mix cycles through seven values by
				// position mod 7 and key is 98 in block one and 38 in block two. XOR is its own
				// inverse, so one application per char restores it.
				switch (pos % 7) {
					case 0:
						mix = 9;
						break;
					case 1:
						mix = 71;
						break;
					case 2:
						mix = 109;
						break;
					case 3:
						mix = 43;
						break;
					case 4:
						mix = 127;
						break;
					case 5:
						mix = 40;
						break;
					default:
						mix = 1;
						break;
				}

				chars[pos] = (char) (chars[pos] ^ (key ^ mix));
				pos++;
			} while (pos < chars.length);

			// Entries are interned so that equal strings share one instance.
			strings[count++] = new String(chars).intern();
			// Moves offset past the entry. If data remains, the char there becomes the next
			// length, and the loop's increment then steps over it.
			if ((offset += partLength) < dataLength) {
				partLength = data.charAt(offset);
				continue;
			}

			// After the second block the table is complete. Otherwise the state switches to the
			// second block's data, starting length and key.
			if (secondBlock) {
				break;
			}

			data = "";
			dataLength = "".length();
			partLength = 14;
			offset = -1;
			key = 38;
			secondBlock = true;
		}

		// encodedStrings must be assigned before any decryptString call, which is why the resource
		// locations and versionString below are built only after this point.
		encodedStrings = strings;
		decodedStrings = new String[38];
		decryptKey = 0x43F1BF10FDC3E719L ^ 0x251EDD53FABCA436L;
		instanceCount = new AtomicInteger(0);
		logger = LogManager.getLogger();
		random = new Random();
		// The constructor reads splashesLocation. The six panorama paths fill panoramaLocations in
		// face order 0 to 5.
		splashesLocation = new ResourceLocation(decryptString(22801, -8615));
		logoLocation = new ResourceLocation(decryptString(22797, -25811));
		panoramaLocations = new ResourceLocation[]{new ResourceLocation(decryptString(22792, -11003)), new ResourceLocation(decryptString(22784, -14040)),
				new ResourceLocation(decryptString(22815, -150)), new ResourceLocation(decryptString(22807, -2092)), new ResourceLocation(decryptString(22798, -12479)),
				new ResourceLocation(decryptString(22786, -14617))};
		// Three decoded parts are joined with underline and reset formatting codes. Each screen's
		// versionText starts from this value.
		versionString = decryptString(22796, 8650) + ChatColor.UNDERLINE + decryptString(22811, 28445) + ChatColor.RESET + decryptString(22790, 3464);
	}

	private static Throwable wrapException(Throwable exception) { return exception; }

	private static String decryptString(int index, int key) {
		// The index is XORed with 0x590a to find the slot. For example, 22800 is 0x5910 and 0x5910
		// ^ 0x590a = 0x1a, which is slot 26. Every index used in this class lands in 0 to 37, the
		// size of both tables.
		int slot = (index ^ 0x590a) & 0xFFFF;

		// An empty encoded slot yields an empty string instead of an exception.
		if (encodedStrings[slot] == null) {
			return "";
		}
		// Decoding happens only on the first request for a slot. Later calls return the cached
		// string.
		if (decodedStrings[slot] == null) {
			char[] cipherChars = encodedStrings[slot].toCharArray();
			int engineAdjustment;
			// The low byte of the first encoded char selects an adjustment from a fixed 256-entry
			// table. The default branch covers the one remaining value, 255.
			switch ((int) cipherChars[0] & 0xFF) {
				case 0:
					engineAdjustment = 132;
					break;
				case 1:
					engineAdjustment = 9;
					break;
				case 2:
					engineAdjustment = 78;
					break;
				case 3:
					engineAdjustment = 191;
					break;
				case 4:
					engineAdjustment = 79;
					break;
				case 5:
					engineAdjustment = 227;
					break;
				case 6:
					engineAdjustment = 77;
					break;
				case 7:
					engineAdjustment = 64;
					break;
				case 8:
					engineAdjustment = 8;
					break;
				case 9:
					engineAdjustment = 243;
					break;
				case 10:
					engineAdjustment = 56;
					break;
				case 11:
					engineAdjustment = 110;
					break;
				case 12:
					engineAdjustment = 242;
					break;
				case 13:
					engineAdjustment = 193;
					break;
				case 14:
					engineAdjustment = 44;
					break;
				case 15:
					engineAdjustment = 48;
					break;
				case 16:
					engineAdjustment = 238;
					break;
				case 17:
					engineAdjustment = 170;
					break;
				case 18:
					engineAdjustment = 70;
					break;
				case 19:
					engineAdjustment = 161;
					break;
				case 20:
					engineAdjustment = 58;
					break;
				case 21:
					engineAdjustment = 192;
					break;
				case 22:
					engineAdjustment = 23;
					break;
				case 23:
					engineAdjustment = 200;
					break;
				case 24:
					engineAdjustment = 189;
					break;
				case 25:
					engineAdjustment = 183;
					break;
				case 26:
					engineAdjustment = 163;
					break;
				case 27:
					engineAdjustment = 29;
					break;
				case 28:
					engineAdjustment = 18;
					break;
				case 29:
					engineAdjustment = 59;
					break;
				case 30:
					engineAdjustment = 211;
					break;
				case 31:
					engineAdjustment = 239;
					break;
				case 32:
					engineAdjustment = 102;
					break;
				case 33:
					engineAdjustment = 49;
					break;
				case 34:
					engineAdjustment = 96;
					break;
				case 35:
					engineAdjustment = 107;
					break;
				case 36:
					engineAdjustment = 13;
					break;
				case 37:
					engineAdjustment = 215;
					break;
				case 38:
					engineAdjustment = 83;
					break;
				case 39:
					engineAdjustment = 95;
					break;
				case 40:
					engineAdjustment = 209;
					break;
				case 41:
					engineAdjustment = 168;
					break;
				case 42:
					engineAdjustment = 158;
					break;
				case 43:
					engineAdjustment = 66;
					break;
				case 44:
					engineAdjustment = 212;
					break;
				case 45:
					engineAdjustment = 186;
					break;
				case 46:
					engineAdjustment = 222;
					break;
				case 47:
					engineAdjustment = 175;
					break;
				case 48:
					engineAdjustment = 195;
					break;
				case 49:
					engineAdjustment = 154;
					break;
				case 50:
					engineAdjustment = 220;
					break;
				case 51:
					engineAdjustment = 100;
					break;
				case 52:
					engineAdjustment = 31;
					break;
				case 53:
					engineAdjustment = 136;
					break;
				case 54:
					engineAdjustment = 244;
					break;
				case 55:
					engineAdjustment = 254;
					break;
				case 56:
					engineAdjustment = 172;
					break;
				case 57:
					engineAdjustment = 22;
					break;
				case 58:
					engineAdjustment = 223;
					break;
				case 59:
					engineAdjustment = 38;
					break;
				case 60:
					engineAdjustment = 86;
					break;
				case 61:
					engineAdjustment = 143;
					break;
				case 62:
					engineAdjustment = 139;
					break;
				case 63:
					engineAdjustment = 62;
					break;
				case 64:
					engineAdjustment = 252;
					break;
				case 65:
					engineAdjustment = 15;
					break;
				case 66:
					engineAdjustment = 69;
					break;
				case 67:
					engineAdjustment = 247;
					break;
				case 68:
					engineAdjustment = 190;
					break;
				case 69:
					engineAdjustment = 180;
					break;
				case 70:
					engineAdjustment = 39;
					break;
				case 71:
					engineAdjustment = 75;
					break;
				case 72:
					engineAdjustment = 128;
					break;
				case 73:
					engineAdjustment = 176;
					break;
				case 74:
					engineAdjustment = 43;
					break;
				case 75:
					engineAdjustment = 187;
					break;
				case 76:
					engineAdjustment = 7;
					break;
				case 77:
					engineAdjustment = 157;
					break;
				case 78:
					engineAdjustment = 88;
					break;
				case 79:
					engineAdjustment = 35;
					break;
				case 80:
					engineAdjustment = 85;
					break;
				case 81:
					engineAdjustment = 109;
					break;
				case 82:
					engineAdjustment = 27;
					break;
				case 83:
					engineAdjustment = 106;
					break;
				case 84:
					engineAdjustment = 11;
					break;
				case 85:
					engineAdjustment = 40;
					break;
				case 86:
					engineAdjustment = 144;
					break;
				case 87:
					engineAdjustment = 203;
					break;
				case 88:
					engineAdjustment = 178;
					break;
				case 89:
					engineAdjustment = 57;
					break;
				case 90:
					engineAdjustment = 164;
					break;
				case 91:
					engineAdjustment = 229;
					break;
				case 92:
					engineAdjustment = 138;
					break;
				case 93:
					engineAdjustment = 135;
					break;
				case 94:
					engineAdjustment = 14;
					break;
				case 95:
					engineAdjustment = 103;
					break;
				case 96:
					engineAdjustment = 115;
					break;
				case 97:
					engineAdjustment = 127;
					break;
				case 98:
					engineAdjustment = 141;
					break;
				case 99:
					engineAdjustment = 171;
					break;
				case 100:
					engineAdjustment = 179;
					break;
				case 101:
					engineAdjustment = 165;
					break;
				case 102:
					engineAdjustment = 130;
					break;
				case 103:
					engineAdjustment = 251;
					break;
				case 104:
					engineAdjustment = 129;
					break;
				case 105:
					engineAdjustment = 68;
					break;
				case 106:
					engineAdjustment = 2;
					break;
				case 107:
					engineAdjustment = 60;
					break;
				case 108:
					engineAdjustment = 82;
					break;
				case 109:
					engineAdjustment = 80;
					break;
				case 110:
					engineAdjustment = 122;
					break;
				case 111:
					engineAdjustment = 101;
					break;
				case 112:
					engineAdjustment = 208;
					break;
				case 113:
					engineAdjustment = 162;
					break;
				case 114:
					engineAdjustment = 21;
					break;
				case 115:
					engineAdjustment = 5;
					break;
				case 116:
					engineAdjustment = 228;
					break;
				case 117:
					engineAdjustment = 217;
					break;
				case 118:
					engineAdjustment = 126;
					break;
				case 119:
					engineAdjustment = 67;
					break;
				case 120:
					engineAdjustment = 124;
					break;
				case 121:
					engineAdjustment = 51;
					break;
				case 122:
					engineAdjustment = 93;
					break;
				case 123:
					engineAdjustment = 216;
					break;
				case 124:
					engineAdjustment = 207;
					break;
				case 125:
					engineAdjustment = 71;
					break;
				case 126:
					engineAdjustment = 236;
					break;
				case 127:
					engineAdjustment = 84;
					break;
				case 128:
					engineAdjustment = 91;
					break;
				case 129:
					engineAdjustment = 120;
					break;
				case 130:
					engineAdjustment = 199;
					break;
				case 131:
					engineAdjustment = 117;
					break;
				case 132:
					engineAdjustment = 104;
					break;
				case 133:
					engineAdjustment = 201;
					break;
				case 134:
					engineAdjustment = 221;
					break;
				case 135:
					engineAdjustment = 98;
					break;
				case 136:
					engineAdjustment = 45;
					break;
				case 137:
					engineAdjustment = 32;
					break;
				case 138:
					engineAdjustment = 87;
					break;
				case 139:
					engineAdjustment = 235;
					break;
				case 140:
					engineAdjustment = 198;
					break;
				case 141:
					engineAdjustment = 181;
					break;
				case 142:
					engineAdjustment = 6;
					break;
				case 143:
					engineAdjustment = 1;
					break;
				case 144:
					engineAdjustment = 0;
					break;
				case 145:
					engineAdjustment = 142;
					break;
				case 146:
					engineAdjustment = 160;
					break;
				case 147:
					engineAdjustment = 12;
					break;
				case 148:
					engineAdjustment = 137;
					break;
				case 149:
					engineAdjustment = 108;
					break;
				case 150:
					engineAdjustment = 94;
					break;
				case 151:
					engineAdjustment = 114;
					break;
				case 152:
					engineAdjustment = 147;
					break;
				case 153:
					engineAdjustment = 205;
					break;
				case 154:
					engineAdjustment = 16;
					break;
				case 155:
					engineAdjustment = 113;
					break;
				case 156:
					engineAdjustment = 41;
					break;
				case 157:
					engineAdjustment = 116;
					break;
				case 158:
					engineAdjustment = 76;
					break;
				case 159:
					engineAdjustment = 240;
					break;
				case 160:
					engineAdjustment = 253;
					break;
				case 161:
					engineAdjustment = 148;
					break;
				case 162:
					engineAdjustment = 89;
					break;
				case 163:
					engineAdjustment = 20;
					break;
				case 164:
					engineAdjustment = 241;
					break;
				case 165:
					engineAdjustment = 125;
					break;
				case 166:
					engineAdjustment = 37;
					break;
				case 167:
					engineAdjustment = 4;
					break;
				case 168:
					engineAdjustment = 237;
					break;
				case 169:
					engineAdjustment = 105;
					break;
				case 170:
					engineAdjustment = 63;
					break;
				case 171:
					engineAdjustment = 133;
					break;
				case 172:
					engineAdjustment = 182;
					break;
				case 173:
					engineAdjustment = 25;
					break;
				case 174:
					engineAdjustment = 151;
					break;
				case 175:
					engineAdjustment = 26;
					break;
				case 176:
					engineAdjustment = 28;
					break;
				case 177:
					engineAdjustment = 204;
					break;
				case 178:
					engineAdjustment = 230;
					break;
				case 179:
					engineAdjustment = 245;
					break;
				case 180:
					engineAdjustment = 155;
					break;
				case 181:
					engineAdjustment = 197;
					break;
				case 182:
					engineAdjustment = 42;
					break;
				case 183:
					engineAdjustment = 246;
					break;
				case 184:
					engineAdjustment = 34;
					break;
				case 185:
					engineAdjustment = 123;
					break;
				case 186:
					engineAdjustment = 255;
					break;
				case 187:
					engineAdjustment = 150;
					break;
				case 188:
					engineAdjustment = 248;
					break;
				case 189:
					engineAdjustment = 72;
					break;
				case 190:
					engineAdjustment = 249;
					break;
				case 191:
					engineAdjustment = 169;
					break;
				case 192:
					engineAdjustment = 145;
					break;
				case 193:
					engineAdjustment = 19;
					break;
				case 194:
					engineAdjustment = 33;
					break;
				case 195:
					engineAdjustment = 92;
					break;
				case 196:
					engineAdjustment = 234;
					break;
				case 197:
					engineAdjustment = 111;
					break;
				case 198:
					engineAdjustment = 149;
					break;
				case 199:
					engineAdjustment = 3;
					break;
				case 200:
					engineAdjustment = 90;
					break;
				case 201:
					engineAdjustment = 47;
					break;
				case 202:
					engineAdjustment = 140;
					break;
				case 203:
					engineAdjustment = 146;
					break;
				case 204:
					engineAdjustment = 10;
					break;
				case 205:
					engineAdjustment = 213;
					break;
				case 206:
					engineAdjustment = 152;
					break;
				case 207:
					engineAdjustment = 219;
					break;
				case 208:
					engineAdjustment = 188;
					break;
				case 209:
					engineAdjustment = 97;
					break;
				case 210:
					engineAdjustment = 196;
					break;
				case 211:
					engineAdjustment = 177;
					break;
				case 212:
					engineAdjustment = 224;
					break;
				case 213:
					engineAdjustment = 53;
					break;
				case 214:
					engineAdjustment = 134;
					break;
				case 215:
					engineAdjustment = 153;
					break;
				case 216:
					engineAdjustment = 166;
					break;
				case 217:
					engineAdjustment = 65;
					break;
				case 218:
					engineAdjustment = 99;
					break;
				case 219:
					engineAdjustment = 156;
					break;
				case 220:
					engineAdjustment = 231;
					break;
				case 221:
					engineAdjustment = 218;
					break;
				case 222:
					engineAdjustment = 74;
					break;
				case 223:
					engineAdjustment = 174;
					break;
				case 224:
					engineAdjustment = 52;
					break;
				case 225:
					engineAdjustment = 214;
					break;
				case 226:
					engineAdjustment = 185;
					break;
				case 227:
					engineAdjustment = 232;
					break;
				case 228:
					engineAdjustment = 206;
					break;
				case 229:
					engineAdjustment = 30;
					break;
				case 230:
					engineAdjustment = 225;
					break;
				case 231:
					engineAdjustment = 194;
					break;
				case 232:
					engineAdjustment = 73;
					break;
				case 233:
					engineAdjustment = 24;
					break;
				case 234:
					engineAdjustment = 226;
					break;
				case 235:
					engineAdjustment = 159;
					break;
				case 236:
					engineAdjustment = 50;
					break;
				case 237:
					engineAdjustment = 118;
					break;
				case 238:
					engineAdjustment = 184;
					break;
				case 239:
					engineAdjustment = 61;
					break;
				case 240:
					engineAdjustment = 233;
					break;
				case 241:
					engineAdjustment = 112;
					break;
				case 242:
					engineAdjustment = 173;
					break;
				case 243:
					engineAdjustment = 119;
					break;
				case 244:
					engineAdjustment = 55;
					break;
				case 245:
					engineAdjustment = 54;
					break;
				case 246:
					engineAdjustment = 81;
					break;
				case 247:
					engineAdjustment = 131;
					break;
				case 248:
					engineAdjustment = 202;
					break;
				case 249:
					engineAdjustment = 250;
					break;
				case 250:
					engineAdjustment = 46;
					break;
				case 251:
					engineAdjustment = 121;
					break;
				case 252:
					engineAdjustment = 17;
					break;
				case 253:
					engineAdjustment = 210;
					break;
				case 254:
					engineAdjustment = 36;
					break;
				default:
					engineAdjustment = 167;
					break;
			}

			// Two running keys start from the low and high bytes of key, each reduced by the
			// adjustment modulo 256. For a hypothetical key 0x1234 with adjustment 0x40, the low
			// byte gives 0x34 - 0x40 = -12, corrected to 244, and the high byte gives 0x12 - 0x40
			// = -46, corrected to 210.
			int s1Adjustment = (key & 0xFF) - engineAdjustment;
			if (s1Adjustment < 0) {
				s1Adjustment += 256;
			}
			int s2Adjustment = ((key & 0xFFFF) >>> 8) - engineAdjustment;
			if (s2Adjustment < 0) {
				s2Adjustment += 256;
			}
			// Even positions use the first running key and odd positions the second. After each
			// char is decoded, its key is rotated right by 3 within 8 bits and XORed with the
			// decoded char, so every char depends on all earlier ones in its lane. For example,
			// 244 (0xF4) rotates to 0x9E before the XOR.
			for (int i = 0; i < cipherChars.length; i++) {
				if ((i % 2) == 0) {
					cipherChars[i] = (char) (cipherChars[i] ^ s1Adjustment);
					s1Adjustment = ((s1Adjustment >>> 3 | s1Adjustment << 5) ^ cipherChars[i]) & 0xFF;
				} else {
					cipherChars[i] = (char) (cipherChars[i] ^ s2Adjustment);
					s2Adjustment = ((s2Adjustment >>> 3 | s2Adjustment << 5) ^ cipherChars[i]) & 0xFF;
				}
			}

			// The result is interned and cached, so later calls with the same index return the
			// same instance without decoding again.
			decodedStrings[slot] = new String(cipherChars).intern();
		}
		return decodedStrings[slot];
	}
}
