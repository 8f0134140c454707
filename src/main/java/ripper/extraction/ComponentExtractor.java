package ripper.extraction;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import ripper.model.Event;
import ripper.model.ExtractedWindow;
import ripper.model.Input;
import ripper.util.WindowsHelper;

/**
 * Builds an ExtractedWindow for the active window: an optional close event, plus a click event or
 * an input for each enabled, visible supported widget.
 */
public class ComponentExtractor {

	/** Ripper.Config - Specifies how the extractor can handle Frames and Dialogs
	 * CAN_CLOSE_DIALOG - If set to true, then the ripper can close/cancel active dialogs
	 * CAN_CLOSE_CHILD_FRAMES - If set to true, then the ripper can close/cancel child frames that are active
	 * CAN_CLOSE_ROOT_FRAME - If set to true, then the ripper can close/cancel the ROOT FRAME. Enable this only when the closing of the root
	 * window has the expected behavior.
	 * */
	public static class Config {
		/**
		 * Static and global, so a change here affects every extractor.
		 */
		public static boolean CAN_CLOSE_DIALOG = true ;
		public static boolean CAN_CLOSE_CHILD_FRAMES = true ;
		public static boolean CAN_CLOSE_ROOT_FRAME = false ;
	}
	
	public ExtractedWindow extractCurrentWindow() {
		ExtractedWindow ret = new ExtractedWindow();
 		Window w = WindowsHelper.getActiveWindow();
 		
 		//Get Components of window
		ArrayList<Component> components = getUITree(w);
		
		// Close events are added before any widget event and target the window itself.
		if ( Config.CAN_CLOSE_DIALOG && w instanceof Dialog )
		{
			//Add force Cancel Dialog event
			Event evt = new Event();
			evt.component = w;
			evt.event = Event.RIPPER_CLOSE_DIALOG;
			ret.addEvent(evt);
		}
		
		//Add closing event
		if (Config.CAN_CLOSE_CHILD_FRAMES &&  w instanceof Frame)
		{
			//If root frame can be closed and this is the root active frame
			//or root frame cant be closed but this is not root frame
			if( Config.CAN_CLOSE_ROOT_FRAME || !WindowsHelper.isRootFrameActive()) {
				//Add force Close Frame event
				Event evt = new Event();
				evt.component = w;
				evt.event = Event.RIPPER_CLOSE_FRAME;
				ret.addEvent(evt);
			}
		}
		
		if (components != null && components.size() > 0) {
			for (Component component : components){
				// isVisible reads only the component's own flag, so a child of a hidden container
				// can still be kept.
				if ( component.isEnabled() && component.isVisible()){
					// Every kept component is recorded, even when it gets neither an event nor an
					// input.
					ret.addComponent(component);	
					//JButton
					if ( (component instanceof JButton )){
						Event evt = new Event();
						evt.component = component;
						evt.event = Event.RIPPER_EVENT_CLICK;
						ret.addEvent(evt);
					}
					//JTextField
					else if ( (component instanceof JTextField)){
						Input input = new Input();
						input.component = component;
						ret.addInput(input);
					}
					else if ((component instanceof JComboBox)){
						Input input = new Input();
						input.component = component;
						ret.addInput(input);
					}
					
					else if(component instanceof JCheckBox)
					{
						Event evt =new Event();
						evt.component = component;
						evt.event = Event.RIPPER_EVENT_CLICK;
						ret.addEvent(evt);
					}
					
					else if(component instanceof JRadioButton)
					{
						Event evt = new Event();
						evt.component = component;
						evt.event = Event.RIPPER_EVENT_CLICK;
						ret.addEvent(evt);
					}
					else if(	(component instanceof JMenuItem) 
								&& !(component instanceof JMenu))
					{

						Event evt =new Event();
						evt.component = component;
						evt.event = Event.RIPPER_EVENT_CLICK;
						ret.addEvent(evt);
					}
					
					
				}
			}
		}
		return ret;
	}
	
	public static  ArrayList<Component> getUITree(Component p){
		return getUITree(p, false);
	}
	
	/**
	 * Depth-first, direct children before their subtrees; p itself is never included and a
	 * non-container gives an empty list. Example: root with children A, B where A holds a1 gives
	 * [A, B, a1].
	 */
	public static ArrayList<Component> getUITree(Component p, boolean debug){
		ArrayList<Component> components = new ArrayList<Component>();
		if (p instanceof Container){
			Component[] children;
			if( p instanceof JMenu) {
				// A JMenu keeps its items in its popup menu, so getComponents would not return
				// them.
				children = ((JMenu) p).getMenuComponents();
			}
			else {
				children = ((Container) p).getComponents();
			}
			components.addAll(Arrays.asList(children));
			for ( int i = 0 ;i < children.length;i++){
				ArrayList<Component> childComponents = getUITree(children[i]);
				if (debug){
					System.out.println(children[i].getClass());
				}
				if ( childComponents!=null && childComponents.size() > 0){
					components.addAll(childComponents);
				}
			}
			return components;
		}
		else{
			return components;
		}
	}
	
}
