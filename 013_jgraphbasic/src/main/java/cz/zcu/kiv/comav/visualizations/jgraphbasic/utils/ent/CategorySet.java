package cz.zcu.kiv.comav.visualizations.jgraphbasic.utils.ent;

/**
 * The categories (groups of traits) a cell overlay shows; handed to overlays as they are made.
 */
public class CategorySet {
}
