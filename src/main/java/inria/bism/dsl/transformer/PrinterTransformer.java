/*
 * Generates Java source for a BISM transformer class while a spec's selectors are replayed against
 * the static and dynamic contexts that BISM hands to the callbacks. Each callback looks up the
 * spec's selectors for its selector type. The first time a type is seen it adds a generated method
 * of the same name, with one filter per selector. Each selector event appends statements to that
 * filter. Guards and context arguments are found by reflection on the live context objects, then
 * re-expressed as source text that reads `sc` or `dc`. The field `currentFilterGenerator` is a
 * shared cursor that every helper writes into, so helpers must run in the order the callbacks use.
 * `onClassExit` renders the accumulated class tree and writes it to a file.
 */
package inria.bism.dsl.transformer;

import inria.bism.dsl.generators.ClassGenerator;
import inria.bism.dsl.generators.FilterGenerator;
import inria.bism.dsl.generators.GuardGenerator;
import inria.bism.dsl.generators.JavaClassGenerator;
import inria.bism.dsl.generators.MethodGenerator;
import inria.bism.dsl.generators.ParameterGenerator;
import inria.bism.dsl.generators.StatementGenerator;
import inria.bism.dsl.structure.BismDslSpec;
import inria.bism.dsl.structure.BismSelectorType;
import inria.bism.dsl.structure.Event;
import inria.bism.dsl.structure.Selector;
import inria.bism.transformers.DSLEnabled;
import inria.bism.transformers.dynamiccontext.BasicBlockDynamicContext;
import inria.bism.transformers.dynamiccontext.CommonDynamicContext;
import inria.bism.transformers.dynamiccontext.DynamicValue;
import inria.bism.transformers.dynamiccontext.FieldGetDynamicContext;
import inria.bism.transformers.dynamiccontext.FieldSetDynamicContext;
import inria.bism.transformers.dynamiccontext.InstructionDynamicContext;
import inria.bism.transformers.dynamiccontext.MethodCallDynamicContext;
import inria.bism.transformers.dynamiccontext.MethodDynamicContext;
import inria.bism.transformers.staticcontext.BasicBlock;
import inria.bism.transformers.staticcontext.ClassContext;
import inria.bism.transformers.staticcontext.FieldAccess;
import inria.bism.transformers.staticcontext.Instruction;
import inria.bism.transformers.staticcontext.Method;
import inria.bism.transformers.staticcontext.MethodCall;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.objectweb.asm.Type;

public class PrinterTransformer {
    BismDslSpec spec = new BismDslSpec();
        /**
         * Drops unused selectors from the spec first, so that only selector types with work
         * produce generated methods. The pre-increment makes the first generated class number 1.
         */
        public PrinterTransformer(BismDslSpec bismDslSpec) {
            spec = bismDslSpec;
            spec.removeNotUsedSelectors();
            // The extends clause is carried inside the class name string, so the generator emits a
            // header like "GeneratedTransformer1  extends Transformer".
            treeObject.setClassName("GeneratedTransformer" + ++currentTransformer + "  extends Transformer ");
            treeObject.addImport("inria.bism.transformers.*");
            treeObject.addImport("java.util.*");
            treeObject.addImport("inria.bism.transformers.dynamiccontext.*");
            treeObject.addImport("inria.bism.transformers.staticcontext.*");

        }

    /**
     * Renders the whole tree built by the earlier callbacks and writes it to a file in the working
     * directory. The file name takes the static counter's current value, which is the number given
     * to the most recently constructed instance.
     */
    public void onClassExit(ClassContext c) {


        String generatedCode = JavaClassGenerator.generateClass(treeObject);

        BufferedWriter writer = null;
        try {
            // FileWriter creates the file or truncates an existing one, so a later run with the
            // same number replaces the earlier output.
            writer = new BufferedWriter(new FileWriter( "GeneratedTransformer" + currentTransformer + ".java" ));
            writer.write(generatedCode);

        }
        catch ( IOException e) {
        }
        finally
        {
            // Closing flushes the buffered text, so the generated source only reaches the file
            // once close succeeds.
            try {
                if ( writer != null)
                    writer.close( );
            }
            catch ( IOException e) {
            }
        }
    }
    /**
     * Matches an optional minus sign, one or more digits and an optional fractional part, as in
     * "-12.5" or "7". Forms such as ".5", "1e3" or "+3" do not match.
     */
    private Pattern pattern = Pattern.compile("-?\\d+(\\.\\d+)?");

