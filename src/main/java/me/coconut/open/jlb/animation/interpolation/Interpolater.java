package me.coconut.open.jlb.animation.interpolation;

/**
 * Moves a value linearly from a start value toward an end value.
 */
public class Interpolater {

	private double value;
	private double wanted;
	private double sume;
	private double steps;

	/**
	 * Adds the step amount to the value without counting the step, and returns the new value.
	 * @return Value after the step was added
	 */
	public double getCurrentWithoutExtra()
	{
		final int local = current;
		value += sume;
		return value;
	}

	/**
	 * Checks whether this object has more increments to return.
	 * @return True if the current value is not the final value
	 */
	public boolean hasNext() 
	{
		// Uses exact double equality, so this becomes false only when value lands exactly on
		// wanted.
		return compare(value, wanted) != 0;
	}

	private int current = constants[1];

	/**
	 * Adds a constant amount to the value associated with this object and returns the new value.
	 * @return Value after the step was added
	 */
	public double getCurrent()
	{
		final int local = current;
		if(hasNext())
			current++;
		// The step is added even after wanted is reached, so further calls move past it.
		value += sume;
		return value;
	}

	public Interpolater(double start, double e, double selectedSteps) 
	{
		wanted = e;
		steps = selectedSteps;
		value = start;
		// For example, start 0, end 1 and 4 steps give a step of 0.25. Zero steps give an infinite
		// or NaN step.
		sume = (e - start) / selectedSteps;
	}

	/**
	 * Compares two doubles.
	 * @param a Value a
	 * @param b Value b
	 * @return Returns +1 if a is greater than b, 0 if a equals b, and -1 otherwise
	 */
	private static int compare(double a, double b)
	{
		return a > b ? +1 : (a == b ? 0: -1);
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
