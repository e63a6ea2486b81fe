/*
 * Adds a mutable pitch to Rot1D's yaw; ThreeDObject uses this type as its rotation, and neither
 * value is clamped or normalised.
 */
package me.coconut.open.wrl.rot.at;

public class Rot2D extends Rot1D {
	private double pitch;

	public double getPitch() {
		return pitch;
	}

	public Rot2D(double yaw, double pitch) {
		super(yaw);
		this.pitch = pitch;
	}

	public void setPitch(double pitch) {
		this.pitch = pitch;
	}

}
