/*
 * Tests the engine built by Main.createEngine. The spin helper rebuilds each record's window from
 * its stops and replacement and recomputes every line's pay without the engine's evaluators. It
 * checks that pay against the recorded wins, the base and bonus flags and the spins awarded. The
 * tests play seeded random spins, force outcomes through gaffes, and compare calculate's report
 * with hit rates seen in play.
 */
package com.h5g.math.games.cirquechinois;

import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.Outcome;
import com.h5g.math.util.beans.SpinRecord;
import org.junit.Test;

import java.util.List;
import java.util.Random;

import static org.junit.Assert.*;

public class CirqueChinoisTest {
	private CirqueChinois engine = Main.createEngine();

	//The symbol the spin shows, from the strips, with the blank (6) replaced
	private int symbolAt(SpinRecord spin, int reel, int row) {
		byte[] strip = engine.getReelStrips()[reel];
		int symbol = strip[(spin.getStops()[reel] + row) % strip.length];
		return (symbol == 6 ? spin.getReplacement()[reel] : symbol);
	}

	//Each record pays the runs its lines show; the base one awards the bonus spins
	private List<SpinRecord> spin(int bet, Gaffe gaffe) {
		List<SpinRecord> spins = engine.doSpin(new EngineRequest(bet, gaffe)).getSpins();
		for(SpinRecord spin : spins){
			int win = 0;
			for(int[] rows : engine.getPaylines()){
				int run = 1;
				// Same left-to-right run rule as Main's paytable; a zero pay adds nothing, so
				// lines that don't pay need no filtering.
				while(run < 5 && symbolAt(spin, run, rows[run]) == symbolAt(spin, 0, rows[0])){
					run += 1;
				}
				win += bet * engine.getPays()[symbolAt(spin, 0, rows[0])][run - 1];
			}
			for(Outcome outcome : spin.getOutcomes()){
				win -= outcome.getWin();
			}
			assertEquals(0, win);
			assertEquals(spin != spins.get(0), spin.getIsBonus());
			// Only the first record may award spins, and its count must equal the bonus records
			// that follow, so bonus spins must not award more.
			assertEquals(spin.getIsBonus() ? 0 : spins.size() - 1, spin.getSpinsWon());
		}
		return spins;
	}

	@Test
	public void spinsPayWhatTheyShowAndPlayTheBonusSpinsWon() {
		engine.setRng(new Random(7));
		int records = 0;
		for(int i = 0; i < 500; i++){
			records += spin(3, null).size();
		}
		// More records than spins means seed 7 played at least one bonus.
		assertTrue(records > 500);
	}

	@Test
	public void gaffesForceWhatTheyHoldAndDrawTheRest() {
		//Stops 13 show strip places 3 to 5: scatters on reels 0 to 3 win five bonus spins
		Gaffe gaffe = new Gaffe(new int[] {13, 13, 13, 13, 0}, new byte[] {4, 4, 4, 4, 4}, new int[][] {{1, 1, 1, 1, 1}}, new byte[][] {{0, 0, 0, 0, 0}});
		List<SpinRecord> spins = spin(2, gaffe);
		assertEquals(6, spins.size());
		assertArrayEquals(new int[] {3, 3, 3, 3, 0}, spins.get(0).getStops());
		assertArrayEquals(gaffe.getReplacement(), spins.get(0).getReplacement());
		assertArrayEquals(gaffe.getBonusStops()[0], spins.get(1).getStops());
		assertArrayEquals(gaffe.getBonusReplacements()[0], spins.get(1).getReplacement());
		// A gaffe that holds only stops uses them as given and draws the replacement.
		assertArrayEquals(new int[] {0, 1, 2, 3, 4}, spin(2, new Gaffe(new int[] {0, 1, 2, 3, 4}, null, null, null)).get(0).getStops());
	}

	@Test
	public void calculateGivesTheHitChancesThatSpinsShow() {
		String report = engine.calculate();
		// The report must hold exactly seven BONUS SPIN sections.
		assertEquals(7, report.split("BONUS SPIN").length - 1);
		assertTrue(report.startsWith("BASE HIT"));
		double[][] hits = new double[7][5];
		engine.setRng(new Random(11));
		int spins = 200000;
		for(int i = 0; i < spins; i++){
			for(Outcome outcome : engine.doSpin(new EngineRequest(1, null)).getSpins().get(0).getOutcomes()){
				if(outcome.getSpinsWon() == 0){
					// Each line win adds 1 / spins / 5, giving the mean chance per line over the
					// five lines.
					hits[outcome.getSymbol()][outcome.getOfAKind() - 1] += 1.0 / spins / 5;
				}
			}
		}
		String[] rows = report.split("\n");
		for(int symbol = 0; symbol < 7; symbol++){
			for(int ofAKind = 0; ofAKind < 5; ofAKind++){
				// Two rows precede the symbol rows, and column 0 holds the symbol. The tolerance
				// is about two standard deviations: chance 0.01 gives 2 * sqrt(0.01 / 200000),
				// about 4.5e-4, and zero chances must match exactly.
				double chance = Double.parseDouble(rows[2 + symbol].split("\t")[1 + ofAKind]);
				//A spin's share of lines hit has a variance below the chance itself
				assertEquals(chance, hits[symbol][ofAKind], 2 * Math.sqrt(chance / spins));
			}
		}
	}
}
