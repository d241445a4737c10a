/*
 * A generated method parameter, printed as its type, a space, then its name.
 */
package inria.bism.dsl.generators;

public class ParameterGenerator {
    final String type;
    final String name;

    public ParameterGenerator(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
