/*
 * Holds a monitor's ID, a pcm string and a map of event strings. It also stores method arguments
 * both per event name and in a separate slot used when no event is given.
 */
package inria.bism.dsl.structure;

import java.util.HashMap;

public class Monitor {

	private String id;
	private String pcm;
	private HashMap<String, String> events;

	public Monitor() {
		events = new HashMap<String, String>();
	}

	public String[] getMethodArguments(String event) {
		if (event == null) {
			return methodArguments;
		} else {
			return methodsArgumentsByEvent.get(event);
		}
	}

	/**
	 * A null event also sets the no-event array, and it is still put into the per-event map,
	 * because HashMap accepts a null key.
	 */
	public void setMethodArguments(String event, String[] methodArguments) {
		if (event == null) {
			this.methodArguments = methodArguments;
			
		}
		methodsArgumentsByEvent.put(event, methodArguments);
	}

	public HashMap<String, String[]> methodsArgumentsByEvent = new HashMap<String, String[]>();
	private String[] methodArguments;

	public void setID(String id) {
		this.id = id;
	}

	public String getID() {
		return this.id;
	}

	public String getPcm() {
		return pcm;
	}

	public void setPcm(String pcm) {
		this.pcm = pcm;
	}

	public HashMap<String, String> getEvents() {
		return this.events;
	}
}
