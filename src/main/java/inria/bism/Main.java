/*
 * Command-line driver that validates its arguments, parses the BISM DSL specification with the
 * ANTLR lexer and parser, then loads every .class file under the second argument with ASM and
 * replays each method's join points into one PrinterTransformer. For each method with instructions
 * it builds a Cfg, walks it through walkMethod, and can also write a control-flow graph page or
 * run ObjectScopeAnalyzer. After all of a class's methods, it calls onClassExit. run returns an
 * exit status instead of exiting, so tests can call it directly.
 */
package inria.bism;

import inria.bism.cfg.Block;
import inria.bism.cfg.Cfg;
import inria.bism.cfg.Edge;
import inria.bism.cfg.Ins;
import inria.bism.dsl.structure.BismDslSpec;
import inria.bism.dsl.structure.backend.BismDslLexer;
import inria.bism.dsl.structure.backend.BismDslParser;
import inria.bism.dsl.transformer.PrinterTransformer;
import inria.bism.dsl.visitor.BismDSLMyVisitor;
import inria.bism.transformers.dynamiccontext.FieldGetDynamicContext;
import inria.bism.transformers.dynamiccontext.FieldSetDynamicContext;
import inria.bism.transformers.dynamiccontext.InstructionDynamicContext;
import inria.bism.transformers.dynamiccontext.MethodCallDynamicContext;
import inria.bism.transformers.dynamiccontext.MethodDynamicContext;
import inria.bism.transformers.staticcontext.BasicBlock;
import inria.bism.transformers.staticcontext.ClassContext;
import inria.bism.transformers.staticcontext.FieldAccess;
import inria.bism.transformers.staticcontext.Instruction;
import inria.bism.transformers.staticcontext.Method;
import inria.bism.transformers.staticcontext.MethodCall;
import inria.bism.transformers.staticcontext.analyzers.ObjectScopeAnalyzer;
import inria.bism.visualizer.GraphVisualizer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Reads a BISM DSL specification, walks the bytecode of the given classes through PrinterTransformer and writes
 * the equivalent BISM transformer to GeneratedTransformer<N>.java.
 */
public class Main {

	/**
	 * Printed to stderr whenever run rejects its arguments.
	 */
	static final String USAGE = "usage: java -jar target/bism.jar <spec file> <class file or folder of class files> [-visualize] [-analyze]";

	/**
	 * System.exit is called only for a non-zero status; on success the JVM ends normally.
	 */
	public static void main(String[] args) throws Exception {
		int status = run(args);
		if (status != 0)
			System.exit(status);
	}

	/**
	 * Returns 1 for bad arguments or a spec that fails to parse, and 0 otherwise; other
	 * exceptions, such as I/O errors while reading files, propagate to the caller.
	 */
	public static int run(String... args) throws Exception {
		// Options are every argument after the first two. Guarding on the length keeps subList
		// from failing on a short array. For example, ["a.bism", "classes", "-analyze"] gives
		// ["-analyze"].
		List<String> options = args.length < 2 ? List.of() : List.of(args).subList(2, args.length);
		// The spec must be a regular file, while the second path may be a single file or a folder,
		// and every option must be one of the two flags. containsAll ignores repeats, so "-analyze
		// -analyze" passes, but "-unknown" returns 1.
		if (args.length < 2 || !Files.isRegularFile(Paths.get(args[0])) || !Files.exists(Paths.get(args[1]))
				|| !List.of("-visualize", "-analyze").containsAll(options)) {
			System.err.println(USAGE);
			return 1;
		}

		BismDslSpec spec;
		try {
			spec = parse(CharStreams.fromFileName(args[0]));
		} catch (ParseCancellationException | IllegalArgumentException e) {
			// IllegalArgumentException: a modal and selector that name no BismSelectorType, such as "on MethodCall"
			System.err.println(e.getMessage());
			return 1;
		}
		// parse has already let the parser report the syntax errors, so nothing more is printed
		// here.
		if (spec == null)
			return 1;

		// One transformer receives the hooks of every class and method, so anything it gathers
		// spans the whole run.
		PrinterTransformer transformer = new PrinterTransformer(spec);
		List<Path> classFiles;
		// Files.walk descends into subfolders and also accepts a single file path;
		// try-with-resources closes the stream. Sorting fixes the order in which classes reach the
		// transformer.
		try (Stream<Path> paths = Files.walk(Paths.get(args[1]))) {
			classFiles = paths.filter(p -> p.toString().endsWith(".class")).sorted().toList();
		}
		for (Path classFile : classFiles) {
			ClassNode classNode = new ClassNode();
			new ClassReader(Files.readAllBytes(classFile)).accept(classNode, 0);
			for (MethodNode methodNode : classNode.methods) {
				// Methods with an empty instruction list, such as abstract or native ones, have no
				// join points and get neither a Cfg nor hooks.
				if (methodNode.instructions.size() == 0)
					continue;
				Cfg cfg = new Cfg(methodNode);
				walkMethod(transformer, new Method(classNode.name, methodNode), cfg);
				if (options.contains("-visualize"))
					new GraphVisualizer().generateCFGHtml(classNode.name, methodNode.name, methodNode.desc, cfg);
				if (options.contains("-analyze"))
					ObjectScopeAnalyzer.analyze(methodNode, classNode);
			}
			// onClassExit comes only after every method of the class has been walked.
			transformer.onClassExit(new ClassContext(classNode));
		}

		// The summary is printed only when at least one class was walked; the file name's number
		// is read from PrinterTransformer's counter.
		if (!classFiles.isEmpty()) {
			System.out.println("Wrote GeneratedTransformer" + PrinterTransformer.currentTransformer + ".java");
			if (options.contains("-visualize"))
				System.out.println("Wrote the control-flow graphs under " + new GraphVisualizer().PATH);
		}
		return 0;
	}

