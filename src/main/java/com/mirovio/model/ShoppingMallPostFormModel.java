package com.mirovio.model;

/**
 * Answer to posting a product intake form; id is the saved form.
 */
public class ShoppingMallPostFormModel {

    private String status;
    private int id;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
