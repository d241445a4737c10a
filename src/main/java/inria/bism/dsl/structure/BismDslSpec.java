/*
 * Holds a parsed specification: pointcuts and events by name, and selector lists grouped under
 * integer keys. removeNotUsedSelectors prunes these structures in place, and getMonitorsFromSpec
 * gathers the event monitors through the pointcuts.
 */
package inria.bism.dsl.structure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BismDslSpec {

	private Map<String, Pointcut> pointcuts = new HashMap<String, Pointcut>();
	private Map<String, Event> events = new HashMap<String, Event>();
	private Map<Integer, ArrayList<Selector>> selectors = new HashMap<Integer, ArrayList<Selector>>();

	private Map<String, Monitor> monitors = new HashMap<String, Monitor>();

	public BismDslSpec() {

	}

	public Map<String, Pointcut> getPointcuts() {
		return pointcuts;
	}

	public Map<String, Event> getEvents() {
		return events;
	}

	public Map<Integer, ArrayList<Selector>> getSelectors() {
		return selectors;
	}

	/**
	 * Drops each selector whose pointcut has no events; otherwise it removes that pointcut's
	 * events whose monitor ID is null. After each removal the index steps back one, so the element
	 * shifted into that slot is not skipped.
	 */
	public void removeNotUsedSelectors() {
		for (int i : selectors.keySet()) {
			for (int s = 0; s < selectors.get(i).size(); s++) {
				if (selectors.get(i).get(s).getPointcut().getEvents().size() == 0) {
					selectors.get(i).remove(selectors.get(i).get(s));
					s--;
				} else {
					for (int e = 0; e < selectors.get(i).get(s).getPointcut().getEvents().size(); e++) {
						if (selectors.get(i).get(s).getPointcut().getEvents().get(e).getMonitor().getID() == null) {
							selectors.get(i).get(s).getPointcut().getEvents().remove(selectors.get(i).get(s).getPointcut().getEvents().get(e));
							e--;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns an empty list when the spec or its pointcut map is null. A monitor shared by several
	 * events appears once per event.
	 */
	public static List<Monitor> getMonitorsFromSpec(BismDslSpec dslSpec){
		List<Monitor> monitors = new ArrayList<Monitor>();
		if (dslSpec != null && dslSpec.getPointcuts() != null) {
			for (Pointcut pc : dslSpec.getPointcuts().values()) {
				if (pc.getEvents() != null) {
					for (Event e : pc.getEvents()) {
						monitors.add(e.getMonitor());
					}
				}
			}
		}
		return monitors;
	}

}
