package unnamed;

// The far gate's block entity (SmokeConnectingBlock): it holds nothing of its own.
public class SmokeBlockEntity extends BlockEntity {
}
