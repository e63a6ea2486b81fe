/*
 * A Swing base frame with no native decorations that draws its own title bar: a top panel holds
 * the title label, a red close button and a green minimize button, and a content panel sits below
 * it for subclasses, whose start() the constructor calls last. Dragging the cursor over the
 * frame's top area moves the window, and a middle-click returns it to where the constructor
 * centred it. A static block fills intConstants before loadingTexts, and almost every size, flag
 * and index here is read from intConstants. showLoadingScreenFor hides the frame behind a separate
 * splash frame for a while.
 */
package me.coconut.open.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class BetterFrame extends JFrame {

	private String windowTitle;

	/**
	 * bpanel is the title bar across the top eighth of the frame; panel is the content area below
	 * it, which getPanel hands to subclasses.
	 */
	JPanel bpanel, panel;

	final MouseMotionListener mous = new MouseMotionListener() {

		@Override
		public void mouseMoved(MouseEvent e) {

		}

		@Override
		public void mouseDragged(MouseEvent e) {
			double mouseX, mouseY;
			mouseX = e.getXOnScreen();
			mouseY = e.getYOnScreen();

			// The double negation reduces to hovered(...) being true. Subtracting the press offset
			// keeps the grabbed point under the cursor: pressed at (30,10) and dragged to screen
			// (530,210), the frame moves to (500,200).
			if (!(hovered((int) mouseX, (int) mouseY) == false))
				setLocation((int) mouseX - xMouse, (int) mouseY - yMouse);
		}

	};

	final MouseListener maus = new MouseListener() {

		@Override
		public void mouseClicked(MouseEvent e) {
		}

		@Override
		public void mouseEntered(MouseEvent e) {
		}

		@Override
		public void mouseExited(MouseEvent e) {
		}

		@Override
		public void mousePressed(MouseEvent e) {
			// middle mouse button moves the frame back to its initial position
			if (e.getButton() == 2)
				setLocation(defx, defy);
			// These offsets are relative to bpanel, which sits at the content origin of the
			// undecorated frame, so they equal offsets from the frame's corner that mouseDragged
			// subtracts.
			xMouse = e.getX();
			yMouse = e.getY();
		}

		@Override
		public void mouseReleased(MouseEvent e) {
		}

	};

	/**
	 * xMouse and yMouse hold the last press offset; defx and defy hold the centred location
	 * recorded in the constructor.
	 */
	int xMouse, yMouse, defx, defy;

	public abstract void start();

	final ActionListener acclose = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Firing WINDOW_CLOSING instead of disposing directly lets the default close operation
			// set in the constructor (3, exit on close) and any window listeners run.
			dispatchEvent(new WindowEvent(BetterFrame.this, WindowEvent.WINDOW_CLOSING));
		}
	};

	final ActionListener minimize = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			// State 1 is Frame.ICONIFIED, so the window is minimized.
			setState(1);
		}
	};

	private static String[] loadingTexts;

	/**
	 * Kept apart from the real frame size. getWidth and getHeight return these, so setWidth and
	 * setHeight change hovered's hit area and the splash size without resizing the window.
	 */
	private int height, width;

	public String getWindowTitle() {
		return windowTitle;
	}

	private static int[] intConstants;

	static {
		// Order matters: initLoadingTexts and xor read intConstants, so it must be filled first.
		initIntConstants();
		initLoadingTexts();
	}

	public void setIcon(Image image) {
		this.setIconImage(image);
	}

	public JPanel getPanel() {
		return panel;
	}

	/**
	 * A separate undecorated splash frame, centred on screen and sized from the outer width and
	 * height. It shows the title in white bold 20-point text along its bottom edge at x 4 and y
	 * height-32, 32 pixels high and 12 pixels wide per character.
	 */
	class loadingLabel extends JFrame {

		public JLabel lab;
		public String TEXT;
		private static int[] labelConstants;

		static {
			initLabelConstants();
		}

		public loadingLabel(Color c) {
			TEXT = windowTitle;
			lab = new JLabel(TEXT);
			TEXT = windowTitle;

			setSize(width, height);
			setUndecorated(labelConstants[0] != 0);
			setLocationRelativeTo(null);

			JPanel xpanel = new JPanel(null);
			xpanel.setBackground(c);
			lab.setFont(new Font(lab.getFont().getName(), labelConstants[0], labelConstants[1]));
			lab.setBounds(labelConstants[2], height - labelConstants[3], labelConstants[4] * TEXT.length(),
					labelConstants[3]);
			lab.setForeground(Color.white);
			xpanel.add(lab);
			getContentPane().add(xpanel);
		}

		private static void initLabelConstants() {
			labelConstants = new int[5];
			labelConstants[0] = 1;
			labelConstants[1] = 20;
			labelConstants[2] = 4;
			labelConstants[3] = 32;
			labelConstants[4] = 12;

		}

	}

	/**
	 * Runs on the calling thread. It shows the splash and hides this frame, then makes four passes
	 * (i from 0 up to intConstants[11], 4). Each pass sleeps a third of loadingsecs and appends
	 * loadingTexts[0] to the label. An interrupt is printed and the loop goes on. Last, the frame
	 * is shown again and the splash hidden.
	 */
	public void showLoadingScreenFor(float loadingsecs, Color labelc) {
		loadingLabel label = new loadingLabel(labelc);
		label.setVisible(intConstants[3] != 0);
		setVisible(intConstants[1] != 0);
		for (int i = intConstants[1]; isGreaterOrEqual(i, intConstants[11]) == false; i++) {
			try {
				Thread.sleep((long) (loadingsecs * 1000 / 3));

			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			label.TEXT = label.TEXT + loadingTexts[intConstants[1]];
			label.lab.setText(label.TEXT);
		}
		setVisible(intConstants[3] != 0);
		label.setVisible(intConstants[1] != 0);
	}

	private static void initLoadingTexts() {
		// One-element array; only index 0 is set, from decryptString.
		loadingTexts = new String[intConstants[3]];
		loadingTexts[intConstants[1]] = decryptString("fg==", "Pifpe");
	}

	private static String decryptString(String input, String xorKey) {
		return BetterFrame.xor(new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8), xorKey);
	}

	/**
	 * Each character is XORed with the key character at position i modulo the key length, so the
	 * key repeats over longer input, and applying it twice with the same key gives back the input.
	 */
	private static String xor(String input, String xorKey) {
		StringBuilder output = new StringBuilder();
		char decipherSecret[] = xorKey.toCharArray();
		int i = intConstants[1];
		for (char ciphertextChar : input.toCharArray())
			output.append((char) (ciphertextChar ^ decipherSecret[i++ % decipherSecret.length]));
		return String.valueOf(output);
	}

	private static boolean isGreaterOrEqual(int i, int i1) {
		return i >= i1;
	}

	public BetterFrame(int width, int height, String Title) {
		// Defaults to two very dark greys, the bar one step darker than the content panel.
		this(width, height, Title, Color.DARK_GRAY.darker().darker().darker().darker(),
				Color.DARK_GRAY.darker().darker().darker());
	}

	/**
	 * 
	 * @param width
	 *            Frame-width
	 * @param height
	 *            Frame-height
	 * @param Title
	 *            Window-title
	 * @param BackgroundColor
	 *            Top-Panel-Backgroundcolor
	 * @param FrameColor
	 *            Main-Panel-Color
	 */
	public BetterFrame(int width, int height, String Title, Color BackgroundColor, Color FrameColor) {
		this.width = width;
		this.height = height;

		windowTitle = Title;
		setSize(width, height);
		setLocationRelativeTo(null);
		// Read after centring, so a middle-click returns the frame to the screen centre.
		defx = getX();
		defy = getY();
		setTitle(Title);

		setDefaultCloseOperation(intConstants[0]);

		bpanel = new JPanel(null);
		// The bar spans the full width and height/8, for example 50 pixels for a 400-high frame;
		// panel starts just below it.
		bpanel.setBounds(intConstants[1], intConstants[1], width, height / intConstants[2]);
		bpanel.setBackground(BackgroundColor);
		bpanel.setBorder(BorderFactory.createBevelBorder(intConstants[1]));

		panel = new JPanel(null);
		panel.setBounds(intConstants[1], height / intConstants[2], width, height);
		panel.setBackground(FrameColor);

		getContentPane().add(panel);
		getContentPane().add(bpanel);
		bpanel.addMouseListener(maus);
		bpanel.addMouseMotionListener(mous);

		// This must run before the frame is first displayed, since Swing rejects setUndecorated on
		// a displayable frame.
		setUndecorated(intConstants[3] != 0);

		initDefComponents();

		// start() runs last so subclasses find the bar, buttons and panel already built.
		start();
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private final void initDefComponents() {
		// The buttons are 20x20 and placed from the right edge, close at width-40 and minimize at
		// width-70. Their y is height/8/3, so 16 for height 400 by integer division.
		OvalButton button = new OvalButton(Color.red, intConstants[4]);
		button.setBorder(BorderFactory.createEmptyBorder());
		button.setBounds(width - intConstants[5], height / intConstants[2] / intConstants[0], intConstants[6],
				intConstants[6]);
		button.setColorHighlighted(Color.red.brighter());
		button.addActionListener(acclose);
		bpanel.add(button);

		OvalButton button1 = new OvalButton(Color.green, intConstants[4]);
		button1.setBorder(BorderFactory.createEmptyBorder());
		button1.setBounds(width - intConstants[7], height / intConstants[2] / intConstants[0], intConstants[6],
				intConstants[6]);
		button1.setColorHighlighted(Color.green.brighter());
		button1.addActionListener(minimize);
		bpanel.add(button1);

		JLabel label = new JLabel(windowTitle);
		label.setBounds(intConstants[8], height / intConstants[2] / intConstants[0],
				intConstants[9] * windowTitle.length(), intConstants[10]);
		// Style 1 is Font.BOLD at size 20. The label gets 13 pixels of width per title character
		// and is 27 high.
		label.setFont(new Font(label.getFont().getName(), intConstants[3], intConstants[6]));
		label.setForeground(Color.white);

		bpanel.add(label);
	}

	private static void initIntConstants() {
		intConstants = new int[13];
		intConstants[0] = 3;
		intConstants[1] = 0;
		intConstants[2] = 8;
		intConstants[3] = 1;

		intConstants[4] = 5;

		intConstants[5] = 40;

		intConstants[6] = 20;

		intConstants[7] = 70;

		intConstants[8] = 10;

		intConstants[9] = 13;

		intConstants[10] = 27;

		intConstants[11] = 4;

		intConstants[12] = 6;
	}

	/**
	 * Only the stored value changes; the window keeps its size.
	 */
	public void setWidth(int w) {
		width = w;
	}

	public void setWindowTitle(String windowTitle) {
		this.windowTitle = windowTitle;
	}

	@Override
	public int getHeight() {
		return height;
	}

	public void setHeight(int h) {
		height = h;
	}

	/**
	 * Both comparators return -1, 0 or 1 with matching signs for ordinary values. They differ only
	 * for NaN, which the int arguments used here never produce.
	 */
	private static int compareDoubles(double a, double b) {
		return ((a < b) ? -1 : ((a == b) ? 0 : 1));
	}

	private static int compareDoublesReversed(double a, double b) {
		return ((a > b) ? 1 : ((a == b) ? 0 : -1));
	}

	// true when the screen point lies within the frame's width and its top sixth
	boolean hovered(int xMouse, int yMouse) {
		// w is 1 when x lies in [frame x, frame x + getWidth()], inclusive at both ends, else 0. h
		// does the same for y against the top getHeight()/6 pixels: a frame at y 100 with height
		// 400 accepts y 100 to 166.
		int w = (isNonNegative(compareDoublesReversed(xMouse, this.getLocation().getX())))
				? ((isNonPositive(compareDoubles(xMouse, this.getWidth() + this.getLocation().getX())))
						? intConstants[3]
						: intConstants[1])
				: intConstants[1];
		int h = (isNonNegative(compareDoublesReversed(yMouse, this.getLocation().getY())))
				? ((isNonPositive(compareDoubles(yMouse, this.getHeight() / intConstants[12] + this.getLocation().getY())))
						? intConstants[3]
						: intConstants[1])
				: intConstants[1];
		return ((isNonZero(w)) && (isNonZero(h))) ? intConstants[3] != 0 : intConstants[1] != 0;
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	private static boolean isNonPositive(int value) {
		return value <= 0;
	}

	public Image getIcon() {
		return this.getIconImage();
	}

	@Override
	public int getWidth() {
		return width;
	}

}
