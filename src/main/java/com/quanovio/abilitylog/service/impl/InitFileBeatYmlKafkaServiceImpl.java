/*
 * Renders a Filebeat configuration for Kafka output. It loads filebeat_kafka.ftl from linuxPath
 * and builds input entries from "path:source" settings and topic entries from "name:source"
 * settings. It then writes filebeat_kafka.yml into the same directory. Unlike the Elasticsearch
 * variant, there is no per-index-type expansion and hosts are passed as given; errors are logged
 * and the method returns without throwing.
 */
package com.quanovio.abilitylog.service.impl;

import com.quanovio.abilitylog.config.FileBeatYmlConfig;
import com.quanovio.abilitylog.service.InitFileBeatYmlService;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("kafkaFilebeatService")
public class InitFileBeatYmlKafkaServiceImpl implements InitFileBeatYmlService {
    private static final Logger log = LoggerFactory.getLogger(InitFileBeatYmlKafkaServiceImpl.class);
    @Autowired
    private FileBeatYmlConfig fileBeatYmlConfig;

    @Override
    public void doService(String linuxPath, String logRootPath) {
        Configuration configuration = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
        //设置模板文件所在的目录
        try {
            configuration.setDirectoryForTemplateLoading(new File(linuxPath));
        } catch (IOException e) {
            log.error("kafka 设置模板文件所在目录 异常:{}",e.getMessage());
            return;
        }

        //设置模板文件使用的编码集
        configuration.setDefaultEncoding("utf-8");
        //加载模板文件
        Template filebeatTemplate;
        try {
            filebeatTemplate = configuration.getTemplate("filebeat_kafka.ftl");
        } catch (IOException e) {
            log.error("kafka 加载模板 异常:{}",e.getMessage());
            return;
        }

        String[] inputs = fileBeatYmlConfig.getKafkaInputs().split(",");
        String includeLines = "";
        String excludeLines = "";
        // The null checks let missing include and exclude settings render as empty strings; the
        // quoting follows the same pattern, e.g. "ERROR" becomes include_lines: ['"ERROR"'].
        if(fileBeatYmlConfig.getKafkaIncludeLines() != null && !fileBeatYmlConfig.getKafkaIncludeLines().isEmpty()){
            includeLines = "include_lines: ['\"" + fileBeatYmlConfig.getKafkaIncludeLines().replace(",","\"', '\"") + "\"']";
        }
        if(fileBeatYmlConfig.getKafkaExcludeLines() != null && !fileBeatYmlConfig.getKafkaExcludeLines().isEmpty()){
            excludeLines = "exclude_lines: ['\"" + fileBeatYmlConfig.getKafkaExcludeLines().replace(",","\"', '\"") + "\"']";
        }
        List<Map<String,String>> inputList = new ArrayList<>();
        // Passed as-is, with no quoting or list wrapping.
        String hosts = fileBeatYmlConfig.getKafkaHosts();
        String username = fileBeatYmlConfig.getKafkaUserName();
        String password = fileBeatYmlConfig.getKafkaPassWord();
        String[] topics = fileBeatYmlConfig.getKafkaTopics().split(",");
        List<Map<String,String>> topicList = new ArrayList<>();
        // Example: "host,agent" becomes host", "agent, so only the inner quotes are added; the
        // setting must be non-null.
        String dropFields = fileBeatYmlConfig.getKafkaDropFields().replace(",","\", \"");

        // Kept apart from the data_elasticsearch and logs_elasticsearch folders under the same
        // linuxPath.
        String dataPath = linuxPath + "/data_kafka";
        String logsPath = linuxPath + "/logs_kafka";

        for (String input : inputs) {
            // An entry without a colon makes split[1] throw ArrayIndexOutOfBoundsException, which
            // is not caught.
            String[] split = input.split(":");
            String path = logRootPath + split[0];
            String source = split[1];
            Map<String,String> map = new HashMap<>();
            map.put("path",path);
            map.put("includeLines",includeLines);
            map.put("excludeLines",excludeLines);
            map.put("source",source);
            inputList.add(map);
        }

        // Each topic's source is the value that links it to the input with the same source; there
        // is no time field here, unlike the index entries.
        for (String topic : topics) {
            String[] split = topic.split(":");
            String name = split[0];
            String source = split[1];
            Map<String,String> map = new HashMap<>();
            map.put("name",name);
            map.put("source",source);
            topicList.add(map);
        }
        // Overwrites any existing file; a template error leaves the partly written output.
        try (Writer out = new FileWriter(new File(linuxPath + "/filebeat_kafka.yml"))) {
            Map<String,Object> map = new HashMap<>();
            map.put("inputList",inputList);
            map.put("hosts",hosts);
            map.put("username",username);
            map.put("password",password);
            map.put("topicList",topicList);
            map.put("dropFields",dropFields);
            map.put("dataPath",dataPath);
            map.put("logsPath",logsPath);
            filebeatTemplate.process(map,out);
        } catch (IOException|TemplateException e) {
            log.error("kafka 文件导出生成到linuxPath 异常:{}",e.getMessage());
        }
    }
}
