package inria.bism.transformers.dynamiccontext;

import org.objectweb.asm.Type;

// A value the instrumented code reads at run time
public class DynamicValue {
	// a local variable's index, or how deep the value lies on the operand stack (0: on top)
	public final int index;
	/**
	 * The ASM type of the value; name is the label given to it.
	 */
	public final Type type;
	public final String name;

	public DynamicValue(int index, Type type, String name) {
		this.index = index;
		this.type = type;
		this.name = name;
	}
}
