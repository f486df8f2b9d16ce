/*
 * Holds twelve values, eleven Strings and a Long clusterId, with the same fields, constructors,
 * accessors and toString layout as RespondOut. The two full constructors differ only in
 * businessCenterCode, which the eleven-argument form leaves null. toString joins eleven fields
 * with '|' and leaves out businessCenterCode.
 */
package com.quanovio.abilitylog.bo;

public class RequestOut {
    /**
     * Capitalized field name; setTraceid and the second constructor assign it without this.
     * because Java treats Traceid and traceid as different names.
     */
    private String Traceid;
    private String parentTraceid;
    private String abilityName;
    private String abilityVersion;
    private String businessCenterCode;
    private String respondTime;
    private String respondMessage;
    private String headerInfo;
    private String appCode;
    private String appName;
    /**
     * Held as a Long, but getClusterId hands it out as a String.
     */
    private Long clusterId;
    private String abilityCname;


    /**
     * Leaves clusterId null, so getClusterId returns null until it is set.
     */
    public RequestOut() { }

    /**
     * Parameter order is ten Strings from traceid through appName, then the Long clusterId, then
     * abilityCname; two adjacent Strings can be swapped without a compile error.
     */
    public RequestOut(String traceid, String parentTraceid, String abilityName, String abilityVersion, String businessCenterCode, String respondTime, String respondMessage, String headerInfo, String appCode, String appName, Long clusterId, String abilityCname) {
        this.Traceid = traceid;
        this.parentTraceid = parentTraceid;
        this.abilityName = abilityName;
        this.abilityVersion = abilityVersion;
        this.businessCenterCode = businessCenterCode;
        this.respondTime = respondTime;
        this.respondMessage = respondMessage;
        this.headerInfo = headerInfo;
        this.appCode = appCode;
        this.appName = appName;
        this.clusterId = clusterId;
        this.abilityCname = abilityCname;

    }

    /**
     * Eleven arguments: the twelve-argument order minus businessCenterCode, which stays null until
     * its setter is called.
     */
    public RequestOut(String traceid, String parentTraceid, String abilityName, String abilityVersion, String respondTime, String respondMessage,
                      String headerInfo, String appCode, String appName, Long clusterId, String abilityCname) {
        super();
        Traceid = traceid;
        this.parentTraceid = parentTraceid;
        this.abilityName = abilityName;
        this.abilityVersion = abilityVersion;
        this.respondTime = respondTime;
        this.respondMessage = respondMessage;
        this.headerInfo = headerInfo;
        this.appCode = appCode;
        this.appName = appName;
        this.clusterId = clusterId;
        this.abilityCname = abilityCname;
    }

    public String getTraceid() { return Traceid; }

    public void setTraceid(String traceid) { Traceid = traceid; }

    public String getParentTraceid() { return parentTraceid; }

    public void setParentTraceid(String parentTraceid) { this.parentTraceid = parentTraceid; }

    public String getAbilityName() { return abilityName; }

    public void setAbilityName(String abilityName) { this.abilityName = abilityName; }

    public String getAbilityVersion() { return abilityVersion; }

    public void setAbilityVersion(String abilityVersion) {  this.abilityVersion = abilityVersion; }

    public String getBusinessCenterCode() { return businessCenterCode; }

    public void setBusinessCenterCode(String businessCenterCode) { this.businessCenterCode = businessCenterCode; }

    /**
     * Kept as a String; no time format is parsed or checked.
     */
    public String getRespondTime() {return respondTime; }

    public void setRespondTime(String respondTime) {this.respondTime = respondTime; }

    public String getRespondMessage() { return respondMessage; }

    public void setRespondMessage(String respondMessage) { this.respondMessage = respondMessage; }

    public String getHeaderInfo() { return headerInfo; }

    public void setHeaderInfo(String headerInfo) { this.headerInfo = headerInfo; }

    public String getAppCode() { return appCode; }

    public void setAppCode(String appCode) { this.appCode = appCode; }

    public String getAppName() { return appName; }

    public void setAppName(String appName) { this.appName = appName; }

    /**
     * Returns the Long field as a String, or null when clusterId is null.
     */
    public String getClusterId() { return clusterId == null ? null : clusterId.toString(); }

    public void setClusterId(Long clusterId) { this.clusterId = clusterId; }

    public String getAbilityCname() {  return abilityCname; }

    public void setAbilityCname(String abilityCname) { this.abilityCname = abilityCname; }

    /**
     * Each value is followed by '|', so the line has eleven columns and ends with a pipe. Null
     * fields appear as the text null, so a fresh instance yields null| eleven times.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Traceid).append("|");
        sb.append(parentTraceid).append('|');
        sb.append(abilityName).append('|');
        sb.append(abilityVersion).append('|');
        sb.append(respondTime).append('|');
        sb.append(respondMessage).append('|');
        sb.append(headerInfo).append('|');
        sb.append(appCode).append('|');
        sb.append(appName).append('|');
        sb.append(clusterId).append('|');
        sb.append(abilityCname).append('|');
        return sb.toString();
    }
}
