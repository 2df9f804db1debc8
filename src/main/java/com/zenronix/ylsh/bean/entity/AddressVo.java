/*
 * Holds one saved address (address text, contact person and phone) as a row of the local ORMLite
 * table "AddressVo". The integer key is generated by the library when the row is inserted.
 */
package com.zenronix.ylsh.bean.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "AddressVo")
public class AddressVo implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = -4565651367894748408L;

    // This is a primary key
    @DatabaseField(generatedId = true)
    public int _id;
    @DatabaseField(canBeNull = true)
    public String address;
    @DatabaseField(canBeNull = true)
    public String linkman;
    @DatabaseField(canBeNull = true)
    public String phone;

    /**
     * ORMLite builds instances through a no-argument constructor when reading rows, so this
     * constructor must stay.
     */
    public AddressVo(){}

    /**
     * The arguments come as address, phone, linkman, which is not the field order. _id stays 0
     * until ORMLite inserts the row.
     */
    public AddressVo(String address, String phone, String linkman) {
        this.address = address;
        this.phone = phone;
        this.linkman = linkman;

    }

    public String getAddress() {
        return address;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
