package inria.bism.transformers.dynamiccontext;

import inria.bism.transformers.DSLEnabled;
import inria.bism.transformers.staticcontext.Method;

import org.objectweb.asm.Type;

public class MethodDynamicContext extends CommonDynamicContext {

	// the object the method runs on, in local variable 0
	@DSLEnabled(name = "getThis")
	public DynamicValue getThis(Method method) {
		// Local 0 holds the receiver only in instance methods.
		return new DynamicValue(0, Type.getObjectType(method.className), "this");
	}
}
