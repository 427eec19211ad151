package cz.zcu.kiv.comav.visualizations.jgraphbasic.formatting;

import cz.zcu.kiv.comav.entmm.Element;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.graphics.RGB;

public class FormattingResult {

	/**
	 * RGB
	 */
	private RGB rgb;
	
	/**
	 * Type for highlighting
	 */
	private HighlightTypes highlight;
	
	/**
	 * Elements names - usually one; Col operation only.
	 */
	private List<Element> elements;

	/**
	 * RGB
	 */
	public RGB getRgb() {
		return rgb;
	}

	/**
	 * RGB
	 */
	public void setRgb(RGB rgb) {
		this.rgb = rgb;
	}

	/**
	 * Type for highlighting
	 */
	public HighlightTypes getHighlight() {
		return highlight;
	}

	/**
	 * Type for highlighting
	 */
	public void setHighlight(HighlightTypes highlight) {
		this.highlight = highlight;
	}

	/**
	 * Elements names - usually one; Col operation only.
	 */
	public List<Element> getElements() {
		return elements;
	}

	/**
	 * Elements names only.
	 */
	public List<String> getElementNames() {
		if (this.elements == null) {
			return null;
		}
		
		List<String> elementsNames = new LinkedList<String>();
		for (Element element : elements) {
			elementsNames.add(element.getName());
		}
		
		return elementsNames;
	}

	/**
	 * Elements names - usually one; Col operation only.
	 */
	public void setElements(List<Element> elements) {
		this.elements = elements;
	}
}
