/*
 * Collects one log entry's values in mutable fields: identity, ten extension value and name pairs,
 * five consumer and five provider extension pairs, times, addresses, message bodies and error
 * details. setExtName routes a display name into one extension name field, chosen by a flag code
 * and, for the application extensions, by a role flag. toString flattens most fields into one
 * '|'-separated line. It leaves out parentTraceId, businessCenterCode, hsn, occurrenceTime,
 * errorType, errorCode, errorDesc, resultMessage and stageLogTimeStamp. characterConversion and
 * escapeJsonString are two independent text helpers: the first returns a quoted JSON string
 * literal, and the second only escapes characters in place.
 */
package com.quanovio.abilitylog.bo;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import lombok.Data;

/**
 * Log record: the stage logs write the 76 columns of the pipe-delimited line built by toString,
 * the full-stack log writes every field as JSON. Lombok generates the accessors this file lacks,
 * and equals and hashCode; toString stays the line below. Every field but stageLogTimeStamp stays
 * null until a setter or setExtName fills it, so a fresh instance prints 76 columns that each hold
 * a single space.
 */
@Data
public class TlogInfo {
    //日志通用内容部分
        //> 日志种类
        private String logType;
        //> 请求id
        private String traceId;
        //父链路id
        private String parentTraceId;
        //> 请求成功标志
        private Integer successFlag;
        //> 能力英文名
        private String abilityEname;
        //> 能力中文名
        private String abilityName;
        //> 能力版本
        private String abilityVersion;
        //平台编码
        private String businessCenterCode;
        //平台流水号
        private String hsn;
        //> 扩展属性1 ，分隔符为单独记录
        private String extOne;
        //> 扩展属性1中文描述
        private String extOneName;
        //> 扩展属性2 ，分隔符为单独记录
        private String extTwo;
        //> 扩展属性2中文描述
        private String extTwoName;
        //> 扩展属性3 ，分隔符为单独记录
        private String extThree;
        //> 扩展属性3中文描述
        private String extThreeName;
        //> 扩展属性4 ，分隔符为单独记录
        private String extFour;
        //> 扩展属性4中文描述
        private String extFourName;
        //> 扩展属性5 ，分隔符为单独记录
        private String extFive;
        //> 扩展属性5中文描述
        private String extFiveName;
        //> 扩展属性6 ，分隔符为单独记录
        private String extSix;
        //> 扩展属性6中文描述
        private String extSixName;
        //> 扩展属性7 ，分隔符为单独记录
        private String extSeven;
        //> 扩展属性7中文描述
        private String extSevenName;
        //> 扩展属性8 ，分隔符为单独记录
        private String extEight;
        //> 扩展属性8中文描述
        private String extEightName;
        //> 扩展属性9 ，分隔符为单独记录
        private String extNine;
        //> 扩展属性9中文描述
        private String extNineName;
        //> 扩展属性10 ，分隔符为单独记录
        private String extTen;
        //> 扩展属性10中文描述
        private String extTenName;
        // ========================
        //Tlog4j消费者日志
        //> 消费者所在集群id
        private Long clusterId;
        //> 消费者指定加入调用链时间
        private String joinTime;
        //> 消费者请求发送时间
        private String sendTime;
        //> 提供者应答接收消费者请求时间
        private String receiveTime;
        //> 消费者接收发出请求的应答数据时间
        private String respondTime;
        //> 消费者所在机器IP
        private String requestIp;
        //> 能力平台IP
        private String platformIp;
        //> 能力平台Port
        private Integer platformPort;
        //> 消费者请求方式
        private String requestMethod;
        //> 能力消费者协议
        private String inputProtocal;
        //> 能力提供者协议
        private String outputProtocal;
        //> 消费者应用编码
        private String cosumerAppCode;
        //> 消费者应用名称
        private String cosumerAppName;
        //> 消费者应用扩展属性一 ，分隔符为单独记录
        private String cosumerAppExtOne;
        //> 消费者应用扩展属性一的中文描述
        private String cosumerAppExtOneName;
        //> 消费者应用扩展属性二 ，分隔符为单独记录
        private String cosumerAppExtTwo;
        //> 消费者应用扩展属性二的中文描述
        private String cosumerAppExtTwoName;
        //> 消费者应用扩展属性三 ，分隔符为单独记录
        private String cosumerAppExtThree;
        //> 消费者应用扩展属性三的中文描述
        private String cosumerAppExtThreeName;
        //> 消费者应用扩展属性四 ，分隔符为单独记录
        private String cosumerAppExtFour;
        //> 消费者应用扩展属性四的中文描述
        private String cosumerAppExtFourName;
        //> 消费者应用扩展属性五 ，分隔符为单独记录
        private String cosumerAppExtFive;
        //> 消费者应用扩展属性五的中文描述
        private String cosumerAppExtFiveName;

