/*
 * A fixed-size int store with a write cursor and a high-water mark. Each method takes its
 * arguments boxed in an Object array. Appends write at the cursor and move it forward. reset
 * rewinds both counters but leaves the stored values in place.
 */
package unnamed;

public class IntBuffer2
{
	private int[] data = null;
	private int writeIndex = 0;
	private int maxIndex = 0;

	public IntBuffer2(int size)
	{
		this.data = new int[size];
	}

	public void append(Object[] args)
	{
		int value = ((Integer)args[0]).intValue();

		// There is no bounds check, so appending past the size given to the constructor throws
		// ArrayIndexOutOfBoundsException.
		this.data[this.writeIndex] = value;
		this.writeIndex += 1;

		// maxIndex keeps the furthest cursor position, so rewinding does not lower getLimit. For
		// example, append three values, call setWriteIndex with 0, append one more, and the limit
		// stays 3.
		if (this.maxIndex < this.writeIndex)
		{
			this.maxIndex = this.writeIndex;
		}
	}

	public void set(Object[] args)
	{
		int index = ((Integer)args[0]).intValue();
		int value = ((Integer)args[1]).intValue();

		this.data[index] = value;
		if (this.maxIndex < index)
		{
			this.maxIndex = index;
		}
	}

	public void setWriteIndex(Object[] args)
	{
		this.writeIndex = ((Integer)args[0]).intValue();
	}

	public void appendAll(Object[] args)
	{
		int[] values = (int[])args[0];
		int[] flags = ArrayHelper.getFlags();

		for (int value : values) {
			this.data[this.writeIndex] = value;
			this.writeIndex += 1;
			if (flags == null)
			{
				return;
			}
		}

		if (this.maxIndex < this.writeIndex)
		{
			this.maxIndex = this.writeIndex;
		}
	}

	public int get(Object[] args)
	{
		int index = ((Integer)args[0]).intValue();

		return this.data[index];
	}

	public int[] getData(Object[] args)
	{
		// Returns the backing array itself, so callers see later writes.
		return this.data;
	}

	public void reset(Object[] args)
	{
		this.writeIndex = 0;
		this.maxIndex = 0;
	}

	public int getLimit(Object[] args)
	{
		return this.maxIndex;
	}

	public int getWriteIndex(Object[] args)
	{
		return this.writeIndex;
	}
}
