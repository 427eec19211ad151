/*
 * Scales a WordDistance by the longer length: (maxLen - d) / maxLen, so distance 1 over length 4
 * gives 0.75.
 */
package cz.zcu.kiv.nlp.nlputils.wordsim;

public class PercentualSimilarityWrapper implements WordSimilarity {
	private WordDistance metric;
	
	public PercentualSimilarityWrapper(WordDistance metric) {
		this.metric = metric;
	}

	public double getSimilarity(String x, String y) {
		double distance = metric.getDistance(x, y);
		double length = Math.max(x.length(), y.length());
		double proximity = length - distance;
		// Two empty strings make length zero, so this double division yields NaN or infinity
		// instead of throwing.
		return proximity / length;
	}

}
