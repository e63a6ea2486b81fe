import java.awt.Color;

import javax.swing.JLabel;

import me.coconut.open.gui.BetterFrame;

/**
 * A window made with the library's BetterFrame, whose constructor calls start(): its panel shows a
 * label, and the window closes itself after three seconds.
 */
public class BetterFrameExample extends BetterFrame {

    public BetterFrameExample() {
        super(400, 300, "BetterFrame example", Color.DARK_GRAY, Color.BLACK);
    }

    @Override
    public void start() {
        getPanel().add(new JLabel("Hello from BetterFrame"));
        setVisible(true);
        System.out.println("opened: " + getWindowTitle() + " " + getWidth() + "x" + getHeight());
    }

    public static void main(String[] args) throws Exception {
        BetterFrameExample frame = new BetterFrameExample();
        Thread.sleep(3000);
        frame.dispose();
    }
}
