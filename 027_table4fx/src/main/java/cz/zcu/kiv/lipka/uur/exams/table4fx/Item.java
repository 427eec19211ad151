package cz.zcu.kiv.lipka.uur.exams.table4fx;

public final class Item {

    String name;
    double weight;
    double price;
    String description;
    c type;

    public Item(c type, String name, double weight, double price, String description) {
        this.name = name;
        this.weight = weight;
        this.price = price;
        this.description = description;
        this.type = type;
    }

}
