package cz.zcu.kiv.lipka.uur.exams.table4fx;

import java.util.HashMap;

/**
 * Inventory drží předměty přiřazené k typu a jméno.
 */
public final class Ship {

    String name;// meno zoskupenia
    HashMap<ModuleType, ShipModule> modules;  // predmety podľa typu

    public Ship() {
        modules = new HashMap<>(5);
        name = "Unknown";
    }


    public final ShipModule getModule(ModuleType type) {
        return modules.get(type);
    }

    /**
     * Returns the weight of all items in this inventory.
     *
     * @return sum of weight
     */
    public final double getWeight() {
        double weight = 0d;

        for (ShipModule val : modules.values()) {
            if (val != null) {
                weight += val.weight;
            }
        }

        return weight;
    }
}
