package unnamed;

// The banner's item (no file makes one): the cauldron washes its patterns off (BannerBlockEntity).
public class BannerItem extends Material {
}
