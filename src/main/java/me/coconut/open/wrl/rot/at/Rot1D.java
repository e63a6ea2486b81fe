/*
 * Mutable holder for a yaw angle, the base of the rotation chain; no unit or range is enforced.
 */
package me.coconut.open.wrl.rot.at;

public class Rot1D {
	private double yaw;

	public void setYaw(double yaw) {
		this.yaw = yaw;
	}

	public double getYaw() {
		return yaw;
	}

	public Rot1D(double yaw) {
		this.yaw = yaw;
	}
}
