package com.quanovio.abilitylog.bo;

/**
 * Holds one outgoing request entry with eleven fields. Every field is a String except clusterId,
 * which is a Long.
 */
public class RequestOut {

    private String Traceid;

    private String parentTraceid;

    private String abilityName;

    private String abilityVersion;

    private String respondTime;

    private String respondMessage;

    private String headerInfo;

    private String appCode;

    private String appName;

    private Long clusterId;

    private String abilityCname;

    public RequestOut() {
        super();
    }

    /**
     * Arguments follow the field declaration order, ending with clusterId and then abilityCname.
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

    public String getTraceid() {
        return Traceid;
    }

    public void setTraceid(String traceid) {
        Traceid = traceid;
    }

    public String getParentTraceid() {
        return parentTraceid;
    }

    public void setParentTraceid(String parentTraceid) {
        this.parentTraceid = parentTraceid;
    }

    public String getAbilityName() {
        return abilityName;
    }

    public void setAbilityName(String abilityName) {
        this.abilityName = abilityName;
    }

    public String getAbilityVersion() {
        return abilityVersion;
    }

    public void setAbilityVersion(String abilityVersion) {
        this.abilityVersion = abilityVersion;
    }

    public String getRespondTime() {
        return respondTime;
    }

    public void setRespondTime(String respondTime) {
        this.respondTime = respondTime;
    }

    public String getRespondMessage() {
        return respondMessage;
    }

    public void setRespondMessage(String respondMessage) {
        this.respondMessage = respondMessage;
    }

    public String getHeaderInfo() {
        return headerInfo;
    }

    public void setHeaderInfo(String headerInfo) {
        this.headerInfo = headerInfo;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Returns clusterId's decimal text, not the stored Long. If clusterId is unset this throws
     * NullPointerException, whereas toString writes "null" for it.
     */
    public String getClusterId() {
        return clusterId.toString();
    }

    public void setClusterId(Long clusterId) {
        this.clusterId = clusterId;
    }

    public String getAbilityCname() {
        return abilityCname;
    }

    public void setAbilityCname(String abilityCname) {
        this.abilityCname = abilityCname;
    }

    /**
     * Writes eleven columns in a fixed order, each followed by '|', so the line ends with a
     * separator. Null fields print as "null", and values are not escaped. Example: Traceid "t1"
     * and parentTraceid null start the line as "t1|null|". Reordering these appends changes the
     * column positions.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append(this.Traceid).append("|");
        sb.append(this.parentTraceid).append('|');
        sb.append(this.abilityName).append('|');
        sb.append(this.abilityVersion).append('|');
        sb.append(this.respondTime).append('|');
        sb.append(this.respondMessage).append('|');
        sb.append(this.headerInfo).append('|');
        sb.append(this.appCode).append('|');
        sb.append(this.appName).append('|');
        sb.append(this.clusterId).append('|');
        sb.append(this.abilityCname).append('|');
        return sb.toString();
    }

}
