package unnamed;

/** The group a pool of sounds belongs to (WeightedPicker); the files name no group, so none is listed. */
public enum SelectorType {
}
