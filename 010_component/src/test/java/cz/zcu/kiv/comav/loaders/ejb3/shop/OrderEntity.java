package cz.zcu.kiv.comav.loaders.ejb3.shop;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

/** An entity of the test jar. */
@Entity(name = "Order")
@Table(name = "ORDERS")
public class OrderEntity {
    /**
     * Static, so it is left out of the entity properties.
     */
    static int count;

    @Id
    long id;

    @Column(name = "CUST")
    String customer;

    @OneToMany
    List<String> lines;

    @Transient
    String note;

    /**
     * An annotated getter, expected as property "owner", ManyToOne, column OWNER.
     */
    @ManyToOne
    public Object getOwner() {
        return null;
    }
}
