package com.quanovio.abilitylog.bo;

/**
 * Holds one respond-side inbound entry with seventeen fields. Every field is a String except
 * clusterId, which is a Long. Next to the platform address it also carries dropIp, dropPort and
 * url.
 */
public class RespondIn {

    private String Traceid;

    private String parentTraceid;

    private String abilityName;

    private String abilityVersion;

    private String joinTime;

    private String platformIp;

    private String platformPort;

    private String dropIp;

    private String dropPort;

    private String url;

    private String requestMethod;

    private String requestMessage;

    private String headerInfo;

    private String appCode;

    private String appName;

    private Long clusterId;

    private String abilityCname;

    public RespondIn() {
        super();
    }

    /**
     * Arguments follow the field declaration order. dropIp, dropPort and url come between
     * platformPort and requestMethod, and clusterId comes before abilityCname at the end. A caller
     * that swaps two adjacent String arguments still compiles.
     */
    public RespondIn(String traceid, String parentTraceid, String abilityName, String abilityVersion, String joinTime, String platformIp,
                     String platformPort, String dropIp, String dropPort, String url, String requestMethod, String requestMessage, String headerInfo,
                     String appCode, String appName, Long clusterId, String abilityCname) {
        super();
        Traceid = traceid;
        this.parentTraceid = parentTraceid;
        this.abilityName = abilityName;
        this.abilityVersion = abilityVersion;
        this.joinTime = joinTime;
        this.platformIp = platformIp;
        this.platformPort = platformPort;
        this.dropIp = dropIp;
        this.dropPort = dropPort;
        this.url = url;
        this.requestMethod = requestMethod;
        this.requestMessage = requestMessage;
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

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getPlatformIp() {
        return platformIp;
    }

    public void setPlatformIp(String platformIp) {
        this.platformIp = platformIp;
    }

    public String getPlatformPort() {
        return platformPort;
    }

    public void setPlatformPort(String platformPort) {
        this.platformPort = platformPort;
    }

    public String getDropIp() {
        return dropIp;
    }

    public void setDropIp(String dropIp) {
        this.dropIp = dropIp;
    }

    public String getDropPort() {
        return dropPort;
    }

    public void setDropPort(String dropPort) {
        this.dropPort = dropPort;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getRequestMessage() {
        return requestMessage;
    }

    public void setRequestMessage(String requestMessage) {
        this.requestMessage = requestMessage;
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
     * Writes seventeen columns in declaration order, each followed by '|', so the line ends with a
     * separator. Null fields print as "null", and values are not escaped. Example: platformIp "p",
     * platformPort "80", dropIp null, dropPort "90" appear in the middle as "p|80|null|90|".
     * Reordering these appends changes the column positions.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // A String "|" and a char '|' append the same text, so every separator is identical.
        sb.append(this.Traceid).append("|");
        sb.append(this.parentTraceid).append('|');
        sb.append(this.abilityName).append('|');
        sb.append(this.abilityVersion).append('|');
        sb.append(this.joinTime).append('|');
        sb.append(this.platformIp).append('|');
        sb.append(this.platformPort).append('|');
        sb.append(this.dropIp).append('|');
        sb.append(this.dropPort).append('|');
        sb.append(this.url).append('|');
        sb.append(this.requestMethod).append('|');
        sb.append(this.requestMessage).append('|');
        sb.append(this.headerInfo).append('|');
        sb.append(this.appCode).append('|');
        sb.append(this.appName).append('|');
        sb.append(this.clusterId).append('|');
        sb.append(this.abilityCname).append('|');
        return sb.toString();
    }
}
