/*
 * Holds a status string and a data object whose only field, file_url, is a string, so reaching
 * that string takes two null checks: one on data and one on the value.
 */
package com.mirovio.model;

public class UploadImagetoServer {

    private String status;
    private UploadImagetoServerData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UploadImagetoServerData getData() {
        return data;
    }

    public void setData(UploadImagetoServerData data) {
        this.data = data;
    }

    public static class UploadImagetoServerData {

        private String file_url;

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }
    }
}
