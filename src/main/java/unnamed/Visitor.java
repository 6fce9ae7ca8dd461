/*
 * Extends Context2 with start and end callbacks, each taking variable Object arguments.
 */
package unnamed;

public interface Visitor extends Context2 {
	
	void visitStart(final Object... xId);
	void visitEnd(final Object... xId);
    
}
