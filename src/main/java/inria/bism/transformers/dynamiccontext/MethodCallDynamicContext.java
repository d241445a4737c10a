package inria.bism.transformers.dynamiccontext;

import inria.bism.transformers.DSLEnabled;
import inria.bism.transformers.staticcontext.MethodCall;

import org.objectweb.asm.Type;

public class MethodCallDynamicContext extends CommonDynamicContext {

	// the object the method is called on, on the stack below the call's arguments
	@DSLEnabled(name = "getMethodReceiver")
	public DynamicValue getMethodReceiver(MethodCall methodCall) {
		// The upper bits count argument slots plus one for the receiver, so ">> 2" and "- 1" give
		// the argument slots. E.g. "(JI)V": long 2 + int 1 = 3 slots, so the receiver lies 3 deep.
		int argumentsSize = (Type.getArgumentsAndReturnSizes(methodCall.methodNode.desc) >> 2) - 1;
		return new DynamicValue(argumentsSize, Type.getObjectType(methodCall.methodNode.owner), "receiver");
	}

	// the value the call returns, on top of the stack after it
	@DSLEnabled(name = "getMethodResult")
	public DynamicValue getMethodResult(MethodCall methodCall) {
		// For a void method this is Type.VOID_TYPE.
		return new DynamicValue(0, Type.getReturnType(methodCall.methodNode.desc), "result");
	}
}
