/*
 * Has no members; walkMethod passes one instance to the instruction, block and branch hooks.
 */
package inria.bism.transformers.dynamiccontext;

public class InstructionDynamicContext extends CommonDynamicContext {
}
