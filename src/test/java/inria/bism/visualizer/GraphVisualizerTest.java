/*
 * Renders the control-flow graph of the sample's main into a temporary directory and checks the
 * pages written there. The helper points the visualizer's PATH field at that directory, expects
 * the HTML template copied unchanged under owner/method/descriptor, and returns data.js. The tests
 * then search that file for node and edge entries. One test checks block and edge labels; the
 * other checks how an instruction-type map changes each instruction's markup.
 */
package inria.bism.visualizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inria.bism.Samples;
import inria.bism.cfg.Cfg;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

class GraphVisualizerTest {

	static String render(GraphVisualizer visualizer, MethodNode method, Path dir) throws Exception {
		// PATH is a mutable field; setting it here sends the output into the temporary directory.
		visualizer.PATH = dir + "/";
		visualizer.generateCFGHtml("ex/Sample", method.name, "desc", new Cfg(method));
		// The page folder is the owner class, then the method name, then the descriptor string
		// passed in, here the literal "desc".
		Path page = dir.resolve("ex/Sample/main/desc");
		assertEquals(Files.readString(Path.of("html/template/graph.html")), Files.readString(page.resolve("graph.html")));
		return Files.readString(page.resolve("data.js"));
	}

	@Test
	void writesTheBlocksAndEdgesOfAMethod(@TempDir Path dir) throws Exception {
		String data = render(new GraphVisualizer(), Samples.main(Samples.sample()), dir);

		assertTrue(data.startsWith("var nodes = [];\nvar edges = [];\n"));
		// A block label starts "B<id>" and lists each instruction on its own escaped line after a
		// "<code>" marker; labels print as L0, L1 and so on.
		assertTrue(data.contains("id: 0, label: \" B0 \\n <code>L0\\n<code> NEW java/util/ArrayList\\n"));
		assertTrue(data.contains("<code> INVOKEINTERFACE java/util/Iterator.hasNext ()Z (itf)\\n<code> IFEQ L3\\n\"  });"));
		// Block 1 ends with IFEQ L3. Its true edge goes to block 3, the jump target, and its false
		// edge to block 2, the loop body, which jumps back with goto.
		assertTrue(data.contains("from: 1, to: 3, label: \"true\""));
		assertTrue(data.contains("from: 1, to: 2, label: \"false\""));
		assertTrue(data.contains("from: 2, to: 1, label: \"goto\""));
	}

	@Test
	void marksInstructionsByTheirType(@TempDir Path dir) throws Exception {
		MethodNode main = Samples.main(Samples.sample());
		HashMap<AbstractInsnNode, InstructionType> types = new HashMap<>();
		for (AbstractInsnNode node : main.instructions)
			types.put(node, node.getOpcode() == Opcodes.NEW ? InstructionType.New
					: node instanceof MethodInsnNode ? InstructionType.Instrumented
					: node instanceof LabelNode ? InstructionType.Hidden : InstructionType.Original);

		String data = render(new GraphVisualizer(types), main, dir);

		// New instructions get "<b><i>", instrumented calls get "<b>", and original ones keep
		// "<code>".
		assertTrue(data.contains("\\n<b><i> NEW java/util/ArrayList\\n<code> DUP\\n<code> ALOAD 0\\n<b> INVOKESTATIC java/util/List.of"));
		// Hidden labels are printed with "<i>".
		assertTrue(data.contains("\\n<i>L2\\n"));
	}
}
