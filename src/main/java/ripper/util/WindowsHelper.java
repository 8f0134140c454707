package ripper.util;

import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

//Finds the windows of the application under test.
public class WindowsHelper {

	/**
	 * The focus manager can still name a window of an earlier sequence while it is being disposed;
	 * a window that is not showing is not active.
	 */
	public static Window getActiveWindow(){
		Window active = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		if (active != null && active.isShowing())
			return active;
		return null;
	}

	/**
	 * The first frame that is showing; frames of an earlier sequence were disposed, so this is the
	 * frame that initApplication opened.
	 */
	public static Frame getRootFrame(){
		for (Frame frame : Frame.getFrames()){
			if (frame.isShowing())
				return frame;
		}
		return null;
	}

	public static boolean isRootFrameActive(){
		Window active = getActiveWindow();
		return active != null && active == getRootFrame();
	}

	public static Frame getActiveFrame(){
		Window active = getActiveWindow();
		if (active instanceof Frame)
			return (Frame) active;
		return null;
	}

}
