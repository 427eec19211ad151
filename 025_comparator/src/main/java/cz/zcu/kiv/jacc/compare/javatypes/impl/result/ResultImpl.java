package cz.zcu.kiv.jacc.compare.javatypes.impl.result;

import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.Difference;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a comparison of two objects, with the results of the
 * comparisons of their parts. The difference is UNK until it is set.
 * 
 * @param <T> the compared type
 */
public class ResultImpl<T> implements ComparatorResult<T> {

	private String name;
	private T firstComparedObject;
	private T secondComparedObject;
	private Difference diff = Difference.UNK;
	private String humanExplanation = "";
	private final List<ComparatorResult<?>> relevantResults = new ArrayList<ComparatorResult<?>>();

	@Override
	public Difference getDiff() {
		return diff;
	}

	@Override
	public String getHumanExplanation() {
		return humanExplanation;
	}

	@Override
	public void setDiff(Difference diff, String explanation) {
		this.diff = diff;
		this.humanExplanation = explanation;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public void setFirstComparedObject(T firstComparedObject) {
		this.firstComparedObject = firstComparedObject;
	}

	public void setSecondComparedObject(T secondComparedObject) {
		this.secondComparedObject = secondComparedObject;
	}

	/** Sets both compared objects; the second one may be null */
	public void setComparedObjects(T first, T second) {
		this.firstComparedObject = first;
		this.secondComparedObject = second;
	}

	/** Adds the result of a comparison of parts of the compared objects */
	public void addRelevantResult(ComparatorResult<?> result) {
		relevantResults.add(result);
	}
}
