package unnamed;

import java.io.IOException;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.input.Keyboard;

public class CreateWorldScreen extends Screen2
{
    private Screen2 parentScreen;
    private EditableText nameField;
    private EditableText seedField;
    private String worldName;
    private String gameModeKey = decryptString(31934, -18960);
    /** Game mode key kept aside while the middle world type forces its own key. */
    private String previousGameModeKey;
    private boolean allowCommands = true;
    private boolean generateStructures;
    private boolean cheatsLocked;
    private boolean hardcoreMode;
    /** Set while the second game mode is selected; it turns off the structure and hardcore options. */
    private boolean restrictedMode;
    private boolean worldCreated;
    private boolean moreOptions;
    private Button gameModeButton;
    private Button extraButton;
    private Button structuresButton;
    private Button hardcoreButton;
    private Button gameTypeButton;
    private Button worldTypeButton;
    private Button customizeButton;
    private String gameModeDescription;
    private String seedDescription;
    private String seedText;
    private String titleText;
    private int gameTypeIndex;
    public String worldFolder = "";
    private static final String[] RESERVED_NAMES;
    private static final String[] ENCRYPTED_STRINGS;
    private static final String[] STRING_CACHE;
    private static final long[] ENCRYPTED_INTS;
    private static final Integer[] INT_CACHE;