    /**
     * Returns false for null and otherwise requires the whole string to match the pattern, not
     * just a prefix of it.
     */
    public boolean isNumeric(String strNum)
    {
        if (strNum == null) {
            return false;
        }
        return pattern.matcher(strNum).matches();
    }

    /**
     * The class being generated. Each method generator created below is attached to it and
     * rendered in onClassExit.
     */
    ClassGenerator treeObject = new ClassGenerator();
    /**
     * Static, so numbering continues across every instance in the same JVM.
     */
    public static int currentTransformer = 0;
    /**
     * Cursor for the filter that the guard, event and reflection helpers currently append to. It
     * is set by createFilterGenerator and checkToRecord before any statement is added.
     */
    FilterGenerator currentFilterGenerator;
    PrimitiveTypesHandler primitiveTypesHandler = new PrimitiveTypesHandler();
    /**
     * One filter per selector, created on the first callback of that selector's type and reused on
     * later callbacks.
     */
    HashMap<Selector, FilterGenerator> selectorFilters = new HashMap<Selector,FilterGenerator>();
    /**
     * Filters whose events have already been emitted once. A later pass over the same filter is
     * detected here and recording is switched off for it.
     */
    HashSet<FilterGenerator> recordedEventsForFilterGenerator = new HashSet<	>();
    /**
     * Selector type numbers whose generated method and filters already exist. A number is added
     * only after every selector of that type has been handled once.
     */
    HashSet<Integer> recorded = new HashSet<>();
    /**
     * Generated method for each selector type number. createFilterGenerator reads it, so the
     * method must be created before its filters.
     */
    HashMap<Integer, MethodGenerator> selectorMethods = new HashMap<Integer, MethodGenerator>();

    /**
     * Counters are pre-incremented when used, so the generated local names are sti1, objectList1,
     * la1 and so on, each unique within the class.
     */
    int currentInvocation = 0;
    int currentArray = 0;
    int currentObjectList = 0;
    int currentSubObjectList = 0;

    public void beforeMethodCall(MethodCall methodCall, MethodCallDynamicContext dc) {
        handleMethodCallSelectors(methodCall, dc, BismSelectorType.beforeMethodCall.getValue());
    }

    public void afterMethodCall(MethodCall methodCall, MethodCallDynamicContext dc) {
        handleMethodCallSelectors(methodCall, dc, BismSelectorType.afterMethodCall.getValue());
    }

    /**
     * Shared by the before and after method-call callbacks. The selector number decides both the
     * generated method name and which selectors apply.
     */
    private void handleMethodCallSelectors(MethodCall sc, MethodCallDynamicContext dc, int selectorNumber) {
        if (spec.getSelectors().containsKey(selectorNumber)) {
            // The generated method is added only on the first call for this number. Later calls
            // return without creating anything.
            createMethodGenerator(selectorNumber, selectorNumber == BismSelectorType.beforeMethodCall.getValue() ? "beforeMethodCall" : "afterMethodCall", "MethodCall", "MethodCallDynamicContext");
            for (Selector s : spec.getSelectors().get(selectorNumber)) {
                // The signature expression is emitted as source text and evaluated in the
                // generated transformer against its own `sc`.
                createFilterGenerator(selectorNumber, s," sc.methodNode.owner, sc.methodNode.name,  sc.methodNode.desc");
                // Runs before checkToRecord so that guard expressions land on the filter that
                // createFilterGenerator just selected.
                checkGuards(s, sc, sc.getClass());
                boolean record = checkToRecord(s);
                for (Event e: s.getPointcut().getEvents()){
                    // Reflection uses the declared classes MethodCall and
                    // MethodCallDynamicContext. Local arrays are created in the method that
                    // contains the call instruction, given both as a live object and as the source
                    // path to it.
                    handleEventNoAction(sc, dc, MethodCall.class, MethodCallDynamicContext.class, e, sc.ins.basicBlock.method, "sc.ins.basicBlock.method");
                }
                // Marks the filter as filled only when this pass was the recording pass.
                saveFilter(s, record);
            }
            // Flagged after the loop, so every selector of this type gets its filter during the
            // same first pass.
            flagSelectorRecorded(selectorNumber);
        }
    }

