/*
 * Checks ComponentExtractor: which events and inputs extractCurrentWindow reports for the active
 * root frame, a dialog and a child frame, and the order getUITree gives. setUp builds a root frame
 * with one widget of each kind plus a disabled button, a hidden button and a menu with one item,
 * then shows it and waits until it is active; RandomRobotTest reuses showActive for the same wait.
 */
package ripper.extraction;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import junit.framework.TestCase;

import org.fest.swing.core.BasicRobot;
import org.fest.swing.core.Robot;
import org.fest.swing.timing.Condition;
import org.fest.swing.timing.Pause;

import ripper.model.Event;
import ripper.model.ExtractedWindow;
import ripper.model.Input;
import ripper.util.WindowsHelper;

public class ComponentExtractorTest extends TestCase {

	Robot robot;
	JFrame frame = new JFrame("Root");
	JButton button = new JButton("Button");
	JTextField text = new JTextField(5);
	JComboBox<String> combo = new JComboBox<String>(new String[] { "a", "b" });
	JCheckBox check = new JCheckBox("Check");
	JRadioButton radio = new JRadioButton("Radio");
	JMenu menu = new JMenu("Menu");
	JMenuItem item = new JMenuItem("Item");
	JButton disabled = new JButton("Disabled");
	JButton hidden = new JButton("Hidden");

	/** Shows the window through the robot and waits until it is the active window. */
	public static void showActive(Robot robot, final Window window) {
		robot.showWindow(window);
		// Polls until the window is the one WindowsHelper reports as active, failing after FEST's
		// timeout, since the tests extract whatever window is current.
		Pause.pause(new Condition("window active") {
			public boolean test() {
				return WindowsHelper.getActiveWindow() == window;
			}
		});
	}

	@Override
	protected void setUp() {
		robot = BasicRobot.robotWithCurrentAwtHierarchy();
		frame.setLayout(new FlowLayout());
		for (Component c : new Component[] { button, text, combo, check, radio, disabled, hidden })
			frame.add(c);
		// The disabled and the hidden button are the cases the first test expects to get no click.
		disabled.setEnabled(false);
		hidden.setVisible(false);
		menu.add(item);
		JMenuBar bar = new JMenuBar();
		bar.add(menu);
		frame.setJMenuBar(bar);
		showActive(robot, frame);
	}

	@Override
	protected void tearDown() {
		robot.cleanUp();
	}

	/**
	 * Maps each Event or Input to its component; anything that is not an Event is cast to Input.
	 */
	static List<Component> targets(ArrayList<? extends Object> items) {
		List<Component> targets = new ArrayList<Component>();
		for (Object o : items)
			targets.add(o instanceof Event ? ((Event) o).component : ((Input) o).component);
		return targets;
	}

	public void testRootFrameGivesClicksAndInputsOfUsableWidgets() {
		ExtractedWindow extracted = new ComponentExtractor().extractCurrentWindow();
		for (Event e : extracted.getEvents())
			assertTrue(e.is(Event.RIPPER_EVENT_CLICK));
		List<Component> clicked = targets(extracted.getEvents());
		// The combo box's arrow button is a JButton too, so it may get a click of its own.
		assertTrue(clicked.containsAll(Arrays.asList(button, check, radio, item)));
		for (Component c : new Component[] { menu, disabled, hidden, frame })
			assertFalse(clicked.contains(c));
		// Inputs come out as the text field and then the combo, the order they were added.
		assertEquals(Arrays.asList(text, combo), targets(extracted.getInputs()));

		// A static switch, so the finally block resets it to keep other tests from seeing it;
		// while set, the test expects a close event for the root frame first.
		ComponentExtractor.Config.CAN_CLOSE_ROOT_FRAME = true;
		try {
			Event first = new ComponentExtractor().extractCurrentWindow().getEvent(0);
			assertTrue(first.is(Event.RIPPER_CLOSE_FRAME));
			assertSame(frame, first.component);
		} finally {
			ComponentExtractor.Config.CAN_CLOSE_ROOT_FRAME = false;
		}
	}

	public void testActiveDialogAndChildFrameGetCloseEvents() {
		JDialog dialog = new JDialog(frame, "Dialog");
		dialog.add(new JButton("OK"));
		showActive(robot, dialog);
		ExtractedWindow extracted = new ComponentExtractor().extractCurrentWindow();
		// The dialog holds one OK button, and the test expects two events with the close event
		// first.
		assertEquals(2, extracted.numEvents());
		assertTrue(extracted.getEvent(0).is(Event.RIPPER_CLOSE_DIALOG));
		assertSame(dialog, extracted.getEvent(0).component);

		JFrame child = new JFrame("Child");
		child.add(new JLabel("child"));
		showActive(robot, child);
		extracted = new ComponentExtractor().extractCurrentWindow();
		// A child frame holding only a label yields just its close event.
		assertEquals(1, extracted.numEvents());
		assertTrue(extracted.getEvent(0).is(Event.RIPPER_CLOSE_FRAME));
		assertSame(child, extracted.getEvent(0).component);
	}

	public void testUITreeListsChildrenBeforeTheirSubtrees() {
		JPanel root = new JPanel();
		JPanel a = new JPanel();
		JLabel a1 = new JLabel("a1");
		JLabel b = new JLabel("b");
		a.add(a1);
		root.add(a);
		root.add(b);
		// Breadth first: the direct children a and b come before a's child a1.
		assertEquals(Arrays.asList(a, b, a1), ComponentExtractor.getUITree(root));
	}

}
