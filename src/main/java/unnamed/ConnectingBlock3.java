package unnamed;

// A wall: posts that join their neighbours, taller than a full block so that nothing steps over them.
public class ConnectingBlock3 extends Block {
	public ConnectingBlock3(Material material) {
		super(material);
	}
}
