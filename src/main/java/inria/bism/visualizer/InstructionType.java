package inria.bism.visualizer;

/**
 * This represents the Instruction types the Color code in generating CFG
 */
public enum InstructionType {
    /**
     * Original and Interference get no tag of their own and render as plain code.
     */
    Hidden,
    Original,
    New,
    Instrumented,
    Interference;
}
