/*
 * Builds a Swing frame with a text field, a combo box, a check box, a radio button, a File menu
 * and three buttons, where each listener prints one line, several of them followed by the current
 * text and combo selection from values(). The Dialog button opens a modal dialog and the Second
 * frame button opens a separate frame. Exit prints and then calls System.exit, which
 * NoExitSecurityManager turns into a SecurityException when it is installed.
 */
package ripper.example;

import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

//A small Swing application for ExampleRipper to rip; each listener prints what it did.
public class ExampleApplication extends JFrame {

	JTextField text = new JTextField(8);
	JComboBox<String> combo = new JComboBox<String>(new String[] { "red", "green", "blue" });

	public ExampleApplication() {
		super("Example");
		setLayout(new FlowLayout());
		add(text);
		add(combo);
		JCheckBox check = new JCheckBox("Check");
		check.addActionListener(e -> System.out.println("Check box: " + check.isSelected()));
		add(check);
		JRadioButton radio = new JRadioButton("Radio");
		radio.addActionListener(e -> System.out.println("Radio button selected"));
		add(radio);
		JMenu menu = new JMenu("File");
		JMenuItem item = new JMenuItem("Show values");
		// Prints, for example, "Menu item: text=7, combo=green".
		item.addActionListener(e -> System.out.println("Menu item" + values()));
		menu.add(item);
		JMenuBar bar = new JMenuBar();
		bar.add(menu);
		setJMenuBar(bar);
		JButton dialogButton = new JButton("Dialog");
		dialogButton.addActionListener(e -> openDialog());
		add(dialogButton);
		JButton frameButton = new JButton("Second frame");
		frameButton.addActionListener(e -> openSecondFrame());
		add(frameButton);
		JButton exit = new JButton("Exit");
		exit.addActionListener(e -> {
			System.out.println("Exit pressed" + values());
			System.exit(0);
		});
		add(exit);
		pack();
	}

	String values() {
		return ": text=" + text.getText() + ", combo=" + combo.getSelectedItem();
	}

	void openDialog() {
		System.out.println("Dialog opened" + values());
		// Modal, so setVisible at the end of this method returns only once the dialog is gone.
		JDialog dialog = new JDialog(this, "Dialog", true);
		// Disposing rather than hiding on close makes windowClosed fire, which is the event
		// closedPrinter prints on.
		dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		dialog.addWindowListener(closedPrinter("Dialog closed"));
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			System.out.println("OK pressed");
			// dispose also fires windowClosed, so "Dialog closed" follows "OK pressed".
			dialog.dispose();
		});
		dialog.add(ok);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	void openSecondFrame() {
		System.out.println("Second frame opened" + values());
		JFrame frame = new JFrame("Second frame");
		// Closing disposes only this frame and, as with the dialog, triggers the closed message.
		frame.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		frame.addWindowListener(closedPrinter("Second frame closed"));
		JCheckBox check = new JCheckBox("Second check");
		check.addActionListener(e -> System.out.println("Second check box: " + check.isSelected()));
		frame.add(check);
		frame.pack();
		frame.setVisible(true);
	}

	static WindowAdapter closedPrinter(String message) {
		return new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				System.out.println(message);
			}
		};
	}

}
