/*
 * A settings button bound to one ShaderOption. The option's ordinal becomes the button id. The
 * label is the translated option name, then a fixed suffix, then the option's current value read
 * from ColorHelper. buildKey assembles that label both for the superclass constructor and for
 * updateDisplayText, so the text shows a changed setting only after updateDisplayText runs.
 */
package unnamed;

public class ShaderKey extends Button {

    /**
     * Stays null until the constructor body runs, after super(...) has already built the label,
     * which is why buildKey takes the option as a parameter instead of reading this field.
     */
    private ShaderOption option = null;
    private static final String keySuffix;

    static {
        // Decodes the suffix in place; an empty suffix stays empty.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        while (index < length) {
            int mask;
            // The mask cycles with the character position modulo 7, so the same seven masks repeat
            // along the string.
            switch (index % 7) {
                case 0:
                    mask = 18;
                    break;
                case 1:
                    mask = 55;
                    break;
                case 2:
                    mask = 62;
                    break;
                case 3:
                    mask = 121;
                    break;
                case 4:
                    mask = 114;
                    break;
                case 5:
                    mask = 62;
                    break;
                default:
                    mask = 74;
                    break;
            }
            // Each character is flipped with 14 XOR the chosen mask; applying the same step twice
            // restores the input.
            chars[index] = (char) (chars[index] ^ (14 ^ mask));
            index++;
        }
        // Interned once here and appended to every label that buildKey produces.
        keySuffix = new String(chars).intern();
    }

    public ShaderKey(ShaderOption option, int x, int y, int width, int height) {
        // The label has to be built from the parameter here because the option field is assigned
        // only after super returns.
        super(option.ordinal(), x, y, width, height, buildKey(option));
        this.option = option;
    }

    /**
     * The varargs are ignored; the option fixed at construction is returned.
     */
    public ShaderOption getOption(Object... args) {
        return this.option;
    }

    /**
     * Builds the label as translated name plus keySuffix, then picks a value formatter by option:
     * quality text for antialiasing, scale labels for the two resolution multipliers, shadowLabel
     * for hand depth, on/off text for five toggles, the raw getValue() for OLD_HAND_LIGHT and
     * OLD_LIGHTING, and ColorHelper.formatSetting for every other option.
     */
    private static String buildKey(ShaderOption option) {
        StringBuilder builder1 = new StringBuilder();
        StringBuilder stringBuilder = builder1.append(I18n.format(option.getTranslationKey(), new Object[0]));
        StringBuilder stringBuilder2 = stringBuilder.append(keySuffix);
        String string = stringBuilder2.toString();
        switch (option) {
            case ANTIALIASING:
                StringBuilder sb = new StringBuilder().append(string);
                return sb.append(VideoSettingsScreen.qualityText(ColorHelper.antialiasing)).toString();
            case RENDER_RES_MUL:
                StringBuilder sb2 = new StringBuilder().append(string);
                return sb2.append(VideoSettingsScreen.scaleLabel(ColorHelper.renderResMul)).toString();
            case SHADOW_RES_MUL:
                StringBuilder sb3 = new StringBuilder().append(string);
                return sb3.append(VideoSettingsScreen.scaleLabel(ColorHelper.shadowResMul)).toString();
            case HAND_DEPTH_MUL:
                StringBuilder sb4 = new StringBuilder().append(string);
                return sb4.append(VideoSettingsScreen.shadowLabel(ColorHelper.handDepthMul)).toString();
            case OLD_HAND_LIGHT:
                // Plain string concatenation uses the value's own toString form, with no
                // VideoSettingsScreen formatting.
                return string + ColorHelper.oldHandLight.getValue();
            case OLD_LIGHTING:
                return string + ColorHelper.oldLighting.getValue();
            case SPECULAR_MAP:
                StringBuilder sb5 = new StringBuilder().append(string);
                return sb5.append(VideoSettingsScreen.onOffText(ColorHelper.specularMap)).toString();
            case NORMAL_MAP:
                StringBuilder sb6 = new StringBuilder().append(string);
                return sb6.append(VideoSettingsScreen.onOffText(ColorHelper.normalMap)).toString();
            case SHADOW_CLIP_FRUSTRUM:
                StringBuilder sb7 = new StringBuilder().append(string);
                return sb7.append(VideoSettingsScreen.onOffText(ColorHelper.shadowClipFrustrum)).toString();
            case TWEAK_BLOCK_DAMAGE:
                StringBuilder sb8 = new StringBuilder().append(string);
                return sb8.append(VideoSettingsScreen.onOffText(ColorHelper.tweakBlockDamage)).toString();
            case CLOUD_SHADOW:
                StringBuilder sb9 = new StringBuilder().append(string);
                return sb9.append(VideoSettingsScreen.onOffText(ColorHelper.cloudShadow)).toString();
            default:
                return string + ColorHelper.formatSetting(option);
        }
    }

    /**
     * Regenerates the label from the current ColorHelper values; call it after a setting changes,
     * since the text is otherwise fixed from construction. The varargs are ignored.
     */
    public void updateDisplayText(Object... args) {
        this.displayString = buildKey(this.option);
    }

}
