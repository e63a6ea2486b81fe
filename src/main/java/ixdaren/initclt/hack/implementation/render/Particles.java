/*
 * Models one fading particle: init sets its start, each updatePosition step moves it and decays
 * its speed and opacity, and render2D draws it as a circle.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

public class Particles {
    public double x, y, deltaX, deltaY,
            size, opacity;
    public Color color;

    public void render2D() {
        RenderUtil.circle(this.x, this.y, this.size, new Color
                (this.color.getRed(), this.color.getGreen(),
                        this.color.getBlue(), (int) this.opacity));
    }

    public void updatePosition() {
        // Each step moves the particle by twice its current velocity.
        this.x += this.deltaX * 2.f;
        this.y += this.deltaY * 2.f;

        // Velocity keeps 95% per step, so after 10 steps about 60% remains.
        deltaY *= .95;
        deltaX *= .95;

        opacity -= 2;

        // Opacity starts at 254 and drops 2 per step; at step 127 it would be 0, so it is held at
        // 1 from then on.
        if (Double.compare(opacity, 1) < 0) opacity = 1;
    }

    public void init(double x, double y, double deltaX,
                     double deltaY, double size, Color color) {
        this.x = x;
        this.y = y;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.size = size;
        this.opacity = 254;
        this.color = color;
    }
}
