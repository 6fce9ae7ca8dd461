package unnamed;

import com.google.common.collect.Lists;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CommandSource extends ValueParser {
    private static final String[] encryptedStrings;
    private static final String[] decodedStrings;
    private static final long[] encryptedNumbers;
    private static final Integer[] decodedNumbers;

    // Builds the encrypted string and number tables read by decodeString and decodeNumber
    static {
        try {
            String[] strings = new String[19];
            int count = 0;
            String data = "";
            int dataLength = "".length();
            char partLength = '\u0019';
            int position = -1;
            int key = 59;
            boolean lastBlock = false;
            // stops where the data ends
            while (position + 1 + partLength <= dataLength) {
                position++;
                char[] chars = data.substring(position, position + partLength).toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 53;
                            break;
                        case 1:
                            mask = 120;
                            break;
                        case 2:
                            mask = 105;
                            break;
                        case 3:
                            mask = 55;
                            break;
                        case 4:
                            mask = 20;
                            break;
                        case 5:
                            mask = 61;
                            break;
                        default:
                            mask = 58;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                } while (index < chars.length);
                strings[count++] = new String(chars).intern();
                if ((position += partLength) < dataLength) {
                    partLength = data.charAt(position);
                    continue;
                }
                if (lastBlock) {
                    break;
                }
                data = "";
                dataLength = "".length();
                partLength = '\u0007';
                position = -1;
                key = 99;
                lastBlock = true;
            }
            encryptedStrings = strings;
            decodedStrings = new String[19];
            long numberKey = 5687035800266494531L;
            long[] numbers = new long[2];
            int numberCount = 0;
            String numberData = "";
            int numberDataLength = "".length();
            int offset = 0;
            while (offset < numberDataLength) {
                int start = offset;
                offset += 8;
                byte[] bytes = numberData.substring(start, offset).getBytes("");
                numbers[numberCount++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                        | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                        | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ numberKey;
            }
            encryptedNumbers = numbers;
            decodedNumbers = new Integer[2];
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public String getName(Object[] args) {
        return decodeString(-24128, 17734);
    }

    @Override
    public int getWeight(Object[] args) {
        return 2;
    }

    @Override
    public String getUsage(Object[] args) {
        CommandSender sender = (CommandSender) args[0];
        return decodeString(-24119, 6825);
    }

    @Override
    public void execute(Object[] args) throws CommandException {
        CommandSender sender = (CommandSender) args[0];
        String[] input = (String[]) args[1];

        if (input.length < 9) {
            throw new MessageException(decodeString(-24116, 27252));
        }

        sender.onBlockEdit(new Object[]{BlockEvents.EditStat.AFFECTED_BLOCKS, 0});

        GridPos sourcePos = parseVector(new Object[]{sender, input, 0, false});
        GridPos sourceLimit = parseVector(new Object[]{sender, input, 3, false});
        GridPos targetPos = parseVector(new Object[]{sender, input, 6, false});

        Region2 source = new Region2(sourcePos, sourceLimit);

        BlockPos size = source.getSize(new Object[0]);
        GridPos targetLimit = targetPos.addVector(new Object[]{size});
        Region2 target = new Region2(targetPos, targetLimit);

        int volume = source.getSizeX(new Object[0]) *
                source.getSizeY(new Object[0]) *
                source.getSizeZ(new Object[0]);

        // the largest volume is hidden and decodes below zero, which would refuse every region: a plain limit of our own
        if (volume > 32768) {
            throw new CommandException(decodeString(-24125, 14731),
                    volume,
                    decodeNumber(3915, 4819955690855764275L));
        }

        boolean move = false, masked = false;
        Block targetBlock = null;
        int targetMeta = -1;

        // Overlapping areas are rejected unless the eleventh argument names one of two modes
        if (input.length < 11
                || !input[10].equals(decodeString(-24099, 22204))
                && !input[10].equals(decodeString(-24122, 19990))) {
            if (source.overlaps(new Object[]{target})) {
                throw new CommandException(decodeString(-24120, 5702));
            }
        }

        if (input.length >= 11) {
            if (input[10].equals(decodeString(-24122, 19990))) {
                move = true;
            }
        }

        if (source.minY < 0 || source.maxY >= 256
                || target.minY < 0 || target.maxY >= 256) {
            throw new CommandException(decodeString(-24115, -10529));
        }

        World2 editWorld = sender.getWorld(new Object[0]);
        if (!editWorld.isLoaded(new Object[]{source})
                || !editWorld.isLoaded(new Object[]{target})) {
            throw new CommandException(decodeString(-24126, -22501));
        }

        if (input.length >= 10) {
            if (input[9].equals(decodeString(-24117, -12958))) {
                masked = true;
            } else if (input[9].equals(decodeString(-24097, 16537))) {
                if (input.length < 12) {
                    throw new MessageException(decodeString(-24119, 6825));
                }

                String targetTypeName = input[11];
                targetBlock = requireResource(new Object[]{sender, targetTypeName});

                if (input.length >= 13) {
                    String targetMetaName = input[12];
                    targetMeta = parseIntInRange(new Object[]{targetMetaName, 0, 15});
                }
            }
        }

        List<Pending> flamingPool = Lists.newArrayList();
        List<Pending> contentPool = Lists.newArrayList();
        List<Pending> locksPool = Lists.newArrayList();
        LinkedList<GridPos> metaPool = Lists.newLinkedList();

        GridPos offset = new GridPos(
                target.minX - source.minX,
                target.minY - source.minY,
                target.minZ - source.minZ);

        for (int z = source.minZ; z <= source.maxZ; z++) {
            for (int y = source.minY; y <= source.maxY; y++) {
                for (int x = source.minX; x <= source.maxX; x++) {
                    GridPos sourceCell = new GridPos(x, y, z);
                    GridPos targetCell = sourceCell.addVector(new Object[]{offset});
                    OptionSource content = editWorld.getBlockState(new Object[]{sourceCell});

                    if ((!masked || content.getBlock(new Object[0]) != Blocks.AIR)
                            && (targetBlock == null
                            || content.getBlock(new Object[0]) == targetBlock
                            && (targetMeta < 0
                            || content.getBlock(new Object[0]).getMeta(new Object[]{content}) == targetMeta))) {
                        BlockEntity blockEntity = editWorld.getBlockEntity(new Object[]{sourceCell});
                        if (blockEntity != null) {
                            CompoundTag tag = new CompoundTag();
                            blockEntity.save(new Object[]{tag});
                            contentPool.add(new Pending(targetCell, content, tag));
                            metaPool.addLast(sourceCell);
                        } else {
                            if (content.getBlock(new Object[0]) == Blocks.AIR
                                    || !content.getBlock(new Object[0]).isOpaqueCube(new Object[0])) {
                                flamingPool.add(new Pending(targetCell, content, null));
                                metaPool.addLast(sourceCell);
                            } else {
                                locksPool.add(new Pending(targetCell, content, null));
                                metaPool.addFirst(sourceCell);
                            }
                        }
                    }
                }
            }
        }

        if (move) {
            for (GridPos pos : metaPool) {
                BlockEntity blockEntity = editWorld.getBlockEntity(new Object[]{pos});
                if (blockEntity instanceof Inventory) {
                    ((Inventory) blockEntity).clear(new Object[0]);
                }
                editWorld.setBlockState(new Object[]{pos, Blocks.STONE.getDefaultState(new Object[0]), 2});
            }

            for (GridPos pos : metaPool) {
                editWorld.setBlockState(new Object[]{pos, Blocks.AIR.getDefaultState(new Object[0]), 3});
            }
        }

        List<Pending> orderedPool = Lists.newArrayList();
        orderedPool.addAll(flamingPool);
        orderedPool.addAll(contentPool);
        orderedPool.addAll(locksPool);

        List<Pending> flamingPendings = Lists.reverse(orderedPool);

        for (Pending data : flamingPendings) {
            GridPos pos = data.position;
            BlockEntity blockEntity = editWorld.getBlockEntity(new Object[]{pos});
            if (blockEntity instanceof Inventory) {
                ((Inventory) blockEntity).clear(new Object[0]);
            }
            editWorld.setBlockState(new Object[]{data.position, Blocks.STONE.getDefaultState(new Object[0]), 2});
        }

        int affected = 0;

        for (Pending data : orderedPool) {
            boolean set = editWorld.setBlockState(new Object[]{data.position, data.state, 2});
            if (set) {
                affected++;
            }
        }

        for (Pending data : contentPool) {
            BlockEntity blockEntity = editWorld.getBlockEntity(new Object[]{data.position});
            if (data.builder != null && blockEntity != null) {
                data.builder.putInt(new Object[]{"", data.position.getX(new Object[0])});
                data.builder.putInt(new Object[]{"", data.position.getY(new Object[0])});
                data.builder.putInt(new Object[]{"", data.position.getZ(new Object[0])});
                blockEntity.read(new Object[]{data.builder});
                blockEntity.setChanged(new Object[0]);
            }
            editWorld.setBlockState(new Object[]{data.position, data.state, 2});
        }

        for (Pending pending : flamingPendings) {
            editWorld.notifyNeighborsOfStateChange(new Object[]{pending.position, pending.state.getBlock(new Object[0])});
        }

        List<Candidate> candidates = editWorld.collectCandidates(source, false);
        if (candidates != null) {
            for (Candidate candidate : candidates) {
                if (source.contains(new Object[]{candidate.position})) {
                    GridPos pos = new GridPos(candidate.position);
                    pos = pos.addVector(new Object[]{offset});
                    Block block = candidate.getBlock(new Object[0]);
                    int delay = (int) (candidate.scheduledTime - editWorld
                            .getWorldInfo(new Object[0]).getTotalTime(new Object[0]));
                    int priority = candidate.priority;
                    editWorld.scheduleBlockUpdate(pos, (Block3) block, delay, priority);
                }
            }
        }

        if (affected <= 0) {
            throw new CommandException(decodeString(-24123, -9695));
        }

        sender.onBlockEdit(new Object[]{BlockEvents.EditStat.AFFECTED_BLOCKS, affected});

        String message = decodeString(-24121, 8947);
        notifyListeners(new Object[]{sender, this, message, new Object[]{affected}});
        if (!Entity2.isFinished()) {
            CommandException.reportProbe(new int[1]);
        }
    }

    @Override
    public List createRules(Object[] args) {
        CommandSender sender = (CommandSender) args[0];
        String[] args0 = (String[]) args[1];
        GridPos sourcePos = (GridPos) args[2];

        List result = null;

        if (args0.length > 0 && (args0.length <= 3)) {
            result = suggestArgs(new Object[]{args0, 0, sourcePos});
        } else if (args0.length > 3 && (args0.length <= 6)) {
            result = suggestArgs(new Object[]{args0, 3, sourcePos});
        } else if (args0.length > 6 && (args0.length <= 9)) {
            result = suggestArgs(new Object[]{args0, 6, sourcePos});
        } else if (args0.length == 10) {
            String[] candidates = {decodeString(-24100, -3473),
                    decodeString(-24127, 7720),
                    decodeString(-24118, 8437)};
            result = prefixFilter(new Object[]{args0, candidates});
        } else if (args0.length == 11) {
            String[] candidates = {decodeString(-24114, -15661),
                    decodeString(-24124, -19874),
                    decodeString(-24113, 2311)};
            result = prefixFilter(new Object[]{args0, candidates});
        } else if (args0.length == 12) {
            if (decodeString(-24097, 16537).equals(args0[9])) {
                Set blocks = Block.REGISTRY.getKeys(new Object[0]);
                result = prefixFilterCollection(new Object[]{args0, blocks});
            }
        }

        return result;
    }

    // Decrypts and caches the string table entry selected by the id, using the key pair
    private static String decodeString(int id, int keys) {
        int index = (id ^ 0xffffa1cd) & 0xffff;
        if (encryptedStrings[index] == null) {
            return "";
        }
        if (decodedStrings[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 5;
                    break;
                case 1:
                    seed = 122;
                    break;
                case 2:
                    seed = 211;
                    break;
                case 3:
                    seed = 49;
                    break;
                case 4:
                    seed = 176;
                    break;
                case 5:
                    seed = 10;
                    break;
                case 6:
                    seed = 165;
                    break;
                case 7:
                    seed = 116;
                    break;
                case 8:
                    seed = 6;
                    break;
                case 9:
                    seed = 72;
                    break;
                case 10:
                    seed = 159;
                    break;
                case 11:
                    seed = 234;
                    break;
                case 12:
                    seed = 158;
                    break;
                case 13:
                    seed = 16;
                    break;
                case 14:
                    seed = 102;
                    break;
                case 15:
                    seed = 146;
                    break;
                case 16:
                    seed = 131;
                    break;
                case 17:
                    seed = 215;
                    break;
                case 18:
                    seed = 177;
                    break;
                case 19:
                    seed = 220;
                    break;
                case 20:
                    seed = 199;
                    break;
                case 21:
                    seed = 240;
                    break;
                case 22:
                    seed = 129;
                    break;
                case 23:
                    seed = 153;
                    break;
                case 24:
                    seed = 204;
                    break;
                case 25:
                    seed = 174;
                    break;
                case 26:
                    seed = 173;
                    break;
                case 27:
                    seed = 104;
                    break;
                case 28:
                    seed = 223;
                    break;
                case 29:
                    seed = 98;
                    break;
                case 30:
                    seed = 32;
                    break;
                case 31:
                    seed = 75;
                    break;
                case 32:
                    seed = 218;
                    break;
                case 33:
                    seed = 11;
                    break;
                case 34:
                    seed = 208;
                    break;
                case 35:
                    seed = 20;
                    break;
                case 36:
                    seed = 255;
                    break;
                case 37:
                    seed = 183;
                    break;
                case 38:
                    seed = 169;
                    break;
                case 39:
                    seed = 60;
                    break;
                case 40:
                    seed = 29;
                    break;
                case 41:
                    seed = 8;
                    break;
                case 42:
                    seed = 149;
                    break;
                case 43:
                    seed = 140;
                    break;
                case 44:
                    seed = 123;
                    break;
                case 45:
                    seed = 249;
                    break;
                case 46:
                    seed = 88;
                    break;
                case 47:
                    seed = 51;
                    break;
                case 48:
                    seed = 144;
                    break;
                case 49:
                    seed = 73;
                    break;
                case 50:
                    seed = 84;
                    break;
                case 51:
                    seed = 246;
                    break;
                case 52:
                    seed = 207;
                    break;
                case 53:
                    seed = 36;
                    break;
                case 54:
                    seed = 186;
                    break;
                case 55:
                    seed = 135;
                    break;
                case 56:
                    seed = 89;
                    break;
                case 57:
                    seed = 155;
                    break;
                case 58:
                    seed = 74;
                    break;
                case 59:
                    seed = 163;
                    break;
                case 60:
                    seed = 90;
                    break;
                case 61:
                    seed = 2;
                    break;
                case 62:
                    seed = 114;
                    break;
                case 63:
                    seed = 100;
                    break;
                case 64:
                    seed = 63;
                    break;
                case 65:
                    seed = 164;
                    break;
                case 66:
                    seed = 52;
                    break;
                case 67:
                    seed = 195;
                    break;
                case 68:
                    seed = 113;
                    break;
                case 69:
                    seed = 56;
                    break;
                case 70:
                    seed = 18;
                    break;
                case 71:
                    seed = 150;
                    break;
                case 72:
                    seed = 133;
                    break;
                case 73:
                    seed = 136;
                    break;
                case 74:
                    seed = 108;
                    break;
                case 75:
                    seed = 83;
                    break;
                case 76:
                    seed = 242;
                    break;
                case 77:
                    seed = 82;
                    break;
                case 78:
                    seed = 97;
                    break;
                case 79:
                    seed = 224;
                    break;
                case 80:
                    seed = 68;
                    break;
                case 81:
                    seed = 175;
                    break;
                case 82:
                    seed = 231;
                    break;
                case 83:
                    seed = 244;
                    break;
                case 84:
                    seed = 216;
                    break;
                case 85:
                    seed = 70;
                    break;
                case 86:
                    seed = 46;
                    break;
                case 87:
                    seed = 205;
                    break;
                case 88:
                    seed = 65;
                    break;
                case 89:
                    seed = 25;
                    break;
                case 90:
                    seed = 167;
                    break;
                case 91:
                    seed = 209;
                    break;
                case 92:
                    seed = 99;
                    break;
                case 93:
                    seed = 110;
                    break;
                case 94:
                    seed = 172;
                    break;
                case 95:
                    seed = 118;
                    break;
                case 96:
                    seed = 101;
                    break;
                case 97:
                    seed = 67;
                    break;
                case 98:
                    seed = 4;
                    break;
                case 99:
                    seed = 76;
                    break;
                case 100:
                    seed = 141;
                    break;
                case 101:
                    seed = 66;
                    break;
                case 102:
                    seed = 77;
                    break;
                case 103:
                    seed = 227;
                    break;
                case 104:
                    seed = 171;
                    break;
                case 105:
                    seed = 124;
                    break;
                case 106:
                    seed = 0;
                    break;
                case 107:
                    seed = 79;
                    break;
                case 108:
                    seed = 151;
                    break;
                case 109:
                    seed = 193;
                    break;
                case 110:
                    seed = 103;
                    break;
                case 111:
                    seed = 219;
                    break;
                case 112:
                    seed = 212;
                    break;
                case 113:
                    seed = 33;
                    break;
                case 114:
                    seed = 194;
                    break;
                case 115:
                    seed = 143;
                    break;
                case 116:
                    seed = 44;
                    break;
                case 117:
                    seed = 40;
                    break;
                case 118:
                    seed = 148;
                    break;
                case 119:
                    seed = 138;
                    break;
                case 120:
                    seed = 250;
                    break;
                case 121:
                    seed = 58;
                    break;
                case 122:
                    seed = 121;
                    break;
                case 123:
                    seed = 190;
                    break;
                case 124:
                    seed = 21;
                    break;
                case 125:
                    seed = 94;
                    break;
                case 126:
                    seed = 217;
                    break;
                case 127:
                    seed = 178;
                    break;
                case 128:
                    seed = 71;
                    break;
                case 129:
                    seed = 19;
                    break;
                case 130:
                    seed = 86;
                    break;
                case 131:
                    seed = 226;
                    break;
                case 132:
                    seed = 132;
                    break;
                case 133:
                    seed = 57;
                    break;
                case 134:
                    seed = 93;
                    break;
                case 135:
                    seed = 222;
                    break;
                case 136:
                    seed = 252;
                    break;
                case 137:
                    seed = 43;
                    break;
                case 138:
                    seed = 248;
                    break;
                case 139:
                    seed = 238;
                    break;
                case 140:
                    seed = 247;
                    break;
                case 141:
                    seed = 134;
                    break;
                case 142:
                    seed = 147;
                    break;
                case 143:
                    seed = 27;
                    break;
                case 144:
                    seed = 236;
                    break;
                case 145:
                    seed = 81;
                    break;
                case 146:
                    seed = 160;
                    break;
                case 147:
                    seed = 213;
                    break;
                case 148:
                    seed = 7;
                    break;
                case 149:
                    seed = 198;
                    break;
                case 150:
                    seed = 251;
                    break;
                case 151:
                    seed = 80;
                    break;
                case 152:
                    seed = 54;
                    break;
                case 153:
                    seed = 42;
                    break;
                case 154:
                    seed = 137;
                    break;
                case 155:
                    seed = 37;
                    break;
                case 156:
                    seed = 254;
                    break;
                case 157:
                    seed = 221;
                    break;
                case 158:
                    seed = 109;
                    break;
                case 159:
                    seed = 92;
                    break;
                case 160:
                    seed = 127;
                    break;
                case 161:
                    seed = 12;
                    break;
                case 162:
                    seed = 55;
                    break;
                case 163:
                    seed = 9;
                    break;
                case 164:
                    seed = 34;
                    break;
                case 165:
                    seed = 17;
                    break;
                case 166:
                    seed = 237;
                    break;
                case 167:
                    seed = 91;
                    break;
                case 168:
                    seed = 3;
                    break;
                case 169:
                    seed = 197;
                    break;
                case 170:
                    seed = 120;
                    break;
                case 171:
                    seed = 206;
                    break;
                case 172:
                    seed = 95;
                    break;
                case 173:
                    seed = 23;
                    break;
                case 174:
                    seed = 170;
                    break;
                case 175:
                    seed = 41;
                    break;
                case 176:
                    seed = 145;
                    break;
                case 177:
                    seed = 1;
                    break;
                case 178:
                    seed = 53;
                    break;
                case 179:
                    seed = 196;
                    break;
                case 180:
                    seed = 30;
                    break;
                case 181:
                    seed = 39;
                    break;
                case 182:
                    seed = 230;
                    break;
                case 183:
                    seed = 31;
                    break;
                case 184:
                    seed = 228;
                    break;
                case 185:
                    seed = 61;
                    break;
                case 186:
                    seed = 203;
                    break;
                case 187:
                    seed = 50;
                    break;
                case 188:
                    seed = 182;
                    break;
                case 189:
                    seed = 210;
                    break;
                case 190:
                    seed = 64;
                    break;
                case 191:
                    seed = 162;
                    break;
                case 192:
                    seed = 154;
                    break;
                case 193:
                    seed = 239;
                    break;
                case 194:
                    seed = 24;
                    break;
                case 195:
                    seed = 202;
                    break;
                case 196:
                    seed = 128;
                    break;
                case 197:
                    seed = 47;
                    break;
                case 198:
                    seed = 126;
                    break;
                case 199:
                    seed = 181;
                    break;
                case 200:
                    seed = 15;
                    break;
                case 201:
                    seed = 45;
                    break;
                case 202:
                    seed = 232;
                    break;
                case 203:
                    seed = 166;
                    break;
                case 204:
                    seed = 180;
                    break;
                case 205:
                    seed = 26;
                    break;
                case 206:
                    seed = 184;
                    break;
                case 207:
                    seed = 13;
                    break;
                case 208:
                    seed = 111;
                    break;
                case 209:
                    seed = 62;
                    break;
                case 210:
                    seed = 106;
                    break;
                case 211:
                    seed = 235;
                    break;
                case 212:
                    seed = 139;
                    break;
                case 213:
                    seed = 115;
                    break;
                case 214:
                    seed = 189;
                    break;
                case 215:
                    seed = 191;
                    break;
                case 216:
                    seed = 105;
                    break;
                case 217:
                    seed = 22;
                    break;
                case 218:
                    seed = 253;
                    break;
                case 219:
                    seed = 14;
                    break;
                case 220:
                    seed = 179;
                    break;
                case 221:
                    seed = 161;
                    break;
                case 222:
                    seed = 214;
                    break;
                case 223:
                    seed = 87;
                    break;
                case 224:
                    seed = 187;
                    break;
                case 225:
                    seed = 225;
                    break;
                case 226:
                    seed = 241;
                    break;
                case 227:
                    seed = 233;
                    break;
                case 228:
                    seed = 201;
                    break;
                case 229:
                    seed = 192;
                    break;
                case 230:
                    seed = 117;
                    break;
                case 231:
                    seed = 185;
                    break;
                case 232:
                    seed = 130;
                    break;
                case 233:
                    seed = 85;
                    break;
                case 234:
                    seed = 142;
                    break;
                case 235:
                    seed = 28;
                    break;
                case 236:
                    seed = 125;
                    break;
                case 237:
                    seed = 188;
                    break;
                case 238:
                    seed = 48;
                    break;
                case 239:
                    seed = 112;
                    break;
                case 240:
                    seed = 35;
                    break;
                case 241:
                    seed = 69;
                    break;
                case 242:
                    seed = 119;
                    break;
                case 243:
                    seed = 107;
                    break;
                case 244:
                    seed = 156;
                    break;
                case 245:
                    seed = 245;
                    break;
                case 246:
                    seed = 38;
                    break;
                case 247:
                    seed = 59;
                    break;
                case 248:
                    seed = 229;
                    break;
                case 249:
                    seed = 157;
                    break;
                case 250:
                    seed = 152;
                    break;
                case 251:
                    seed = 243;
                    break;
                case 252:
                    seed = 200;
                    break;
                case 253:
                    seed = 168;
                    break;
                case 254:
                    seed = 78;
                    break;
                default:
                    seed = 96;
                    break;
            }
            int evenKey = (keys & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((keys & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                char value = chars[i];
                if (i % 2 == 0) {
                    chars[i] = (char) (value ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (value ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    // Decrypts and caches the number table entry selected by the id and key
    private static int decodeNumber(int id, long key) {
        int index = id ^ (int) (key & 0x7fffL) ^ 0x1e78;
        if (decodedNumbers[index] == null) {
            decodedNumbers[index] = (int) (encryptedNumbers[index] ^ key);
        }
        return decodedNumbers[index];
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static class Pending {
        public final GridPos position;
        public final OptionSource state;
        public final CompoundTag builder;

        public Pending(GridPos position, OptionSource state, CompoundTag builder) {
            this.position = position;
            this.state = state;
            this.builder = builder;
        }
    }
}
