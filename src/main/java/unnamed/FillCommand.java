/*
 * Implements a region fill. execute reads two corner positions, a block name, optional metadata, a
 * mode word and optional tag or filter arguments from args[1]. It checks the region's size, its
 * height range and whether its chunks are loaded, then places the block at each selected position,
 * notifies neighbors and reports how many blocks changed. createRules offers completions for the
 * token being typed. Every message, name, mode word and size limit comes from decryptString or
 * decryptInt, which decode entries from tables that the static initializer builds when the class
 * loads and then cache each result by slot.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Fills the cuboid region between two positions with a block.
 */
public class FillCommand extends ValueParser {

    @Override
    public String getName(Object[] args) {
        // The first key picks a slot in the string table and the second key seeds the decoding of
        // that slot; see decryptString.
        return decryptString(31173, 24085);
    }

    @Override
    public int getWeight(Object[] args) {
        return 2;
    }

    @Override
    public String getUsage(Object[] args) {
        CommandSender ctx = (CommandSender) args[0];
        return decryptString(31170, -14219);
    }

    @Override
    public void execute(Object[] args) throws CommandException {
        CommandSender sender = (CommandSender) args[0];
        String[] args2 = (String[]) args[1];
        // At least seven tokens are required: the first corner in tokens 0 to 2, the second in 3
        // to 5, and the block name at 6.
        if (args2.length < 7) {
            throw new MessageException(decryptString(31184, -1601));
        }
        // The affected-block statistic is reset to zero before any parsing, so every exception
        // thrown later leaves it at zero; only the success path at the end reports a real count.
        sender.onBlockEdit(new Object[]{BlockEvents.EditStat.AFFECTED_BLOCKS, 0});
        // The two corners are parsed from offsets 0 and 3 of the same token array, three tokens
        // each.
        GridPos blockpos = parseVector(new Object[]{sender, args2, 0, false});
        GridPos blockpos1 = parseVector(new Object[]{sender, args2, 3, false});
        String s = args2[6];
        // The block name is resolved first, so an unknown name fails before any size or loading
        // check runs.
        Block block = ValueParser.requireResource(new Object[]{sender, s});
        // Metadata defaults to 0; when token 7 is present it must parse to an integer from 0 to
        // 15.
        int l = 0;
        if (args2.length >= 8) {
            String metaArg = args2[7];
            l = parseIntInRange(new Object[]{metaArg, 0, 15});
        }

        // blockpos2 takes the smaller value on each axis and blockpos3 the larger, so corners may
        // be given in any order. For example, (5,10,2) and (1,12,4) give a minimum of (1,10,2) and
        // a maximum of (5,12,4).
        GridPos blockpos2 = new GridPos(Math.min(blockpos.getX(new Object[0]), blockpos1.getX(new Object[0])), Math.min(blockpos.getY(new Object[0]), blockpos1.getY(new Object[0])), Math.min(blockpos.getZ(new Object[0]), blockpos1.getZ(new Object[0])));
        GridPos blockpos3 = new GridPos(Math.max(blockpos.getX(new Object[0]), blockpos1.getX(new Object[0])), Math.max(blockpos.getY(new Object[0]), blockpos1.getY(new Object[0])), Math.max(blockpos.getZ(new Object[0]), blockpos1.getZ(new Object[0])));
        // The volume counts both ends of each span, so the example above gives 5 * 3 * 3 = 45
        // blocks, and a single position gives 1.
        int i1 = (blockpos3.getX(new Object[0]) - blockpos2.getX(new Object[0]) + 1) * (blockpos3.getY(new Object[0]) - blockpos2.getY(new Object[0]) + 1) * (blockpos3.getZ(new Object[0]) - blockpos2.getZ(new Object[0]) + 1);

        // Regions larger than the limit from the int table are rejected before any chunk is
        // touched; the exception carries the volume and the limit as format arguments.
        if (i1 > decryptInt(22365, 8119939722897623947L)) {
            throw new CommandException(decryptString(31175, 7767), i1, decryptInt(26591, 5669598556085762824L));
        } else if (blockpos2.getY(new Object[0]) >= 0 && blockpos3.getY(new Object[0]) < 256) {
            World2 World2 = sender.getWorld(new Object[0]);

            // every chunk touched by the region has to be loaded
            for (int j1 = blockpos2.getZ(new Object[0]); j1 < blockpos3.getZ(new Object[0]) + 16; j1 += 16) {
                // Each axis steps by 16 from the minimum while the value stays below maximum plus
                // 16, so the last sample is at or past the maximum. For example, x from 3 to 20
                // samples 3 and 19, one per 16-wide stretch.
                for (int k1 = blockpos2.getX(new Object[0]); k1 < blockpos3.getX(new Object[0]) + 16; k1 += 16) {
                    blockpos = new GridPos(k1, blockpos3.getY(new Object[0]) - blockpos2.getY(new Object[0]), j1);

                    // A single unloaded sample aborts the command before any block is changed, so
                    // a refusal never leaves a half-filled region.
                    if (!World2.isLoaded(new Object[]{blockpos}))
                        throw new CommandException(decryptString(31177, -5336));
                }
            }

            // The tag stays empty and flag stays false unless a tag argument is given and parsed
            // below; flag alone decides whether new block entities are loaded from it.
            CompoundTag nbttagcompound = new CompoundTag();
            boolean flag = false;

            // Tag data is used only with at least ten tokens and only when the fill block has a
            // block entity; otherwise tokens from index 9 on are left for the filter mode.
            if (args2.length >= 10 && block.hasBlockEntity(new Object[0])) {
                // The tag text is built from the tokens starting at index 9, so a tag containing
                // spaces can span several tokens.
                String s1 = buildTextFrom(new Object[]{sender, args2, 9}).getText(new Object[0]);

                try {
                    nbttagcompound = NbtParser.parse(new Object[]{s1});
                    flag = true;
                } catch (LoadException ex) {
                    // A parse failure becomes a CommandException carrying the parser's own
                    // message, and nothing has been placed yet.
                    throw new CommandException(decryptString(31178, 7528), ex.getMessage());
                }
            }

            // list collects every position whose state was changed, including cleared interior
            // positions, so neighbors can be notified once placement is done.
            List<GridPos> list = Lists.newArrayList();
            // i1 is reused here: it held the volume and now counts only successful placements of
            // the fill block.
            i1 = 0;

            // The loops run over z, then y, then x, so x changes fastest; each bound is inclusive
            // on both ends.
            for (int l1 = blockpos2.getZ(new Object[0]); l1 <= blockpos3.getZ(new Object[0]); ++l1) {
                for (int j2 = blockpos2.getY(new Object[0]); j2 <= blockpos3.getY(new Object[0]); ++j2) {
                    for (int k2 = blockpos2.getX(new Object[0]); k2 <= blockpos3.getX(new Object[0]); ++k2) {
                        GridPos blockpos4 = new GridPos(k2, j2, l1);

                        // Token 8 selects a mode, and each mode is compared against a decoded
                        // word. A token that matches none of them leaves the position on the plain
                        // fill path.
                        if (args2.length >= 9) {
                            // Both shell modes pass only for positions on at least one face of the
                            // box. For a 3 by 3 by 3 region that is 26 of the 27 positions, and
                            // the single interior one goes to the inner branch.
                            if (args2[8].equals(decryptString(31172, 15899)) || args2[8].equals(decryptString(31183, -32244))) {
                                // inner blocks are skipped, or cleared in the second mode
                                if (k2 != blockpos2.getX(new Object[0]) && k2 != blockpos3.getX(new Object[0]) && j2 != blockpos2.getY(new Object[0]) && j2 != blockpos3.getY(new Object[0]) && l1 != blockpos2.getZ(new Object[0]) && l1 != blockpos3.getZ(new Object[0])) {
                                    // In the second shell mode the interior is set to the air
                                    // state with flag 2 and recorded for neighbor updates, but it
                                    // is not counted in i1, so the reported count covers only the
                                    // shell.
                                    if (args2[8].equals(decryptString(31183, -32244))) {
                                        World2.setBlockState(new Object[]{blockpos4, Blocks.AIR.getDefaultState(new Object[0]), 2});
                                        list.add(blockpos4);
                                    }

                                    // Interior positions never reach the block-entity handling or
                                    // fill placement below, in either shell mode.
                                    continue;
                                }
                            } else if (args2[8].equals(decryptString(31182, -10005))) {
                                // The existing block is destroyed first, with the flag set to
                                // true, and the fill block is then placed in the same step.
                                World2.destroyBlock(new Object[]{blockpos4, true});
                            } else if (args2[8].equals(decryptString(31181, 4317))) {
                                // Only positions that are air are filled; everything else is
                                // skipped and left unchanged.
                                if (!World2.isAir(new Object[]{blockpos4})) {
                                    continue;
                                }
                            } else if (args2[8].equals(decryptString(31179, 13701)) && !block.hasBlockEntity(new Object[0])) {
                                // Token 9, when present, names the only block that may be
                                // replaced; the name is resolved again at every position.
                                if (args2.length > 9) {
                                    Block block1 = ValueParser.requireResource(new Object[]{sender, args2[9]});

                                    if (World2.getBlockState(new Object[]{blockpos4}).getBlock(new Object[0]) != block1) {
                                        continue;
                                    }
                                }

                                // Token 10, when present, must equal the current block's metadata
                                // as well. It is parsed without a range check, so a value outside
                                // the range the state can have simply matches nothing.
                                if (args2.length > 10) {
                                    int meta = ValueParser.parseInteger(new Object[]{args2[10]});
                                    BlockState state = World2.getBlockState(new Object[]{blockpos4});

                                    if (state.getBlock(new Object[0]).getMetaFromState(new Object[]{state}) != meta) {
                                        continue;
                                    }
                                }
                            }
                        }

                        // Any block entity at the target is dealt with before the new block is
                        // placed.
                        BlockEntity blockInfo = World2.getBlockEntity(new Object[]{blockpos4});

                        if (blockInfo != null) {
                            // An inventory is emptied first, so its contents are cleared and not
                            // kept with the replaced block.
                            if (blockInfo instanceof Inventory) {
                                ((Inventory) blockInfo).clear(new Object[0]);
                            }

                            // The position is first set to the barrier state, with flag 2 when the
                            // fill block is the barrier itself and 4 otherwise, and only then set
                            // to the fill state below.
                            World2.setBlockState(new Object[]{blockpos4, Blocks.BARRIER.getDefaultState(new Object[0]), block == Blocks.BARRIER ? 2 : 4});
                        }

                        // The state is built from the metadata chosen earlier, so every position
                        // receives the same state.
                        OptionSource iblockstate1 = block.getStateFromMeta(new Object[]{l});

                        // setBlockState returning false means the position was not changed, for
                        // example when it already holds that state; such positions are neither
                        // recorded nor counted.
                        if (World2.setBlockState(new Object[]{blockpos4, iblockstate1, 2})) {
                            list.add(blockpos4);
                            ++i1;

                            // When a tag was parsed, the block entity created by the new state is
                            // fetched again, since any earlier one was replaced.
                            if (flag) {
                                blockInfo = World2.getBlockEntity(new Object[]{blockpos4});

                                if (blockInfo != null) {
                                    // The same tag object is reused for every position, so these
                                    // three writes store the current coordinates over the previous
                                    // position's values before the tag is read into the block
                                    // entity.
                                    nbttagcompound.putInt(new Object[]{"", blockpos4.getX(new Object[0])});
                                    nbttagcompound.putInt(new Object[]{"", blockpos4.getY(new Object[0])});
                                    nbttagcompound.putInt(new Object[]{"", blockpos4.getZ(new Object[0])});
                                    blockInfo.read(new Object[]{nbttagcompound});
                                }
                            }
                        }
                    }
                }
            }

            // Neighbors are notified only after the whole region is placed, so each update sees
            // the final states; the block is read back from the world for each recorded position.
            for (GridPos blockpos5 : list) {
                Block block1 = World2.getBlockState(new Object[]{blockpos5}).getBlock(new Object[0]);
                World2.notifyNeighborsOfStateChange(new Object[]{blockpos5, block1});
            }

            // If no position changed, the command fails and the statistic stays at the zero set at
            // the start.
            if (i1 <= 0) {
                throw new CommandException(decryptString(31174, 12333));
            } else {
                // On success the count of changed blocks goes to the statistic and, as the single
                // format argument, to the listener message.
                sender.onBlockEdit(new Object[]{BlockEvents.EditStat.AFFECTED_BLOCKS, i1});
                String message = decryptString(31168, -19189);
                Object[] formatArgs = new Object[]{i1};
                notifyListeners(new Object[]{sender, this, message, formatArgs});
            }
        } else {
            throw new CommandException(decryptString(31169, -27721));
        }
    }