    HashSet<FilterGenerator> matchedFilters = new HashSet<FilterGenerator>();

    /**
     * On the first pass for a selector type, builds the matcher expression, creates the filter,
     * attaches it to the type's generated method and maps the selector to it. Every call ends with
     * the cursor pointing at the selector's filter.
     */
    private void createFilterGenerator(int selectorNumber, Selector s, String pathToSignature) {
                    if (!recorded.contains(selectorNumber)) {
                        String firstArg;
                        // Set-field and get-field selectors match a field signature with the
                        // get/set pattern. Every other type matches the full method signature with
                        // the selector's plain pattern.
                        if (selectorNumber == BismSelectorType.beforeSetField.getValue() || selectorNumber == BismSelectorType.afterGetField.getValue())
                            firstArg = "matcher(\"" + s.getPcmGetSetPattern() + "\").matchFieldSignature(" + pathToSignature + ")";
                        else
                            firstArg = "matcher(\"" + s.getPcmPattern() + "\").matchFullSignature(" + pathToSignature + ")";

                        currentFilterGenerator = new FilterGenerator("",firstArg);
                        // Needs createMethodGenerator to have run for this number already, or the
                        // lookup returns null.
                        selectorMethods.get(selectorNumber).addFilter(currentFilterGenerator);
                        selectorFilters.put(s, currentFilterGenerator);
                    }
                    // On later passes the type number is in `recorded`, so this lookup is the only
                    // effect and it selects the filter created earlier.
                    currentFilterGenerator = selectorFilters.get(s);

    }

    private void flagSelectorRecorded(int selectorNumber) {
        recorded.add(selectorNumber);
    }

    /**
     * Only the first pass over a filter registers it as filled. The put re-stores the mapping that
     * createFilterGenerator already made.
     */
    private void saveFilter(Selector s, boolean record) {
            if (record) {
                selectorFilters.put(s,currentFilterGenerator);
                recordedEventsForFilterGenerator.add(currentFilterGenerator);
            }
    }

    /**
     * Returns true when the selector's filter has not had its events emitted yet. Otherwise the
     * filter is told to stop recording, so that repeated callbacks do not add a second copy of its
     * statements.
     */
    private boolean checkToRecord(Selector s) {
        currentFilterGenerator = selectorFilters.get(s);
        boolean record = !recordedEventsForFilterGenerator.contains(currentFilterGenerator);
        if (!record)
            currentFilterGenerator.setRecording(false);
        return record;
    }

    /**
     * Creates at most one generated method per selector number. Its signature always has the two
     * parameters `sc` and `dc`, whose types follow the callback, and all emitted statements refer
     * to them by those names.
     */
    private void createMethodGenerator(int selectorNumber, String selectorName, String staticContextType, String dynamicContextType) {
        {
            if (!recorded.contains(selectorNumber)) {
                MethodGenerator methodGenerator = new MethodGenerator("public", "void", selectorName);

                ParameterGenerator methodCallParam = new ParameterGenerator(staticContextType, "sc");
                ParameterGenerator dynamicContextParam = new ParameterGenerator(dynamicContextType, "dc");
                methodGenerator.addParameter(methodCallParam);
                methodGenerator.addParameter(dynamicContextParam);
                treeObject.addMethod(methodGenerator);
                selectorMethods.put(selectorNumber, methodGenerator);
            }
        }
    }

    /**
     * Same sequence as the other callbacks. Here the Method itself is both the reflection target
     * and the method in which local arrays are created, so its source path is just "sc".
     */
    public void onMethodEnter(Method sc, MethodDynamicContext dc) {
        int selectorNumber = BismSelectorType.onMethodEnter.getValue();
        if (spec.getSelectors().containsKey(selectorNumber)) {
            createMethodGenerator(selectorNumber, "onMethodEnter", "Method", "MethodDynamicContext");
            for (Selector s : spec.getSelectors().get(selectorNumber)) {
                // Method signatures are matched on the owning class name, the method name and the
                // descriptor.
                createFilterGenerator(selectorNumber, s,  " sc.className , sc.methodNode.name,   sc.methodNode.desc");
                checkGuards(s, sc, sc.getClass());
                boolean record = checkToRecord(s);
                for (Event e: s.getPointcut().getEvents()){
                    handleEventNoAction(sc, dc, sc.getClass(), dc.getClass(), e, sc, "sc");
                }
                saveFilter(s, record);
            }
            flagSelectorRecorded(selectorNumber);
        }
    }

