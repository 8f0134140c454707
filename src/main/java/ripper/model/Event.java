/*
 * Pairs a Swing component with one of three action codes, which is tests by exact equality.
 */
package ripper.model;

import java.awt.Component;

public class Event {

	public Component component;
	public int event;
	public int parameter;
	
	public static final int RIPPER_EVENT_CLICK = 1;
	public static final int RIPPER_CLOSE_DIALOG = 2;
	public static final int RIPPER_CLOSE_FRAME = 3;
	
	public boolean is(int event){
		if (this.event == event)
			return true;
		return false;
	}
	
}
