/*
 * Reinstalls and restarts Filebeat log shippers when the application runs on the configured
 * operating system. start() picks a log root, stops any Filebeat running from the install
 * directory, moves each output's data directory aside, then wipes and recopies the bundled
 * Filebeat files. It can also overwrite the binary with a downloaded one, restores the data,
 * renders one yml per output through the matching InitFileBeatYmlService bean, and starts one
 * background process per output. Every shell step goes through callShell, which runs /bin/sh -c
 * and only accepts commands containing "/filebeat". The order matters: the wipe would destroy the
 * data directories if they were not moved first, and the launch needs the rendered yml.
 */
package com.quanovio.abilitylog.config;

import com.quanovio.abilitylog.service.InitFileBeatYmlService;
import com.quanovio.abilitylog.util.ResFileUtil;
import com.quanovio.plugin.file.FileClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.system.ApplicationHome;
import org.springframework.stereotype.Service;
import org.springframework.util.FileSystemUtils;
import org.springframework.util.ResourceUtils;

@Service
public class InitTransactionGrab {

    private static final Logger log = LoggerFactory.getLogger(InitTransactionGrab.class);

    @Value("${ability.transaction.grab:false}")
    private Boolean enabled;

    @Value("${ability.transaction.workplace.enabled:true}")
    private Boolean workplaceEnabled;

    /**
     * Comma-separated output names. Each name sets a data directory name, a yml name, a log file
     * name and the service bean lookup, e.g. "elasticsearch,kafka" gives two Filebeat processes.
     */
    @Value("${ability.transaction.grab.outs:elasticsearch}")
    private String grabOuts;

    @Value("${ability.transaction.os:linux}")
    private String osName;

    @Value("${ability.res.filebeat.path:data/filebeat}")
    private String resPath;

    @Value("${ability.transaction.logDirPrefix:/logs/ability-web}")
    private String logDirPrefix;

    /**
     * Spring fills this with every InitFileBeatYmlService bean, keyed by bean name, and step 7
     * uses it to find the renderer for each output.
     */
    @Autowired
    Map<String, InitFileBeatYmlService> initFileBeatYml = new ConcurrentHashMap<>();

    @Value("${spool.res.filebeat.cloud:}")
    private String resPathCloud;

    @Autowired
    private FileClient fileClient;

