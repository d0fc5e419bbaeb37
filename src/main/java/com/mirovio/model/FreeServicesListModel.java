package com.mirovio.model;

import java.util.List;

/**
 * No caller reads an element of this list yet, so its element holds no fields.
 */
public class FreeServicesListModel {

    private String status;
    private List<FreeServicesListModelData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<FreeServicesListModelData> getData() {
        return data;
    }

    public void setData(List<FreeServicesListModelData> data) {
        this.data = data;
    }

    public static class FreeServicesListModelData {

    }
}
