/*
 * Pairs a Cfg block with its method; used as the static context of block and branch hooks.
 */
package inria.bism.transformers.staticcontext;

import inria.bism.cfg.Block;

public class BasicBlock {
	public Method method;
	public Block block;

	public BasicBlock(Method method, Block block) {
		this.method = method;
		this.block = block;
	}
}
