/*
 * Holds one module's name, weight, price, description and slot type; Ship keys modules by type and
 * sums their weight fields.
 */
package cz.zcu.kiv.lipka.uur.exams.table4fx;

public final class ShipModule {

    String name;
    double weight;
    double price;
    String description;
    ModuleType type;

    public ShipModule(ModuleType type, String name, double weight, double price, String description) {
        this.name = name;
        this.weight = weight;
        this.price = price;
        this.description = description;
        this.type = type;
    }

}
