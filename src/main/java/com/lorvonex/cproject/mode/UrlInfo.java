package com.lorvonex.cproject.mode;

/**
 * Holds seven address strings, each with a getter and setter. All are null until set, and nothing
 * here checks that a value is present or well formed.
 */
public class UrlInfo {

    /**
     * Every field is a plain String with no default, so a caller that reads one before it is set
     * gets null.
     */
    private String softDownUrl;//软件下载地址
    private String filesDownUrl;//题库网络文件
    private String scoreUrl;//计分规则
    private String certificateUrl;//内审管理
    private String fxbgUrl;//主要功能GET
    /**
     * Despite its name, this is only a stored string; no request is made from this class.
     */
    private String certificatePost;//查看电脑版证书地址
    private String computerDownUrl;//电脑版下载地址

    public String getScoreUrl() {
        return scoreUrl;
    }

    public void setScoreUrl(String scoreUrl) {
        this.scoreUrl = scoreUrl;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public String getFxbgUrl() {
        return fxbgUrl;
    }

    public void setFxbgUrl(String fxbgUrl) {
        this.fxbgUrl = fxbgUrl;
    }

    public String getCertificatePost() {
        return certificatePost;
    }

    public void setCertificatePost(String certificatePost) {
        this.certificatePost = certificatePost;
    }

    public String getComputerDownUrl() {
        return computerDownUrl;
    }

    public void setComputerDownUrl(String computerDownUrl) {
        this.computerDownUrl = computerDownUrl;
    }

    public String getSoftDownUrl() {
        return softDownUrl;
    }

    public void setSoftDownUrl(String softDownUrl) {
        this.softDownUrl = softDownUrl;
    }


    public String getFilesDownUrl() {
        return filesDownUrl;
    }

    public void setFilesDownUrl(String filesDownUrl) {
        this.filesDownUrl = filesDownUrl;
    }
}
