/*
 * Computes a packed RGB color and a display name for an integer level whose low bits act as flags.
 * buildEntries walks Attribute.byId and scores each attribute's spec string from specByAttribute
 * against the level with parseSpec, which uses evaluateCondition and bitCount for each term. Each
 * positive score becomes an AttributeEntry with a scaled bonus, and averageColor blends the
 * getWeight values of those entries into one 0xRRGGBB int. getCachedColor keeps non-preview
 * results per level in levelCache until clearCache empties it. parseFlags edits a level from a
 * short command string through applyBitOp, and getLevelName maps five of its bits through packBits
 * to one of 32 names that the static initializer decodes.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GlyphStats
{
    public static final String separatorTag;

    public static final String openTag;

    public static final String closeTag;

    public static final String headerTag;

    public static final String emptyTag;

    public static final String markerTag;

    public static final String sumTag;

    public static final String blankTag;

    public static final String flagTag;

    public static final String valueTag;

    public static final String keyTag;

    public static final String zeroTag;

    public static final String groupTag;

    public static final String nullValue = null;

    /**
     * Spec string for each attribute, keyed by the value of Attribute.getKey; buildEntries passes
     * it to parseSpec, and only a positive score yields an entry.
     */
    private static final Map specByAttribute = Maps.newHashMap();

    /**
     * Optional second spec per attribute key; its score, clamped at zero, becomes the right-shift
     * exponent that buildEntries applies to the bonus.
     */
    private static final Map altSpecByAttribute = Maps.newHashMap();

    /**
     * Colors computed for non-preview requests, keyed by boxed level; entries stay until
     * clearCache runs.
     */
    private static final Map levelCache = Maps.newHashMap();

    /**
     * Holds 32 names, one for each 5-bit index buildFlags can return (0 to 31), so getLevelName
     * never indexes out of range.
     */
    private static final String[] levelNames;

    private static final String unusedTag;

    /**
     * Built by XOR of two long constants; averageColor casts it to int, which keeps only its low
     * 32 bits.
     */
    private static final long defaultValue = 0xba745aa672d762ceL ^ 0x509a667272ef3f08L;

    /**
     * args[0] is the value and args[1] the bit index, both boxed Integers; Java's int shift uses
     * only the low five bits of the index, so index 33 tests bit 1.
     */
    public static boolean hasBit(Object[] args)
    {
        int value = (Integer)args[0];
        int bit = (Integer)args[1];
        return (value & (1 << bit)) != 0;
    }

    /**
     * Returns 1 when the bit is set, otherwise 0, so evaluateCondition can multiply it by a
     * contribution.
     */
    private static int bitSetFlag(Object[] args)
    {
        int value = (Integer)args[0];
        int bit = (Integer)args[1];
        return hasBit(new Object[] {value, bit}) ? 1 : 0;
    }

    /**
     * Inverse of bitSetFlag: returns 1 only when the bit is clear.
     */
    private static int bitClearFlag(Object[] args)
    {
        int value = (Integer)args[0];
        int bit = (Integer)args[1];
        return !hasBit(new Object[] {value, bit}) ? 1 : 0;
    }

    /**
     * Moves bits 5 down to 1 of the level into bits 4 down to 0 of the result; for example, 42
     * (bits 5, 3 and 1) gives 16 + 4 + 1 = 21.
     */
    public static int buildFlags(Object[] args)
    {
        int level = (Integer)args[0];
        return packBits(new Object[] {level, 5, 4, 3, 2, 1});
    }

    /**
     * args[0] is a collection of AttributeEntry; the result is the average of the getWeight color
     * of every active entry, each counted once per level from 0 to its getMaxLevel.
     */
    public static int averageColor(Object[] args)
    {
        Collection entries = (Collection)args[0];
        boolean _hasNext = AttributeEntry.isEnabled();
        // Returned for a null or empty collection, after an optional blend with level 0 when
        // ArrayUtil debug mode is on.
        int color = (int) defaultValue;
        if (entries != null && !entries.isEmpty())
        {
            float r = 0.0F;
            float g = 0.0F;
            float b = 0.0F;
            float count = 0.0F;
            Iterator _iterator1 = entries.iterator();
            int result;
            outer:
            while (true)
            {
                if (_iterator1.hasNext())
                {
                    AttributeEntry entry = (AttributeEntry)_iterator1.next();
                    // When the flag read from AttributeEntry.isEnabled is false, the loop stops at
                    // the first entry and that entry's active state alone decides between 0 and
                    // the division below.
                    result = entry.isActive(new Object[0]) ? 1 : 0;
                    if (!_hasNext)
                        break;
                    if (result != 0)
                    {
                        // The entry's level indexes Attribute.byId, so it must be a valid index
                        // with a non-null element; the int read there is split as 0xRRGGBB.
                        int c = Attribute.byId[entry.getLevel(new Object[0])].getWeight(new Object[0]);
                        if (ArrayUtil.isDebugEnabled(new Object[0]))
                        {
                            int level = entry.getLevel(new Object[0]);
                            c = ColorConverter.blend(new Object[] {level, c});
                        }
                        // The same color is added getMaxLevel + 1 times, so an entry with a higher
                        // max level pulls the average toward its color; a negative max level adds
                        // nothing.
                        int i = 0;
                        do
                        {
                            if (i > entry.getMaxLevel(new Object[0]))
                                break;
                            r += (c >> 16 & 255) / 255.0F;
                            g += (c >> 8 & 255) / 255.0F;
                            b += (c & 255) / 255.0F;
                            count += 1.0F;
                            ++i;
                            if (!_hasNext)
                                continue outer;
                        }
                        while (_hasNext);
                    }
                    if (_hasNext)
                        continue;
                }
                // Reduces count to a sign, and a zero count means no active entry added anything;
                // the early return of 0 that follows avoids dividing by zero.
                result = count > 0.0F ? 1 : count == 0.0F ? 0 : -1;
                break;
            }
            if (result == 0)
                return 0;
            // Each channel is averaged and scaled back to 0..255; for example, 0xFF0000 and
            // 0x0000FF, each with max level 0, give r = 1, b = 1, count = 2, so 127 for red and
            // blue, which is 0x7F007F.
            return (int) (r / count * 255.0F) << 16 | (int) (g / count * 255.0F) << 8 | (int) (b / count * 255.0F);
        }
        if (ArrayUtil.isDebugEnabled(new Object[0]))
            color = ColorConverter.blend(new Object[] {0, color});
        return color;
    }

    /**
     * Returns true for an empty collection and false at the first entry whose isPresent is false;
     * a null collection throws. When the isEnabled flag is false, the first entry's isPresent is
     * the answer.
     */
    public static boolean allMatch(Object[] args)
    {
        Collection entries = (Collection)args[0];
        boolean _hasNext = AttributeEntry.isEnabled();
        Iterator _iterator1 = entries.iterator();
        while (_iterator1.hasNext())
        {
            boolean b = ((AttributeEntry)_iterator1.next()).isPresent(new Object[0]);
            if (!_hasNext)
                return b;
            if (!b)
                return false;
        }
        return true;
    }

    /**
     * args[0] is the level and args[1] the preview flag, both boxed.
     */
    public static int getCachedColor(Object[] args)
    {
        int level = (Integer)args[0];
        boolean preview = (Boolean)args[1];
        Integer key = Integer.valueOf(level);
        // Preview requests include hidden attributes and are neither read from nor stored in
        // levelCache, so they never replace the normal color.
        if (!(!preview))
        {
            List preList = buildEntries(new Object[] {key, true});
            return averageColor(new Object[] {preList});
        }
        if (levelCache.containsKey(key))
            return (Integer) levelCache.get(key);
        // buildEntries returns null when no attribute scores above zero; averageColor then yields
        // its default color, and that result is cached too.
        List entries = buildEntries(new Object[] {key, false});
        int color = averageColor(new Object[] {entries});
        levelCache.put(key, color);
        return color;
    }

    /**
     * Any int works here, because buildFlags keeps only five bits and levelNames has 32 slots.
     */
    public static String getLevelName(Object[] args)
    {
        int flag = (Integer)args[0];
        int idx = buildFlags(new Object[] {flag});
        return levelNames[idx];
    }

    /**
     * Scores one parsed term as 0 or 1, then optionally scales it by contribution and flips its
     * sign, so the result is 0, ±1 or ±contribution.
     */
    private static int evaluateCondition(Object[] args)
    {
        boolean not = (Boolean)args[0];
        boolean eq = (Boolean)args[1];
        boolean dbl = (Boolean)args[2];
        int comparator = (Integer)args[3];
        int target = (Integer)args[4];
        int contribution = (Integer)args[5];
        int level = (Integer)args[6];
        boolean _hasNext = AttributeEntry.isEnabled();
        int mult = 0;
        decide:
        {
            // A negated term ignores the comparator and scores 1 only when bit target of the level
            // is clear.
            if (not)
            {
                mult = bitClearFlag(new Object[] {level, target});
                if (_hasNext)
                    break decide;
            }
            // Comparator 0, 1 and 2 compare the number of set bits in the level with target using
            // ==, > and <; a failed comparison leaves mult at 0.
            if (comparator != -1)
            {
                if (comparator == 0 && bitCount(new Object[] {level}) == target)
                {
                    mult = 1;
                    if (_hasNext)
                        break decide;
                }
                if (comparator == 1 && bitCount(new Object[] {level}) > target)
                {
                    mult = 1;
                    if (_hasNext)
                        break decide;
                }
                if (comparator != 2 || bitCount(new Object[] {level}) >= target)
                    break decide;
                mult = 1;
                if (_hasNext)
                    break decide;
            }
            // Reached only with comparator -1, meaning no comparator was given, so the term tests
            // whether bit target is set.
            mult = bitSetFlag(new Object[] {level, target});
        }
        // eq means a '*' digit was given, and dbl means the term followed '-'.
        if (eq)
            mult *= contribution;
        if (dbl)
            mult *= -1;
        return mult;
    }

    /**
     * Counts set bits of a positive level; zero or any negative level returns 0 because the loop
     * needs level > 0.
     */
    private static int bitCount(Object[] args)
    {
        int level = (Integer)args[0];
        boolean _hasNext = AttributeEntry.isSet();
        int count = 0;
        while (level > 0)
        {
            // Clearing the lowest set bit each pass means the loop runs once per set bit; for
            // example, 12 (1100) becomes 8 and then 0, which gives 2. When AttributeEntry.isSet is
            // true, the method returns after that first step.
            int next = level & level - 1;
            if (_hasNext)
                return next;
            level = next;
            ++count;
        }
        return count;
    }

    /**
     * Scores the range start (inclusive) to end (exclusive) of spec against the level: the sum of
     * its terms, or the combination of sub-ranges split at '|' or '&'.
     */
    private static int parseSpec(Object[] args)
    {
        String spec = (String)args[0];
        int start = (Integer)args[1];
        int end = (Integer)args[2];
        int level = (Integer)args[3];
        boolean _hasNext = AttributeEntry.isSet();
        // An empty or out-of-range span scores 0, which also ends the recursion on both sides of a
        // split.
        if (start < spec.length() && end >= 0 && start < end)
        {
            // '|' is searched before '&', so it binds loosest, and "a&b|c" splits first at the
            // '|'.
            int pipeIdx = spec.indexOf(124, start);
            if (pipeIdx >= 0 && pipeIdx < end)
            {
                int left = parseSpec(new Object[] {spec, start, pipeIdx - 1, level});
                // Short-circuit: a positive left side is returned without parsing the right side;
                // otherwise only a positive right score survives and anything else is 0.
                if (left > 0)
                    return left;
                int right = parseSpec(new Object[] {spec, pipeIdx + 1, end, level});
                return right > 0 ? right : 0;
            }
            int ampIdx = spec.indexOf(38, start);
            // Both sides must be positive, and the larger score is kept.
            if (ampIdx >= 0 && ampIdx < end)
            {
                int left = parseSpec(new Object[] {spec, start, ampIdx - 1, level});
                if (left <= 0)
                    return 0;
                int right = parseSpec(new Object[] {spec, ampIdx + 1, end, level});
                if (right <= 0)
                    return 0;
                return left > right ? left : right;
            }
            // State of the term being read: its flags, comparator, target number and '*'
            // contribution, plus the running sum of finished terms.
            boolean starSeen = false;
            boolean hasContribution = false;
            boolean inNum = false;
            boolean negated = false;
            boolean inverted = false;
            int comparatorVal = -1;
            int number = 0;
            int contribution = 0;
            int running = 0;
            int i = start;
            while (i < end)
            {
                char ch = spec.charAt(i);
                // A true flag returns on the first character, so every later !_hasNext test in
                // this loop holds and each character is handled by exactly one branch.
                if (_hasNext)
                    return ch + 48;
                handled:
                {
                    // Digits after '*' replace the contribution (only the last digit counts); all
                    // other digits build the decimal target number.
                    if (ch >= 48 && ch <= 57)
                    {
                        if (starSeen)
                        {
                            contribution = ch - 48;
                            hasContribution = true;
                            if (!_hasNext)
                                break handled;
                        }
                        number = number * 10 + (ch - 48);
                        inNum = true;
                        if (!_hasNext)
                            break handled;
                    }
                    if (ch == 42)
                    {
                        starSeen = true;
                        if (!_hasNext)
                            break handled;
                    }
                    // '!' first scores any pending term, then marks the next term as negated.
                    if (ch == 33)
                    {
                        if (inNum)
                        {
                            running += evaluateCondition(new Object[] {negated, hasContribution, inverted, comparatorVal, number, contribution, level});
                            inverted = false;
                            starSeen = false;
                            hasContribution = false;
                            inNum = false;
                            contribution = 0;
                            number = 0;
                            comparatorVal = -1;
                        }
                        negated = true;
                        if (!_hasNext)
                            break handled;
                    }
                    // '-' first scores any pending term, then marks the next term for a sign flip.
                    if (ch == 45)
                    {
                        if (inNum)
                        {
                            running += evaluateCondition(new Object[] {negated, hasContribution, inverted, comparatorVal, number, contribution, level});
                            negated = false;
                            starSeen = false;
                            hasContribution = false;
                            inNum = false;
                            contribution = 0;
                            number = 0;
                            comparatorVal = -1;
                        }
                        inverted = true;
                        if (!_hasNext)
                            break handled;
                    }
                    // '+' only ends a pending term; '+' with no number and any character other
                    // than = < > is ignored.
                    if (ch != 61 && ch != 60 && ch != 62)
                    {
                        if (ch != 43 || !inNum)
                            break handled;
                        running += evaluateCondition(new Object[] {negated, hasContribution, inverted, comparatorVal, number, contribution, level});
                        negated = false;
                        inverted = false;
                        starSeen = false;
                        hasContribution = false;
                        inNum = false;
                        contribution = 0;
                        number = 0;
                        comparatorVal = -1;
                        if (!_hasNext)
                            break handled;
                    }
                    // A comparator first scores the pending term, so the comparator belongs to the
                    // number after it, as in "=2".
                    if (inNum)
                    {
                        running += evaluateCondition(new Object[] {negated, hasContribution, inverted, comparatorVal, number, contribution, level});
                        negated = false;
                        inverted = false;
                        starSeen = false;
                        hasContribution = false;
                        inNum = false;
                        contribution = 0;
                        number = 0;
                        comparatorVal = -1;
                    }
                    // '=' maps to 0, '<' to 2 and '>' to 1, the codes evaluateCondition expects.
                    if (ch == 61)
                    {
                        comparatorVal = 0;
                        if (!_hasNext)
                            break handled;
                    }
                    if (ch == 60)
                    {
                        comparatorVal = 2;
                        if (!_hasNext)
                            break handled;
                    }
                    if (ch == 62)
                        comparatorVal = 1;
                }
                ++i;
            }
            // The last term has no terminator, so it is scored here. For example, "=2*3" on a
            // level with two set bits gives 1 * 3 = 3.
            if (!inNum)
                return running;
            return running + evaluateCondition(new Object[] {negated, hasContribution, inverted, comparatorVal, number, contribution, level});
        }
        return 0;
    }

    /**
     * args[0] is the level and args[1] the preview flag; returns a new list of entries or null
     * when no attribute qualifies.
     */
    public static List buildEntries(Object[] args)
    {
        int level = (Integer)args[0];
        boolean preview = (Boolean)args[1];
        ArrayList list = null;

        boolean _hasNext = AttributeEntry.isSet();
        Attribute[] _iterator1 = Attribute.byId;
        int length = _iterator1.length;
        int i$ = 0;
        while (i$ < length)
        {
            Attribute attr = _iterator1[i$];
            // Null slots in Attribute.byId are skipped; hidden attributes count only in preview.
            if (attr != null && (!attr.isHidden(new Object[0]) || preview))
            {
                String spec = (String) specByAttribute.get(attr.getKey(new Object[0]));
                if (spec != null)
                {
                    int bonus = parseSpec(new Object[] {spec, 0, spec.length(), level});
                    if (bonus > 0)
                    {
                        int exp = 0;
                        String expSpec = (String) altSpecByAttribute.get(attr.getKey(new Object[0]));
                        if (expSpec != null)
                        {
                            exp = parseSpec(new Object[] {expSpec, 0, expSpec.length(), level});
                            // A negative alternate score is clamped to 0, so the shift below never
                            // gets a negative count.
                            if (exp < 0)
                                exp = 0;
                        }

                        scaled:
                        {
                            // Single-level attributes get a bonus of 1 before the final scaling
                            // choice.
                            if (attr.isSingleLevel(new Object[0]))
                            {
                                bonus = 1;
                                if (!_hasNext)
                                    break scaled;
                            }
                            // Example with score 2, exponent 0 and factor 1.0: 1200 * (6 + 2) =
                            // 9600; exponent 1 halves that to 4800.
                            bonus = (int) Math.round((1200 * (bonus * 3 + (bonus - 1) * 2) >> exp) * attr.getFactor(new Object[0]));
                            // Bit 14 of the level cuts the bonus to three quarters, rounded: 9600
                            // becomes round(7200.5) = 7201.
                            if ((level & 16384) != 0)
                                bonus = (int) Math.round(bonus * 0.75D + 0.5D);
                        }

                        // The list is created only on the first qualifying attribute, so callers
                        // must accept null for none.
                        if (list == null)
                            list = Lists.newArrayList();
                        AttributeEntry entry = new AttributeEntry(attr.getKey(new Object[0]), bonus, exp);
                        // Entries built for a level with bit 14 set are also marked hidden.
                        if ((level & 16384) != 0)
                            entry.setHidden(new Object[] {true});
                        list.add(entry);
                    }
                }
            }
            ++i$;
            // When AttributeEntry.isSet is true, the scan stops after the first slot of
            // Attribute.byId.
            if (_hasNext)
                break;
        }

        return list;
    }

    /**
     * args are level, bit, clear, toggle and check; it returns the level after one operation on
     * that bit.
     */
    private static int applyBitOp(Object[] args)
    {
        int level = (Integer)args[0];
        int bit = (Integer)args[1];
        boolean clear = (Boolean)args[2];
        boolean toggle = (Boolean)args[3];
        boolean check = (Boolean)args[4];
        boolean _hasNext = AttributeEntry.isEnabled();
        // A check leaves the level unchanged when the bit is set, but returns 0 when it is not,
        // which wipes every flag for the steps after it.
        if (check)
        {
            if (!hasBit(new Object[] {level, bit}))
                return 0;
        }
        else
        {
            // With the isEnabled flag true, clear, toggle and the plain set each return as soon as
            // they change the bit.
            if (clear)
            {
                level &= ~(1 << bit);
                if (_hasNext)
                    return level;
            }
            if (toggle)
            {
                if ((level & 1 << bit) == 0)
                {
                    level |= 1 << bit;
                    if (_hasNext)
                        return level;
                }
                level &= ~(1 << bit);
                if (_hasNext)
                    return level;
            }
            level |= 1 << bit;
        }
        return level;
    }

    /**
     * Applies each number in spec as a bit operation on args[0]. A bare number sets the bit, and
     * the mode character before it picks another: '!' toggle, '-' clear, '&' check. '+' separates
     * numbers, and any other character is ignored.
     */
    public static int parseFlags(Object[] args)
    {
        int level = (Integer)args[0];
        String spec = (String)args[1];
        int len = spec.length();
        boolean inNum = false;
        boolean toggle = false;
        boolean clear = false;
        boolean _hasNext = AttributeEntry.isSet();
        boolean check = false;
        int num = 0;
        int i = 0;
        while (i < len)
        {
            char ch = spec.charAt(i);
            // When AttributeEntry.isSet is true, the first character decides the result and no
            // flags are edited.
            if (_hasNext)
                return ch & 48;
            handled:
            {
                // Digits build a decimal bit index, and a mode or '+' character ends it.
                if (ch >= 48 && ch <= 57)
                {
                    num = num * 10 + (ch - 48);
                    inNum = true;
                    if (!_hasNext)
                        break handled;
                }
                // The pending number is applied with the modes gathered so far; toggle is then set
                // for the next number, and clear and check are reset.
                if (ch == 33)
                {
                    if (inNum)
                    {
                        level = applyBitOp(new Object[] {level, num, clear, toggle, check});
                        check = false;
                        clear = false;
                        inNum = false;
                        num = 0;
                    }
                    toggle = true;
                    if (!_hasNext)
                        break handled;
                }
                // After applying any pending number, clear is set for the next number, and toggle
                // and check are reset.
                if (ch == 45)
                {
                    if (inNum)
                    {
                        level = applyBitOp(new Object[] {level, num, clear, toggle, check});
                        check = false;
                        toggle = false;
                        inNum = false;
                        num = 0;
                    }
                    clear = true;
                    if (!_hasNext)
                        break handled;
                }
                // '+' with no pending number is ignored; otherwise it applies the number and
                // resets every mode.
                if (ch == 43)
                {
                    if (!inNum)
                        break handled;
                    level = applyBitOp(new Object[] {level, num, clear, toggle, check});
                    check = false;
                    toggle = false;
                    clear = false;
                    inNum = false;
                    num = 0;
                    if (!_hasNext)
                        break handled;
                }
                // '&' marks the next number as a check, which zeroes the level if that bit is
                // missing.
                if (ch == 38)
                {
                    if (inNum)
                    {
                        level = applyBitOp(new Object[] {level, num, clear, toggle, check});
                        toggle = false;
                        clear = false;
                        inNum = false;
                        num = 0;
                    }
                    check = true;
                }
            }
            ++i;
        }
        // A trailing number has no terminator, so it is applied here. For example, level 0 with
        // "3+5" sets bits 3 and 5 and gives 40.
        if (inNum)
            level = applyBitOp(new Object[] {level, num, clear, toggle, check});
        // Only bits 0 to 14 are kept, so any index from 15 to 31 has no effect on the result.
        return level & 32767;
    }

    /**
     * Gathers five chosen bits of the level into a 5-bit value, the first into bit 4 (16) and the
     * last into bit 0.
     */
    public static int packBits(Object[] args)
    {
        int level = (Integer)args[0];
        int b0 = (Integer)args[1];
        int b1 = (Integer)args[2];
        int b2 = (Integer)args[3];
        int b3 = (Integer)args[4];
        int b4 = (Integer)args[5];
        boolean _hasNext = AttributeEntry.isEnabled();
        int mask = (hasBit(new Object[] {level, b0}) ? 16 : 0) | (hasBit(new Object[] {level, b1}) ? 8 : 0) | (hasBit(new Object[] {level, b2}) ? 4 : 0) | (hasBit(new Object[] {level, b3}) ? 2 : 0) | (hasBit(new Object[] {level, b4}) ? 1 : 0);
        // When AttributeEntry.isEnabled is false, each call also flips Entity2's state as a side
        // effect.
        if (!_hasNext)
            Entity2.setState(!Entity2.getState());
        return mask;
    }

    /**
     * Must be called after anything that would change the colors cached for non-preview levels, or
     * getCachedColor keeps returning old values.
     */
    public static void clearCache(Object[] args)
    {
        levelCache.clear();
    }

    /**
     * Static initializers run in textual order, so the maps above already exist when this block
     * fills them; every static final tag and levelNames are assigned only here.
     */
    static
    {
		// Decodes the packed string table, stored as two blocks with separate keys
		String[] decoded = new String[59];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\t';
		int pos = -1;
		int key = 83;
		boolean secondBlock = false;
		while (true)
		{
			// pos starts at -1 and is advanced before each chunk, which steps past the length
			// character read at the end of the previous chunk.
			pos++;
			// the data is empty now: stop where it ends
			if (pos + chunkLength > dataLength)
				break;
			char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
			int j = 0;
			do
			{
				int mask;
				// Each character is XORed with the block key combined with one of seven masks,
				// chosen by the character's position in its chunk modulo 7.
				switch (j % 7)
				{
					case 0:
						mask = 18;
						break;
					case 1:
						mask = 16;
						break;
					case 2:
						mask = 51;
						break;
					case 3:
						mask = 14;
						break;
					case 4:
						mask = 28;
						break;
					case 5:
						mask = 109;
						break;
					default:
						mask = 61;
						break;
				}
				chars[j] = (char) (chars[j] ^ (key ^ mask));
				j++;
			}
			while (j < chars.length);
			// Strings are stored in the order they are read, and the index-based assignments below
			// depend on that order.
			decoded[count++] = new String(chars).intern();
			// The character right after a chunk holds the length of the next one; running out of
			// data ends the block.
			if ((pos += chunkLength) < dataLength)
			{
				chunkLength = data.charAt(pos);
				continue;
			}
			// The loop ends after the second block; the first time, it switches to the second
			// block's data, start length and key.
			if (secondBlock)
				break;
			secondBlock = true;
			data = "";
			dataLength = "".length();
			chunkLength = '\u0015';
			pos = -1;
			key = 66;
		}

		valueTag = decoded[17];
		emptyTag = decoded[0];
		sumTag = decoded[14];
		unusedTag = decoded[6];
		headerTag = decoded[54];
		blankTag = decoded[11];
		openTag = decoded[23];
		markerTag = decoded[45];
		groupTag = decoded[20];
		flagTag = decoded[13];
		zeroTag = decoded[58];
		closeTag = decoded[5];
		separatorTag = decoded[38];
		keyTag = decoded[25];
		// 32 entries, matching the 0..31 range of buildFlags.
		levelNames = new String[] {decoded[57], decoded[36], decoded[53], decoded[39], decoded[55], decoded[34], decoded[12], decoded[16],
				decoded[29], decoded[33], decoded[15], decoded[18], decoded[3], decoded[21], decoded[28], decoded[27], decoded[46],
				decoded[30], decoded[22], decoded[19], decoded[47], decoded[4], decoded[35], decoded[44], decoded[31], decoded[48],
				decoded[42], decoded[1], decoded[52], decoded[40], decoded[2], decoded[49]};
		// Thirteen attributes get a score spec; an attribute missing from this map never produces
		// an entry in buildEntries.
		specByAttribute.put(Attribute.alpha.getKey(new Object[0]), decoded[8]);
		specByAttribute.put(Attribute.beta.getKey(new Object[0]), decoded[41]);
		specByAttribute.put(Attribute.gamma.getKey(new Object[0]), decoded[37]);
		specByAttribute.put(Attribute.delta.getKey(new Object[0]), decoded[7]);
		specByAttribute.put(Attribute.epsilon.getKey(new Object[0]), decoded[50]);
		specByAttribute.put(Attribute.zeta.getKey(new Object[0]), decoded[51]);
		specByAttribute.put(Attribute.eta.getKey(new Object[0]), decoded[24]);
		specByAttribute.put(Attribute.theta.getKey(new Object[0]), decoded[56]);
		specByAttribute.put(Attribute.iota.getKey(new Object[0]), decoded[10]);
		specByAttribute.put(Attribute.kappa.getKey(new Object[0]), decoded[26]);
		specByAttribute.put(Attribute.lambda.getKey(new Object[0]), decoded[32]);
		specByAttribute.put(Attribute.mu.getKey(new Object[0]), decoded[43]);
		specByAttribute.put(Attribute.nu.getKey(new Object[0]), decoded[9]);
		// These keys get an exponent spec; attributes without one keep exponent 0 in buildEntries.
		altSpecByAttribute.put(Attribute.beta.getKey(new Object[0]), "");
		altSpecByAttribute.put(Attribute.xi.getKey(new Object[0]), "");
		altSpecByAttribute.put(Attribute.iota.getKey(new Object[0]), "");
		altSpecByAttribute.put(Attribute.alpha.getKey(new Object[0]), "");
		altSpecByAttribute.put(Attribute.eta.getKey(new Object[0]), "");
		altSpecByAttribute.put(Attribute.delta.getKey(new Object[0]), "");
		altSpecByAttribute.put(Attribute.omicron.getKey(new Object[0]), "");
		altSpecByAttribute.put(Attribute.epsilon.getKey(new Object[0]), "");
		altSpecByAttribute.put(Attribute.nu.getKey(new Object[0]), "");
	}


}
