/*
 * Holds one win; toString picks its form from spinsWon, so a line win must carry 0 spins.
 */
package com.h5g.math.util.beans;

//A line win, or a bonus award: spins won, ofAKind the scatter count
public class Outcome {
	/**
	 * Scatter awards from ScattersEvaluation set line and symbol to -1 and win to 0.
	 */
	private int line;
	private int symbol;
	private int ofAKind;
	private int win;
	private int spinsWon;

	public Outcome(int line, int symbol, int ofAKind, int win, int spinsWon) {
		this.line = line;
		this.symbol = symbol;
		this.ofAKind = ofAKind;
		this.win = win;
		this.spinsWon = spinsWon;
	}

	public int getSymbol() {
		return symbol;
	}

	public int getOfAKind() {
		return ofAKind;
	}

	public int getWin() {
		return win;
	}

	public int getSpinsWon() {
		return spinsWon;
	}

	public String toString() {
		return (spinsWon > 0 ? ofAKind + " scatters win " + spinsWon + " spins" : "line " + line + ": " + ofAKind + " x symbol " + symbol + " wins " + win);
	}
}
