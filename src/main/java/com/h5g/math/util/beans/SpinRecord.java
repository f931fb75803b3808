/*
 * Records one spin's stops, blank replacement, bonus flag and outcomes. Outcomes only accumulate,
 * and the flag can be set but not cleared. The getters return the stored arrays and list
 * themselves.
 */
package com.h5g.math.util.beans;

import java.util.ArrayList;
import java.util.Arrays;

public class SpinRecord {
	private int[] stops;
	private byte[] replacement;
	private boolean isBonus;
	private ArrayList<Outcome> outcomes = new ArrayList<Outcome>();

	public SpinRecord(int[] stops, byte[] replacement) {
		this.stops = stops;
		this.replacement = replacement;
	}

	public void addOutcomes(ArrayList<Outcome> outcomes) {
		this.outcomes.addAll(outcomes);
	}

	public void setIsBonus() {
		this.isBonus = true;
	}

	public boolean getIsBonus() {
		return isBonus;
	}

	/**
	 * Line wins carry 0 spins, so only scatter awards count, and no outcomes gives 0.
	 */
	public int getSpinsWon() {
		int spinsWon = 0;
		for(Outcome outcome : outcomes){
			spinsWon += outcome.getSpinsWon();
		}
		return spinsWon;
	}

	public boolean bonusTriggered() {
		return getSpinsWon() > 0;
	}

	public int[] getStops() {
		return stops;
	}

	public byte[] getReplacement() {
		return replacement;
	}

	public ArrayList<Outcome> getOutcomes() {
		return outcomes;
	}

	public String toString() {
		return (isBonus ? "BONUS" : "BASE") + " stops " + Arrays.toString(stops) + " replacement " + Arrays.toString(replacement) + " " + outcomes;
	}
}
