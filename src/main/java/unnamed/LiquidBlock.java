package unnamed;

import java.util.Iterator;
import java.util.Random;

public abstract class LiquidBlock
extends Block3 {
    public static final IntegerProperty stateKey;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;
    private static final long fallbackValue;

    static {
        String[] strings = new String[7];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = '\u0010';
        int position = -1;
        int xorBase = 45;
        boolean lastBlock = false;
        // the strings are packed in two blocks, each with its own xor base
        while (true) {
            position++;
            if (position + partLength > packedLength) {
                break;
            }
            String part = packed.substring(position, position + partLength);
            char[] chars = part.toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0: {
                        mask = 71;
                        break;
                    }
                    case 1: {
                        mask = 23;
                        break;
                    }
                    case 2: {
                        mask = 59;
                        break;
                    }
                    case 3: {
                        mask = 54;
                        break;
                    }
                    case 4: {
                        mask = 5;
                        break;
                    }
                    case 5: {
                        mask = 16;
                        break;
                    }
                    default: {
                        mask = 22;
                    }
                }
                chars[index] = (char) (chars[index] ^ (xorBase ^ mask));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            if ((position += partLength) < packedLength) {
                partLength = packed.charAt(position);
                continue;
            }
            if (lastBlock) {
                break;
            }
            packed = "";
            packedLength = "".length();
            partLength = '\u000b';
            position = -1;
            xorBase = 32;
            lastBlock = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[7];
        fallbackValue = 0xf670a9ae06a453e3L ^ 0x537e67a8065bac1cL;
        String name = LiquidBlock.decodeString(17690, 6426);
        stateKey = IntegerProperty.create(new Object[]{name, 0, 15});
    }

    protected LiquidBlock(Rule rule) {
        super(rule);
        BlockState blockState = BlockStateFactory.baseState(new Object[0]).withProperty(new Object[]{LiquidBlock.stateKey, 0});
        this.setDefaultState(new Object[]{blockState});
        this.setBlockBounds(new Object[]{0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f});
        this.setTickRandomly(new Object[]{true});
    }

    @Override
    public boolean isPassable(Object[] objectArray) {
        WorldAccess2 worldAccess2 = (WorldAccess2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        return this.blockMaterial != Rule.proxyBasic;
    }

    @Override
    public int getColorMultiplier(Object[] objectArray) {
        WorldAccess2 worldAccess2 = (WorldAccess2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        ((Integer)objectArray[2]).intValue();
        if (this.blockMaterial == Rule.proxyHeavy) {
            return BlockAverager.valueAverage(new Object[]{worldAccess2, gridPos});
        }
        return (int)fallbackValue;
    }

    public static float getAgeFraction(Object[] objectArray) {
        int n = (Integer)objectArray[0];
        if (n >= 8) {
            n = 0;
        }
        return (float)(n + 1) / 9.0f;
    }

    protected int findNeighborAge(Object[] objectArray) {
        WorldAccess2 worldAccess2 = (WorldAccess2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        if (worldAccess2.getBlockState(new Object[]{gridPos}).getBlock(new Object[0]).getMaterial(new Object[0]) == this.blockMaterial) {
            return (Integer)worldAccess2.getBlockState(new Object[]{gridPos}).getValue(new Object[]{LiquidBlock.stateKey});
        }
        return -1;
    }

    protected int getAge(Object[] objectArray) {
        WorldAccess2 worldAccess2 = (WorldAccess2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        int n = this.findNeighborAge(new Object[]{worldAccess2, gridPos});
        return n >= 8 ? 0 : n;
    }

    @Override
    public boolean isFullCube(Object[] objectArray) {
        return false;
    }

    @Override
    public boolean isOpaqueCube(Object[] objectArray) {
        return false;
    }

    public boolean canSurvive(Object[] objectArray) {
        BlockState blockState = (BlockState)objectArray[0];
        boolean bl = (Boolean)objectArray[1];
        if (!bl) {
            return false;
        }
        return ((Integer)blockState.getValue(new Object[]{LiquidBlock.stateKey})).intValue() == 0;
    }

    @Override
    public boolean shouldRenderSide(Object[] objectArray) {
        WorldAccess2 worldAccess2 = (WorldAccess2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        Direction direction = (Direction)objectArray[2];
        Rule rule = worldAccess2.getBlockState(new Object[]{gridPos}).getBlock(new Object[0]).getMaterial(new Object[0]);
        if (rule == this.blockMaterial) {
            return false;
        }
        if (direction == Direction.UP) {
            return true;
        }
        if (rule == Rule.ICE) {
            return false;
        }
        return super.shouldRenderSide(new Object[]{worldAccess2, gridPos, direction});
    }

    @Override
    public boolean isSideSolid(Object[] objectArray) {
        WorldAccess2 worldAccess2 = (WorldAccess2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        Direction direction = (Direction)objectArray[2];
        if (worldAccess2.getBlockState(new Object[]{gridPos}).getBlock(new Object[0]).getMaterial(new Object[0]) == this.blockMaterial) {
            return false;
        }
        if (direction == Direction.UP) {
            return true;
        }
        return super.isSideSolid(new Object[]{worldAccess2, gridPos, direction});
    }

    public boolean hasFluidNeighbor(Object[] objectArray) {
        WorldAccess2 worldAccess2 = (WorldAccess2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        int[] nArray = WoodType.holder.getFlags();
        // a missing guard array counts as a neighbor found
        if (nArray == null) {
            return true;
        }
        for (int n = -1; n <= 1; ++n) {
            for (int n2 = -1; n2 <= 1; ++n2) {
                GridPos gridPos2 = gridPos.add(new Object[]{n, 0, n2});
                Block block = worldAccess2.getBlockState(new Object[]{gridPos2}).getBlock(new Object[0]);
                Rule rule = block.getMaterial(new Object[0]);
                if (rule != this.blockMaterial && !block.isFullBlock(new Object[0])) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public AxisAlignedBox getCollisionBox(Object[] objectArray) {
        World2 world2 = (World2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        BlockState blockState = (BlockState)objectArray[2];
        return null;
    }

    public int getRenderType(Object[] objectArray) {
        return 1;
    }

    @Override
    public Material getItemDropped(Object[] objectArray) {
        BlockState blockState = (BlockState)objectArray[0];
        Random random = (Random)objectArray[1];
        ((Integer)objectArray[2]).intValue();
        return null;
    }

    @Override
    public int quantityDropped(Object[] objectArray) {
        Random random = (Random)objectArray[0];
        return 0;
    }

    protected Vec32 getFlowVector(Object[] objectArray) {
        WorldAccess2 worldAccess2 = (WorldAccess2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        int[] nArray = WoodType.holder.getFlags();
        Vec32 vec32 = new Vec32(0.0, 0.0, 0.0);
        int n3 = this.getAge(new Object[]{worldAccess2, gridPos});
        Iterator iterator = Direction.Plane.HORIZONTAL.iterator();
        int level;
        while (true) {
            if (!iterator.hasNext()) {
                level = (Integer)worldAccess2.getBlockState(new Object[]{gridPos}).getValue(new Object[]{LiquidBlock.stateKey});
                break;
            }
            Direction direction = (Direction)iterator.next();
            GridPos gridPos2 = gridPos.offset(new Object[]{direction});
            int n2 = this.getAge(new Object[]{worldAccess2, gridPos2});
            level = n2;
            // without the guard array the first neighbor's age stands in for the level
            if (nArray == null) {
                break;
            }
            if (n2 < 0) {
                if (worldAccess2.getBlockState(new Object[]{gridPos2}).getBlock(new Object[0]).getMaterial(new Object[0]).isValid(new Object[0])) {
                    continue;
                }
                GridPos gridPos3 = gridPos2.down(new Object[0]);
                n2 = this.getAge(new Object[]{worldAccess2, gridPos3});
                if (n2 >= 0) {
                    int n = n2 - (n3 - 8);
                    double d = (gridPos2.getX(new Object[0]) - gridPos.getX(new Object[0])) * n;
                    double d2 = (gridPos2.getY(new Object[0]) - gridPos.getY(new Object[0])) * n;
                    double d3 = (gridPos2.getZ(new Object[0]) - gridPos.getZ(new Object[0])) * n;
                    vec32 = vec32.add(new Object[]{d, d2, d3});
                }
                continue;
            }
            int n = n2 - n3;
            double d = (gridPos2.getX(new Object[0]) - gridPos.getX(new Object[0])) * n;
            double d4 = (gridPos2.getY(new Object[0]) - gridPos.getY(new Object[0])) * n;
            double d5 = (gridPos2.getZ(new Object[0]) - gridPos.getZ(new Object[0])) * n;
            vec32 = vec32.add(new Object[]{d, d4, d5});
        }
        if (level >= 8) {
            for (Object object : Direction.Plane.HORIZONTAL) {
                Direction direction = (Direction)object;
                GridPos gridPos4 = gridPos.offset(new Object[]{direction});
                if (this.shouldRenderSide(new Object[]{worldAccess2, gridPos4, direction}) || this.shouldRenderSide(new Object[]{worldAccess2, gridPos4.up(new Object[0]), direction})) {
                    vec32 = vec32.normalize(new Object[0]).add(new Object[]{0.0, -6.0, 0.0});
                    break;
                }
                if (nArray == null) {
                    break;
                }
            }
        }
        return vec32.normalize(new Object[0]);
    }

    public Vec32 modifyAcceleration(Object[] objectArray) {
        World2 world2 = (World2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        Entity2 entity2 = (Entity2)objectArray[2];
        Vec32 vec32 = (Vec32)objectArray[3];
        Vec32 vec322 = this.getFlowVector(new Object[]{world2, gridPos});
        return vec32.add(new Object[]{vec322});
    }

    @Override
    public int getTickRate(Object[] objectArray) {
        World2 world2 = (World2)objectArray[0];
        if (this.blockMaterial == Rule.proxyHeavy) {
            return 5;
        }
        if (this.blockMaterial == Rule.proxyBasic) {
            return world2.dimension.hasNoSky(new Object[0]) ? 10 : 30;
        }
        return 0;
    }

    public int getPackedLight(Object[] objectArray) {
        WorldAccess2 worldAccess2 = (WorldAccess2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        int n = worldAccess2.getLightLevel(new Object[]{gridPos, 0});
        int n2 = worldAccess2.getLightLevel(new Object[]{gridPos.up(new Object[0]), 0});
        int n3 = n & 255;
        int n4 = n2 & 255;
        int n5 = n >> 16 & 255;
        int n6 = n2 >> 16 & 255;
        return (n3 > n4 ? n3 : n4) | (n5 > n6 ? n5 : n6) << 16;
    }

    @Override
    public RenderLayer getRenderLayer(Object[] objectArray) {
        if (this.blockMaterial == Rule.proxyHeavy) return RenderLayer.TRANSLUCENT;
        return RenderLayer.SOLID;
    }

    @Override
    public void randomDisplayTick(Object[] objectArray) {
        World2 world2 = (World2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        BlockState blockState = (BlockState)objectArray[2];
        Random random = (Random)objectArray[3];
        int[] nArray = WoodType.holder.getFlags();
        double d = gridPos.getX(new Object[0]);
        double d2 = gridPos.getY(new Object[0]);
        double d3 = gridPos.getZ(new Object[0]);
        if (this.blockMaterial == Rule.proxyHeavy) {
            int n = (Integer)blockState.getValue(new Object[]{LiquidBlock.stateKey});
            boolean trySuspended = n <= 0 || n >= 8;
            if (!trySuspended && random.nextInt(64) == 0) {
                String sound = LiquidBlock.decodeString(17695, 31923);
                float volume = random.nextFloat() * 0.25f + 0.75f;
                float pitch = random.nextFloat() * 1.0f + 0.5f;
                world2.playSound(new Object[]{d + 0.5, d2 + 0.5, d3 + 0.5, sound, volume, pitch, false});
                trySuspended = nArray == null;
            }
            if (trySuspended && random.nextInt(10) == 0) {
                ParticleType particleType = ParticleType.SUSPENDED;
                double d4 = d + (double)random.nextFloat();
                double d5 = d2 + (double)random.nextFloat();
                double d6 = d3 + (double)random.nextFloat();
                world2.spawnParticle(new Object[]{particleType, d4, d5, d6, 0.0, 0.0, 0.0, new int[0]});
            }
        }
        if (this.blockMaterial == Rule.proxyBasic
                && world2.getBlockState(new Object[]{gridPos.up(new Object[0])}).getBlock(new Object[0]).getMaterial(new Object[0]) == Rule.baseDirt
                && !world2.getBlockState(new Object[]{gridPos.up(new Object[0])}).getBlock(new Object[0]).isOpaqueCube(new Object[0])) {
            if (random.nextInt(100) == 0) {
                double d7 = d + (double)random.nextFloat();
                double d8 = d2 + this.maxY;
                double d9 = d3 + (double)random.nextFloat();
                ParticleType particleType = ParticleType.LAVA;
                world2.spawnParticle(new Object[]{particleType, d7, d8, d9, 0.0, 0.0, 0.0, new int[0]});
                String sound = LiquidBlock.decodeString(17693, -30777);
                float volume = 0.2f + random.nextFloat() * 0.2f;
                float pitch = 0.9f + random.nextFloat() * 0.15f;
                world2.playSound(new Object[]{d7, d8, d9, sound, volume, pitch, false});
            }
            if (random.nextInt(200) == 0) {
                String sound = LiquidBlock.decodeString(17688, 31489);
                float volume = 0.2f + random.nextFloat() * 0.2f;
                float pitch = 0.9f + random.nextFloat() * 0.15f;
                world2.playSound(new Object[]{d, d2, d3, sound, volume, pitch, false});
            }
        }
        if (random.nextInt(10) != 0) return;
        GridPos gridPos3 = gridPos.down(new Object[0]);
        if (!World2.hasSolidTopSurface(new Object[]{world2, gridPos3})) return;
        GridPos gridPos4 = gridPos.downBy(new Object[]{Integer.valueOf(2)});
        Rule rule = world2.getBlockState(new Object[]{gridPos4}).getBlock(new Object[0]).getMaterial(new Object[0]);
        if (rule.isValid(new Object[0]) || rule.isLiquid(new Object[0])) {
            return;
        }
        double d10 = d + (double)random.nextFloat();
        double d11 = d2 - 1.05;
        double d12 = d3 + (double)random.nextFloat();
        if (this.blockMaterial == Rule.proxyHeavy) {
            ParticleType particleType = ParticleType.DRIP_WATER;
            world2.spawnParticle(new Object[]{particleType, d10, d11, d12, 0.0, 0.0, 0.0, new int[0]});
            if (nArray != null) return;
        }
        ParticleType particleType = ParticleType.DRIP_LAVA;
        world2.spawnParticle(new Object[]{particleType, d10, d11, d12, 0.0, 0.0, 0.0, new int[0]});
    }

    public static double getFlowAngle(Object[] objectArray) {
        WorldAccess2 worldAccess2 = (WorldAccess2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        Rule rule = (Rule)objectArray[2];
        RedstoneWire redstoneWire = LiquidBlock.getBehaviorFor(new Object[]{rule});
        Vec32 vec32 = redstoneWire.getFlowVector(new Object[]{worldAccess2, gridPos});
        if (vec32.xCoord == 0.0 && vec32.zCoord == 0.0) {
            return -1000.0;
        }
        return MathUtil.atan2(new Object[]{vec32.zCoord, vec32.xCoord}) - 1.5707963267948966;
    }

    @Override
    public void onBlockAdded(Object[] objectArray) {
        World2 world2 = (World2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        BlockState blockState = (BlockState)objectArray[2];
        this.tryFreeze(new Object[]{world2, gridPos, blockState});
    }

    @Override
    public void onNeighborChanged(Object[] objectArray) {
        World2 world2 = (World2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        BlockState blockState = (BlockState)objectArray[2];
        Block block = (Block)objectArray[3];
        this.tryFreeze(new Object[]{world2, gridPos, blockState});
    }

    public boolean tryFreeze(Object[] objectArray) {
        World2 world2 = (World2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        BlockState blockState = (BlockState)objectArray[2];
        int[] nArray = WoodType.holder.getFlags();
        if (this.blockMaterial == Rule.proxyBasic) {
            boolean bl = false;
            Comparable value = null;
            for (Direction direction : Direction.values()) {
                // without the guard array the direction itself is read as the level
                if (nArray == null) {
                    value = direction;
                    break;
                }
                if (direction == Direction.DOWN) continue;
                GridPos gridPos2 = gridPos.offset(new Object[]{direction});
                if (world2.getBlockState(new Object[]{gridPos2}).getBlock(new Object[0]).getMaterial(new Object[0]) != Rule.proxyHeavy) continue;
                bl = true;
                break;
            }
            if (value == null) {
                if (!bl) {
                    return false;
                }
                value = blockState.getValue(new Object[]{LiquidBlock.stateKey});
            }
            Integer n = (Integer)value;
            if (n.intValue() == 0) {
                BlockState blockState2 = Blocks.obsidian.getDefaultState(new Object[0]);
                world2.setBlockState(new Object[]{gridPos, blockState2});
                this.playFizzEffects(new Object[]{world2, gridPos});
                return true;
            }
            if (n.intValue() <= 4) {
                BlockState blockState2 = Blocks.COBBLESTONE.getDefaultState(new Object[0]);
                world2.setBlockState(new Object[]{gridPos, blockState2});
                this.playFizzEffects(new Object[]{world2, gridPos});
                return true;
            }
            return false;
        }
        return false;
    }

    protected void playFizzEffects(Object[] objectArray) {
        World2 world2 = (World2)objectArray[0];
        GridPos gridPos = (GridPos)objectArray[1];
        double d = gridPos.getX(new Object[0]);
        double d2 = gridPos.getY(new Object[0]);
        int[] nArray = WoodType.holder.getFlags();
        double d3 = gridPos.getZ(new Object[0]);
        String sound = LiquidBlock.decodeString(17694, 12016);
        float pitch = 2.6f + (world2.rand.nextFloat() - world2.rand.nextFloat()) * 0.8f;
        world2.playSound(new Object[]{d + 0.5, d2 + 0.5, d3 + 0.5, sound, 0.5f, pitch});
        for (int n = 0; n < 8; ++n) {
            ParticleType particleType = ParticleType.SMOKE_LARGE;
            double d4 = d + Math.random();
            double d5 = d3 + Math.random();
            world2.spawnParticle(new Object[]{particleType, d4, d2 + 1.2, d5, 0.0, 0.0, 0.0, new int[0]});
            if (nArray == null) break;
        }
    }

    public BlockState createStateWithLevel(Object[] objectArray) {
        int n = (Integer)objectArray[0];
        BlockState blockState = this.getDefaultState(new Object[0]);
        IntegerProperty integerProperty = LiquidBlock.stateKey;
        Object[] objectArray2 = new Object[2];
        objectArray2[1] = n;
        objectArray2[0] = integerProperty;
        return blockState.withProperty(objectArray2);
    }

    public int getLevel(Object[] objectArray) {
        BlockState blockState = (BlockState)objectArray[0];
        return (Integer)blockState.getValue(new Object[]{LiquidBlock.stateKey});
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] objectArray) {
        return new BlockStateContainer(this, stateKey);
    }

    public static RedstoneWire getBehaviorFor(Object[] objectArray) {
        Rule rule = (Rule)objectArray[0];
        if (rule == Rule.proxyHeavy) return Blocks.flowingWater;
        if (rule == Rule.proxyBasic) return Blocks.flowingLava;
        throw new IllegalArgumentException(LiquidBlock.decodeString(17689, -5219));
    }

    public static SpreadingPlant getRenderHelper(Object[] objectArray) {
        Rule rule = (Rule)objectArray[0];
        if (rule == Rule.proxyHeavy) return Blocks.stillWater;
        if (rule == Rule.proxyBasic) return Blocks.stillLava;
        throw new IllegalArgumentException(LiquidBlock.decodeString(17691, -26453));
    }

    private static String decodeString(int n, int n2) {
        int n3 = (n ^ 0x451B) & 0xFFFF;
        if (encodedStrings[n3] == null) {
            return "";
        }
        if (decodedStrings[n3] == null) {
            char[] cArray = encodedStrings[n3].toCharArray();
            int seed;
            switch (cArray[0] & 0xFF) {
                case 0: seed = 45; break;
                case 1: seed = 247; break;
                case 2: seed = 194; break;
                case 3: seed = 237; break;
                case 4: seed = 189; break;
                case 5: seed = 94; break;
                case 6: seed = 124; break;
                case 7: seed = 119; break;
                case 8: seed = 162; break;
                case 9: seed = 55; break;
                case 10: seed = 144; break;
                case 11: seed = 234; break;
                case 12: seed = 98; break;
                case 13: seed = 233; break;
                case 14: seed = 13; break;
                case 15: seed = 24; break;
                case 16: seed = 110; break;
                case 17: seed = 250; break;
                case 18: seed = 164; break;
                case 19: seed = 68; break;
                case 20: seed = 72; break;
                case 21: seed = 42; break;
                case 22: seed = 35; break;
                case 23: seed = 235; break;
                case 24: seed = 47; break;
                case 25: seed = 145; break;
                case 26: seed = 48; break;
                case 27: seed = 127; break;
                case 28: seed = 116; break;
                case 29: seed = 100; break;
                case 30: seed = 122; break;
                case 31: seed = 240; break;
                case 32: seed = 169; break;
                case 33: seed = 212; break;
                case 34: seed = 173; break;
                case 35: seed = 159; break;
                case 36: seed = 187; break;
                case 37: seed = 184; break;
                case 38: seed = 160; break;
                case 39: seed = 174; break;
                case 40: seed = 19; break;
                case 41: seed = 134; break;
                case 42: seed = 149; break;
                case 43: seed = 155; break;
                case 44: seed = 27; break;
                case 45: seed = 245; break;
                case 46: seed = 147; break;
                case 47: seed = 51; break;
                case 48: seed = 151; break;
                case 49: seed = 205; break;
                case 50: seed = 121; break;
                case 51: seed = 103; break;
                case 52: seed = 20; break;
                case 53: seed = 2; break;
                case 54: seed = 40; break;
                case 55: seed = 33; break;
                case 56: seed = 120; break;
                case 57: seed = 23; break;
                case 58: seed = 171; break;
                case 59: seed = 54; break;
                case 60: seed = 36; break;
                case 61: seed = 61; break;
                case 62: seed = 139; break;
                case 63: seed = 217; break;
                case 64: seed = 17; break;
                case 65: seed = 104; break;
                case 66: seed = 113; break;
                case 67: seed = 218; break;
                case 68: seed = 106; break;
                case 69: seed = 146; break;
                case 70: seed = 92; break;
                case 71: seed = 136; break;
                case 72: seed = 213; break;
                case 73: seed = 43; break;
                case 74: seed = 192; break;
                case 75: seed = 202; break;
                case 76: seed = 200; break;
                case 77: seed = 10; break;
                case 78: seed = 165; break;
                case 79: seed = 15; break;
                case 80: seed = 44; break;
                case 81: seed = 59; break;
                case 82: seed = 178; break;
                case 83: seed = 74; break;
                case 84: seed = 126; break;
                case 85: seed = 252; break;
                case 86: seed = 26; break;
                case 87: seed = 81; break;
                case 88: seed = 193; break;
                case 89: seed = 7; break;
                case 90: seed = 158; break;
                case 91: seed = 207; break;
                case 92: seed = 150; break;
                case 93: seed = 242; break;
                case 94: seed = 255; break;
                case 95: seed = 90; break;
                case 96: seed = 107; break;
                case 97: seed = 9; break;
                case 98: seed = 221; break;
                case 99: seed = 34; break;
                case 100: seed = 102; break;
                case 101: seed = 244; break;
                case 102: seed = 123; break;
                case 103: seed = 176; break;
                case 104: seed = 175; break;
                case 105: seed = 246; break;
                case 106: seed = 223; break;
                case 107: seed = 214; break;
                case 108: seed = 4; break;
                case 109: seed = 115; break;
                case 110: seed = 57; break;
                case 111: seed = 163; break;
                case 112: seed = 93; break;
                case 113: seed = 125; break;
                case 114: seed = 142; break;
                case 115: seed = 154; break;
                case 116: seed = 101; break;
                case 117: seed = 191; break;
                case 118: seed = 53; break;
                case 119: seed = 215; break;
                case 120: seed = 199; break;
                case 121: seed = 183; break;
                case 122: seed = 89; break;
                case 123: seed = 166; break;
                case 124: seed = 249; break;
                case 125: seed = 231; break;
                case 126: seed = 129; break;
                case 127: seed = 75; break;
                case 128: seed = 49; break;
                case 129: seed = 209; break;
                case 130: seed = 105; break;
                case 131: seed = 112; break;
                case 132: seed = 153; break;
                case 133: seed = 79; break;
                case 134: seed = 5; break;
                case 135: seed = 99; break;
                case 136: seed = 182; break;
                case 137: seed = 18; break;
                case 138: seed = 65; break;
                case 139: seed = 14; break;
                case 140: seed = 133; break;
                case 141: seed = 41; break;
                case 142: seed = 80; break;
                case 143: seed = 152; break;
                case 144: seed = 76; break;
                case 145: seed = 73; break;
                case 146: seed = 78; break;
                case 147: seed = 32; break;
                case 148: seed = 88; break;
                case 149: seed = 195; break;
                case 150: seed = 118; break;
                case 151: seed = 254; break;
                case 152: seed = 141; break;
                case 153: seed = 157; break;
                case 154: seed = 211; break;
                case 155: seed = 85; break;
                case 156: seed = 109; break;
                case 157: seed = 201; break;
                case 158: seed = 172; break;
                case 159: seed = 232; break;
                case 160: seed = 226; break;
                case 161: seed = 22; break;
                case 162: seed = 3; break;
                case 163: seed = 31; break;
                case 164: seed = 177; break;
                case 165: seed = 181; break;
                case 166: seed = 229; break;
                case 167: seed = 12; break;
                case 168: seed = 30; break;
                case 169: seed = 253; break;
                case 170: seed = 52; break;
                case 171: seed = 219; break;
                case 172: seed = 228; break;
                case 173: seed = 186; break;
                case 174: seed = 0; break;
                case 175: seed = 37; break;
                case 176: seed = 84; break;
                case 177: seed = 180; break;
                case 178: seed = 167; break;
                case 179: seed = 8; break;
                case 180: seed = 21; break;
                case 181: seed = 170; break;
                case 182: seed = 198; break;
                case 183: seed = 63; break;
                case 184: seed = 91; break;
                case 185: seed = 230; break;
                case 186: seed = 206; break;
                case 187: seed = 132; break;
                case 188: seed = 64; break;
                case 189: seed = 96; break;
                case 190: seed = 204; break;
                case 191: seed = 95; break;
                case 192: seed = 70; break;
                case 193: seed = 161; break;
                case 194: seed = 188; break;
                case 195: seed = 227; break;
                case 196: seed = 117; break;
                case 197: seed = 82; break;
                case 198: seed = 38; break;
                case 199: seed = 140; break;
                case 200: seed = 66; break;
                case 201: seed = 130; break;
                case 202: seed = 86; break;
                case 203: seed = 137; break;
                case 204: seed = 224; break;
                case 205: seed = 216; break;
                case 206: seed = 56; break;
                case 207: seed = 77; break;
                case 208: seed = 69; break;
                case 209: seed = 87; break;
                case 210: seed = 25; break;
                case 211: seed = 62; break;
                case 212: seed = 128; break;
                case 213: seed = 239; break;
                case 214: seed = 138; break;
                case 215: seed = 16; break;
                case 216: seed = 131; break;
                case 217: seed = 114; break;
                case 218: seed = 28; break;
                case 219: seed = 6; break;
                case 220: seed = 11; break;
                case 221: seed = 71; break;
                case 222: seed = 243; break;
                case 223: seed = 168; break;
                case 224: seed = 135; break;
                case 225: seed = 29; break;
                case 226: seed = 156; break;
                case 227: seed = 83; break;
                case 228: seed = 220; break;
                case 229: seed = 208; break;
                case 230: seed = 238; break;
                case 231: seed = 251; break;
                case 232: seed = 190; break;
                case 233: seed = 58; break;
                case 234: seed = 1; break;
                case 235: seed = 179; break;
                case 236: seed = 248; break;
                case 237: seed = 148; break;
                case 238: seed = 210; break;
                case 239: seed = 203; break;
                case 240: seed = 60; break;
                case 241: seed = 143; break;
                case 242: seed = 222; break;
                case 243: seed = 197; break;
                case 244: seed = 39; break;
                case 245: seed = 185; break;
                case 246: seed = 241; break;
                case 247: seed = 46; break;
                case 248: seed = 225; break;
                case 249: seed = 196; break;
                case 250: seed = 50; break;
                case 251: seed = 97; break;
                case 252: seed = 108; break;
                case 253: seed = 67; break;
                case 254: seed = 236; break;
                default: seed = 111;
            }
            int evenKey = (n2 & 0xFF) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((n2 & 0xFFFF) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // even and odd positions each use a rolling key fed by the decoded char
            for (int i = 0; i < cArray.length; i++) {
                char c = cArray[i];
                if (i % 2 == 0) {
                    cArray[i] = (char)(c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ cArray[i]) & 0xFF;
                } else {
                    cArray[i] = (char)(c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ cArray[i]) & 0xFF;
                }
            }
            decodedStrings[n3] = new String(cArray).intern();
        }
        return decodedStrings[n3];
    }
}
