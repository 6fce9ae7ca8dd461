package unnamed;

import java.util.Iterator;
import java.util.Random;

public class ConnectingBlock4 extends Block3 {
    public static final BooleanProperty upProperty;
    public static final BooleanProperty northProperty;
    public static final BooleanProperty eastProperty;
    public static final BooleanProperty southProperty;
    public static final BooleanProperty westProperty;
    public static final BooleanProperty[] sideProperties;
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;

    static {
        // Unpacks the encoded string table: two blobs of length-prefixed chunks, each chunk XOR-masked.
        String[] decoded = new String[6];
        int count = 0;
        String blob = "";
        int blobLength = blob.length();
        char chunkLength = '\u0002';
        int position = -1;
        int seed = 67;
        boolean secondBlob = false;
        while (position + 1 + chunkLength <= blobLength) {
            position++;
            char[] chars = blob.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 25;
                        break;
                    case 1:
                        mask = 127;
                        break;
                    case 2:
                        mask = 93;
                        break;
                    case 3:
                        mask = 123;
                        break;
                    case 4:
                        mask = 112;
                        break;
                    case 5:
                        mask = 38;
                        break;
                    default:
                        mask = 21;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (seed ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < blobLength) {
                chunkLength = blob.charAt(position);
                continue;
            }
            if (secondBlob) {
                break;
            }
            blob = "";
            blobLength = blob.length();
            chunkLength = '\u0005';
            position = -1;
            seed = 33;
            secondBlob = true;
        }
        encryptedStrings = decoded;
        decryptedStrings = new String[6];
        upProperty = BooleanProperty.create(new Object[]{decryptString(-12078, -1999)});
        northProperty = BooleanProperty.create(new Object[]{decryptString(-12074, -4698)});
        eastProperty = BooleanProperty.create(new Object[]{decryptString(-12077, 32609)});
        southProperty = BooleanProperty.create(new Object[]{decryptString(-12073, 5397)});
        westProperty = BooleanProperty.create(new Object[]{decryptString(-12080, -29849)});
        sideProperties = new BooleanProperty[]{upProperty, northProperty, southProperty, westProperty, eastProperty};
    }

    public ConnectingBlock4() {
        super(Rule.VINE);
        OptionSource state = stateContainer.getBaseState(new Object[0])
                .with(new Object[]{upProperty, false})
                .with(new Object[]{northProperty, false})
                .with(new Object[]{eastProperty, false})
                .with(new Object[]{southProperty, false})
                .with(new Object[]{westProperty, false});
        this.setDefaultState(new Object[]{state});
        this.setTicksRandomly(new Object[]{true});
        this.setActionKind(new Object[]{ActionKind.DECORATION});
    }

    @Override
    public OptionSource getActualState(Object[] os) {
        OptionSource state = (OptionSource) os[0];
        WorldAccess2 world = (WorldAccess2) os[1];
        GridPos pos = (GridPos) os[2];
        Boolean solidAbove = world.getRegion(new Object[]{pos.up(new Object[0])}).getBlock(new Object[0]).isSolidCube(new Object[0]);
        return state.with(new Object[]{upProperty, solidAbove});
    }

