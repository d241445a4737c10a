package inria.bism.dsl.helpers;

/**
 * Turns a "ret owner.name(args)" pattern into a regular expression over a signature of the same form,
 * e.g. "java.lang.Object java.util.Iterator.next()".
 */
public class StrToRegex {

	/**
	 * E.g. "* *.main (..)" gives "[^,() ]*\s*[^,() ]*[./]main\s*\(.*\)". Callers match the whole
	 * signature with it.
	 */
	public static String strToRegex(String pattern) {
		StringBuilder regex = new StringBuilder();
		for (int i = 0; i < pattern.length(); i++) {
			char c = pattern.charAt(i);
			if (pattern.startsWith("..", i)) {
				// any arguments
				regex.append(".*");
				// Skips the second dot of "..".
				i++;
			} else if (c == '*') {
				// any name part: a type, an owner or a method name, not a whole argument list
				regex.append("[^,() ]*");
			} else if (c == '.') {
				// the owner may be written in Java (a.b.C) or in ASM (a/b/C) form
				regex.append("[./]");
			} else if (Character.isWhitespace(c)) {
				// Spaces are optional, so "main (..)" also matches "main(".
				regex.append("\\s*");
			} else if (Character.isLetterOrDigit(c)) {
				regex.append(c);
			} else {
				// Other characters are escaped so they match literally, e.g. "[" and "]" in
				// "String[]".
				regex.append('\\').append(c);
			}
		}
		return regex.toString();
	}
}
