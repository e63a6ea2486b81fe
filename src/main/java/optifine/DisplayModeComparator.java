/*
 * Sorts LWJGL display modes ascending by width, then height, bits per pixel and refresh rate. The
 * first property that differs decides, and modes equal in all four fall back to a static default
 * filled once at class load.
 */
package optifine;

import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

public class DisplayModeComparator implements Comparator {
	private static int[] defaultDifference;
	
	@Override
	public int compare(Object obj1, Object obj2) {
		DisplayMode mode1 = (DisplayMode)obj1;
		DisplayMode mode2 = (DisplayMode)obj2;
		// For example, 1920x1080 against 1920x1200: the widths match, so the result is 1080 - 1200
		// = -120.
		return this.differs(mode1.getWidth(), mode2.getWidth())? mode1.getWidth() - mode2.getWidth(): (this.differs(mode1.getHeight(), mode2.getHeight())? mode1.getHeight() - mode2.getHeight(): (this.differs(mode1.getBitsPerPixel(), mode2.getBitsPerPixel())? mode1.getBitsPerPixel() - mode2.getBitsPerPixel(): (this.differs(mode1.getFrequency(), mode2.getFrequency())? mode1.getFrequency() - mode2.getFrequency(): defaultDifference[0])));
	}
	
	private boolean differs(int d1, int d2) {
		return d1 != d2;
	}
	
	static {
		initDefaults();
	}
	
	private static void initDefaults() {
		defaultDifference = new int[1];
		// Modes that match in every compared property are equal
		defaultDifference[0] = 0;
	}
}
