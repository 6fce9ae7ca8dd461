package unnamed;

// What an entity filter or name callable was made for; they hold it and ask nothing of it.
public class Owner {
}
