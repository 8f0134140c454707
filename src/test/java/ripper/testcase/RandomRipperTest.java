/*
 * Runs RandomRipper against small inline applications and checks what a run leaves behind: the
 * recorded clicks and the FEST screen lock.
 */
package ripper.testcase;

import java.awt.FlowLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

import org.fest.swing.lock.ScreenLock;

public class RandomRipperTest extends TestCase {

	public void testRipsEverySequenceWithoutExiting() throws Throwable {
		final List<String> clicks = new Vector<String>();
		// Two sequences of three iterations; the button is the only clickable widget, so the test
		// expects 2 × 3 = 6 clicks, and System.exit must not end the run.
		RandomRipper ripper = new RandomRipper("testapplication", 2, 3) {
			@Override
			public void initApplication() throws Exception {
				SwingUtilities.invokeAndWait(() -> {
					JFrame frame = new JFrame("Ripped");
					frame.setLayout(new FlowLayout());
					JTextField text = new JTextField(5);
					JButton button = new JButton("Exit");
					button.addActionListener(e -> {
						clicks.add(text.getText());
						System.exit(0);
					});
					frame.add(text);
					frame.add(button);
					frame.pack();
					frame.setVisible(true);
				});
			}
		};
		ripper.runBare();
		assertEquals(6, clicks.size());
		for (String text : clicks) {
			int value = Integer.parseInt(text);
			// Each recorded text must be a number from 0 to 99, the random fill made before the
			// click.
			assertTrue(text, value >= 0 && value < 100);
		}
	}

	public void testReleasesTheScreenLockWhenNoFrameOpens() throws Throwable {
		RandomRipper ripper = new RandomRipper("testapplication", 1, 1) {
			@Override
			public void initApplication() {
			}
		};
		try {
			// No frame opens, so the test expects a NullPointerException and then checks that the
			// screen lock was still released.
			ripper.runBare();
			fail("a sequence without a root frame should fail");
		} catch (NullPointerException expected) {
		}
		assertFalse(ScreenLock.instance().acquired());
	}

}
