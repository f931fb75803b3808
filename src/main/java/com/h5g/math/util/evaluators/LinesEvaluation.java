/*
 * Pays each payline by looking up in the paytable the five symbols at the line's rows and
 * multiplying each pay by the bet.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.Outcome;

import java.util.ArrayList;

public class LinesEvaluation {
	public static ArrayList<Outcome> evaluate(byte[][] window, int bet, int[][] paylines, EvalStruct[][][][][][] paytable, short[][] pays) {
		ArrayList<Outcome> outcomes = new ArrayList<Outcome>();
		for(int line = 0; line < paylines.length; line++){
			int[] rows = paylines[line];
			// Line {0, 1, 2, 1, 0} reads rows 0, 1, 2, 1, 0 on reels 0 to 4; with Main's tables,
			// three 0s at bet 3 pay 3 * 10 = 30.
			for(EvalStruct win : paytable[window[0][rows[0]]][window[1][rows[1]]][window[2][rows[2]]][window[3][rows[3]]][window[4][rows[4]]]){
				outcomes.add(new Outcome(line, win.getSymbol(), win.getOfAKind(), bet * pays[win.getSymbol()][win.getOfAKind() - 1], 0));
			}
		}
		return outcomes;
	}
}
