package unnamed;

public class PlaceholderTag extends BaseTag {
}
