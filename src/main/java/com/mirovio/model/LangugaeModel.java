/*
 * Holds the language list answer: a status and a list whose entries carry only a name string, all
 * passed through unchanged and null until set.
 */
package com.mirovio.model;

import java.util.List;

public class LangugaeModel {

    private String status;
    private List<LangugaeModelData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<LangugaeModelData> getData() {
        return data;
    }

    public void setData(List<LangugaeModelData> data) {
        this.data = data;
    }

    public static class LangugaeModelData {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
