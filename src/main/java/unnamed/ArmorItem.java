package unnamed;

// An item worn as armour.
public class ArmorItem extends Material {
}
