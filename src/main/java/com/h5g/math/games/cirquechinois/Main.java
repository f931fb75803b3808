/*
 * Builds a five-reel, three-row CirqueChinois engine from fixed tables and runs it from the
 * command line. createEngine fills every table through the setters and calls initializeEngine only
 * after all of them; the tests reuse it. main either prints the calculate report or plays one
 * request and prints each record it returns.
 */
package com.h5g.math.games.cirquechinois;

import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.SpinRecord;

import java.util.ArrayList;
import java.util.Arrays;

//Stands in for the game server that hosts the engine, which this project doesn't hold
public class Main {
	//Symbols 0-4 pay, 5 is the bonus scatter and 6 the blank
	public static CirqueChinois createEngine() {
		CirqueChinois engine = new CirqueChinois();
		engine.setSymbols(new int[] {0, 0, 0, 0, 0, 1, 2});
		engine.setBonusSymbolType(1);
		engine.setBlankSymbolIndex(6);
		engine.setReelStrips(new byte[][] {{0, 1, 6, 2, 3, 5, 4, 1, 6, 2}, {1, 0, 6, 3, 2, 5, 4, 6, 0, 3}, {2, 6, 0, 4, 1, 5, 3, 6, 2, 4},
				{3, 1, 6, 0, 4, 5, 2, 6, 1, 0}, {4, 2, 6, 1, 0, 5, 3, 6, 4, 2}});
		// Three visible rows, so every payline row must be 0, 1 or 2.
		engine.setNumberOfStops(3);
		engine.setPaylines(new int[][] {{1, 1, 1, 1, 1}, {0, 0, 0, 0, 0}, {2, 2, 2, 2, 2}, {0, 1, 2, 1, 0}, {2, 1, 0, 1, 2}});
		short[][] pays = {{0, 2, 10, 40, 200}, {0, 0, 8, 30, 120}, {0, 0, 5, 20, 80}, {0, 0, 4, 15, 50}, {0, 0, 3, 10, 30}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}};
		engine.setPays(pays);
		//A line pays the run of its first symbol from the left
		EvalStruct[][][][][][] paytable = new EvalStruct[7][7][7][7][7][];
		for(int a = 0; a < 7; a++) for(int b = 0; b < 7; b++) for(int c = 0; c < 7; c++) for(int d = 0; d < 7; d++) for(int e = 0; e < 7; e++){
			int[] line = {a, b, c, d, e};
			int run = 1;
			while(run < 5 && line[run] == a){
				run += 1;
			}
			// Example: line {0, 0, 3, 1, 2} gives run 2 and pays[0][1] = 2, so it holds one entry;
			// {1, 1, 2, 0, 0} gives pays[1][1] = 0 and an empty array, so zero pays never reach
			// the evaluators.
			paytable[a][b][c][d][e] = (pays[a][run - 1] > 0 ? new EvalStruct[] {new EvalStruct(a, run)} : new EvalStruct[0]);
		}
		engine.setPaytable(paytable);
		// Schema 0 puts every reel in group 0; schema 1 puts reels 1 and 3 in group 1 and the rest
		// in group 0.
		engine.setSchemas(new byte[][] {{0, 0, 0, 0, 0}, {0, 1, 0, 1, 0}});
		// Each group lists the symbols its blanks may become, drawn uniformly, so the repeated 4
		// doubles that symbol's chance.
		engine.setPerturbs(new short[][][] {{{0, 1, 2, 3, 4, 4}}, {{0, 1, 2}, {2, 3, 4, 4}}});
		// Schema 0 has weight 3 of 4 here, while the seven bonus lists raise schema 1's share from
		// 1/2 up to 7/8.
		engine.setSchemaWeights(weights(3, 1));
		engine.setBonusSchemaWeights1(weights(1, 1));
		engine.setBonusSchemaWeights2(weights(1, 2));
		engine.setBonusSchemaWeights3(weights(1, 3));
		engine.setBonusSchemaWeights4(weights(1, 4));
		engine.setBonusSchemaWeights5(weights(1, 5));
		engine.setBonusSchemaWeights6(weights(1, 6));
		engine.setBonusSchemaWeights7(weights(1, 7));
		//Spins won for 0, 1, 2, 3, 4 and 5 or more scatters
		engine.setBonusSpinAwards(new int[] {0, 0, 0, 3, 5, 7});
		engine.initializeEngine();
		return engine;
	}

	/**
	 * Returns a mutable list of the schema 0 and schema 1 weights, in that order.
	 */
	private static ArrayList<Integer> weights(int schema0, int schema1) {
		return new ArrayList<Integer>(Arrays.asList(schema0, schema1));
	}

	public static void main(String[] args) {
		CirqueChinois engine = createEngine();
		if(args.length > 0 && args[0].equals("calculate")){
			System.out.print(engine.calculate());
			return;
		}
		// Any first argument other than calculate is parsed as the bet, so a non-number throws
		// NumberFormatException; with no argument the bet is 1.
		for(SpinRecord spin : engine.doSpin(new EngineRequest(args.length > 0 ? Integer.parseInt(args[0]) : 1, null)).getSpins()){
			System.out.println(spin);
		}
	}
}
