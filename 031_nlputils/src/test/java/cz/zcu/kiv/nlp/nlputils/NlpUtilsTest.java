/*
 * Checks the script identifier and the n-gram and distance-based word similarities against values
 * computed by hand. The only shared state is HAMMING, a small distance that the wrapper test feeds
 * to both wrappers.
 */
package cz.zcu.kiv.nlp.nlputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.Character.UnicodeScript;

import org.junit.Test;

import cz.zcu.kiv.nlp.nlputils.scripts.ScriptIdentifier;
import cz.zcu.kiv.nlp.nlputils.wordsim.HyperbolicSimilarityWrapper;
import cz.zcu.kiv.nlp.nlputils.wordsim.JaccardSimilarity;
import cz.zcu.kiv.nlp.nlputils.wordsim.OverlapSimilarity;
import cz.zcu.kiv.nlp.nlputils.wordsim.PercentualSimilarityWrapper;
import cz.zcu.kiv.nlp.nlputils.wordsim.SoerensenDiceSimilarity;
import cz.zcu.kiv.nlp.nlputils.wordsim.WordDistance;

public class NlpUtilsTest {

	/** Count of differing positions plus the difference in length. */
	private static final WordDistance HAMMING = (x, y) -> {
		// Unequal lengths count each extra character once, e.g. "abc" against "a" starts at 2.
		int d = Math.abs(x.length() - y.length());
		for (int i = 0; i < Math.min(x.length(), y.length()); i++) {
			if (x.charAt(i) != y.charAt(i)) {
				d++;
			}
		}
		return d;
	};

	@Test
	public void identifiesTheScriptOfAText() {
		assertEquals(UnicodeScript.LATIN, ScriptIdentifier.identify("Příliš žluťoučký kůň"));
		assertEquals(UnicodeScript.CYRILLIC, ScriptIdentifier.identify("Привет, мир"));
		// Latin and Cyrillic letters in one text give no script, so null.
		assertNull(ScriptIdentifier.identify("abc где"));
		// The digit and the dot do not keep the text from counting as Latin.
		assertEquals(UnicodeScript.LATIN, ScriptIdentifier.identify("1. kapitola"));
	}

	@Test
	public void ngramSimilarities() {
		// bigrams of night: ni ig gh ht; of nacht: na ac ch ht; one shared
		assertEquals(1.0 / 7, new JaccardSimilarity(1).getSimilarity("night", "nacht"), 1e-9);
		// With 4 bigrams each and 1 shared: overlap is 1/min(4,4) = 0.25, Dice is 2·1/(4+4) =
		// 0.25, and Jaccard is 1/(4+4−1) = 1/7.
		assertEquals(0.25, new OverlapSimilarity(1).getSimilarity("night", "nacht"), 1e-9);
		assertEquals(0.25, new SoerensenDiceSimilarity(1).getSimilarity("night", "nacht"), 1e-9);
		assertEquals(1.0, new JaccardSimilarity(1).getSimilarity("night", "night"), 1e-9);
	}

	@Test
	public void ngramCountsRepeatedGrams() {
		// aaaa has three "aa", aa has one: one shared of three
		assertEquals(1.0 / 3, new JaccardSimilarity(1).getSimilarity("aaaa", "aa"), 1e-9);
		// With 3 bigrams against 1 and 1 shared: overlap is 1/min(3,1) = 1 and Dice is 2·1/(3+1) =
		// 0.5.
		assertEquals(1.0, new OverlapSimilarity(1).getSimilarity("aaaa", "aa"), 1e-9);
		assertEquals(0.5, new SoerensenDiceSimilarity(1).getSimilarity("aaaa", "aa"), 1e-9);
	}

	@Test
	public void wordsWithoutGramsAreNotSimilar() {
		// A one-letter word has no bigrams, so even identical words score exactly 0 (the delta is
		// 0).
		assertEquals(0, new JaccardSimilarity(1).getSimilarity("a", "a"), 0);
		assertEquals(0, new OverlapSimilarity(1).getSimilarity("a", "a"), 0);
		assertEquals(0, new SoerensenDiceSimilarity(1).getSimilarity("a", "a"), 0);
	}

	@Test
	public void distanceWrappers() {
		// HAMMING gives night/nacht a distance of 2 (positions 1 and 2 differ). The expected 1/3
		// equals 1/(1+2), and 0.6 equals 1 − 2/5 for the five-letter words.
		assertEquals(1.0 / 3, new HyperbolicSimilarityWrapper(HAMMING).getSimilarity("night", "nacht"), 1e-9);
		assertEquals(0.6, new PercentualSimilarityWrapper(HAMMING).getSimilarity("night", "nacht"), 1e-9);
	}
}
