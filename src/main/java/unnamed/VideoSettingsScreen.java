/*
 * Builds and runs a graphics-settings screen: a scrolling SettingsList on the left, a column of
 * eight ShaderKey buttons on the right and three numbered buttons along the bottom, all laid out
 * from the screen size in initGui. Clicks go through actionPerformed, which toggles, cycles or
 * steps a static field on ColorHelper, applies it where an apply call exists, and then handles
 * buttons 201 to 203 or passes the rest to the list. drawScreen and updateScreen share the
 * cooldown counter, so the list is refreshed about once every 20 ticks. The folderOpened flag
 * decides whether onGuiClosed saves ColorHelper. Static helpers map a float setting to a label
 * through parallel value and label arrays. The text keys, labels and colours used here come from
 * tables that the static initializer fills and that decryptString and decryptInt read, so that
 * initializer must finish before any of them run.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Iterator;

import org.lwjgl.Sys;

/**
 * A Screen2 subclass that remembers which screen opened it, so it can return there.
 */
public class VideoSettingsScreen extends Screen2 {

	/**
	 * The screen shown again when Esc is pressed or button 202 is used.
	 */
	protected Screen2 parentScreen;
	/**
	 * Replaced in initGui by the translated title, which drawScreen centres at y 15 with a space
	 * appended.
	 */
	protected String label = decryptString(26480, 28818);
	/**
	 * Starts at -1, so the first drawScreen refreshes the list at once and sets it to 19.
	 * updateScreen then counts it down by one per tick. When a draw finds it at or below 0, it
	 * refreshes again and adds 20. For example, -5 becomes 15.
	 */
	private int cooldown = -1;
	/**
	 * Created in initGui. It receives mouse updates, draws itself, refreshes on the cooldown, and
	 * handles any button that the id switch does not match.
	 */
	private SettingsList settingsList;

	/**
	 * Five ascending multipliers with one label each. Both render and shadow resolution steps use
	 * this pair; the arrays must be the same length because labels are indexed by positions found
	 * in the values.
	 */
	private static float[] scaleValues;
	private static String[] scaleLabels;

	/**
	 * Three ascending multipliers with one label each, used for the hand depth setting and by
	 * shadowLabel.
	 */
	private static float[] resValues;
	private static String[] resLabels;

	/**
	 * Only keeps the parent screen; all layout waits for initGui, which has the screen size.
	 */
	public VideoSettingsScreen(Screen2 prevScreen, Container config) {
		this.parentScreen = prevScreen;
	}

	@Override
	public void initGui(Object[] objArray) {
		// The title is translated here rather than in the field initializer, so it follows the
		// current language each time the screen is laid out.
		this.label = I18n.format(new Object[]{decryptString(26458, -16064), new Object[0]});

		// The handlers and buttons below read ColorHelper's static fields, so its data is loaded
		// on first use if it has not been loaded yet.
		if (ColorHelper.data == null) {
			ColorHelper.loadData(new Object[0]);
		}

		int buttonWidth = 120;
		int buttonHeight = 20;
		int rightPadding = 10;
		// X of the right-hand button column: width - 120 - 10. For example, a width of 480 gives
		// 350, which leaves 10 px of margin after a 120 px button.
		int joustPadding = this.width - buttonWidth - rightPadding;
		int topRowY = 30;
		int buttonSpacing = 20;

		// The list's right edge sits 20 px left of the button column's right margin. A width of
		// 480 gives 340, so the list ends 10 px before the column at 350.
		final int listMaxX = this.width - buttonWidth - 20;

		// The list gets topRowY and height - 50 as vertical bounds. That keeps it clear of the
		// status text drawn at height - 40 and the bottom buttons at height - 25.
		this.settingsList = new SettingsList(this, listMaxX, this.height, topRowY, this.height - 50, 16);
		this.settingsList.configure(new Object[]{7, 8});

		// Stacks eight option buttons 20 px apart at y = 30 + 20k, so OLD_LIGHTING, the eighth,
		// lands at y 170. Other options handled in actionPerformed get no button in this method.
		this.buttons.add(new ShaderKey(ShaderOption.ANTIALIASING, joustPadding, topRowY + buttonSpacing * 0, buttonWidth, buttonHeight));
		this.buttons.add(new ShaderKey(ShaderOption.NORMAL_MAP, joustPadding, topRowY + buttonSpacing * 1, buttonWidth, buttonHeight));
		this.buttons.add(new ShaderKey(ShaderOption.SPECULAR_MAP, joustPadding, topRowY + buttonSpacing * 2, buttonWidth, buttonHeight));
		this.buttons.add(new ShaderKey(ShaderOption.RENDER_RES_MUL, joustPadding, topRowY + buttonSpacing * 3, buttonWidth, buttonHeight));
		this.buttons.add(new ShaderKey(ShaderOption.SHADOW_RES_MUL, joustPadding, topRowY + buttonSpacing * 4, buttonWidth, buttonHeight));
		this.buttons.add(new ShaderKey(ShaderOption.HAND_DEPTH_MUL, joustPadding, topRowY + buttonSpacing * 5, buttonWidth, buttonHeight));
		this.buttons.add(new ShaderKey(ShaderOption.OLD_HAND_LIGHT, joustPadding, topRowY + buttonSpacing * 6, buttonWidth, buttonHeight));
		this.buttons.add(new ShaderKey(ShaderOption.OLD_LIGHTING, joustPadding, topRowY + buttonSpacing * 7, buttonWidth, buttonHeight));

		// Caps the two left bottom buttons at 150 px but shrinks them on narrow screens. listMaxX
		// 340 gives min(150, 160) = 150, while listMaxX 200 gives 90.
		final int bottomButtonWidth = Math.min(150, listMaxX / 2 - 10);

		// Centres button 201 on the first quarter of the list width. With listMaxX 340 and width
		// 150, x = 85 - 75 = 10. Button 202 is centred on the three-quarter mark: (340 / 4) * 3 -
		// 75 = 180.
		this.buttons.add(new Button(201, listMaxX / 4 - bottomButtonWidth / 2, this.height - 25, bottomButtonWidth, buttonHeight, Text.translate(new Object[]{decryptString(26437, 2010)})));
		this.buttons.add(new Button(202, listMaxX / 4 * 3 - bottomButtonWidth / 2, this.height - 25, bottomButtonWidth, buttonHeight, I18n.format(new Object[]{decryptString(26482, -28474), new Object[0]})));
		// Button 203 sits in the right column, lined up with the shader buttons.
		this.buttons.add(new Button(203, joustPadding, this.height - 25, buttonWidth, buttonHeight, Text.translate(new Object[]{decryptString(26445, -27454)})));

		// Runs after every button has been added, so their enabled state matches the config before
		// the first draw.
		this.updateButtons(new Object[0]);
	}

