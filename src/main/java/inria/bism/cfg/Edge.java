package inria.bism.cfg;

/**
 * A directed edge between two blocks of the same Cfg; only Cfg creates them.
 */
public class Edge {
	private final Block from;
	private final Block to;
	// "true" / "false" for the two ways out of a conditional jump, "goto", "switch", "exception" or "next"
	private final String typeDesc;

	Edge(Block from, Block to, String typeDesc) {
		this.from = from;
		this.to = to;
		this.typeDesc = typeDesc;
	}

	public Block getFrom() {
		return from;
	}

	public Block getTo() {
		return to;
	}

	public String getTypeDesc() {
		return typeDesc;
	}
}
