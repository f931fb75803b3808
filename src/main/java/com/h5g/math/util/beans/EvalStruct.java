/*
 * One paying run from a paytable: the symbol and its run length, counted from 1.
 */
package com.h5g.math.util.beans;

public class EvalStruct {
	private int symbol;
	private int ofAKind;

	public EvalStruct(int symbol, int ofAKind) {
		this.symbol = symbol;
		this.ofAKind = ofAKind;
	}

	public int getSymbol() {
		return symbol;
	}

	public int getOfAKind() {
		return ofAKind;
	}
}