    /**
     * Identical to onMethodEnter except for the selector number and the generated method name.
     */
    public void onMethodExit(Method sc, MethodDynamicContext dc) {
        int selectorNumber = BismSelectorType.onMethodExit.getValue();
        if (spec.getSelectors().containsKey(selectorNumber)) {
            createMethodGenerator(selectorNumber, "onMethodExit", "Method", "MethodDynamicContext");
            for (Selector s : spec.getSelectors().get(selectorNumber)) {
                createFilterGenerator(selectorNumber, s, " sc.className , sc.methodNode.name,   sc.methodNode.desc");
                checkGuards(s, sc, sc.getClass());
                boolean record = checkToRecord(s);
                for (Event e: s.getPointcut().getEvents()){
                    handleEventNoAction(sc, dc, sc.getClass(), dc.getClass(), e, sc, "sc");
                }
                saveFilter(s, record);
            }
            flagSelectorRecorded(selectorNumber);
        }
    }

    /**
     * Field selectors match a single string built as owner.name : descriptor, which is why the
     * field signature matcher is used for this type.
     */
    public void beforeSetField(FieldAccess sc, FieldSetDynamicContext dc) {
        int selectorNumber = BismSelectorType.beforeSetField.getValue();
        if (spec.getSelectors().containsKey(selectorNumber)) {
            createMethodGenerator(selectorNumber, "beforeSetField", "FieldAccess", "FieldSetDynamicContext");
            for (Selector s : spec.getSelectors().get(selectorNumber)) {
                // The signature is assembled at run time of the generated code from the field
                // owner, field name and descriptor.
                createFilterGenerator(selectorNumber, s,  "sc.fieldOwner + \".\" + sc.fieldName + \" : \" + sc.fieldNode.desc.toString()");
                checkGuards(s, sc, sc.getClass());
                boolean record = checkToRecord(s);
                for (Event e: s.getPointcut().getEvents()){
                    handleEventNoAction(sc, dc, FieldAccess.class, FieldSetDynamicContext.class, e, sc.ins.basicBlock.method, "sc.ins.basicBlock.method");
                }
                saveFilter(s, record);
            }
            flagSelectorRecorded(selectorNumber);
        }
    }

    /**
     * Mirrors beforeSetField for reads, using the get dynamic context class for reflection.
     */
    public void afterGetField(FieldAccess sc, FieldGetDynamicContext dc) {
        int selectorNumber = BismSelectorType.afterGetField.getValue();
        if (spec.getSelectors().containsKey(selectorNumber)) {
            createMethodGenerator(selectorNumber, "afterGetField", "FieldAccess", "FieldGetDynamicContext");
            for (Selector s : spec.getSelectors().get(selectorNumber)) {
                createFilterGenerator(selectorNumber, s, "sc.fieldOwner + \".\" + sc.fieldName + \" : \" + sc.fieldNode.desc.toString()");

                checkGuards(s, sc, sc.getClass());
                boolean record = checkToRecord(s);
                for (Event e: s.getPointcut().getEvents()){
                    handleEventNoAction(sc, dc, FieldAccess.class, FieldGetDynamicContext.class, e, sc.ins.basicBlock.method, "sc.ins.basicBlock.method");
                }
                saveFilter(s, record);
            }
            flagSelectorRecorded(selectorNumber);
        }
    }

    public void beforeInstruction(Instruction ins, InstructionDynamicContext dc) {
        handleInstruction(ins, dc, BismSelectorType.beforeInstruction.getValue());
    }

    public void afterInstruction(Instruction ins, InstructionDynamicContext dc) {
        handleInstruction(ins, dc, BismSelectorType.afterInstruction.getValue());
    }

