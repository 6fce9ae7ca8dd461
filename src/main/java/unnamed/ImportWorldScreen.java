package unnamed;

/** The settings of a customized world: its generator options as text, handed back to the create-world screen on done. */
public class ImportWorldScreen extends ExportWorldScreen {
	public ImportWorldScreen(CreateWorldScreen parent, String options) {
		// Only the title differs from ExportWorldScreen.
		super(parent, options, "Generator settings");
	}
}
