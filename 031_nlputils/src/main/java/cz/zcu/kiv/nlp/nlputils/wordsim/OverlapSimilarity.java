/*
 * Scores two words by the overlap coefficient of their character n-grams of length order+1:
 * n-grams shared with repeats, divided by the n-gram count of the word with fewer.
 */
package cz.zcu.kiv.nlp.nlputils.wordsim;

import java.util.HashMap;

public class OverlapSimilarity implements WordSimilarity {
	private int order;
	
	public OverlapSimilarity(int order) {
		this.order = order;
	}

	public double getSimilarity(String x, String y) {
		HashMap<String, Integer> fngrams = new HashMap<String, Integer>();
		HashMap<String, Integer> sngrams = new HashMap<String, Integer>();
		// Number of n-grams in each word; zero or negative when the word is shorter than order+1,
		// which the guard below turns into 0.
		int nf = x.length() - order;
		int ns = y.length() - order;
		for (int i = 0; i < x.length() - order; i++) {
			String ngram = x.substring(i, i + order + 1);
			Integer count = fngrams.get(ngram);
			if (count == null) {
				fngrams.put(ngram, 1);
			} else {
				fngrams.put(ngram, count + 1);
			}
		}
		for (int i = 0; i < y.length() - order; i++) {
			String ngram = y.substring(i, i + order + 1);
			Integer count = sngrams.get(ngram);
			if (count == null) {
				sngrams.put(ngram, 1);
			} else {
				sngrams.put(ngram, count + 1);
			}
		}
		
		int nt = 0;
		for (String ngram : fngrams.keySet()) {
			int fcount = fngrams.get(ngram);
			Integer scount = sngrams.get(ngram);
			if (scount == null) {
				scount = 0;
			}
			nt += Math.min(scount, fcount);
		}
		
		// For order 1, "abab" against "ab" shares 1 n-gram over min(3, 1), giving 1.0.
		int nmin = Math.min(nf, ns);
		if (nmin <= 0) {
			return 0;
		}
		return (double)nt / nmin;
	}
}
