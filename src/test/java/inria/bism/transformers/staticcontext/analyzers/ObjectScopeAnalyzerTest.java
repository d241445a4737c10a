package inria.bism.transformers.staticcontext.analyzers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inria.bism.Samples;
import inria.bism.dsl.transformer.PrimitiveTypesHandler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

class ObjectScopeAnalyzerTest {

	// the source lines printed for the object stored in a local variable
	static Set<Integer> lines(String output, int local) {
		Matcher matcher = Pattern.compile("Object stored in local variable " + local + " is used or goes out of scope at instruction indexes: \\[(.*)]").matcher(output);
		assertTrue(matcher.find(), output);
		// An empty list in brackets would make Integer.valueOf throw NumberFormatException.
		return Arrays.stream(matcher.group(1).split(", ")).map(Integer::valueOf).collect(Collectors.toSet());
	}

	static String analyzeMain(ClassNode classNode) throws Exception {
		// The analyzer reports on System.out; finally restores the stream even when analyze
		// throws, so later tests print normally.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Auto-flush pushes every line into the buffer before it is read.
		System.setOut(new PrintStream(printed, true));
		try {
			ObjectScopeAnalyzer.analyze(Samples.main(classNode), classNode);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	void printsWhereEachStoredObjectIsUsed() throws Exception {
		String output = analyzeMain(Samples.sample());

		assertTrue(output.startsWith("Method: main([Ljava/lang/String;)V"));
		// "it" in hasNext() and next(); "sample" wherever its count is read or written
		assertTrue(lines(output, 1).containsAll(Set.of(13, 14)));
		assertTrue(lines(output, 2).containsAll(Set.of(15, 17, 19, 22, 25, 27)));
		// a static call has no receiver: Integer.parseInt on line 25 is no use of "it"
		assertFalse(lines(output, 1).contains(25));
	}

	@Test
	void passesOverInstructionsThatNoFrameReaches() throws Exception {
		// compiled with debug information: the label that ends the local variables follows the last return
		ClassNode handler = new ClassNode();
		// Read from the classpath; Samples.main requires this class to declare a method named
		// main.
		new ClassReader(PrimitiveTypesHandler.class.getName()).accept(handler, 0);

		assertTrue(lines(analyzeMain(handler), 2).contains(62));
	}
}
