/*
 * One method of the generated class. Modifiers, return type and name are copied verbatim into its
 * header, and parameters and filters are printed in the order they were added.
 */
package inria.bism.dsl.generators;

import java.util.ArrayList;
import java.util.List;

public class MethodGenerator {
    final String modifiers;
    final String returnType;
    final String name;
    final List<ParameterGenerator> parameters = new ArrayList<>();
    final List<FilterGenerator> filters = new ArrayList<>();

    public MethodGenerator(String modifiers, String returnType, String name) {
        this.modifiers = modifiers;
        this.returnType = returnType;
        this.name = name;
    }

    public void addParameter(ParameterGenerator parameter) {
        parameters.add(parameter);
    }

    public void addFilter(FilterGenerator filter) {
        filters.add(filter);
    }
}
