package inria.bism.dsl.generators;

import java.util.LinkedHashSet;
import java.util.Set;

// The guard conditions of a filter, and-ed into its condition; each one is kept once
public class GuardGenerator {
    final Set<String> conditions = new LinkedHashSet<>();

    /**
     * A condition already held is ignored, and insertion order is kept.
     */
    public void addParameters(String condition) {
        conditions.add(condition);
    }
}
