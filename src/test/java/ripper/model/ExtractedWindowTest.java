/*
 * Checks that getRandomEvent draws its choice from the generator the caller passes, by matching it
 * against a twin generator with the same seed.
 */
package ripper.model;

import junit.framework.TestCase;

import ripper.util.RandomGenerator;

public class ExtractedWindowTest extends TestCase {

	public void testRandomEventFollowsTheCallersGenerator() {
		ExtractedWindow window = new ExtractedWindow();
		Event[] events = { new Event(), new Event(), new Event() };
		window.addEvents(events);
		assertSame(events[new RandomGenerator(7).getRandomInt(3)], window.getRandomEvent(new RandomGenerator(7)));
	}

	public void testSingleOrNoEventDrawsNothing() {
		ExtractedWindow window = new ExtractedWindow();
		RandomGenerator random = new RandomGenerator(7);
		assertNull(window.getRandomEvent(random));
		Event only = new Event();
		window.addEvent(only);
		assertSame(only, window.getRandomEvent(random));
		// With zero or one event no draw is made, so the next value equals a fresh seed-7
		// generator's first.
		assertEquals(new RandomGenerator(7).getRandomInt(1000), random.getRandomInt(1000));
	}

}
