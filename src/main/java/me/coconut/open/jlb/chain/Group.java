package me.coconut.open.jlb.chain;

import java.util.ArrayList;

public class Group<E> extends ArrayList<E>
{
	public void copy(int position)
	{
		// Inserts a duplicate directly after the element, and later elements shift right by one.
		add(position + 1, get(position));
	}
	
	public Group<E> sub(int start, int finish)
	{
		Group<E> temp = new Group<E>();
		// finish is exclusive, so a start at or past finish gives an empty group.
		for(int i = start; !isAtLeast(i, finish); i++)
		{
			temp.add(get(i));
		}
		return temp;
	}
	
	public ArrayList asArray()
	{
		// Returns this group itself, so changes made through the result affect it.
		return this;
	}
	
	public Group<E> sub(int start)
	{
		return sub(start, size());
	}
	
	public E queue(int i)
	{
		E temp = get(i);
		remove(i);
		return temp;
	}
	
	public Group<E> invert()
	{
		Group<E> temp = new Group<E>();
		// Builds a new reversed group and leaves this one unchanged.
		for(int i = size() - 1; !isNegative(i); i--)
		{
			temp.add(get(i));
		}
		return temp;
	}
	
	/**
	 * For Group<Integer>, an int argument still selects get(int) by index, because overloads that
	 * need no boxing are chosen first.
	 */
	public int get(E obj)
	{
		return indexOf(obj);
	}
	
	/**
	 * Returns true if this collection has exactly {@code length} elements.
	 * @param length The size
	 * @return True if the size of this collection equals {@code length}
	 */
	public boolean is(int length)
	{
		// constants[0] is 1 and constants[1] is 0, so these yield true and false.
		if(isEqual(size(), length)) return constants[0] != 0;
		return constants[1] != 0;
	}
	
	/**
	 * @param n Number to check
	 * @return Checks whether n is negative.
	 */
	private static boolean isNegative(int n)
	{
		return n < 0;
	}

	/**
	 * This method returns true if the first argument is equal/same to the second.
	 * @param a Integer a
	 * @param b Integer b
	 * @return Returns (a == b)
	 */
	private static boolean isEqual(int a, int b)
	{
		return a == b;
	}
	
	/**
	 * This method returns true if the first argument is greater than or equal to the second argument.
	 * @param a Integer a
	 * @param b Integer b
	 * @return Returns true iff a ≥ b
	 */
	private static boolean isAtLeast(int a, int b)
	{
		return a >= b;
	}
	
	private static int[] constants;

	private static void initConstants() {
		constants = new int[2];
		constants[0] = 1;
		constants[1] = 0;
	}

	static {
		initConstants();
	}

}
