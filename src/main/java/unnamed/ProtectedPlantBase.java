/*
 * A decoration base whose constructor passes false to AbstractDecor and adds no behaviour of its
 * own.
 */
package unnamed;

public class ProtectedPlantBase extends AbstractDecor {

    protected ProtectedPlantBase() {
        super(false);
    }
}
