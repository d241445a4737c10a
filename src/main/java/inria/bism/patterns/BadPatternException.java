/*
 * Checked exception that PatternMatcher raises for a pattern lacking the "ret owner.name (args)"
 * form.
 */
package inria.bism.patterns;

public class BadPatternException extends Exception {

	public BadPatternException(String message) {
		super(message);
	}
}