	// The specification, or null after a syntax error, which the parser reports
	public static BismDslSpec parse(CharStream text) {
		// The whole file rule is parsed before errors are counted, so all syntax errors are
		// reported, and the visitor runs only on an error-free tree.
		BismDslParser parser = new BismDslParser(new CommonTokenStream(new BismDslLexer(text)));
		BismDslParser.FileContext file = parser.file();
		if (parser.getNumberOfSyntaxErrors() > 0)
			return null;
		// The visitor fills its spec field while it visits the tree; that field is the result.
		BismDSLMyVisitor visitor = new BismDSLMyVisitor();
		visitor.visit(file);
		return visitor.spec;
	}

	// Calls the transformer's hooks at each join point of the method, in the order BISM visits them
	private static void walkMethod(PrinterTransformer transformer, Method method, Cfg cfg) {
		// One context object of each kind serves every join point of the method; none of these
		// classes holds fields, so reusing them carries nothing between join points.
		MethodDynamicContext methodDC = new MethodDynamicContext();
		InstructionDynamicContext instructionDC = new InstructionDynamicContext();
		MethodCallDynamicContext methodCallDC = new MethodCallDynamicContext();
		FieldSetDynamicContext fieldSetDC = new FieldSetDynamicContext();
		FieldGetDynamicContext fieldGetDC = new FieldGetDynamicContext();
		transformer.onMethodEnter(method, methodDC);
		// Blocks arrive in Cfg order, that is, by the position of their first node.
		for (Iterator<Block> blocks = cfg.createBasicBlocksIterator(); blocks.hasNext(); ) {
			BasicBlock basicBlock = new BasicBlock(method, blocks.next());
			transformer.onBasicBlockEnter(basicBlock, instructionDC);
			// Every edge of the method is scanned for each block. A block that is the target of a
			// conditional jump gets onTrueBranchEnter, and the block right after the jump gets
			// onFalseBranchEnter, once per matching edge. Both fire after onBasicBlockEnter and
			// before the block's instructions.
			for (Iterator<Edge> edges = cfg.createEdgeIterator(); edges.hasNext(); ) {
				Edge edge = edges.next();
				if (edge.getTo() == basicBlock.block && edge.getTypeDesc().equals("true"))
					transformer.onTrueBranchEnter(basicBlock, instructionDC);
				else if (edge.getTo() == basicBlock.block && edge.getTypeDesc().equals("false"))
					transformer.onFalseBranchEnter(basicBlock, instructionDC);
			}
			for (Iterator<Ins> instructions = basicBlock.block.createInstructionsIterator(); instructions.hasNext(); ) {
				AbstractInsnNode node = instructions.next().node;
				int opcode = node.getOpcode();
				// Labels, line numbers and frames report opcode -1; they are kept in blocks but
				// yield no join points.
				if (opcode < 0)
					continue;
				Instruction instruction = new Instruction(basicBlock, node);
				// A MethodCall is built only for MethodInsnNode and a FieldAccess only for
				// FieldInsnNode; otherwise each is null.
				MethodCall methodCall = node instanceof MethodInsnNode methodInsn ? new MethodCall(instruction, methodInsn) : null;
				FieldAccess fieldAccess = node instanceof FieldInsnNode fieldInsn ? new FieldAccess(instruction, fieldInsn) : null;
				// For each instruction the hooks run in this order: before-instruction,
				// before-call, before-set, then after-instruction, after-call, after-get. Field
				// stores get only a before hook, and field reads only an after hook.
				transformer.beforeInstruction(instruction, instructionDC);
				if (methodCall != null)
					transformer.beforeMethodCall(methodCall, methodCallDC);
				// PUTFIELD and PUTSTATIC are always FieldInsnNodes, so fieldAccess is non-null
				// here, and the same holds for the GET opcodes below.
				if (opcode == Opcodes.PUTFIELD || opcode == Opcodes.PUTSTATIC)
					transformer.beforeSetField(fieldAccess, fieldSetDC);
				transformer.afterInstruction(instruction, instructionDC);
				if (methodCall != null)
					transformer.afterMethodCall(methodCall, methodCallDC);
				if (opcode == Opcodes.GETFIELD || opcode == Opcodes.GETSTATIC)
					transformer.afterGetField(fieldAccess, fieldGetDC);
			}
			transformer.onBasicBlockExit(basicBlock, instructionDC);
		}
		transformer.onMethodExit(method, methodDC);
	}
}
