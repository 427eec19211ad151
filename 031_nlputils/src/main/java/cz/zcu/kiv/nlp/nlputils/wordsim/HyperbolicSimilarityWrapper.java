/*
 * Converts a WordDistance into a similarity via 1/(d+1): distance 0 gives 1, distance 3 gives
 * 0.25.
 */
package cz.zcu.kiv.nlp.nlputils.wordsim;

public class HyperbolicSimilarityWrapper implements WordSimilarity {
	private WordDistance metric;
	
	public HyperbolicSimilarityWrapper(WordDistance metric) {
		this.metric = metric;
	}

	public double getSimilarity(String x, String y) {
		double distance = metric.getDistance(x, y);
		return 1 / (distance + 1);
	}

}
