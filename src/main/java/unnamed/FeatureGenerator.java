package unnamed;

import com.google.common.base.Predicate;

// An ore vein that replaces only the blocks its predicate accepts.
public class FeatureGenerator extends EllipsoidBlobFeature {
	public FeatureGenerator(OptionSource state, int size, Predicate<OptionSource> replaceable) {
		// Nothing is added to the blob feature; the predicate alone picks the replaceable blocks.
		super(state, size, replaceable);
	}
}
