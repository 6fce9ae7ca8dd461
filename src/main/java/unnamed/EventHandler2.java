package unnamed;

public interface EventHandler2 {

    FontRenderer renderer = Game.getGame(new Object[0]).updateAction;

    void onTick(Object[] args);

    void onEnable(Object[] args);

    void onDisable(Object[] args);

}
