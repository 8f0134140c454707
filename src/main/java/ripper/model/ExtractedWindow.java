/*
 * Collects the components, events and inputs found in one window, and holds a RandomGenerator for
 * picking among them. The list getters hand out the stored lists themselves, so changes made
 * through them show up in the counts and in the random picks.
 */
package ripper.model;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;

import ripper.util.RandomGenerator;

//A data structure to hold the extracted frame:
//the basic list of components and input/event mappings.
public class ExtractedWindow {

	ArrayList<Component> components = null;
	ArrayList<Event> events  = null;
	ArrayList<Input> inputs = null;
	RandomGenerator random = null;
	
	/**
	 * Creates its own generator, so the no-argument random pickers work without a call to
	 * setRandom.
	 */
	public ExtractedWindow(){
		components = new ArrayList<Component>();
		events = new ArrayList<Event>();
		inputs = new ArrayList<Input>();
		random = new RandomGenerator();
	}
	
	/**
	 * Uses the supplied generator, so several windows given the same object draw from one
	 * sequence.
	 */
	public ExtractedWindow(RandomGenerator random){
		components = new ArrayList<Component>();
		events = new ArrayList<Event>();
		inputs = new ArrayList<Input>();
		this.random = random;
	}
	public void setRandom(RandomGenerator random){
		this.random = random;
	}
	
	public RandomGenerator getRandom(){
		return this.random;
	}

	public void addComponent ( Component c){
		components.add(c);
	}
	
	public void addComponents ( Component[] c){
		components.addAll(Arrays.asList(c));
	}

	public void addComponents ( ArrayList<Component> c){
		components.addAll(c);
	}
	
	public void addEvent ( Event e){
		events.add(e);
	}
	
	public void addEvents ( Event[] c){
		events.addAll(Arrays.asList(c));
	}
	
	public void addEvents ( ArrayList<Event> c){
		events.addAll(c);
	}
	
	public void addInput ( Input i){
		inputs.add(i);
	}
	
	public void addInputs ( Input[] c){
		inputs.addAll(Arrays.asList(c));
	}
	
	public void addInputs ( ArrayList<Input> c){
		inputs.addAll(c);
	}
	
	/**
	 * The null check covers the package-visible list fields being set to null; the num methods
	 * then report 0.
	 */
	public boolean hasComponents ( ){
		if ( components != null && components.size() > 0)
			return true;
		return false;
	}
	
	public boolean hasEvents ( ){
		if ( events != null && events.size() > 0)
			return true;
		return false;
	}
	
	public boolean hasInputs ( ){
		if ( inputs != null && inputs.size() > 0)
			return true;
		return false;
	}
	
	public int numComponents(){
		if ( hasComponents())
			return components.size();
		return 0;
	}
	
	public int numEvents(){
		if ( hasEvents())
			return events.size();
		return 0;
	}
	
	public int numInputs(){
		if ( hasInputs())
			return inputs.size();
		return 0;
	}
	
	/**
	 * Returns null when i is at or past the end; for example, with 3 components, i equal to 3
	 * gives null.
	 */
	public Component getComponent (int i){
		if ( hasComponents() && components.size() > i)
			return components.get(i);
		return null;
	}
	
	public Event getEvent (int i){
		if ( hasEvents() && events.size() > i)
			return events.get(i);
		return null;
	}
	
	public Input getInput (int i){
		if ( hasInputs() && inputs.size() > i)
			return inputs.get(i);
		return null;
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<Component> getComponents (){
		return components;
	}
	
	public ArrayList<Event> getEvents (){
		return events;
	}
	
	public ArrayList<Input> getInputs (){
		return inputs;
	}
	
	/**
	 * Picks with the stored generator. With one component, index 0 is used without consulting it.
	 * With 4 components, getRandomInt(4) is used as the index directly, so it must stay within 0
	 * to 3.
	 */
	public Component getRandomWidget(){
		if (components !=null && components.size() > 0 )
		{
			int index = 0;
			if (components.size() > 1)
				index = random.getRandomInt(components.size());
			return components.get(index);
		}
		return null;
	}
	
	public Event getRandomEvent(){
		if (events !=null && events.size() > 0 )
		{
			int index = 0;
			if (events.size() > 1)
				index = random.getRandomInt(events.size());
			return events.get(index);
		}
		return null;
	}
	
	/**
	 * Same selection as the no-argument form, but it draws from the caller's generator and leaves
	 * the stored one untouched.
	 */
	public Component getRandomWidget(RandomGenerator random){
		if (components !=null && components.size() > 0 )
		{
			int index = 0;
			if (components.size() > 1)
				index = random.getRandomInt(components.size());
			return components.get(index);
		}
		return null;
	}
	
	public Event getRandomEvent(RandomGenerator random){
		if (events !=null && events.size() > 0 )
		{
			int index = 0;
			if (events.size() > 1)
				index = random.getRandomInt(events.size());
			return events.get(index);
		}
		return null;
	}
}
