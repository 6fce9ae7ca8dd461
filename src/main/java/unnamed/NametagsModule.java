package unnamed;

/** While on, the entities' own name labels are not drawn (EntityRenderer). */
@ModuleInfo(name = "No name labels", description = "Hides the name labels", category = Category.RENDER)
public final class NametagsModule extends Module {
}
