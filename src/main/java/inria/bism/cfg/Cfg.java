/*
 * Builds a method's control-flow graph in four passes. First it marks leader nodes, then cuts the
 * node list into blocks at them. Next it links each block to its successors by typed edges.
 * Finally it adds an exception edge from every block overlapping a try range to that range's
 * handler. Blocks and edges keep their creation order and are exposed only through iterators,
 * which Main uses to walk the join points.
 */
package inria.bism.cfg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LookupSwitchInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TableSwitchInsnNode;
import org.objectweb.asm.tree.TryCatchBlockNode;

/**
 * The control-flow graph of a method. A block starts at each jump, switch or handler target and after each
 * jump, switch, return or throw.
 */
public class Cfg {
	private final List<Block> blocks = new ArrayList<>();
	private final List<Edge> edges = new ArrayList<>();

	public Cfg(MethodNode methodNode) {
		InsnList instructions = methodNode.instructions;
		Set<AbstractInsnNode> leaders = new HashSet<>();
		// The first node is always a leader, so in the second pass block is already set when the
		// first node is added.
		leaders.add(instructions.getFirst());
		for (TryCatchBlockNode tryCatch : methodNode.tryCatchBlocks)
			leaders.add(tryCatch.handler);
		for (AbstractInsnNode node : instructions) {
			leaders.addAll(targets(node));
			// Jump and switch targets are LabelNodes, so a block starts at the label itself, not
			// at the instruction after it.
			if (endsBlock(node) && node.getNext() != null)
				leaders.add(node.getNext());
		}

		Map<AbstractInsnNode, Block> blockOf = new HashMap<>();
		Block block = null;
		for (AbstractInsnNode node : instructions) {
			if (leaders.contains(node)) {
				// A new block's id is its index in blocks, which blockOf and the b + 1 lookups
				// below rely on.
				block = new Block(blocks.size());
				blocks.add(block);
			}
			block.instructions.add(new Ins(node));
			blockOf.put(node, block);
		}

		for (int b = 0; b < blocks.size(); b++) {
			block = blocks.get(b);
			// A block is created at a node that is added to it at once, so it always has a last
			// node.
			AbstractInsnNode last = block.instructions.get(block.getSize() - 1).node;
			int opcode = last.getOpcode();
			// a jump or a switch leaves by an edge to each of its targets
			String type = last instanceof JumpInsnNode ? (opcode == Opcodes.GOTO ? "goto" : "true") : "switch";
			for (LabelNode target : targets(last))
				edges.add(new Edge(block, blockOf.get(target), type));
			// A conditional jump falls through to the following block. A block ending in a return,
			// throw, goto or switch gets no fall-through edge. Any other block, cut only because
			// the next node is a target, gets a "next" edge unless it is the last block.
			if (type.equals("true"))
				edges.add(new Edge(block, blocks.get(b + 1), "false"));
			else if (!endsBlock(last) && b + 1 < blocks.size())
				edges.add(new Edge(block, blocks.get(b + 1), "next"));
		}

		// The try range is taken as [start, end) over list indices, and a block covers [first,
		// first + size). They overlap when first < end and first + size > start. For example, with
		// start 4 and end 10, a block at 8 with size 5 passes, since 8 < 10 and 13 > 4.
		for (TryCatchBlockNode tryCatch : methodNode.tryCatchBlocks) {
			int start = instructions.indexOf(tryCatch.start);
			int end = instructions.indexOf(tryCatch.end);
			for (Block covered : blocks) {
				int first = instructions.indexOf(covered.instructions.get(0).node);
				if (first < end && first + covered.getSize() > start)
					edges.add(new Edge(covered, blockOf.get(tryCatch.handler), "exception"));
			}
		}
	}

	// the labels a jump or switch may go to, each once
	private static Set<LabelNode> targets(AbstractInsnNode node) {
		// The LinkedHashSet keeps the default label first and drops labels shared by several
		// cases, so each target block gets exactly one edge per jump.
		Set<LabelNode> targets = new LinkedHashSet<>();
		if (node instanceof JumpInsnNode jump) {
			targets.add(jump.label);
		} else if (node instanceof TableSwitchInsnNode table) {
			targets.add(table.dflt);
			targets.addAll(table.labels);
		} else if (node instanceof LookupSwitchInsnNode lookup) {
			targets.add(lookup.dflt);
			targets.addAll(lookup.labels);
		}
		return targets;
	}

	private static boolean endsBlock(AbstractInsnNode node) {
		int opcode = node.getOpcode();
		// IRETURN through RETURN spans the six return opcodes; returns and ATHROW end a block
		// without targets.
		return !targets(node).isEmpty() || (opcode >= Opcodes.IRETURN && opcode <= Opcodes.RETURN) || opcode == Opcodes.ATHROW;
	}

	public Iterator<Block> createBasicBlocksIterator() {
		return blocks.iterator();
	}

	public Iterator<Edge> createEdgeIterator() {
		return edges.iterator();
	}
}
