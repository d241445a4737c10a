/*
 * Static context of one bytecode instruction. className is copied from the block's method at
 * construction, so basicBlock and its method must be non-null.
 */
package inria.bism.transformers.staticcontext;

import inria.bism.transformers.DSLEnabled;

import org.objectweb.asm.tree.AbstractInsnNode;

public class Instruction {
	public BasicBlock basicBlock;
	@DSLEnabled(name = "className")
	public String className;
	public AbstractInsnNode node;

	public Instruction(BasicBlock basicBlock, AbstractInsnNode node) {
		this.basicBlock = basicBlock;
		this.className = basicBlock.method.className;
		this.node = node;
	}
}
