/*
 * Keeps a two-way mapping between objects and integer indices. An identity-keyed map answers
 * object-to-index lookups, and a position list answers index-to-object lookups, with null in slots
 * never filled. put writes both structures, indexOf and get each read one, and iteration walks the
 * list skipping nulls.
 */
package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public class IndexedRegistry implements ChunkIterable
{
    /**
     * Keys are compared by reference, so an equal but distinct object is not found by indexOf and
     * gets -1.
     */
    private final IdentityHashMap indexByObject = new IdentityHashMap(512);
    private final List objects = Lists.newArrayList();
    
    private static final String keyName;

    static
    {
        char[] chars = "".toCharArray();
        int index = 0;
        // Each character is XOR-ed with the key 6 and a mask repeating every seven characters
        while (index < chars.length)
        {
            int mask;
            switch (index % 7)
            {
                case 0:
                    mask = 67;
                    break;
                case 1:
                    mask = 66;
                    break;
                case 2:
                    mask = 113;
                    break;
                case 3:
                    mask = 28;
                    break;
                case 4:
                    mask = 47;
                    break;
                case 5:
                    mask = 16;
                    break;
                default:
                    mask = 93;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (6 ^ mask));
            index++;
        }
        keyName = new String(chars).intern();
    }

    /**
     * Expects the object in args[0] and an Integer index in args[1]. The list is padded with nulls
     * until the index fits: putting at 3 into an empty registry appends four nulls (size 4), then
     * sets position 3. Putting the same object again at another index updates the map but leaves
     * the old list slot filled.
     */
    public void put(Object[] args)
    {
        Object object = (Object) args[0];
        int index = (Integer) args[1];
        int[] rret = BlockPos.getSharedArray();
        this.indexByObject.put(object, index);

        while (this.objects.size() <= index)
        {
            this.objects.add((Object)null);
            if(rret != null) {
            	return;
            }
            if(rret != null) {
            	break;
            }
        }

        this.objects.set(index, object);
    }

    public int indexOf(Object[] args)
    {
    	Object object = (Object) args[0];
        Integer integer = (Integer)this.indexByObject.get(object);
        return integer == null ? -1 : integer.intValue();
    }

    public final Object get(Object[] args)
    {
    	int i = (Integer) args[0];
        // Out-of-range indices, including negatives, give null, as do padded gaps.
        return i >= 0 && i < this.objects.size() ? this.objects.get(i) : null;
    }

    @Override
    public Iterator iterator()
    {
        return Iterators.filter(this.objects.iterator(), Predicates.notNull());
    }
    
    /**
     * Returns the backing list itself, so changes made through it do not reach the identity map.
     */
    public List getObjects(Object[] args)
    {
        return this.objects;
    }
}
