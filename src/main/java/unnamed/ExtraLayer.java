package unnamed;

/** The armour layer of a zombie with raised arms: the armour drawn over the arms model's shape. */
public class ExtraLayer extends StateFlagger {
	public ExtraLayer(EntityRenderer<?> renderer) {
		super(renderer);
	}

	@Override
	protected void initModels(Object[] args) {
		// The outer layer gets the larger first value: 1.0 against 0.5.
		this.innerModel = new ArmsModel(0.5F, true);
		this.outerModel = new ArmsModel(1.0F, true);
	}
}
