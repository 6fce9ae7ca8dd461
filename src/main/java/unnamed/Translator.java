package unnamed;

/** Translates a key with its parameters: I18n.format(key, params). */
public class Translator extends I18n {
}
