/*
 * Counts the cells of the bonus symbol type anywhere in the window and turns that count into a
 * spin award.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Outcome;

import java.util.ArrayList;

public class ScattersEvaluation {
	//Scatters count anywhere; the last award stands for any larger count
	public static ArrayList<Outcome> evaluateBonus(byte[][] window, int[] symbols, int bonusSymbolType, int[] bonusSpinAwards) {
		int count = 0;
		for(byte[] reel : window){
			for(byte symbol : reel){
				if(symbols[symbol] == bonusSymbolType){
					count += 1;
				}
			}
		}
		ArrayList<Outcome> outcomes = new ArrayList<Outcome>();
		// With Main's awards, 3 scatters give 3 spins and 9 use index 5 for 7 spins; the awards
		// array must not be empty.
		int spinsWon = bonusSpinAwards[Math.min(count, bonusSpinAwards.length - 1)];
		if(spinsWon > 0){
			outcomes.add(new Outcome(-1, -1, count, 0, spinsWon));
		}
		return outcomes;
	}
}
