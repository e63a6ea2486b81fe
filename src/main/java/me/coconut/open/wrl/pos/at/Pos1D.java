/*
 * Mutable holder for a single x coordinate, the base of the position chain.
 */
package me.coconut.open.wrl.pos.at;

public class Pos1D {
	private double x;

	public Pos1D(double x) {
		this.x = x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getX() {
		return x;
	}

}
