/*
 * Formats a hit-chance table as tab-separated text: a header whose of-a-kind columns come from row
 * 0's length, so hits needs at least one row, then one line per symbol in scientific notation.
 */
package com.h5g.math.util;

public class ArrayHelper {
	public static String prettyPrintHitsTable(double[][] hits) {
		StringBuilder table = new StringBuilder("symbol");
		for(int ofAKind = 1; ofAKind <= hits[0].length; ofAKind++){
			table.append("\t" + ofAKind + "OAK");
		}
		for(int symbol = 0; symbol < hits.length; symbol++){
			table.append("\n" + symbol);
			for(double hit : hits[symbol]){
				table.append(String.format("\t%.6e", hit));
			}
		}
		return table.append("\n").toString();
	}
}
