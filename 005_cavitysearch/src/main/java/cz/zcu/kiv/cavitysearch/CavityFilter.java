/*
 * Contract for choosing a subset of a list of found cavities.
 */
package cz.zcu.kiv.cavitysearch;

import java.util.List;

public interface CavityFilter {

	List<Cavity> filter(List<? extends Cavity> cavityList);

}
