package ripper.testcase;

import java.awt.Frame;

import junit.framework.TestCase;

import org.fest.swing.core.BasicRobot;
import org.fest.swing.core.Robot;
import org.fest.swing.fixture.FrameFixture;

import ripper.automation.RandomRobot;
import ripper.extraction.ComponentExtractor;
import ripper.model.Event;
import ripper.model.ExtractedWindow;
import ripper.util.ExceptionHandler;
import ripper.util.NoExitSecurityManager;
import ripper.util.RandomGenerator;
import ripper.util.WindowsHelper;

/**
 * Subclasses supply initApplication; testapplication runs NUM_SEQ sequences, each counting up to
 * MAX_ITER successfully fired events.
 */
public abstract class RandomRipper extends TestCase {

	public long SEED = -1;
	public int NUM_SEQ = 10;
	public int MAX_ITER = 10;
	public int SLEEP_TIME = 0;

	public RandomGenerator random = null;

	/**
	 * Constructs a random event generator
	 * 
	 * @param name
	 */
	public RandomRipper(String name) {
		super(name);
		// The one- to three-argument constructors keep this generator, built without SEED.
		random = new RandomGenerator();
	}
	
	/**
	 * Constructs a random event generator with the number of sequences
	 * 
	 * @param name
	 * @param num_seq
	 */
	public RandomRipper(String name, int num_seq) {
		this(name);
		NUM_SEQ = num_seq;
	}
	
	/**
	 * Constructs a random event generator with the number of sequences and iterations
	 * 
	 * @param name
	 * @param num_seq
	 * @param max_iter
	 */
	public RandomRipper(String name, int num_seq, int max_iter) {
		this(name, num_seq);
		MAX_ITER = max_iter;
	}
	
	/**
	 * Constructs a random event generator with the sleep time between events
	 * 
	 * @param name
	 * @param num_seq
	 * @param max_iter
	 * @param sleep_time
	 */
	public RandomRipper(String name, int num_seq, int max_iter, int sleep_time) {
		this(name, num_seq, max_iter);
		SLEEP_TIME = sleep_time;
		// SEED is still -1 here; the five-argument constructor then rebuilds the generator with
		// its own seed.
		random = new RandomGenerator(SEED);
	}
	

	/**
	 * Constructs a random generator with the seed
	 * 
	 * @param name
	 * @param num_seq
	 * @param max_iter
	 * @param sleep_time
	 * @param seed
	 */
	public RandomRipper(String name, int num_seq, int max_iter, int sleep_time, long seed) {
		this(name, num_seq, max_iter, sleep_time);
		SEED = seed;
		random = new RandomGenerator(SEED);
	}
	
	/**
	 * User code should override this and make the initialization of the applications
	 * @throws Exception
	 */
	public abstract void initApplication() throws Exception;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		//Set no exit policy
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
		System.setSecurityManager(new NoExitSecurityManager());
	}

	@Override
	protected void tearDown() throws Exception {
		// Cleared so later tests run without the no-exit manager.
		System.setSecurityManager(null);
		super.tearDown();
	}
	
	public void testapplication() throws Exception {
		for ( int i = 0 ;i < NUM_SEQ ; i++) {
			// The application is re-initialized before every sequence, so each starts again from
			// the root frame.
			initApplication();
			TestApplication();
		}
    }
	
	/**
	 * Starts from the root frame, then on each iteration
	 * extracts the components of the active window, gets a random event and fires it.
	 */
	public void TestApplication() {
		FrameFixture window = null;
		RandomRobot robot = new RandomRobot(random);
		ComponentExtractor extractor = new ComponentExtractor();
		//This gets the root frame as root window
		Frame rootFrame = WindowsHelper.getRootFrame();
		// The fixtures share this robot; it is built first so that the finally below releases its
		// screen lock even when the root frame is missing or an iteration throws.
		Robot fixtureRobot = BasicRobot.robotWithCurrentAwtHierarchy();
		try {
			window = new FrameFixture(fixtureRobot, rootFrame);
			//i == 1, as it is the first iteration and i <= MAX_ITER -> check.
			for ( int i = 1 ; i <= MAX_ITER ; i++)
			{
				//this is for convenience (human friendly counter) -- thus i = 1
				System.out.println("Iteration " + i + " / " + MAX_ITER);
				Frame f =  WindowsHelper.getActiveFrame();
				// A null active frame keeps the previous one; the new fixture reuses the same FEST
				// robot.
				if (f != null && f != window.target ){
					window = new FrameFixture(window.robot, f);
					System.out.println("Frame changed!");
				}
			
				if ( window == null ){
					throw new RuntimeException("No Active Frame!");
				}
			
				if ( (window.target.getState() & Frame.ICONIFIED) == Frame.ICONIFIED )
				{
					window.target.setState(Frame.NORMAL);
					window.show();
					RandomRipper.sleepMilliseconds(SLEEP_TIME);
				}
			
				if(!window.target.isDisplayable())
				{
					window.show();
				}
			
				// Must follow any frame switch, since the fixtures RandomRobot builds take this robot.
				robot.updateRobot(window.robot);
			
				ExtractedWindow extractedWindow = extractor.extractCurrentWindow();
			
				// Uses the ripper's generator so a seeded run repeats the same choices.
				Event event = extractedWindow.getRandomEvent(random);
				if ( event != null )
					try {
						robot.fireWithRandomValues(event, extractedWindow.getInputs());
					}catch (Throwable t){
						System.out.println(t.getMessage());
						// Failed or missing events do not count, so the loop ends only after MAX_ITER
						// successful fires.
						i--;
					}
				else { //No event to fire, the iteration is not counted
					i--;
				}
				//Sleep between event executions
				RandomRipper.sleepMilliseconds(SLEEP_TIME);
			
			}
		} finally {
			fixtureRobot.cleanUp();
		}
	}
	
	public static void sleepMilliseconds(long millis){
		try {
			// An interrupt is printed and ends the pause early; SLEEP_TIME 0 means no pause.
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