    /**
     * Handles both instruction callbacks. The enclosing method is reached through the
     * instruction's basic block, both for signature matching and for local arrays.
     */
    public void handleInstruction(Instruction sc, InstructionDynamicContext dc, Integer selectorTypeValue) {
        if (spec.getSelectors().containsKey(selectorTypeValue)) {
            createMethodGenerator(selectorTypeValue, selectorTypeValue == BismSelectorType.beforeInstruction.getValue() ? "beforeInstruction" : "afterInstruction", "Instruction", "InstructionDynamicContext");
            for (Selector s : spec.getSelectors().get(selectorTypeValue)) {
                createFilterGenerator(selectorTypeValue, s, "sc.className, sc.basicBlock.method.methodNode.name,  sc.basicBlock.method.methodNode.desc");
                checkGuards(s, sc, sc.getClass());
                boolean record = checkToRecord(s);
                for (Event e: s.getPointcut().getEvents()){
                    handleEventNoAction(sc, dc, Instruction.class, InstructionDynamicContext.class, e, sc.basicBlock.method, "sc.basicBlock.method");
                }
                saveFilter(s, record);
            }
            flagSelectorRecorded(selectorTypeValue);
        }
    }

    public void onBasicBlockEnter(BasicBlock bb, InstructionDynamicContext dc) {
        handleBasicBlock(bb, dc, BismSelectorType.onBasicBlockEnter.getValue());
    }

    public void onBasicBlockExit(BasicBlock bb, InstructionDynamicContext dc) {
        handleBasicBlock(bb, dc, BismSelectorType.onBasicBlockExit.getValue());
    }

    public void onTrueBranchEnter(BasicBlock bb, InstructionDynamicContext dc) {
        handleBasicBlock(bb, dc, BismSelectorType.onTrueBranchEnter.getValue());
    }

    public void onFalseBranchEnter(BasicBlock bb, InstructionDynamicContext dc) {
        handleBasicBlock(bb, dc, BismSelectorType.onFalseBranchEnter.getValue());
    }

    /**
     * Handles the four basic-block callbacks with the same sequence. The dynamic context is
     * wrapped as a BasicBlockDynamicContext before event handling, so reflection looks at the
     * wrapper's annotated members.
     */
    public void handleBasicBlock(BasicBlock sc, InstructionDynamicContext dc, Integer selectorTypeValue) {
        if (spec.getSelectors().containsKey(selectorTypeValue)) {
            String name ="";
            // The cases must equal the BismSelectorType values of the four block callbacks. An
            // unmatched value leaves the generated method name empty.
            switch (selectorTypeValue){
                case 7:
                    name = "onBasicBlockEnter";
                    break;
                case 8:
                    name = "onBasicBlockExit";
                    break;
                case 9:
                    name = "onTrueBranchEnter";
                    break;
                case 10:
                    name = "onFalseBranchEnter";
                    break;
            }
            createMethodGenerator(selectorTypeValue, name, "BasicBlock", "InstructionDynamicContext");
            for (Selector s : spec.getSelectors().get(selectorTypeValue)) {
                createFilterGenerator(selectorTypeValue, s, "sc.method.className, sc.method.methodNode.name, sc.method.methodNode.desc");

                checkGuards(s, sc, sc.getClass());
                boolean record = checkToRecord(s);
                for (Event e: s.getPointcut().getEvents()){
                    // The wrapper from getBasicBlockDC is what `dc`-based reflection inspects,
                    // while local arrays are created in the block's method.
                    handleEventNoAction(sc, BasicBlockDynamicContext.getBasicBlockDC(dc), BasicBlock.class, BasicBlockDynamicContext.class, e, sc.method, "sc.method");
                }
                saveFilter(s, record);
            }
            flagSelectorRecorded(selectorTypeValue);
        }
    }

