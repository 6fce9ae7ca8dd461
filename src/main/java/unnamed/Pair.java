package unnamed;

public class Pair {
    private final String first;
    private final String second;

    public Pair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst(Object[] args) {
        return this.first;
    }

    public String getSecond(Object[] args) {
        return this.second;
    }
}
