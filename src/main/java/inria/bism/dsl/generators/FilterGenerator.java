/*
 * Holds one filter of a generated hook method: the text before its if, its condition, an optional
 * guard whose conditions are and-ed in, and the statements JavaClassGenerator prints inside the
 * braces.
 */
package inria.bism.dsl.generators;

import java.util.ArrayList;
import java.util.List;

// One "if (condition && guards) { statements }" of a generated method
public class FilterGenerator {
    // printed before the "if"
    final String prefix;
    final String condition;
    final List<StatementGenerator> statements = new ArrayList<>();
    /**
     * While recording is false, addStatement discards statements silently instead of adding them
     * to this filter.
     */
    private boolean recording = true;
    private GuardGenerator guard;

    public FilterGenerator(String prefix, String condition) {
        this.prefix = prefix;
        this.condition = condition;
    }

    public void addStatement(StatementGenerator statement) {
        if (recording)
            statements.add(statement);
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public GuardGenerator getGuard() {
        return guard;
    }

    public void setGuard(GuardGenerator guard) {
        this.guard = guard;
    }
}
