package com.quanovio.abilitylog.bo;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString over every field, including the
 * large message fields.
 */
@Data
public class TlogInfo {
    //日志类型
    private String logType;
    //请求链路id
    private String traceId;
    //父链路id
    private String parentTraceId;
    //成功标识
    private Integer successFlag;
    //能力ename
    private String abilityEname;
    //能力名称
    private String abilityName;
    //能力版本
    private String abilityVersion;
    //平台编码
    private String businessCenterCode;
    //平台流水号
    private String hsn;
    //ext1
    private String extOne;
    private String extOneName;
    //ext2
    private String extTwo;
    private String extTwoName;
    //ext3
    private String extThree;
    private String extThreeName;
    //ext4
    private String extFour;
    private String extFourName;
    //ext5
    private String extFive;
    private String extFiveName;
    //ext6
    private String extSix;
    private String extSixName;
    //ext7
    private String extSeven;
    private String extSevenName;
    //ext8
    private String extEight;
    private String extEightName;
    //ext9
    private String extNine;
    private String extNineName;
    //ext10
    private String extTen;
    private String extTenName;
    //集群id
    private Long clusterId;
    //节点加入时间
    private String joinTime;
    //发送时间
    private String sendTime;
    //收到时间
    private String receiveTime;
    //返回时间
    private String respondTime;
    //请求方IP
    private String requestIp;
    //平台节点ip
    private String platformIp;
    //平台节点端口
    private Integer platformPort;
    //请求方法
    private String requestMethod;
    private String inputProtocal;
    private String outputProtocal;
    //消费者代码
    private String cosumerAppCode;
    //消费者应用名称
    private String cosumerAppName;
    //消费者扩展信息1
    private String cosumerAppExtOne;
    private String cosumerAppExtOneName;
    //消费者扩展信息2
    private String cosumerAppExtTwo;
    private String cosumerAppExtTwoName;
    private String cosumerAppExtThree;
    private String cosumerAppExtThreeName;
    private String cosumerAppExtFour;
    private String cosumerAppExtFourName;
    private String cosumerAppExtFive;
    private String cosumerAppExtFiveName;
    //服务提供方编码
    private String providerAppCode;
    //服务提供方名称
    private String providerAppName;
    //服务提供方扩展1
    private String providerAppExtOne;
    private String providerAppExtOneName;
    //服务提供方扩展2
    private String providerAppExtTwo;
    private String providerAppExtTwoName;
    private String providerAppExtThree;
    private String providerAppExtThreeName;
    private String providerAppExtFour;
    private String providerAppExtFourName;
    private String providerAppExtFive;
    private String providerAppExtFiveName;
    //地域代码
    private String regionCode;
    private String regionName;
    //丢弃的服务IP
    private String dropIp;
    //丢弃的服务端口
    private String dropPort;
    //访问url
    private String url;
    //发送的方法
    private String sendMethod;
    //发送数据
    private String requestMessage;
    private String requestHeaderInfo;
    private String sendMessage;
    private String sendHeaderInfo;
    //返回数据
    private String recieveMessage;
    private String recieveHeaderInfo;
    private String respondMessage;
    private String respondHeaderInfo;
    //异常信息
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
    /**
     * This starts as an empty, non-null object for each instance, so stage timestamps can be added
     * without creating it first.
     */
    private JSONObject stageLogTimeStamp = new JSONObject();

    /**
     * 特殊字符转换
     */
    public String characterConversion(Object obj) {
        // Null gives an empty string, not the text null or a quoted "".
        if (obj == null) {
            return "";
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // This has no visible effect here, because only a single string is ever serialized.
        gsonBuilder.setPrettyPrinting();                        // 输出美化
        Gson gson = gsonBuilder.create();
        try {
            return gson.toJson(obj.toString());
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 处理 JSON 转义问题
     */
    private String escapeJsonString(String obj) {

        if (obj == null) {
            return "";
        }
        // Backslashes must be doubled first. Otherwise the backslashes added by the later
        // replacements would be doubled again. For example, a"b becomes a\"b, with no surrounding
        // quotes added.
        String replace = obj.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t");
        return replace;
    }

    //设置扩展字段名称
    public void setExtName(String name, String value, int type) {
        // A null name throws NullPointerException, since Java switches on a String by calling its
        // hashCode. Codes 1025 to 1034 set extOneName to extTenName in order, and any code not
        // listed is ignored.
        switch (name) {
            case "1025":
                this.extOneName = value;
                break;
            case "1026":
                this.extTwoName = value;
                break;
            case "1027":
                this.extThreeName = value;
                break;
            case "1028":
                this.extFourName = value;
                break;
            case "1029":
                this.extFiveName = value;
                break;
            case "1030":
                this.extSixName = value;
                break;
            case "1031":
                this.extSevenName = value;
                break;
            case "1032":
                this.extEightName = value;
                break;
            case "1033":
                this.extNineName = value;
                break;
            case "1034":
                this.extTenName = value;
                break;
            // From 1039 to 1043 the same code names either the provider or the consumer extension
            // one to five. A type of 0 means the provider, and any other type means the consumer.
            case "1039":
                if (type == 0) {
                    this.providerAppExtOneName = value;
                } else {
                    this.cosumerAppExtOneName = value;
                }
                break;
            case "1040":
                if (type == 0) {
                    this.providerAppExtTwoName = value;
                } else {
                    this.cosumerAppExtTwoName = value;
                }
                break;
            case "1041":
                if (type == 0) {
                    this.providerAppExtThreeName = value;
                } else {
                    this.cosumerAppExtThreeName = value;
                }
                break;
            case "1042":
                if (type == 0) {
                    this.providerAppExtFourName = value;
                } else {
                    this.cosumerAppExtFourName = value;
                }
                break;
            case "1043":
                if (type == 0) {
                    this.providerAppExtFiveName = value;
                } else {
                    this.cosumerAppExtFiveName = value;
                }
                break;
            default:
                break;
        }
    }
}
