/*
 * Holds the language filter answer: a status and a list of languages, each with an int id and a
 * display value, plus a local boolean flag. Accessors pass values through unchanged; the list and
 * strings start null.
 */
package com.mirovio.model;

import java.util.List;

public class LangugaeFilterModel {

    private String status;
    private List<LangugaeFilterModelData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<LangugaeFilterModelData> getData() {
        return data;
    }

    public void setData(List<LangugaeFilterModelData> data) {
        this.data = data;
    }

    /**
     * isSelected is the filter screen's own tick, false until set.
     */
    public static class LangugaeFilterModelData {

        private int languageId;
        private String value;
        private boolean isSelected;

        public int getLanguageId() {
            return languageId;
        }

        public void setLanguageId(int languageId) {
            this.languageId = languageId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * The accessor pair isSelected and setSelected follows the boolean bean pattern, so tools
         * that map by property name see the property as selected, not isSelected.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
