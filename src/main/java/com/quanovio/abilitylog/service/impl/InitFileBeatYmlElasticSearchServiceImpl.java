/*
 * Renders a Filebeat configuration for Elasticsearch output. It loads filebeat_elasticsearch.ftl
 * from linuxPath and builds input entries from comma-separated "path:source" settings and index
 * entries from "name:source" settings in FileBeatYmlConfig. It then writes
 * filebeat_elasticsearch.yml into the same directory. When IndexMappingConfig has specific index
 * keys, every base input and index is copied once per key, with "-key" added to its folder, source
 * and name. Errors loading or rendering the template are logged rather than thrown, and each call
 * builds its own FreeMarker Configuration.
 */
package com.quanovio.abilitylog.service.impl;

import com.quanovio.abilitycommon.config.IndexMappingConfig;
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
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("elasticsearchFilebeatService")
public class InitFileBeatYmlElasticSearchServiceImpl implements InitFileBeatYmlService {
    private static final Logger log = LoggerFactory.getLogger(InitFileBeatYmlElasticSearchServiceImpl.class);
    @Autowired
    private FileBeatYmlConfig fileBeatYmlConfig;
    @Autowired
    private IndexMappingConfig indexMappingConfig;

    @Override
    public void doService(String linuxPath, String logRootPath) {
        Configuration configuration = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
        //设置模板文件所在的目录
        try {
            // The template directory is linuxPath itself, which is also where the generated yml
            // and the data and logs folders go; a missing directory makes this throw and the
            // method return early.
            configuration.setDirectoryForTemplateLoading(new File(linuxPath));
        } catch (IOException e) {
            log.error("elasticsearch 设置模板文件所在目录 异常:{}",e.getMessage());
            return;
        }

        //设置模板文件使用的编码集
        configuration.setDefaultEncoding("utf-8");
        //加载模板文件
        Template filebeatTemplate;
        try {
            filebeatTemplate = configuration.getTemplate("filebeat_elasticsearch.ftl");
        } catch (IOException e) {
            log.error("elasticsearch 加载模板 异常:{}",e.getMessage());
            return;
        }

        // Each entry is "relativePath:source"; an entry without a colon makes split[1] throw
        // ArrayIndexOutOfBoundsException, which nothing here catches.
        String[] inputs = fileBeatYmlConfig.getInputs().split(",");
        String includeLines = "";
        String excludeLines = "";
        // There is no null check here, so the include and exclude settings must be non-null.
        if(!fileBeatYmlConfig.getEsIncludeLines().isEmpty()){
            // Example: "ERROR,WARN" becomes include_lines: ['"ERROR"', '"WARN"']; the same string
            // is shared by every input, including the per-type copies.
            includeLines = "include_lines: ['\"" + fileBeatYmlConfig.getEsIncludeLines().replace(",","\"', '\"") + "\"']";
        }
        if(!fileBeatYmlConfig.getEsExcludeLines().isEmpty()){
            excludeLines = "exclude_lines: ['\"" + fileBeatYmlConfig.getEsExcludeLines().replace(",","\"', '\"") + "\"']";
        }
        List<Map<String,String>> inputList = new ArrayList<>();
        String hosts = fileBeatYmlConfig.getEsHosts();
        // 未写成列表形式时，逐个加引号并包装为列表
        if(!hosts.contains("[")) {
            String[] esUrl = hosts.split(",");
            for (int i = 0; i < esUrl.length; i++) {
                esUrl[i] = "\"" + esUrl[i] + "\"";
            }
            hosts = "[" + String.join(",", esUrl) + "]";
        }
        String username = fileBeatYmlConfig.getEsUserName();
        String password = fileBeatYmlConfig.getEsPassWord();
        String[] indices = fileBeatYmlConfig.getEsIndex().split(",");
        List<Map<String,String>> indexList = new ArrayList<>();
        String indexTime = fileBeatYmlConfig.getIndexTime();

        String dataPath = linuxPath + "/data_elasticsearch";
        String logsPath = linuxPath + "/logs_elasticsearch";

        for (String input : inputs) {
            String[] split = input.split(":");
            // Plain concatenation, so the path separator has to come from logRootPath or from the
            // relative path.
            String path = logRootPath + split[0];
            String source = split[1];
            HashMap<String,String> map = new HashMap<>();
            map.put("path",path);
            map.put("includeLines",includeLines);
            map.put("excludeLines",excludeLines);
            map.put("source",source);
            inputList.add(map);
        }

        
        // 添加特定索引的输入配置
        if (indexMappingConfig != null && indexMappingConfig.getSpecificIndexes() != null && !indexMappingConfig.getSpecificIndexes().isEmpty()) {
            Set<String> indexTypes = indexMappingConfig.getSpecificIndexes().keySet();
            List<Map<String,String>> extraInputs = new ArrayList<>();
            for (Map<String,String> base : inputList) {
                String basePath = base.get("path");
                String baseSource = base.get("source");
                if (basePath == null || baseSource == null) continue;
                String stage = baseSource;
                for (String indexType : indexTypes) {
                    if (indexType == null || indexType.trim().isEmpty()) continue;
                    String type = indexType.trim();
                    HashMap<String,String> m = new HashMap<>();
                    String newPath;
                    // Example: stage "app", basePath "/logs/app/app.log", type "audit" gives
                    // "/logs/app-audit/app-audit.log"; if "/app/app.log" is not in the path,
                    // replace changes nothing and the copy keeps the base path.
                    if (basePath.endsWith(stage + ".log")) {
                        newPath = basePath.replace("/" + stage + "/" + stage + ".log", "/" + stage + "-" + type + "/" + stage + "-" + type + ".log");
                    } else if (basePath.endsWith(stage + "/*.log") || basePath.endsWith(stage + "\\*.log")) {
                        newPath = basePath.replace("/" + stage + "/", "/" + stage + "-" + type + "/");
                    } else {
                        newPath = basePath.replace("/" + stage + "/", "/" + stage + "-" + type + "/");
                    }
                    m.put("path", newPath);
                    m.put("includeLines", includeLines);
                    m.put("excludeLines", excludeLines);
                    // The "-type" suffix, e.g. "app-audit", matches the source given to the
                    // per-type index built below.
                    m.put("source", baseSource + "-" + type);
                    extraInputs.add(m);
                }
            }
            inputList.addAll(extraInputs);
        }

        // For "logs-app:app" and type "audit", this adds the base index and then name
        // "logs-app-audit" with source "app-audit"; every entry shares indexTime.
        for (String index : indices) {
            String[] split = index.split(":");
            String name = split[0];
            String source = split[1];
            HashMap<String,String> map = new HashMap<>();
            map.put("name",name);
            map.put("time",indexTime);
            map.put("source",source);
            indexList.add(map);
            
            // 添加特定索引的索引配置
            if (indexMappingConfig != null && indexMappingConfig.getSpecificIndexes() != null && !indexMappingConfig.getSpecificIndexes().isEmpty()) {
                for (String indexType : indexMappingConfig.getSpecificIndexes().keySet()) {
                    if (indexType != null && !indexType.trim().isEmpty()) {
                        String type = indexType.trim();
                        HashMap<String,String> specificMap = new HashMap<>();
                        specificMap.put("name", name + "-" + type);
                        specificMap.put("time", indexTime);
                        specificMap.put("source", source + "-" + type);
                        indexList.add(specificMap);
                    }
                }
            }
        }
        // FileWriter truncates any existing file; a template error partway through leaves the
        // partly written output in place.
        try (Writer out = new FileWriter(new File(linuxPath + "/filebeat_elasticsearch.yml"))) {
            // These keys form the data model the template is rendered against.
            Map<String,Object> map = new HashMap<>();
            map.put("inputList",inputList);
            map.put("hosts",hosts);
            map.put("username",username);
            map.put("password",password);
            map.put("indexList",indexList);
            map.put("dataPath",dataPath);
            map.put("logsPath",logsPath);
            filebeatTemplate.process(map,out);
        } catch (IOException|TemplateException e) {
            log.error("elasticsearch 文件导出生成到linuxPath 异常:{}",e.getMessage());
        }
    }
}