    //Tlog4j提供者日志
        //> 提供者应用编码
        private String providerAppCode;
        //> 提供者应用名称
        private String providerAppName;
        //> 提供者应用扩展属性一 ，分隔符为单独记录
        private String providerAppExtOne;
        //> 提供者应用扩展属性一的中文描述
        private String providerAppExtOneName;
        //> 提供者应用扩展属性二 ，分隔符为单独记录
        private String providerAppExtTwo;
        //> 提供者应用扩展属性二的中文描述
        private String providerAppExtTwoName;
        //> 提供者应用扩展属性三 ，分隔符为单独记录
        private String providerAppExtThree;
        //> 提供者应用扩展属性三的中文描述
        private String providerAppExtThreeName;
        //> 提供者应用扩展属性四 ，分隔符为单独记录
        private String providerAppExtFour;
        //> 提供者应用扩展属性四的中文描述
        private String providerAppExtFourName;
        //> 提供者应用扩展属性五 ，分隔符为单独记录
        private String providerAppExtFive;
        //> 提供者应用扩展属性五的中文描述
        private String providerAppExtFiveName;
        //> 地市编码
        private String regionCode;
        //> 地市名称
        private String regionName;
        //> 提供者数据源ip
        private String dropIp;
        //> 提供者数据源port
        private String dropPort;
        //> 调用消费者地址
        private String url;
        //> 调用提供者地址
        private String sendMethod;

    //消息内容部分
        //> 消费者请求参数
        private String requestMessage;
        //> 消费者请求参数头部
        private String requestHeaderInfo;
        //> 提供者请求参数
        private String sendMessage;
        //> 提供者请求参数头部
        private String sendHeaderInfo;
        //> 提供者接收消费者应答方法返回参数
        private String recieveMessage;
        //> 提供者接收消费者应答方法头部返回参数
        private String recieveHeaderInfo;
        //> 消费者应答方法返回参数
        private String respondMessage;
        //> 消费者应答方法头部返回参数
        private String respondHeaderInfo;
        /**
         * The last column of toString and the only one with no '|' after it. A non-empty errorMsg
         * therefore ends the line, and a null one leaves a single space as the final character.
         */
        private String errorMsg;
        //异常发生时间
        private String occurrenceTime;
        //异常类型
        private String errorType;
        //错误码
        private String errorCode;
        //错误描述
        private String errorDesc;
        //返回结果
        private String resultMessage;
        private JSONObject stageLogTimeStamp = new JSONObject();

    /**
     * 特殊字符转换
     */
    public String characterConversion(Object obj) {
        // A null argument becomes the empty string rather than the JSON literal null.
        if (obj == null) {
            return "";
        }
        // A new Gson is built on every call. Pretty printing only indents objects and arrays, and
        // the value passed on is always a String, so the output is a single quoted literal.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();                        // 输出美化
        Gson gson = gsonBuilder.create();
        try {
            return gson.toJson(obj.toString());
        } catch (Exception e) {
            // Any exception from toString or Gson gives the empty string, the same result as a
            // null argument.
            return "";
        }
    }


    /**
     * 处理 JSON 转义问题
     */
    private String escapeJsonString(String obj) {

        // Null maps to the empty string, as in characterConversion.
        if (obj == null) {
            return "";
        }
        // Backslashes are doubled first; doing it later would also double the backslashes just
        // added in front of quotes and control characters. Example: a"b, a newline and c becomes
        // a\"b\nc, with no surrounding quotes added, unlike characterConversion.
        return obj.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t");
    }

    /**
     * logType is the first column of the toString line, right after the leading '|'.
     */
    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    /**
     * Second column. This class spells it traceId, while the bo classes use Traceid with
     * getTraceid and setTraceid, so copying between them pairs differently cased accessors.
     */
    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * abilityEname and abilityName are separate columns, fourth and fifth in toString.
     */
    public String getAbilityEname() {
        return abilityEname;
    }

