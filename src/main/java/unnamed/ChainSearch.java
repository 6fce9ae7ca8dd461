/*
 * Works out which grid positions a piston-style move along one axis would carry, starting from an
 * anchor cell next to the origin. findChain resets both lists and, if the anchor can be pushed,
 * calls extendChain, which collects runs of pushable positions into chain and records positions
 * whose push reaction is 1 in ends. checkOrientations branches sideways from chain members by
 * calling extendChain again, and rotateChain keeps chain in order when a new run meets an earlier
 * one. Twelve entries in chain is the limit, and going over it makes the search fail.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ChainSearch
{
	private final World2 board;
	private final GridPos origin;
	private GridPos anchor;
	private Direction orientation;
	
	/**
	 * Positions to be moved, ordered by extendChain and rotateChain; a search fails once adding to
	 * it would go over 12 entries.
	 */
	private final List<GridPos> chain = Lists.newArrayList();
	/**
	 * Positions met by the search whose block has push reaction 1; they are collected separately
	 * from chain.
	 */
	private final List<GridPos> ends  = Lists.newArrayList();
	
	/**
	 * With pull, the search runs along facing from the cell next to start; otherwise it runs
	 * against facing from the cell two steps away along facing. When pull is set and
	 * FlowState.get() returns null, the first assignment is kept.
	 */
	public ChainSearch(World2 world, GridPos start, Direction facing, boolean pull)
	{
		int[] flags = FlowState.get();
		board = world;
		origin = start;
		if (pull)
		{
			orientation = facing;
			anchor = start.offset(new Object[] {facing});
			if (flags == null)
				return;
		}
		orientation = facing.getOpposite(new Object[0]);
		anchor = start.offsetBy(new Object[] {facing, 2});
	}
	
	/**
	 * Returns false when the move is blocked. An unpushable anchor still succeeds if its push
	 * reaction is 1; the anchor then becomes the only entry in ends.
	 */
	public boolean findChain(Object[] args)
	{
		int[] flags = FlowState.get();
		chain.clear();
		ends.clear();
		Block anchorBlock = board.getBlockState(new Object[] {anchor}).getBlock(new Object[0]);
		if (!PistonBaseBlock.canPush(new Object[] {anchorBlock, board, anchor, orientation, false}))
		{
			if (anchorBlock.getPushReaction(new Object[0]) != 1)
				return false;
			ends.add(anchor);
			return true;
		}
		else
		{
			if (!extendChain(new Object[] {anchor}))
				return false;
			// Each chain entry whose block is Blocks.AIR also pulls in its sideways neighbours,
			// and one failure there fails the whole search.
			for (int i = 0; i < chain.size(); i++)
			{
				GridPos blockpos = chain.get(i);
				if (board.getBlockState(new Object[] {blockpos}).getBlock(new Object[0]) == Blocks.AIR && !checkOrientations(new Object[] {blockpos}))
					return false;
				if (flags != null)
					break;
			}
			if (!Entity2.isValid())
				FlowState.set(new int[4]);
			return true;
		}
	}
	
	/**
	 * Adds the run through the given position and returns false only when the move is blocked.
	 * Air, unpushable blocks, the origin and positions already in chain end the step with true and
	 * add nothing.
	 */
	private boolean extendChain(Object[] args)
	{
		GridPos offsetPos = (GridPos) args[0];
		int[] flags = FlowState.get();
		Block   block     = board.getBlockState(new Object[] {offsetPos}).getBlock(new Object[0]);
		if (block.getMaterial(new Object[0]) == Material.AIR)
		{
			return true;
		} else if (!PistonBaseBlock.canPush(new Object[] {block, board, offsetPos, orientation, false}))
		{
			return true;
		} else if (offsetPos.equals(origin))
		{
			return true;
		} else if (chain.contains(offsetPos))
		{
			return true;
		}
		// count is the length of the run behind offsetPos, the position itself included.
		int count = 1;
		if (count + chain.size() > 12)
		{
			return false;
		}
		// Walk backwards (against the orientation) while the blocks stick together
		while (block == Blocks.AIR)
		{
			GridPos behindPos = offsetPos.offsetBy(new Object[] {orientation.getOpposite(new Object[0]), count});
			block = board.getBlockState(new Object[] {behindPos}).getBlock(new Object[0]);
			if (block.getMaterial(new Object[0]) == Material.AIR)
			{
				break;
			} else if (!PistonBaseBlock.canPush(new Object[] {block, board, behindPos, orientation, false}))
			{
				break;
			} else if (behindPos.equals(origin) && flags == null)
				break;
			++count;
			if (count + chain.size() > 12)
			{
				return false;
			}
			if (flags != null)
				break;
		}
		// Adds the run from its farthest cell back to offsetPos, so chain stays in back-to-front
		// order; j counts the entries added.
		int j = 0;
		int k = count - 1;
		while (true)
		{
			if (k >= 0)
			{
				chain.add(offsetPos.offsetBy(new Object[] {orientation.getOpposite(new Object[0]), k}));
				++j;
				--k;
				if (flags != null)
					break;
				continue;
			}
			k = 1;
			break;
		}
		// Walk forwards along the orientation until the chain ends or meets itself
		while (true)
		{
			// k starts at 1, so the forward walk begins one cell ahead of offsetPos.
			GridPos blockpos2 = offsetPos.offsetBy(new Object[] {orientation, k});
			int l = chain.indexOf(blockpos2);
			boolean movable;
			if (l > -1)
			{
				// The walk reached a run already in chain at index l, so the j new entries move in
				// front of it. The sideways neighbours of the first l + j entries are then
				// checked.
				rotateChain(new Object[] {j, l});
				movable = false;
				if (flags == null)
				{
					for (int i1 = 0; i1 <= l + j; ++i1)
					{
						GridPos blockpos1 = chain.get(i1);
						if (board.getBlockState(new Object[] {blockpos1}).getBlock(new Object[0]) == Blocks.AIR && !checkOrientations(new Object[] {blockpos1}))
						{
							return false;
						}
						if (flags != null)
							break;
					}
					return true;
				}
			}
			else
			{
				block = board.getBlockState(new Object[] {blockpos2}).getBlock(new Object[0]);
				if (block.getMaterial(new Object[0]) == Material.AIR)
				{
					return true;
				}
				// The true argument here differs from the other canPush calls, which pass false.
				movable = PistonBaseBlock.canPush(new Object[] {block, board, blockpos2, orientation, true});
			}
			if (!movable || blockpos2.equals(origin))
			{
				return false;
			}
			if (block.getPushReaction(new Object[0]) == 1)
			{
				ends.add(blockpos2);
				return true;
			}
			// Stops before adding a thirteenth entry.
			if (chain.size() >= 12)
			{
				return false;
			}
			chain.add(blockpos2);
			++j;
			++k;
		}
	}
	
	/**
	 * Moves the last movedCount entries to index splitIndex. For example, [A,B,C,D,E] with
	 * movedCount 2 and splitIndex 1 becomes [A,D,E,B,C].
	 */
	private void rotateChain(Object[] args)
	{
		int movedCount = (int) args[0];
		int splitIndex = (int) args[1];
		List<GridPos> list   = Lists.newArrayList();
		List<GridPos> list1  = Lists.newArrayList();
		List<GridPos> list2  = Lists.newArrayList();
		list.addAll(chain.subList(0, splitIndex));
		list1.addAll(chain.subList(chain.size() - movedCount, chain.size()));
		list2.addAll(chain.subList(splitIndex, chain.size() - movedCount));
		chain.clear();
		chain.addAll(list);
		chain.addAll(list1);
		chain.addAll(list2);
	}
	
	/**
	 * Calls extendChain from each neighbour whose direction lies off the movement axis. It returns
	 * false on the first failure.
	 */
	private boolean checkOrientations(Object[] args)
	{
		GridPos blockpos = (GridPos) args[0];
		int[] flags = FlowState.get();
		for (Direction direction1 : Direction.values())
		{
			if (direction1.getAxis(new Object[0]) != orientation.getAxis(new Object[0]) && !extendChain(new Object[] {blockpos.offset(new Object[] {direction1})}))
				return false;
			if (flags != null)
				break;
		}
		return true;
	}
	
	/**
	 * Both getters return the field lists themselves, so the next findChain call clears what
	 * callers hold.
	 */
	public List getChain(Object[] args)
	{
		return chain;
	}
	
	public List getEnds(Object[] args)
	{
		return ends;
	}
}
