/*
 * Plays one slot round and reports line hit probabilities. doSpin builds a base spin from reel
 * stops and a replacement, then evaluates line wins and bonus scatters. If the bonus triggers, it
 * plays free spins, and each one draws its replacement from its own weight list. calculate prints
 * one hit table for the base weights and one for each bonus weight list. All configuration arrives
 * through the setters. initializeEngine must run after the seven bonus weight setters and before
 * doSpin or calculate, because both read the list it builds.
 */
package com.h5g.math.games.cirquechinois;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.calculators.LinesCalculation;
import com.h5g.math.util.evaluators.LinesEvaluation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.ArrayList;

public class CirqueChinois extends SlotEngine {
	//Slot game
	private short[][] pays;
	private EvalStruct[][][][][][] paytable;
	/**
	 * Schemas and perturbs are always passed together to Replacement and LinesCalculation, chosen
	 * by the matching weight list.
	 */
	private byte[][] schemas;
	private short[][][] perturbs;
	//Base game replacement schema weights
	private ArrayList<Integer> schemaWeights;
	private ArrayList<Integer> bonusSchemaWeights1;
	private ArrayList<Integer> bonusSchemaWeights2;
	private ArrayList<Integer> bonusSchemaWeights3;
	private ArrayList<Integer> bonusSchemaWeights4;
	private ArrayList<Integer> bonusSchemaWeights5;
	private ArrayList<Integer> bonusSchemaWeights6;
	private ArrayList<Integer> bonusSchemaWeights7;
	/**
	 * Passed with bonusSpinAwards to ScattersEvaluation.evaluateBonus, which only the base spin
	 * calls, so bonus spins never check for it.
	 */
	private int bonusSymbolType;
	/**
	 * Handed to performReplacement and to the hit calculation.
	 */
	private int blankSymbolIndex;
	private int[] bonusSpinAwards;
	//Replacement schema weights per bonus spin, in spin order
	private ArrayList<ArrayList<Integer>> bonusSchemaWeights;
	
	@Override
	public void initializeEngine(){
		// A fresh list is built on each call, so a repeated initialization does not append
		// duplicates. Index i holds the weights for bonus spin i. The references are taken now, so
		// a later bonusSchemaWeightsN setter call is not seen by doSpin or calculate until this
		// method runs again.
		bonusSchemaWeights = new ArrayList<ArrayList<Integer>>();
		bonusSchemaWeights.add(0, this.getBonusSchemaWeights1());
		bonusSchemaWeights.add(1, this.getBonusSchemaWeights2());
		bonusSchemaWeights.add(2, this.getBonusSchemaWeights3());
		bonusSchemaWeights.add(3, this.getBonusSchemaWeights4());
		bonusSchemaWeights.add(4, this.getBonusSchemaWeights5());
		bonusSchemaWeights.add(5, this.getBonusSchemaWeights6());
		bonusSchemaWeights.add(6, this.getBonusSchemaWeights7());
	}

