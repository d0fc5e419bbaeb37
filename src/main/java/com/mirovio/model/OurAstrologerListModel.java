package com.mirovio.model;

import java.util.List;

/**
 * No caller reads an element of this list yet, so its element holds no fields.
 */
public class OurAstrologerListModel {

    private String status;
    private List<OurAstrologerListData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<OurAstrologerListData> getData() {
        return data;
    }

    public void setData(List<OurAstrologerListData> data) {
        this.data = data;
    }

    public static class OurAstrologerListData {

    }
}
