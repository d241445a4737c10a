package inria.bism.transformers.dynamiccontext;

import inria.bism.transformers.DSLEnabled;
import inria.bism.transformers.staticcontext.FieldAccess;

import org.objectweb.asm.Type;

public class FieldGetDynamicContext extends CommonDynamicContext {

	// the value read, on top of the stack after the instruction
	@DSLEnabled(name = "getFieldValue")
	public DynamicValue getFieldValue(FieldAccess fieldAccess) {
		// Typed from the field descriptor, e.g. "I" gives int.
		return new DynamicValue(0, Type.getType(fieldAccess.fieldNode.desc), fieldAccess.fieldName);
	}
}
