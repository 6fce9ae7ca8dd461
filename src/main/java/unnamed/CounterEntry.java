/*
 * Holds an int count and an owning JsonConvertible; each setter takes its new value from the first
 * element of the argument array, and each getter ignores its arguments.
 */
package unnamed;

public class CounterEntry {
    private int value;
    private unnamed.JsonConvertible owner;

    public  int getValue(Object[] args){
        return this.value;
    }

    public  void setValue(Object[] args){
        int newValue = (Integer)(args[0]);
        this.value = newValue;
    }

    public  unnamed.JsonConvertible getOwner(Object[] args){
        return this.owner;
    }

    public  void setOwner(Object[] args){
        unnamed.JsonConvertible newOwner = (unnamed.JsonConvertible)(args[0]);
        this.owner = newOwner;
    }
}
