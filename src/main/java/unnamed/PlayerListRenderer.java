package unnamed;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlayerListRenderer extends Environment {

    private static final Ordering<PlayerEntry> ordering;

    private final GameContext client;
    private final InGameHud clock;
    private Component footer;
    private Component header;
    private long enabledSince;
    private boolean visible;
    private static final String[] stringCache;
    private static final String[] decodedStrings;
    private static final long[] longKeys;
    private static final Integer[] integerCache;
    private static final long[] longTable;
    private static final Long[] longCache;

    // Builds the encoded string table and the int / long key tables.
    static {
        try {
            String[] decoded = new String[5];
            int count = 0;
            String packed = "";
            int packedLength = "".length();
            char chunkLength = '\n';
            int position = -1;
            int key = 122;
            boolean lastSegment = false;
            while (true) {
                if (++position >= packedLength) {
                    break; // the data is used up
                }
                char[] chars = packed.substring(position, position + chunkLength).toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 31;
                            break;
                        case 1:
                            mask = 90;
                            break;
                        case 2:
                            mask = 39;
                            break;
                        case 3:
                            mask = 12;
                            break;
                        case 4:
                            mask = 16;
                            break;
                        case 5:
                            mask = 103;
                            break;
                        default:
                            mask = 112;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                } while (index < chars.length);
                decoded[count++] = new String(chars).intern();
                if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    continue;
                }
                if (lastSegment) {
                    break;
                }
                // the second segment is decoded with its own key
                lastSegment = true;
                packed = "";
                packedLength = "".length();
                chunkLength = '\u0002';
                position = -1;
                key = 81;
            }
            stringCache = decoded;
            decodedStrings = new String[5];

            long intKey = 3065231727078906955L;
            long[] keys = new long[5];
            int keyCount = 0;
            String packedKeys = "";
            int packedKeysLength = "".length();
            int offset = 0;
            boolean lastKeySegment = false;
            while (true) {
                if (offset >= packedKeysLength) {
                    break; // the data is used up
                }
                int start = offset;
                offset += 8;
                byte[] bytes = packedKeys.substring(start, offset).getBytes("");
                keys[keyCount++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                        | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                        | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ intKey;
                if (offset < packedKeysLength) {
                    continue;
                }
                if (lastKeySegment) {
                    break;
                }
                lastKeySegment = true;
                packedKeys = "";
                packedKeysLength = "".length();
                offset = 0;
            }
            longKeys = keys;
            integerCache = new Integer[5];

            long longKey = 2910405999101753900L;
            long[] values = new long[3];
            int valueCount = 0;
            String packedValues = "";
            int packedValuesLength = "".length();
            int valueOffset = 0;
            while (valueOffset < packedValuesLength) {
                int start = valueOffset;
                valueOffset += 8;
                byte[] bytes = packedValues.substring(start, valueOffset).getBytes("");
                values[valueCount++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                        | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                        | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ longKey;
            }
            longTable = values;
            longCache = new Long[3];
            ordering = Ordering.from(new PlayerComparator());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public PlayerListRenderer(GameContext client, InGameHud clock) {
        this.client = client;
        this.clock = clock;
    }

    public String formatName(Object[] args) {
        PlayerEntry playerEntry = (PlayerEntry) args[0];
        return playerEntry.getDisplayName(new Object[0]) != null ? playerEntry.getDisplayName(new Object[0]).getFormattedText(new Object[0]) : DisplayName.formatPlayerName(new Object[]{playerEntry.getTeam(new Object[0]), playerEntry.getGameProfile(new Object[0]).getName()});
    }

    public void setVisible(Object[] args) {
        boolean shown = (Boolean) args[0];
        if (shown && !visible) {
            this.enabledSince = GameContext.getSystemTime(new Object[0]);
        }

        visible = shown;
    }

    public void renderPlayerList(Object[] args) {
        int width = (Integer) args[0];
        ScoreboardObjective scoreboard = (ScoreboardObjective) args[1];
        ScoreValue objective = (ScoreValue) args[2];
        Callback3 connection = this.client.player.connection;
        boolean active = Environment.isActive();
        List players = ordering.sortedCopy(connection.getPlayerInfos(new Object[0]));
        int nameWidth = 0;
        int scoreWidth = 0;
        Iterator iterator = players.iterator();
        while (true) {
            if (iterator.hasNext()) {
                PlayerEntry entry = (PlayerEntry) iterator.next();
                nameWidth = Math.max(nameWidth, this.client.fontRenderer.getStringWidth(new Object[]{this.formatName(new Object[]{entry})}));
                if (!active) {
                    break;
                }
                if (objective != null && objective.getRenderType(new Object[0]) != ScoreRenderType.Type.HEARTS) {
                    scoreWidth = Math.max(scoreWidth, this.client.fontRenderer.getStringWidth(new Object[]{" " + scoreboard.getScore(new Object[]{entry.getGameProfile(new Object[0]).getName(), objective}).getPoints(new Object[0])}));
                }
                continue;
            }
            players = players.subList(0, Math.min(players.size(), 80));
            break;
        }

        int playerCount = players.size();
        int rows = playerCount;
        int columns = 1;
        boolean showHeads;

        while (true) {
            if (rows > 20) {
                ++columns;
                rows = (playerCount + columns - 1) / columns;
                if (!active) {
                    showHeads = true;
                    break;
                }
                continue;
            }

            showHeads = this.client.isIntegratedServerRunning(new Object[0]) || this.client.getNetHandler(new Object[0]).isEncrypted(new Object[0]);
            break;
        }

        int scoreColumnWidth;
        if (objective == null) {
            scoreColumnWidth = 0;
        } else if (objective.getRenderType(new Object[0]) == ScoreRenderType.Type.HEARTS) {
            scoreColumnWidth = active ? 90 : 0;
        } else {
            scoreColumnWidth = active ? scoreWidth : 0;
        }
        int columnWidth = Math.min(columns * ((showHeads ? 9 : 0) + nameWidth + scoreColumnWidth + 13), width - 50) / columns;
        int left = width / 2 - (columnWidth * columns + (columns - 1) * 5) / 2;
        int y = 10;
        int listWidth = columnWidth * columns + (columns - 1) * 5;
        List headerLines = null;
        List footerLines = null;
        headerAndBackground: {
            boolean headerCut = false;
            if (this.header != null) {
                headerLines = this.client.fontRenderer.splitLines(new Object[]{this.header.getFormattedText(new Object[0]), width - 50});
                for (String line : (List<String>) headerLines) {
                    listWidth = Math.max(listWidth, this.client.fontRenderer.getStringWidth(new Object[]{line}));
                    if (!active) {
                        headerCut = true;
                        break;
                    }
                }
            }

            if (headerCut || this.footer != null) {
                footerLines = this.client.fontRenderer.splitLines(new Object[]{this.footer.getFormattedText(new Object[0]), width - 50});
                for (String line : (List<String>) footerLines) {
                    listWidth = Math.max(listWidth, this.client.fontRenderer.getStringWidth(new Object[]{line}));
                    if (!active) {
                        break headerAndBackground;
                    }
                }
            }

            if (headerLines != null) {
                int headerLeft = width / 2 - listWidth / 2 - 1;
                int headerRight = width / 2 + listWidth / 2 + 1;
                int headerBottom = y + headerLines.size() * this.client.fontRenderer.lineHeight;
                int headerColor = decryptInt(20316, 3108631765082929137L);
                this.drawRect(new Object[]{headerLeft, y - 1, headerRight, headerBottom, headerColor});
                for (String line : (List<String>) headerLines) {
                    this.client.fontRenderer.drawStringWithShadow(new Object[]{line, (float) (width / 2 - this.client.fontRenderer.getStringWidth(new Object[]{line}) / 2), (float) y, -1});
                    y += this.client.fontRenderer.lineHeight;
                    if (!active) {
                        break headerAndBackground;
                    }
                }

                ++y;
            }

            int backgroundLeft = width / 2 - listWidth / 2 - 1;
            int backgroundRight = width / 2 + listWidth / 2 + 1;
            int backgroundColor = decryptInt(19920, 3344866828492076410L);
            this.drawRect(new Object[]{backgroundLeft, y - 1, backgroundRight, y + rows * 9, backgroundColor});
        }

        int footerLeft;
        int footerTop;
        entries: {
            for (int index = 0; index < playerCount; ++index) {
                int column = index / rows;
                int row = index % rows;
                int x = left + column * columnWidth + column * 5;
                int rowY = y + row * 9;
                this.drawRect(new Object[]{x, rowY, x + columnWidth, rowY + 8, decryptInt(20918, 5367197080696613149L)});
                GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
                GlStateManager.enableAlpha(new Object[0]);
                GlStateManager.enableBlend(new Object[0]);
                GlStateManager.blendFuncSeparate(new Object[]{770, 771, 1, 0});
                if (!active) {
                    footerLeft = index;
                    footerTop = players.size();
                    break entries;
                }
                if (index < players.size()) {
                    PlayerEntry entry = (PlayerEntry) players.get(index);
                    String name = this.formatName(new Object[]{entry});
                    UserProfile profile = entry.getGameProfile(new Object[0]);

                    if (showHeads) {
                        PlayerInfo info = this.client.world.getPlayerInfo(new Object[]{profile.getId()});

                        boolean flipped = info != null && info.isWearing(new Object[]{CapeType.CAPE}) && (profile.getName().equals(decryptString(8389, 24698)) || profile.getName().equals(decryptString(8391, -4428)));
                        this.client.getTextureManager(new Object[0]).bindTexture(new Object[]{entry.getSkinLocation(new Object[0])});

                        int faceV = 8 + (flipped ? 8 : 0);
                        int faceHeight = 8 * (flipped ? -1 : 1);
                        Environment.drawScaledCustomSizeRect(new Object[]{x, rowY, 8.0F, (float) faceV, 8, faceHeight, 8, 8, 64.0F, 64.0F});
                        if (info != null && info.isWearing(new Object[]{CapeType.HAT})) {
                            int hatV = 8 + (flipped ? 8 : 0);
                            int hatHeight = 8 * (flipped ? -1 : 1);
                            Environment.drawScaledCustomSizeRect(new Object[]{x, rowY, 40.0F, (float) hatV, 8, hatHeight, 8, 8, 64.0F, 64.0F});
                        }

                        x += 9;
                    }

                    ChatModule chatModule = (ChatModule) ServiceLocator.getInstance(new Object[0]).getRegistry(new Object[0]).getComponent(new Object[]{ChatModule.class});
                    if (chatModule.isEnabled(new Object[0])) {
                        // while the module has no current team the entry is not drawn
                        if (chatModule.getCurrentTeam(new Object[0]) == null && active) {
                            continue;
                        }
                        Map teams = chatModule.getTeams(new Object[0]);
                        try {
                            String inTeam = this.client.world.getPlayerInfo(new Object[]{profile.getId()}).getName(new Object[0]);
                            if (teams.containsKey(inTeam)) {
                                ChatModule.TeamEntry teamEntry = (ChatModule.TeamEntry) teams.get(inTeam);
                                String teamName = teamEntry.getName(new Object[0]);
                                ChatColor formatting = teamEntry.getColor(new Object[0]).toFormatting(new Object[0]);
                                String suffix = ChatColor.WHITE + decryptString(8385, -17067) + formatting + teamName + ChatColor.WHITE;
                                suffix += ChatColor.RESET;
                                name = name.replace(inTeam, inTeam + suffix);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    if (entry.getGameType(new Object[0]) == GameModes.GameMode.SPECTATOR) {
                        name = ChatColor.ITALIC + name;
                        this.client.fontRenderer.drawStringWithShadow(new Object[]{name, (float) x, (float) rowY, decryptInt(17363, 5572126401595079546L)});
                        if (!active) {
                            this.client.fontRenderer.drawStringWithShadow(new Object[]{name, (float) x, (float) rowY, -1});
                        }
                    } else {
                        this.client.fontRenderer.drawStringWithShadow(new Object[]{name, (float) x, (float) rowY, -1});
                    }

                    if (objective != null && entry.getGameType(new Object[0]) != GameModes.GameMode.SPECTATOR) {
                        int scoreLeft = x + nameWidth + 1;
                        int scoreRight = scoreLeft + scoreColumnWidth;
                        if (scoreRight - scoreLeft > 5) {
                            this.renderScore(new Object[]{objective, rowY, profile.getName(), scoreLeft, scoreRight, entry});
                        }
                    }

                    this.renderPing(new Object[]{columnWidth, x - (showHeads ? 9 : 0), rowY, entry});
                }
            }

            if (footerLines == null) {
                return;
            }
            y = y + rows * 9 + 1;
            footerLeft = width / 2 - listWidth / 2 - 1;
            footerTop = y - 1;
        }

        int footerRight = width / 2 + listWidth / 2 + 1;
        int footerBottom = y + footerLines.size() * this.client.fontRenderer.lineHeight;
        int footerColor = decryptInt(19920, 3344866828492076410L);

        this.drawRect(new Object[]{footerLeft, footerTop, footerRight, footerBottom, footerColor});
        for (String line : (List<String>) footerLines) {
            this.client.fontRenderer.drawStringWithShadow(new Object[]{line, (float) (width / 2 - this.client.fontRenderer.getStringWidth(new Object[]{line}) / 2), (float) y, -1});
            y += this.client.fontRenderer.lineHeight;
            if (!active) break;
        }
    }

    protected void renderPing(Object[] args) {
        int columnWidth = (Integer) args[0];
        int x = (Integer) args[1];
        int y = (Integer) args[2];
        PlayerEntry entry = (PlayerEntry) args[3];
        boolean valid = Environment.isValid();

        GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
        this.client.getTextureManager(new Object[0]).bindTexture(new Object[]{iconsTexture});
        int row = 0;
        int icon;
        ping: {
            if (entry.getResponseTime(new Object[0]) < 0) {
                icon = 5;
                if (!valid) {
                    break ping;
                }
            }
            if (entry.getResponseTime(new Object[0]) < 150) {
                icon = 0;
                if (!valid) {
                    break ping;
                }
            }
            if (entry.getResponseTime(new Object[0]) < 300) {
                icon = 1;
                if (!valid) {
                    break ping;
                }
            }
            if (entry.getResponseTime(new Object[0]) < 600) {
                icon = 2;
                if (!valid) {
                    break ping;
                }
            }
            if (entry.getResponseTime(new Object[0]) < 1000) {
                icon = 3;
                if (valid) {
                    icon = 4;
                }
            } else {
                icon = 4;
            }
        }

        this.zLevel += 100.0F;
        this.drawTexturedRect(new Object[]{x + columnWidth - 11, y, 0 + row * 10, 176 + icon * 8, 10, 8});
        this.zLevel -= 100.0F;
    }

    private void renderScore(Object[] args) {
        ScoreValue objective = (ScoreValue) args[0];
        int y = (Integer) args[1];
        String playerName = (String) args[2];
        int left = (Integer) args[3];
        int right = (Integer) args[4];
        PlayerEntry entry = (PlayerEntry) args[5];
        boolean active = Environment.isActive();
        ScoreboardObjective scoreboard = objective.getObjective(new Object[0]);
        int points = scoreboard.getScore(new Object[]{playerName, objective}).getPoints(new Object[0]);

        if (objective.getRenderType(new Object[0]) == ScoreRenderType.Type.HEARTS) {
            this.client.getTextureManager(new Object[0]).bindTexture(new Object[]{iconsTexture});
            long time;
            if (this.enabledSince == entry.getRenderVisibilityId(new Object[0])) {
                blink: {
                    if (points < entry.getLastHealth(new Object[0])) {
                        time = GameContext.getSystemTime(new Object[0]);
                        entry.setLastHealthTime(new Object[]{time});
                        long blinkTime = this.clock.getTickCount(new Object[0]) + 20;
                        entry.setHealthBlinkTime(new Object[]{blinkTime});
                        if (active) {
                            break blink;
                        }
                    }

                    if (points > entry.getLastHealth(new Object[0])) {
                        time = GameContext.getSystemTime(new Object[0]);
                        entry.setLastHealthTime(new Object[]{time});
                        long blinkTime = this.clock.getTickCount(new Object[0]) + 10;
                        entry.setHealthBlinkTime(new Object[]{blinkTime});
                    }
                }
            }

            if (GameContext.getSystemTime(new Object[0]) - entry.getLastHealthTime(new Object[0]) > decryptLong(23204, 3264334515746337173L) || this.enabledSince != entry.getRenderVisibilityId(new Object[0])) {
                entry.setLastHealth(new Object[]{points});
                entry.setDisplayHealth(new Object[]{points});
                time = GameContext.getSystemTime(new Object[0]);
                entry.setLastHealthTime(new Object[]{time});
            }

            entry.setRenderVisibilityId(new Object[]{this.enabledSince});
            entry.setLastHealth(new Object[]{points});
            int shown = MathHelper.ceil(new Object[]{Math.max(points, entry.getDisplayHealth(new Object[0])) / 2.0F});
            float halfPoints = points / 2;
            int current = MathHelper.ceil(new Object[]{halfPoints});
            float halfDisplayed = entry.getDisplayHealth(new Object[0]) / 2;
            int max = Math.max(current, Math.max(MathHelper.ceil(new Object[]{halfDisplayed}), 10));
            boolean blinking = entry.getHealthBlinkTime(new Object[0]) > this.clock.getTickCount(new Object[0]) && (entry.getHealthBlinkTime(new Object[0]) - this.clock.getTickCount(new Object[0])) / decryptLong(29802, 6106257635667009369L) % decryptLong(10638, 1344024703372690108L) == 1L;
            hearts: {
                if (shown > 0) {
                    float spacing = Math.min((float) (right - left - 4) / max, 9.0F);
                    if (spacing > 3.0F) {
                        int from = 0;
                        int to = shown;
                        if (active) {
                            for (int heart = shown; heart < max; ++heart) {
                                this.drawTexturedRect(new Object[]{left + heart * spacing, (float) y, blinking ? 25 : 16, 0, 9, 9});
                            }
                        } else if (shown < max) {
                            from = shown;
                            to = shown + 1;
                        } else {
                            break hearts;
                        }

                        for (int heart = from; heart < to; ++heart) {
                            this.drawTexturedRect(new Object[]{left + heart * spacing, (float) y, blinking ? 25 : 16, 0, 9, 9});
                            if (blinking) {
                                if (heart * 2 + 1 < entry.getDisplayHealth(new Object[0])) {
                                    this.drawTexturedRect(new Object[]{left + heart * spacing, (float) y, 70, 0, 9, 9});
                                }

                                if (heart * 2 + 1 == entry.getDisplayHealth(new Object[0])) {
                                    this.drawTexturedRect(new Object[]{left + heart * spacing, (float) y, 79, 0, 9, 9});
                                }
                            }

                            if (heart * 2 + 1 < points) {
                                this.drawTexturedRect(new Object[]{left + heart * spacing, (float) y, heart >= 10 ? 160 : 52, 0, 9, 9});
                            }

                            if (heart * 2 + 1 == points) {
                                this.drawTexturedRect(new Object[]{left + heart * spacing, (float) y, heart >= 10 ? 169 : 61, 0, 9, 9});
                            }
                        }

                        if (active) {
                            break hearts;
                        }
                    }

                    float ratio = MathHelper.clamp(new Object[]{points / 20.0F, 0.0F, 1.0F});
                    int color = (int) ((1.0F - ratio) * 255.0F) << 16 | (int) (ratio * 255.0F) << 8;
                    String text = "" + points / 2.0F;
                    if (right - this.client.fontRenderer.getStringWidth(new Object[]{text + decryptString(8388, 15284)}) >= left) {
                        text = text + decryptString(8390, -22128);
                    }

                    this.client.fontRenderer.drawStringWithShadow(new Object[]{text, (float) ((right + left) / 2 - this.client.fontRenderer.getStringWidth(new Object[]{text}) / 2), (float) y, color});
                }
            }
            if (active) {
                return;
            }
        }
        String scoreText = ChatColor.YELLOW + "" + points;
        this.client.fontRenderer.drawStringWithShadow(new Object[]{scoreText, (float) (right - this.client.fontRenderer.getStringWidth(new Object[]{scoreText})), (float) y, decryptInt(14677, 8939305273110331901L)});
    }

    public void setFooter(Object[] args) {
        this.footer = (Component) args[0];
    }

    public void setHeader(Object[] args) {
        this.header = (Component) args[0];
    }

    public void clearHeaderFooter(Object[] args) {
        this.header = null;
        this.footer = null;
    }

    private static String decryptString(int id, int key) {
        int index = (id ^ 0x20c5) & 0xffff;
        if (stringCache[index] == null || stringCache[index].isEmpty()) {
            return "";
        }
        if (decodedStrings[index] == null) {
            char[] chars = stringCache[index].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0: seed = 188; break;
                case 1: seed = 213; break;
                case 2: seed = 153; break;
                case 3: seed = 119; break;
                case 4: seed = 239; break;
                case 5: seed = 164; break;
                case 6: seed = 10; break;
                case 7: seed = 141; break;
                case 8: seed = 171; break;
                case 9: seed = 53; break;
                case 10: seed = 45; break;
                case 11: seed = 79; break;
                case 12: seed = 162; break;
                case 13: seed = 230; break;
                case 14: seed = 124; break;
                case 15: seed = 198; break;
                case 16: seed = 183; break;
                case 17: seed = 186; break;
                case 18: seed = 143; break;
                case 19: seed = 82; break;
                case 20: seed = 175; break;
                case 21: seed = 135; break;
                case 22: seed = 2; break;
                case 23: seed = 218; break;
                case 24: seed = 3; break;
                case 25: seed = 28; break;
                case 26: seed = 54; break;
                case 27: seed = 231; break;
                case 28: seed = 140; break;
                case 29: seed = 212; break;
                case 30: seed = 32; break;
                case 31: seed = 220; break;
                case 32: seed = 50; break;
                case 33: seed = 137; break;
                case 34: seed = 251; break;
                case 35: seed = 189; break;
                case 36: seed = 46; break;
                case 37: seed = 90; break;
                case 38: seed = 195; break;
                case 39: seed = 168; break;
                case 40: seed = 111; break;
                case 41: seed = 78; break;
                case 42: seed = 61; break;
                case 43: seed = 74; break;
                case 44: seed = 205; break;
                case 45: seed = 103; break;
                case 46: seed = 237; break;
                case 47: seed = 241; break;
                case 48: seed = 23; break;
                case 49: seed = 101; break;
                case 50: seed = 150; break;
                case 51: seed = 9; break;
                case 52: seed = 243; break;
                case 53: seed = 240; break;
                case 54: seed = 38; break;
                case 55: seed = 75; break;
                case 56: seed = 215; break;
                case 57: seed = 76; break;
                case 58: seed = 223; break;
                case 59: seed = 157; break;
                case 60: seed = 57; break;
                case 61: seed = 180; break;
                case 62: seed = 149; break;
                case 63: seed = 166; break;
                case 64: seed = 47; break;
                case 65: seed = 12; break;
                case 66: seed = 246; break;
                case 67: seed = 13; break;
                case 68: seed = 225; break;
                case 69: seed = 216; break;
                case 70: seed = 169; break;
                case 71: seed = 177; break;
                case 72: seed = 87; break;
                case 73: seed = 31; break;
                case 74: seed = 142; break;
                case 75: seed = 5; break;
                case 76: seed = 16; break;
                case 77: seed = 69; break;
                case 78: seed = 77; break;
                case 79: seed = 66; break;
                case 80: seed = 252; break;
                case 81: seed = 19; break;
                case 82: seed = 182; break;
                case 83: seed = 33; break;
                case 84: seed = 207; break;
                case 85: seed = 210; break;
                case 86: seed = 94; break;
                case 87: seed = 55; break;
                case 88: seed = 11; break;
                case 89: seed = 248; break;
                case 90: seed = 68; break;
                case 91: seed = 128; break;
                case 92: seed = 24; break;
                case 93: seed = 254; break;
                case 94: seed = 226; break;
                case 95: seed = 178; break;
                case 96: seed = 123; break;
                case 97: seed = 233; break;
                case 98: seed = 159; break;
                case 99: seed = 221; break;
                case 100: seed = 167; break;
                case 101: seed = 99; break;
                case 102: seed = 194; break;
                case 103: seed = 204; break;
                case 104: seed = 93; break;
                case 105: seed = 83; break;
                case 106: seed = 20; break;
                case 107: seed = 88; break;
                case 108: seed = 158; break;
                case 109: seed = 244; break;
                case 110: seed = 51; break;
                case 111: seed = 173; break;
                case 112: seed = 217; break;
                case 113: seed = 26; break;
                case 114: seed = 104; break;
                case 115: seed = 129; break;
                case 116: seed = 148; break;
                case 117: seed = 18; break;
                case 118: seed = 117; break;
                case 119: seed = 187; break;
                case 120: seed = 224; break;
                case 121: seed = 170; break;
                case 122: seed = 144; break;
                case 123: seed = 41; break;
                case 124: seed = 193; break;
                case 125: seed = 208; break;
                case 126: seed = 25; break;
                case 127: seed = 72; break;
                case 128: seed = 62; break;
                case 129: seed = 127; break;
                case 130: seed = 151; break;
                case 131: seed = 134; break;
                case 132: seed = 60; break;
                case 133: seed = 115; break;
                case 134: seed = 196; break;
                case 135: seed = 228; break;
                case 136: seed = 176; break;
                case 137: seed = 80; break;
                case 138: seed = 249; break;
                case 139: seed = 209; break;
                case 140: seed = 110; break;
                case 141: seed = 235; break;
                case 142: seed = 132; break;
                case 143: seed = 67; break;
                case 144: seed = 106; break;
                case 145: seed = 154; break;
                case 146: seed = 131; break;
                case 147: seed = 200; break;
                case 148: seed = 136; break;
                case 149: seed = 227; break;
                case 150: seed = 100; break;
                case 151: seed = 238; break;
                case 152: seed = 214; break;
                case 153: seed = 27; break;
                case 154: seed = 8; break;
                case 155: seed = 84; break;
                case 156: seed = 155; break;
                case 157: seed = 181; break;
                case 158: seed = 160; break;
                case 159: seed = 14; break;
                case 160: seed = 36; break;
                case 161: seed = 70; break;
                case 162: seed = 138; break;
                case 163: seed = 52; break;
                case 164: seed = 118; break;
                case 165: seed = 201; break;
                case 166: seed = 112; break;
                case 167: seed = 56; break;
                case 168: seed = 156; break;
                case 169: seed = 63; break;
                case 170: seed = 145; break;
                case 171: seed = 191; break;
                case 172: seed = 126; break;
                case 173: seed = 190; break;
                case 174: seed = 250; break;
                case 175: seed = 116; break;
                case 176: seed = 232; break;
                case 177: seed = 43; break;
                case 178: seed = 163; break;
                case 179: seed = 107; break;
                case 180: seed = 81; break;
                case 181: seed = 97; break;
                case 182: seed = 202; break;
                case 183: seed = 102; break;
                case 184: seed = 121; break;
                case 185: seed = 29; break;
                case 186: seed = 109; break;
                case 187: seed = 40; break;
                case 188: seed = 22; break;
                case 189: seed = 184; break;
                case 190: seed = 172; break;
                case 191: seed = 89; break;
                case 192: seed = 1; break;
                case 193: seed = 219; break;
                case 194: seed = 34; break;
                case 195: seed = 234; break;
                case 196: seed = 0; break;
                case 197: seed = 152; break;
                case 198: seed = 125; break;
                case 199: seed = 59; break;
                case 200: seed = 7; break;
                case 201: seed = 39; break;
                case 202: seed = 165; break;
                case 203: seed = 122; break;
                case 204: seed = 203; break;
                case 205: seed = 229; break;
                case 206: seed = 185; break;
                case 207: seed = 120; break;
                case 208: seed = 222; break;
                case 209: seed = 199; break;
                case 210: seed = 253; break;
                case 211: seed = 37; break;
                case 212: seed = 48; break;
                case 213: seed = 247; break;
                case 214: seed = 255; break;
                case 215: seed = 35; break;
                case 216: seed = 211; break;
                case 217: seed = 192; break;
                case 218: seed = 85; break;
                case 219: seed = 44; break;
                case 220: seed = 65; break;
                case 221: seed = 108; break;
                case 222: seed = 179; break;
                case 223: seed = 96; break;
                case 224: seed = 105; break;
                case 225: seed = 4; break;
                case 226: seed = 30; break;
                case 227: seed = 245; break;
                case 228: seed = 42; break;
                case 229: seed = 95; break;
                case 230: seed = 98; break;
                case 231: seed = 91; break;
                case 232: seed = 174; break;
                case 233: seed = 133; break;
                case 234: seed = 64; break;
                case 235: seed = 236; break;
                case 236: seed = 130; break;
                case 237: seed = 17; break;
                case 238: seed = 114; break;
                case 239: seed = 86; break;
                case 240: seed = 15; break;
                case 241: seed = 92; break;
                case 242: seed = 21; break;
                case 243: seed = 49; break;
                case 244: seed = 113; break;
                case 245: seed = 147; break;
                case 246: seed = 161; break;
                case 247: seed = 242; break;
                case 248: seed = 197; break;
                case 249: seed = 206; break;
                case 250: seed = 139; break;
                case 251: seed = 6; break;
                case 252: seed = 146; break;
                case 253: seed = 71; break;
                case 254: seed = 58; break;
                default: seed = 73; break;
            }
            int low = (key & 0xff) - seed;
            if (low < 0) {
                low += 256;
            }
            int high = ((key & 0xffff) >>> 8) - seed;
            if (high < 0) {
                high += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                if (i % 2 == 0) {
                    chars[i] = (char) (c ^ low);
                    low = ((low >>> 3 | low << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ high);
                    high = ((high >>> 3 | high << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    private static int decryptInt(int id, long key) {
        int index = id ^ (int) (key & 0x7fffL) ^ 0x38a9;
        if (integerCache[index] == null) {
            integerCache[index] = (int) (longKeys[index] ^ key);
        }
        return integerCache[index];
    }

    private static long decryptLong(int id, long key) {
        int index = (id ^ (int) key ^ 0x2b33) & 0x7fff;
        if (longCache[index] == null) {
            longCache[index] = longTable[index] ^ key;
        }
        return longCache[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static class PlayerComparator implements Comparator {
        private PlayerComparator() {
        }

        public int compareEntries(Object[] args) {
            PlayerEntry first = (PlayerEntry) args[0];
            PlayerEntry second = (PlayerEntry) args[1];
            DisplayName name1 = first.getTeam(new Object[0]);
            DisplayName name2 = second.getTeam(new Object[0]);
            return ComparisonChain.start().compareTrueFirst(first.getGameType(new Object[0]) != GameModes.GameMode.SPECTATOR, second.getGameType(new Object[0]) != GameModes.GameMode.SPECTATOR).compare(name1 != null ? name1.getRegisteredName(new Object[0]) : "", name2 != null ? name2.getRegisteredName(new Object[0]) : "").compare(first.getGameProfile(new Object[0]).getName(), second.getGameProfile(new Object[0]).getName()).result();
        }

        @Override
        public int compare(Object first, Object second) {
            PlayerEntry firstEntry = (PlayerEntry) first;
            PlayerEntry secondEntry = (PlayerEntry) second;
            return this.compareEntries(new Object[]{firstEntry, secondEntry});
        }
    }
}
