/*
 * Holds a response made of a status string and a list of entries, each carrying one agorId string;
 * nothing is validated, so the list and every field stay null until set.
 */
package com.mirovio.model;

import java.util.List;

public class AppIDModel {

    private String status;
    private List<AppIDModelData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AppIDModelData> getData() {
        return data;
    }

    public void setData(List<AppIDModelData> data) {
        this.data = data;
    }

    public static class AppIDModelData {

        private String agorId;

        public String getAgorId() {
            return agorId;
        }

        public void setAgorId(String agorId) {
            this.agorId = agorId;
        }
    }
}