    /**
     * 流水抓取
     */
    public void start() throws IOException {
        String osNameNow = System.getProperty("os.name").toLowerCase(Locale.US);
        // Runs only when grabbing is enabled and the lower-cased JVM os.name contains the
        // configured value, e.g. "Linux" becomes "linux" and matches the default. Otherwise it
        // only logs a warning.
        if ( Boolean.TRUE.equals(enabled) && osNameNow.contains(osName)) {
            try {

                //1.读取程序根目录
                ApplicationHome applicationHome = new ApplicationHome(this.getClass());
                // The parent of the jar or classes directory is the base for the Filebeat install,
                // its data backups and its per-output log files.
                String rootPath = applicationHome.getSource().getParentFile().toString();
                log.info("jar根路径:{}",rootPath);

                //2.获得日志根目录
                String logRootPath = rootPath;
                if(Boolean.TRUE.equals(workplaceEnabled)){
                   logRootPath = System.getProperty("user.home") + logDirPrefix;
                }
                File folder = new File(logRootPath);
                // Falls back to the jar directory when the per-user log directory (user home plus
                // prefix) does not exist or is not a directory.
                if (!folder.exists() || !folder.isDirectory()) {
                    logRootPath = rootPath;
                }
                log.info("日志根路径:{}",logRootPath);

                String linuxPath = rootPath + "/filebeat";
                log.info("filebeat程序路径:{}",linuxPath);
                //- 杀程序
                callShell("kill -9 `ps -ef|grep "+linuxPath+"/filebeat| grep -v grep |awk '{print $2}'`");
                //3.备份当前抓取数据
                boolean backedUp = false;
                String[] fileBeatOuts = grabOuts.split(",");
                // Data directories are moved out before the recursive delete so each output's
                // Filebeat data survives the reinstall. backedUp records that there is something
                // to move back.
                if(new File(linuxPath).exists()){
                    for(String out:fileBeatOuts){
                        callShell("mv " + linuxPath + "/data_"+out+" " + rootPath + "/filebeat_data_"+out+"_bak");
                        log.info("备份data_"+out+"完成");
                    }
                    backedUp = true;
                    //4.清除当前文件工具(des)
                    FileSystemUtils.deleteRecursively(new File(linuxPath));
                    log.info("清除历史日志抓取工具完成！");
                }

                //5.拷贝日志抓取程序到des
                ResFileUtil.batCopyFileFromRes(resPath,linuxPath);
                //5.1.将云端包下载替换 filebeat 程序
                if(StringUtils.isNotBlank(resPathCloud)){
                    try {
                        log.info("云端下载filebeat......下载路径:{}",resPathCloud);
                        InputStream inputStream = fileClient.downLoadToInputStream(resPathCloud);
                        String filebeatSavePath = linuxPath + "/filebeat";
                        log.info("云端下载filebeat......保存路径:{}",filebeatSavePath);
                        // Rejects relative save paths. The exception is caught below, so a
                        // rejected or failed download is only logged and the freshly copied
                        // bundled binary stays in place.
                        if(StringUtils.isNotBlank(filebeatSavePath) && !filebeatSavePath.startsWith("/")){
                            throw new RuntimeException("path："+filebeatSavePath+" 非白名单路径已被拦截");
                        }
                        File target = ResourceUtils.getFile(filebeatSavePath);
                        FileUtils.copyInputStreamToFile(inputStream,target);
                        log.info("云端下载filebeat,保存完成！");
                    }catch (Exception e){
                        log.error("云端下载filebeat,保存异常！");
                        log.error(e.getMessage(),e);
                    }
                }

                //6.恢复备份日志
                if(backedUp){
                    for(String out:fileBeatOuts){
                        callShell("mv " + rootPath + "/filebeat_data_"+out+"_bak " + linuxPath + "/data_"+out);
                        log.info("清除备份data_"+out+"完成");
                    }
                }

                //7.生成yml
                for(String out:fileBeatOuts){
                    // The bean name is the output name plus "FilebeatService", e.g. elasticsearch
                    // maps to elasticsearchFilebeatService. The launch in step 8 reads
                    // linuxPath/filebeat_<out>.yml, so that file has to exist by then.
                    InitFileBeatYmlService initFileBeatYmlService = initFileBeatYml.get(out+"FilebeatService");
                    initFileBeatYmlService.doService(linuxPath,logRootPath);
                    log.info("模板化生成filebeat_"+out+".yml完成");
                }

                //8.启动日志抓取工具
                //- 赋权限、启动
                callShell("chmod  -R go-w "+linuxPath);
                // Makes the binary executable for its owner, after group and others lost write
                // access across the whole install.
                callShell("chmod  744 "+linuxPath+"/filebeat");
                for(String out:fileBeatOuts){
                    // Each output gets its own detached process with its own config and a log file
                    // in the jar directory. The trailing & lets the shell return at once.
                    callShell("nohup "+linuxPath+"/filebeat -e -c "+linuxPath+"/filebeat_"+out+".yml > "+rootPath+"/filebeat_"+out+".log 2>&1 &");
                    log.info("{} 流水日志抓取启动！",out);
                }

            }catch (Exception e){
                // A failure in any step ends the remaining steps and is only logged, so start()
                // does not pass it on.
                e.printStackTrace();
                log.warn("{} 流水日志抓取启动异常！", osNameNow);
            }

        }else {
            log.warn("{} 暂不支持,流水日志抓取未启动！",osNameNow);
        }

    }

    /**
     * 执行命令
     */
    public static void callShell(String shellString) {
        log.info("linux exec：{}",shellString);
        Process process;
        try {
            // Commands without "/filebeat" are refused with a RuntimeException. The catch below
            // does not handle it, so it reaches the caller.
            if(!shellString.contains("/filebeat")){
                throw new RuntimeException("已拦截未授权命令！tx:"+shellString);
            }
            // 创建执行linux命令对象
            ProcessBuilder processBuilder = new ProcessBuilder("/bin/sh", "-c", shellString);
            // 开始执行shell脚本
            process = processBuilder.start();
            // 等待程序执行的返回码
            int statusCode = process.waitFor();
            // Only the first line of stdout or stderr is logged, and it is read after the process
            // has exited.
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            BufferedReader errorReader= new BufferedReader(new InputStreamReader(process.getErrorStream()));
            // 程序执行结束码等于0的时候，表示程序执行成功
            if (0 != statusCode) {
                log.error("call shell failed. error code is : {}, description is : {}.", statusCode, errorReader.readLine());
            } else {
                log.info("call shell successes. status code is : {}, description is : {}.", statusCode, reader.readLine());
            }
            errorReader.close();
            reader.close();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }


}
