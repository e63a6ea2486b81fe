/*
 * Adds a mutable y coordinate to Pos1D; x stays in the superclass, set through its constructor.
 */
package me.coconut.open.wrl.pos.at;

public class Pos2D extends Pos1D {
	private double y;
	
	
	public Pos2D(double x, double y) {
		super(x);
		this.y = y;
	}

	public void setY(double y) {
		this.y = y;
	}
	
	public double getY() {
		return y;
	}
}
