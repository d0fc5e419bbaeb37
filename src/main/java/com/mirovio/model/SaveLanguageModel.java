package com.mirovio.model;

/**
 * Answer to saving the user's languages.
 */
public class SaveLanguageModel {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
