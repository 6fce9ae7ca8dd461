/*
 * Holds three strings set at construction, with no setters. The getters ignore any arguments
 * passed to them.
 */
package unnamed;

public class StringTriple {
    
    private String first;
    private String second;
    private String third;
    
    /**
     * Null arguments are stored as given; none of the three values is checked.
     */
    public StringTriple(String first, String second, String third) {
        String seed = StringPair.getSharedValue();
        this.first = first;
        this.second = second;
        this.third = third;
        if (seed == null) Entity2.ensure(!Entity2.isReady());
    }
    
    public String getFirst(Object... args) {
        return this.first;
    }
    
    public String getSecond(Object... args) {
        return this.second;
    }
    
    public String getThird(Object... args) {
        return this.third;
    }
    
}
