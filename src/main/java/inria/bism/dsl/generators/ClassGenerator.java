package inria.bism.dsl.generators;

import java.util.ArrayList;
import java.util.List;

// The generated transformer class, printed by JavaClassGenerator
public class ClassGenerator {
    // all that follows "class": the name and its extends clause
    String className;
    /**
     * Printed in the order added; duplicates are not removed.
     */
    final List<String> imports = new ArrayList<>();
    /**
     * Printed in the order added.
     */
    final List<MethodGenerator> methods = new ArrayList<>();

    public void setClassName(String className) {
        this.className = className;
    }

    public void addImport(String anImport) {
        imports.add(anImport);
    }

    public void addMethod(MethodGenerator method) {
        methods.add(method);
    }
}
