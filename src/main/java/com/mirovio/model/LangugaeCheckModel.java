/*
 * Carries a status string and a language id string, both null until their setters run, since only
 * the implicit no-argument constructor exists.
 */
package com.mirovio.model;

public class LangugaeCheckModel {
    private String status;
    private String languageId;


    public String getStatus() {
        return status;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
