/*
 * Computes the exact chance that one payline pays each symbol and run length, averaging over every
 * schema and every choice of group symbols. For each choice it builds each reel's symbol
 * distribution, then sums the paytable over all five-symbol combinations.
 */
package com.h5g.math.util.calculators;

import com.h5g.math.util.beans.EvalStruct;

import java.util.ArrayList;

public class LinesCalculation {
	//The exact chance that a line pays each win, over every schema and choice of group symbols
	public static double[][] calculateWithReplacement(int numberOfSymbols, int maxOfAKind, byte[][] reelStrips, byte[][] schemas, int blankSymbolIndex, EvalStruct[][][][][][] paytable, short[][][] perturbs, ArrayList<Integer> weights) {
		double[][] hits = new double[numberOfSymbols][maxOfAKind];
		int reels = reelStrips.length;
		double total = 0;
		for(int weight : weights){
			total += weight;
		}
		for(int schema = 0; schema < schemas.length; schema++){
			short[][] groups = perturbs[schema];
			int choices = 1;
			for(short[] group : groups){
				choices *= group.length;
			}
			// Choices decode in mixed radix over group sizes: with sizes 3 and 4, choice 7 takes
			// entry 1 of group 0 and entry 2 of group 1.
			for(int choice = 0; choice < choices; choice++){
				short[] groupSymbols = new short[groups.length];
				int rest = choice;
				for(int group = 0; group < groups.length; group++){
					groupSymbols[group] = groups[group][rest % groups[group].length];
					rest /= groups[group].length;
				}
				//Chance of each symbol on a reel's row, once blanks take the group's symbol
				double[][] chance = new double[reels][numberOfSymbols];
				for(int reel = 0; reel < reels; reel++){
					for(byte symbol : reelStrips[reel]){
						// A stop is uniform, so any row shows each strip place with chance 1 /
						// length, and blank places move their chance to the reel's group symbol.
						chance[reel][symbol == blankSymbolIndex ? groupSymbols[schemas[schema][reel]] : symbol] += 1.0 / reelStrips[reel].length;
					}
				}
				// Every choice is equally likely, as with a uniform draw in each group: weights 3
				// and 1 with 6 choices give 3 / 4 / 6 = 0.125 each.
				double weight = weights.get(schema) / total / choices;
				// Needs exactly five reels, because the loops and chance[0] to chance[4] are
				// fixed.
				for(int a = 0; a < numberOfSymbols; a++) for(int b = 0; b < numberOfSymbols; b++) for(int c = 0; c < numberOfSymbols; c++) for(int d = 0; d < numberOfSymbols; d++) for(int e = 0; e < numberOfSymbols; e++){
					for(EvalStruct win : paytable[a][b][c][d][e]){
						hits[win.getSymbol()][win.getOfAKind() - 1] += weight * chance[0][a] * chance[1][b] * chance[2][c] * chance[3][d] * chance[4][e];
					}
				}
			}
		}
		return hits;
	}
}
