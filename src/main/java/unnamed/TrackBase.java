package unnamed;

public class TrackBase  extends Block {
    public TrackBase() {
        super(Rule.ROCK);
        setKind(new Object[]{ActionKind.BLOCKS});
    }

	@Override
	public MapColor getMapColor(Object[] params){OptionSource state = (OptionSource)params[0]; return MapColor.STONE;}
}
