/*
 * Contract for scoring how alike two strings are, implemented by both distance-based wrappers.
 */
package cz.zcu.kiv.nlp.nlputils.wordsim;

public interface WordSimilarity {
	double getSimilarity(String x, String y);
}
