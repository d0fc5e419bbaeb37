package com.mirovio.model;

import java.util.List;

/**
 * No caller reads an element of this list yet, so its element holds no fields.
 */
public class AstrokafeBlogsModel {

    private String status;
    private List<AstrokafeModelData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AstrokafeModelData> getData() {
        return data;
    }

    public void setData(List<AstrokafeModelData> data) {
        this.data = data;
    }

    public static class AstrokafeModelData {

    }
}
