package unnamed;

/**
 * A plain block built with the ROCK rule and the BLOCKS action kind, whose map colour is STONE for
 * every state.
 */
public class TrackBase  extends Block3 {
    public TrackBase() {
        super(Rule.ROCK);
        setActionKind(new Object[]{ActionKind.BLOCKS});
    }

	@Override
	public MapColor getMapColor(Object[] params){OptionSource state = (OptionSource)params[0]; return MapColor.STONE;}
}