    /**
     * Decodes the string and number tables used by this screen.
     */
    static
    {
        try
        {
            String[] strings = new String[67];
            int count = 0;
            String data = "";
            int dataLength = "".length();
            char chunkLength = '\u0003';
            int position = -1;
            int xorKey = 19;
            boolean lastPart = false;

            while (dataLength > 0)
            {
                ++position;
                char[] chars = data.substring(position, position + chunkLength).toCharArray();
                int i = 0;

                do
                {
                    int mask;

                    switch (i % 7)
                    {
                        case 0: mask = 72; break;
                        case 1: mask = 122; break;
                        case 2: mask = 39; break;
                        case 3: mask = 15; break;
                        case 4: mask = 51; break;
                        case 5: mask = 17; break;
                        default: mask = 40; break;
                    }

                    chars[i] = (char) (chars[i] ^ (xorKey ^ mask));
                    ++i;
                }
                while (i < chars.length);

                strings[count++] = new String(chars).intern();

                if ((position += chunkLength) < dataLength)
                {
                    chunkLength = data.charAt(position);
                    continue;
                }

                if (lastPart)
                {
                    break;
                }

                data = "";
                dataLength = "".length();
                chunkLength = '\u0004';
                position = -1;
                xorKey = 80;
                lastPart = true;
            }

            ENCRYPTED_STRINGS = strings;
            STRING_CACHE = new String[67];
            long longMask = 217132084185898376L;
            long[] ints = new long[3];
            int intCount = 0;
            String intData = "";
            int intDataLength = "".length();
            int end = 0;

            while (end < intDataLength)
            {
                int start = end;
                end += 8;
                byte[] bytes = intData.substring(start, end).getBytes("");
                ints[intCount++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                        | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                        | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ longMask;
            }

            ENCRYPTED_INTS = ints;
            INT_CACHE = new Integer[3];
            RESERVED_NAMES = new String[]{decryptString(31896, -19089), decryptString(31874, 9680), decryptString(31872, -16726),
                    decryptString(31891, 1162), decryptString(31902, 29757), decryptString(31910, -9785), decryptString(31887, -6899),
                    decryptString(31974, 1045), decryptString(31879, 7573), decryptString(31907, 18417), decryptString(31900, -11157),
                    decryptString(31914, -28175), decryptString(31919, -26446), decryptString(31899, -22534),
                    decryptString(31912, 31018), decryptString(31922, -6814), decryptString(31890, 18557), decryptString(31884, -7397),
                    decryptString(31886, 502), decryptString(31928, -8818), decryptString(31975, 31117), decryptString(31875, 28065),
                    decryptString(31935, -19503), decryptString(31931, 1620)};
        }
        catch (Throwable e)
        {
            throw sneakyThrow(e);
        }
    }

    public CreateWorldScreen(Screen2 parentScreen)
    {
        this.parentScreen = parentScreen;
        this.seedText = "";
        this.titleText = I18n.format(new Object[]{decryptString(31915, 31667), new Object[0]});
    }

    /**
     * Ticks both text fields.
     */
    @Override
    public void updateScreen(Object... args)
    {
        this.nameField.onTick(new Object[0]);
        this.seedField.onTick(new Object[0]);
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void initGui(Object... args)
    {
        Keyboard.enableRepeatEvents(true);
        this.buttons.clear();
        this.buttons.add(new Button(0, this.width / 2 - 155, this.height - 28, 150, 20, I18n.format(new Object[]{decryptString(31916, -32491), new Object[0]})));
        this.buttons.add(new Button(1, this.width / 2 + 5, this.height - 28, 150, 20, I18n.format(new Object[]{decryptString(31894, 32627), new Object[0]})));
        this.buttons.add(this.gameModeButton = new Button(2, this.width / 2 - 75, 115, 150, 20, I18n.format(new Object[]{decryptString(31898, -40), new Object[0]})));
        this.buttons.add(this.extraButton = new Button(3, this.width / 2 - 75, 187, 150, 20, I18n.format(new Object[]{decryptString(31882, 15630), new Object[0]})));
        this.buttons.add(this.structuresButton = new Button(4, this.width / 2 - 155, 100, 150, 20, I18n.format(new Object[]{decryptString(31880, -4497), new Object[0]})));
        this.structuresButton.visible = false;
        this.buttons.add(this.hardcoreButton = new Button(7, this.width / 2 + 5, 151, 150, 20, I18n.format(new Object[]{decryptString(31901, 1764), new Object[0]})));
        this.hardcoreButton.visible = false;
        this.buttons.add(this.gameTypeButton = new Button(5, this.width / 2 + 5, 100, 150, 20, I18n.format(new Object[]{decryptString(31877, 6362), new Object[0]})));
        this.gameTypeButton.visible = false;
        this.buttons.add(this.worldTypeButton = new Button(6, this.width / 2 - 155, 151, 150, 20, I18n.format(new Object[]{decryptString(31918, 14309), new Object[0]})));
        this.worldTypeButton.visible = false;
        this.buttons.add(this.customizeButton = new Button(8, this.width / 2 + 5, 120, 150, 20, I18n.format(new Object[]{decryptString(31933, 10839), new Object[0]})));
        this.customizeButton.visible = false;
        this.nameField = new EditableText(9, this.fontRenderer, this.width / 2 - 100, 60, 200, 20);
        this.nameField.setFocused(new Object[]{true});
        this.nameField.insertText(new Object[]{this.titleText});
        this.seedField = new EditableText(10, this.fontRenderer, this.width / 2 - 100, 60, 200, 20);
        this.seedField.insertText(new Object[]{this.seedText});
        this.setMoreOptions(this.moreOptions);
        this.trimWorldName();
        this.updateButtonLabels();
        // as keyTyped sets it: the default name is hidden (empty), so Create waits for a typed one
        this.buttons.get(0).enabled = !this.nameField.getText(new Object[0]).isEmpty();
    }

    /**
     * Builds the world name from the name field, replacing forbidden characters and making it unique.
     */
    private void trimWorldName()
    {
        this.worldName = this.nameField.getText(new Object[0]).trim();

        for (char forbidden : ForbiddenChars.CHARS)
        {
            this.worldName = this.worldName.replace(forbidden, '_');
        }

        if (StringUtils.isEmpty(this.worldName))
        {
            this.worldName = decryptString(31921, -22488);
        }

        this.worldName = makeUniqueFolderName(new Object[]{this.game.getSaveLoader(new Object[0]), this.worldName});
    }

    /**
     * Updates the buttons to the currently selected labels.
     */
    private void updateButtonLabels()
    {
        this.gameModeButton.displayString = I18n.format(new Object[]{decryptString(31924, -15188), new Object[0]}) + decryptString(31913, 3143) + I18n.format(new Object[]{decryptString(31888, -21016) + this.gameModeKey, new Object[0]});
        this.gameModeDescription = I18n.format(new Object[]{decryptString(31889, 3891) + this.gameModeKey + decryptString(31878, -30456), new Object[0]});
        this.seedDescription = I18n.format(new Object[]{decryptString(31889, 3891) + this.gameModeKey + decryptString(31909, 25543), new Object[0]});
        this.structuresButton.displayString = I18n.format(new Object[]{decryptString(31904, -23601), new Object[0]}) + " ";

        if (this.allowCommands)
        {
            this.structuresButton.displayString = this.structuresButton.displayString + I18n.format(new Object[]{decryptString(31972, -30325), new Object[0]});
        }
        else
        {
            this.structuresButton.displayString = this.structuresButton.displayString + I18n.format(new Object[]{decryptString(31903, -8714), new Object[0]});
        }

        this.hardcoreButton.displayString = I18n.format(new Object[]{decryptString(31930, 32321), new Object[0]}) + " ";

        if (this.hardcoreMode && !this.restrictedMode)
        {
            this.hardcoreButton.displayString = this.hardcoreButton.displayString + I18n.format(new Object[]{decryptString(31892, -5931), new Object[0]});
        }
        else
        {
            this.hardcoreButton.displayString = this.hardcoreButton.displayString + I18n.format(new Object[]{decryptString(31932, 14391), new Object[0]});
        }

        this.gameTypeButton.displayString = I18n.format(new Object[]{decryptString(31926, -25823), new Object[0]}) + " " + I18n.format(new Object[]{BiomeType.VALUES[this.gameTypeIndex].getDisplayName(new Object[0]), new Object[0]});
        this.worldTypeButton.displayString = I18n.format(new Object[]{decryptString(31885, -13639), new Object[0]}) + " ";

        if (this.generateStructures && !this.restrictedMode)
        {
            this.worldTypeButton.displayString = this.worldTypeButton.displayString + I18n.format(new Object[]{decryptString(31892, -5931), new Object[0]});
        }
        else
        {
            this.worldTypeButton.displayString = this.worldTypeButton.displayString + I18n.format(new Object[]{decryptString(31932, 14391), new Object[0]});
        }
    }

    /**
     * Corrects the given proposed file-name to fit together with the list of names in use.
     */
    public static String makeUniqueFolderName(Object[] args)
    {
        ISaveFormat saveLoader = (ISaveFormat) args[0];
        String name = (String) args[1];
        name = name.replaceAll(decryptString(31873, -4355), "");

        for (String s : RESERVED_NAMES)
        {
            if (name.equalsIgnoreCase(s))
            {
                name = "" + name + "";
            }
        }

        while (saveLoader.getWorldInfo(new Object[]{name}) != null)
        {
            name = name + "";
        }

        return name;
    }

    /**
     * Disables keyboard repeat events.
     */
    @Override
    public void onGuiClosed(Object... args)
    {
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Fired when a control is clicked.
     */
    @Override
    protected void actionPerformed(Object... args) throws IOException
    {
        Button button = (Button) args[0];

        if (button.enabled)
        {
            if (button.id == 1)
            {
                this.game.displayScreen(new Object[]{this.parentScreen});
            }
            else if (button.id == 0)
            {
                this.game.displayScreen(new Object[]{null});

                if (this.worldCreated)
                {
                    return;
                }

                this.worldCreated = true;
                long seed = (new Random()).nextLong();
                String s = this.seedField.getText(new Object[0]);

                if (!StringUtils.isEmpty(s))
                {
                    try
                    {
                        long parsed = Long.parseLong(s);

                        if (parsed != 0L)
                        {
                            seed = parsed;
                        }
                    }
                    catch (NumberFormatException e)
                    {
                        seed = (long)s.hashCode();
                    }
                }

                GameModes.GameMode gamemode = GameModes.GameMode.fromName(new Object[]{this.gameModeKey});
                GameModes worldsettings = new GameModes(seed, gamemode, this.allowCommands, this.restrictedMode, BiomeType.VALUES[this.gameTypeIndex]);
                worldsettings.setWorldFolder(new Object[]{this.worldFolder});

                if (this.hardcoreMode && !this.restrictedMode)
                {
                    worldsettings.enableHardcore(new Object[0]);
                }

                if (this.generateStructures && !this.restrictedMode)
                {
                    worldsettings.enableStructures(new Object[0]);
                }

                this.game.launchWorld(new Object[]{this.worldName, this.nameField.getText(new Object[0]).trim(), worldsettings});
            }
            else if (button.id == 3)
            {
                this.toggleCheats();
            }
            else if (button.id == 2)
            {
                if (this.gameModeKey.equals(decryptString(31934, -18960)))
                {
                    if (!this.cheatsLocked)
                    {
                        this.generateStructures = false;
                    }

                    this.restrictedMode = false;
                    this.gameModeKey = decryptString(31895, 31440);
                    this.restrictedMode = true;
                    this.worldTypeButton.enabled = false;
                    this.hardcoreButton.enabled = false;
                    this.updateButtonLabels();
                }
                else if (this.gameModeKey.equals(decryptString(31895, 31440)))
                {
                    if (!this.cheatsLocked)
                    {
                        this.generateStructures = true;
                    }

                    this.restrictedMode = false;
                    this.gameModeKey = decryptString(31893, 3496);
                    this.updateButtonLabels();
                    this.restrictedMode = false;
                    this.worldTypeButton.enabled = true;
                    this.hardcoreButton.enabled = true;
                }
                else
                {
                    if (!this.cheatsLocked)
                    {
                        this.generateStructures = false;
                    }

                    this.gameModeKey = decryptString(31934, -18960);
                    this.updateButtonLabels();
                    this.worldTypeButton.enabled = true;
                    this.hardcoreButton.enabled = true;
                    this.restrictedMode = false;
                }

                this.updateButtonLabels();
            }
            else if (button.id == 4)
            {
                this.allowCommands = !this.allowCommands;
                this.updateButtonLabels();
            }
            else if (button.id == 7)
            {
                this.hardcoreMode = !this.hardcoreMode;
                this.updateButtonLabels();
            }
            else if (button.id == 5)
            {
                ++this.gameTypeIndex;

                if (this.gameTypeIndex >= BiomeType.VALUES.length)
                {
                    this.gameTypeIndex = 0;
                }

                while (!this.isGameTypeValid())
                {
                    ++this.gameTypeIndex;

                    if (this.gameTypeIndex >= BiomeType.VALUES.length)
                    {
                        this.gameTypeIndex = 0;
                    }
                }

                this.worldFolder = "";
                this.updateButtonLabels();
                this.setMoreOptions(this.moreOptions);
            }
            else if (button.id == 6)
            {
                this.cheatsLocked = true;
                this.generateStructures = !this.generateStructures;
                this.updateButtonLabels();
            }
            else if (button.id == 8)
            {
                if (BiomeType.VALUES[this.gameTypeIndex] == BiomeType.FIRST)
                {
                    this.game.displayScreen(new Object[]{new ExportWorldScreen(this, this.worldFolder)});
                }
                else
                {
                    this.game.displayScreen(new Object[]{new ImportWorldScreen(this, this.worldFolder)});
                }
            }
        }
    }

    /**
     * Whether the currently selected type can be used; the middle type also needs the screen's own check.
     */
    private boolean isGameTypeValid()
    {
        BiomeType gametype = BiomeType.VALUES[this.gameTypeIndex];
        return gametype != null && gametype.isAvailable(new Object[0]) ? (gametype == BiomeType.MIDDLE ? isShiftDown(new Object[0]) : true) : false;
    }

    /**
     * Toggles the extra options page.
     */
    private void toggleCheats()
    {
        this.setMoreOptions(!this.moreOptions);
    }

    /**
     * Shows or hides the extra options and updates which buttons are usable.
     */
    private void setMoreOptions(boolean value)
    {
        this.moreOptions = value;

        if (BiomeType.VALUES[this.gameTypeIndex] == BiomeType.MIDDLE)
        {
            this.gameModeButton.visible = !this.moreOptions;
            this.gameModeButton.enabled = false;

            if (this.previousGameModeKey == null)
            {
                this.previousGameModeKey = this.gameModeKey;
            }

            this.gameModeKey = decryptString(31920, 1108);
            this.structuresButton.visible = false;
            this.hardcoreButton.visible = false;
            this.gameTypeButton.visible = this.moreOptions;
            this.worldTypeButton.visible = false;
            this.customizeButton.visible = false;
        }
        else
        {
            this.gameModeButton.visible = !this.moreOptions;
            this.gameModeButton.enabled = true;

            if (this.previousGameModeKey != null)
            {
                this.gameModeKey = this.previousGameModeKey;
                this.previousGameModeKey = null;
            }

            this.structuresButton.visible = this.moreOptions && BiomeType.VALUES[this.gameTypeIndex] != BiomeType.LAST;
            this.hardcoreButton.visible = this.moreOptions;
            this.gameTypeButton.visible = this.moreOptions;
            this.worldTypeButton.visible = this.moreOptions;
            this.customizeButton.visible = this.moreOptions && (BiomeType.VALUES[this.gameTypeIndex] == BiomeType.FIRST || BiomeType.VALUES[this.gameTypeIndex] == BiomeType.LAST);
        }

        this.updateButtonLabels();

        if (this.moreOptions)
        {
            this.extraButton.displayString = I18n.format(new Object[]{decryptString(31881, -30086), new Object[0]});
        }
        else
        {
            this.extraButton.displayString = I18n.format(new Object[]{decryptString(31905, -30842), new Object[0]});
        }
    }

    /**
     * Passes typed input to the focused text field; codes 28 and 156 press the first button.
     */
    @Override
    protected void keyTyped(Object... args) throws IOException
    {
        int charCode = (Integer) args[0];
        int keyCode = (Integer) args[1];

        if (this.nameField.isFocused(new Object[0]) && !this.moreOptions)
        {
            this.nameField.handleKeyPress(new Object[]{charCode, keyCode});
            this.titleText = this.nameField.getText(new Object[0]);
        }
        else if (this.seedField.isFocused(new Object[0]) && this.moreOptions)
        {
            this.seedField.handleKeyPress(new Object[]{charCode, keyCode});
            this.seedText = this.seedField.getText(new Object[0]);
        }

        if (keyCode == 28 || keyCode == 156)
        {
            Button guibutton = this.buttons.get(0);
            this.actionPerformed(new Object[]{guibutton});
        }

        this.buttons.get(0).enabled = !this.nameField.getText(new Object[0]).isEmpty();
        this.trimWorldName();
    }

    /**
     * Forwards mouse input to the text field of the current page.
     */
    @Override
    protected void mouseClicked(Object... args) throws IOException
    {
        int mouseX = (Integer) args[0];
        int mouseY = (Integer) args[1];
        int mouseButton = (Integer) args[2];
        super.mouseClicked(new Object[]{mouseX, mouseY, mouseButton});

        if (this.moreOptions)
        {
            this.seedField.handleClick(new Object[]{mouseX, mouseY, mouseButton});
        }
        else
        {
            this.nameField.handleClick(new Object[]{mouseX, mouseY, mouseButton});
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(Object... args)
    {
        int mouseX = (Integer) args[0];
        int mouseY = (Integer) args[1];
        float partialTicks = (Float) args[2];
        this.drawDefaultBackground(new Object[0]);
        this.drawCenteredString(new Object[]{this.fontRenderer, I18n.format(new Object[]{decryptString(31925, 13861), new Object[0]}), this.width / 2, 20, -1});

        if (this.moreOptions)
        {
            this.drawString(new Object[]{this.fontRenderer, I18n.format(new Object[]{decryptString(31923, -24348), new Object[0]}), this.width / 2 - 100, 47, decryptInt(25464, 8511045612685785518L)});
            this.drawString(new Object[]{this.fontRenderer, I18n.format(new Object[]{decryptString(31897, 1121), new Object[0]}), this.width / 2 - 100, 85, decryptInt(21892, 3703099197309898577L)});

            if (this.structuresButton.visible)
            {
                this.drawString(new Object[]{this.fontRenderer, I18n.format(new Object[]{decryptString(31927, -32473), new Object[0]}), this.width / 2 - 150, 122, decryptInt(21892, 3703099197309898577L)});
            }

            if (this.worldTypeButton.visible)
            {
                this.drawString(new Object[]{this.fontRenderer, I18n.format(new Object[]{decryptString(31876, 31305), new Object[0]}), this.width / 2 - 150, 172, decryptInt(21892, 3703099197309898577L)});
            }

            this.seedField.draw(new Object[0]);

            if (BiomeType.VALUES[this.gameTypeIndex].hasDescription(new Object[0]))
            {
                this.fontRenderer.drawSplitString(new Object[]{I18n.format(new Object[]{BiomeType.VALUES[this.gameTypeIndex].getDescription(new Object[0]), new Object[0]}), this.gameTypeButton.x + 2, this.gameTypeButton.y + 22, this.gameTypeButton.getWidth(new Object[0]), decryptInt(28161, 3225202582202447061L)});
            }
        }
        else
        {
            this.drawString(new Object[]{this.fontRenderer, I18n.format(new Object[]{decryptString(31883, -12385), new Object[0]}), this.width / 2 - 100, 47, decryptInt(21892, 3703099197309898577L)});
            this.drawString(new Object[]{this.fontRenderer, I18n.format(new Object[]{decryptString(31917, 5213), new Object[0]}) + " " + this.worldName, this.width / 2 - 100, 85, decryptInt(21892, 3703099197309898577L)});
            this.nameField.draw(new Object[0]);
            this.drawString(new Object[]{this.fontRenderer, this.gameModeDescription, this.width / 2 - 100, 137, decryptInt(21892, 3703099197309898577L)});
            this.drawString(new Object[]{this.fontRenderer, this.seedDescription, this.width / 2 - 100, 149, decryptInt(21892, 3703099197309898577L)});
        }

        super.drawScreen(new Object[]{mouseX, mouseY, partialTicks});
    }

    /**
     * Copies the settings of an existing world into this screen.
     */
    public void loadWorldState(Object[] args)
    {
        WorldInfo world = (WorldInfo) args[0];
        this.titleText = I18n.format(new Object[]{decryptString(31911, 8707), new Object[]{world.getWorldName(new Object[0])}});
        this.seedText = world.getSeed(new Object[0]) + "";
        this.gameTypeIndex = world.getBiomeType(new Object[0]).getIndex(new Object[0]);
        this.worldFolder = world.getWorldFolder(new Object[0]);
        this.allowCommands = world.areCommandsAllowed(new Object[0]);
        this.generateStructures = world.hasStructures(new Object[0]);

        if (world.isLocked(new Object[0]))
        {
            this.gameModeKey = decryptString(31906, 27268);
        }
        else if (world.getGameMode(new Object[0]).isSurvival(new Object[0]))
        {
            this.gameModeKey = decryptString(31908, -2771);
        }
        else if (world.getGameMode(new Object[0]).isCreative(new Object[0]))
        {
            this.gameModeKey = decryptString(31929, 4151);
        }
    }

    /**
     * Decodes and caches one entry of the string table.
     */
    private static String decryptString(int id, int key)
    {
        int index = (id ^ 0x7ca6) & 0xffff;

        if (ENCRYPTED_STRINGS[index] == null)
        {
            return "";
        }

        if (STRING_CACHE[index] == null)
        {
            char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
            int offset;

            switch (chars[0] & 0xff)
            {
                case 0: offset = 88; break;
                case 1: offset = 193; break;
                case 2: offset = 127; break;
                case 3: offset = 19; break;
                case 4: offset = 58; break;
                case 5: offset = 101; break;
                case 6: offset = 156; break;
                case 7: offset = 154; break;
                case 8: offset = 74; break;
                case 9: offset = 7; break;
                case 10: offset = 152; break;
                case 11: offset = 10; break;
                case 12: offset = 21; break;
                case 13: offset = 243; break;
                case 14: offset = 6; break;
                case 15: offset = 236; break;
                case 16: offset = 234; break;
                case 17: offset = 24; break;
                case 18: offset = 32; break;
                case 19: offset = 181; break;
                case 20: offset = 182; break;
                case 21: offset = 9; break;
                case 22: offset = 194; break;
                case 23: offset = 161; break;
                case 24: offset = 186; break;
                case 25: offset = 20; break;
                case 26: offset = 215; break;
                case 27: offset = 23; break;
                case 28: offset = 75; break;
                case 29: offset = 218; break;
                case 30: offset = 164; break;
                case 31: offset = 3; break;
                case 32: offset = 158; break;
                case 33: offset = 106; break;
                case 34: offset = 142; break;
                case 35: offset = 70; break;
                case 36: offset = 209; break;
                case 37: offset = 241; break;
                case 38: offset = 12; break;
                case 39: offset = 98; break;
                case 40: offset = 61; break;
                case 41: offset = 255; break;
                case 42: offset = 254; break;
                case 43: offset = 18; break;
                case 44: offset = 91; break;
                case 45: offset = 34; break;
                case 46: offset = 208; break;
                case 47: offset = 206; break;
                case 48: offset = 90; break;
                case 49: offset = 113; break;
                case 50: offset = 107; break;
                case 51: offset = 105; break;
                case 52: offset = 41; break;
                case 53: offset = 81; break;
                case 54: offset = 246; break;
                case 55: offset = 222; break;
                case 56: offset = 60; break;
                case 57: offset = 46; break;
                case 58: offset = 137; break;
                case 59: offset = 238; break;
                case 60: offset = 169; break;
                case 61: offset = 171; break;
                case 62: offset = 160; break;
                case 63: offset = 112; break;
                case 64: offset = 253; break;
                case 65: offset = 131; break;
                case 66: offset = 43; break;
                case 67: offset = 167; break;
                case 68: offset = 224; break;
                case 69: offset = 89; break;
                case 70: offset = 203; break;
                case 71: offset = 252; break;
                case 72: offset = 55; break;
                case 73: offset = 227; break;
                case 74: offset = 228; break;
                case 75: offset = 133; break;
                case 76: offset = 249; break;
                case 77: offset = 78; break;
                case 78: offset = 118; break;
                case 79: offset = 4; break;
                case 80: offset = 192; break;
                case 81: offset = 96; break;
                case 82: offset = 17; break;
                case 83: offset = 99; break;
                case 84: offset = 220; break;
                case 85: offset = 31; break;
                case 86: offset = 144; break;
                case 87: offset = 116; break;
                case 88: offset = 143; break;
                case 89: offset = 184; break;
                case 90: offset = 115; break;
                case 91: offset = 28; break;
                case 92: offset = 219; break;
                case 93: offset = 176; break;
                case 94: offset = 216; break;
                case 95: offset = 140; break;
                case 96: offset = 111; break;
                case 97: offset = 212; break;
                case 98: offset = 187; break;
                case 99: offset = 191; break;
                case 100: offset = 205; break;
                case 101: offset = 14; break;
                case 102: offset = 197; break;
                case 103: offset = 117; break;
                case 104: offset = 202; break;
                case 105: offset = 232; break;
                case 106: offset = 103; break;
                case 107: offset = 45; break;
                case 108: offset = 178; break;
                case 109: offset = 80; break;
                case 110: offset = 162; break;
                case 111: offset = 135; break;
                case 112: offset = 245; break;
                case 113: offset = 87; break;
                case 114: offset = 132; break;
                case 115: offset = 233; break;
                case 116: offset = 77; break;
                case 117: offset = 226; break;
                case 118: offset = 42; break;
                case 119: offset = 59; break;
                case 120: offset = 119; break;
                case 121: offset = 38; break;
                case 122: offset = 145; break;
                case 123: offset = 179; break;
                case 124: offset = 177; break;
                case 125: offset = 66; break;
                case 126: offset = 146; break;
                case 127: offset = 225; break;
                case 128: offset = 138; break;
                case 129: offset = 148; break;
                case 130: offset = 231; break;
                case 131: offset = 76; break;
                case 132: offset = 82; break;
                case 133: offset = 79; break;
                case 134: offset = 190; break;
                case 135: offset = 229; break;
                case 136: offset = 214; break;
                case 137: offset = 185; break;
                case 138: offset = 51; break;
                case 139: offset = 180; break;
                case 140: offset = 67; break;
                case 141: offset = 47; break;
                case 142: offset = 48; break;
                case 143: offset = 240; break;
                case 144: offset = 49; break;
                case 145: offset = 163; break;
                case 146: offset = 13; break;
                case 147: offset = 136; break;
                case 148: offset = 139; break;
                case 149: offset = 153; break;
                case 150: offset = 97; break;
                case 151: offset = 217; break;
                case 152: offset = 93; break;
                case 153: offset = 56; break;
                case 154: offset = 157; break;
                case 155: offset = 108; break;
                case 156: offset = 196; break;
                case 157: offset = 165; break;
                case 158: offset = 128; break;
                case 159: offset = 213; break;
                case 160: offset = 195; break;
                case 161: offset = 40; break;
                case 162: offset = 29; break;
                case 163: offset = 175; break;
                case 164: offset = 37; break;
                case 165: offset = 168; break;
                case 166: offset = 69; break;
                case 167: offset = 207; break;
                case 168: offset = 71; break;
                case 169: offset = 173; break;
                case 170: offset = 92; break;
                case 171: offset = 125; break;
                case 172: offset = 25; break;
                case 173: offset = 109; break;
                case 174: offset = 65; break;
                case 175: offset = 100; break;
                case 176: offset = 53; break;
                case 177: offset = 247; break;
                case 178: offset = 151; break;
                case 179: offset = 123; break;
                case 180: offset = 244; break;
                case 181: offset = 15; break;
                case 182: offset = 183; break;
                case 183: offset = 95; break;
                case 184: offset = 221; break;
                case 185: offset = 27; break;
                case 186: offset = 199; break;
                case 187: offset = 130; break;
                case 188: offset = 200; break;
                case 189: offset = 124; break;
                case 190: offset = 134; break;
                case 191: offset = 129; break;
                case 192: offset = 198; break;
                case 193: offset = 147; break;
                case 194: offset = 204; break;
                case 195: offset = 172; break;
                case 196: offset = 62; break;
                case 197: offset = 16; break;
                case 198: offset = 223; break;
                case 199: offset = 149; break;
                case 200: offset = 102; break;
                case 201: offset = 64; break;
                case 202: offset = 155; break;
                case 203: offset = 44; break;
                case 204: offset = 86; break;
                case 205: offset = 159; break;
                case 206: offset = 11; break;
                case 207: offset = 68; break;
                case 208: offset = 251; break;
                case 209: offset = 141; break;
                case 210: offset = 201; break;
                case 211: offset = 26; break;
                case 212: offset = 2; break;
                case 213: offset = 52; break;
                case 214: offset = 120; break;
                case 215: offset = 235; break;
                case 216: offset = 211; break;
                case 217: offset = 121; break;
                case 218: offset = 239; break;
                case 219: offset = 170; break;
                case 220: offset = 1; break;
                case 221: offset = 83; break;
                case 222: offset = 85; break;
                case 223: offset = 36; break;
                case 224: offset = 174; break;
                case 225: offset = 5; break;
                case 226: offset = 72; break;
                case 227: offset = 126; break;
                case 228: offset = 0; break;
                case 229: offset = 50; break;
                case 230: offset = 33; break;
                case 231: offset = 39; break;
                case 232: offset = 110; break;
                case 233: offset = 189; break;
                case 234: offset = 242; break;
                case 235: offset = 63; break;
                case 236: offset = 250; break;
                case 237: offset = 237; break;
                case 238: offset = 22; break;
                case 239: offset = 54; break;
                case 240: offset = 84; break;
                case 241: offset = 104; break;
                case 242: offset = 150; break;
                case 243: offset = 8; break;
                case 244: offset = 230; break;
                case 245: offset = 35; break;
                case 246: offset = 188; break;
                case 247: offset = 122; break;
                case 248: offset = 248; break;
                case 249: offset = 94; break;
                case 250: offset = 114; break;
                case 251: offset = 210; break;
                case 252: offset = 30; break;
                case 253: offset = 166; break;
                case 254: offset = 73; break;
                default: offset = 57; break;
            }

            int evenKey = (key & 0xff) - offset;

            if (evenKey < 0)
            {
                evenKey += 256;
            }

            int oddKey = ((key & 0xffff) >>> 8) - offset;

            if (oddKey < 0)
            {
                oddKey += 256;
            }

            for (int i = 0; i < chars.length; i++)
            {
                if (i % 2 == 0)
                {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                }
                else
                {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }

            STRING_CACHE[index] = new String(chars).intern();
        }

        return STRING_CACHE[index];
    }

    /**
     * Decodes and caches one entry of the number table.
     */
    private static int decryptInt(int id, long key)
    {
        int index = id ^ (int) (key & 0x7fffL) ^ 0x1ad4;

        if (INT_CACHE[index] == null)
        {
            INT_CACHE[index] = (int) (ENCRYPTED_INTS[index] ^ key);
        }

        return INT_CACHE[index];
    }

    /**
     * Rethrows any throwable without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
