package com.quanovio.abilitylog.bo;

/**
 * Holds one inbound request entry. Every field is a String except clusterId, which is a Long.
 * toString lays the fields out as a single pipe-separated line.
 */
public class RequestIn {

	private String Traceid;

	private String parentTraceid;

	private String abilityName;

	private String abilityVersion;

	private String joinTime;

	private String requestIp;

	private String platformIp;

	private String platformPort;

	private String requestMethod;

	private String requestMessage;

	private String headerInfo;

	private String abilityCname;

	private Long clusterId;

	public RequestIn() {
		super();
	}

	/**
	 * At the end of the list, clusterId comes before abilityCname, unlike the field order. This
	 * matches the column order in toString.
	 */
	public RequestIn(String traceid, String parentTraceid, String abilityName, String abilityVersion, String joinTime, String requestIp, String platformIp, String platformPort,
	                 String requestMethod, String requestMessage, String headerInfo, Long clusterId, String abilityCname) {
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

	public String getRequestIp() {
		return requestIp;
	}

	public void setRequestIp(String requestIp) {
		this.requestIp = requestIp;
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
	 * Writes thirteen columns in a fixed order, each followed by '|', so the line ends with a
	 * separator. Null fields print as "null", and values are not escaped. Example: Traceid "t1",
	 * parentTraceid null, abilityName "a" starts the line as "t1|null|a|". Reordering these
	 * appends changes the column positions.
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
		sb.append(this.requestIp).append('|');
		sb.append(this.platformIp).append('|');
		sb.append(this.platformPort).append('|');
		sb.append(this.requestMethod).append('|');
		sb.append(this.requestMessage).append('|');
		sb.append(this.headerInfo).append('|');
		sb.append(this.clusterId).append('|');
		sb.append(this.abilityCname).append('|');
		return sb.toString();
	}


}
