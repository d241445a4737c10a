/*
 * Wraps the parsed class that Main passes to onClassExit once all its methods are walked.
 */
package inria.bism.transformers.staticcontext;

import org.objectweb.asm.tree.ClassNode;

// The class being walked
public class ClassContext {
	public ClassNode classNode;

	public ClassContext(ClassNode classNode) {
		this.classNode = classNode;
	}
}
