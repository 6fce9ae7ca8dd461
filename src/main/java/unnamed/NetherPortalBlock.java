package unnamed;

import com.google.common.cache.LoadingCache;

import java.util.Random;

public class NetherPortalBlock extends Block3 {
    public static final BlockProperty<Direction.Axis> AXIS;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the encoded string table, then builds the axis property from it.
    static {
        String[] strings = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0004';
        int offset = -1;
        while (offset + 1 + chunkLength <= packedLength) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int n = 0;
            do {
                chars[n] = (char) (chars[n] ^ (111 ^ chunkKey(n % 7)));
                n++;
            } while (n < chars.length);
            strings[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
            } else {
                break;
            }
        }
        encodedStrings = strings;
        decodedStrings = new String[3];
        AXIS = BlockProperty.create(new Object[]{decodeString(21563, 1982), Direction.Axis.class, new Direction.Axis[]{Direction.Axis.X, Direction.Axis.Z}});
    }

    public NetherPortalBlock() {
        super(Rule.blockProxy, false);
        this.setDefaultState(new Object[]{blockState.getBaseState(new Object[0]).withOffset(new Object[]{AXIS, Direction.Axis.X})});
        setTickRandomly(new Object[]{true});
    }

    @Override
    public void randomTick(Object[] args) {
    World2 world =(World2) args[0]; GridPos pos =(GridPos) args[1]; OptionSource state =(OptionSource) args[2]; Random rand =(Random) args[3];
        
        super.randomTick(new Object[]{world, pos, state, rand});

        if (world.provider.isSurfaceWorld(new Object[0]) && world.getGameRules(new Object[0]).getBoolean(new Object[]{decodeString(21561, 22494)}) && rand.nextInt(2000) < world.getDifficulty(new Object[0]).getDifficultyId(new Object[0])) {
            int startY = pos.getY(new Object[0]);
            GridPos ground = pos;

            while (!World2.hasSolidTopSurface(new Object[]{world, ground}) && ground.getY(new Object[0]) > 0) {
                ground = ground.down(new Object[0]);
            }

            if (startY > 0 && !world.getBlockState(new Object[]{ground.up(new Object[0])}).getBlock(new Object[0]).isNormalCube(new Object[0])) {
                Entity2 entity = EntitySpawner.spawnCreature(new Object[]{world, 57, ground.getX(new Object[0]) + 0.5, ground.getY(new Object[0]) + 1.1, ground.getZ(new Object[0]) + 0.5});
                if (entity != null) {
                    entity.timeUntilPortal = entity.getPortalCooldown(new Object[0]);
                }
            }
        }
    }

    @Override
    public AABB createTileEntity(Object[] args) {
    World2 world =(World2) args[0]; GridPos pos =(GridPos) args[1]; OptionSource state =(OptionSource) args[2];
        return null;
    }

    @Override
    public void setBlockBoundsBasedOnState(Object[] args) {
    WorldAccess2 world =(WorldAccess2) args[0]; GridPos pos =(GridPos) args[1];
        OptionSource state = world.getRegion(new Object[]{pos});
        Direction.Axis axis = (Direction.Axis) state.getSortKey(new Object[]{AXIS});
        float halfX = 0.125F;
        float halfZ = 0.125F;
        if (axis == Direction.Axis.X) {
            halfX = 0.5F;
        }

        if (axis == Direction.Axis.Z) {
            halfZ = 0.5F;
        }

        setBlockBounds(new Object[]{0.5F - halfX, 0.0F, 0.5F - halfZ, 0.5F + halfX, 1.0F, 0.5F + halfZ});
    }

    public static int axisIndex(Object[] args) {
    Direction.Axis axis =(Direction.Axis) args[0];
        return axis == Direction.Axis.X ? 1 : (axis == Direction.Axis.Z ? 2 : 0);
    }

    @Override
    public boolean isOpaque(Object[] args) {
        return false;
    }

    public boolean tryCreatePortal(Object[] args) {
    World2 world =(World2) args[0]; GridPos pos =(GridPos) args[1];
        NetherPortalBlock.PortalFinder finder = new NetherPortalBlock.PortalFinder(world, pos, Direction.Axis.X);
        if (finder.isValidPortal(new Object[0]) && finder.portalBlocks == 0) {
            finder.lightPortal(new Object[0]);
            return true;
        } else {
            finder = new NetherPortalBlock.PortalFinder(world, pos, Direction.Axis.Z);
            if (finder.isValidPortal(new Object[0]) && finder.portalBlocks == 0) {
                finder.lightPortal(new Object[0]);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void updateFrameState(Object[] args) {
    World2 world =(World2) args[0]; GridPos pos =(GridPos) args[1]; OptionSource state =(OptionSource) args[2]; Block neighborBlock =(Block) args[3];
        Direction.Axis axis = (Direction.Axis) state.getSortKey(new Object[]{AXIS});
        if (axis == Direction.Axis.X) {
            NetherPortalBlock.PortalFinder finder = new NetherPortalBlock.PortalFinder(world, pos, Direction.Axis.X);
            if (!finder.isValidPortal(new Object[0]) || finder.portalBlocks < finder.width * finder.height) {
                world.setBlockState(new Object[]{pos, Blocks.air.getDefaultState(new Object[0])});
            }
        }

        if (axis == Direction.Axis.Z) {
            NetherPortalBlock.PortalFinder finder = new NetherPortalBlock.PortalFinder(world, pos, Direction.Axis.Z);
            if (!finder.isValidPortal(new Object[0]) || finder.portalBlocks < finder.width * finder.height) {
                world.setBlockState(new Object[]{pos, Blocks.air.getDefaultState(new Object[0])});
            }
        }

    }

    @Override
    public boolean canPlaceAt(Object[] args) {
    WorldAccess2 world =(WorldAccess2) args[0]; GridPos pos =(GridPos) args[1]; Direction side =(Direction) args[2];
        Direction.Axis axis = null;
        OptionSource state = world.getRegion(new Object[]{pos});
        if (world.getRegion(new Object[]{pos}).getBlock(new Object[0]) == this) {
            axis = (Direction.Axis) state.getSortKey(new Object[]{AXIS});
            if (axis == null) {
                return false;
            }

            if (axis == Direction.Axis.Z && side != Direction.EAST && side != Direction.WEST) {
                return false;
            }

            if (axis == Direction.Axis.X && side != Direction.SOUTH && side != Direction.NORTH) {
                return false;
            }
        }

        boolean westEdge = world.getRegion(new Object[]{pos.west(new Object[0])}).getBlock(new Object[0]) == this && world.getRegion(new Object[]{pos.westBy(new Object[]{2})}).getBlock(new Object[0]) != this;
        boolean eastEdge = world.getRegion(new Object[]{pos.east(new Object[0])}).getBlock(new Object[0]) == this && world.getRegion(new Object[]{pos.eastBy(new Object[]{2})}).getBlock(new Object[0]) != this;
        boolean northEdge = world.getRegion(new Object[]{pos.north(new Object[0])}).getBlock(new Object[0]) == this && world.getRegion(new Object[]{pos.northBy(new Object[]{2})}).getBlock(new Object[0]) != this;
        boolean southEdge = world.getRegion(new Object[]{pos.south(new Object[0])}).getBlock(new Object[0]) == this && world.getRegion(new Object[]{pos.southBy(new Object[]{2})}).getBlock(new Object[0]) != this;
        boolean alongX = westEdge || eastEdge || axis == Direction.Axis.X;
        boolean alongZ = northEdge || southEdge || axis == Direction.Axis.Z;
        return alongX && side == Direction.WEST || alongX && side == Direction.EAST || alongZ && side == Direction.NORTH || alongZ && side == Direction.SOUTH;
    }

    @Override
    public int quantityDropped(Object[] args) {
    Random random =(Random) args[0];
        return 0;
    }

    @Override
    public RenderLayer getBlockLayer(Object[] args) {
        return RenderLayer.TRANSLUCENT;
    }

    @Override
    public void onEntityCollided(Object[] args) {
    World2 world =(World2) args[0]; GridPos pos =(GridPos) args[1]; OptionSource state =(OptionSource) args[2]; Entity2 entity =(Entity2) args[3];
        if (entity.ridingEntity == null && entity.riddenByEntity == null) {
            entity.setInPortal(new Object[]{pos});
        }

    }

    @Override
    public void randomDisplayTick(Object[] args) {
    World2 world =(World2) args[0]; GridPos pos =(GridPos) args[1]; OptionSource state =(OptionSource) args[2]; Random rand =(Random) args[3];
        if (rand.nextInt(100) == 0) {
            double x = (double) pos.getX(new Object[0]) + 0.5;
            double y = (double) pos.getY(new Object[0]) + 0.5;
            double z = (double) pos.getZ(new Object[0]) + 0.5;
            world.playSound(new Object[]{x, y, z, decodeString(21562, -26039), 0.5F, rand.nextFloat() * 0.4F + 0.8F, false});
        }

        for(int n = 0; n < 4; ++n) {
            double x = (double) ((float) pos.getX(new Object[0]) + rand.nextFloat());
            double y = (double) ((float) pos.getY(new Object[0]) + rand.nextFloat());
            double z = (double) ((float) pos.getZ(new Object[0]) + rand.nextFloat());
            double velocityX = ((double) rand.nextFloat() - 0.5) * 0.5;
            double velocityY = ((double) rand.nextFloat() - 0.5) * 0.5;
            double velocityZ = ((double) rand.nextFloat() - 0.5) * 0.5;
            int sign = rand.nextInt(2) * 2 - 1;
            if (world.getBlockState(new Object[]{pos.west(new Object[0])}).getBlock(new Object[0]) != this && world.getBlockState(new Object[]{pos.east(new Object[0])}).getBlock(new Object[0]) != this) {
                x = (double) pos.getX(new Object[0]) + 0.5 + 0.25 * (double) sign;
                velocityX = (double) (rand.nextFloat() * 2.0F * (float) sign);
            } else {
                z = (double) pos.getZ(new Object[0]) + 0.5 + 0.25 * (double) sign;
                velocityZ = (double) (rand.nextFloat() * 2.0F * (float) sign);
            }

            world.spawnParticle(new Object[]{ParticleType.PORTAL, x, y, z, velocityX, velocityY, velocityZ, new int[0]});
        }

    }

    @Override
    public Material getPickBlock(Object[] args) {
    World2 world =(World2) args[0]; GridPos pos =(GridPos) args[1];
        return null;
    }

    @Override
    public OptionSource getStateFromMeta(Object[] args) {
    int meta =(Integer) args[0];
        return this.getDefaultState(new Object[0]).withOffset(new Object[]{AXIS, (meta & 3) == 2 ? Direction.Axis.Z : Direction.Axis.X});
    }

    @Override
    public int getMetaFromState(Object[] args) {
    OptionSource state =(OptionSource) args[0];
        return axisIndex(new Object[]{(Direction.Axis) state.getSortKey(new Object[]{AXIS})});
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] args) {
        return new BlockStateContainer(this, new BlockProperty[]{AXIS});
    }

    public BlockPattern.PatternHelper createPatternHelper(Object[] args) {
    World2 world =(World2) args[0]; GridPos pos =(GridPos) args[1];
        Direction.Axis axis = Direction.Axis.Z;
        NetherPortalBlock.PortalFinder finder = new NetherPortalBlock.PortalFinder(world, pos, Direction.Axis.X);
        LoadingCache cache = BlockPattern.createLoadingCache(new Object[]{world, true});
        if (!finder.isValidPortal(new Object[0])) {
            axis = Direction.Axis.X;
            finder = new NetherPortalBlock.PortalFinder(world, pos, Direction.Axis.Z);
        }

        if (!finder.isValidPortal(new Object[0])) {
            return new BlockPattern.PatternHelper(pos, Direction.NORTH, Direction.UP, cache, 1, 1, 1);
        } else {
            int[] blockedCounts = new int[Direction.AxisDirection.values().length];
            Direction facing = finder.negativeDir.rotateCounterClockwise(new Object[0]);
            GridPos bottomLeft = finder.bottomLeft;
            GridPos topLeft = bottomLeft.upBy(new Object[]{finder.getHeight(new Object[0]) - 1});
            Direction.AxisDirection[] directions = Direction.AxisDirection.values();
            int directionCount = directions.length;

            for(int index = 0; index < directionCount; ++index) {
                Direction.AxisDirection axisDirection = directions[index];
                BlockPattern.PatternHelper helper = new BlockPattern.PatternHelper(facing.getAxisDirection(new Object[0]) == axisDirection ? topLeft : topLeft.offsetBy(new Object[]{finder.negativeDir, finder.getWidth(new Object[0]) - 1}), Direction.fromAxisDirection(new Object[]{axisDirection, axis}), Direction.UP, cache, finder.getWidth(new Object[0]), finder.getHeight(new Object[0]), 1);

                for(int column = 0; column < finder.getWidth(new Object[0]); ++column) {
                    for(int row = 0; row < finder.getHeight(new Object[0]); ++row) {
                        ShapeCache shape = helper.translateOffset(new Object[]{column, row, 1});
                        if (shape.getShape(new Object[0]) != null && shape.getShape(new Object[0]).getBlock(new Object[0]).getMaterial(new Object[0]) != Rule.baseDirt) {
                            ++blockedCounts[axisDirection.ordinal()];
                        }
                    }
                }
            }

            Direction.AxisDirection best = Direction.AxisDirection.POSITIVE;
            Direction.AxisDirection[] candidates = Direction.AxisDirection.values();
            int candidateCount = candidates.length;

            for(int index = 0; index < candidateCount; ++index) {
                Direction.AxisDirection candidate = candidates[index];
                if (blockedCounts[candidate.ordinal()] < blockedCounts[best.ordinal()]) {
                    best = candidate;
                }
            }

            return new BlockPattern.PatternHelper(facing.getAxisDirection(new Object[0]) == best ? topLeft : topLeft.offsetBy(new Object[]{finder.negativeDir, finder.getWidth(new Object[0]) - 1}), Direction.fromAxisDirection(new Object[]{best, axis}), Direction.UP, cache, finder.getWidth(new Object[0]), finder.getHeight(new Object[0]), 1);
        }
    }

    // Decodes an entry of the string table on first use and caches it.
    private static String decodeString(int id, int key) {
        int index = (id ^ 0x543b) & 0xffff;
        if (encodedStrings[index] == null || encodedStrings[index].isEmpty()) {
            return "";
        }
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int seed = tableKey(chars[0] & 0xff);
            int evenKey = (key & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((key & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int n = 0; n < chars.length; n++) {
                if (n % 2 == 0) {
                    chars[n] = (char) (chars[n] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[n]) & 0xff;
                } else {
                    chars[n] = (char) (chars[n] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[n]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    private static int chunkKey(int index) {
        switch (index) {
            case 0: return 27;
            case 1: return 68;
            case 2: return 86;
            case 3: return 75;
            case 4: return 1;
            case 5: return 92;
            default: return 106;
        }
    }

    private static int tableKey(int index) {
        switch (index) {
            case 0: return 0; case 1: return 244; case 2: return 72; case 3: return 123;
            case 4: return 70; case 5: return 92; case 6: return 139; case 7: return 157;
            case 8: return 121; case 9: return 18; case 10: return 22; case 11: return 86;
            case 12: return 180; case 13: return 3; case 14: return 214; case 15: return 196;
            case 16: return 148; case 17: return 81; case 18: return 126; case 19: return 147;
            case 20: return 6; case 21: return 247; case 22: return 2; case 23: return 15;
            case 24: return 178; case 25: return 140; case 26: return 116; case 27: return 117;
            case 28: return 144; case 29: return 124; case 30: return 174; case 31: return 239;
            case 32: return 205; case 33: return 208; case 34: return 229; case 35: return 58;
            case 36: return 82; case 37: return 230; case 38: return 217; case 39: return 24;
            case 40: return 152; case 41: return 41; case 42: return 175; case 43: return 200;
            case 44: return 11; case 45: return 44; case 46: return 242; case 47: return 80;
            case 48: return 209; case 49: return 39; case 50: return 136; case 51: return 237;
            case 52: return 179; case 53: return 99; case 54: return 56; case 55: return 93;
            case 56: return 133; case 57: return 138; case 58: return 154; case 59: return 218;
            case 60: return 248; case 61: return 32; case 62: return 8; case 63: return 173;
            case 64: return 89; case 65: return 28; case 66: return 107; case 67: return 198;
            case 68: return 25; case 69: return 88; case 70: return 47; case 71: return 17;
            case 72: return 31; case 73: return 186; case 74: return 164; case 75: return 199;
            case 76: return 215; case 77: return 158; case 78: return 143; case 79: return 246;
            case 80: return 112; case 81: return 153; case 82: return 141; case 83: return 76;
            case 84: return 20; case 85: return 128; case 86: return 150; case 87: return 30;
            case 88: return 105; case 89: return 146; case 90: return 194; case 91: return 243;
            case 92: return 163; case 93: return 75; case 94: return 255; case 95: return 252;
            case 96: return 211; case 97: return 115; case 98: return 61; case 99: return 167;
            case 100: return 34; case 101: return 202; case 102: return 119; case 103: return 118;
            case 104: return 27; case 105: return 114; case 106: return 221; case 107: return 219;
            case 108: return 225; case 109: return 60; case 110: return 149; case 111: return 51;
            case 112: return 91; case 113: return 137; case 114: return 224; case 115: return 104;
            case 116: return 142; case 117: return 227; case 118: return 53; case 119: return 204;
            case 120: return 12; case 121: return 161; case 122: return 57; case 123: return 77;
            case 124: return 251; case 125: return 191; case 126: return 120; case 127: return 160;
            case 128: return 232; case 129: return 213; case 130: return 23; case 131: return 254;
            case 132: return 5; case 133: return 216; case 134: return 122; case 135: return 52;
            case 136: return 78; case 137: return 74; case 138: return 1; case 139: return 90;
            case 140: return 42; case 141: return 151; case 142: return 170; case 143: return 184;
            case 144: return 103; case 145: return 110; case 146: return 127; case 147: return 231;
            case 148: return 155; case 149: return 135; case 150: return 37; case 151: return 40;
            case 152: return 9; case 153: return 129; case 154: return 106; case 155: return 193;
            case 156: return 67; case 157: return 55; case 158: return 240; case 159: return 176;
            case 160: return 109; case 161: return 172; case 162: return 203; case 163: return 192;
            case 164: return 50; case 165: return 182; case 166: return 253; case 167: return 131;
            case 168: return 108; case 169: return 45; case 170: return 201; case 171: return 38;
            case 172: return 101; case 173: return 235; case 174: return 95; case 175: return 94;
            case 176: return 26; case 177: return 21; case 178: return 36; case 179: return 29;
            case 180: return 210; case 181: return 245; case 182: return 62; case 183: return 48;
            case 184: return 169; case 185: return 84; case 186: return 69; case 187: return 250;
            case 188: return 125; case 189: return 195; case 190: return 181; case 191: return 166;
            case 192: return 190; case 193: return 197; case 194: return 165; case 195: return 64;
            case 196: return 113; case 197: return 189; case 198: return 4; case 199: return 249;
            case 200: return 111; case 201: return 207; case 202: return 19; case 203: return 226;
            case 204: return 236; case 205: return 68; case 206: return 33; case 207: return 7;
            case 208: return 233; case 209: return 168; case 210: return 188; case 211: return 100;
            case 212: return 97; case 213: return 96; case 214: return 43; case 215: return 65;
            case 216: return 102; case 217: return 134; case 218: return 177; case 219: return 14;
            case 220: return 87; case 221: return 206; case 222: return 212; case 223: return 13;
            case 224: return 228; case 225: return 241; case 226: return 185; case 227: return 10;
            case 228: return 156; case 229: return 46; case 230: return 132; case 231: return 85;
            case 232: return 187; case 233: return 73; case 234: return 238; case 235: return 63;
            case 236: return 220; case 237: return 71; case 238: return 79; case 239: return 130;
            case 240: return 222; case 241: return 35; case 242: return 145; case 243: return 234;
            case 244: return 171; case 245: return 83; case 246: return 16; case 247: return 49;
            case 248: return 159; case 249: return 59; case 250: return 66; case 251: return 162;
            case 252: return 223; case 253: return 54; case 254: return 183;
            default: return 98;
        }
    }

    public static class PortalFinder {
        private final World2 world;
        private final Direction.Axis axis;
        private final Direction negativeDir;
        private final Direction positiveDir;
        private int portalBlocks;
        private GridPos bottomLeft;
        private int height;
        private int width;

        public PortalFinder(World2 world, GridPos pos, Direction.Axis axis) {
            this.portalBlocks = 0;
            this.world = world;
            this.axis = axis;
            if (axis == Direction.Axis.X) {
                this.positiveDir = Direction.EAST;
                this.negativeDir = Direction.WEST;
            } else {
                this.positiveDir = Direction.NORTH;
                this.negativeDir = Direction.SOUTH;
            }

            // Walk down through frame-compatible blocks, at most 21 steps.
            GridPos pos2;
            for(pos2 = pos; pos.getY(new Object[0]) > pos2.getY(new Object[0]) - 21 && pos.getY(new Object[0]) > 0 && isValidFrameBlock(new Object[]{this.world.getBlockState(new Object[]{pos.down(new Object[0])}).getBlock(new Object[0])}); pos = pos.down(new Object[0])) {
            }

            int distance = this.countFramesInDirection(new Object[]{pos, this.positiveDir}) - 1;
            if (distance >= 0) {
                this.bottomLeft = pos.offsetBy(new Object[]{this.positiveDir, distance});
                this.width = this.countFramesInDirection(new Object[]{this.bottomLeft, this.negativeDir});
                if (this.width < 2 || this.width > 21) {
                    this.bottomLeft = null;
                    this.width = 0;
                }
            }

            if (this.bottomLeft != null) {
                this.height = this.calculateHeight(new Object[0]);
            }

        }

        protected int countFramesInDirection(Object[] args) {
        GridPos origin =(GridPos) args[0]; Direction direction =(Direction) args[1];
            int distance;
            for(distance = 0; distance < 22; ++distance) {
                GridPos current = origin.offsetBy(new Object[]{direction, distance});
                if (!isValidFrameBlock(new Object[]{this.world.getBlockState(new Object[]{current}).getBlock(new Object[0])}) || this.world.getBlockState(new Object[]{current.down(new Object[0])}).getBlock(new Object[0]) != Blocks.obsidian) {
                    break;
                }
            }

            Block end = this.world.getBlockState(new Object[]{origin.offsetBy(new Object[]{direction, distance})}).getBlock(new Object[0]);
            return end == Blocks.obsidian ? distance : 0;
        }

        protected boolean isValidFrameBlock(Object[] args) {
        Block block =(Block) args[0];
            return block.blockMaterial == Rule.baseDirt || block == Blocks.fire || block == Blocks.portal;
        }

        public boolean isValidPortal(Object[] args) {
            return this.bottomLeft != null && this.width >= 2 && this.width <= 21 && this.height >= 3 && this.height <= 21;
        }

        public void lightPortal(Object[] args) {
            for(int column = 0; column < this.width; ++column) {
                GridPos base = this.bottomLeft.offsetBy(new Object[]{this.negativeDir, column});

                for(int row = 0; row < this.height; ++row) {
                    this.world.setBlockStateFlagged(new Object[]{base.upBy(new Object[]{row}), Blocks.portal.getDefaultState(new Object[0]).withOffset(new Object[]{NetherPortalBlock.AXIS, this.axis}), 2});
                }
            }

        }

        public int getHeight(Object[] args) {
            return this.height;
        }

        public int getWidth(Object[] args) {
            return this.width;
        }

        protected int calculateHeight(Object[] args) {
            scan:
            for(this.height = 0; this.height < 21; ++this.height) {
                for(int column = 0; column < this.width; ++column) {
                    GridPos current = this.bottomLeft.offsetBy(new Object[]{this.negativeDir, column}).upBy(new Object[]{this.height});
                    Block block = this.world.getBlockState(new Object[]{current}).getBlock(new Object[0]);
                    if (!isValidFrameBlock(new Object[]{block})) {
                        break scan;
                    }

                    if (block == Blocks.portal) {
                        ++this.portalBlocks;
                    }

                    if (column == 0 && this.world.getBlockState(new Object[]{current.offset(new Object[]{this.positiveDir})}).getBlock(new Object[0]) != Blocks.obsidian) {
                        break scan;
                    }

                    if (column == this.width - 1 && this.world.getBlockState(new Object[]{current.offset(new Object[]{this.negativeDir})}).getBlock(new Object[0]) != Blocks.obsidian) {
                        break scan;
                    }
                }
            }

            for(int column = 0; column < this.width; ++column) {
                if (this.world.getBlockState(new Object[]{this.bottomLeft.offsetBy(new Object[]{this.negativeDir, column}).upBy(new Object[]{this.height})}).getBlock(new Object[0]) != Blocks.obsidian) {
                    this.height = 0;
                    break;
                }
            }

            if (this.height <= 21 && this.height >= 3) {
                return this.height;
            } else {
                this.bottomLeft = null;
                this.width = 0;
                this.height = 0;
                return 0;
            }
        }
    }
}
