/*
 * Holds a 3D position and a yaw-pitch rotation; the constructor and setters store the passed
 * references uncopied, so changing a shared Pos3D or Rot2D changes this object too.
 */
package me.coconut.open.wrl;

import me.coconut.open.wrl.pos.at.Pos3D;
import me.coconut.open.wrl.rot.at.Rot2D;

public class ThreeDObject {

	private Pos3D pos;
	
	private Rot2D rotation;

	public Pos3D getPosition() {
		return pos;
	}

	public void setPosition(Pos3D pos) {
		this.pos = pos;
	}

	public ThreeDObject(Pos3D pos, Rot2D rotation) {
		this.pos = pos;
		this.rotation = rotation;
	}

	public void setRotation(Rot2D rot) {
		this.rotation = rot;
	}

	public Rot2D getRotation() {
		return rotation;
	}
	
	
}
