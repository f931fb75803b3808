package com.h5g.math.util.beans;

//A forced outcome; what it doesn't hold (null or short arrays) is drawn
public class Gaffe {
	private int[] stops;
	private byte[] replacement;
	private int[][] bonusStops;
	private byte[][] bonusReplacements;

	public Gaffe(int[] stops, byte[] replacement, int[][] bonusStops, byte[][] bonusReplacements) {
		this.stops = stops;
		this.replacement = replacement;
		this.bonusStops = bonusStops;
		this.bonusReplacements = bonusReplacements;
	}

	public int[] getStops() {
		return stops;
	}

	public byte[] getReplacement() {
		return replacement;
	}

	public int[][] getBonusStops() {
		return bonusStops;
	}

	public byte[][] getBonusReplacements() {
		return bonusReplacements;
	}
}
