package cz.zcu.kiv.efps.types.properties;

import java.util.Arrays;
import java.util.List;

/**
 * The meta information of an EFP: the names of the values which can be assigned
 * to the EFP in an LR (e.g. "fast", "slow").
 */
public class Meta {

	private List<String> names;

	/**
	 * @param names the names of the values
	 */
	public Meta(String... names) {
		this.names = Arrays.asList(names);
	}

	public List<String> getNames() {
		return names;
	}

}
