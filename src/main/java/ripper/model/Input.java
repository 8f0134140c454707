package ripper.model;

import java.awt.Component;

//An input widget that gets filled with values before an event is fired.
public class Input {

	/**
	 * The widget to fill; RandomRobot handles only JTextField and JComboBox here.
	 */
	public Component component;
	
}