	/**
	 * Sets each button's enabled flag from Config2.isEnabled. Buttons 201 and 202, and the one
	 * whose id equals ANTIALIASING's ordinal, keep their state. Button 203 and the other buttons
	 * follow the config.
	 */
	public void updateButtons(Object[] objArray) {
		int loopFlag = BranchFlags.getLoopFlag();
		boolean enabled = Config2.isEnabled(new Object[0]);

		Iterator iter = this.buttons.iterator();

		while (iter.hasNext()) {
			Button btn = (Button) iter.next();
			if (btn.id != 201 && btn.id != 202 && btn.id != ShaderOption.ANTIALIASING.ordinal()) {
				btn.enabled = enabled;
			}
			// When the loop flag is non-zero, only the first button in the list is visited.
			if (loopFlag != 0) {
				return;
			}
		}
	}

	@Override
	public void handleMouseInput(Object[] objArray) throws IOException {
		super.handleMouseInput(new Object[0]);
		this.settingsList.update(new Object[0]);
	}

	@Override
	protected void actionPerformed(Object[] objArray) {

		Button button = (Button) objArray[0];
		// Read once, this flag decides both whether the option cases fall through and whether a
		// shader button also reaches the id switch below.
		int branchFlag = BranchFlags.getBranchFlag();
		if (!button.enabled) {
			return;
		}

		if (button instanceof ShaderKey) {
			final ShaderKey shaderButton = (ShaderKey) button;

			// Unless the branch flag is set, each case runs on into the next one.
			switch (shaderButton.getOption(new Object[0])) {
				case ANTIALIASING:
					// The antialiasing mode is cycled first, then applied, so the apply call sees
					// the new value.
					ColorHelper.cycleAntialiasing(new Object[0]);
					ColorHelper.applyAntialiasing(new Object[0]);
					if (branchFlag != 0) {
						break;
					}
				case NORMAL_MAP:
					// Map toggles take effect only after the game's reload, hence the reload call
					// straight after each flip.
					ColorHelper.normalMap = !ColorHelper.normalMap;
					this.game.reload(new Object[0]);
					if (branchFlag != 0) {
						break;
					}
				case SPECULAR_MAP:
					ColorHelper.specularMap = !ColorHelper.specularMap;
					this.game.reload(new Object[0]);
					if (branchFlag != 0) {
						break;
					}
				case RENDER_RES_MUL:
					float mulRender = ColorHelper.renderResMul;
					float[] mulRenderVals = scaleValues;
					String[] mulRenderNames = scaleLabels;
					// nearestIndex returns the first value not below the current one; a click then
					// steps forward and wraps. Starting from 1.0 (index 2), a click gives index 3,
					// which is 1.4142135. From 2.0 (index 4), a click gives index 5, which wraps
					// to 0, which is 0.5.
					int mrIndex = nearestIndex(new Object[]{mulRender, mulRenderVals});

					// With Shift held the step goes backward. At index 0 with the branch flag
					// clear, the index goes 0, -1, 4, 5 and back to 0, so the value stays at the
					// lowest entry.
					if (isShiftDown(new Object[0])) {
						mrIndex -= 1;
						if (mrIndex < 0) {
							mrIndex = mulRenderVals.length - 1;
							if (branchFlag == 0) {
								mrIndex += 1;
								if (mrIndex >= mulRenderVals.length) {
									mrIndex = 0;
								}
							}
						}
					} else {
						mrIndex += 1;
						if (mrIndex < mulRenderVals.length) {
						} else {
							mrIndex = 0;
						}
					}

					// The stored value is always an exact table entry, even if the previous value
					// lay between entries.
					ColorHelper.renderResMul = mulRenderVals[mrIndex];
					ColorHelper.applyRenderResMul(new Object[0]);
					if (branchFlag != 0) {
						break;
					}
				case SHADOW_RES_MUL:
					// Uses the same five-entry table and stepping rules as the render multiplier.
					float mulShadow = ColorHelper.shadowResMul;
					float[] mulShadowVals = scaleValues;
					String[] mulShadowNames = scaleLabels;
					int msIndex = nearestIndex(new Object[]{mulShadow, mulShadowVals});

					if (isShiftDown(new Object[0])) {
						msIndex -= 1;
						if (msIndex < 0) {
							msIndex = mulShadowVals.length - 1;
							if (branchFlag == 0) {
								msIndex += 1;
								if (msIndex >= mulShadowVals.length) {
									msIndex = 0;
								}
							}
						}
					} else {
						msIndex += 1;
						if (msIndex < mulShadowVals.length) {
						} else {
							msIndex = 0;
						}
					}

					ColorHelper.shadowResMul = mulShadowVals[msIndex];
					ColorHelper.applyShadowResMul(new Object[0]);
					if (branchFlag != 0) {
						break;
					}
				case HAND_DEPTH_MUL:
					float curHandVal = ColorHelper.handDepthMul;
					// Steps through the three-entry hand table with the same rules. No apply call
					// follows, so only the field changes.
					float[] handOptions = resValues;
					String[] handLabels = resLabels;
					int i = nearestIndex(new Object[]{curHandVal, handOptions});

					if (isShiftDown(new Object[0])) {
						i -= 1;
						if (i < 0) {
							i = handOptions.length - 1;
							if (branchFlag == 0) {
								i += 1;
								if (i >= handOptions.length) {
									i = 0;
								}
							}
						}
					} else {
						i += 1;
						if (i < handOptions.length) {
						} else {
							i = 0;
						}
					}

					ColorHelper.handDepthMul = handOptions[i];
					if (branchFlag != 0) {
						break;
					}
				case CLOUD_SHADOW:
					ColorHelper.cloudShadow = !ColorHelper.cloudShadow;
					if (branchFlag != 0) {
						break;
					}
				case OLD_HAND_LIGHT:
					ColorHelper.oldHandLight.cycle(new Object[0]);
					if (branchFlag != 0) {
						break;
					}
				case OLD_LIGHTING:
					ColorHelper.oldLighting.cycle(new Object[0]);
					ColorHelper.applyOldLighting(new Object[0]);
					this.game.reload(new Object[0]);
					if (branchFlag != 0) {
						break;
					}
				case TWEAK_BLOCK_DAMAGE:
					ColorHelper.tweakBlockDamage = !ColorHelper.tweakBlockDamage;
					if (branchFlag != 0) {
						break;
					}
				case TEX_MIN_FIL_B:
					// Cycles 0, 1, 2 and copies the result to the N and S fields, so all three
					// min-filter fields stay equal. The button label becomes a prefix plus the
					// name at that index.
					ColorHelper.texMinFilterB = (ColorHelper.texMinFilterB + 1) % 3;
					ColorHelper.texMinFilterN = ColorHelper.texMinFilterB;
					ColorHelper.texMinFilterS = ColorHelper.texMinFilterB;
					shaderButton.displayString = decryptString(26446, 15079) + ColorHelper.texMinFilterNames[ColorHelper.texMinFilterB];
					Drawer.refresh(new Object[0]);
					if (branchFlag != 0) {
						break;
					}
				case TEX_MAG_FIL_N:
					// Modulo 2 flips between 0 and 1, which also indexes texMagFilterNames for the
					// label.
					ColorHelper.texMagFilterN = (ColorHelper.texMagFilterN + 1) % 2;
					shaderButton.displayString = decryptString(26460, 13578) + ColorHelper.texMagFilterNames[ColorHelper.texMagFilterN];
					Drawer.refresh(new Object[0]);
					if (branchFlag != 0) {
						break;
					}
				case TEX_MAG_FIL_S:
					ColorHelper.texMagFilterS = (ColorHelper.texMagFilterS + 1) % 2;
					shaderButton.displayString = decryptString(26452, -10620) + ColorHelper.texMagFilterNames[ColorHelper.texMagFilterS];
					Drawer.refresh(new Object[0]);
					if (branchFlag != 0) {
						break;
					}
				case SHADOW_CLIP_FRUSTRUM:
					// After the toggle, the label is rebuilt from the new value through onOffText.
					ColorHelper.shadowClipFrustrum = !ColorHelper.shadowClipFrustrum;
					shaderButton.displayString = decryptString(26432, 11210) + onOffText(new Object[]{ColorHelper.shadowClipFrustrum});
					Drawer.refresh(new Object[0]);
					break;
				default:
					break;
			}
			// Runs for every shader button, including options that fall to default, so its text
			// follows the value just changed.
			shaderButton.updateDisplayText(new Object[0]);
			// With the flag clear, the same button continues into the id switch below.
			if (branchFlag != 0) {
				return;
			}
		}

		// As in the option switch, cases run on into the next one unless the branch flag stops
		// them. Ids with no case go to the settings list.
		switch (button.id) {
			case 201: {
				// Chooses how to open the packs folder by the code from getOsType. A successful
				// exec returns at once; a failure moves on to the next way.
				switch (getOsType(new Object[0])) {
					case 1: {
						// Type 1 runs a single command string formatted with the absolute path of
						// the packs folder.
						String urlTmp = String.format(decryptString(26436, 1541), ColorHelper.packsDir.getAbsolutePath());
						try {
							Runtime.getRuntime().exec(urlTmp);
							return;
						} catch (IOException | IllegalArgumentException e) {
							e.printStackTrace();
							// With the flag clear, a failed launch carries on to the type 2
							// attempt.
							if (branchFlag != 0) {
								break;
							}
						}
					}
					case 2: {
						try {
							// Type 2 passes the command and the path as separate array elements,
							// so a path containing spaces stays one argument.
							final String[] command = new String[2];
							command[0] = decryptString(26456, -25723);
							command[1] = ColorHelper.packsDir.getAbsolutePath();
							Runtime.getRuntime().exec(command);
							return;
						} catch (IOException ex) {
							ex.printStackTrace();
						}
					}
				}
				// Reached for other OS types or after exec fails. It loads a class by name, calls
				// a no-argument static method to get an instance, then calls a method taking a URI
				// with the packs folder under gameDir.
				boolean failed = false;
				try {
					Class clazz = Class.forName(decryptString(26447, 21190));
					Object o = clazz.getMethod(decryptString(26433, -5172)).invoke(null);
					clazz.getMethod(decryptString(26450, 31880), URI.class).invoke(o,
							new File(this.game.gameDir, ColorHelper.packsDirName).toURI());
				} catch (Throwable t) {
					t.printStackTrace();
					failed = true;
				}
				// Any Throwable from the reflective calls sets failed. Only then are the log entry
				// and the Sys.openURL fallback used, with a prefix plus the packs folder path.
				if (!failed) {
					return;
				}
				Config2.log(new Object[]{decryptString(26448, -7600)});
				Sys.openURL(decryptString(26481, -21961) + ColorHelper.packsDir.getAbsolutePath());
				if (branchFlag != 0) {
					return;
				}
			}
			case 202:
				new File(ColorHelper.baseDir, decryptString(26444, 6278));
				// Saves here and sets folderOpened, so onGuiClosed does not save a second time
				// when the parent screen replaces this one.
				ColorHelper.save(new Object[0]);
				this.folderOpened = true;
				this.game.displayScreen(new Object[]{this.parentScreen});
				if (branchFlag != 0) {
					return;
				}
			case 203:
				// The warning screen gets this screen as its parent, so it can come back here.
				GuiOptionWarningScreen shaderWarning = new GuiOptionWarningScreen(this, Config2.getCurrent(new Object[0]));
				Config2.getClient(new Object[0]).displayScreen(new Object[]{shaderWarning});
				if (branchFlag != 0) {
					return;
				}
			default:
				// The list gets any button that the cases above do not consume, including ones
				// reached by fall-through.
				this.settingsList.handleButton(new Object[]{button});
		}

	}

