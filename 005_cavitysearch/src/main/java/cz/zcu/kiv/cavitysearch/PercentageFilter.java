/*
 * Picks cavities by two rankings, the largest by max radius and the largest by cell count, each
 * taken as a percentage of the input. The cavities in the radius share come first. The cell-count
 * share then adds any cavities not already taken.
 */
package cz.zcu.kiv.cavitysearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PercentageFilter implements CavityFilter {

	private float m_percentComplicated;
	private float m_percentLarge;

	public PercentageFilter(float percentComplicated, float percentLarge) {
		m_percentComplicated = percentComplicated;
		m_percentLarge = percentLarge;
	}

	/**
	 * With both shares at 100, the radius share alone adds every cavity.
	 */
	public PercentageFilter() {
		this(100, 100);
	}

	@Override
	public List<Cavity> filter(List<? extends Cavity> cavityList) {
		List<Cavity> sizeSorted = new ArrayList<>(cavityList);
		Collections.sort(sizeSorted, CavitySizeComparator.INSTANCE);
		List<Cavity> radiusSorted = new ArrayList<>(cavityList);
		Collections.sort(radiusSorted, CavityRadiusComparator.INSTANCE);
		int nComplicated;
		int nLarge;
		int nAll = cavityList.size();
		// Counts round up and are clamped to 0..nAll; for 7 cavities and 30 percent, 7*30/100 =
		// 2.1 rounds up to 3.
		nComplicated = (int) Math.ceil(nAll * m_percentComplicated / 100.0);
		nLarge = (int) Math.ceil(nAll * m_percentLarge / 100.0);
		nComplicated = (nComplicated < 0) ? 0 : (nComplicated > nAll) ? nAll : nComplicated;
		nLarge = (nLarge < 0) ? 0 : (nLarge > nAll) ? nAll : nLarge;
		int nExpectedSize = Math.min(nLarge + nComplicated, nAll);
		List<Cavity> returnList = new ArrayList<>(nExpectedSize);
		for(int i = 0; i < nLarge; i++) {
			returnList.add(radiusSorted.get(i));
		}
		int i = 0;
		while(i < nComplicated) {
			Cavity c = sizeSorted.get(i);
			// The binary search finds this cavity's rank by radius. The cavity is skipped only
			// when that rank lies inside the first nLarge and the entry found is the same object.
			int j = Collections.binarySearch(radiusSorted, c, CavityRadiusComparator.INSTANCE);
			if((j < 0) || (j >= nLarge) || (c != radiusSorted.get(j))) {
				returnList.add(c);
			}
			i++;
		}
		return returnList;
	}

	private static class CavitySizeComparator implements Comparator<Cavity> {

		public static final CavitySizeComparator INSTANCE = new CavitySizeComparator();

		@Override
		public int compare(Cavity cavity, Cavity cavity1) {
			// Orders by cell count, largest first.
			if(cavity.m_cells.size() > cavity1.m_cells.size()) {
				return -1;
			} else if(cavity.m_cells.size() < cavity1.m_cells.size()) {
				return 1;
			} else {
				return 0;
			}
		}

		@Override
		public boolean equals(Object obj) {
			return this == obj;
		}

	}

	private static class CavityRadiusComparator implements Comparator<Cavity> {

		public static final CavityRadiusComparator INSTANCE = new CavityRadiusComparator();

		@Override
		public int compare(Cavity cavity, Cavity cavity1) {
			// Orders by max radius, largest first; radiusSorted must use this same order for the
			// binary search in filter.
			if(cavity.m_maxRadius > cavity1.m_maxRadius) {
				return -1;
			} else if(cavity.m_maxRadius < cavity1.m_maxRadius) {
				return 1;
			} else {
				return 0;
			}
		}

		@Override
		public boolean equals(Object obj) {
			return this == obj;
		}

	}

}
