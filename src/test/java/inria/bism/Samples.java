/*
 * Supplies the test class ex.Sample in three forms: its raw class bytes, an ASM ClassNode read
 * from those bytes, and that node's main method. Each call to sample() builds a new ClassNode.
 */
package inria.bism;

import java.io.IOException;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

import test.java.inria.bism.JavaFileCompiler;

// The test class ex.Sample, compiled by the program's JavaFileCompiler
public final class Samples {

	public static byte[] sampleBytes() throws IOException {
		return JavaFileCompiler.compileJavaFiletoBytes("src/test/resources/ex", "ex", "Sample.java");
	}

	public static ClassNode sample() throws IOException {
		ClassNode classNode = new ClassNode();
		new ClassReader(sampleBytes()).accept(classNode, 0);
		return classNode;
	}

	public static MethodNode main(ClassNode classNode) {
		// Throws NoSuchElementException if no method is named main. With overloads, the first one
		// in class-file order wins.
		return classNode.methods.stream().filter(m -> m.name.equals("main")).findFirst().orElseThrow();
	}
}
