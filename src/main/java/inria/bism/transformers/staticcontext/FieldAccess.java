/*
 * Static context of a field read or write. Owner and name are copied from the ASM node when it is
 * built, and the DSL can name both. The node itself stays reachable, since the field descriptor is
 * read from it.
 */
package inria.bism.transformers.staticcontext;

import inria.bism.transformers.DSLEnabled;

import org.objectweb.asm.tree.FieldInsnNode;

public class FieldAccess {
	public Instruction ins;
	// ASM internal name of the field's class
	@DSLEnabled(name = "fieldOwner")
	public String fieldOwner;
	@DSLEnabled(name = "fieldName")
	public String fieldName;
	public FieldInsnNode fieldNode;

	public FieldAccess(Instruction ins, FieldInsnNode fieldNode) {
		this.ins = ins;
		this.fieldOwner = fieldNode.owner;
		this.fieldName = fieldNode.name;
		this.fieldNode = fieldNode;
	}
}
