/*
 * Renders a ClassGenerator as Java source text: the imports first, then the class header, then
 * each method with its filters as if blocks. Methods are indented four spaces, filters eight and
 * statements twelve.
 */
package inria.bism.dsl.generators;

import java.util.stream.Collectors;

// Prints a ClassGenerator as a Java compilation unit
public class JavaClassGenerator {

    public static String generateClass(ClassGenerator classGenerator) {
        StringBuilder sb = new StringBuilder();
        for (String anImport : classGenerator.imports)
            sb.append("import ").append(anImport).append(";\n");
        // className is stripped, so whitespace around the name and extends clause taken from the
        // spec does not reach the header.
        sb.append("\npublic class ").append(classGenerator.className.strip()).append(" {\n");
        for (MethodGenerator method : classGenerator.methods) {
            sb.append("\n    ").append(method.modifiers).append(' ').append(method.returnType).append(' ').append(method.name)
                    .append('(').append(method.parameters.stream().map(p -> p.type + " " + p.name).collect(Collectors.joining(", ")))
                    .append(") {\n");
            for (FilterGenerator filter : method.filters) {
                // Guard conditions follow the stripped condition, joined by " && " in insertion
                // order. For example, condition "a" with guards "b" and "c" prints "if (a && b &&
                // c) {".
                sb.append("        ").append(filter.prefix).append("if (").append(filter.condition.strip());
                if (filter.getGuard() != null)
                    for (String condition : filter.getGuard().conditions)
                        sb.append(" && ").append(condition);
                sb.append(") {\n");
                for (StatementGenerator statement : filter.statements)
                    sb.append("            ").append(statement.code.strip()).append('\n');
                sb.append("        }\n");
            }
            sb.append("    }\n");
        }
        return sb.append("}\n").toString();
    }
}
