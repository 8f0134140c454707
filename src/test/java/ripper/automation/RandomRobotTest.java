/*
 * Checks RandomRobot, which takes an event and a list of inputs: with a FEST robot it should fill
 * the inputs with random values and then fire the event, and without one it should do nothing.
 * setUp builds one frame whose button listener records the text field and the combo index, so each
 * test fires a single event and reads the outcome from seen and the widgets. seen is a Vector
 * because the listener adds to it on the event dispatch thread while the test thread reads it.
 */
package ripper.automation;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;

import junit.framework.TestCase;

import org.fest.swing.core.BasicRobot;
import org.fest.swing.core.Robot;

import ripper.extraction.ComponentExtractorTest;
import ripper.model.Event;
import ripper.model.Input;
import ripper.util.RandomGenerator;

public class RandomRobotTest extends TestCase {

	Robot robot;
	JFrame frame = new JFrame("Robot");
	JTextField text = new JTextField(5);
	JComboBox<String> combo = new JComboBox<String>(new String[] { "a", "b", "c" });
	JComboBox<String> empty = new JComboBox<String>();
	JButton button = new JButton("Fire");
	List<String> seen = new Vector<String>();

	@Override
	protected void setUp() {
		robot = BasicRobot.robotWithCurrentAwtHierarchy();
		frame.setLayout(new FlowLayout());
		frame.add(empty);
		frame.add(text);
		frame.add(combo);
		frame.add(button);
		// Clears the default selection of item 0, so an index from 0 to 2 in the record shows that
		// the robot chose one.
		combo.setSelectedIndex(-1);
		// Records, for example, "42/1" for text 42 with the second item selected.
		button.addActionListener(e -> seen.add(text.getText() + "/" + combo.getSelectedIndex()));
		ComponentExtractorTest.showActive(robot, frame);
	}

	@Override
	protected void tearDown() {
		robot.cleanUp();
	}

	static Event event(java.awt.Component component, int code) {
		Event event = new Event();
		event.component = component;
		event.event = code;
		return event;
	}

	static ArrayList<Input> inputs(java.awt.Component... components) {
		ArrayList<Input> inputs = new ArrayList<Input>();
		for (java.awt.Component c : components) {
			Input input = new Input();
			input.component = c;
			inputs.add(input);
		}
		return inputs;
	}

	public void testClickFillsInputsBeforeTheListenerRuns() {
		new RandomRobot(robot, new RandomGenerator(3))
				.fireWithRandomValues(event(button, Event.RIPPER_EVENT_CLICK), inputs(empty, text, combo));
		assertEquals(1, seen.size());
		String[] values = seen.get(0).split("/");
		assertTrue(seen.get(0), Integer.parseInt(values[0]) < 100);
		assertTrue(seen.get(0), Arrays.asList("0", "1", "2").contains(values[1]));
		// The empty combo has no item to choose, so its index stays -1.
		assertEquals(-1, empty.getSelectedIndex());
	}

	public void testCloseDialogEventClosesIt() {
		JDialog dialog = new JDialog(frame, "Dialog");
		ComponentExtractorTest.showActive(robot, dialog);
		new RandomRobot(robot, new RandomGenerator(3))
				.fireWithRandomValues(event(dialog, Event.RIPPER_CLOSE_DIALOG), inputs(text));
		assertFalse(dialog.isShowing());
		// The test expects a close event to leave the listed text field unfilled.
		assertEquals("", text.getText());
	}

	public void testWithoutRobotFiresNothing() {
		new RandomRobot(new RandomGenerator(3))
				.fireWithRandomValues(event(button, Event.RIPPER_EVENT_CLICK), inputs(text, combo));
		// Lets any queued events run before checking that none came.
		robot.waitForIdle();
		assertTrue(seen.isEmpty());
		assertEquals("", text.getText());
	}

}
