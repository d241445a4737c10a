/*
 * One statement line, printed stripped and indented inside its filter.
 */
package inria.bism.dsl.generators;

public class StatementGenerator {
    final String code;

    public StatementGenerator(String code) {
        this.code = code;
    }
}
