package unnamed;

/** Something that holds item stacks in slots. */
public interface IInventory {
}
