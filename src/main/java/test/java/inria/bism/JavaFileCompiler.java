/*
 * Compiles one Java source file with the platform's system compiler into a new temporary
 * directory, then either loads the resulting class or returns its class-file bytes; a non-zero
 * compiler exit code ends either path with a RuntimeException.
 */
package test.java.inria.bism;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

public class JavaFileCompiler {

	@Deprecated
	public static Class<?> compileJavaFile(String pathName, String fileName) throws IOException, ClassNotFoundException {
		
		Path sourceFile = Paths.get(pathName, fileName);
        // Each call makes a fresh directory, so output from earlier runs does not mix in.
        Path outputDirectory = Files.createTempDirectory("compiled");
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();

        // Compile the Java source file
        int result = compiler.run(null, null, null, "-d", outputDirectory.toString(), sourceFile.toAbsolutePath().toString());

        if (result != 0) {
            throw new RuntimeException("Compilation failed. Check the source file.");
        }

        // Load the compiled class
        String className = fileName.substring(0, fileName.lastIndexOf("."));
        // The class name is the file name up to its last dot, with no package prefix, so this
        // loads a class from the root of the output directory.
        try (URLClassLoader classLoader = new URLClassLoader(new URL[]{outputDirectory.toUri().toURL()})) {
        	return classLoader.loadClass(className);
        } catch (MalformedURLException e) {
            throw new RuntimeException("Error loading compiled class", e);
        }
	}
	
/**
 * The package name must match the source's package declaration, because javac places the class
 * file under that package's folders; for example, package a.b and file Foo.java give a.b.Foo.java,
 * then a/b/Foo/java, then a/b/Foo.class.
 */
public static byte[] compileJavaFiletoBytes(String pathName, String packageName, String fileName) throws IOException {
		
		Path sourceFile = Paths.get(pathName, fileName);
        Path outputDirectory = Files.createTempDirectory("compiled");
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();

        // Compile the Java source file
        int result = compiler.run(null, null, null, "-d", outputDirectory.toString(), sourceFile.toAbsolutePath().toString());

        if (result != 0) {
            throw new RuntimeException("Compilation failed. Check the source file.");
        }

        // Get the relative path of the compiled class file
        String classFileName = replaceLast((packageName + "." + fileName).replace(".", "/"), "/java", ".class");

        // Get the compiled class file
        Path classFile = outputDirectory.resolve(classFileName);

        // Read the bytes of the class file
        return Files.readAllBytes(classFile);
	}
	
	/**
	 * Replaces only the final occurrence of searchString and returns text unchanged if there is
	 * none; for example, replaceLast("x/java/java", "/java", ".class") gives "x/java.class".
	 */
	public static String replaceLast(String text, String searchString, String replacement) {
	    int lastIndex = text.lastIndexOf(searchString);
	    if (lastIndex == -1) {
	        return text;
	    }
	    // The capacity is set to the exact length of the result.
	    StringBuilder result = new StringBuilder(text.length() - searchString.length() + replacement.length());
	    result.append(text, 0, lastIndex);
	    result.append(replacement);
	    result.append(text, lastIndex + searchString.length(), text.length());
	    return result.toString();
	}
	
}
