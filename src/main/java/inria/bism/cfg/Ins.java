package inria.bism.cfg;

import org.objectweb.asm.tree.AbstractInsnNode;

// One node of a block: an instruction, or a label, line number or frame
public class Ins {
	/**
	 * Set once by Cfg; readers take the ASM node from here.
	 */
	public AbstractInsnNode node;

	public Ins(AbstractInsnNode node) {
		this.node = node;
	}
}
