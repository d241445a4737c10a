/*
 * A named pointcut with its selectors and the events bound to it; callers add to the returned
 * lists directly, since there are no setters for them.
 */
package inria.bism.dsl.structure;

import java.util.ArrayList;
import java.util.List;

public class Pointcut {

	private String id;
	private List<Selector> selectors = new ArrayList<Selector>();
	private List<Event> events = new ArrayList<Event>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<Selector> getSelectors() {
		return selectors;
	}

	public List<Event> getEvents() {
		return events;
	}
}
