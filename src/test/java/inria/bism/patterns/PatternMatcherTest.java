/*
 * Builds selectors from a return type, a name pattern and argument text, then checks the matchers
 * and regular expressions they derive. These are tested against internal class names and JVM
 * descriptors. A null return type accepts any type, * is a wildcard inside names, and .. accepts
 * any argument list. Field patterns are matched against "owner.name : descriptor" strings.
 */
package inria.bism.patterns;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inria.bism.dsl.structure.Selector;

import org.junit.jupiter.api.Test;

class PatternMatcherTest {

	static Selector selector(String returnType, String pcm, String arguments) {
		Selector selector = new Selector();
		selector.setReturn_type(returnType);
		selector.setPcm(pcm);
		selector.setArguments(arguments);
		return selector;
	}

	@Test
	void matchesNamePartsWithWildcards() {
		PatternMatcher next = selector(null, "java.util.Iterator.next", null).getPcmMatcher();
		// The class is passed in internal slash form and the arguments as a descriptor, while the
		// pattern uses dotted names.
		assertTrue(next.matchFullSignature("java/util/Iterator", "next", "()Ljava/lang/Object;"));
		assertFalse(next.matchFullSignature("java/util/Iterator", "hasNext", "()Z"));
		// The class part is compared by name, so ListIterator does not match Iterator even though
		// it is a subtype.
		assertFalse(next.matchFullSignature("java/util/ListIterator", "next", "()Ljava/lang/Object;"));

		PatternMatcher getters = selector("int", "ex.*.get*", "*").getPcmMatcher();
		// Arguments "*" stand for exactly one argument of any type: (Ljava/lang/String;) matches
		// and (II) does not. Return type J (long) fails against int.
		assertTrue(getters.matchFullSignature("ex/a/Sample", "getCount", "(Ljava/lang/String;)I"));
		assertFalse(getters.matchFullSignature("ex/a/Sample", "getCount", "(Ljava/lang/String;)J"));
		assertFalse(getters.matchFullSignature("ex/a/Sample", "getCount", "(II)I"));
		assertFalse(getters.matchFullSignature("other/Sample", "getCount", "(I)I"));
	}

	@Test
	void matchesAnyArgumentsWithTwoDots() {
		PatternMatcher main = selector("void", "*.main", "..").getPcmMatcher();
		assertTrue(main.matchFullSignature("ex/Sample", "main", "([Ljava/lang/String;)V"));
		// ".." also accepts an empty argument list.
		assertTrue(main.matchFullSignature("ex/Sample", "main", "()V"));

		// Exact arguments use source syntax with [] for arrays, which matches the
		// [Ljava/lang/String; descriptor but not an empty list.
		PatternMatcher exact = selector("void", "*.main", "java.lang.String[]").getPcmMatcher();
		assertTrue(exact.matchFullSignature("ex/Sample", "main", "([Ljava/lang/String;)V"));
		assertFalse(exact.matchFullSignature("ex/Sample", "main", "()V"));
		// getPcmRegex matches dotted, source-style text of the form "returnType owner.name(args)".
		assertTrue("void ex.Sample.main(int,long)".matches(selector("void", "*.main", "..").getPcmRegex()));
		assertTrue("java.lang.Object java.util.Iterator.next()".matches(selector(null, "java.util.Iterator.next", null).getPcmRegex()));
	}

	@Test
	void matchesFieldSignatures() {
		Selector count = selector("int", "count", null);
		// The int type maps to descriptor I, so J (long) fails, and so does a different field
		// name.
		assertTrue(count.getPcmSetGetMatcher().matchFieldSignature("ex/Sample.count : I"));
		assertFalse(count.getPcmSetGetMatcher().matchFieldSignature("ex/Sample.count : J"));
		assertFalse(count.getPcmSetGetMatcher().matchFieldSignature("ex/Sample.total : I"));
		// getPcmSetGetFilter is a regular-expression string usable with String.matches, and it
		// applies the same rules as the matcher.
		assertTrue("ex/Sample.count : I".matches(count.getPcmSetGetFilter()));
		assertFalse("ex/Sample.count : J".matches(count.getPcmSetGetFilter()));
		// Without a type, any descriptor is accepted.
		assertTrue("ex/Sample.count : J".matches(selector(null, "count", null).getPcmSetGetFilter()));

		Selector name = selector("java.lang.String[]", "ex.Sample.names", null);
		// A dotted owner in the pattern is compared against the slash-separated owner, and array
		// types map to [ descriptors.
		assertTrue("ex/Sample.names : [Ljava/lang/String;".matches(name.getPcmSetGetFilter()));
		assertFalse("ex/Other.names : [Ljava/lang/String;".matches(name.getPcmSetGetFilter()));
	}

	@Test
	void refusesAMalformedPattern() {
		// The constructor throws BadPatternException for a bare name and for an unclosed argument
		// list.
		assertThrows(BadPatternException.class, () -> new PatternMatcher("java.util.Iterator.next"));
		assertThrows(BadPatternException.class, () -> new PatternMatcher("* java.util.Iterator.next (int"));
	}
}