    /**
     * Emits the statements that deliver one event to its monitor method. It declares a
     * StaticInvocation unless the event is print-only, collects the arguments named by the event's
     * context into a generated list and then either prints that list or invokes the monitor with
     * it.
     */
    @SuppressWarnings("unchecked")
    private void handleEventNoAction(Object sc, CommonDynamicContext dc, Class staticContextClass, Class dynamicContextClass, Event e, Method method, String methodNodePath) {
        // Events whose id the monitor does not map to a method produce no statements.
        if (!e.getMonitor().getEvents().containsKey(e.getId()))
            return;

        // The monitor class name is converted from dotted form to slash form, so "a.b.Mon" becomes
        // "a/b/Mon".
        String className = e.getMonitor().getPcm();
        className = className.replace(".", "/");
        String methodName = e.getMonitor().getEvents().get(e.getId());

        // Print-only events skip the invocation object. In that case currentInvocation is not
        // advanced, so no stiN declaration exists for them.
        if (!e.isPrintOnly) {
            currentFilterGenerator.addStatement(new StatementGenerator("\n" +
            "    StaticInvocation sti" + ++currentInvocation + " = new StaticInvocation(\"" + className + "\", \"" + methodName +
            "\");"));
        }

        // Arguments are only collected when the event names a context and the monitor declares
        // argument types for it. The context array must have at least as many entries as there are
        // argument types, because it is indexed by the type count.
        if ((e.getContext() != null && e.getMonitor().getMethodArguments(e.getId()) != null)) {
            String[] methodArgType = e.getMonitor().getMethodArguments(e.getId());
            List<Object> objectList = new ArrayList<>();

            // The generated list holds the runtime argument values. The build-time objectList
            // mirrors it entry by entry, so index i refers to the same argument in both.
            currentFilterGenerator.addStatement(new StatementGenerator("\n" +
                    "    List<Object> objectList" + ++currentObjectList + " = new ArrayList<>();"));

            // Each argument is resolved in turn: first as a member of the static context, then of
            // the dynamic context, and if neither matches it is taken as a literal constant.
            for (int i = 0; i < methodArgType.length; i++) {
                String contextName = e.getContext()[i];
                // A comma-separated context such as "x , 5" is packed into one local array in the
                // instrumented method, so several values travel as a single argument.
                if (contextName.contains(",")) { //compound of dynamic context and constants
                    currentFilterGenerator.addStatement(new StatementGenerator("LocalArray la" + ++currentArray + " = dc.createLocalArray(" + methodNodePath + ", Object.class);"));
                    List<Object> objectList1 = new ArrayList<>();
                    // The split also drops whitespace around the commas, so "x , 5" yields "x" and
                    // "5".
                    for(String ctx: contextName.split("\\s*,\\s*")) {
                        String printer = "dc.addToLocalArray(la" + currentArray + ",";
                        // The dynamic context lookup receives sc as an extra parameter, which lets
                        // a one-parameter dc method be emitted as dc.name(sc).
                        boolean foundArgument =
                                        reflectAndGetContext(sc,
                                        staticContextClass,
                                        ctx,
                                        objectList1,
                                        printer,
                                        null) ||
                                        reflectAndGetContext(dc,
                                                dynamicContextClass,
                                                ctx,
                                                objectList1,
                                                printer,
                                                sc);

                        // A part that names no context member is treated as a constant. The
                        // handler supplies both its build-time value and its source form.
                        if (!foundArgument) {
                            objectList1.add(primitiveTypesHandler.convertToObject(ctx));
                            currentFilterGenerator.addStatement(new StatementGenerator("dc.addToLocalArray(la" + currentArray + "," + primitiveTypesHandler.convertToString(ctx) + ");"));
                        }
                    }
                    // The packed array is represented at build time by a DynamicValue placeholder,
                    // so the invocation step below casts this entry to DynamicValue.
                    objectList.add(new DynamicValue(1, Type.getType(Object.class),""));
                    currentFilterGenerator.addStatement(new StatementGenerator("objectList"+ currentObjectList +".add(la" + currentArray +");"));
                }
                else {
                    // Single-name contexts are appended straight to the generated list through
                    // this source prefix, which the reflection helper completes.
                    String printer = "objectList"+ currentObjectList +".add(";
                    boolean foundArgument = reflectAndGetContext(sc, staticContextClass, contextName, objectList, printer, null) ||
                                    reflectAndGetContext(dc, dynamicContextClass, contextName, objectList, printer, sc);

                    if (!foundArgument) {
                        objectList.add(primitiveTypesHandler.convertToObject(contextName));
                        currentFilterGenerator.addStatement(new StatementGenerator("objectList"+ currentObjectList + ".add(" + primitiveTypesHandler.convertToString(contextName) + ");"));
                    }
                }
            }
            // Print-only events emit a println of the collected list instead of an invocation.
            if (e.isPrintOnly){
                currentFilterGenerator.addStatement(new StatementGenerator("println(objectList"+ currentObjectList +", false);"));
            }
            else {
                // Adds each list entry as a parameter by position. Entries whose build-time
                // placeholder is a DynamicValue get a cast so that the DynamicValue overload of
                // addParameter is chosen.
                int i = 0;
                for(Object o: objectList){
                    if (o instanceof DynamicValue)
                        currentFilterGenerator.addStatement(new StatementGenerator("sti"+ currentInvocation +".addParameter((DynamicValue) objectList"+ currentObjectList +".get("+ i + "));"));
                    else
                        currentFilterGenerator.addStatement(new StatementGenerator("sti"+ currentInvocation +".addParameter(objectList"+ currentObjectList +".get("+ i + "));"));
                    i++;
                }
                // The monitor's argument types are passed as one comma-joined string next to the
                // invocation.
                currentFilterGenerator.addStatement(new StatementGenerator("invokeWithSpec(sti"+ currentInvocation +", \"" + String.join(",", methodArgType) + "\");"));
            }
            return;
        } else {
            // With no arguments, a print-only event has nothing to print and emits nothing.
            if (e.isPrintOnly) {
                return;
            }
        // Without context arguments, the event is invoked with no parameters.
        currentFilterGenerator.addStatement(new StatementGenerator("invoke(sti"+ currentInvocation +");"));
        }
    }

