/*
 * Compiles Java sources written to a temporary directory and loads the resulting class. A valid
 * file gives a loaded class whose static method can be called by reflection. A file that fails to
 * compile makes compileJavaFile throw a RuntimeException.
 */
package test.java.inria.bism;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JavaFileCompilerTest {

	@Test
	@SuppressWarnings("deprecation")
	void compilesAndLoadsAClass(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("Hello.java"), "public class Hello { public static String greet() { return \"hello\"; } }");
		// Broken.java sits beside Hello.java before the first compile, so compiling Hello.java
		// must still succeed with an invalid file in the same folder.
		Files.writeString(dir.resolve("Broken.java"), "public class Broken {");

		Class<?> hello = JavaFileCompiler.compileJavaFile(dir.toString(), "Hello.java");

		// Hello has no package, so its binary name is just Hello.
		assertEquals("Hello", hello.getName());
		assertEquals("hello", hello.getMethod("greet").invoke(null));
		assertThrows(RuntimeException.class, () -> JavaFileCompiler.compileJavaFile(dir.toString(), "Broken.java"));
	}
}
