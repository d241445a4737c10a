/*
 * Tests Main.run end to end. One spec using every selector kind is run on a sample class, and the
 * generated transformer source is checked for each hook signature, guard, matcher, argument form
 * and invocation; the source is then parsed by the system Java compiler. A second test feeds a
 * missing spec, an unknown option, a syntax error, an unknown selector and a mismatched event, and
 * expects exit status 1 for each.
 */
package inria.bism;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inria.bism.dsl.transformer.PrinterTransformer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.source.util.JavacTask;

class MainTest {

	/**
	 * p1 and p3 carry with-guards, and e1 passes an array literal and is bound only through
	 * monitor m1. e4 and e6 print, while the other events call ex.Monitor methods.
	 */
	static final String ALL_SELECTORS = """
			pointcut p1 before MethodCall(* java.util.Iterator.next()) with (methodNode.name = "next")
			pointcut p2 after MethodCall(java.util.List.iterator())
			pointcut p3 on MethodEnter(* *.main(..)) || on MethodExit(void ex.Sample.main(java.lang.String[])) with (methodNode.access = 9)
			pointcut p4 before Instruction(* *.*(..)) || after Instruction(* *.*(..))
			pointcut p5 on BasicBlockEnter(* *.main(..)) || on BasicBlockExit(* *.main(..))
			pointcut p6 on TrueBranchEnter(* *.*(..)) || on FalseBranchEnter(* *.*(..))
			pointcut p7 before SetField(int *.count) || after GetField(count)

			event e1([getMethodReceiver, "next", 1]) on p1
			event e2(getMethodResult) on p2 to ex.Monitor.created(Object)
			event e3(getThis, className) on p3 to ex.Monitor.method(Object, String)
			event e4(className) on p4 to print(String)
			event e5() on p5 to ex.Monitor.block()
			event e6(1.5, "branch") on p6 to print(double, String)
			event e7(getFieldValue, fieldName) on p7 to ex.Monitor.field(Object, String)

			monitor m1 {
			    class: ex.Monitor,
			    events: [e1 to step(Object)]
			}
			""";

	@Test
	void writesTheTransformerOfASpec(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("all.bism"), ALL_SELECTORS);
		Files.write(dir.resolve("Sample.class"), Samples.sampleBytes());

		// The temporary folder holds both the spec and the class file, so Files.walk in run also
		// sees the spec but keeps only the .class file.
		assertEquals(0, Main.run(dir.resolve("all.bism").toString(), dir.toString()));

		// The generated file is written to the working directory under the counter run just used;
		// deleting it right after reading leaves no file behind between runs.
		Path generated = Paths.get("GeneratedTransformer" + PrinterTransformer.currentTransformer + ".java");
		String source = Files.readString(generated);
		Files.delete(generated);
		// Each hook must be public void, with sc as its static-context parameter followed by a
		// second parameter.
		for (String hook : List.of("beforeMethodCall(MethodCall", "afterMethodCall(MethodCall", "onMethodEnter(Method",
				"onMethodExit(Method", "beforeInstruction(Instruction", "afterInstruction(Instruction",
				"onBasicBlockEnter(BasicBlock", "onBasicBlockExit(BasicBlock", "onTrueBranchEnter(BasicBlock",
				"onFalseBranchEnter(BasicBlock", "beforeSetField(FieldAccess", "afterGetField(FieldAccess"))
			assertTrue(source.contains("public void " + hook + " sc, "), hook);
		// each guard stays on its own selector's filter
		assertEquals(1, source.split("\"next\".equals\\(sc.methodNode.name\\)", -1).length - 1);
		// p3's "methodNode.access = 9" guard becomes an == comparison appended only to the
		// MethodExit filter's matcher call.
		assertTrue(source.contains("matchFullSignature( sc.className , sc.methodNode.name,   sc.methodNode.desc) && sc.methodNode.access == 9)"));
		// Method selectors match through matchFullSignature, on the class name, method name and
		// descriptor of the static context.
		assertTrue(source.contains("matcher(\"* *.main (..)\").matchFullSignature(sc.method.className, sc.method.methodNode.name, sc.method.methodNode.desc)"));
		// Field selectors match through matchFieldSignature, on an "owner.name : desc" string
		// built from the FieldAccess.
		assertTrue(source.contains("matcher(\"* *.count ()\").matchFieldSignature(sc.fieldOwner + \".\" + sc.fieldName + \" : \" + sc.fieldNode.desc.toString())"));
		// The elements of the array literal are added to the local array one by one, in their
		// written order.
		assertTrue(source.contains("dc.addToLocalArray(la1,dc.getMethodReceiver(sc));\n            dc.addToLocalArray(la1,\"next\");"));
		assertTrue(source.contains("objectList1.add(dc.getThis(sc));\n            objectList1.add(sc.className);"));
		// A numeric literal such as 1.5 is passed by parsing its text with Double.parseDouble.
		assertTrue(source.contains(".add(Double.parseDouble(\"1.5\"));"));
		assertTrue(source.contains("invokeWithSpec(sti1, \"java.lang.Object,String\");"));
		// an event whose method takes no arguments invokes the StaticInvocation declared just before
		Matcher noArguments = Pattern.compile("StaticInvocation sti(\\d+) = new StaticInvocation\\(\"ex/Monitor\", \"block\"\\);\\s+invoke\\(sti(\\d+)\\);").matcher(source);
		assertTrue(noArguments.find());
		assertEquals(noArguments.group(1), noArguments.group(2));

		// task.parse() only parses, so the check is syntactic, and types such as MethodCall need
		// no classpath. Any diagnostic fails the test.
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
		Files.writeString(dir.resolve("Generated.java"), source);
		JavacTask task = (JavacTask) compiler.getTask(null, null, diagnostics, null, null,
				compiler.getStandardFileManager(null, null, null).getJavaFileObjects(dir.resolve("Generated.java").toFile()));
		task.parse();
		assertEquals(List.of(), diagnostics.getDiagnostics());
	}

	@Test
	void exitsWithOneOnWrongArgumentsOrABadSpec(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("syntax.bism"), "pointcut p1 before MethodCall(* *.next()) ?");
		Files.writeString(dir.resolve("selector.bism"), "pointcut p on MethodCall(*.*(..))");
		Files.writeString(dir.resolve("arguments.bism"), "pointcut p on MethodEnter(*.*(..))\nevent e(className) on p to print(String, String)");

		// missing.bism is never written, so the regular-file check fails before anything is
		// parsed.
		assertEquals(1, Main.run(dir.resolve("missing.bism").toString(), dir.toString()));
		// "-unknown" fails the option check before the spec is read.
		assertEquals(1, Main.run(dir.resolve("syntax.bism").toString(), dir.toString(), "-unknown"));
		// The trailing "?" is a syntax error, so parse returns null.
		assertEquals(1, Main.run(dir.resolve("syntax.bism").toString(), dir.toString()));
		// "on MethodCall" names no selector type, which run turns into status 1 through its
		// IllegalArgumentException branch.
		assertEquals(1, Main.run(dir.resolve("selector.bism").toString(), dir.toString()));
		// The event passes one value to print(String, String), and run is expected to reject the
		// spec with status 1.
		assertEquals(1, Main.run(dir.resolve("arguments.bism").toString(), dir.toString()));
	}
}