    @Override
    public List createRules(Object[] args) {
        // Completions depend on how many tokens have been typed. One to three tokens complete the
        // first corner, four to six the second, and seven offers every registered block name.
        CommandSender sender = (CommandSender) args[0];
        String[] args2 = (String[]) args[1];
        GridPos pos = (GridPos) args[2];
        // Nine tokens offer the five mode words. Ten tokens offer block names only when token 8
        // equals the word decoded from the same keys as the filter mode in execute. Any other
        // count, including eight, returns null.
        return
                args2.length > 0 && args2.length <= 3 ? suggestArgs(new Object[]{args2, 0, pos}) :
                args2.length > 3 && args2.length <= 6 ? suggestArgs(new Object[]{args2, 3, pos}) :
                args2.length == 7 ? prefixFilterCollection(new Object[]{args2, Block.REGISTRY.getKeys(new Object[0])}) :
                args2.length == 9 ? prefixFilter(new Object[]{
                        args2,
                        new String[]{
                                decryptString(31185, 17120), decryptString(31176, -13589),
                                decryptString(31186, 20513), decryptString(31171, 22348),
                                decryptString(31180, 18209)}}) :
                args2.length == 10 && decryptString(31179, 13701).equals(args2[8]) ?
                    prefixFilterCollection(new Object[]{
                        args2, Block.REGISTRY.getKeys(new Object[0])}) : null;
    }

