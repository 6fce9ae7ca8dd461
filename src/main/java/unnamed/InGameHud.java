package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

public class InGameHud extends Environment {
    /** Texture drawn by the vignette. */
    private static ResourceLocation vignetteTexture;
    /** Texture bound for the hotbar. */
    private static ResourceLocation iconsTexture;

    /** Texture drawn over the screen while the helmet block is worn. */
    private static ResourceLocation overlayTexture;

    /** Random source for the jittering hud icons. */
    private final Random random = new Random();

    /**
     * The Game instance for this Gui
     */
    private final GameContext game;

    /**
     * The Render Item.
     */
    private final ItemRenderer2 itemRenderer;
    private final ChatHud experienceBar;
    private final CornerOverlay foodBar;

    /**
     * Ticks counted since the hud was created.
     */
    private int tickCount;

    /**
     * The string to be displayed on the action bar
     */
    private String actionBarText = "";

    /**
     * The ticks that the text on the action bar will displayed.
     */
    private int actionBarTicks;
    private boolean actionBarItalic;
    public float smoothedFlash = 1.0f;

    /**
     * The ticks that the held item (name of the item displayed when changing item) will be displayed
     */
    private int heldItemTicks;

    /**
     * The ItemStack that is currently being highlighted
     */
    private ItemStack heldItem;
    private final DebugOverlay debugOverlay;
    private final HotbarOverlay jumpBar;
    private final PlayerListRenderer hotbar;

    /**
     * The remaining ticks the title (and subtitle) will be displayed.
     */
    private int titleTicks;

    /**
     * The current title
     */
    private String titleText = "";

    /**
     * The current subtitle
     */
    private String subtitleText = "";

    /**
     * Title fade in ticks
     */
    private int titleFadeIn;

    /**
     * Title stay ticks
     */
    private int titleStay;

    /**
     * Title fade out ticks
     */
    private int titleFadeOut;
    private int lastHealth = 0;
    private int displayHealth = 0;
    private long healthUpdateTime = 0L;
    private long healthBlinkUntil = 0L;
    private static String extraText;
    private static String[] encryptedStrings = new String[27];
    private static String[] decryptedStrings = new String[27];
    private static long[] longKeyTable = new long[17];
    private static Integer[] intCache = new Integer[17];
    private static long[] longTable = new long[5];
    private static Long[] longCache = new Long[5];

