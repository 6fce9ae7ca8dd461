package unnamed;

public class Material
{
    public static final Material baseDirt;
    public static final Material plainAny;
    public static final Material plainHeavy;
    public static final Material heavyDirt;
    public static final Material lightAny;
    public static final Material lightBlock;
    public static final Material lightBlockChecked;
    public static final Material proxyHeavy;
    public static final Material proxyBasic;
    public static final Material heavyDirtChecked;
    public static final Material wrapBasic;
    public static final Material wrapHeavy;
    public static final Material plainYield;
    public static final Material plainKey;
    public static final Material baseDirtProxy;
    public static final Material plainD;
    public static final Material wrapDirt;
    public static final Material keyHandled;
    public static final Material dirtChecked;
    public static final Material dirtPlain;
    public static final Material basicChecked;
    public static final Material blockPlain;
    public static final Material keyChecked;
    public static final Material keyPlain;
    public static final Material wrapZ;
    public static final Material zRule;
    public static final Material blockChecked;
    public static final Material rootRule;
    public static final Material blockLevelOne;
    public static final Material blockOnly;
    public static final Material blockProxy;
    public static final Material dirtOnly;
    public static final Material neverKey;
    public static final Material heavyProxy;
    public static final Material dirtSolidMasked;
    private boolean needsTool;
    private boolean needsSpace;
    private boolean blocked;
    private final MapColor kind;
    private boolean solid;
    private int level;
    private boolean extra;
    private static int variant;
    private static final long mask;
    
    static {
        if (getVariant() == 0) {
            setVariant(109);
        }
        mask = (0xD80067176835AEC9L ^ 0x1DF5123F6835AECBL);
        baseDirt = new ItemRule(MapColor.DIRT);
        plainAny = new Material(MapColor.ANY);
        plainHeavy = new Material(MapColor.HEAVY);
        heavyDirt = new Material(MapColor.DENSE).setNeedsTool(new Object[0]);
        lightAny = new Material(MapColor.LIGHT).setNotSolid(new Object[0]);
        lightBlock = new Material(MapColor.PALE).setNotSolid(new Object[0]);
        lightBlockChecked = new Material(MapColor.PALE).setNotSolid(new Object[0]).setMask(new Object[0]);
        proxyHeavy = new ConstantFlagsComponent(MapColor.WARM).setLevelOne(new Object[0]);
        proxyBasic = new ConstantFlagsComponent(MapColor.BASIC).setLevelOne(new Object[0]);
        heavyDirtChecked = new Material(MapColor.BLOCK).setNeedsTool(new Object[0]).markBlocked(new Object[0]).setLevelOne(new Object[0]);
        wrapBasic = new NoOpHandler(MapColor.BLOCK).setLevelOne(new Object[0]);
        wrapHeavy = new NoOpHandler(MapColor.BLOCK).setNeedsTool(new Object[0]).setLevelOne(new Object[0]).setNeedsSpace(new Object[0]);
        plainYield = new Material(MapColor.YIELD);
        plainKey = new Material(MapColor.KEY).setNeedsTool(new Object[0]);
        baseDirtProxy = new ItemRule(MapColor.DIRT).setLevelOne(new Object[0]);
        plainD = new Material(MapColor.DARK);
        wrapDirt = new NoOpHandler(MapColor.DIRT).setLevelOne(new Object[0]);
        keyHandled = new NoOpHandler(MapColor.KEY).setNeedsTool(new Object[0]);
        dirtChecked = new Material(MapColor.DIRT).markBlocked(new Object[0]).setExtra(new Object[0]);
        dirtPlain = new Material(MapColor.DIRT).setExtra(new Object[0]);
        basicChecked = new Material(MapColor.BASIC).setNeedsTool(new Object[0]).markBlocked(new Object[0]);
        blockPlain = new Material(MapColor.BLOCK).setLevelOne(new Object[0]);
        keyChecked = new Material(MapColor.ACCENT).markBlocked(new Object[0]).setExtra(new Object[0]);
        keyPlain = new Material(MapColor.ACCENT).setExtra(new Object[0]);
        wrapZ = new NoOpHandler(MapColor.ZONE).setNeedsSpace(new Object[0]).markBlocked(new Object[0]).setNotSolid(new Object[0]).setLevelOne(new Object[0]);
        zRule = new Material(MapColor.ZONE).setNotSolid(new Object[0]);
        blockChecked = new Material(MapColor.BLOCK).markBlocked(new Object[0]).setLevelOne(new Object[0]);
        rootRule = new Material(MapColor.ROOT);
        blockLevelOne = new Material(MapColor.BLOCK).setLevelOne(new Object[0]);
        blockOnly = new Material(MapColor.BLOCK).setLevelOne(new Object[0]);
        blockProxy = new InertComponent(MapColor.DIRT).setMask(new Object[0]);
        dirtOnly = new Material(MapColor.DIRT).setLevelOne(new Object[0]);
        neverKey = new Material(MapColor.KEY) {
            @Override
            public boolean isValid(final Object[] args) {
                return false;
            }
        }.setNotSolid(new Object[0]).setLevelOne(new Object[0]);
        heavyProxy = new Material(MapColor.LIGHT).setMask(new Object[0]);
        dirtSolidMasked = new Material(MapColor.DIRT).setNotSolid(new Object[0]).setMask(new Object[0]);
    }
    
    public Material(final MapColor kind) {
        this.solid = true;
        this.kind = kind;
    }
    
    public boolean neverMatches(final Object[] args) {
        return false;
    }
    
    public boolean allowsAll(final Object[] args) {
        return true;
    }
    
    public boolean isAllowed(final Object[] args) {
        return true;
    }
    
    public boolean isValid(final Object[] args) {
        return true;
    }
    
    private Material markBlocked(final Object[] args) {
        this.blocked = true;
        return this;
    }
    
    protected Material setNotSolid(final Object[] args) {
        this.solid = false;
        return this;
    }
    
    protected Material setNeedsTool(final Object[] args) {
        this.needsTool = true;
        return this;
    }
    
    public boolean getNeedsTool(final Object[] args) {
        return this.needsTool;
    }
    
    public Material setNeedsSpace(final Object[] args) {
        this.needsSpace = true;
        return this;
    }
    
    public boolean getNeedsSpace(final Object[] args) {
        return this.needsSpace;
    }
    
    public boolean checkBlocked(final Object[] args) {
        return this.blocked ? false : this.isValid(new Object[0]);
    }
    
    public boolean isSolid(final Object[] args) {
        return this.solid;
    }
    
    public int getLevel(final Object[] args) {
        return this.level;
    }
    
    protected Material setLevelOne(final Object[] args) {
        this.level = 1;
        return this;
    }
    
    protected Material setMask(final Object[] args) {
        this.level = (int)Material.mask;
        return this;
    }
    
    protected Material setExtra(final Object[] args) {
        this.extra = true;
        return this;
    }
    
    public MapColor getKind(final Object[] args) {
        return this.kind;
    }
    
    public static void setVariant(final int variant) {
        Material.variant = variant;
    }
    
    public static int getVariant() {
        return Material.variant;
    }
    
    public static int defaultOffset() {
        if (getVariant() == 0) {
            return 52;
        }
        return 0;
    }
}
