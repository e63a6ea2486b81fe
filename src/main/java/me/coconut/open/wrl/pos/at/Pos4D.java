/*
 * Adds a fourth mutable coordinate w on top of Pos3D, whose constructor stores x, y and z.
 */
package me.coconut.open.wrl.pos.at;

public class Pos4D extends Pos3D{
	
	private double w;

	public Pos4D(double x, double y, double z, double w) {
		super(x, y, z);
		this.w = w;
	}
	
	public double getW() {
		return w;
	}
	
	public void setW(double w) {
		this.w = w;
	}
}
