package cz.zcu.kiv.lipka.uur.exams.table4fx;

import java.util.HashMap;

/**
 * Inventory drží předměty přiřazené k typu a jméno.
 */
public final class Inventory {

    String name;// meno zoskupenia
    HashMap<c, Item> items;  // predmety podľa typu

    public Inventory() {
        items = new HashMap<>(5);
    }


    public final Item itemFor(c type) {
        return items.get(type);
    }

    /**
     * Returns the weight of all items in this inventory.
     *
     * @return sum of weight
     */
    public final double getWeight() {
        double weight = 0d;

        for (Item val : items.values()) {
            if (val != null) {
                weight += val.weight;
            }
        }

        return weight;
    }
}
