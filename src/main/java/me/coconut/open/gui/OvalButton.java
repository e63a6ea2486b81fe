/*
 * Paints a JButton as a filled oval in one colour, switching to a second colour while the rollover
 * model reports the mouse over it. Until setColorHighlighted is called, both colours are the same,
 * so hovering changes nothing.
 */
package me.coconut.open.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;

/**
 * A round button of one colour, drawn lighter while the mouse is over it.
 */
public class OvalButton extends JButton {

    private final Color color;
    private final int inset;
    private Color colorHighlighted;

    public OvalButton(Color color, int inset) {
        this.color = color;
        this.inset = inset;
        this.colorHighlighted = color;
        // Without this the look and feel would paint its rectangular background behind the oval.
        setContentAreaFilled(false);
        setFocusPainted(false);
        // Keeps getModel().isRollover() updated, which paintComponent reads to choose the colour.
        setRolloverEnabled(true);
    }

    public void setColorHighlighted(Color colorHighlighted) {
        this.colorHighlighted = colorHighlighted;
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(getModel().isRollover() ? colorHighlighted : color);
        // Half the inset goes on each side: inset 4 on a 40 by 40 button draws a 36 by 36 oval at
        // (2, 2).
        g2.fillOval(inset / 2, inset / 2, getWidth() - inset, getHeight() - inset);
    }
}
