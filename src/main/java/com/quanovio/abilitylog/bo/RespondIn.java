/*
 * Holds eighteen values, seventeen Strings and a Long clusterId, filled through the no-argument
 * constructor and setters or through one of two full constructors. Compared with RequestIn, it has
 * no requestIp and adds dropIp, dropPort, url, appCode and appName. The constructors differ only
 * in businessCenterCode, which the seventeen-argument form leaves null. toString joins seventeen
 * fields with '|' and also leaves out businessCenterCode.
 */
package com.quanovio.abilitylog.bo;

public class RespondIn {
    /**
     * Capitalized name; the setter and the second constructor assign it without this., since Java
     * keeps Traceid and the parameter traceid apart by case.
     */
    private String Traceid;
    private String parentTraceid;
    private String abilityName;
    private String abilityVersion;
    private String businessCenterCode;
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
    /**
     * The only non-String field: stored as a Long, read back as a String through getClusterId.
     */
    private Long clusterId;
    private String abilityCname;


    /**
     * Leaves clusterId null, so getClusterId returns null until setClusterId is called with a
     * non-null value.
     */
    public RespondIn() { }

    /**
     * Positional order is traceid, parentTraceid, abilityName, abilityVersion, businessCenterCode,
     * joinTime, platformIp, platformPort, dropIp, dropPort, url, requestMethod, requestMessage,
     * headerInfo, appCode, appName, then clusterId and abilityCname. With sixteen adjacent
     * Strings, swapped arguments such as dropIp and dropPort still compile.
     */
    public RespondIn(String traceid, String parentTraceid, String abilityName, String abilityVersion, String businessCenterCode, String joinTime, String platformIp, String platformPort, String dropIp, String dropPort, String url, String requestMethod, String requestMessage, String headerInfo, String appCode, String appName, Long clusterId, String abilityCname) {
        this.Traceid = traceid;
        this.parentTraceid = parentTraceid;
        this.abilityName = abilityName;
        this.abilityVersion = abilityVersion;
        this.businessCenterCode = businessCenterCode;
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

    /**
     * Seventeen arguments in the same order without businessCenterCode, so getBusinessCenterCode
     * returns null until the setter is called.
     */
    public RespondIn(String traceid, String parentTraceid, String abilityName, String abilityVersion, String joinTime, String platformIp,
                     String platformPort, String dropIp, String dropPort, String url, String requestMethod, String requestMessage, String headerInfo,
                     String appCode, String appName, Long clusterId, String abilityCname) {
        // Explicitly calls Object's constructor, which the other constructors do implicitly; it
        // changes nothing about the object's state.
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

    public String getTraceid() { return Traceid; }

    public void setTraceid(String traceid) { Traceid = traceid; }

    public String getParentTraceid() { return parentTraceid; }

    public void setParentTraceid(String parentTraceid) { this.parentTraceid = parentTraceid; }

    public String getAbilityName() { return abilityName; }

    public void setAbilityName(String abilityName) { this.abilityName = abilityName; }

    public String getAbilityVersion() { return abilityVersion; }

    public void setAbilityVersion(String abilityVersion) { this.abilityVersion = abilityVersion; }

    public String getBusinessCenterCode() { return businessCenterCode; }

    public void setBusinessCenterCode(String businessCenterCode) { this.businessCenterCode = businessCenterCode; }

    public String getJoinTime() { return joinTime; }

    public void setJoinTime(String joinTime) { this.joinTime = joinTime; }

    public String getPlatformIp() { return platformIp; }

    public void setPlatformIp(String platformIp) { this.platformIp = platformIp; }

    /**
     * Held as text, unlike TlogInfo where platformPort is an Integer; a value moved there has to
     * be parsed first.
     */
    public String getPlatformPort() { return platformPort; }

    public void setPlatformPort(String platformPort) { this.platformPort = platformPort; }

    public String getDropIp() { return dropIp; }

    public void setDropIp(String dropIp) { this.dropIp = dropIp; }

    /**
     * Like platformPort, a port kept as text with no parsing or range check.
     */
    public String getDropPort() { return dropPort; }

    public void setDropPort(String dropPort) { this.dropPort = dropPort; }

    /**
     * Stored as given; nothing here validates or normalizes it.
     */
    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getRequestMethod() { return requestMethod; }

    public void setRequestMethod(String requestMethod) { this.requestMethod = requestMethod; }

    public String getRequestMessage() { return requestMessage; }

    public void setRequestMessage(String requestMessage) { this.requestMessage = requestMessage; }

    public String getHeaderInfo() { return headerInfo; }

    public void setHeaderInfo(String headerInfo) { this.headerInfo = headerInfo; }

    public String getAppCode() { return appCode; }

    public void setAppCode(String appCode) { this.appCode = appCode; }

    public String getAppName() { return appName; }

    public void setAppName(String appName) { this.appName = appName; }

    /**
     * Returns the Long field as a String, although the setter takes a Long. A null clusterId
     * gives null here, while toString prints "null" for the same
     * state.
     */
    public String getClusterId() { return clusterId == null ? null : clusterId.toString(); }

    public void setClusterId(Long clusterId) { this.clusterId = clusterId; }

    public String getAbilityCname() { return abilityCname; }

    public void setAbilityCname(String abilityCname) { this.abilityCname = abilityCname; }

    /**
     * Columns run in field order, except that businessCenterCode is skipped between abilityVersion
     * and joinTime. Each value is followed by '|', so the line ends with a pipe. A null String
     * field prints as the text null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Traceid).append("|");
        sb.append(parentTraceid).append('|');
        sb.append(abilityName).append('|');
        sb.append(abilityVersion).append('|');
        sb.append(joinTime).append('|');
        sb.append(platformIp).append('|');
        sb.append(platformPort).append('|');
        sb.append(dropIp).append('|');
        sb.append(dropPort).append('|');
        sb.append(url).append('|');
        sb.append(requestMethod).append('|');
        sb.append(requestMessage).append('|');
        sb.append(headerInfo).append('|');
        sb.append(appCode).append('|');
        sb.append(appName).append('|');
        sb.append(clusterId).append('|');
        sb.append(abilityCname).append('|');
        return sb.toString();
    }
}
