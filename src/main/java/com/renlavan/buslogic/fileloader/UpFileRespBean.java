/*
 * Holds the JSON reply of an upload. UploadResponseHandler fills it by field name and passes
 * status, fileUrl and thumbUrl to UploadCallback.onSuccess.
 */
package com.renlavan.buslogic.fileloader;

import com.renlavan.data.net.ParamValue;

public class UpFileRespBean implements ParamValue {
    private String fileUrl;
    private String hostUrl;
    /**
     * Stays 0 when the reply carries no status field.
     */
    private int status;
    private String thumbUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

}
