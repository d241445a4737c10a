/*
 * Checks the control-flow graph that Cfg builds for the sample's main method. The constructor
 * builds the graph once for each test instance and copies its blocks and edges into lists, which
 * the helpers then search by reference. One test works out the expected block leaders straight
 * from the bytecode and compares them with each block's first instruction. The other checks the
 * kind and target of every outgoing edge, and which blocks link to the exception handler.
 */
package inria.bism.cfg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inria.bism.Samples;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LookupSwitchInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TryCatchBlockNode;

class CfgTest {

	final MethodNode main;
	final List<Block> blocks = new ArrayList<>();
	final List<Edge> edges = new ArrayList<>();

	CfgTest() throws Exception {
		main = Samples.main(Samples.sample());
		Cfg cfg = new Cfg(main);
		// Blocks are kept in iterator order; the tests rely on that order matching block ids and
		// the layout of the instructions.
		cfg.createBasicBlocksIterator().forEachRemaining(blocks::add);
		cfg.createEdgeIterator().forEachRemaining(edges::add);
	}

	static AbstractInsnNode first(Block block) {
		// Throws if the block has no instructions, so every block is assumed to be non-empty.
		return block.createInstructionsIterator().next().node;
	}

	static AbstractInsnNode last(Block block) {
		// Stays null for an empty block.
		AbstractInsnNode last = null;
		for (var instructions = block.createInstructionsIterator(); instructions.hasNext(); )
			last = instructions.next().node;
		return last;
	}

	/**
	 * Collects the default label and every case label of a lookup switch. For any other
	 * instruction the set is empty, which callers read as "not a switch".
	 */
	static Set<LabelNode> switchTargets(AbstractInsnNode node) {
		Set<LabelNode> targets = new HashSet<>();
		if (node instanceof LookupSwitchInsnNode lookup) {
			targets.add(lookup.dflt);
			targets.addAll(lookup.labels);
		}
		return targets;
	}

	Block blockStartingAt(AbstractInsnNode node) {
		// Matches by reference, so the node must be the exact first instruction of some block;
		// throws if no block starts there.
		return blocks.stream().filter(b -> first(b) == node).findFirst().orElseThrow();
	}

	List<Edge> edgesFrom(Block block) {
		return edges.stream().filter(e -> e.getFrom() == block).toList();
	}

	@Test
	void splitsBlocksAtTargetsAndAfterJumpsReturnsAndThrows() {
		// Leaders are jump and switch targets, the instruction after any jump, switch, throw or
		// return, each handler start, and the method's first instruction.
		Set<AbstractInsnNode> leaders = new HashSet<>();
		for (AbstractInsnNode node : main.instructions) {
			int opcode = node.getOpcode();
			if (node instanceof JumpInsnNode jump)
				leaders.add(jump.label);
			leaders.addAll(switchTargets(node));
			// IRETURN through RETURN is the contiguous opcode range of all six return forms. The
			// getNext check avoids adding null after the final instruction.
			if ((node instanceof JumpInsnNode || !switchTargets(node).isEmpty() || opcode == Opcodes.ATHROW
					|| (opcode >= Opcodes.IRETURN && opcode <= Opcodes.RETURN)) && node.getNext() != null)
				leaders.add(node.getNext());
		}
		for (TryCatchBlockNode tryCatch : main.tryCatchBlocks)
			leaders.add(tryCatch.handler);
		leaders.add(main.instructions.getFirst());

		Set<AbstractInsnNode> firsts = new HashSet<>();
		int size = 0;
		// Ids must run 0, 1, 2… in iterator order, and the block sizes must add up to
		// instructions.size(), which counts labels and line-number nodes too.
		for (int i = 0; i < blocks.size(); i++) {
			assertEquals(i, blocks.get(i).getId());
			firsts.add(first(blocks.get(i)));
			size += blocks.get(i).getSize();
		}
		assertEquals(leaders, firsts);
		assertEquals(main.instructions.size(), size);
	}

	@Test
	void typesTheEdgesByHowControlLeavesABlock() {
		for (int b = 0; b < blocks.size(); b++) {
			Block block = blocks.get(b);
			AbstractInsnNode last = last(block);
			// Exception edges are filtered out here and checked separately below, so each branch
			// compares only normal edges, in the order the Cfg emits them.
			List<String> types = edgesFrom(block).stream().map(Edge::getTypeDesc).filter(t -> !t.equals("exception")).toList();
			if (last instanceof JumpInsnNode jump && jump.getOpcode() == Opcodes.GOTO) {
				assertEquals(List.of("goto"), types);
				assertEquals(blockStartingAt(jump.label), edgesFrom(block).get(0).getTo());
			} else if (last instanceof JumpInsnNode jump) {
				// A conditional jump gives the taken edge first, to the block at its label, then
				// the fall-through edge to the next block in order.
				assertEquals(List.of("true", "false"), types);
				assertEquals(blockStartingAt(jump.label), edgesFrom(block).get(0).getTo());
				assertEquals(blocks.get(b + 1), edgesFrom(block).get(1).getTo());
			} else if (!switchTargets(last).isEmpty()) {
				assertEquals(switchTargets(last).size(), types.size());
				assertTrue(types.stream().allMatch("switch"::equals));
			} else if (last.getOpcode() == Opcodes.RETURN) {
				assertEquals(List.of(), types);
			} else if (b + 1 < blocks.size()) {
				assertEquals(List.of("next"), types);
				assertEquals(blocks.get(b + 1), edgesFrom(block).get(0).getTo());
			}
		}

		// Only the first try-catch entry is checked; the sample's main has a single try block.
		TryCatchBlockNode tryCatch = main.tryCatchBlocks.get(0);
		Block handler = blockStartingAt(tryCatch.handler);
		int start = main.instructions.indexOf(tryCatch.start);
		int end = main.instructions.indexOf(tryCatch.end);
		for (Block block : blocks) {
			int first = main.instructions.indexOf(first(block));
			// A block counts as covered when its index range [first, first+size) overlaps [start,
			// end). For example, a block at 40 with size 5 overlaps a range starting at 42.
			// Exactly the covered blocks must have an exception edge to the handler block.
			boolean covered = first < end && first + block.getSize() > start;
			assertEquals(covered, edges.stream().anyMatch(e -> e.getFrom() == block && e.getTo() == handler && e.getTypeDesc().equals("exception")));
		}
	}
}
