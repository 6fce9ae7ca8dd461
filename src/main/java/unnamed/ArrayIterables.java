/*
 * Builds the cartesian product of several iterables. iterateArrays copies the outer iterable into
 * an array of iterables and wraps it in ArrayIterable, whose CrossProductIterator yields each
 * combination as a fresh array of the requested element type, with the last position changing
 * fastest. flattenToLists runs the same product with Object elements and turns each array into a
 * list.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.UnmodifiableIterator;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class ArrayIterables {
	public static Iterable iterateArrays(Object[] args) {
		final Class type = (Class) args[0];
		final Iterable iterables = (Iterable) args[1];

		return new ArrayIterable(type, (Iterable[]) toArray(Iterable.class, iterables));
	}

	public static Iterable flattenToLists(Object[] args) {
		final Iterable iterables = (Iterable) args[0];
		Iterable arrays = iterateArrays(new Object[]{Object.class, iterables});

		return transformToLists(arrays);
	}

	private static <T> Iterable<List<T>> transformToLists(Iterable<T[]> iterables) {
		return Iterables.transform(iterables, new ArrayToListFunction());
	}

	private static <T> T[] toArray(Class<T> type, Iterable<? extends T> iterable) {
		int[] buffer = BlockPos.getSharedArray();

		List<T> array = Lists.newArrayList();

		for (T t : iterable) {
			if (buffer != null) {
				break;
			}

			array.add(t);
		}

		// The array is created by reflection, so its runtime component type is type rather than
		// Object.
		return array.toArray(newArray(type, array.size()));
	}

	private static <T> T[] newArray(Class<T> type, final int length) {
		return (T[]) Array.newInstance(type, length);
	}

	static class ArrayIterable<T> implements Iterable<T[]> {
		private final Class<T> elementType;
		private final Iterable<? extends T>[] iterables;

		private ArrayIterable(final Class<T> elementType, final Iterable<? extends T>[] iterables) {
			this.elementType = elementType;
			this.iterables = iterables;
		}

		@Override
		public Iterator<T[]> iterator() {
			// With no iterables the product is one empty combination, so a single zero-length
			// array is yielded.
			return (this.iterables.length > 0) ? new CrossProductIterator<T>(this.elementType, this.iterables) : Collections.singletonList(newArray(this.elementType, 0)).iterator();
		}

		static class CrossProductIterator<T> extends UnmodifiableIterator<T[]> {
			private static final long stateKey = 0x1F986BABB7403B75L ^ 0xA06C650348BFC48BL;
			private final Iterator<? extends T>[] iterators;
			private final Iterable<? extends T>[] sources;
			private T[] current;
			private int index;

			private CrossProductIterator(Class<T> elementType, Iterable<? extends T>[] iterables) {
				int[] buffer = BlockPos.getSharedArray();

				// starts at -2: no combination has been produced yet
				this.index = (int) stateKey;
				this.sources = iterables;
				this.iterators = newArray(Iterator.class, this.sources.length);

				int i = 0;

				while (true) {
					if (i < this.sources.length) {
						this.iterators[i] = iterables[i].iterator();

						if (buffer == null) {
							i++;
							continue;
						} else {
							return;
						}
					}
					break;
				}

				this.current = newArray(elementType, this.iterators.length);
			}

			/**
			 * Index -1 is the finished state: later hasNext calls pass both branches and return
			 * false.
			 */
			private void reset() {
				this.index = -1;
				Arrays.fill(this.iterators, null);
				Arrays.fill(this.current, null);
			}

			@Override
			public boolean hasNext() {
				int[] buffer = BlockPos.getSharedArray();

				// On the first call every iterator must have an element; a single empty source
				// makes the whole product empty.
				if (this.index == -2) {
					this.index = 0;
					int count = this.iterators.length;
					int i = 0;
					while (i < count) {
						boolean hasNext = this.iterators[i].hasNext();

						if (buffer != null) {
							return hasNext;
						}

						if (!hasNext) {
							this.reset();
							break;
						}

						i++;
					}

					return this.index >= 0;
				}
				// After nextArray, index equals the length; this walks back from the last position
				// to the first whose iterator still has elements, restarting exhausted iterators
				// from their sources. With [a,b] and [x,y]: after [a,x], position 1 still has y;
				// after [a,y], position 1 restarts and position 0 gives b, yielding [b,x]; after
				// [b,y], position 0 is exhausted and the iterator finishes.
				if (this.index >= this.iterators.length) {
					this.index = (this.iterators.length - 1);
					while (this.index >= 0) {
						Iterator<? extends T> currentIterator = this.iterators[this.index];
						boolean hasNext = currentIterator.hasNext();

						if (buffer != null) {
							return true;
						}

						if (hasNext) {
							break;
						}

						if (this.index == 0) {
							this.reset();
							break;
						}

						Iterator<? extends T> iterator = this.sources[this.index].iterator();
						this.iterators[this.index] = iterator;
						if (!iterator.hasNext()) {
							this.reset();
							break;
						}

						this.index--;
					}
				}

				return this.index >= 0;
			}

			public Object[] nextArray(Object[] args) {
				int[] buffer = BlockPos.getSharedArray();

				if (!this.hasNext()) {
					throw new NoSuchElementException();
				}

				while (true) {
					// Fills positions from index to the end, so only the positions that hasNext
					// moved draw new elements.
					if (this.index < this.iterators.length) {
						this.current[this.index] = this.iterators[this.index].next();

						if (buffer == null) {
							this.index++;
							continue;
						} else {
							break;
						}
					}
					break;
				}

				// A copy is returned because current is reused for every combination.
				return this.current.clone();
			}

			@Override
			public T[] next() {
				return (T[]) this.nextArray(new Object[0]);
			}
		}
	}

	static class ArrayToListFunction<T> implements Function<Object[], List<T>> {
		private ArrayToListFunction() {
		}

		public List asList(Object[] args) {
			// Arrays.asList gives a fixed-size list backed by the array; in flattenToLists each
			// array is a fresh clone, so no two lists share storage.
			return Arrays.asList((Object[]) args[0]);
		}

		@Override
		public List<T> apply(final Object[] label) {
			return this.asList(new Object[]{label});
		}
	}
}
