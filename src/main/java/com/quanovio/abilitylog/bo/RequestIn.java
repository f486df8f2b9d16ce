/*
 * Holds fourteen values, thirteen Strings and one Long clusterId. They are filled either through
 * one of two full constructors or field by field through the no-argument constructor and the
 * setters. The two constructors differ only in businessCenterCode: the fourteen-argument form
 * takes it right after abilityVersion, and the thirteen-argument form leaves it null. toString
 * joins thirteen of the fields with '|' in a fixed order and leaves out businessCenterCode, so
 * that value can only be read through its getter.
 */
package com.quanovio.abilitylog.bo;

public class RequestIn {
    /**
     * Capitalized name, so the setter and the second constructor assign it without this.: Java
     * names are case-sensitive, and Traceid never collides with the parameter traceid.
     */
    private String Traceid;
    private String parentTraceid;
    private String abilityName;
    private String abilityVersion;
    private String businessCenterCode;
    private String joinTime;
    private String requestIp;
    private String platformIp;
    private String platformPort;
    private String requestMethod;
    private String requestMessage;
    private String headerInfo;
    private String abilityCname;
    /**
     * The only non-String field; it goes in as a Long through the constructors and setClusterId,
     * and comes out as a String from getClusterId.
     */
    private Long clusterId;


    /**
     * Leaves every field null, so getClusterId returns null until setClusterId is given a non-null
     * value.
     */
    public RequestIn() { }

    /**
     * Arguments are positional, and twelve Strings sit side by side from traceid through
     * headerInfo, so swapping two of them still compiles; clusterId comes second to last and
     * abilityCname last.
     */
    public RequestIn(String traceid, String parentTraceid, String abilityName, String abilityVersion, String businessCenterCode, String joinTime, String requestIp, String platformIp, String platformPort, String requestMethod, String requestMessage, String headerInfo, Long clusterId,String abilityCname) {
        this.Traceid = traceid;
        this.parentTraceid = parentTraceid;
        this.abilityName = abilityName;
        this.abilityVersion = abilityVersion;
        this.businessCenterCode = businessCenterCode;
        this.joinTime = joinTime;
        this.requestIp = requestIp;
        this.platformIp = platformIp;
        this.platformPort = platformPort;
        this.requestMethod = requestMethod;
        this.requestMessage = requestMessage;
        this.headerInfo = headerInfo;
        this.clusterId = clusterId;
        this.abilityCname = abilityCname;

    }

    /**
     * Same order as the fourteen-argument constructor with businessCenterCode dropped, so
     * getBusinessCenterCode returns null until setBusinessCenterCode runs.
     */
    public RequestIn(String traceid, String parentTraceid, String abilityName, String abilityVersion, String joinTime, String requestIp, String platformIp, String platformPort,
                     String requestMethod, String requestMessage, String headerInfo, Long clusterId, String abilityCname) {
        // Explicitly calls Object's constructor, which the other constructor does implicitly; it
        // changes no state.
        super();
        Traceid = traceid;
        this.parentTraceid = parentTraceid;
        this.abilityName = abilityName;
        this.abilityVersion = abilityVersion;
        this.joinTime = joinTime;
        this.requestIp = requestIp;
        this.platformIp = platformIp;
        this.platformPort = platformPort;
        this.requestMethod = requestMethod;
        this.requestMessage = requestMessage;
        this.headerInfo = headerInfo;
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

    public String getJoinTime() { return joinTime; }

    public void setJoinTime(String joinTime) { this.joinTime = joinTime; }

    public String getRequestIp() { return requestIp; }

    public void setRequestIp(String requestIp) { this.requestIp = requestIp; }

    public String getPlatformIp() { return platformIp; }

    public void setPlatformIp(String platformIp) { this.platformIp = platformIp; }

    /**
     * The port is kept as text exactly as given, with no parsing or range check.
     */
    public String getPlatformPort() { return platformPort; }

    public void setPlatformPort(String platformPort) { this.platformPort = platformPort; }

    public String getRequestMethod() { return requestMethod; }

    public void setRequestMethod(String requestMethod) { this.requestMethod = requestMethod; }

    public String getRequestMessage() { return requestMessage; }

    public void setRequestMessage(String requestMessage) { this.requestMessage = requestMessage; }

    public String getHeaderInfo() { return headerInfo; }

    public void setHeaderInfo(String headerInfo) { this.headerInfo = headerInfo; }

    /**
     * Returns the Long field as a String, although the setter takes a Long. A null clusterId
     * gives null here, while toString prints "null".
     */
    public String getClusterId() { return clusterId == null ? null : clusterId.toString(); }

    public void setClusterId(Long clusterId) { this.clusterId = clusterId; }

    public String getAbilityCname() {  return abilityCname; }

    public void setAbilityCname(String abilityCname) { this.abilityCname = abilityCname; }

    /**
     * Each of the thirteen values is followed by '|', so the result always ends with a pipe. A
     * null String field is appended as the four letters null, so a fresh instance prints null|
     * thirteen times.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The first separator is appended as a String and the rest as chars; both add a single '|'
        // character, so the output is the same.
        sb.append(Traceid).append("|");
        sb.append(parentTraceid).append('|');
        sb.append(abilityName).append('|');
        sb.append(abilityVersion).append('|');
        sb.append(joinTime).append('|');
        sb.append(requestIp).append('|');
        sb.append(platformIp).append('|');
        sb.append(platformPort).append('|');
        sb.append(requestMethod).append('|');
        sb.append(requestMessage).append('|');
        sb.append(headerInfo).append('|');
        sb.append(clusterId).append('|');
        sb.append(abilityCname).append('|');
        return sb.toString();
    }
}
