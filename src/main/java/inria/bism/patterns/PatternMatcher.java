package inria.bism.patterns;

import inria.bism.dsl.helpers.StrToRegex;

import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.objectweb.asm.Type;

/**
 * Matches method and field signatures against a pattern "ret owner.name (args)", where "*" stands for any
 * name part and ".." for any arguments.
 */
public class PatternMatcher {

	/**
	 * Two non-space tokens followed by a parenthesized list. "*.*(..)" fails because it has no
	 * return type.
	 */
	private static final Pattern FORM = Pattern.compile("\\s*\\S+\\s+\\S+\\s*\\(.*\\)\\s*");

	private final Pattern regex;

	public PatternMatcher(String pattern) throws BadPatternException {
		if (pattern == null || !FORM.matcher(pattern).matches())
			throw new BadPatternException("Malformed pattern \"" + pattern + "\": expected ret owner.name (args)");
		// Fails fast on null or malformed patterns, before any regex is compiled.
		regex = Pattern.compile(StrToRegex.strToRegex(pattern));
	}

	// owner is an ASM internal name, desc an ASM method descriptor
	public boolean matchFullSignature(String owner, String name, String desc) {
		// E.g. owner "ex/Sample", name "main", desc "([Ljava/lang/String;)V" give "void
		// ex/Sample.main(java.lang.String[])". Arguments are joined without spaces.
		String args = Arrays.stream(Type.getArgumentTypes(desc)).map(Type::getClassName).collect(Collectors.joining(","));
		return regex.matcher(Type.getReturnType(desc).getClassName() + " " + owner + "." + name + "(" + args + ")").matches();
	}

	// signature is "owner.name : desc", desc an ASM field descriptor
	public boolean matchFieldSignature(String signature) {
		// A field is matched as if it were a method with no arguments. E.g. "ex/Sample.count : I"
		// becomes "int ex/Sample.count()". A signature without ":" throws.
		String[] parts = signature.split("\\s*:\\s*");
		return regex.matcher(Type.getType(parts[1]).getClassName() + " " + parts[0] + "()").matches();
	}
}
