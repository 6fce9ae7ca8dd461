package unnamed;

/** Where a BindingHolder's exchange comes from; the files call none of its members. */
public interface BindingSource {
}
