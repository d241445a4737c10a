package inria.bism.transformers.dynamiccontext;

// The base of the dynamic contexts: what the instrumented code can read at run time at a join point
public abstract class CommonDynamicContext {
}
