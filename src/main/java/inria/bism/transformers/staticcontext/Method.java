/*
 * Static context of a method: its class name, which the DSL can name, and the ASM MethodNode,
 * whose name, descriptor and access generated code reads.
 */
package inria.bism.transformers.staticcontext;

import inria.bism.transformers.DSLEnabled;

import org.objectweb.asm.tree.MethodNode;

public class Method {
	// ASM internal name of the method's class
	@DSLEnabled(name = "className")
	public String className;
	public MethodNode methodNode;

	public Method(String className, MethodNode methodNode) {
		this.className = className;
		this.methodNode = methodNode;
	}
}