    /**
     * Decodes one slot of the string table on first use and caches the interned result. A missing
     * slot yields the empty string and is never cached.
     */
    private static String decryptString(int k0, int k1) {
        // The low 16 bits of k0 XOR a constant give the slot index, which must fall inside the
        // 19-slot table.
        int hash = (k0 ^ 0x79c0) & 0xFFFF;
        if (encryptedStrings[hash] == null) {
            return "";
        }
        if (stringCache[hash] == null) {
            char[] c = encryptedStrings[hash].toCharArray();
            int base;
            // The first character's low byte picks a base value from this fixed table; that
            // character is itself decoded later with the rest of the string.
            switch ((c[0]) & 0xFF) {
                case 0:
                    base = 241;
                    break;
                case 1:
                    base = 163;
                    break;
                case 2:
                    base = 126;
                    break;
                case 3:
                    base = 57;
                    break;
                case 4:
                    base = 33;
                    break;
                case 5:
                    base = 15;
                    break;
                case 6:
                    base = 100;
                    break;
                case 7:
                    base = 136;
                    break;
                case 8:
                    base = 203;
                    break;
                case 9:
                    base = 221;
                    break;
                case 10:
                    base = 254;
                    break;
                case 11:
                    base = 81;
                    break;
                case 12:
                    base = 125;
                    break;
                case 13:
                    base = 68;
                    break;
                case 14:
                    base = 160;
                    break;
                case 15:
                    base = 11;
                    break;
                case 16:
                    base = 107;
                    break;
                case 17:
                    base = 97;
                    break;
                case 18:
                    base = 154;
                    break;
                case 19:
                    base = 209;
                    break;
                case 20:
                    base = 148;
                    break;
                case 21:
                    base = 176;
                    break;
                case 22:
                    base = 93;
                    break;
                case 23:
                    base = 73;
                    break;
                case 24:
                    base = 197;
                    break;
                case 25:
                    base = 149;
                    break;
                case 26:
                    base = 117;
                    break;
                case 27:
                    base = 115;
                    break;
                case 28:
                    base = 22;
                    break;
                case 29:
                    base = 0;
                    break;
                case 30:
                    base = 180;
                    break;
                case 31:
                    base = 24;
                    break;
                case 32:
                    base = 216;
                    break;
                case 33:
                    base = 171;
                    break;
                case 34:
                    base = 123;
                    break;
                case 35:
                    base = 43;
                    break;
                case 36:
                    base = 165;
                    break;
                case 37:
                    base = 137;
                    break;
                case 38:
                    base = 7;
                    break;
                case 39:
                    base = 28;
                    break;
                case 40:
                    base = 208;
                    break;
                case 41:
                    base = 213;
                    break;
                case 42:
                    base = 16;
                    break;
                case 43:
                    base = 1;
                    break;
                case 44:
                    base = 118;
                    break;
                case 45:
                    base = 92;
                    break;
                case 46:
                    base = 94;
                    break;
                case 47:
                    base = 53;
                    break;
                case 48:
                    base = 111;
                    break;
                case 49:
                    base = 147;
                    break;
                case 50:
                    base = 232;
                    break;
                case 51:
                    base = 82;
                    break;
                case 52:
                    base = 90;
                    break;
                case 53:
                    base = 128;
                    break;
                case 54:
                    base = 186;
                    break;
                case 55:
                    base = 3;
                    break;
                case 56:
                    base = 133;
                    break;
                case 57:
                    base = 8;
                    break;
                case 58:
                    base = 141;
                    break;
                case 59:
                    base = 190;
                    break;
                case 60:
                    base = 108;
                    break;
                case 61:
                    base = 99;
                    break;
                case 62:
                    base = 131;
                    break;
                case 63:
                    base = 223;
                    break;
                case 64:
                    base = 196;
                    break;
                case 65:
                    base = 86;
                    break;
                case 66:
                    base = 185;
                    break;
                case 67:
                    base = 238;
                    break;
                case 68:
                    base = 40;
                    break;
                case 69:
                    base = 179;
                    break;
                case 70:
                    base = 227;
                    break;
                case 71:
                    base = 255;
                    break;
                case 72:
                    base = 143;
                    break;
                case 73:
                    base = 212;
                    break;
                case 74:
                    base = 2;
                    break;
                case 75:
                    base = 51;
                    break;
                case 76:
                    base = 132;
                    break;
                case 77:
                    base = 25;
                    break;
                case 78:
                    base = 52;
                    break;
                case 79:
                    base = 152;
                    break;
                case 80:
                    base = 249;
                    break;
                case 81:
                    base = 182;
                    break;
                case 82:
                    base = 42;
                    break;
                case 83:
                    base = 56;
                    break;
                case 84:
                    base = 177;
                    break;
                case 85:
                    base = 14;
                    break;
                case 86:
                    base = 233;
                    break;
                case 87:
                    base = 248;
                    break;
                case 88:
                    base = 219;
                    break;
                case 89:
                    base = 96;
                    break;
                case 90:
                    base = 64;
                    break;
                case 91:
                    base = 207;
                    break;
                case 92:
                    base = 79;
                    break;
                case 93:
                    base = 156;
                    break;
                case 94:
                    base = 189;
                    break;
                case 95:
                    base = 110;
                    break;
                case 96:
                    base = 159;
                    break;
                case 97:
                    base = 71;
                    break;
                case 98:
                    base = 139;
                    break;
                case 99:
                    base = 161;
                    break;
                case 100:
                    base = 98;
                    break;
                case 101:
                    base = 32;
                    break;
                case 102:
                    base = 226;
                    break;
                case 103:
                    base = 34;
                    break;
                case 104:
                    base = 80;
                    break;
                case 105:
                    base = 61;
                    break;
                case 106:
                    base = 127;
                    break;
                case 107:
                    base = 199;
                    break;
                case 108:
                    base = 231;
                    break;
                case 109:
                    base = 105;
                    break;
                case 110:
                    base = 178;
                    break;
                case 111:
                    base = 251;
                    break;
                case 112:
                    base = 144;
                    break;
                case 113:
                    base = 9;
                    break;
                case 114:
                    base = 134;
                    break;
                case 115:
                    base = 247;
                    break;
                case 116:
                    base = 66;
                    break;
                case 117:
                    base = 35;
                    break;
                case 118:
                    base = 5;
                    break;
                case 119:
                    base = 17;
                    break;
                case 120:
                    base = 114;
                    break;
                case 121:
                    base = 4;
                    break;
                case 122:
                    base = 217;
                    break;
                case 123:
                    base = 72;
                    break;
                case 124:
                    base = 211;
                    break;
                case 125:
                    base = 36;
                    break;
                case 126:
                    base = 169;
                    break;
                case 127:
                    base = 237;
                    break;
                case 128:
                    base = 173;
                    break;
                case 129:
                    base = 50;
                    break;
                case 130:
                    base = 62;
                    break;
                case 131:
                    base = 228;
                    break;
                case 132:
                    base = 63;
                    break;
                case 133:
                    base = 222;
                    break;
                case 134:
                    base = 210;
                    break;
                case 135:
                    base = 250;
                    break;
                case 136:
                    base = 120;
                    break;
                case 137:
                    base = 70;
                    break;
                case 138:
                    base = 101;
                    break;
                case 139:
                    base = 200;
                    break;
                case 140:
                    base = 220;
                    break;
                case 141:
                    base = 87;
                    break;
                case 142:
                    base = 74;
                    break;
                case 143:
                    base = 41;
                    break;
                case 144:
                    base = 109;
                    break;
                case 145:
                    base = 181;
                    break;
                case 146:
                    base = 206;
                    break;
                case 147:
                    base = 6;
                    break;
                case 148:
                    base = 38;
                    break;
                case 149:
                    base = 202;
                    break;
                case 150:
                    base = 95;
                    break;
                case 151:
                    base = 157;
                    break;
                case 152:
                    base = 142;
                    break;
                case 153:
                    base = 184;
                    break;
                case 154:
                    base = 215;
                    break;
                case 155:
                    base = 243;
                    break;
                case 156:
                    base = 46;
                    break;
                case 157:
                    base = 26;
                    break;
                case 158:
                    base = 91;
                    break;
                case 159:
                    base = 45;
                    break;
                case 160:
                    base = 205;
                    break;
                case 161:
                    base = 27;
                    break;
                case 162:
                    base = 230;
                    break;
                case 163:
                    base = 187;
                    break;
                case 164:
                    base = 172;
                    break;
                case 165:
                    base = 106;
                    break;
                case 166:
                    base = 194;
                    break;
                case 167:
                    base = 19;
                    break;
                case 168:
                    base = 225;
                    break;
                case 169:
                    base = 78;
                    break;
                case 170:
                    base = 145;
                    break;
                case 171:
                    base = 140;
                    break;
                case 172:
                    base = 245;
                    break;
                case 173:
                    base = 252;
                    break;
                case 174:
                    base = 113;
                    break;
                case 175:
                    base = 88;
                    break;
                case 176:
                    base = 21;
                    break;
                case 177:
                    base = 151;
                    break;
                case 178:
                    base = 31;
                    break;
                case 179:
                    base = 84;
                    break;
                case 180:
                    base = 138;
                    break;
                case 181:
                    base = 242;
                    break;
                case 182:
                    base = 55;
                    break;
                case 183:
                    base = 150;
                    break;
                case 184:
                    base = 183;
                    break;
                case 185:
                    base = 235;
                    break;
                case 186:
                    base = 104;
                    break;
                case 187:
                    base = 49;
                    break;
                case 188:
                    base = 129;
                    break;
                case 189:
                    base = 201;
                    break;
                case 190:
                    base = 37;
                    break;
                case 191:
                    base = 29;
                    break;
                case 192:
                    base = 146;
                    break;
                case 193:
                    base = 122;
                    break;
                case 194:
                    base = 124;
                    break;
                case 195:
                    base = 174;
                    break;
                case 196:
                    base = 239;
                    break;
                case 197:
                    base = 168;
                    break;
                case 198:
                    base = 195;
                    break;
                case 199:
                    base = 18;
                    break;
                case 200:
                    base = 229;
                    break;
                case 201:
                    base = 59;
                    break;
                case 202:
                    base = 23;
                    break;
                case 203:
                    base = 12;
                    break;
                case 204:
                    base = 214;
                    break;
                case 205:
                    base = 119;
                    break;
                case 206:
                    base = 13;
                    break;
                case 207:
                    base = 135;
                    break;
                case 208:
                    base = 153;
                    break;
                case 209:
                    base = 234;
                    break;
                case 210:
                    base = 193;
                    break;
                case 211:
                    base = 253;
                    break;
                case 212:
                    base = 20;
                    break;
                case 213:
                    base = 155;
                    break;
                case 214:
                    base = 121;
                    break;
                case 215:
                    base = 116;
                    break;
                case 216:
                    base = 170;
                    break;
                case 217:
                    base = 240;
                    break;
                case 218:
                    base = 164;
                    break;
                case 219:
                    base = 67;
                    break;
                case 220:
                    base = 167;
                    break;
                case 221:
                    base = 58;
                    break;
                case 222:
                    base = 89;
                    break;
                case 223:
                    base = 48;
                    break;
                case 224:
                    base = 47;
                    break;
                case 225:
                    base = 218;
                    break;
                case 226:
                    base = 112;
                    break;
                case 227:
                    base = 158;
                    break;
                case 228:
                    base = 166;
                    break;
                case 229:
                    base = 77;
                    break;
                case 230:
                    base = 69;
                    break;
                case 231:
                    base = 76;
                    break;
                case 232:
                    base = 236;
                    break;
                case 233:
                    base = 198;
                    break;
                case 234:
                    base = 83;
                    break;
                case 235:
                    base = 162;
                    break;
                case 236:
                    base = 204;
                    break;
                case 237:
                    base = 39;
                    break;
                case 238:
                    base = 60;
                    break;
                case 239:
                    base = 244;
                    break;
                case 240:
                    base = 188;
                    break;
                case 241:
                    base = 75;
                    break;
                case 242:
                    base = 175;
                    break;
                case 243:
                    base = 65;
                    break;
                case 244:
                    base = 224;
                    break;
                case 245:
                    base = 130;
                    break;
                case 246:
                    base = 10;
                    break;
                case 247:
                    base = 85;
                    break;
                case 248:
                    base = 54;
                    break;
                case 249:
                    base = 103;
                    break;
                case 250:
                    base = 246;
                    break;
                case 251:
                    base = 191;
                    break;
                case 252:
                    base = 30;
                    break;
                case 253:
                    base = 44;
                    break;
                case 254:
                    base = 102;
                    break;
                default:
                    base = 192;
            }
            // The two running keys start from the low byte and from the next byte of k1, each
            // minus base and taken mod 256. For example, a low byte of 16 with base 200 gives 16 -
            // 200 = -184, plus 256 = 72.
            int ka = (k1 & 0xFF) - base;
            // The wrap keeps each key in 0 to 255 even when k1 is negative, since masking already
            // limits each byte to that range.
            if (ka < 0) ka += 256;
            int kb = ((k1 & 0xFFFF) >>> 8) - base;
            if (kb < 0) kb += 256;
            // Even positions use ka and odd positions use kb. After each character, its key is
            // rotated right by 3 bits within 8 bits and XORed with the decoded character. For
            // example, 72 (01001000) rotates to 9 (00001001) before that XOR.
            for (int i = 0; i < c.length; i++) {
                if ((i % 2) == 0) {
                    c[i] = (char) (c[i] ^ ka);
                    ka = (((ka >>> 3) | (ka << (8 - 3))) ^ c[i]) & 0xFF;
                } else {
                    c[i] = (char) (c[i] ^ kb);
                    kb = (((kb >>> 3) | (kb << (8 - 3))) ^ c[i]) & 0xFF;
                }
            }
            // Interning lets equal decoded texts share one instance; later calls for the slot
            // return this cached value without decoding again.
            stringCache[hash] = new String(c).intern();
        }
        return stringCache[hash];
    }

