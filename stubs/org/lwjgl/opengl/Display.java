// Stand-in for the window library's class of this name: there is no window; its title is printed.
package org.lwjgl.opengl;

public class Display {
    public static void setTitle(String title) {
        System.out.println("[window] " + title);
    }
}