	// Esc goes back to the screen this one was opened from; closing saves the settings
	@Override
	protected void keyTyped(Object... args) throws IOException {
		// args[1] carries the key code. Other keys go to the base handler unchanged.
		if ((Integer) args[1] == org.lwjgl.input.Keyboard.KEY_ESCAPE) {
			this.game.displayScreen(new Object[]{this.parentScreen});
		} else {
			super.keyTyped(args);
		}
	}

	/**
	 * Set only by button 202 in this class and never cleared here, so after that button, closing
	 * skips the save already made.
	 */
	private boolean folderOpened = false;

	@Override
	public void onGuiClosed(Object[] objArray) {
		super.onGuiClosed(new Object[0]);
		if (!this.folderOpened) {
			ColorHelper.save(new Object[0]);
		}
	}

	@Override
	public void drawScreen(Object[] objArray) {

		// The three arguments are mouse x, mouse y and a float, all passed unchanged to the list
		// and the base screen.
		int mouseX = (Integer) objArray[0];
		int mouseY = (Integer) objArray[1];
		float mouseAlpha = (Float) objArray[2];

		this.drawDefaultBackground(new Object[0]);
		int branchFlag = BranchFlags.getBranchFlag();
		this.settingsList.draw(new Object[]{mouseX, mouseY, mouseAlpha});
		// Refreshes the list once the countdown reaches zero and re-arms it 20 ticks ahead.
		if (this.cooldown <= 0) {
			this.settingsList.refresh(new Object[0]);
			this.cooldown += 20;
		}

		this.drawCenteredString(new Object[]{this.fontRenderer, this.label + " ", this.width / 2, 15, decryptInt(30614, 5841657033214840716L)});

		// The status line joins ColorHelper's name, version and details with separators from the
		// string table.
		final String text = decryptString(26454, -4674) + ColorHelper.statusName
				+ decryptString(26434, 4852) + ColorHelper.statusVersion
				+ decryptString(26455, -23144) + ColorHelper.statusDetails;

		// Text narrower than width - 5 is centred at height - 40; with the branch flag clear, it
		// is then also drawn left-aligned at x 5. Wider text is only drawn from x 5, so its start
		// stays on screen.
		if (this.fontRenderer.getStringWidth(new Object[]{text}) < this.width - 5) {
			this.drawCenteredString(new Object[]{this.fontRenderer, text, this.width / 2, this.height - 40, decryptInt(22961, 4165087425239048623L)});
			if (branchFlag == 0) {
				this.drawString(new Object[]{this.fontRenderer, text, 5, this.height - 40, decryptInt(28240, 6581109962585101903L)});
			}
		} else {
			this.drawString(new Object[]{this.fontRenderer, text, 5, this.height - 40, decryptInt(28240, 6581109962585101903L)});
		}
		super.drawScreen(new Object[]{mouseX, mouseY, mouseAlpha});
	}

