/*
 * Holds the data for one tree node: its kind, a name that EntryCell can change, a description, an
 * image, and whether its kind is a category.
 */
package cz.zcu.kiv.lipka.uur.exams.tree2fx;

import javafx.scene.image.Image;

public final class Entry
{
    private Kind kind;
    String name;
    String description;
    Image image;

    public Entry(Kind type, String name, String description, Image photo)
    {
        this.kind = type;
        this.name = name;
        this.description = description;
        this.image = photo;
    }

    public final boolean isHierarchy()
    {
        return this.kind.hierarchy;
    }
}