    /**
     * Runs every guard entry of the selector for its side effect of adding guard expressions to
     * the current filter. `passes` is not reassigned, so the method returns true in every case.
     */
    private boolean checkGuards(Selector s, Object sc, Class aClass) {

        boolean passes = true;

        if (s.guard == null)
            return passes;

        // Each key names a context member and each value is the expected value for it.
        for (Map.Entry<String, Object> entry : s.guard.entrySet()) {
            if (!checkGuardViaReflection(sc, aClass, entry.getKey(), entry.getValue())) {
                // the result of a single guard does not affect the outcome
            }
        }
        return passes;
    }

    /**
     * Resolves a guard key the same way reflectAndGetContext resolves arguments. Only the
     * dotted-path branch writes a guard expression into the current filter. The field and method
     * branches just compare against the live value, and a key that matches nothing yields true.
     */
    private boolean checkGuardViaReflection(Object obj, Class<?> clazz, String contextName, Object value, Object... params) {
        // Dotted keys are walked field by field from the static context object. getDeclaredField
        // only sees fields declared on each value's own runtime class, not inherited ones, and a
        // missing field returns false before any guard text is emitted.
        if (contextName.contains(".") && !(obj instanceof CommonDynamicContext)) {
            String[] fieldNames = contextName.split("\\.");  // Split by dot for nested fields

            Object currentValue = obj;
            for (String fieldName : fieldNames) {
                Field field = null;
                try {
                    // Get the field from current class
                    field = currentValue.getClass().getDeclaredField(fieldName);
                    field.setAccessible(true);  // Allow access to private fields
                    currentValue = field.get(currentValue);  // Get the value of the field
                } catch (NoSuchFieldException e) {
                    return false;
                } catch (IllegalAccessException e) {
                    return false;
                }
            }
            // The guard generator is created lazily on the first dotted guard of a filter.
            if (currentFilterGenerator.getGuard() == null)
                currentFilterGenerator.setGuard(new GuardGenerator());
            // String values compare with equals and others with ==. For example, key
            // "methodNode.name" with value "main" becomes "\"main\".equals(sc.methodNode.name)".
            currentFilterGenerator.getGuard().addParameters(value instanceof String ? "\"" + value + "\".equals(sc." + contextName + ")" : "sc." + contextName + " == " + value.toString());
            // The build-time result compares the live value with the expected one using equals.
            return currentValue.equals(value);
        }

        // Check fields
        for (Field field : classReflectionCache.getDeclaredFields(clazz)) {
            // Only members carrying DSLEnabled are visible to guards, and they are matched by the
            // annotation's name, not the Java member name.
            DSLEnabled annotation = field.getAnnotation(DSLEnabled.class);
            if (annotation != null && contextName.equals(annotation.name())) {
                try {
                    field.setAccessible(true);
                    Object fieldValue = field.get(obj);
                    return fieldValue.equals(value);
                } catch (IllegalAccessException es) {
                    es.printStackTrace();
                    return false;
                }
            }
        }

        // Check methods
        for (java.lang.reflect.Method method : classReflectionCache.getDeclaredMethods(clazz)) {
            DSLEnabled annotation = method.getAnnotation(DSLEnabled.class);
            if (annotation != null && contextName.equals(annotation.name())) {
                try {

                    int paramCount = method.getParameterCount();
                    Object result;

                    // Parameters are passed only when their count equals the method's parameter
                    // count. Otherwise the method is invoked with none.
                    if (paramCount > 0 && params.length == paramCount) {
                        // If the number of passed params matches the method's parameter count, use them
                        result = method.invoke(obj, params);
                        return result.equals(value);
                    } else {
                        // Otherwise, invoke the method without sending any param
                        result = method.invoke(obj);
                        return result.equals(value);
                    }
                } catch (Exception es) {
                    es.printStackTrace();
                }
            }
        }

        // Reached when no field or method matches the key.
        return true;
    }