    /**
     * Decodes an int by XORing the stored long with k1 and keeping the low 32 bits, caching the
     * result per slot.
     */
    private static int decryptInt(int k0, long k1) {
        // The slot comes from k0, the low 15 bits of k1 and a constant, and must be 0 or 1 for the
        // two-slot tables.
        int hash = ((k0) ^ ((int) (k1) & 32767) ^ 23766);
        Integer result = intCache[hash];
        if (result == null) {
            long value = encryptedInts[hash] ^ k1;
            intCache[hash] = (int) value;
        }
        return intCache[hash];
    }

    /**
     * Holds the undecoded string entries, indexed by the slot that decryptString computes; a null
     * entry decodes to the empty string.
     */
    private static final String[] encryptedStrings;
    /**
     * Is filled lazily, one entry per slot, by decryptString and has the same 19-slot size as the
     * encoded table.
     */
    private static final String[] stringCache;
    /**
     * Holds the encoded longs that decryptInt XORs with its second key.
     */
    private static final long[] encryptedInts;
    /**
     * Boxed Integers are used so that null marks a slot that has not been decoded yet.
     */
    private static final Integer[] intCache;

    // Unpacks the length-prefixed string table and the table of encoded numbers.
    static {
        try {
            // The array is sized for 19 entries, matching stringCache and the slot range
            // decryptString uses.
            String[] strings = new String[19];
            int count = 0;
            String packed = "";
            int packedLength = "".length();
            // The first chunk's length is fixed here; each later chunk's length is read from the
            // character that follows the previous chunk.
            int chunkLength = 21;
            int key = 118;
            int pos = -1;
            boolean secondPart = false;
            // stops where the packed data ends
            while (pos + 1 + chunkLength <= packedLength) {
                pos++;
                char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
                int index = 0;
                do {
                    int mask;
                    // Each character is XORed with the key combined with a mask that cycles every
                    // seven positions.
                    switch (index % 7) {
                        case 0:
                            mask = 127;
                            break;
                        case 1:
                            mask = 4;
                            break;
                        case 2:
                            mask = 68;
                            break;
                        case 3:
                            mask = 65;
                            break;
                        case 4:
                            mask = 21;
                            break;
                        case 5:
                            mask = 104;
                            break;
                        default:
                            mask = 110;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                } while (index < chars.length);
                strings[count++] = new String(chars).intern();
                // If more data follows, the character at the new position gives the next chunk's
                // length and the loop continues in the same part.
                if ((pos += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(pos);
                    continue;
                }
                // When the first part is used up, decoding switches once to a second packed part
                // with its own first chunk length of 7 and key 38; after that part ends, the loop
                // stops.
                if (secondPart) {
                    break;
                }
                secondPart = true;
                packed = "";
                packedLength = "".length();
                chunkLength = 7;
                key = 38;
                pos = -1;
            }
            encryptedStrings = strings;
            // The cache starts empty and is filled slot by slot by decryptString.
            stringCache = new String[19];

            long seed = 6835922434093501891L;
            long[] longs = new long[2];
            int longCount = 0;
            String packedLongs = "";
            int packedLongsLength = "".length();
            int offset = 0;
            // Every eight characters are turned into bytes and combined, first byte highest, into
            // one long, which is XORed with the seed.
            while (offset < packedLongsLength) {
                int start = offset;
                offset += 8;
                // The charset name given to getBytes decides how the characters become bytes.
                byte[] bytes = packedLongs.substring(start, offset).getBytes("");
                longs[longCount++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                        | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                        | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ seed;
            }
            encryptedInts = longs;
            // Starts empty, with one slot for each of the two encoded longs.
            intCache = new Integer[2];
        } catch (UnsupportedEncodingException ex) {
            // An unknown charset makes class initialization fail, so the class cannot be used at
            // all.
            throw new ExceptionInInitializerError(ex);
        }
    }
}
