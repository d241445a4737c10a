/*
 * Enumerates the selector kinds, each carrying a distinct integer from 1 to 12 that getValue
 * returns.
 */
package inria.bism.dsl.structure;

public enum BismSelectorType {
	beforeMethodCall(1), afterMethodCall(2), onMethodEnter(3), onMethodExit(4), beforeInstruction(5), afterInstruction(
			6), onBasicBlockEnter(7), onBasicBlockExit(8), onTrueBranchEnter(9), onFalseBranchEnter(10), beforeSetField(
			11), afterGetField(12);

	private BismSelectorType(int value) {
		this.value = value;
	}

	private int value;

	public int getValue() {
		return value;
	}
}
