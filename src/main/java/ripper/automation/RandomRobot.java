/*
 * Drives a Swing UI through FEST fixtures on behalf of a recorded Event. fireWithRandomValues
 * routes the event by its component type. Dialogs and frames are closed when the event code asks
 * for it. Any other component first has every input filled with random values, then receives its
 * action. Both public entry points do nothing until a Robot is present, so an instance built with
 * the one-argument constructor needs updateRobot before it can act.
 */
package ripper.automation;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.fest.swing.core.Robot;
import org.fest.swing.fixture.DialogFixture;
import org.fest.swing.fixture.FrameFixture;
import org.fest.swing.fixture.JButtonFixture;
import org.fest.swing.fixture.JCheckBoxFixture;
import org.fest.swing.fixture.JComboBoxFixture;
import org.fest.swing.fixture.JMenuItemFixture;
import org.fest.swing.fixture.JRadioButtonFixture;
import org.fest.swing.fixture.JTextComponentFixture;

import ripper.model.Event;
import ripper.model.Input;
import ripper.util.RandomGenerator;

public class RandomRobot{

	/**
	 * Source of every random value and choice made here; it is used without a null check.
	 */
	public RandomGenerator RANDOM = null;
	
	/**
	 * Stays null after the one-argument constructor, and the entry points return early while it is
	 * null.
	 */
	public Robot robot = null;
	
	public RandomRobot(RandomGenerator random) {
		RANDOM = random;
	}
	
	public RandomRobot(Robot robot, RandomGenerator random) {
		RANDOM = random;
		this.robot = robot;
	}
	
	public void updateRobot(Robot robot){
		this.robot = robot;
	}
	
	/**
	 * Text fields get their text replaced with a string from getRandomIntString(100); combo boxes
	 * get a random item selected; any other component type is left alone, as is a null input.
	 */
	protected void fillWithRandomValues(Input input){
		if (robot == null){
			return;
		}
		if ( input != null)
		{
			if ( input.component instanceof JTextField ){
				JTextComponentFixture fixture = new JTextComponentFixture(robot, (JTextField) input.component );
				fixture.setText(RANDOM.getRandomIntString(100));
			}
			
			if ( input.component instanceof JComboBox)
			{
				JComboBox<?> combo= (JComboBox<?>) input.component;
				int count = combo.getItemCount();
				// An empty combo box is skipped entirely.
				if (count > 0) {
					JComboBoxFixture fixture = new JComboBoxFixture(robot, combo);
					int index = 0;
					// With exactly one item the generator is not consulted and index stays 0; with
					// 3 items the index comes from getRandomInt(3).
					if (count > 1){
						index = RANDOM.getRandomInt(count);
					}
					fixture.selectItem(index);
				}
			}

		}
	}
	
	/**
	 * The cast relies on fireWithRandomValues having already seen a Dialog; any event code other
	 * than close does nothing.
	 */
	protected void fireWithRandomValuesOnDialog(Event event){
		if ( event.is(Event.RIPPER_CLOSE_DIALOG)){
			DialogFixture fixture = new DialogFixture(robot, (Dialog) event.component);
			fixture.close();
		}
	}
	
	protected void fireWithRandomValuesOnFrame(Event event){
		if ( event.is(Event.RIPPER_CLOSE_FRAME)){
			FrameFixture fixture = new FrameFixture(robot, (Frame) event.component);
			fixture.close();
		}
	}
	/**
	 * Only buttons check the event code. Menu items, radio buttons and check boxes act whatever
	 * the code is. A radio button is checked rather than clicked, while a check box click toggles
	 * it. Any other component type gets no action.
	 */
	protected void fireWithRandomValuesOnWidget(Event event){
		
		if ( event.component instanceof javax.swing.JButton ) {
			JButtonFixture fixture = new JButtonFixture(robot, (javax.swing.JButton) event.component);
			if ( event.is(Event.RIPPER_EVENT_CLICK)){
				fixture.click();
			}
			//TODO - Add any other event
		}
		else if ( event.component instanceof javax.swing.JMenuItem) {
			JMenuItemFixture fixture = new JMenuItemFixture(robot, (javax.swing.JMenuItem) event.component);
			fixture.click();
		}
		else if (event.component instanceof JRadioButton) {
			JRadioButtonFixture fixture= new JRadioButtonFixture(robot, (JRadioButton) event.component);
			fixture.check();
		} 
		else if (event.component instanceof JCheckBox){
			JCheckBoxFixture fixture = new JCheckBoxFixture(robot, (JCheckBox) event.component);
			fixture.click();
		}
		//TODO-Add other functionality
		
	}
	
	/**
	 * Each input is filled on its own, and any Throwable is swallowed, so one failing input does
	 * not stop the rest; a null or empty list does nothing.
	 */
	public void fillInputsWithRandomValues( ArrayList<Input> inputComponents){
		if (inputComponents !=null && inputComponents.size() > 0){
			for ( Input input : inputComponents){
				try {
					this.fillWithRandomValues(input);
				} catch (Throwable e) {
					
				}
			}
		}
	}
	
	/**
	 * A null event or a null component does nothing. The inputs are filled only for widget events,
	 * never for close events.
	 */
	public void fireWithRandomValues ( Event event , ArrayList<Input> inputComponents) {
		if (robot == null){
			return;
		}
		if (event != null){
			if (event.component != null && event.component instanceof Dialog){
				this.fireWithRandomValuesOnDialog(event);
			}
			else if (event.component != null && event.component instanceof Frame){
				this.fireWithRandomValuesOnFrame(event);
			}
			else if(event.component != null){
				// Filling comes before firing so that the action runs against the new input
				// values.
				this.fillInputsWithRandomValues(inputComponents);
				this.fireWithRandomValuesOnWidget(event);
			}
		}
	}
}
