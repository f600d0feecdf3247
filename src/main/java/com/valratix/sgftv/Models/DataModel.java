package com.valratix.sgftv.Models;

/**
 * A name, address and number, as read by SearchActivity's filter.
 */
public class DataModel {
    String name, address, number;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getNumber() {
        return number;
    }
}