	// This is the method for actually spinning the reels.
	public EngineResponse doSpin(EngineRequest request){
		EngineResponse response = new EngineResponse();
		int[] stops;
		byte[] replacement;
		byte[][] visibleWindow;			
		
		// Any gaffe fixes the base stops; without one, each reel gets a random stop from the
		// engine's RNG.
		stops = ((request.getGaffe() != null) ? ReelStops.gaffeBaseStops(request.getGaffe(), this.getReelStrips()) : ReelStops.randomStops(this.getRng(), this.getNumberOfReels(), this.getReelStrips()));
		// The gaffe's replacement is used only if the gaffe carries one, so fixed stops can still
		// get a random replacement.
		replacement = ((request.getGaffe() != null && request.getGaffe().getReplacement() != null) ? request.getGaffe().getReplacement() :
											Replacement.randomReplacement(this.getRng(), this.getNumberOfReels(), this.getSchemas(), this.getPerturbs(), this.getSchemaWeights()));
		
		visibleWindow = VisibleWindow.generateVisibleWindow(stops, this.getReelStrips(), this.getNumberOfReels(), this.getNumberOfStops());
		// The returned value is not kept, so evaluation reads the window as this call leaves it;
		// it must come before both evaluations.
		Replacement.performReplacement(visibleWindow, replacement, this.getBlankSymbolIndex());
		
		// The record keeps only the stops and replacement, not the finished window.
		SpinRecord baseSpin = new SpinRecord(stops, replacement);
		baseSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), this.getPaylines(), this.getPaytable(), this.getPays()));
		baseSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, this.getSymbols(), this.getBonusSymbolType(), this.getBonusSpinAwards()));
		response.addSpin(baseSpin);
		
		if(baseSpin.bonusTriggered()){
			int spin = 0;
			// The spin counter indexes bonusSchemaWeights, so the spins won must not exceed its
			// seven entries. For example, 5 spins won uses lists 0 to 4, while an eighth spin
			// would make get throw IndexOutOfBoundsException.
			while(spin < baseSpin.getSpinsWon()){
				stops = ((request.getGaffe() != null) ? ReelStops.gaffeBonusStops(request.getGaffe(), this.getReelStrips(), spin, this.getRng(), this.getNumberOfReels()) :
								ReelStops.randomStops(this.getRng(), this.getNumberOfReels(), this.getReelStrips()));
				// Unlike the base spin, any gaffe sends the bonus replacement through
				// gaffeBonusReplacement. It still receives the RNG and this spin's weight list.
				replacement = ((request.getGaffe() != null) ? Replacement.gaffeBonusReplacement(request.getGaffe(), spin, this.getRng(), this.getNumberOfReels(), this.getSchemas(), this.getPerturbs(), bonusSchemaWeights.get(spin)) :
											Replacement.randomReplacement(this.getRng(), this.getNumberOfReels(), this.getSchemas(), this.getPerturbs(), bonusSchemaWeights.get(spin)));
				
				visibleWindow = VisibleWindow.generateVisibleWindow(stops, this.getReelStrips(), this.getNumberOfReels(), this.getNumberOfStops());
				Replacement.performReplacement(visibleWindow, replacement, this.getBlankSymbolIndex());
				
				SpinRecord bonusSpin = new SpinRecord(stops, replacement);
				// Bonus spins get only line evaluation, with the same bet, paylines and paytable
				// as the base spin.
				bonusSpin.setIsBonus();
				bonusSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), this.getPaylines(), this.getPaytable(), this.getPays()));
				response.addSpin(bonusSpin);
				spin += 1;
			}
		}
		return response;
	}

	@Override
	public String calculate() {
		StringBuilder theString = new StringBuilder();
		
		theString.append("BASE HIT PROBABILITIES:\n");
		// The base table is computed with the base schemaWeights over the same reel strips used by
		// doSpin.
		theString.append(ArrayHelper.prettyPrintHitsTable(LinesCalculation.calculateWithReplacement(this.getNumberOfSymbols(), this.getMaxOfAKind(), this.getReelStrips(), this.getSchemas(), this.getBlankSymbolIndex(), this.getPaytable(), this.getPerturbs(), this.getSchemaWeights())));
		int spin = 0;
		// One table per bonus weight list, whether or not that many spins can be won. The header
		// is 1-based, so list 0 prints as BONUS SPIN 1.
		while(spin < bonusSchemaWeights.size()){
			theString.append("\nBONUS SPIN " + (spin + 1) + " HIT PROBABILITIES:\n");
			theString.append(ArrayHelper.prettyPrintHitsTable(LinesCalculation.calculateWithReplacement(this.getNumberOfSymbols(), this.getMaxOfAKind(), this.getReelStrips(), this.getSchemas(), this.getBlankSymbolIndex(), this.getPaytable(), this.getPerturbs(), bonusSchemaWeights.get(spin))));
			spin += 1;
		}
		return theString.toString();
	}
	
	public short[][] getPays(){
		return this.pays;
	}
	
	public EvalStruct[][][][][][] getPaytable(){
		return this.paytable;
	}

	public byte[][] getSchemas() {
		return schemas;
	}

	public int getBonusSymbolType() {
		return bonusSymbolType;
	}

	public int getBlankSymbolIndex() {
		return blankSymbolIndex;
	}

	public short[][][] getPerturbs() {
		return perturbs;
	}

	public int[] getBonusSpinAwards() {
		return bonusSpinAwards;
	}

	/**
	 * These weights drive the base spin's random replacement and the base hit table.
	 */
	public ArrayList<Integer> getSchemaWeights() {
		return schemaWeights;
	}

	public ArrayList<Integer> getBonusSchemaWeights7() {
		return bonusSchemaWeights7;
	}

	public ArrayList<Integer> getBonusSchemaWeights1() {
		return bonusSchemaWeights1;
	}

	public ArrayList<Integer> getBonusSchemaWeights2() {
		return bonusSchemaWeights2;
	}

	public ArrayList<Integer> getBonusSchemaWeights3() {
		return bonusSchemaWeights3;
	}

	public ArrayList<Integer> getBonusSchemaWeights4() {
		return bonusSchemaWeights4;
	}

	public ArrayList<Integer> getBonusSchemaWeights5() {
		return bonusSchemaWeights5;
	}

	public ArrayList<Integer> getBonusSchemaWeights6() {
		return bonusSchemaWeights6;
	}

	public void setPays(short[][] pays) {
		this.pays = pays;
	}

	public void setPaytable(EvalStruct[][][][][][] paytable) {
		this.paytable = paytable;
	}

	public void setSchemas(byte[][] schemas) {
		this.schemas = schemas;
	}

	public void setBonusSymbolType(int bonusSymbolType) {
		this.bonusSymbolType = bonusSymbolType;
	}

	public void setBlankSymbolIndex(int blankSymbolIndex) {
		this.blankSymbolIndex = blankSymbolIndex;
	}

	public void setPerturbs(short[][][] perturbs) {
		this.perturbs = perturbs;
	}

	/**
	 * Looked up by ScattersEvaluation.evaluateBonus to set how many bonus spins the base spin
	 * awards.
	 */
	public void setBonusSpinAwards(int[] bonusSpinAwards) {
		this.bonusSpinAwards = bonusSpinAwards;
	}

	public void setSchemaWeights(ArrayList<Integer> schemaWeights) {
		this.schemaWeights = schemaWeights;
	}

	public void setBonusSchemaWeights1(ArrayList<Integer> bonusSchemaWeights1) {
		this.bonusSchemaWeights1 = bonusSchemaWeights1;
	}

	public void setBonusSchemaWeights2(ArrayList<Integer> bonusSchemaWeights2) {
		this.bonusSchemaWeights2 = bonusSchemaWeights2;
	}

	public void setBonusSchemaWeights3(ArrayList<Integer> bonusSchemaWeights3) {
		this.bonusSchemaWeights3 = bonusSchemaWeights3;
	}

	public void setBonusSchemaWeights4(ArrayList<Integer> bonusSchemaWeights4) {
		this.bonusSchemaWeights4 = bonusSchemaWeights4;
	}

	public void setBonusSchemaWeights5(ArrayList<Integer> bonusSchemaWeights5) {
		this.bonusSchemaWeights5 = bonusSchemaWeights5;
	}

	public void setBonusSchemaWeights6(ArrayList<Integer> bonusSchemaWeights6) {
		this.bonusSchemaWeights6 = bonusSchemaWeights6;
	}

	/**
	 * Like the other six bonus weight setters, this change reaches doSpin and calculate only after
	 * initializeEngine rebuilds the combined list.
	 */
	public void setBonusSchemaWeights7(ArrayList<Integer> bonusSchemaWeights7) {
		this.bonusSchemaWeights7 = bonusSchemaWeights7;
	}
}
