/*
 * One basic block of a Cfg; its id is its index in the Cfg's block list, and Cfg fills the
 * package-visible node list in code order.
 */
package inria.bism.cfg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Block {
	private final int id;
	final List<Ins> instructions = new ArrayList<>();

	Block(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getStringId() {
		return String.valueOf(id);
	}

	public int getSize() {
		return instructions.size();
	}

	public Iterator<Ins> createInstructionsIterator() {
		return instructions.iterator();
	}
}
