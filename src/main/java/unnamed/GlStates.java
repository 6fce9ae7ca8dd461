package unnamed;

// the same GL state wrapper under the name some widgets use
public class GlStates extends GlStateManager {
}
