/*
 * Static context of a method call instruction, pairing its Instruction with the ASM
 * MethodInsnNode.
 */
package inria.bism.transformers.staticcontext;

import org.objectweb.asm.tree.MethodInsnNode;

public class MethodCall {
	public Instruction ins;
	public MethodInsnNode methodNode;

	public MethodCall(Instruction ins, MethodInsnNode methodNode) {
		this.ins = ins;
		this.methodNode = methodNode;
	}
}
