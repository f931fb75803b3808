/*
 * Picks each reel's stop index, either uniformly at random or from a gaffe, wrapping forced stops
 * onto the strip.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Gaffe;

import java.util.Random;

public class ReelStops {
	public static int[] randomStops(Random rng, int numberOfReels, byte[][] reelStrips) {
		int[] stops = new int[numberOfReels];
		for(int reel = 0; reel < numberOfReels; reel++){
			stops[reel] = rng.nextInt(reelStrips[reel].length);
		}
		return stops;
	}

	public static int[] gaffeBaseStops(Gaffe gaffe, byte[][] reelStrips) {
		// Reads gaffe.getStops() directly, so it must not be null here.
		return onStrips(gaffe.getStops(), reelStrips);
	}

	public static int[] gaffeBonusStops(Gaffe gaffe, byte[][] reelStrips, int spin, Random rng, int numberOfReels) {
		int[][] bonusStops = gaffe.getBonusStops();
		// Bonus spin n is forced only if the gaffe holds row n; the test forces spin 0 and draws
		// spins 1 to 4.
		return ((bonusStops != null && spin < bonusStops.length) ? onStrips(bonusStops[spin], reelStrips) : randomStops(rng, numberOfReels, reelStrips));
	}

	private static int[] onStrips(int[] forced, byte[][] reelStrips) {
		int[] stops = new int[forced.length];
		for(int reel = 0; reel < forced.length; reel++){
			// floorMod keeps negative stops in range: 13 and -7 on a 10-place strip both give 3.
			stops[reel] = Math.floorMod(forced[reel], reelStrips[reel].length);
		}
		return stops;
	}
}
