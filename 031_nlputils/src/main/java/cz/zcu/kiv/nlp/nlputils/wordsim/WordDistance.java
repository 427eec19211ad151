/*
 * Contract for measuring how far apart two strings are; both similarity wrappers consume it.
 */
package cz.zcu.kiv.nlp.nlputils.wordsim;

public interface WordDistance {
	double getDistance(String x, String y);
}
