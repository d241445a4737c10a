package inria.bism.dsl.structure;

public class Event {

	private String id;
	private Pointcut pointcut;
	/**
	 * Empty by default, never null.
	 */
	private String[] context = new String[0];
	// bound by a monitor block or by "to": until then the monitor has no id
	private Monitor monitor = new Monitor();

	public boolean isPrintOnly;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPointcut(Pointcut pointcut) {
		this.pointcut = pointcut;
	}

	public String[] getContext() {
		return context;
	}

	public void setContext(String[] context) {
		this.context = context;
	}

	public Monitor getMonitor() {
		return monitor;
	}

	public void setMonitor(Monitor monitor) {
		this.monitor = monitor;
	}
}