    public void setAbilityEname(String abilityEname) {
        this.abilityEname = abilityEname;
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

    /**
     * Each extension value prints directly before its name, so these columns alternate value and
     * name from extOne through extTenName.
     */
    public String getExtOne() {
        return extOne;
    }

    public void setExtOne(String extOne) {
        this.extOne = extOne;
    }

    public String getExtOneName() {
        return extOneName;
    }

    /**
     * setExtName also writes this field for flag 1025; whichever call runs last wins.
     */
    public void setExtOneName(String extOneName) {
        this.extOneName = extOneName;
    }

    public String getExtTwo() {
        return extTwo;
    }

    public void setExtTwo(String extTwo) {
        this.extTwo = extTwo;
    }

    public String getExtTwoName() {
        return extTwoName;
    }

    /**
     * setExtName also writes this field for flag 1026.
     */
    public void setExtTwoName(String extTwoName) {
        this.extTwoName = extTwoName;
    }

    public String getExtThree() {
        return extThree;
    }

    public void setExtThree(String extThree) {
        this.extThree = extThree;
    }

    public String getExtThreeName() {
        return extThreeName;
    }

    public void setExtThreeName(String extThreeName) {
        this.extThreeName = extThreeName;
    }

    public String getExtFour() {
        return extFour;
    }

    public void setExtFour(String extFour) {
        this.extFour = extFour;
    }

    public String getExtFourName() {
        return extFourName;
    }

    public void setExtFourName(String extFourName) {
        this.extFourName = extFourName;
    }

    public String getExtFive() {
        return extFive;
    }

    public void setExtFive(String extFive) {
        this.extFive = extFive;
    }

    public String getExtFiveName() {
        return extFiveName;
    }

    public void setExtFiveName(String extFiveName) {
        this.extFiveName = extFiveName;
    }

    public String getExtSix() {
        return extSix;
    }

    public void setExtSix(String extSix) {
        this.extSix = extSix;
    }

    public String getExtSixName() {
        return extSixName;
    }

    public void setExtSixName(String extSixName) {
        this.extSixName = extSixName;
    }

    public String getExtSeven() {
        return extSeven;
    }

    public void setExtSeven(String extSeven) {
        this.extSeven = extSeven;
    }

    public String getExtSevenName() {
        return extSevenName;
    }

    public void setExtSevenName(String extSevenName) {
        this.extSevenName = extSevenName;
    }

    public String getExtEight() {
        return extEight;
    }

    public void setExtEight(String extEight) {
        this.extEight = extEight;
    }

    public String getExtEightName() {
        return extEightName;
    }

    public void setExtEightName(String extEightName) {
        this.extEightName = extEightName;
    }

    public String getExtNine() {
        return extNine;
    }

    public void setExtNine(String extNine) {
        this.extNine = extNine;
    }

    public String getExtNineName() {
        return extNineName;
    }

    public void setExtNineName(String extNineName) {
        this.extNineName = extNineName;
    }

    public String getExtTen() {
        return extTen;
    }

    public void setExtTen(String extTen) {
        this.extTen = extTen;
    }

    public String getExtTenName() {
        return extTenName;
    }

    public void setExtTenName(String extTenName) {
        this.extTenName = extTenName;
    }

    /**
     * Returns the Long itself, unlike the bo classes, whose getClusterId returns a String; such a
     * String has to be converted, for example with Long.valueOf, before setClusterId accepts it.
     */
    public Long getClusterId() {
        return clusterId;
    }

    public void setClusterId(Long clusterId) {
        this.clusterId = clusterId;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    /**
     * sendTime, receiveTime and respondTime are plain Strings; no ordering between them and no
     * format is checked.
     */
    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getRespondTime() {
        return respondTime;
    }

    public void setRespondTime(String respondTime) {
        this.respondTime = respondTime;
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

    /**
     * Integer here, while the bo classes keep the port as a String. A null port prints as a single
     * space in toString.
     */
    public Integer getPlatformPort() {
        return platformPort;
    }

    public void setPlatformPort(Integer platformPort) {
        this.platformPort = platformPort;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getInputProtocal() {
        return inputProtocal;
    }

    public void setInputProtocal(String inputProtocal) {
        this.inputProtocal = inputProtocal;
    }

    public String getOutputProtocal() {
        return outputProtocal;
    }

    public void setOutputProtocal(String outputProtocal) {
        this.outputProtocal = outputProtocal;
    }

    /**
     * The accessor names keep the cosumer spelling of the field, so calls must use it as written.
     */
    public String getCosumerAppCode() {
        return cosumerAppCode;
    }

    public void setCosumerAppCode(String cosumerAppCode) {
        this.cosumerAppCode = cosumerAppCode;
    }

    public String getCosumerAppName() {
        return cosumerAppName;
    }

    public void setCosumerAppName(String cosumerAppName) {
        this.cosumerAppName = cosumerAppName;
    }

    public String getProviderAppCode() {
        return providerAppCode;
    }

    public void setProviderAppCode(String providerAppCode) {
        this.providerAppCode = providerAppCode;
    }

    public String getProviderAppName() {
        return providerAppName;
    }

    public void setProviderAppName(String providerAppName) {
        this.providerAppName = providerAppName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    /**
     * dropIp and dropPort stay Strings here, as in RespondIn, unlike platformPort.
     */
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

    public String getSendMethod() {
        return sendMethod;
    }

    public void setSendMethod(String sendMethod) {
        this.sendMethod = sendMethod;
    }

    public String getRequestMessage() {
        return requestMessage;
    }

    public void setRequestMessage(String requestMessage) {
        this.requestMessage = requestMessage;
    }

    /**
     * The bo classes have a single headerInfo. Here headers are split into request, send, recieve
     * and respond variants, each its own column.
     */
    public String getRequestHeaderInfo() {
        return requestHeaderInfo;
    }

    public void setRequestHeaderInfo(String requestHeaderInfo) {
        this.requestHeaderInfo = requestHeaderInfo;
    }

    public String getSendMessage() {
        return sendMessage;
    }

    public void setSendMessage(String sendMessage) {
        this.sendMessage = sendMessage;
    }

    public String getSendHeaderInfo() {
        return sendHeaderInfo;
    }

    public void setSendHeaderInfo(String sendHeaderInfo) {
        this.sendHeaderInfo = sendHeaderInfo;
    }

    /**
     * The accessor names keep the recieve spelling of the field.
     */
    public String getRecieveMessage() {
        return recieveMessage;
    }

    public void setRecieveMessage(String recieveMessage) {
        this.recieveMessage = recieveMessage;
    }

    public String getRecieveHeaderInfo() {
        return recieveHeaderInfo;
    }

    public void setRecieveHeaderInfo(String recieveHeaderInfo) {
        this.recieveHeaderInfo = recieveHeaderInfo;
    }

    public String getRespondMessage() {
        return respondMessage;
    }

    public void setRespondMessage(String respondMessage) {
        this.respondMessage = respondMessage;
    }

    /**
     * Integer and possibly null, so unboxing it into an int throws NullPointerException while it
     * is unset. toString prints it as a number in the third column, or a space when null.
     */
    public Integer getSuccessFlag() {
        return successFlag;
    }

    public void setSuccessFlag(Integer successFlag) {
        this.successFlag = successFlag;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getRespondHeaderInfo() {
        return respondHeaderInfo;
    }

    public void setRespondHeaderInfo(String respondHeaderInfo) {
        this.respondHeaderInfo = respondHeaderInfo;
    }

    /**
     * The five provider extension pairs print after providerAppCode and providerAppName, in value
     * then name order.
     */
    public String getProviderAppExtOne() {
        return providerAppExtOne;
    }

    public void setProviderAppExtOne(String providerAppExtOne) {
        this.providerAppExtOne = providerAppExtOne;
    }

    /**
     * setExtName writes this field for flag 1039 when roleFlag is 0.
     */
    public String getProviderAppExtOneName() {
        return providerAppExtOneName;
    }

    public void setProviderAppExtOneName(String providerAppExtOneName) {
        this.providerAppExtOneName = providerAppExtOneName;
    }

    public String getProviderAppExtTwo() {
        return providerAppExtTwo;
    }

    public void setProviderAppExtTwo(String providerAppExtTwo) {
        this.providerAppExtTwo = providerAppExtTwo;
    }

    public String getProviderAppExtTwoName() {
        return providerAppExtTwoName;
    }

    public void setProviderAppExtTwoName(String providerAppExtTwoName) {
        this.providerAppExtTwoName = providerAppExtTwoName;
    }

    public String getProviderAppExtThree() {
        return providerAppExtThree;
    }

    public void setProviderAppExtThree(String providerAppExtThree) {
        this.providerAppExtThree = providerAppExtThree;
    }

    public String getProviderAppExtThreeName() {
        return providerAppExtThreeName;
    }

    public void setProviderAppExtThreeName(String providerAppExtThreeName) {
        this.providerAppExtThreeName = providerAppExtThreeName;
    }

    public String getProviderAppExtFour() {
        return providerAppExtFour;
    }

    public void setProviderAppExtFour(String providerAppExtFour) {
        this.providerAppExtFour = providerAppExtFour;
    }

    public String getProviderAppExtFourName() {
        return providerAppExtFourName;
    }

    public void setProviderAppExtFourName(String providerAppExtFourName) {
        this.providerAppExtFourName = providerAppExtFourName;
    }

    public String getProviderAppExtFive() {
        return providerAppExtFive;
    }

    public void setProviderAppExtFive(String providerAppExtFive) {
        this.providerAppExtFive = providerAppExtFive;
    }

    public String getProviderAppExtFiveName() {
        return providerAppExtFiveName;
    }

    public void setProviderAppExtFiveName(String providerAppExtFiveName) {
        this.providerAppExtFiveName = providerAppExtFiveName;
    }

    public String getCosumerAppExtOne() {
        return cosumerAppExtOne;
    }

    public void setCosumerAppExtOne(String cosumerAppExtOne) {
        this.cosumerAppExtOne = cosumerAppExtOne;
    }

    /**
     * setExtName writes this field for flag 1039 when roleFlag is anything other than 0.
     */
    public String getCosumerAppExtOneName() {
        return cosumerAppExtOneName;
    }

    public void setCosumerAppExtOneName(String cosumerAppExtOneName) {
        this.cosumerAppExtOneName = cosumerAppExtOneName;
    }

    public String getCosumerAppExtTwo() {
        return cosumerAppExtTwo;
    }

    public void setCosumerAppExtTwo(String cosumerAppExtTwo) {
        this.cosumerAppExtTwo = cosumerAppExtTwo;
    }

    public String getCosumerAppExtTwoName() {
        return cosumerAppExtTwoName;
    }

    public void setCosumerAppExtTwoName(String cosumerAppExtTwoName) {
        this.cosumerAppExtTwoName = cosumerAppExtTwoName;
    }

    public String getCosumerAppExtThree() {
        return cosumerAppExtThree;
    }

    public void setCosumerAppExtThree(String cosumerAppExtThree) {
        this.cosumerAppExtThree = cosumerAppExtThree;
    }

    public String getCosumerAppExtThreeName() {
        return cosumerAppExtThreeName;
    }

    public void setCosumerAppExtThreeName(String cosumerAppExtThreeName) {
        this.cosumerAppExtThreeName = cosumerAppExtThreeName;
    }

    public String getCosumerAppExtFour() {
        return cosumerAppExtFour;
    }

    public void setCosumerAppExtFour(String cosumerAppExtFour) {
        this.cosumerAppExtFour = cosumerAppExtFour;
    }

    public String getCosumerAppExtFourName() {
        return cosumerAppExtFourName;
    }

    public void setCosumerAppExtFourName(String cosumerAppExtFourName) {
        this.cosumerAppExtFourName = cosumerAppExtFourName;
    }

    public String getCosumerAppExtFive() {
        return cosumerAppExtFive;
    }

    public void setCosumerAppExtFive(String cosumerAppExtFive) {
        this.cosumerAppExtFive = cosumerAppExtFive;
    }

    public String getCosumerAppExtFiveName() {
        return cosumerAppExtFiveName;
    }

    public void setCosumerAppExtFiveName(String cosumerAppExtFiveName) {
        this.cosumerAppExtFiveName = cosumerAppExtFiveName;
    }

    /**
     * Starts with a leading '|' and then appends each value followed by '|'. For example, with
     * only logType L and traceId T set, the line begins |L|T| | and every later column holds a
     * space. Values go in unescaped, so a value that itself contains '|' shifts every later column
     * by one.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only this first column has a '|' before it; every column after it also gets a '|' after
        // it, except errorMsg at the end.
        sb.append("|").append(logType == null ? " " : logType).append("|");
        sb.append(traceId == null ? " " : traceId).append("|");
        // The two branches of the conditional are a String and an Integer, so append(Object) is
        // chosen and the number is printed as its decimal text; clusterId and platformPort below
        // work the same way.
        sb.append(successFlag == null ? " " : successFlag).append("|");
        sb.append(abilityEname == null ? " " : abilityEname).append("|");
        sb.append(abilityName == null ? " " : abilityName).append("|");
        sb.append(abilityVersion == null ? " " : abilityVersion).append("|");
        // The extension block alternates value and name, from extOne and extOneName up to
        // extTenName.
        sb.append(extOne == null ? " " : extOne).append("|");
        sb.append(extOneName == null ? " " : extOneName).append("|");
        sb.append(extTwo == null ? " " : extTwo).append("|");
        sb.append(extTwoName == null ? " " : extTwoName).append("|");
        sb.append(extThree == null ? " " : extThree).append("|");
        sb.append(extThreeName == null ? " " : extThreeName).append("|");
        sb.append(extFour == null ? " " : extFour).append("|");
        sb.append(extFourName == null ? " " : extFourName).append("|");
        sb.append(extFive == null ? " " : extFive).append("|");
        sb.append(extFiveName == null ? " " : extFiveName).append("|");
        sb.append(extSix == null ? " " : extSix).append("|");
        sb.append(extSixName == null ? " " : extSixName).append("|");
        sb.append(extSeven == null ? " " : extSeven).append("|");
        sb.append(extSevenName == null ? " " : extSevenName).append("|");
        sb.append(extEight == null ? " " : extEight).append("|");
        sb.append(extEightName == null ? " " : extEightName).append("|");
        sb.append(extNine == null ? " " : extNine).append("|");
        sb.append(extNineName == null ? " " : extNineName).append("|");
        sb.append(extTen == null ? " " : extTen).append("|");
        sb.append(extTenName == null ? " " : extTenName).append("|");
        // clusterId and the four time columns follow the extension block; times print as the
        // Strings they were given, unformatted.
        sb.append(clusterId == null ? " " : clusterId).append("|");
        sb.append(joinTime == null ? " " : joinTime).append("|");
        sb.append(sendTime == null ? " " : sendTime).append("|");
        sb.append(receiveTime == null ? " " : receiveTime).append("|");
        sb.append(respondTime == null ? " " : respondTime).append("|");
        sb.append(requestIp == null ? " " : requestIp).append("|");
        sb.append(platformIp == null ? " " : platformIp).append("|");
        sb.append(platformPort == null ? " " : platformPort).append("|");
        sb.append(requestMethod == null ? " " : requestMethod).append("|");
        sb.append(inputProtocal == null ? " " : inputProtocal).append("|");
        sb.append(outputProtocal == null ? " " : outputProtocal).append("|");
        sb.append(cosumerAppCode == null ? " " : cosumerAppCode).append("|");
        sb.append(cosumerAppName == null ? " " : cosumerAppName).append("|");
        sb.append(cosumerAppExtOne == null ? " " : cosumerAppExtOne).append("|");
        sb.append(cosumerAppExtOneName == null ? " " : cosumerAppExtOneName).append("|");
        sb.append(cosumerAppExtTwo == null ? " " : cosumerAppExtTwo).append("|");
        sb.append(cosumerAppExtTwoName == null ? " " : cosumerAppExtTwoName).append("|");
        sb.append(cosumerAppExtThree == null ? " " : cosumerAppExtThree).append("|");
        sb.append(cosumerAppExtThreeName == null ? " " : cosumerAppExtThreeName).append("|");
        sb.append(cosumerAppExtFour == null ? " " : cosumerAppExtFour).append("|");
        sb.append(cosumerAppExtFourName == null ? " " : cosumerAppExtFourName).append("|");
        sb.append(cosumerAppExtFive == null ? " " : cosumerAppExtFive).append("|");
        sb.append(cosumerAppExtFiveName == null ? " " : cosumerAppExtFiveName).append("|");
        sb.append(providerAppCode == null ? " " : providerAppCode).append("|");
        sb.append(providerAppName == null ? " " : providerAppName).append("|");
        sb.append(providerAppExtOne == null ? " " : providerAppExtOne).append("|");
        sb.append(providerAppExtOneName == null ? " " : providerAppExtOneName).append("|");
        sb.append(providerAppExtTwo == null ? " " : providerAppExtTwo).append("|");
        sb.append(providerAppExtTwoName == null ? " " : providerAppExtTwoName).append("|");
        sb.append(providerAppExtThree == null ? " " : providerAppExtThree).append("|");
        sb.append(providerAppExtThreeName == null ? " " : providerAppExtThreeName).append("|");
        sb.append(providerAppExtFour == null ? " " : providerAppExtFour).append("|");
        sb.append(providerAppExtFourName == null ? " " : providerAppExtFourName).append("|");
        sb.append(providerAppExtFive == null ? " " : providerAppExtFive).append("|");
        sb.append(providerAppExtFiveName == null ? " " : providerAppExtFiveName).append("|");
        sb.append(regionCode == null ? " " : regionCode).append("|");
        sb.append(regionName == null ? " " : regionName).append("|");
        sb.append(dropIp == null ? " " : dropIp).append("|");
        sb.append(dropPort == null ? " " : dropPort).append("|");
        sb.append(url == null ? " " : url).append("|");
        sb.append(sendMethod == null ? " " : sendMethod).append("|");
        // Message bodies and headers go in as they are; neither JSON helper above is applied, so a
        // newline inside a message ends up inside the line.
        sb.append(requestMessage == null ? " " : requestMessage).append("|");
        sb.append(requestHeaderInfo == null ? " " : requestHeaderInfo).append("|");
        sb.append(sendMessage == null ? " " : sendMessage).append("|");
        sb.append(sendHeaderInfo == null ? " " : sendHeaderInfo).append("|");
        sb.append(recieveMessage == null ? " " : recieveMessage).append("|");
        sb.append(recieveHeaderInfo == null ? " " : recieveHeaderInfo).append("|");
        sb.append(respondMessage == null ? " " : respondMessage).append("|");
        sb.append(respondHeaderInfo == null ? " " : respondHeaderInfo).append("|");
        sb.append(errorMsg == null ? " " : errorMsg);
        return sb.toString();
    }

    /**
     * Stores extName in one name field chosen by flag. Flags 1025 to 1034 pick extOneName through
     * extTenName in order, and 1039 to 1043 pick the first through fifth provider or consumer
     * extension name. flag must not be null, since a switch on a null String throws
     * NullPointerException. Any other flag, including 1035 to 1038, leaves every field unchanged.
     * Only name fields are written, never the extension values.
     */
    public void setExtName(String flag, String extName, int roleFlag){
        switch (flag){
            // Example: setExtName("1027", n, 1) sets extThreeName to n; roleFlag plays no part for
            // flags 1025 to 1034.
            case "1025":
                extOneName = extName;
                break;
            case "1026":
                extTwoName = extName;
                break;
            case "1027":
                extThreeName = extName;
                break;
            case "1028":
                extFourName = extName;
                break;
            case "1029":
                extFiveName = extName;
                break;
            case "1030":
                extSixName = extName;
                break;
            case "1031":
                extSevenName = extName;
                break;
            case "1032":
                extEightName = extName;
                break;
            case "1033":
                extNineName = extName;
                break;
            case "1034":
                extTenName = extName;
                break;
            case "1039":
                // roleFlag 0 selects the provider field, and every other value, 1 or negative
                // alike, selects the consumer field. Example: flag 1039 with roleFlag 2 sets
                // cosumerAppExtOneName.
                if(roleFlag==0){
                    providerAppExtOneName = extName;
                }else {
                    cosumerAppExtOneName = extName;
                }
                break;
            case "1040":
                if(roleFlag==0){
                    providerAppExtTwoName = extName;
                }else {
                    cosumerAppExtTwoName = extName;
                }
                break;
            case "1041":
                if(roleFlag==0){
                    providerAppExtThreeName = extName;
                }else {
                    cosumerAppExtThreeName = extName;
                }
                break;
            case "1042":
                if(roleFlag==0){
                    providerAppExtFourName = extName;
                }else {
                    cosumerAppExtFourName = extName;
                }
                break;
            case "1043":
                if(roleFlag==0){
                    providerAppExtFiveName = extName;
                }else {
                    cosumerAppExtFiveName = extName;
                }
                break;
            // Unmatched flags are ignored without error, so a mistyped code leaves the previous
            // name in place.
            default:
                break;
        }
    }
}
