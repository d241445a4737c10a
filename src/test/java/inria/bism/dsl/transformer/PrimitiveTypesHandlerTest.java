/*
 * Checks how constant text from the DSL becomes a typed value and becomes Java source that
 * rebuilds it. Integers and decimals turn into Integer and Double, and upper-case TRUE is read as
 * true. A quoted string loses its quotes as a value, while a bare word stays a name as a value but
 * is quoted as code.
 */
package inria.bism.dsl.transformer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PrimitiveTypesHandlerTest {

	final PrimitiveTypesHandler handler = new PrimitiveTypesHandler();

	@Test
	void convertsConstantsToValues() {
		assertEquals(50, handler.convertToObject("50"));
		assertEquals(-3.5, handler.convertToObject("-3.5"));
		assertEquals(true, handler.convertToObject("TRUE"));
		assertEquals("next", handler.convertToObject("\"next\""));
		assertEquals("fieldName", handler.convertToObject("fieldName"));
	}

	@Test
	void convertsConstantsToJavaCode() {
		// Numbers and booleans come out as a parse call on the original text, so ".5" stays ".5"
		// in the generated code.
		assertEquals("Integer.parseInt(\"50\")", handler.convertToString("50"));
		assertEquals("Double.parseDouble(\".5\")", handler.convertToString(".5"));
		assertEquals("Boolean.parseBoolean(\"false\")", handler.convertToString("false"));
		assertEquals("\"next\"", handler.convertToString("\"next\""));
		assertEquals("\"next\"", handler.convertToString("next"));
	}
}