	@Override
	public void updateScreen(Object[] objArray) {
		super.updateScreen(new Object[0]);
		this.cooldown--;
	}

	/**
	 * Returns the game context held by this screen.
	 */
	public GameContext getContext(Object[] objArray) {
		return this.game;
	}

	/**
	 * Arguments are text, x, y and colour; the text is centred on x with this screen's font.
	 */
	public void drawButtonText(Object[] objArray) {
		final String text = (String) objArray[0];
		final int textX = (Integer) objArray[1];
		final int textY = (Integer) objArray[2];
		final int color = (Integer) objArray[3];
		this.drawCenteredString(new Object[]{this.fontRenderer, text, textX, textY, color});
	}

	/**
	 * Returns the localized on text for true and the localized off text for false.
	 */
	public static String onOffText(Object... objArray) {
		final boolean on = (Boolean) objArray[0];
		String onText = Text.getOnText(new Object[0]);

		String offText = Text.getOffText(new Object[0]);
		return on ? onText : offText;
	}

	/**
	 * Maps 2 and 4 to two labels from the string table; any other value, including 0, shows the
	 * localized off text.
	 */
	public static String qualityText(Object... objArray) {
		final int value = (Integer) objArray[0];
		return value == 2 ? decryptString(26438, -17696)
				: (value == 4 ? decryptString(26441, -26453) : Text.getOffText(new Object[0]));
	}

