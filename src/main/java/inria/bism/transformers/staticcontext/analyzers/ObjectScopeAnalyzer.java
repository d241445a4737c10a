package inria.bism.transformers.staticcontext.analyzers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.LineNumberNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;
import org.objectweb.asm.tree.analysis.Analyzer;
import org.objectweb.asm.tree.analysis.BasicInterpreter;
import org.objectweb.asm.tree.analysis.BasicValue;
import org.objectweb.asm.tree.analysis.Frame;

public class ObjectScopeAnalyzer {

	public static void analyze(MethodNode methodNode, ClassNode classNode) throws Exception {

		System.out.println("Method: " + methodNode.name + methodNode.desc);

		Analyzer<BasicValue> analyzer = new Analyzer<BasicValue>(new BasicInterpreter());
		// Frames come back one per entry in methodNode.instructions, labels and line nodes
		// included, so frames[i] describes the state just before instruction i. Unreachable
		// instructions get a null frame.
		Frame<BasicValue>[] frames = analyzer.analyze(classNode.name, methodNode);

		for(int i = 0; i < frames.length; i++) {

			AbstractInsnNode insnNode = methodNode.instructions.get(i);

			if(insnNode.getOpcode() == Opcodes.ASTORE) { //object stored in local variable

				int localVarIndex = ((VarInsnNode) insnNode).var;

				Set<Integer> objectInsnIndexes = getObjectUsageIndexes(localVarIndex, frames, methodNode);
				// Instruction indexes are reported as source line numbers, so several uses on one
				// line collapse into one entry.
				System.out.println("Object stored in local variable " + localVarIndex +  " is used or goes out of scope at instruction indexes: " + objectInsnIndexes.stream().map(inst -> mapInstructionIndexesToLineNumbers(methodNode).get(inst)).collect(Collectors.toSet()));
			}
		}

	}

	//Returns the indexes of the instructions that use the object in localVarIndex or goes out of scope
	private static Set<Integer> getObjectUsageIndexes(int localVarIndex, Frame<BasicValue>[] frames, MethodNode methodNode) {

		Set<Integer> objectInsnIndexes = new HashSet<>();

		for(int i = 0; i < frames.length; i++) {

			Frame<BasicValue> frame = frames[i];

			AbstractInsnNode insnNode = methodNode.instructions.get(i);

			// Frame i is the state before instruction i runs. BasicInterpreter folds every object
			// and array type into the single REFERENCE_VALUE constant, so an identity check
			// suffices. Null frames are unreachable code and are skipped.
			if(frame != null && frame.getLocal(localVarIndex) == BasicValue.REFERENCE_VALUE) {

				if(insnNode.getOpcode() == Opcodes.ALOAD) { //object variable is loaded into operand stack for some operation
					
					VarInsnNode varInsnNode = (VarInsnNode) insnNode;
					int localVarUsedIndex = varInsnNode.var;
					if(localVarIndex == localVarUsedIndex) {
						objectInsnIndexes.add(i);
					}
				}

				// This is a plain if, not an else-if, so the else-if chain below belongs to the
				// ASTORE test, not to ALOAD.
				if(insnNode.getOpcode() == Opcodes.ASTORE) { //object stored at given index is overwritten
					VarInsnNode varInsnNode = (VarInsnNode) insnNode;
					int localVarOverwrittenIndex = varInsnNode.var;
					if(localVarIndex == localVarOverwrittenIndex) {
						objectInsnIndexes.add(i);
					}
				}

				//object goes out of scope and is popped off the operand stack
				else if(insnNode.getOpcode() == Opcodes.POP || insnNode.getOpcode() == Opcodes.POP2) { 

					// The frame is taken before the pop, so the top slot is the value being
					// discarded. For POP2 only the top slot is examined.
					int stackIndex = frame.getStackSize() - 1; //top of stack
					if(frame.getStack(stackIndex) == BasicValue.REFERENCE_VALUE) {
						objectInsnIndexes.add(i);
					}
				}
				else if(insnNode.getOpcode() >= Opcodes.INVOKEVIRTUAL && insnNode.getOpcode() <= Opcodes.INVOKEINTERFACE && insnNode.getOpcode() != Opcodes.INVOKESTATIC) { //some method invoked on the object (getters/setters/other methods)

					MethodInsnNode methodInsnNode = (MethodInsnNode) insnNode;

					//calculate the index of the stack value
					Type[] argumentTypes = Type.getArgumentTypes(methodInsnNode.desc);
					// ASM frames hold long and double as one stack entry, so the argument count
					// equals the entry count. For "(ILjava/lang/String;)V" with stack size 4, the
					// receiver is at 4 - 2 - 1 = 1.
					int stackIndex = frame.getStackSize() - argumentTypes.length - 1; //object ref will be deeper in stack

					if(frame.getStack(stackIndex) == BasicValue.REFERENCE_VALUE) {
						objectInsnIndexes.add(i);
					}
				}

				//else ignore any other instruction
			}
		}

		return objectInsnIndexes;
	}

	private static Map<Integer, Integer> mapInstructionIndexesToLineNumbers(MethodNode methodNode) {

		Map<Integer, Integer> indexToLineNumber = new HashMap<>();

		int currentLineNumber = 0;
		for(int index = 0; index < methodNode.instructions.size(); ++index) {

			AbstractInsnNode insnNode = methodNode.instructions.get(index);

			if(insnNode.getType() == AbstractInsnNode.LINE) {
				LineNumberNode lineNumberNode = (LineNumberNode) insnNode;
				currentLineNumber = lineNumberNode.line;
			}

			// Each index takes the most recent line seen, so a line node's own index maps to its
			// line.
			indexToLineNumber.put(index, currentLineNumber);
		}

		return indexToLineNumber;
	}
}