    // Decodes the string, int and long tables used by the lookups below, then the textures.
    static {
        try {
            String[] decoded = new String[27];
            int decodedCount = 0;
            String packed = "";
            int packedLength = ""
                    .length();
            char partLength = '\u000e';
            int position = -1;
            decodeStrings:
            while (true) {
                int key = 49;
                if (++position >= packedLength) {
                    break; // the data is used up: the tables stay empty
                }
                String part = packed.substring(position, position + partLength);
                int stage = -1;
                while (true) {
                    int currentStage = stage;
                    char[] chars = part.toCharArray();
                    int charCount = chars.length;
                    int index = 0;
                    int limit = charCount;
                    char[] buffer = chars;
                    int partKey = key;
                    int checkDone;
                    if (charCount <= 1) {
                        checkDone = 0;
                    } else {
                        checkDone = 1;
                    }
                    while (true) {
                        if (checkDone != 0) {
                            if (limit <= index) {
                                String value = new String(buffer).intern();
                                switch (currentStage) {
                                    case 0: {
                                        decoded[decodedCount++] = value;
                                        if ((position += partLength) < packedLength) {
                                            partLength = packed.charAt(position);
                                            break;
                                        }
                                        encryptedStrings = decoded;
                                        decryptedStrings = new String[27];
                                        extraText = decryptString(-21221, 29879);
                                        long intMask = 7266947700664158098L;
                                        long[] intKeys = new long[17];
                                        int intSlot = 0;
                                        String intData = "";
                                        int intDataLength = ""
                                                .length();
                                        int intOffset = 0;
                                        decodeInts:
                                        while (true) {
                                            int intStart = intOffset;
                                            intOffset += 8;
                                            byte[] intBytes = intData.substring(intStart, intOffset).getBytes("");
                                            long[] intTarget = intKeys;
                                            int intTargetSlot = intSlot;
                                            intSlot++;
                                            long packedInt = (intBytes[0] & 0xffL) << 56 | (intBytes[1] & 0xffL) << 48
                                                    | (intBytes[2] & 0xffL) << 40 | (intBytes[3] & 0xffL) << 32
                                                    | (intBytes[4] & 0xffL) << 24 | (intBytes[5] & 0xffL) << 16
                                                    | (intBytes[6] & 0xffL) << 8 | intBytes[7] & 0xffL;
                                            int intStage = -1;
                                            while (true) {
                                                long unmaskedInt = packedInt ^ intMask;
                                                switch (intStage) {
                                                    case 0:
                                                        intTarget[intTargetSlot] = unmaskedInt;
                                                        if (intOffset >= intDataLength) {
                                                            longKeyTable = intKeys;
                                                            intCache = new Integer[17];
                                                            long longMask = 4775611427238000282L;
                                                            long[] longKeys = new long[5];
                                                            int longSlot = 0;
                                                            String longData = "";
                                                            int longDataLength = ""
                                                                    .length();
                                                            int longOffset = 0;
                                                            decodeLongs:
                                                            while (true) {
                                                                int longStart = longOffset;
                                                                longOffset += 8;
                                                                byte[] longBytes = longData.substring(longStart, longOffset)
                                                                        .getBytes("");
                                                                long[] longTarget = longKeys;
                                                                int longTargetSlot = longSlot;
                                                                longSlot++;
                                                                long packedLong = (longBytes[0] & 0xffL) << 56
                                                                        | (longBytes[1] & 0xffL) << 48
                                                                        | (longBytes[2] & 0xffL) << 40
                                                                        | (longBytes[3] & 0xffL) << 32
                                                                        | (longBytes[4] & 0xffL) << 24
                                                                        | (longBytes[5] & 0xffL) << 16
                                                                        | (longBytes[6] & 0xffL) << 8
                                                                        | longBytes[7] & 0xffL;
                                                                int longStage = -1;
                                                                while (true) {
                                                                    long unmaskedLong = packedLong ^ longMask;
                                                                    switch (longStage) {
                                                                        case 0:
                                                                            longTarget[longTargetSlot] = unmaskedLong;
                                                                            if (longOffset >= longDataLength) {
                                                                                longTable = longKeys;
                                                                                longCache = new Long[5];
                                                                                break decodeStrings;
                                                                            }
                                                                            break;
                                                                        default:
                                                                            longTarget[longTargetSlot] = unmaskedLong;
                                                                            if (longOffset >= longDataLength) {
                                                                                longData = "";
                                                                                longDataLength = ""
                                                                                        .length();
                                                                                longOffset = 0;
                                                                                break;
                                                                            }
                                                                            continue decodeLongs;
                                                                    }
                                                                    int nextLongStart = longOffset;
                                                                    longOffset += 8;
                                                                    byte[] nextLongBytes = longData.substring(nextLongStart, longOffset)
                                                                            .getBytes("");
                                                                    longTarget = longKeys;
                                                                    longTargetSlot = longSlot;
                                                                    longSlot++;
                                                                    packedLong = (nextLongBytes[0] & 0xffL) << 56
                                                                            | (nextLongBytes[1] & 0xffL) << 48
                                                                            | (nextLongBytes[2] & 0xffL) << 40
                                                                            | (nextLongBytes[3] & 0xffL) << 32
                                                                            | (nextLongBytes[4] & 0xffL) << 24
                                                                            | (nextLongBytes[5] & 0xffL) << 16
                                                                            | (nextLongBytes[6] & 0xffL) << 8
                                                                            | nextLongBytes[7] & 0xffL;
                                                                    longStage = 0;
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    default:
                                                        intTarget[intTargetSlot] = unmaskedInt;
                                                        if (intOffset >= intDataLength) {
                                                            intData = "";
                                                            intDataLength = ""
                                                                    .length();
                                                            intOffset = 0;
                                                            break;
                                                        }
                                                        continue decodeInts;
                                                }
                                                int nextIntStart = intOffset;
                                                intOffset += 8;
                                                byte[] nextIntBytes = intData.substring(nextIntStart, intOffset).getBytes("");
                                                intTarget = intKeys;
                                                intTargetSlot = intSlot;
                                                intSlot++;
                                                packedInt = (nextIntBytes[0] & 0xffL) << 56 | (nextIntBytes[1] & 0xffL) << 48
                                                        | (nextIntBytes[2] & 0xffL) << 40 | (nextIntBytes[3] & 0xffL) << 32
                                                        | (nextIntBytes[4] & 0xffL) << 24 | (nextIntBytes[5] & 0xffL) << 16
                                                        | (nextIntBytes[6] & 0xffL) << 8 | nextIntBytes[7] & 0xffL;
                                                intStage = 0;
                                            }
                                        }
                                    }
                                    default:
                                        decoded[decodedCount++] = value;
                                        if ((position += partLength) < packedLength) {
                                            partLength = packed.charAt(position);
                                            continue decodeStrings;
                                        }
                                        packed = "";
                                        packedLength = ""
                                                .length();
                                        partLength = '\u000b';
                                        position = -1;
                                        break;
                                }
                                key = 66;
                                position++;
                                part = packed.substring(position, position + partLength);
                                stage = 0;
                                break;
                            }
                            checkDone = 0;
                            continue;
                        }
                        int charKey = partKey;
                        char[] charBuffer = buffer;
                        int charIndex = index;
                        while (true) {
                            char c = charBuffer[charIndex];
                            int mask;
                            switch (index % 7) {
                                case 0:
                                    mask = 33;
                                    break;
                                case 1:
                                    mask = 49;
                                    break;
                                case 2:
                                    mask = 121;
                                    break;
                                case 3:
                                    mask = 123;
                                    break;
                                case 4:
                                    mask = 47;
                                    break;
                                case 5:
                                    mask = 55;
                                    break;
                                default:
                                    mask = 20;
                                    break;
                            }
                            charBuffer[charIndex] = (char) (c ^ (charKey ^ mask));
                            index++;
                            if (partKey != 0) {
                                checkDone = 1;
                                break;
                            }
                            charKey = partKey;
                            charBuffer = buffer;
                            charIndex = partKey;
                        }
                    }
                }
            }
            vignetteTexture = new ResourceLocation(decryptString(-21224, -11105));
            iconsTexture = new ResourceLocation(decryptString(-21217, -19351));
            overlayTexture = new ResourceLocation(decryptString(-21219, 22617));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public InGameHud(GameContext gameIn) {
        this.game = gameIn;
        this.itemRenderer = gameIn.getRenderer(new Object[0]);
        this.debugOverlay = new DebugOverlay(gameIn);
        this.jumpBar = new HotbarOverlay(gameIn);
        this.experienceBar = new ChatHud(gameIn);
        this.foodBar = new CornerOverlay(gameIn);
        this.hotbar = new PlayerListRenderer(gameIn, this);
        this.resetTitleTimes(new Object[0]);
    }

    /**
     * Resets the amount of ticks the title will appear.
     */
    public void resetTitleTimes(Object[] args) {
        this.titleFadeIn = decryptInt(5477, 2042308894571591310L);
        this.titleStay = decryptInt(20112, 8891744748800978303L);
        this.titleFadeOut = decryptInt(10698, 6462521534206396968L);
    }

    public void render(Object[] args) {
        float partialTicks = (float) args[0];
        ScaleCalculator scaledresolution = new ScaleCalculator(this.game);
        int width = scaledresolution.getWidth(new Object[0]);
        int height = scaledresolution.getHeight(new Object[0]);
        boolean flag = Environment.isPrimaryFlag();
        this.game.frameTimer.update(new Object[0]);
        GlState.enableBlend(new Object[0]);

        vignette:
        {
            if (ArrayUtil.isVignetteEnabled(new Object[0])) {
                float f = this.game.player.getPortalFraction(new Object[]{partialTicks});
                this.renderVignette(new Object[]{f, scaledresolution});

                if (flag) {
                    break vignette;
                }
            }

            GlState.enableDepth(new Object[0]);
            GlState.blendFuncSeparate(new Object[]{770, 771, 1, 0});
        }

        ItemStack itemstack = this.game.player.inventory.getArmor(new Object[]{3});

        if (this.game.settings.thirdPersonView == 0 && itemstack != null) {
            if (itemstack.getItem(new Object[0]) == Material.fromBlock(Blocks.PUMPKIN)) {
                this.renderPumpkinOverlay(new Object[]{scaledresolution});
            }
        }

        if (!this.game.player.isPotionActive(new Object[]{Attribute.CONFUSION})) {
            float f1 = this.game.player.portalTime + (this.game.player.portalTimeNext - this.game.player.portalTime) * partialTicks;

            if (f1 > 0.0F) {
                this.renderPortalOverlayAlt(new Object[]{f1, scaledresolution});
            }
        }

        hotbarBar:
        {
            if (this.game.gameMode.isSurvival(new Object[0])) {
                this.jumpBar.render(new Object[]{scaledresolution, partialTicks});

                if (flag) {
                    break hotbarBar;
                }
            }

            this.renderMountHealth(new Object[]{scaledresolution, partialTicks});
        }

        HudFlashController hudFlashController = (HudFlashController) ServiceLocator.getInstance(new Object[0]).getRegistry(new Object[0]).getComponent(new Object[]{HudFlashController.class});

        if (hudFlashController.isActive(new Object[0])) {
            hudFlashController.tick(new Object[0]);
        }

        GlState.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
        this.game.getTextureManager(new Object[0]).bindTexture(new Object[]{Environment.WIDGETS_TEXTURE});
        GlState.enableBlend(new Object[0]);
        GlState.blendFuncSeparate(new Object[]{775, 769, 1, 0});
        GlState.enableAlpha(new Object[0]);
        int i = width / 2 - 7;
        int j = height / 2 - 7;
        this.drawTexturedRect(new Object[]{i, j, 0, 0, 16, 16});
        GlState.blendFuncSeparate(new Object[]{770, 771, 1, 0});
        this.game.profiler.push(new Object[]{decryptString(-21218, 19648)});
        this.renderPortalOverlay(new Object[0]);
        this.game.profiler.pop(new Object[0]);

        if (this.game.gameMode.isSurvival(new Object[0])) {
            this.renderHealth(new Object[]{scaledresolution});
        }

        GlState.disableBlend(new Object[0]);

        if (this.game.player.getExperienceBar(new Object[0]) > 0) {
            this.game.profiler.push(new Object[]{decryptString(-21239, 19875)});
            GlState.disableDepth(new Object[0]);
            GlState.disableAlpha(new Object[0]);
            int k1 = this.game.player.getExperienceBar(new Object[0]);
            float f2 = (float) k1 / 100.0F;

            if (f2 > 1.0F) {
                f2 = 1.0F - (float) (k1 - 100) / 10.0F;
            }

            int l = (int) (220.0F * f2) << 24 | decryptInt(3464, 7671946279072231021L);
            this.drawRect(new Object[]{0, 0, width, height, l});
            GlState.enableAlpha(new Object[0]);
            GlState.enableDepth(new Object[0]);
            this.game.profiler.pop(new Object[0]);
        }

        GlState.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
        int l1 = width / 2 - 91;

        experienceRow:
        {
            if (this.game.player.hasExperienceBar(new Object[0])) {
                this.renderExperience(new Object[]{scaledresolution, l1});

                if (flag) {
                    break experienceRow;
                }
            }

            if (this.game.gameMode.isSurvival(new Object[0])) {
                this.renderFood(new Object[]{scaledresolution, l1});
            }
        }

        heldItemName:
        {
            if (this.game.settings.showDebugInfo && !this.game.gameMode.isSurvival(new Object[0])) {
                this.renderHeldItemName(new Object[]{scaledresolution});

                if (flag) {
                    break heldItemName;
                }
            }

            if (this.game.player.isRidingJumpable(new Object[0])) {
                this.jumpBar.renderSelectedName(new Object[]{scaledresolution});
            }
        }

        if (this.game.isFancy(new Object[0])) {
            this.renderExperienceLevel(new Object[]{scaledresolution});
        }

        if (this.game.settings.hideGui) {
            this.debugOverlay.render(new Object[]{scaledresolution});
        }

        if (this.actionBarTicks > 0) {
            this.game.profiler.push(new Object[]{decryptString(-21235, -4002)});
            float f3 = (float) this.actionBarTicks - partialTicks;
            int i1 = (int) (f3 * 255.0F / 20.0F);

            if (i1 > 255) {
                i1 = 255;
            }

            if (i1 > 8) {
                GlState.pushMatrix(new Object[0]);
                GlState.translate(new Object[]{(float) (width / 2), (float) (height - 68), 0.0F});
                GlState.enableBlend(new Object[0]);
                GlState.blendFuncSeparate(new Object[]{770, 771, 1, 0});
                int i2 = decryptInt(27950, 6308116569678286549L);

                if (this.actionBarItalic) {
                    i2 = MathHelper.hsvToRgb(new Object[]{f3 / 50.0F, 0.7F, 0.6F}) & decryptInt(23675, 2786745610309353373L);
                }

                this.getFontRenderer(new Object[0]).drawString(new Object[]{this.actionBarText, -this.getFontRenderer(new Object[0]).getStringWidth(new Object[]{this.actionBarText}) / 2, -4, i2 + (i1 << 24 & decryptInt(17441, 2249472000002107337L))});
                GlState.disableBlend(new Object[0]);
                GlState.popMatrix(new Object[0]);
            }

            this.game.profiler.pop(new Object[0]);
        }

        if (this.titleTicks > 0) {
            this.game.profiler.push(new Object[]{decryptString(-21236, 5696)});
            float f4 = (float) this.titleTicks - partialTicks;
            int j2 = 255;

            if (this.titleTicks > this.titleFadeOut + this.titleStay) {
                float f5 = (float) (this.titleFadeIn + this.titleStay + this.titleFadeOut) - f4;
                j2 = (int) (f5 * 255.0F / (float) this.titleFadeIn);
            }

            if (this.titleTicks <= this.titleFadeOut) {
                j2 = (int) (f4 * 255.0F / (float) this.titleFadeOut);
            }

            j2 = MathHelper.clamp(new Object[]{j2, 0, 255});

            if (j2 > 8) {
                GlState.pushMatrix(new Object[0]);
                GlState.translate(new Object[]{(float) (width / 2), (float) (height / 2), 0.0F});
                GlState.enableBlend(new Object[0]);
                GlState.blendFuncSeparate(new Object[]{770, 771, 1, 0});
                GlState.pushMatrix(new Object[0]);
                GlState.scale(new Object[]{4.0F, 4.0F, 4.0F});
                int k2 = j2 << 24 & decryptInt(6617, 8559616321053489725L);
                this.getFontRenderer(new Object[0]).drawString(new Object[]{this.titleText, (float) (-this.getFontRenderer(new Object[0]).getStringWidth(new Object[]{this.titleText}) / 2), -10.0F, decryptInt(23675, 2786745610309353373L) | k2, true});
                GlState.popMatrix(new Object[0]);
                GlState.pushMatrix(new Object[0]);
                GlState.scale(new Object[]{2.0F, 2.0F, 2.0F});
                this.getFontRenderer(new Object[0]).drawString(new Object[]{this.subtitleText, (float) (-this.getFontRenderer(new Object[0]).getStringWidth(new Object[]{this.subtitleText}) / 2), 5.0F, decryptInt(23675, 2786745610309353373L) | k2, true});
                GlState.popMatrix(new Object[0]);
                GlState.disableBlend(new Object[0]);
                GlState.popMatrix(new Object[0]);
            }

            this.game.profiler.pop(new Object[0]);
        }

        Scoreboard scoreboard = this.game.world.getScoreboard(new Object[0]);
        ScoreValue scoreobjective = null;
        String s = this.game.player.getScoreboardName(new Object[0]);
        DisplayName scoreplayerteam = scoreboard.getDisplay(new Object[]{s});

        if (scoreplayerteam != null) {
            int j1 = scoreplayerteam.getScore(new Object[0]).getValue(new Object[0]);

            if (j1 >= 0) {
                scoreobjective = scoreboard.getEntry(new Object[]{3 + j1});
            }
        }

        ScoreValue scoreobjective1 = scoreobjective != null ? scoreobjective : scoreboard.getEntry(new Object[]{Integer.valueOf(1)});
        new StateHolder(scaledresolution).render(new Object[0]);

        if (scoreobjective1 != null) {
            this.renderScoreboard(new Object[]{scoreobjective1, scaledresolution});
        }

        GlState.enableBlend(new Object[0]);
        GlState.blendFuncSeparate(new Object[]{770, 771, 1, 0});
        GlState.disableAlpha(new Object[0]);
        GlState.pushMatrix(new Object[0]);
        GlState.translate(new Object[]{0.0F, (float) (height - 48), 0.0F});
        this.game.profiler.push(new Object[]{decryptString(-21244, 28195)});

        this.experienceBar.drawChat(new Object[]{this.tickCount});

        this.game.profiler.pop(new Object[0]);
        GlState.popMatrix(new Object[0]);
        scoreobjective1 = scoreboard.getEntry(new Object[]{0});

        playerList:
        {
            if (!this.game.settings.advancedTooltips.isActive(new Object[0]) || this.game.isIntegratedServerRunning(new Object[0]) && this.game.player.connection.getPlayerInfos(new Object[0]).size() <= 1 && scoreobjective1 == null) {
                this.hotbar.setVisible(new Object[]{false});

                if (flag) {
                    break playerList;
                }
            }

            this.hotbar.setVisible(new Object[]{true});
            this.hotbar.renderPlayerList(new Object[]{width, scoreboard, scoreobjective1});
        }

        GlState.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
        GlState.disableLighting(new Object[0]);
        GlState.enableAlpha(new Object[0]);
    }

    protected void renderMountHealth(Object[] args) {
        ScaleCalculator scaledRes = (ScaleCalculator) args[0];
        float partialTicks = (float) args[1];
        boolean flag = Environment.isPrimaryFlag();

        if (this.game.getRenderViewEntity(new Object[0]) instanceof Context) {
            GlState.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
            this.game.getTextureManager(new Object[0]).bindTexture(new Object[]{iconsTexture});
            Context entityplayer = (Context) this.game.getRenderViewEntity(new Object[0]);
            int i = scaledRes.getWidth(new Object[0]) / 2;
            float f = this.zLevel;
            this.zLevel = -90.0F;
            this.drawTexturedRect(new Object[]{i - 91, scaledRes.getHeight(new Object[0]) - 22, 0, 0, 182, 22});
            this.drawTexturedRect(new Object[]{i - 91 - 1 + entityplayer.inventory.currentItem * 20, scaledRes.getHeight(new Object[0]) - 22 - 1, 0, 22, 24, 22});
            this.zLevel = f;
            GlState.enableRescaleNormal(new Object[0]);
            GlState.enableBlend(new Object[0]);
            GlState.blendFuncSeparate(new Object[]{770, 771, 1, 0});
            Tracer.enableItemLighting(new Object[0]);

            int j = 0;

            while (true) {
                if (j < 9) {
                    int k = scaledRes.getWidth(new Object[0]) / 2 - 90 + j * 20 + 2;
                    int l = scaledRes.getHeight(new Object[0]) - 16 - 3;
                    this.renderHotbarItem(new Object[]{j, k, l, partialTicks, entityplayer});
                    ++j;

                    if (!flag) {
                        break;
                    }

                    if (flag) {
                        continue;
                    }
                }

                Tracer.disableItemLighting(new Object[0]);
                GlState.disableRescaleNormal(new Object[0]);
                break;
            }

            GlState.disableBlend(new Object[0]);
        }
    }

    public void renderExperience(Object[] args) {
        ScaleCalculator scaledresolutionIn = (ScaleCalculator) args[0];
        int x = (int) args[1];
        this.game.profiler.push(new Object[]{decryptString(-21240, 10305)});
        this.game.getTextureManager(new Object[0]).bindTexture(new Object[]{Environment.WIDGETS_TEXTURE});
        float f = this.game.player.getExperienceProgress(new Object[0]);
        int i = 182;
        int j = (int) (f * (float) (i + 1));
        int k = scaledresolutionIn.getHeight(new Object[0]) - 32 + 3;
        this.drawTexturedRect(new Object[]{x, k, 0, 84, i, 5});

        if (j > 0) {
            this.drawTexturedRect(new Object[]{x, k, 0, 89, j, 5});
        }

        this.game.profiler.pop(new Object[0]);
    }

    public void renderFood(Object[] args) {
        ScaleCalculator scaledresolutionIn = (ScaleCalculator) args[0];
        int x = (int) args[1];
        this.game.profiler.push(new Object[]{decryptString(-21223, 429)});
        this.game.getTextureManager(new Object[0]).bindTexture(new Object[]{Environment.WIDGETS_TEXTURE});

        if (this.game.player.getJumpLevel(new Object[0]) > 0) {
            int i = 182;
            int j = (int) (this.game.player.absorption * (float) (i + 1));
            int k = scaledresolutionIn.getHeight(new Object[0]) - 32 + 3;
            this.drawTexturedRect(new Object[]{x, k, 0, 64, i, 5});

            if (j > 0) {
                this.drawTexturedRect(new Object[]{x, k, 0, 69, j, 5});
            }
        }

        this.game.profiler.pop(new Object[0]);

        if (this.game.player.experienceLevel > 0) {
            this.game.profiler.push(new Object[]{decryptString(-21245, 31522)});
            int l = decryptInt(30941, 5666104154588322608L);

            if (ArrayUtil.isAnaglyph(new Object[0])) {
                l = ColorConverter.convertLevelColor(new Object[]{l});
            }

            String s = "" + this.game.player.experienceLevel;
            int i1 = (scaledresolutionIn.getWidth(new Object[0]) - this.getFontRenderer(new Object[0]).getStringWidth(new Object[]{s})) / 2;
            int j1 = scaledresolutionIn.getHeight(new Object[0]) - 31 - 4;
            this.getFontRenderer(new Object[0]).drawString(new Object[]{s, i1 + 1, j1, 0});
            this.getFontRenderer(new Object[0]).drawString(new Object[]{s, i1 - 1, j1, 0});
            this.getFontRenderer(new Object[0]).drawString(new Object[]{s, i1, j1 + 1, 0});
            this.getFontRenderer(new Object[0]).drawString(new Object[]{s, i1, j1 - 1, 0});
            this.getFontRenderer(new Object[0]).drawString(new Object[]{s, i1, j1, l});
            this.game.profiler.pop(new Object[0]);
        }
    }

    public void renderHeldItemName(Object[] args) {
        ScaleCalculator scaledRes = (ScaleCalculator) args[0];
        this.game.profiler.push(new Object[]{decryptString(-21237, -1242)});

        if (this.heldItemTicks > 0 && this.heldItem != null) {
            String s = this.heldItem.getDisplayName();

            if (this.heldItem.hasCustomName()) {
                s = ChatColor.ITALIC + s;
            }

            int i = (scaledRes.getWidth(new Object[0]) - this.getFontRenderer(new Object[0]).getStringWidth(new Object[]{s})) / 2;
            int j = scaledRes.getHeight(new Object[0]) - 59;

            if (!this.game.gameMode.isSurvival(new Object[0])) {
                j += 14;
            }

            int k = (int) ((float) this.heldItemTicks * 256.0F / 10.0F);

            if (k > 255) {
                k = 255;
            }

            if (k > 0) {
                GlState.pushMatrix(new Object[0]);
                GlState.enableBlend(new Object[0]);
                GlState.blendFuncSeparate(new Object[]{770, 771, 1, 0});
                this.getFontRenderer(new Object[0]).drawStringWithShadow(new Object[]{s, (float) i, (float) j, decryptInt(23675, 2786745610309353373L) + (k << 24)});
                GlState.disableBlend(new Object[0]);
                GlState.popMatrix(new Object[0]);
            }
        }

        this.game.profiler.pop(new Object[0]);
    }

    public void renderExperienceLevel(Object[] args) {
        ScaleCalculator scaledRes = (ScaleCalculator) args[0];
        boolean flag = Environment.isSecondaryFlag();
        this.game.profiler.push(new Object[]{decryptString(-21241, 27245)});
        String s = "";

        timerText:
        {
            if (this.game.world.getWorldTime(new Object[0]) >= decryptLong(11123, 8498120254069838298L)) {
                s = Translator.format(new Object[]{decryptString(-21243, 22601), new Object[0]});

                if (!flag) {
                    break timerText;
                }
            }

            s = Translator.format(new Object[]{decryptString(-21247, 20383), new Object[]{TimeFormat.format(new Object[]{(int) (decryptLong(17672, 4362564425187229600L) - this.game.world.getWorldTime(new Object[0]))})}});
        }

        int i = this.getFontRenderer(new Object[0]).getStringWidth(new Object[]{s});
        this.getFontRenderer(new Object[0]).drawStringWithShadow(new Object[]{s, (float) (scaledRes.getWidth(new Object[0]) - i - 10), 5.0F, decryptInt(23675, 2786745610309353373L)});
        this.game.profiler.pop(new Object[0]);
    }

    protected boolean shouldRenderHud(Object[] args) {
        if (this.game.settings.hideGui && !this.game.player.isSurvivalCheck(new Object[0]) && !this.game.settings.debugEnabled) {
            return false;
        }

        if (this.game.gameMode.isSurvival(new Object[0])) {
            if (this.game.currentScreen != null) {
                return true;
            }

            if (this.game.hitResult != null && this.game.hitResult.type == HitResult.Type.BLOCK) {
                BlockPos blockpos = this.game.hitResult.getBlockPos(new Object[0]);

                if (this.game.world.getTileEntity(new Object[]{blockpos}) instanceof IInventory) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    public void renderAirBar(Object[] args) {
        ScaleCalculator scaled = (ScaleCalculator) args[0];
        int j1 = scaled.getWidth(new Object[0]) - 10;
        int k1 = 10;
        this.foodBar.render(new Object[]{j1, k1});
    }

    private void renderScoreboard(Object[] args) {
        ScoreValue scoreIn = (ScoreValue) args[0];
        ScaleCalculator scaledRes = (ScaleCalculator) args[1];
        Scoreboard scoreboard = scoreIn.getScoreboard(new Object[0]);
        boolean flag = Environment.isSecondaryFlag();
        Collection collection = scoreboard.getScoresFor(new Object[]{scoreIn});
        ArrayList list = Lists.newArrayList(Iterables.filter(collection, new Predicate() {
            private static final String label;

            static {
                char[] chars = "".toCharArray();
                int length = chars.length;
                int index = 0;
                int limit = length;
                char[] buffer = chars;
                int key = 32;
                int checkDone;
                if (length == 1) {
                    checkDone = 0;
                } else {
                    checkDone = 1;
                }
                String decodedLabel;
                while (true) {
                    if (checkDone == 0) {
                        int charKey = key;
                        char[] charBuffer = buffer;
                        int charIndex = index;
                        while (true) {
                            char c = charBuffer[charIndex];
                            int mask;
                            switch (index % 7) {
                                case 0:
                                    mask = 21;
                                    break;
                                case 1:
                                    mask = 85;
                                    break;
                                case 2:
                                    mask = 26;
                                    break;
                                case 3:
                                    mask = 62;
                                    break;
                                case 4:
                                    mask = 60;
                                    break;
                                case 5:
                                    mask = 67;
                                    break;
                                default:
                                    mask = 66;
                                    break;
                            }
                            charBuffer[charIndex] = (char) (c ^ (charKey ^ mask));
                            index++;
                            if (key != 0) {
                                break;
                            }
                            charKey = key;
                            charBuffer = buffer;
                            charIndex = key;
                        }
                        checkDone = 1;
                        continue;
                    }
                    if (limit <= index) {
                        decodedLabel = new String(buffer).intern();
                        break;
                    }
                    checkDone = 0;
                }
                label = decodedLabel;
            }

            public boolean accept(Object[] args) {
                LabelFormatter p_apply_1_ = (LabelFormatter) args[0];
                return p_apply_1_.getName(new Object[0]) != null && !p_apply_1_.getName(new Object[0]).startsWith("");
            }

            @Override
            public boolean apply(Object o) {
                LabelFormatter p_apply_1_ = (LabelFormatter) o;
                return accept(new Object[]{p_apply_1_});
            }
        }));
        ArrayList shown;

        if (list.size() > 15) {
            shown = Lists.newArrayList(Iterables.skip(list, collection.size() - 15));

            if (flag) {
                shown = list;
            }
        } else {
            shown = list;
        }

        int i = this.getFontRenderer(new Object[0]).getStringWidth(new Object[]{scoreIn.getPlayerName(new Object[0])});

        for (Object o : shown) {
            LabelFormatter score = (LabelFormatter) o;
            DisplayName scoreplayerteam1 = scoreboard.getDisplay(new Object[]{score.getName(new Object[0])});
            String s = DisplayName.format(new Object[]{scoreplayerteam1, score.getName(new Object[0])}) + decryptString(-21222, 17246) + ChatColor.RED + score.getScore(new Object[0]);
            i = Math.max(i, this.getFontRenderer(new Object[0]).getStringWidth(new Object[]{s}));

            if (flag) {
                break;
            }
        }

        SidebarLayout hudLayoutManager = (SidebarLayout) ServiceLocator.getInstance(new Object[0]).getRegistry(new Object[0]).getComponent(new Object[]{SidebarLayout.class});
        int listHeight = shown.size() * this.getFontRenderer(new Object[0]).lineHeight;
        int k1 = hudLayoutManager.getOffset(new Object[0]) + 15 + listHeight;
        int j = scaledRes.getHeight(new Object[0]) / 2 + listHeight / 3;

        if (j < k1) {
            j = k1;
        }

        int k = 3;
        int l = scaledRes.getWidth(new Object[0]) - i - k;
        int i1 = 0;

        for (Object o : shown) {
            ++i1;
            LabelFormatter score1 = (LabelFormatter) o;
            DisplayName scoreplayerteam = scoreboard.getDisplay(new Object[]{score1.getName(new Object[0])});
            String s1 = DisplayName.format(new Object[]{scoreplayerteam, score1.getName(new Object[0])});
            String s2 = ChatColor.RED + "" + score1.getScore(new Object[0]);
            int l1 = j - i1 * this.getFontRenderer(new Object[0]).lineHeight;
            int i2 = scaledRes.getWidth(new Object[0]) - k + 2;
            this.drawRect(new Object[]{l - 2, l1, i2, l1 + this.getFontRenderer(new Object[0]).lineHeight, decryptInt(22052, 2843366540774356419L)});

            scoreLine:
            {
                nameLine:
                {
                    if (s2.equals(decryptString(-21220, 8938)) && GameContext.getInstance(new Object[0]).getSession(new Object[0]).getName(new Object[0]).contains(decryptString(-21228, -12901))) {
                        decryptString(-21246, -18722);
                        int b0 = 0;
                        int j2 = 0;

                        for (char c0 : decryptString(-21242, 25919).toCharArray()) {
                            this.getFontRenderer(new Object[0]).drawStringWithShadow(new Object[]{String.valueOf(c0), (float) (l + j2), (float) l1, Colours.rainbowColor(new Object[]{250 * b0})});
                            j2 += this.getFontRenderer(new Object[0]).getStringWidth(new Object[]{String.valueOf(c0)});
                            ++b0;

                            if (flag) {
                                break scoreLine;
                            }

                            if (flag) {
                                break;
                            }
                        }

                        if (!flag) {
                            break nameLine;
                        }
                    }

                    this.getFontRenderer(new Object[0]).drawString(new Object[]{s1, l, l1, decryptInt(19133, 8272354130589952339L)});
                }

                this.getFontRenderer(new Object[0]).drawString(new Object[]{s2, i2 - this.getFontRenderer(new Object[0]).getStringWidth(new Object[]{s2}), l1, decryptInt(6776, 3211618079927859601L)});
            }

            if (i1 == shown.size()) {
                String s4 = scoreIn.getPlayerName(new Object[0]);
                this.drawRect(new Object[]{l - 2, l1 - this.getFontRenderer(new Object[0]).lineHeight - 1, i2, l1 - 1, decryptInt(17167, 9102123402513162478L)});
                this.drawRect(new Object[]{l - 2, l1 - 1, i2, l1, decryptInt(23010, 7531529276550789633L)});
                this.getFontRenderer(new Object[0]).drawString(new Object[]{s4, l + i / 2 - this.getFontRenderer(new Object[0]).getStringWidth(new Object[]{s4}) / 2, l1 - this.getFontRenderer(new Object[0]).lineHeight, decryptInt(6776, 3211618079927859601L)});
            }

            if (flag) {
                break;
            }
        }
    }

    /**
     * Renders the player's armor, health, food, mount health and air rows on the HUD
     */
    private void renderHealth(Object[] aargs) {
        ScaleCalculator resolution = (ScaleCalculator) aargs[0];
        boolean flag = Environment.isPrimaryFlag();

        if (this.game.getRenderViewEntity(new Object[0]) instanceof Context) {
            Context entityplayer = (Context) this.game.getRenderViewEntity(new Object[0]);
            float f = entityplayer.getHealth(new Object[0]);
            int i = MathHelper.floor(new Object[]{f});
            boolean flag1 = this.healthBlinkUntil > (long) this.tickCount && (this.healthBlinkUntil - (long) this.tickCount) / decryptLong(9259, 1211282274343362182L) % decryptLong(1843, 4318590072071568793L) == 1L;

            healthChange:
            {
                if (i < this.lastHealth && entityplayer.hurtResistantTime > 0) {
                    this.healthUpdateTime = GameContext.getTicks(new Object[0]);
                    this.healthBlinkUntil = this.tickCount + 20;

                    if (flag) {
                        break healthChange;
                    }
                }

                if (i > this.lastHealth && entityplayer.hurtResistantTime > 0) {
                    this.healthUpdateTime = GameContext.getTicks(new Object[0]);
                    this.healthBlinkUntil = this.tickCount + 10;
                }
            }

            if (GameContext.getTicks(new Object[0]) - this.healthUpdateTime > decryptLong(169, 2473405864420882946L)) {
                this.lastHealth = i;
                this.displayHealth = i;
                this.healthUpdateTime = GameContext.getTicks(new Object[0]);
            }

            this.lastHealth = i;
            int j = this.displayHealth;
            this.random.setSeed(this.tickCount * decryptInt(29391, 2441141154102448431L));
            boolean flag2 = false;
            FoodStats foodstats = entityplayer.getFoodStats(new Object[0]);
            int k = foodstats.getFoodLevel(new Object[0]);
            int l = foodstats.getPrevFoodLevel(new Object[0]);
            Catalog iattributeinstance = entityplayer.getAttributeInstance(new Object[]{AttributeKey.MAX_HEALTH});
            int i1 = resolution.getWidth(new Object[0]) / 2 - 91;
            int j1 = resolution.getWidth(new Object[0]) / 2 + 91;
            int k1 = resolution.getHeight(new Object[0]) - 39;
            float f1 = (float) iattributeinstance.ratio(new Object[0]);
            float f2 = entityplayer.getAbsorptionAmount(new Object[0]);
            int l1 = MathHelper.floor(new Object[]{(f1 + f2) / 2.0F / 10.0F});
            int i2 = Math.max(10 - (l1 - 2), 3);
            int j2 = k1 - (l1 - 1) * i2 - 10;
            float f3 = f2;
            int k2 = entityplayer.getArmorValue(new Object[0]);
            int l2 = -1;

            if (entityplayer.isPotionActive(new Object[]{Attribute.REGENERATION})) {
                l2 = this.tickCount % MathHelper.floor(new Object[]{f1 + 5.0F});
            }

            this.game.profiler.push(new Object[]{decryptString(-21238, -17691)});

            int armorIndex = 0;
            int i3;

            while (true) {
                if (armorIndex < 10) {
                    i3 = k2;

                    if (!flag) {
                        break;
                    }

                    if (i3 > 0) {
                        int j3 = i1 + armorIndex * 8;

                        if (armorIndex * 2 + 1 < k2) {
                            this.drawTexturedRect(new Object[]{j3, j2, 34, 9, 9, 9});
                        }

                        if (armorIndex * 2 + 1 == k2) {
                            this.drawTexturedRect(new Object[]{j3, j2, 25, 9, 9, 9});
                        }

                        if (armorIndex * 2 + 1 > k2) {
                            this.drawTexturedRect(new Object[]{j3, j2, 16, 9, 9, 9});
                        }
                    }

                    ++armorIndex;

                    if (flag) {
                        continue;
                    }
                }

                this.game.profiler.mark(new Object[]{decryptString(-21225, -27984)});
                i3 = MathHelper.floor(new Object[]{(f1 + f2) / 2.0F}) - 1;
                break;
            }

            Entity entity;

            while (true) {
                if (i3 >= 0) {
                    int j5 = 16;
                    entity = entityplayer;

                    if (!flag) {
                        break;
                    }

                    potionTint:
                    {
                        if (entityplayer.isPotionActive(new Object[]{Attribute.POISON})) {
                            j5 += 36;

                            if (flag) {
                                break potionTint;
                            }
                        }

                        if (entityplayer.isPotionActive(new Object[]{Attribute.WITHER})) {
                            j5 += 72;
                        }
                    }

                    int k3 = 0;

                    if (flag1) {
                        k3 = 1;
                    }

                    int l3 = MathHelper.floor(new Object[]{(float) (i3 + 1) / 10.0F}) - 1;
                    int i4 = i1 + i3 % 10 * 8;
                    int j4 = k1 - l3 * i2;

                    if (i <= 4) {
                        j4 += this.random.nextInt(2);
                    }

                    if (i3 == l2) {
                        j4 -= 2;
                    }

                    int k4 = 0;

                    if (entityplayer.dataManager.getInfo(new Object[0]).isWithered(new Object[0])) {
                        k4 = 5;
                    }

                    this.drawTexturedRect(new Object[]{i4, j4, 16 + k3 * 9, 9 * k4, 9, 9});

                    if (flag1) {
                        if (i3 * 2 + 1 < j) {
                            this.drawTexturedRect(new Object[]{i4, j4, j5 + 54, 9 * k4, 9, 9});
                        }

                        if (i3 * 2 + 1 == j) {
                            this.drawTexturedRect(new Object[]{i4, j4, j5 + 63, 9 * k4, 9, 9});
                        }
                    }

                    heartFill:
                    {
                        if (f3 <= 0.0F) {
                            if (i3 * 2 + 1 < i) {
                                this.drawTexturedRect(new Object[]{i4, j4, j5 + 36, 9 * k4, 9, 9});
                            }

                            if (i3 * 2 + 1 != i) {
                                break heartFill;
                            }

                            this.drawTexturedRect(new Object[]{i4, j4, j5 + 45, 9 * k4, 9, 9});

                            if (flag) {
                                break heartFill;
                            }
                        }

                        absorptionHeart:
                        {
                            if (f3 == f2 && f2 % 2.0F == 1.0F) {
                                this.drawTexturedRect(new Object[]{i4, j4, j5 + 153, 9 * k4, 9, 9});

                                if (flag) {
                                    break absorptionHeart;
                                }
                            }

                            this.drawTexturedRect(new Object[]{i4, j4, j5 + 144, 9 * k4, 9, 9});
                        }

                        f3 -= 2.0F;
                    }

                    --i3;

                    if (flag) {
                        continue;
                    }
                }

                entity = entityplayer.vehicle;
                break;
            }

            boolean flag4;

            bars:
            {
                food:
                {
                    if (entity == null) {
                        this.game.profiler.mark(new Object[]{decryptString(-21248, -31894)});
                        i3 = 0;

                        while (i3 < 10) {
                            int l4 = k1;
                            int j7 = 16;
                            int k7 = 0;
                            flag4 = entityplayer.isPotionActive(new Object[]{Attribute.HUNGER});

                            if (!flag) {
                                break bars;
                            }

                            if (flag4) {
                                j7 += 36;
                                k7 = 13;
                            }

                            if (entityplayer.getFoodStats(new Object[0]).getSaturationLevel(new Object[0]) <= 0.0F && this.tickCount % (k * 3 + 1) == 0) {
                                l4 = k1 + (this.random.nextInt(3) - 1);
                            }

                            if (flag2) {
                                k7 = 1;
                            }

                            int l5 = j1 - i3 * 8 - 9;
                            this.drawTexturedRect(new Object[]{l5, l4, 16 + k7 * 9, 27, 9, 9});

                            if (flag2) {
                                if (i3 * 2 + 1 < l) {
                                    this.drawTexturedRect(new Object[]{l5, l4, j7 + 54, 27, 9, 9});
                                }

                                if (i3 * 2 + 1 == l) {
                                    this.drawTexturedRect(new Object[]{l5, l4, j7 + 63, 27, 9, 9});
                                }
                            }

                            if (i3 * 2 + 1 < k) {
                                this.drawTexturedRect(new Object[]{l5, l4, j7 + 36, 27, 9, 9});
                            }

                            if (i3 * 2 + 1 == k) {
                                this.drawTexturedRect(new Object[]{l5, l4, j7 + 45, 27, 9, 9});
                            }

                            ++i3;

                            if (!flag) {
                                break;
                            }
                        }

                        if (flag) {
                            break food;
                        }
                    }

                    if (entity instanceof LivingEntity) {
                        this.game.profiler.mark(new Object[]{decryptString(-21227, -18488)});
                        LivingEntity entityliving = (LivingEntity) entity;
                        int l6 = (int) Math.ceil(entityliving.getHealth(new Object[0]));
                        float f4 = entityliving.getMaxHealth(new Object[0]);
                        int k5 = (int) (f4 + 0.5F) / 2;

                        if (k5 > 30) {
                            k5 = 30;
                        }

                        int l7 = k1;
                        int k6 = 0;

                        mountRows:
                        while (true) {
                            int remaining = k5;

                            mountRow:
                            while (remaining > 0) {
                                int i7 = Math.min(k5, 10);
                                k5 -= i7;
                                flag4 = false;

                                if (!flag) {
                                    break bars;
                                }

                                int i8 = 0;

                                while (i8 < i7) {
                                    int j8 = 52;
                                    int k8 = 0;
                                    remaining = flag2 ? 1 : 0;

                                    if (!flag) {
                                        continue mountRow;
                                    }

                                    if (remaining != 0) {
                                        k8 = 1;
                                    }

                                    int l8 = j1 - i8 * 8 - 9;
                                    this.drawTexturedRect(new Object[]{l8, l7, j8 + k8 * 9, 9, 9, 9});

                                    if (i8 * 2 + 1 + k6 < l6) {
                                        this.drawTexturedRect(new Object[]{l8, l7, j8 + 36, 9, 9, 9});
                                    }

                                    if (i8 * 2 + 1 + k6 == l6) {
                                        this.drawTexturedRect(new Object[]{l8, l7, j8 + 45, 9, 9, 9});
                                    }

                                    ++i8;

                                    if (!flag) {
                                        break;
                                    }
                                }

                                l7 -= 10;
                                k6 += 20;

                                if (!flag) {
                                    break;
                                }

                                continue mountRows;
                            }

                            break;
                        }
                    }
                }

                this.game.profiler.mark(new Object[]{decryptString(-21234, 20479)});
                flag4 = entityplayer.isInsideOfMaterial(new Object[]{Material.proxyHeavy});
            }

            if (flag4) {
                int i6 = this.game.player.getAir(new Object[0]);
                int k6 = MathHelper.bubbleCount(new Object[]{i6 - 2, 300});
                int l7 = MathHelper.bubbleCount(new Object[]{i6, 300}) - k6;
                int i7 = 0;

                do {
                    if (i7 >= k6 + l7) {
                        break;
                    }

                    if (!flag) {
                        return;
                    }

                    bubble:
                    {
                        if (i7 < k6) {
                            this.drawTexturedRect(new Object[]{j1 - i7 * 8 - 9, j2, 16, 18, 9, 9});

                            if (flag) {
                                break bubble;
                            }
                        }

                        this.drawTexturedRect(new Object[]{j1 - i7 * 8 - 9, j2, 25, 18, 9, 9});
                    }

                    ++i7;
                } while (flag);
            }

            this.game.profiler.pop(new Object[0]);
        }
    }

    private void renderPortalOverlay(Object[] aargs) {
        if (Overlay.bossName != null && Overlay.bossTicks > 0) {
            --Overlay.bossTicks;
            FontRenderer fontrenderer = this.game.fontRenderer;
            int i = new ScaleCalculator(this.game).getWidth(new Object[0]);
            int j = 182;
            int k = i / 2 - j / 2;
            int l = (int) (Overlay.bossHealth * (float) (j + 1));
            int i1 = 12;
            this.drawTexturedRect(new Object[]{k, i1, 0, 74, j, 5});
            this.drawTexturedRect(new Object[]{k, i1, 0, 74, j, 5});

            if (l > 0) {
                this.drawTexturedRect(new Object[]{k, i1, 0, 79, l, 5});
            }

            String s = Overlay.bossName;
            int j1 = decryptInt(23675, 2786745610309353373L);

            if (ArrayUtil.isAnaglyph(new Object[0])) {
                j1 = ColorConverter.convertTextColor(new Object[]{j1});
            }

            this.getFontRenderer(new Object[0]).drawStringWithShadow(new Object[]{s, (float) (i / 2 - this.getFontRenderer(new Object[0]).getStringWidth(new Object[]{s}) / 2), (float) (i1 - 10), j1});
            GlState.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
            this.game.getTextureManager(new Object[0]).bindTexture(new Object[]{Environment.WIDGETS_TEXTURE});
        }
    }

    private void renderPumpkinOverlay(Object[] aargs) {
        ScaleCalculator resolution = (ScaleCalculator) aargs[0];
        GlState.disableDepth(new Object[0]);
        GlState.depthMask(new Object[]{false});
        GlState.blendFuncSeparate(new Object[]{770, 771, 1, 0});
        GlState.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
        GlState.disableAlpha(new Object[0]);
        this.game.getTextureManager(new Object[0]).bindTexture(new Object[]{overlayTexture});
        Tessellator tessellator = Tessellator.getInstance(new Object[0]);
        BufferBuilder bufferbuilder = tessellator.getBuffer(new Object[0]);
        bufferbuilder.begin(new Object[]{7, RenderConstants.POSITION_TEX});
        bufferbuilder.pos(new Object[]{0.0, (double) resolution.getHeight(new Object[0]), -90.0}).tex(new Object[]{0.0, 1.0}).endVertex(new Object[0]);
        bufferbuilder.pos(new Object[]{(double) resolution.getWidth(new Object[0]), (double) resolution.getHeight(new Object[0]), -90.0}).tex(new Object[]{1.0, 1.0}).endVertex(new Object[0]);
        bufferbuilder.pos(new Object[]{(double) resolution.getWidth(new Object[0]), 0.0, -90.0}).tex(new Object[]{1.0, 0.0}).endVertex(new Object[0]);
        bufferbuilder.pos(new Object[]{0.0, 0.0, -90.0}).tex(new Object[]{0.0, 0.0}).endVertex(new Object[0]);
        tessellator.draw(new Object[0]);
        GlState.depthMask(new Object[]{true});
        GlState.enableDepth(new Object[0]);
        GlState.enableAlpha(new Object[0]);
        GlState.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
    }

    private void renderVignette(Object[] args) {
        float lightLevel = (float) args[0];
        ScaleCalculator scaledRes = (ScaleCalculator) args[1];
        boolean flag = Environment.isSecondaryFlag();

        if (!ArrayUtil.isVignetteEnabled(new Object[0])) {
            GlState.enableDepth(new Object[0]);
            GlState.blendFuncSeparate(new Object[]{770, 771, 1, 0});

            if (!flag) {
                return;
            }
        }

        lightLevel = 1.0F - lightLevel;
        lightLevel = MathHelper.clampFloat(new Object[]{lightLevel, 0.0F, 1.0F});
        SmoothAnimator worldborder = this.game.world.getAnimator(new Object[0]);
        float d0 = (float) worldborder.distanceTo(new Object[]{this.game.player});
        double d1 = Math.min(worldborder.getVelocity(new Object[0]) * worldborder.getStepSize(new Object[0]) * 1000.0D, Math.abs(worldborder.getTargetSize(new Object[0]) - worldborder.getSize(new Object[0])));
        double d2 = Math.max(worldborder.getDelay(new Object[0]), d1);
        float f;

        if (d0 < d2) {
            f = 1.0F - (float) (d0 / d2);

            if (flag) {
                f = 0.0F;
            }
        } else {
            f = 0.0F;
        }

        this.smoothedFlash = (float) ((double) this.smoothedFlash + (double) (lightLevel - this.smoothedFlash) * 0.01D);
        GlState.disableDepth(new Object[0]);
        GlState.depthMask(new Object[]{false});
        GlState.blendFuncSeparate(new Object[]{0, 769, 1, 0});

        vignetteColor:
        {
            if (f > 0.0F) {
                GlState.color(new Object[]{0.0F, f, f, 1.0F});

                if (!flag) {
                    break vignetteColor;
                }
            }

            GlState.color(new Object[]{this.smoothedFlash, this.smoothedFlash, this.smoothedFlash, 1.0F});
        }

        this.game.getTextureManager(new Object[0]).bindTexture(new Object[]{vignetteTexture});
        Tessellator tessellator = Tessellator.getInstance(new Object[0]);
        BufferBuilder bufferbuilder = tessellator.getBuffer(new Object[0]);
        bufferbuilder.begin(new Object[]{7, RenderConstants.POSITION_TEX});
        bufferbuilder.pos(new Object[]{0.0, (double) scaledRes.getHeight(new Object[0]), -90.0}).tex(new Object[]{0.0, 1.0}).endVertex(new Object[0]);
        bufferbuilder.pos(new Object[]{(double) scaledRes.getWidth(new Object[0]), (double) scaledRes.getHeight(new Object[0]), -90.0}).tex(new Object[]{1.0, 1.0}).endVertex(new Object[0]);
        bufferbuilder.pos(new Object[]{(double) scaledRes.getWidth(new Object[0]), 0.0, -90.0}).tex(new Object[]{1.0, 0.0}).endVertex(new Object[0]);
        bufferbuilder.pos(new Object[]{0.0, 0.0, -90.0}).tex(new Object[]{0.0, 0.0}).endVertex(new Object[0]);
        tessellator.draw(new Object[0]);
        GlState.depthMask(new Object[]{true});
        GlState.enableDepth(new Object[0]);
        GlState.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
        GlState.blendFuncSeparate(new Object[]{770, 771, 1, 0});
    }

    private void renderPortalOverlayAlt(Object[] aargs) {
        float portalAlpha = (float) aargs[0];
        ScaleCalculator scaledresolution = (ScaleCalculator) aargs[1];

        if (portalAlpha < 1.0F) {
            portalAlpha *= portalAlpha;
            portalAlpha *= portalAlpha;
            portalAlpha = portalAlpha * 0.8F + 0.2F;
        }

        GlState.disableAlpha(new Object[0]);
        GlState.disableDepth(new Object[0]);
        GlState.depthMask(new Object[]{false});
        GlState.blendFuncSeparate(new Object[]{770, 771, 1, 0});
        GlState.color(new Object[]{1.0F, 1.0F, 1.0F, portalAlpha});
        this.game.getTextureManager(new Object[0]).bindTexture(new Object[]{TextureAtlas.BLOCKS_TEXTURE});
        TextureAtlasSprite textureatlassprite = this.game.getBlockRenderer(new Object[0]).getAtlas(new Object[0]).getSprite(new Object[]{Blocks.PORTAL.getDefaultState(new Object[0])});
        float f = textureatlassprite.getMinU(new Object[0]);
        float f1 = textureatlassprite.getMinV(new Object[0]);
        float f2 = textureatlassprite.getMaxU(new Object[0]);
        float f3 = textureatlassprite.getMaxV(new Object[0]);
        Tessellator tessellator = Tessellator.getInstance(new Object[0]);
        BufferBuilder bufferbuilder = tessellator.getBuffer(new Object[0]);
        bufferbuilder.begin(new Object[]{7, RenderConstants.POSITION_TEX});
        bufferbuilder.pos(new Object[]{0.0, (double) scaledresolution.getHeight(new Object[0]), -90.0}).tex(new Object[]{(double) f, (double) f3}).endVertex(new Object[0]);
        bufferbuilder.pos(new Object[]{(double) scaledresolution.getWidth(new Object[0]), (double) scaledresolution.getHeight(new Object[0]), -90.0}).tex(new Object[]{(double) f2, (double) f3}).endVertex(new Object[0]);
        bufferbuilder.pos(new Object[]{(double) scaledresolution.getWidth(new Object[0]), 0.0, -90.0}).tex(new Object[]{(double) f2, (double) f1}).endVertex(new Object[0]);
        bufferbuilder.pos(new Object[]{0.0, 0.0, -90.0}).tex(new Object[]{(double) f, (double) f1}).endVertex(new Object[0]);
        tessellator.draw(new Object[0]);
        GlState.depthMask(new Object[]{true});
        GlState.enableDepth(new Object[0]);
        GlState.enableAlpha(new Object[0]);
        GlState.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
    }

    private void renderHotbarItem(Object[] args) {
        int index = (int) args[0];
        int xPos = (int) args[1];
        int yPos = (int) args[2];
        float partialTicks = (float) args[3];
        Context player = (Context) args[4];
        ItemStack itemstack = player.inventory.mainInventory[index];

        if (itemstack != null) {
            float f = (float) itemstack.cooldown - partialTicks;

            if (f > 0.0F) {
                GlState.pushMatrix(new Object[0]);
                float f1 = 1.0F + f / 5.0F;
                GlState.translate(new Object[]{(float) (xPos + 8), (float) (yPos + 12), 0.0F});
                GlState.scale(new Object[]{1.0F / f1, (f1 + 1.0F) / 2.0F, 1.0F});
                GlState.translate(new Object[]{(float) (-(xPos + 8)), (float) (-(yPos + 12)), 0.0F});
            }

            this.itemRenderer.renderItem(new Object[]{itemstack, xPos, yPos});

            if (f > 0.0F) {
                GlState.popMatrix(new Object[0]);
            }

            this.itemRenderer.renderItemOverlay(new Object[]{this.game.fontRenderer, itemstack, xPos, yPos});
        }
    }

    /**
     * The update tick for the ingame UI
     */
    public void tick(Object[] aargs) {
        boolean flag = Environment.isPrimaryFlag();

        if (this.actionBarTicks > 0) {
            --this.actionBarTicks;
        }

        if (this.titleTicks > 0) {
            --this.titleTicks;

            if (this.titleTicks <= 0) {
                this.titleText = "";
                this.subtitleText = "";
            }
        }

        ++this.tickCount;
        this.foodBar.tick(new Object[0]);

        if (this.game.player != null) {
            ItemStack itemstack = this.game.player.inventory.getCurrentItem(new Object[0]);

            heldItemCheck:
            {
                if (itemstack == null) {
                    this.heldItemTicks = 0;

                    if (flag) {
                        break heldItemCheck;
                    }
                }

                if (this.heldItem != null && itemstack.getItem(new Object[0]) == this.heldItem.getItem(new Object[0]) && ItemStack.isSameStack(new Object[]{itemstack, this.heldItem}) && (itemstack.isDamageable(new Object[0]) || itemstack.getRawDamage(new Object[0]) == this.heldItem.getRawDamage(new Object[0]))) {
                    if (this.heldItemTicks > 0) {
                        --this.heldItemTicks;

                        if (!flag) {
                            this.heldItemTicks = decryptInt(32128, 8281281628918029932L);
                        }
                    }
                } else {
                    this.heldItemTicks = decryptInt(32128, 8281281628918029932L);
                }
            }

            this.heldItem = itemstack;
        }
    }

    /**
     * Sets the action bar text to a formatted translation
     */
    public void setActionBarKey(Object[] aargs) {
        String key = (String) aargs[0];
        this.setActionBar(new Object[]{Translator.format(new Object[]{decryptString(-21233, -30756), new Object[]{key}}), true});
    }

    /**
     * Set the action bar text to a rawtext message
     */
    public void setActionBar(Object[] aargs) {
        String text = (String) aargs[0];
        boolean italic = (boolean) aargs[1];
        this.actionBarText = text;
        this.actionBarTicks = decryptInt(20017, 6550737323049037275L);
        this.actionBarItalic = italic;
    }

    public void setTitles(Object[] args) {
        String titleIn = (String) args[0];
        String subTitleIn = (String) args[1];
        int timeFadeInIn = (int) args[2];
        int displayTimeIn = (int) args[3];
        int timeFadeOutIn = (int) args[4];
        boolean flag = Environment.isPrimaryFlag();

        if (titleIn == null && subTitleIn == null && timeFadeInIn < 0 && displayTimeIn < 0 && timeFadeOutIn < 0) {
            this.titleText = "";
            this.subtitleText = "";
            this.titleTicks = 0;

            if (flag) {
                return;
            }
        }

        if (titleIn != null) {
            this.titleText = titleIn;
            this.titleTicks = this.titleFadeIn + this.titleStay + this.titleFadeOut;

            if (flag) {
                return;
            }
        }

        if (subTitleIn != null) {
            this.subtitleText = subTitleIn;

            if (flag) {
                return;
            }
        }

        if (timeFadeInIn >= 0) {
            this.titleFadeIn = timeFadeInIn;
        }

        if (displayTimeIn >= 0) {
            this.titleStay = displayTimeIn;
        }

        if (timeFadeOutIn >= 0) {
            this.titleFadeOut = timeFadeOutIn;
        }

        if (this.titleTicks > 0) {
            this.titleTicks = this.titleFadeIn + this.titleStay + this.titleFadeOut;
        }
    }

    /**
     * Set the overlay using a Component
     */
    public void setOverlayFromComponent(Object[] aargs) {
        Component component = (Component) aargs[0];
        boolean italic = (boolean) aargs[1];
        this.setActionBar(new Object[]{component.getText(new Object[0]), italic});
    }

    /**
     * Returns the chat hud
     */
    public ChatHud getChatHud(Object... args) {
        return this.experienceBar;
    }

    public int getTickCount(Object[] args) {
        return this.tickCount;
    }

    /**
     * Gets the font renderer
     */
    public FontRenderer getFontRenderer(Object[] args) {
        return this.game.fontRenderer;
    }

    public HotbarOverlay getJumpBar(Object[] args) {
        return this.jumpBar;
    }

    public PlayerListRenderer getHotbar(Object[] args) {
        return this.hotbar;
    }

    /**
     * Resets the player list
     */
    public void updateHotbar(Object[] args) {
        this.hotbar.clearHeaderFooter(new Object[0]);
    }

    private static String decryptString(int id, int key) {
        int slot = (id ^ 0xffffad0d) & 0xffff;
        if (encryptedStrings[slot] == null || encryptedStrings[slot].isEmpty()) {
            return "";
        }
        if (decryptedStrings[slot] == null) {
            char[] chars = encryptedStrings[slot].toCharArray();
            int stringOffset;
            switch (chars[0] & 0xff) {
                case 0:
                    stringOffset = 88;
                    break;
                case 1:
                    stringOffset = 68;
                    break;
                case 2:
                    stringOffset = 104;
                    break;
                case 3:
                    stringOffset = 228;
                    break;
                case 4:
                    stringOffset = 140;
                    break;
                case 5:
                    stringOffset = 246;
                    break;
                case 6:
                    stringOffset = 98;
                    break;
                case 7:
                    stringOffset = 50;
                    break;
                case 8:
                    stringOffset = 33;
                    break;
                case 9:
                    stringOffset = 36;
                    break;
                case 10:
                    stringOffset = 75;
                    break;
                case 11:
                    stringOffset = 249;
                    break;
                case 12:
                    stringOffset = 146;
                    break;
                case 13:
                    stringOffset = 248;
                    break;
                case 14:
                    stringOffset = 65;
                    break;
                case 15:
                    stringOffset = 223;
                    break;
                case 16:
                    stringOffset = 61;
                    break;
                case 17:
                    stringOffset = 2;
                    break;
                case 18:
                    stringOffset = 142;
                    break;
                case 19:
                    stringOffset = 205;
                    break;
                case 20:
                    stringOffset = 244;
                    break;
                case 21:
                    stringOffset = 62;
                    break;
                case 22:
                    stringOffset = 195;
                    break;
                case 23:
                    stringOffset = 252;
                    break;
                case 24:
                    stringOffset = 133;
                    break;
                case 25:
                    stringOffset = 26;
                    break;
                case 26:
                    stringOffset = 196;
                    break;
                case 27:
                    stringOffset = 31;
                    break;
                case 28:
                    stringOffset = 99;
                    break;
                case 29:
                    stringOffset = 184;
                    break;
                case 30:
                    stringOffset = 29;
                    break;
                case 31:
                    stringOffset = 204;
                    break;
                case 32:
                    stringOffset = 47;
                    break;
                case 33:
                    stringOffset = 237;
                    break;
                case 34:
                    stringOffset = 232;
                    break;
                case 35:
                    stringOffset = 18;
                    break;
                case 36:
                    stringOffset = 166;
                    break;
                case 37:
                    stringOffset = 121;
                    break;
                case 38:
                    stringOffset = 66;
                    break;
                case 39:
                    stringOffset = 7;
                    break;
                case 40:
                    stringOffset = 53;
                    break;
                case 41:
                    stringOffset = 148;
                    break;
                case 42:
                    stringOffset = 221;
                    break;
                case 43:
                    stringOffset = 94;
                    break;
                case 44:
                    stringOffset = 179;
                    break;
                case 45:
                    stringOffset = 69;
                    break;
                case 46:
                    stringOffset = 77;
                    break;
                case 47:
                    stringOffset = 201;
                    break;
                case 48:
                    stringOffset = 208;
                    break;
                case 49:
                    stringOffset = 83;
                    break;
                case 50:
                    stringOffset = 49;
                    break;
                case 51:
                    stringOffset = 41;
                    break;
                case 52:
                    stringOffset = 8;
                    break;
                case 53:
                    stringOffset = 128;
                    break;
                case 54:
                    stringOffset = 203;
                    break;
                case 55:
                    stringOffset = 13;
                    break;
                case 56:
                    stringOffset = 37;
                    break;
                case 57:
                    stringOffset = 19;
                    break;
                case 58:
                    stringOffset = 113;
                    break;
                case 59:
                    stringOffset = 73;
                    break;
                case 60:
                    stringOffset = 170;
                    break;
                case 61:
                    stringOffset = 126;
                    break;
                case 62:
                    stringOffset = 191;
                    break;
                case 63:
                    stringOffset = 238;
                    break;
                case 64:
                    stringOffset = 160;
                    break;
                case 65:
                    stringOffset = 4;
                    break;
                case 66:
                    stringOffset = 169;
                    break;
                case 67:
                    stringOffset = 17;
                    break;
                case 68:
                    stringOffset = 1;
                    break;
                case 69:
                    stringOffset = 131;
                    break;
                case 70:
                    stringOffset = 71;
                    break;
                case 71:
                    stringOffset = 139;
                    break;
                case 72:
                    stringOffset = 96;
                    break;
                case 73:
                    stringOffset = 5;
                    break;
                case 74:
                    stringOffset = 158;
                    break;
                case 75:
                    stringOffset = 162;
                    break;
                case 76:
                    stringOffset = 165;
                    break;
                case 77:
                    stringOffset = 44;
                    break;
                case 78:
                    stringOffset = 168;
                    break;
                case 79:
                    stringOffset = 107;
                    break;
                case 80:
                    stringOffset = 35;
                    break;
                case 81:
                    stringOffset = 109;
                    break;
                case 82:
                    stringOffset = 224;
                    break;
                case 83:
                    stringOffset = 48;
                    break;
                case 84:
                    stringOffset = 145;
                    break;
                case 85:
                    stringOffset = 241;
                    break;
                case 86:
                    stringOffset = 59;
                    break;
                case 87:
                    stringOffset = 22;
                    break;
                case 88:
                    stringOffset = 151;
                    break;
                case 89:
                    stringOffset = 12;
                    break;
                case 90:
                    stringOffset = 84;
                    break;
                case 91:
                    stringOffset = 156;
                    break;
                case 92:
                    stringOffset = 144;
                    break;
                case 93:
                    stringOffset = 216;
                    break;
                case 94:
                    stringOffset = 243;
                    break;
                case 95:
                    stringOffset = 190;
                    break;
                case 96:
                    stringOffset = 175;
                    break;
                case 97:
                    stringOffset = 159;
                    break;
                case 98:
                    stringOffset = 81;
                    break;
                case 99:
                    stringOffset = 87;
                    break;
                case 100:
                    stringOffset = 183;
                    break;
                case 101:
                    stringOffset = 45;
                    break;
                case 102:
                    stringOffset = 101;
                    break;
                case 103:
                    stringOffset = 182;
                    break;
                case 104:
                    stringOffset = 253;
                    break;
                case 105:
                    stringOffset = 28;
                    break;
                case 106:
                    stringOffset = 247;
                    break;
                case 107:
                    stringOffset = 240;
                    break;
                case 108:
                    stringOffset = 58;
                    break;
                case 109:
                    stringOffset = 236;
                    break;
                case 110:
                    stringOffset = 3;
                    break;
                case 111:
                    stringOffset = 136;
                    break;
                case 112:
                    stringOffset = 176;
                    break;
                case 113:
                    stringOffset = 234;
                    break;
                case 114:
                    stringOffset = 185;
                    break;
                case 115:
                    stringOffset = 52;
                    break;
                case 116:
                    stringOffset = 132;
                    break;
                case 117:
                    stringOffset = 209;
                    break;
                case 118:
                    stringOffset = 141;
                    break;
                case 119:
                    stringOffset = 230;
                    break;
                case 120:
                    stringOffset = 189;
                    break;
                case 121:
                    stringOffset = 219;
                    break;
                case 122:
                    stringOffset = 197;
                    break;
                case 123:
                    stringOffset = 119;
                    break;
                case 124:
                    stringOffset = 173;
                    break;
                case 125:
                    stringOffset = 220;
                    break;
                case 126:
                    stringOffset = 122;
                    break;
                case 127:
                    stringOffset = 174;
                    break;
                case 128:
                    stringOffset = 218;
                    break;
                case 129:
                    stringOffset = 105;
                    break;
                case 130:
                    stringOffset = 72;
                    break;
                case 131:
                    stringOffset = 164;
                    break;
                case 132:
                    stringOffset = 14;
                    break;
                case 133:
                    stringOffset = 125;
                    break;
                case 134:
                    stringOffset = 227;
                    break;
                case 135:
                    stringOffset = 135;
                    break;
                case 136:
                    stringOffset = 187;
                    break;
                case 137:
                    stringOffset = 188;
                    break;
                case 138:
                    stringOffset = 239;
                    break;
                case 139:
                    stringOffset = 127;
                    break;
                case 140:
                    stringOffset = 198;
                    break;
                case 141:
                    stringOffset = 54;
                    break;
                case 142:
                    stringOffset = 251;
                    break;
                case 143:
                    stringOffset = 112;
                    break;
                case 144:
                    stringOffset = 100;
                    break;
                case 145:
                    stringOffset = 200;
                    break;
                case 146:
                    stringOffset = 118;
                    break;
                case 147:
                    stringOffset = 157;
                    break;
                case 148:
                    stringOffset = 42;
                    break;
                case 149:
                    stringOffset = 39;
                    break;
                case 150:
                    stringOffset = 0;
                    break;
                case 151:
                    stringOffset = 55;
                    break;
                case 152:
                    stringOffset = 153;
                    break;
                case 153:
                    stringOffset = 70;
                    break;
                case 154:
                    stringOffset = 111;
                    break;
                case 155:
                    stringOffset = 213;
                    break;
                case 156:
                    stringOffset = 43;
                    break;
                case 157:
                    stringOffset = 137;
                    break;
                case 158:
                    stringOffset = 91;
                    break;
                case 159:
                    stringOffset = 89;
                    break;
                case 160:
                    stringOffset = 85;
                    break;
                case 161:
                    stringOffset = 202;
                    break;
                case 162:
                    stringOffset = 115;
                    break;
                case 163:
                    stringOffset = 231;
                    break;
                case 164:
                    stringOffset = 10;
                    break;
                case 165:
                    stringOffset = 16;
                    break;
                case 166:
                    stringOffset = 93;
                    break;
                case 167:
                    stringOffset = 95;
                    break;
                case 168:
                    stringOffset = 211;
                    break;
                case 169:
                    stringOffset = 130;
                    break;
                case 170:
                    stringOffset = 154;
                    break;
                case 171:
                    stringOffset = 225;
                    break;
                case 172:
                    stringOffset = 92;
                    break;
                case 173:
                    stringOffset = 24;
                    break;
                case 174:
                    stringOffset = 60;
                    break;
                case 175:
                    stringOffset = 143;
                    break;
                case 176:
                    stringOffset = 40;
                    break;
                case 177:
                    stringOffset = 255;
                    break;
                case 178:
                    stringOffset = 117;
                    break;
                case 179:
                    stringOffset = 106;
                    break;
                case 180:
                    stringOffset = 226;
                    break;
                case 181:
                    stringOffset = 155;
                    break;
                case 182:
                    stringOffset = 210;
                    break;
                case 183:
                    stringOffset = 56;
                    break;
                case 184:
                    stringOffset = 152;
                    break;
                case 185:
                    stringOffset = 108;
                    break;
                case 186:
                    stringOffset = 9;
                    break;
                case 187:
                    stringOffset = 199;
                    break;
                case 188:
                    stringOffset = 124;
                    break;
                case 189:
                    stringOffset = 6;
                    break;
                case 190:
                    stringOffset = 134;
                    break;
                case 191:
                    stringOffset = 254;
                    break;
                case 192:
                    stringOffset = 181;
                    break;
                case 193:
                    stringOffset = 15;
                    break;
                case 194:
                    stringOffset = 114;
                    break;
                case 195:
                    stringOffset = 186;
                    break;
                case 196:
                    stringOffset = 235;
                    break;
                case 197:
                    stringOffset = 23;
                    break;
                case 198:
                    stringOffset = 32;
                    break;
                case 199:
                    stringOffset = 63;
                    break;
                case 200:
                    stringOffset = 34;
                    break;
                case 201:
                    stringOffset = 242;
                    break;
                case 202:
                    stringOffset = 46;
                    break;
                case 203:
                    stringOffset = 138;
                    break;
                case 204:
                    stringOffset = 171;
                    break;
                case 205:
                    stringOffset = 78;
                    break;
                case 206:
                    stringOffset = 110;
                    break;
                case 207:
                    stringOffset = 82;
                    break;
                case 208:
                    stringOffset = 217;
                    break;
                case 209:
                    stringOffset = 74;
                    break;
                case 210:
                    stringOffset = 97;
                    break;
                case 211:
                    stringOffset = 21;
                    break;
                case 212:
                    stringOffset = 51;
                    break;
                case 213:
                    stringOffset = 25;
                    break;
                case 214:
                    stringOffset = 178;
                    break;
                case 215:
                    stringOffset = 206;
                    break;
                case 216:
                    stringOffset = 172;
                    break;
                case 217:
                    stringOffset = 212;
                    break;
                case 218:
                    stringOffset = 20;
                    break;
                case 219:
                    stringOffset = 222;
                    break;
                case 220:
                    stringOffset = 167;
                    break;
                case 221:
                    stringOffset = 192;
                    break;
                case 222:
                    stringOffset = 64;
                    break;
                case 223:
                    stringOffset = 76;
                    break;
                case 224:
                    stringOffset = 30;
                    break;
                case 225:
                    stringOffset = 147;
                    break;
                case 226:
                    stringOffset = 207;
                    break;
                case 227:
                    stringOffset = 214;
                    break;
                case 228:
                    stringOffset = 103;
                    break;
                case 229:
                    stringOffset = 163;
                    break;
                case 230:
                    stringOffset = 250;
                    break;
                case 231:
                    stringOffset = 79;
                    break;
                case 232:
                    stringOffset = 120;
                    break;
                case 233:
                    stringOffset = 229;
                    break;
                case 234:
                    stringOffset = 27;
                    break;
                case 235:
                    stringOffset = 116;
                    break;
                case 236:
                    stringOffset = 161;
                    break;
                case 237:
                    stringOffset = 102;
                    break;
                case 238:
                    stringOffset = 11;
                    break;
                case 239:
                    stringOffset = 67;
                    break;
                case 240:
                    stringOffset = 150;
                    break;
                case 241:
                    stringOffset = 177;
                    break;
                case 242:
                    stringOffset = 90;
                    break;
                case 243:
                    stringOffset = 233;
                    break;
                case 244:
                    stringOffset = 123;
                    break;
                case 245:
                    stringOffset = 149;
                    break;
                case 246:
                    stringOffset = 215;
                    break;
                case 247:
                    stringOffset = 194;
                    break;
                case 248:
                    stringOffset = 180;
                    break;
                case 249:
                    stringOffset = 86;
                    break;
                case 250:
                    stringOffset = 57;
                    break;
                case 251:
                    stringOffset = 193;
                    break;
                case 252:
                    stringOffset = 129;
                    break;
                case 253:
                    stringOffset = 38;
                    break;
                case 254:
                    stringOffset = 245;
                    break;
                default:
                    stringOffset = 80;
                    break;
            }
            int a = stringOffset;
            int b0 = (key & 0xff) - a;
            if (b0 < 0) {
                b0 += 256;
            }
            int b1 = ((key & 0xffff) >>> 8) - a;
            if (b1 < 0) {
                b1 += 256;
            }
            for (int index = 0; index < chars.length; index++) {
                if (index % 2 == 0) {
                    chars[index] ^= b0;
                    b0 = ((b0 >>> 3 | b0 << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[index] ^= b1;
                    b1 = ((b1 >>> 3 | b1 << 5) ^ chars[index]) & 0xff;
                }
            }
            decryptedStrings[slot] = new String(chars).intern();
        }
        return decryptedStrings[slot];
    }

    private static int decryptInt(int id, long key) {
        int slot = id ^ ((int) (key & 0x7fff) ^ 25579);
        if (intCache[slot] == null) {
            intCache[slot] = (int) (longKeyTable[slot] ^ key);
        }
        return intCache[slot];
    }

    private static long decryptLong(int id, long key) {
        int slot = (id ^ ((int) key) ^ 15017) & 0x7fff;
        if (longCache[slot] == null) {
            longCache[slot] = longTable[slot] ^ key;
        }
        return longCache[slot];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
