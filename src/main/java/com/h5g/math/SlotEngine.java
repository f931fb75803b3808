/*
 * Holds a slot game's shared setup for subclasses that implement initializeEngine and calculate:
 * reel strips, paylines, symbol types, window height and the random source. The setters keep the
 * given arrays by reference, and the reel-count getters read reelStrips, so strips must be set
 * before those getters are called.
 */
package com.h5g.math;

import java.util.Random;

public abstract class SlotEngine {
	private byte[][] reelStrips;
	private int[][] paylines;
	private int[] symbols;
	private int numberOfStops;
	/**
	 * Unseeded by default; the tests call setRng with a seeded Random so spins repeat.
	 */
	private Random rng = new Random();

	public abstract void initializeEngine();

	public abstract String calculate();

	public int getNumberOfReels() {
		return reelStrips.length;
	}

	public int getNumberOfSymbols() {
		return symbols.length;
	}

	/**
	 * A run can span every reel, so the longest of-a-kind equals the reel count.
	 */
	public int getMaxOfAKind() {
		return reelStrips.length;
	}

	public byte[][] getReelStrips() {
		return reelStrips;
	}

	public void setReelStrips(byte[][] reelStrips) {
		this.reelStrips = reelStrips;
	}

	public int[][] getPaylines() {
		return paylines;
	}

	public void setPaylines(int[][] paylines) {
		this.paylines = paylines;
	}

	public int[] getSymbols() {
		return symbols;
	}

	public void setSymbols(int[] symbols) {
		this.symbols = symbols;
	}

	public int getNumberOfStops() {
		return numberOfStops;
	}

	public void setNumberOfStops(int numberOfStops) {
		this.numberOfStops = numberOfStops;
	}

	public Random getRng() {
		return rng;
	}

	public void setRng(Random rng) {
		this.rng = rng;
	}
}