	/**
	 * values and labels are parallel arrays. For example, 0.9 against scaleValues finds 1.0 at
	 * index 2 and returns scaleLabels[2]. A value above the largest entry gets the last label.
	 */
	public static String pickLabel(Object[] objArray) {
		final float value = (Float) objArray[0];
		final float[] values = (float[]) objArray[1];
		final String[] labels = (String[]) objArray[2];
		return labels[nearestIndex(new Object[]{value, values})];
	}

	/**
	 * Returns the first index whose value is greater than or equal to the target, assuming
	 * ascending values; this is not always the closest entry. A target of 0.72 gives index 2 (1.0)
	 * rather than 1 (0.707). A target above every value, or NaN, gives the last index, and an
	 * empty array gives -1.
	 */
	public static int nearestIndex(Object[] objArray) {
		final float target = (Float) objArray[0];
		final float[] values = (float[]) objArray[1];

		int loopFlag = BranchFlags.getLoopFlag();
		int index = 0;

		while (index < values.length) {
			float value = values[index];
			int comparison = value > target ? 1 : (value == target ? 0 : -1);
			// With the loop flag set, the -1, 0 or 1 comparison of the first element is returned
			// instead of an index.
			if (loopFlag != 0) {
				return comparison;
			}

			if (comparison >= 0) {
				return index;
			}

			++index;
			if (loopFlag != 0) {
				break;
			}
		}

		return values.length - 1;
	}

	public static String scaleLabel(Object... objArray) {
		// Labels a value from the five-entry scale table used by the render and shadow
		// multipliers.
		final float val = (Float) objArray[0];
		return pickLabel(new Object[]{val, scaleValues, scaleLabels});
	}

	public static String shadowLabel(Object... objArray) {
		// Labels a value from the three-entry table, the one the hand depth setting steps through.
		final float val = (Float) objArray[0];
		return pickLabel(new Object[]{val, resValues, resLabels});
	}

	public static int getOsType(Object[] objArray) {
		// Reads a system property whose key comes from the string table; an empty key gives an
		// empty string and the result 0. Substrings are tested in order and the first match wins.
		// Two substrings map to 3, two map to 4, and no match gives 0.
		String osKey = decryptString(26440, -30027);
		String os = (osKey.isEmpty() ? "" : System.getProperty(osKey)).toLowerCase();
		return os.contains(decryptString(26462, -25736)) ? 1
				: (os.contains(decryptString(26461, 4699)) ? 2
						: (os.contains(decryptString(26442, 3855)) ? 3
								: (os.contains(decryptString(26457, -12530)) ? 3
										: (os.contains(decryptString(26443, -19778)) ? 4
												: (os.contains(decryptString(26486, -8512)) ? 4 : 0)))));
	}

