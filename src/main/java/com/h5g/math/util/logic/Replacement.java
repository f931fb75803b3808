/*
 * Decides what each reel's blanks become, by a weighted schema draw and then a uniform draw in
 * each group, or takes it from a gaffe, and writes it into a window in place.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Gaffe;

import java.util.ArrayList;
import java.util.Random;

public class Replacement {
	//Schema k has chance weights[k] / sum(weights); each of its groups draws a symbol for its reels
	public static byte[] randomReplacement(Random rng, int numberOfReels, byte[][] schemas, short[][][] perturbs, ArrayList<Integer> weights) {
		int total = 0;
		for(int weight : weights){
			total += weight;
		}
		int draw = rng.nextInt(total);
		int schema = 0;
		// Weights (3, 1): draws 0 to 2 keep schema 0, and draw 3 subtracts 3 and lands on schema
		// 1; the weights must sum above 0 for nextInt.
		while(draw >= weights.get(schema)){
			draw -= weights.get(schema++);
		}
		short[][] groups = perturbs[schema];
		short[] groupSymbols = new short[groups.length];
		for(int group = 0; group < groups.length; group++){
			// Draws come in a fixed order, schema then each group, so a seeded Random repeats the
			// same replacements.
			groupSymbols[group] = groups[group][rng.nextInt(groups[group].length)];
		}
		byte[] replacement = new byte[numberOfReels];
		for(int reel = 0; reel < numberOfReels; reel++){
			// Schema {0, 1, 0, 1, 0} with group symbols 1 and 4 gives {1, 4, 1, 4, 1}.
			replacement[reel] = (byte) groupSymbols[schemas[schema][reel]];
		}
		return replacement;
	}

	public static byte[] gaffeBonusReplacement(Gaffe gaffe, int spin, Random rng, int numberOfReels, byte[][] schemas, short[][][] perturbs, ArrayList<Integer> weights) {
		byte[][] forced = gaffe.getBonusReplacements();
		// Returns the gaffe's own array for that spin, not a copy.
		return ((forced != null && spin < forced.length) ? forced[spin] : randomReplacement(rng, numberOfReels, schemas, perturbs, weights));
	}

	public static void performReplacement(byte[][] window, byte[] replacement, int blankSymbolIndex) {
		for(int reel = 0; reel < window.length; reel++){
			for(int row = 0; row < window[reel].length; row++){
				if(window[reel][row] == blankSymbolIndex){
					// The replacement needs an entry for every reel in the window.
					window[reel][row] = replacement[reel];
				}
			}
		}
	}
}