    @Override
    public void resetBounds(Object[] os) {
        this.setBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});
    }

    @Override
    public boolean isOpaqueCube(Object[] os) {
        return false;
    }

    @Override
    public boolean isFullCube(Object[] os) {
        return false;
    }

    @Override
    public boolean isReplaceable(Object[] os) {
        return true;
    }

    @Override
    public void updateBounds(Object[] os) {
        WorldAccess2 world = (WorldAccess2) os[0];
        GridPos pos = (GridPos) os[1];
        // Bounds start inverted (min 1, max 0) and are widened by each attached side.
        float minX = 1.0F;
        float minY = 1.0F;
        float minZ = 1.0F;
        float maxX = 0.0F;
        float maxY = 0.0F;
        float maxZ = 0.0F;
        boolean attached = false;
        if ((Boolean) world.getRegion(new Object[]{pos}).get(new Object[]{westProperty})) {
            maxX = Math.max(maxX, 0.0625F);
            minX = 0.0F;
            minY = 0.0F;
            maxY = 1.0F;
            minZ = 0.0F;
            maxZ = 1.0F;
            attached = true;
        }
        if ((Boolean) world.getRegion(new Object[]{pos}).get(new Object[]{eastProperty})) {
            minX = Math.min(minX, 0.9375F);
            maxX = 1.0F;
            minY = 0.0F;
            maxY = 1.0F;
            minZ = 0.0F;
            maxZ = 1.0F;
            attached = true;
        }
        if ((Boolean) world.getRegion(new Object[]{pos}).get(new Object[]{northProperty})) {
            maxZ = Math.max(maxZ, 0.0625F);
            minZ = 0.0F;
            minX = 0.0F;
            maxX = 1.0F;
            minY = 0.0F;
            maxY = 1.0F;
            attached = true;
        }
        if ((Boolean) world.getRegion(new Object[]{pos}).get(new Object[]{southProperty})) {
            minZ = Math.min(minZ, 0.9375F);
            maxZ = 1.0F;
            minX = 0.0F;
            maxX = 1.0F;
            minY = 0.0F;
            maxY = 1.0F;
            attached = true;
        }
        if (!attached) {
            Block above = world.getRegion(new Object[]{pos.up(new Object[0])}).getBlock(new Object[0]);
            if (this.isConnectable(new Object[]{above})) {
                minY = Math.min(minY, 0.9375F);
                maxY = 1.0F;
                minX = 0.0F;
                maxX = 1.0F;
                minZ = 0.0F;
                maxZ = 1.0F;
            }
        }
        this.setBounds(new Object[]{minX, minY, minZ, maxX, maxY, maxZ});
    }

    @Override
    public AxisAlignedBox getCollisionBox(Object[] os) {
        return null;
    }

    @Override
    public boolean canPlaceOnSide(Object[] os) {
        World2 world = (World2) os[0];
        GridPos pos = (GridPos) os[1];
        Direction direction = (Direction) os[2];
        switch (direction) {
            case UP: {
                Block above = world.getState(new Object[]{pos.up(new Object[0])}).getBlock(new Object[0]);
                return this.isConnectable(new Object[]{above});
            }
            case NORTH:
            case SOUTH:
            case EAST:
            case WEST: {
                Direction opposite = direction.getOpposite(new Object[0]);
                GridPos behind = pos.offset(new Object[]{opposite});
                Block block = world.getState(new Object[]{behind}).getBlock(new Object[0]);
                return this.isConnectable(new Object[]{block});
            }
            default:
                return false;
        }
    }

    private boolean isConnectable(Object[] os) {
        Block block = (Block) os[0];
        return block.isFullCube(new Object[0]) && block.rule.isValid(new Object[0]);
    }

    private boolean updateConnections(Object[] os) {
        World2 world = (World2) os[0];
        GridPos pos = (GridPos) os[1];
        OptionSource state = (OptionSource) os[2];
        OptionSource original = state;
        Iterator iterator = Direction.Plane.HORIZONTAL.iterator();
        while (iterator.hasNext()) {
            Direction side = (Direction) iterator.next();
            BooleanProperty property = sideProperty(new Object[]{side});
            if (!(Boolean) state.get(new Object[]{property})) {
                continue;
            }
            Block neighbor = world.getState(new Object[]{pos.offset(new Object[]{side})}).getBlock(new Object[0]);
            if (this.isConnectable(new Object[]{neighbor})) {
                continue;
            }
            OptionSource aboveState = world.getState(new Object[]{pos.up(new Object[0])});
            if (aboveState.getBlock(new Object[0]) == this && (Boolean) aboveState.get(new Object[]{property})) {
                continue;
            }
            state = state.with(new Object[]{property, false});
        }
        if (countConnections(new Object[]{state}) == 0) {
            return false;
        }
        if (original != state) {
            world.setState(new Object[]{pos, state, 2});
        }
        return true;
    }

    public static int countConnections(Object[] os) {
        OptionSource state = (OptionSource) os[0];
        int i = 0;
        BooleanProperty[] properties = sideProperties;
        for (BooleanProperty property : properties) {
            if ((Boolean) state.get(new Object[]{property})) {
                i++;
            }
        }
        return i;
    }

    @Override
    public int getBlockColor(Object[] os) {
        return super.getBlockColor(os);
    }

    @Override
    public int getStateColor(Object[] os) {
        return super.getStateColor(os);
    }

    @Override
    public int getColorMultiplier(Object[] os) {
        WorldAccess2 world = (WorldAccess2) os[0];
        GridPos pos = (GridPos) os[1];
        return world.getBiome(new Object[]{pos}).getFoliageColor(new Object[]{pos});
    }

    @Override
    public void onNeighborChange(Object[] os) {
        World2 world = (World2) os[0];
        GridPos pos = (GridPos) os[1];
        OptionSource state = (OptionSource) os[2];
        if (world.isClient) {
            return;
        }
        if (this.updateConnections(new Object[]{world, pos, state})) {
            return;
        }
        this.dropItems(new Object[]{world, pos, state, 0});
        world.removeBlock(new Object[]{pos});
    }

    @Override
    public void randomTick(Object[] os) {
        World2 world = (World2) os[0];
        GridPos pos = (GridPos) os[1];
        OptionSource state = (OptionSource) os[2];
        Random random = (Random) os[3];
        if (world.isClient || world.random.nextInt(4) != 0) {
            return;
        }
        int i = 4;
        int j = 5;
        boolean crowded = false;
        block0: for (int k = -i; k <= i; ++k) {
            for (int l = -i; l <= i; ++l) {
                for (int m = -1; m <= 1; ++m) {
                    Block nearby = world.getState(new Object[]{pos.add(new Object[]{k, m, l})}).getBlock(new Object[0]);
                    if (nearby != this || --j > 0) continue;
                    crowded = true;
                    break block0;
                }
            }
        }
        Direction direction = Direction.random(new Object[]{random});
        GridPos above = pos.up(new Object[0]);
        if (direction == Direction.UP && pos.getY(new Object[0]) < 255 && world.isEmpty(new Object[]{above})) {
            if (crowded) {
                return;
            }
            OptionSource grown = state;
            Iterator iterator = Direction.Plane.HORIZONTAL.iterator();
            while (iterator.hasNext()) {
                Direction side = (Direction) iterator.next();
                Block neighbor = world.getState(new Object[]{above.offset(new Object[]{side})}).getBlock(new Object[0]);
                if (random.nextBoolean() || !this.isConnectable(new Object[]{neighbor})) {
                    grown = grown.with(new Object[]{sideProperty(new Object[]{side}), false});
                }
            }
            if ((Boolean) grown.get(new Object[]{northProperty}) || (Boolean) grown.get(new Object[]{eastProperty})
                    || (Boolean) grown.get(new Object[]{southProperty}) || (Boolean) grown.get(new Object[]{westProperty})) {
                world.setState(new Object[]{above, grown, 2});
            }
            return;
        }
        if (direction.getAxis(new Object[0]).isHorizontal(new Object[0])
                && !(Boolean) state.get(new Object[]{sideProperty(new Object[]{direction})})) {
            if (crowded) {
                return;
            }
            GridPos neighborPos = pos.offset(new Object[]{direction});
            Block neighbor = world.getState(new Object[]{neighborPos}).getBlock(new Object[0]);
            if (neighbor.rule == Rule.baseDirt) {
                Direction right = direction.rotateY(new Object[0]);
                Direction left = direction.rotateCounterClockwise(new Object[0]);
                boolean hasRight = (Boolean) state.get(new Object[]{sideProperty(new Object[]{right})});
                boolean hasLeft = (Boolean) state.get(new Object[]{sideProperty(new Object[]{left})});
                GridPos rightPos = neighborPos.offset(new Object[]{right});
                GridPos leftPos = neighborPos.offset(new Object[]{left});
                if (hasRight && this.isConnectable(new Object[]{world.getState(new Object[]{rightPos}).getBlock(new Object[0])})) {
                    OptionSource placed = this.getDefaultState(new Object[0]).with(new Object[]{sideProperty(new Object[]{right}), true});
                    world.setState(new Object[]{neighborPos, placed, 2});
                } else if (hasLeft && this.isConnectable(new Object[]{world.getState(new Object[]{leftPos}).getBlock(new Object[0])})) {
                    OptionSource placed = this.getDefaultState(new Object[0]).with(new Object[]{sideProperty(new Object[]{left}), true});
                    world.setState(new Object[]{neighborPos, placed, 2});
                } else if (hasRight && world.isEmpty(new Object[]{rightPos})
                        && this.isConnectable(new Object[]{world.getState(new Object[]{pos.offset(new Object[]{right})}).getBlock(new Object[0])})) {
                    OptionSource placed = this.getDefaultState(new Object[0]).with(new Object[]{sideProperty(new Object[]{direction.getOpposite(new Object[0])}), true});
                    world.setState(new Object[]{rightPos, placed, 2});
                } else if (hasLeft && world.isEmpty(new Object[]{leftPos})
                        && this.isConnectable(new Object[]{world.getState(new Object[]{pos.offset(new Object[]{left})}).getBlock(new Object[0])})) {
                    OptionSource placed = this.getDefaultState(new Object[0]).with(new Object[]{sideProperty(new Object[]{direction.getOpposite(new Object[0])}), true});
                    world.setState(new Object[]{leftPos, placed, 2});
                } else if (this.isConnectable(new Object[]{world.getState(new Object[]{neighborPos.up(new Object[0])}).getBlock(new Object[0])})) {
                    OptionSource placed = this.getDefaultState(new Object[0]);
                    world.setState(new Object[]{neighborPos, placed, 2});
                }
            } else if (neighbor.rule.checkBlocked(new Object[0]) && neighbor.isFullCube(new Object[0])) {
                OptionSource attachedState = state.with(new Object[]{sideProperty(new Object[]{direction}), true});
                world.setState(new Object[]{pos, attachedState, 2});
            }
            return;
        }
        if (pos.getY(new Object[0]) <= 1) {
            return;
        }
        GridPos below = pos.down(new Object[0]);
        OptionSource belowState = world.getState(new Object[]{below});
        Block belowBlock = belowState.getBlock(new Object[0]);
        if (belowBlock.rule == Rule.baseDirt) {
            OptionSource grown = state;
            Iterator iterator = Direction.Plane.HORIZONTAL.iterator();
            while (iterator.hasNext()) {
                Direction side = (Direction) iterator.next();
                if (random.nextBoolean()) {
                    grown = grown.with(new Object[]{sideProperty(new Object[]{side}), false});
                }
            }
            if ((Boolean) grown.get(new Object[]{northProperty}) || (Boolean) grown.get(new Object[]{eastProperty})
                    || (Boolean) grown.get(new Object[]{southProperty}) || (Boolean) grown.get(new Object[]{westProperty})) {
                world.setState(new Object[]{below, grown, 2});
            }
            return;
        }
        if (belowBlock != this) {
            return;
        }
        OptionSource grown = belowState;
        Iterator iterator = Direction.Plane.HORIZONTAL.iterator();
        while (iterator.hasNext()) {
            Direction side = (Direction) iterator.next();
            BooleanProperty property = sideProperty(new Object[]{side});
            if (random.nextBoolean() && (Boolean) state.get(new Object[]{property})) {
                grown = grown.with(new Object[]{property, true});
            }
        }
        if ((Boolean) grown.get(new Object[]{northProperty}) || (Boolean) grown.get(new Object[]{eastProperty})
                || (Boolean) grown.get(new Object[]{southProperty}) || (Boolean) grown.get(new Object[]{westProperty})) {
            world.setState(new Object[]{below, grown, 2});
        }
    }

    @Override
    public BlockState getStateForPlacement(Object[] os) {
        Direction direction = (Direction) os[2];
        BlockState state = this.getDefaultState(new Object[0])
                .with(new Object[]{upProperty, false})
                .with(new Object[]{northProperty, false})
                .with(new Object[]{eastProperty, false})
                .with(new Object[]{southProperty, false})
                .with(new Object[]{westProperty, false});
        if (direction.getAxis(new Object[0]).isHorizontal(new Object[0])) {
            Direction opposite = direction.getOpposite(new Object[0]);
            return state.with(new Object[]{sideProperty(new Object[]{opposite}), true});
        }
        return state;
    }

    @Override
    public Material getItemDropped(Object[] os) {
        return null;
    }

    @Override
    public int quantityDropped(Object[] os) {
        return 0;
    }

    @Override
    public void harvestBlock(Object[] os) {
        World2 world = (World2) os[0];
        Player2 player = (Player2) os[1];
        GridPos pos = (GridPos) os[2];
        OptionSource state = (OptionSource) os[3];
        BlockEntity blockEntity = (BlockEntity) os[4];
        if (!world.isClient && player.getHeldItem(new Object[0]) != null
                && player.getHeldItem(new Object[0]).getItem(new Object[0]) == Items2.SHEARS) {
            SoundEvent event = SoundEvents.byBlock[Block.getId(new Object[]{this})];
            player.addStat(new Object[]{event});
            ItemStack stack = new ItemStack(Blocks.VINE, 1, 0);
            spawnItemStack(new Object[]{world, pos, stack});
            return;
        }
        super.harvestBlock(new Object[]{world, player, pos, state, blockEntity});
    }

    @Override
    public RenderLayer getRenderLayer(Object[] os) {
        return RenderLayer.CUTOUT;
    }

    @Override
    public OptionSource getStateFromMeta(Object[] os) {
        int i = (Integer) os[0];
        return this.getDefaultState(new Object[0])
                .with(new Object[]{southProperty, (i & 1) > 0})
                .with(new Object[]{westProperty, (i & 2) > 0})
                .with(new Object[]{northProperty, (i & 4) > 0})
                .with(new Object[]{eastProperty, (i & 8) > 0});
    }

    @Override
    public int getMetaFromState(Object[] os) {
        OptionSource state = (OptionSource) os[0];
        int i = 0;
        if ((Boolean) state.get(new Object[]{southProperty})) {
            i |= 1;
        }
        if ((Boolean) state.get(new Object[]{westProperty})) {
            i |= 2;
        }
        if ((Boolean) state.get(new Object[]{northProperty})) {
            i |= 4;
        }
        if ((Boolean) state.get(new Object[]{eastProperty})) {
            i |= 8;
        }
        return i;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] os) {
        return new BlockStateContainer(this, upProperty, northProperty, eastProperty, southProperty, westProperty);
    }

    public static BooleanProperty sideProperty(Object[] os) {
        Direction direction = (Direction) os[0];
        switch (direction) {
            case UP: {
                return upProperty;
            }
            case NORTH: {
                return northProperty;
            }
            case SOUTH: {
                return southProperty;
            }
            case EAST: {
                return eastProperty;
            }
            case WEST: {
                return westProperty;
            }
        }
        throw new IllegalArgumentException(direction + decryptString(-12079, -14844));
    }

    // Decodes and caches one entry of the string table.
    private static String decryptString(int id, int key) {
        int index = (id ^ 0xffffd0d2) & 0xffff;
        if (encryptedStrings[index] == null) {
            return "";
        }
        if (decryptedStrings[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int tableValue;
            switch (chars[0] & 0xff) {
                case 0: tableValue = 63; break;
                case 1: tableValue = 159; break;
                case 2: tableValue = 244; break;
                case 3: tableValue = 14; break;
                case 4: tableValue = 113; break;
                case 5: tableValue = 82; break;
                case 6: tableValue = 20; break;
                case 7: tableValue = 76; break;
                case 8: tableValue = 203; break;
                case 9: tableValue = 143; break;
                case 10: tableValue = 72; break;
                case 11: tableValue = 196; break;
                case 12: tableValue = 101; break;
                case 13: tableValue = 219; break;
                case 14: tableValue = 129; break;
                case 15: tableValue = 115; break;
                case 16: tableValue = 62; break;
                case 17: tableValue = 182; break;
                case 18: tableValue = 202; break;
                case 19: tableValue = 155; break;
                case 20: tableValue = 241; break;
                case 21: tableValue = 154; break;
                case 22: tableValue = 122; break;
                case 23: tableValue = 216; break;
                case 24: tableValue = 131; break;
                case 25: tableValue = 250; break;
                case 26: tableValue = 54; break;
                case 27: tableValue = 86; break;
                case 28: tableValue = 176; break;
                case 29: tableValue = 237; break;
                case 30: tableValue = 98; break;
                case 31: tableValue = 108; break;
                case 32: tableValue = 146; break;
                case 33: tableValue = 253; break;
                case 34: tableValue = 22; break;
                case 35: tableValue = 189; break;
                case 36: tableValue = 49; break;
                case 37: tableValue = 41; break;
                case 38: tableValue = 213; break;
                case 39: tableValue = 222; break;
                case 40: tableValue = 245; break;
                case 41: tableValue = 26; break;
                case 42: tableValue = 234; break;
                case 43: tableValue = 97; break;
                case 44: tableValue = 161; break;
                case 45: tableValue = 91; break;
                case 46: tableValue = 89; break;
                case 47: tableValue = 29; break;
                case 48: tableValue = 194; break;
                case 49: tableValue = 35; break;
                case 50: tableValue = 6; break;
                case 51: tableValue = 12; break;
                case 52: tableValue = 217; break;
                case 53: tableValue = 165; break;
                case 54: tableValue = 43; break;
                case 55: tableValue = 102; break;
                case 56: tableValue = 231; break;
                case 57: tableValue = 59; break;
                case 58: tableValue = 19; break;
                case 59: tableValue = 25; break;
                case 60: tableValue = 215; break;
                case 61: tableValue = 9; break;
                case 62: tableValue = 178; break;
                case 63: tableValue = 225; break;
                case 64: tableValue = 85; break;
                case 65: tableValue = 18; break;
                case 66: tableValue = 199; break;
                case 67: tableValue = 3; break;
                case 68: tableValue = 117; break;
                case 69: tableValue = 160; break;
                case 70: tableValue = 157; break;
                case 71: tableValue = 223; break;
                case 72: tableValue = 17; break;
                case 73: tableValue = 174; break;
                case 74: tableValue = 38; break;
                case 75: tableValue = 118; break;
                case 76: tableValue = 230; break;
                case 77: tableValue = 87; break;
                case 78: tableValue = 46; break;
                case 79: tableValue = 208; break;
                case 80: tableValue = 111; break;
                case 81: tableValue = 39; break;
                case 82: tableValue = 94; break;
                case 83: tableValue = 229; break;
                case 84: tableValue = 212; break;
                case 85: tableValue = 169; break;
                case 86: tableValue = 175; break;
                case 87: tableValue = 158; break;
                case 88: tableValue = 21; break;
                case 89: tableValue = 95; break;
                case 90: tableValue = 249; break;
                case 91: tableValue = 187; break;
                case 92: tableValue = 81; break;
                case 93: tableValue = 92; break;
                case 94: tableValue = 68; break;
                case 95: tableValue = 139; break;
                case 96: tableValue = 185; break;
                case 97: tableValue = 204; break;
                case 98: tableValue = 36; break;
                case 99: tableValue = 132; break;
                case 100: tableValue = 170; break;
                case 101: tableValue = 52; break;
                case 102: tableValue = 190; break;
                case 103: tableValue = 153; break;
                case 104: tableValue = 243; break;
                case 105: tableValue = 114; break;
                case 106: tableValue = 144; break;
                case 107: tableValue = 71; break;
                case 108: tableValue = 181; break;
                case 109: tableValue = 106; break;
                case 110: tableValue = 238; break;
                case 111: tableValue = 227; break;
                case 112: tableValue = 60; break;
                case 113: tableValue = 30; break;
                case 114: tableValue = 74; break;
                case 115: tableValue = 90; break;
                case 116: tableValue = 172; break;
                case 117: tableValue = 28; break;
                case 118: tableValue = 5; break;
                case 119: tableValue = 211; break;
                case 120: tableValue = 79; break;
                case 121: tableValue = 184; break;
                case 122: tableValue = 4; break;
                case 123: tableValue = 100; break;
                case 124: tableValue = 206; break;
                case 125: tableValue = 23; break;
                case 126: tableValue = 163; break;
                case 127: tableValue = 186; break;
                case 128: tableValue = 246; break;
                case 129: tableValue = 191; break;
                case 130: tableValue = 2; break;
                case 131: tableValue = 45; break;
                case 132: tableValue = 37; break;
                case 133: tableValue = 149; break;
                case 134: tableValue = 27; break;
                case 135: tableValue = 53; break;
                case 136: tableValue = 242; break;
                case 137: tableValue = 84; break;
                case 138: tableValue = 226; break;
                case 139: tableValue = 47; break;
                case 140: tableValue = 1; break;
                case 141: tableValue = 44; break;
                case 142: tableValue = 69; break;
                case 143: tableValue = 73; break;
                case 144: tableValue = 198; break;
                case 145: tableValue = 119; break;
                case 146: tableValue = 210; break;
                case 147: tableValue = 135; break;
                case 148: tableValue = 78; break;
                case 149: tableValue = 61; break;
                case 150: tableValue = 116; break;
                case 151: tableValue = 64; break;
                case 152: tableValue = 120; break;
                case 153: tableValue = 141; break;
                case 154: tableValue = 235; break;
                case 155: tableValue = 125; break;
                case 156: tableValue = 218; break;
                case 157: tableValue = 145; break;
                case 158: tableValue = 83; break;
                case 159: tableValue = 200; break;
                case 160: tableValue = 177; break;
                case 161: tableValue = 127; break;
                case 162: tableValue = 214; break;
                case 163: tableValue = 109; break;
                case 164: tableValue = 50; break;
                case 165: tableValue = 15; break;
                case 166: tableValue = 148; break;
                case 167: tableValue = 133; break;
                case 168: tableValue = 42; break;
                case 169: tableValue = 171; break;
                case 170: tableValue = 236; break;
                case 171: tableValue = 58; break;
                case 172: tableValue = 96; break;
                case 173: tableValue = 248; break;
                case 174: tableValue = 105; break;
                case 175: tableValue = 207; break;
                case 176: tableValue = 255; break;
                case 177: tableValue = 140; break;
                case 178: tableValue = 147; break;
                case 179: tableValue = 34; break;
                case 180: tableValue = 24; break;
                case 181: tableValue = 110; break;
                case 182: tableValue = 247; break;
                case 183: tableValue = 195; break;
                case 184: tableValue = 205; break;
                case 185: tableValue = 232; break;
                case 186: tableValue = 121; break;
                case 187: tableValue = 137; break;
                case 188: tableValue = 228; break;
                case 189: tableValue = 77; break;
                case 190: tableValue = 239; break;
                case 191: tableValue = 65; break;
                case 192: tableValue = 197; break;
                case 193: tableValue = 179; break;
                case 194: tableValue = 166; break;
                case 195: tableValue = 33; break;
                case 196: tableValue = 70; break;
                case 197: tableValue = 107; break;
                case 198: tableValue = 221; break;
                case 199: tableValue = 254; break;
                case 200: tableValue = 168; break;
                case 201: tableValue = 152; break;
                case 202: tableValue = 13; break;
                case 203: tableValue = 193; break;
                case 204: tableValue = 123; break;
                case 205: tableValue = 48; break;
                case 206: tableValue = 66; break;
                case 207: tableValue = 75; break;
                case 208: tableValue = 138; break;
                case 209: tableValue = 124; break;
                case 210: tableValue = 7; break;
                case 211: tableValue = 224; break;
                case 212: tableValue = 16; break;
                case 213: tableValue = 93; break;
                case 214: tableValue = 51; break;
                case 215: tableValue = 0; break;
                case 216: tableValue = 80; break;
                case 217: tableValue = 126; break;
                case 218: tableValue = 201; break;
                case 219: tableValue = 31; break;
                case 220: tableValue = 57; break;
                case 221: tableValue = 188; break;
                case 222: tableValue = 104; break;
                case 223: tableValue = 167; break;
                case 224: tableValue = 173; break;
                case 225: tableValue = 10; break;
                case 226: tableValue = 11; break;
                case 227: tableValue = 103; break;
                case 228: tableValue = 151; break;
                case 229: tableValue = 162; break;
                case 230: tableValue = 209; break;
                case 231: tableValue = 112; break;
                case 232: tableValue = 40; break;
                case 233: tableValue = 150; break;
                case 234: tableValue = 32; break;
                case 235: tableValue = 164; break;
                case 236: tableValue = 142; break;
                case 237: tableValue = 192; break;
                case 238: tableValue = 183; break;
                case 239: tableValue = 88; break;
                case 240: tableValue = 8; break;
                case 241: tableValue = 252; break;
                case 242: tableValue = 134; break;
                case 243: tableValue = 67; break;
                case 244: tableValue = 136; break;
                case 245: tableValue = 240; break;
                case 246: tableValue = 220; break;
                case 247: tableValue = 99; break;
                case 248: tableValue = 56; break;
                case 249: tableValue = 251; break;
                case 250: tableValue = 233; break;
                case 251: tableValue = 128; break;
                case 252: tableValue = 55; break;
                case 253: tableValue = 156; break;
                case 254: tableValue = 180; break;
                default: tableValue = 130; break;
            }
            int evenKey = (key & 0xff) - tableValue;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((key & 0xffff) >>> 8) - tableValue;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decryptedStrings[index] = new String(chars).intern();
        }
        return decryptedStrings[index];
    }
}