	public static final int DISABLED = 0;
	public static final int ENABLED = 1;
	/**
	 * These three are assigned in the static initializer from decryptInt, after the key table has
	 * been filled.
	 */
	public static final int HIGH_QUALITY;
	public static final int MEDIUM_QUALITY;
	public static final int LOW_QUALITY;
	/**
	 * Encoded entries filled by the static initializer; decryptString turns an id into an index
	 * here.
	 */
	private static final String[] stringTable;
	/**
	 * Caches each decoded string by table index, so each entry is decoded once; it has the same 37
	 * slots as the table.
	 */
	private static final String[] internedStrings = new String[37];
	/**
	 * Six keys read by decryptInt; they must be filled before any decryptInt call.
	 */
	private static final long[] decryptKeys = new long[6];
	/**
	 * Caches decryptInt results by index only, so the first seed used for an index decides the
	 * cached value.
	 */
	private static final Integer[] intCache = new Integer[6];

	// Decodes the encrypted string table and integer keys.
	static {
		// Builds the string table from two encoded blocks, then the key table from two more. Each
		// step depends on the one before, so the statements must keep this order.
		try {
			String[] strings = new String[37];
			int count = 0;
			String data = "";
			int dataLength = data.length();
			int chunkLength = 6;
			// position starts at -1 because it is incremented at the loop top. After each chunk it
			// lands on the length character, which that increment then skips.
			int position = -1;
			int xorKey = 40;
			boolean secondBlock = false;

			while (true) {
				++position;
				if (position >= dataLength) {
					break;
				}
				char[] chars = data.substring(position, position + chunkLength).toCharArray();
				for (int j = 0; j < chars.length; j++) {
					int mask;
					// The mask repeats every seven characters of a chunk. It is combined with the
					// block's xorKey, which differs between the two blocks.
					switch (j % 7) {
						case 0:
							mask = 14;
							break;
						case 1:
							mask = 18;
							break;
						case 2:
							mask = 18;
							break;
						case 3:
							mask = 79;
							break;
						case 4:
							mask = 71;
							break;
						case 5:
							mask = 41;
							break;
						default:
							mask = 22;
					}
					chars[j] = (char) (chars[j] ^ (xorKey ^ mask));
				}
				strings[count++] = new String(chars).intern();

				// The character just after a chunk gives the next chunk's length. Running past the
				// end switches to the second block once, then stops.
				if ((position += chunkLength) < dataLength) {
					chunkLength = data.charAt(position);
					continue;
				}
				if (secondBlock) {
					break;
				}

				// The second block restarts the walk with its own first chunk length of 7 and
				// xorKey 57.
				data = "";
				dataLength = data.length();
				chunkLength = 7;
				position = -1;
				xorKey = 57;
				secondBlock = true;
			}
			stringTable = strings;

			long key = 4411100304416002187L;
			String keyData = "";
			int keyDataLength = keyData.length();
			int offset = 0;
			int keyIndex = 0;
			boolean secondKeyBlock = false;

			while (offset < keyDataLength) {
				byte[] bytes = keyData.substring(offset, offset + 8).getBytes("");
				offset += 8;
				// Packs eight bytes big-endian into one long, first byte highest, then masks it
				// with the fixed key.
				long value = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
						| (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
						| (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
						| (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
				decryptKeys[keyIndex++] = value ^ key;

				// As with the strings, running out of the first key block loads the second one
				// once, then ends.
				if (offset >= keyDataLength) {
					if (secondKeyBlock) {
						break;
					}
					keyData = "";
					keyDataLength = keyData.length();
					offset = 0;
					secondKeyBlock = true;
				}
			}

			// These need decryptKeys, so they must come after the key loop.
			HIGH_QUALITY = decryptInt(15468, 6780431452618753141L);
			MEDIUM_QUALITY = decryptInt(11480, 6400994335070753987L);
			LOW_QUALITY = decryptInt(32695, 5592862942428776367L);
			// Powers of the square root of 2 from 0.5 to 2, so each step scales by about 1.414.
			// The label array beside it must also hold five entries.
			scaleValues = new float[]{0.5F, 0.70710677F, 1.0F, 1.4142135F, 2.0F};
			scaleLabels = new String[]{decryptString(26435, 26216), decryptString(26483, -3254), decryptString(26459, -25778), decryptString(26449, 14852), decryptString(26463, -21177)};
			// Sixteenth, eighth and quarter scale, with three matching labels.
			resValues = new float[]{0.0625F, 0.125F, 0.25F};
			resLabels = new String[]{decryptString(26451, -22745), decryptString(26453, -7531), decryptString(26439, -23445)};
		} catch (Throwable t) {
			// Any failure is rethrown unchanged through sneakyThrow, so class initialization fails
			// with the original cause.
			throw sneakyThrow(t);
		}
	}

	/**
	 * The id maps to a table slot through (id ^ 0x6752) & 0xffff, which must land in 0 to 36; for
	 * example, 26480 gives 34. A null or empty slot returns an empty string. Otherwise the decoded
	 * text is cached on first use and the cached copy is returned after that.
	 */
	private static String decryptString(int id, int seed) {
		int index = (id ^ 0x6752) & 0xffff;
		if (stringTable[index] == null || stringTable[index].isEmpty()) {
			return "";
		}
		if (internedStrings[index] == null) {
			char[] chars = stringTable[index].toCharArray();
			int base;
			// The low byte of the first encoded character selects a base from this fixed table;
			// values not listed, which here is only 255, use 98.
			switch (chars[0] & 0xff) {
				case 0: base = 151; break;
				case 1: base = 138; break;
				case 2: base = 196; break;
				case 3: base = 12; break;
				case 4: base = 203; break;
				case 5: base = 93; break;
				case 6: base = 251; break;
				case 7: base = 28; break;
				case 8: base = 27; break;
				case 9: base = 243; break;
				case 10: base = 149; break;
				case 11: base = 94; break;
				case 12: base = 86; break;
				case 13: base = 190; break;
				case 14: base = 205; break;
				case 15: base = 211; break;
				case 16: base = 61; break;
				case 17: base = 107; break;
				case 18: base = 221; break;
				case 19: base = 189; break;
				case 20: base = 230; break;
				case 21: base = 42; break;
				case 22: base = 106; break;
				case 23: base = 17; break;
				case 24: base = 6; break;
				case 25: base = 248; break;
				case 26: base = 108; break;
				case 27: base = 118; break;
				case 28: base = 43; break;
				case 29: base = 114; break;
				case 30: base = 67; break;
				case 31: base = 1; break;
				case 32: base = 169; break;
				case 33: base = 57; break;
				case 34: base = 14; break;
				case 35: base = 46; break;
				case 36: base = 156; break;
				case 37: base = 53; break;
				case 38: base = 78; break;
				case 39: base = 235; break;
				case 40: base = 79; break;
				case 41: base = 2; break;
				case 42: base = 87; break;
				case 43: base = 77; break;
				case 44: base = 253; break;
				case 45: base = 92; break;
				case 46: base = 73; break;
				case 47: base = 201; break;
				case 48: base = 131; break;
				case 49: base = 112; break;
				case 50: base = 237; break;
				case 51: base = 58; break;
				case 52: base = 132; break;
				case 53: base = 240; break;
				case 54: base = 88; break;
				case 55: base = 82; break;
				case 56: base = 225; break;
				case 57: base = 234; break;
				case 58: base = 187; break;
				case 59: base = 238; break;
				case 60: base = 11; break;
				case 61: base = 103; break;
				case 62: base = 111; break;
				case 63: base = 125; break;
				case 64: base = 183; break;
				case 65: base = 135; break;
				case 66: base = 4; break;
				case 67: base = 141; break;
				case 68: base = 163; break;
				case 69: base = 210; break;
				case 70: base = 48; break;
				case 71: base = 62; break;
				case 72: base = 217; break;
				case 73: base = 188; break;
				case 74: base = 167; break;
				case 75: base = 166; break;
				case 76: base = 209; break;
				case 77: base = 3; break;
				case 78: base = 148; break;
				case 79: base = 252; break;
				case 80: base = 179; break;
				case 81: base = 219; break;
				case 82: base = 207; break;
				case 83: base = 64; break;
				case 84: base = 22; break;
				case 85: base = 19; break;
				case 86: base = 68; break;
				case 87: base = 204; break;
				case 88: base = 96; break;
				case 89: base = 181; break;
				case 90: base = 247; break;
				case 91: base = 75; break;
				case 92: base = 222; break;
				case 93: base = 185; break;
				case 94: base = 115; break;
				case 95: base = 37; break;
				case 96: base = 134; break;
				case 97: base = 212; break;
				case 98: base = 165; break;
				case 99: base = 180; break;
				case 100: base = 192; break;
				case 101: base = 250; break;
				case 102: base = 49; break;
				case 103: base = 54; break;
				case 104: base = 173; break;
				case 105: base = 206; break;
				case 106: base = 236; break;
				case 107: base = 10; break;
				case 108: base = 41; break;
				case 109: base = 241; break;
				case 110: base = 47; break;
				case 111: base = 51; break;
				case 112: base = 194; break;
				case 113: base = 0; break;
				case 114: base = 152; break;
				case 115: base = 32; break;
				case 116: base = 191; break;
				case 117: base = 20; break;
				case 118: base = 60; break;
				case 119: base = 15; break;
				case 120: base = 72; break;
				case 121: base = 174; break;
				case 122: base = 160; break;
				case 123: base = 31; break;
				case 124: base = 140; break;
				case 125: base = 110; break;
				case 126: base = 157; break;
				case 127: base = 231; break;
				case 128: base = 171; break;
				case 129: base = 239; break;
				case 130: base = 85; break;
				case 131: base = 227; break;
				case 132: base = 198; break;
				case 133: base = 8; break;
				case 134: base = 199; break;
				case 135: base = 123; break;
				case 136: base = 26; break;
				case 137: base = 24; break;
				case 138: base = 65; break;
				case 139: base = 155; break;
				case 140: base = 150; break;
				case 141: base = 23; break;
				case 142: base = 52; break;
				case 143: base = 193; break;
				case 144: base = 70; break;
				case 145: base = 245; break;
				case 146: base = 255; break;
				case 147: base = 224; break;
				case 148: base = 200; break;
				case 149: base = 144; break;
				case 150: base = 5; break;
				case 151: base = 214; break;
				case 152: base = 89; break;
				case 153: base = 182; break;
				case 154: base = 91; break;
				case 155: base = 161; break;
				case 156: base = 218; break;
				case 157: base = 208; break;
				case 158: base = 129; break;
				case 159: base = 143; break;
				case 160: base = 9; break;
				case 161: base = 158; break;
				case 162: base = 233; break;
				case 163: base = 146; break;
				case 164: base = 102; break;
				case 165: base = 142; break;
				case 166: base = 120; break;
				case 167: base = 76; break;
				case 168: base = 119; break;
				case 169: base = 137; break;
				case 170: base = 90; break;
				case 171: base = 30; break;
				case 172: base = 147; break;
				case 173: base = 21; break;
				case 174: base = 45; break;
				case 175: base = 113; break;
				case 176: base = 216; break;
				case 177: base = 228; break;
				case 178: base = 244; break;
				case 179: base = 56; break;
				case 180: base = 164; break;
				case 181: base = 13; break;
				case 182: base = 83; break;
				case 183: base = 197; break;
				case 184: base = 139; break;
				case 185: base = 55; break;
				case 186: base = 126; break;
				case 187: base = 172; break;
				case 188: base = 124; break;
				case 189: base = 229; break;
				case 190: base = 223; break;
				case 191: base = 249; break;
				case 192: base = 44; break;
				case 193: base = 38; break;
				case 194: base = 153; break;
				case 195: base = 133; break;
				case 196: base = 25; break;
				case 197: base = 186; break;
				case 198: base = 215; break;
				case 199: base = 81; break;
				case 200: base = 145; break;
				case 201: base = 127; break;
				case 202: base = 213; break;
				case 203: base = 184; break;
				case 204: base = 29; break;
				case 205: base = 71; break;
				case 206: base = 202; break;
				case 207: base = 97; break;
				case 208: base = 175; break;
				case 209: base = 121; break;
				case 210: base = 232; break;
				case 211: base = 100; break;
				case 212: base = 130; break;
				case 213: base = 170; break;
				case 214: base = 99; break;
				case 215: base = 104; break;
				case 216: base = 177; break;
				case 217: base = 226; break;
				case 218: base = 116; break;
				case 219: base = 7; break;
				case 220: base = 95; break;
				case 221: base = 66; break;
				case 222: base = 168; break;
				case 223: base = 63; break;
				case 224: base = 74; break;
				case 225: base = 40; break;
				case 226: base = 80; break;
				case 227: base = 39; break;
				case 228: base = 154; break;
				case 229: base = 69; break;
				case 230: base = 34; break;
				case 231: base = 84; break;
				case 232: base = 128; break;
				case 233: base = 176; break;
				case 234: base = 220; break;
				case 235: base = 195; break;
				case 236: base = 162; break;
				case 237: base = 33; break;
				case 238: base = 122; break;
				case 239: base = 242; break;
				case 240: base = 159; break;
				case 241: base = 36; break;
				case 242: base = 136; break;
				case 243: base = 117; break;
				case 244: base = 50; break;
				case 245: base = 246; break;
				case 246: base = 101; break;
				case 247: base = 105; break;
				case 248: base = 18; break;
				case 249: base = 59; break;
				case 250: base = 16; break;
				case 251: base = 109; break;
				case 252: base = 178; break;
				case 253: base = 35; break;
				case 254: base = 254; break;
				default: base = 98; break;
			}
			// Even and odd positions each start from one byte of the seed minus the base, wrapped
			// into 0 to 255. For example, seed 0x1234 with base 80 gives 52 - 80 + 256 = 228 and
			// 18 - 80 + 256 = 194.
			int evenKey = (seed & 0xff) - base;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((seed & 0xffff) >>> 8) - base;
			if (oddKey < 0) {
				oddKey += 256;
			}
			// Each character is XORed with its position's running key. That key is then rotated
			// right by 3 bits within a byte and mixed with the decoded character; for example,
			// rotating 1 gives 32.
			for (int j = 0; j < chars.length; j++) {
				if (j % 2 == 0) {
					chars[j] = (char) (chars[j] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xff;
				} else {
					chars[j] = (char) (chars[j] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xff;
				}
			}
			internedStrings[index] = new String(chars).intern();
		}
		return internedStrings[index];
	}

	private static int decryptInt(int id, long seed) {
		// The id, the low 15 bits of the seed and 0x381b together must give an index from 0 to 5.
		// The stored key XORed with the seed, cut to an int, is the value.
		int index = id ^ (int) (seed & 0x7fffL) ^ 0x381b;
		if (intCache[index] == null) {
			intCache[index] = (int) (decryptKeys[index] ^ seed);
		}
		return intCache[index];
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
