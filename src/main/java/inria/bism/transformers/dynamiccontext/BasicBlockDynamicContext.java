package inria.bism.transformers.dynamiccontext;

public class BasicBlockDynamicContext extends CommonDynamicContext {

	// the context of a basic block, seen from the instruction context it is entered or left with
	public static BasicBlockDynamicContext getBasicBlockDC(InstructionDynamicContext dc) {
		// Returns a new context on every call; dc is not read.
		return new BasicBlockDynamicContext();
	}
}
