package ripper.util;

import java.util.Random;

//The single source of random choices; a seeded generator repeats the same choices.
public class RandomGenerator {

	Random random = null;

	public RandomGenerator(){
		random = new Random();
	}

	public RandomGenerator(long seed){
		random = new Random(seed);
	}

	/**
	 * Uniform in [0, max), so callers can use it as an index into a list of size max.
	 */
	public int getRandomInt(int max){
		return random.nextInt(max);
	}

	public String getRandomIntString(int max){
		return String.valueOf(getRandomInt(max));
	}

}