    /**
     * Caches declared fields and methods per class, for use by the two reflection helpers.
     */
    ReflectionCache classReflectionCache = new ReflectionCache();

    boolean foundArgument = false;

    /**
     * Resolves one context name against one context object. On a match it records a build-time
     * value in objectList, emits a statement made of `printer` followed by a source expression and
     * a closing ");", and returns true. A false result tells the caller to try the next context or
     * to treat the name as a constant.
     */
    private boolean reflectAndGetContext(Object obj, Class<?> clazz, String contextName, List objectList,
                                         String printer, Object... params) {
        // Dotted names are followed as nested fields of the static context. For example,
        // "ins.basicBlock" with printer "objectList2.add(" emits
        // "objectList2.add(sc.ins.basicBlock);".
        if (contextName.contains(".") && !(obj instanceof CommonDynamicContext)) {
            String[] fieldNames = contextName.split("\\.");  // Split by dot for nested fields

            Object currentValue = obj;
            for (String fieldName : fieldNames) {
                Field field = null;
                try {
                    // Get the field from current class
                    field = currentValue.getClass().getDeclaredField(fieldName);
                    field.setAccessible(true);  // Allow access to private fields
                    currentValue = field.get(currentValue);  // Get the value of the field
                } catch (NoSuchFieldException e) {
                    return false;
                } catch (IllegalAccessException e) {
                    return false;
                }
            }
            // For dotted paths the actual live value is recorded, not a placeholder.
            objectList.add(currentValue);
            currentFilterGenerator.addStatement(new StatementGenerator(printer +"sc."+ contextName +");"));
            return true;
        }

        // Check fields
        for (Field field : classReflectionCache.getDeclaredFields(clazz)) {
            // Matches by the DSLEnabled annotation name, but the emitted source uses the Java
            // field name, so the two names may differ.
            DSLEnabled annotation = field.getAnnotation(DSLEnabled.class);
            if (annotation != null && contextName.equals(annotation.name())) {
                try {
                    field.setAccessible(true);
                    objectList.add(field.get(obj));
                    // Field contexts are always read from `sc` in the generated code.
                    currentFilterGenerator.addStatement(new StatementGenerator(printer + "sc." + field.getName() + ");"));
                } catch (IllegalAccessException es) {
                    es.printStackTrace();

                }
                // A matched field counts as found even when reading it failed, which stops the
                // caller from falling back to a constant.
                return true;
                }
        }

        // Check methods
        for (java.lang.reflect.Method method : classReflectionCache.getDeclaredMethods(clazz)) {
            // Annotated methods are matched by annotation name. They are not invoked here: only a
            // call is emitted, to be evaluated by the generated transformer.
            DSLEnabled annotation = method.getAnnotation(DSLEnabled.class);
            if (annotation != null && contextName.equals(annotation.name())) {
                try {

                    int paramCount = method.getParameterCount();

                    // A one-parameter method reached from the dynamic context, with sc passed in
                    // params, becomes dc.name(sc). Any other method becomes a no-argument call on
                    // sc.
                    if (paramCount > 0 && params.length == paramCount) {
                        // If the number of passed params matches the method's parameter count, emit a call on dc passing sc
                        objectList.add(new DynamicValue(1, Type.getType(Object.class),""));
                        currentFilterGenerator.addStatement(new StatementGenerator(printer + "dc." + method.getName() + "(sc));"));
                    } else {
                        // Otherwise, emit a call on sc without parameters
                        objectList.add(new DynamicValue(1, Type.getType(Object.class),""));
                        currentFilterGenerator.addStatement(new StatementGenerator(printer + "sc." + method.getName() + "());"));
                    }
                    return true;

                } catch (Exception es) {
                    es.printStackTrace();
                }
            }
        }
        // No annotated member or dotted path matched this name.
        return false;
    }
}
