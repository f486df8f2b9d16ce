/*
 * Writes transaction trace records (TlogInfo) to named log4j loggers without blocking the caller.
 * Four static entry points hand each record to a shared pool that logs its toString to one of four
 * request/response loggers, and can also copy it to the class logger. fullStackLog serializes the
 * record to JSON on a Spring-injected executor. It tags that JSON with an indexType in the log4j
 * ThreadContext, chosen by size and ability name. Spring must initialize the bean first, because
 * the injected executor and configs are copied into static fields that the static methods read.
 */
package com.quanovio.abilitylog.util;

import com.alibaba.fastjson.JSON;
import com.quanovio.abilitycommon.config.IndexMappingConfig;
import com.quanovio.abilitycommon.util.ExecutorServiceFactory;
import com.quanovio.abilitylog.bo.TlogInfo;
import com.quanovio.abilitylog.config.TLogSizeConfig;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

import javax.annotation.PostConstruct;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.ThreadContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 记录tlog日志
 * 日志保存工具类
 *
 */
@Component
public class TLogUtil {

    private static final Logger log = LoggerFactory.getLogger(TLogUtil.class);
    private static final org.apache.logging.log4j.Logger REQUEST_IN_LOG = LogManager.getLogger("requestInLog001");

    private static final org.apache.logging.log4j.Logger REQUEST_OUT_LOG = LogManager.getLogger("requestOutLog002");

    private static final org.apache.logging.log4j.Logger RESPOND_IN_LOG = LogManager.getLogger("respondInLog003");

    private static final org.apache.logging.log4j.Logger RESPOND_OUT_LOG = LogManager.getLogger("respondOutLog004");

    /**
     * Built when the class loads, independently of Spring, so the four request/response methods do
     * not depend on bean initialization.
     */
    private static final ExecutorService SERVICE = ExecutorServiceFactory.getInstance().createCustomThreadPool();

    private static Boolean publicOpenLog;

    private static org.apache.logging.log4j.Logger fullStackLog = LogManager.getLogger("fullStackESLog002");

    @Qualifier("esLog4jExecutorService")
    @Autowired
    private ExecutorService esLog4jExecutor;

    @Autowired(required = false)
    private TLogSizeConfig tLogSizeConfig;

    /**
     * Null until initPrintLog runs, so fullStackLog needs the bean to have been initialized.
     */
    private static ExecutorService service;

    private static IndexMappingConfig indexMappingConfig;

    /**
     * Stays null when no TLogSizeConfig bean exists, which turns off the oversize check in
     * SaveToESLocalThread.
     */
    private static TLogSizeConfig staticTLogSizeConfig;

    /**
     * Copies the instance-injected beans into static fields so the static methods and the static
     * nested Runnables can reach them.
     */
    @PostConstruct
    public void initPrintLog() {
        log.info("初始化TLogUtil.......");
        service = esLog4jExecutor;
        staticTLogSizeConfig = tLogSizeConfig;
    }

    /**
     * Defaults to true when the property is absent.
     */
    @Value("${vega.transaction.open:true}")
    public void setPublicOpenLog(Boolean publicOpenLog) {
        TLogUtil.publicOpenLog = publicOpenLog;
    }

    /**
     * Optional bean; when it is absent, every record that is not oversized is tagged "default".
     */
    @Autowired(required = false)
    public void setIndexMappingConfig(IndexMappingConfig indexMappingConfig) {
        TLogUtil.indexMappingConfig = indexMappingConfig;
    }

    /*
     * 日志级联关系：
     * 每个流水号都会记录4条日志，统计耗时时可以通过service 和 transactionId 来限制service的请求和响应流水
     */


    /**
     * 生产者接收到请求，请求开始进入业务层时，写入这条日志
     *
     * @param tlogInfo
     */
    public static void requestInLog(TlogInfo tlogInfo) {
        // The same TlogInfo object is handed to the task, not a copy, and it is formatted only
        // when the pool runs the task.
        SERVICE.execute(new SaveToFileThread(REQUEST_IN_LOG, tlogInfo));
    }

    /**
     * 生产者请求消费者，请求发送出去时，写入这条日志
     *
     * @param tlogInfo
     */
    public static void requestOutLog(TlogInfo tlogInfo) {
        SERVICE.execute(new SaveToFileThread(REQUEST_OUT_LOG, tlogInfo));
    }

    /**
     * 生产者接收到消费者返回的数据，返回业务数据时，写这条日志
     *
     * @param tlogInfo
     */
    public static void respondInLog(TlogInfo tlogInfo) {
        SERVICE.execute(new SaveToFileThread(RESPOND_IN_LOG, tlogInfo));
    }

    /**
     * 生产者接收到消费者的返回数据后，将数据返给消费者时，写入这条日志
     *
     * @param tlogInfo
     */
    public static void respondOutLog(TlogInfo tlogInfo) {
        SERVICE.execute(new SaveToFileThread(RESPOND_OUT_LOG, tlogInfo));
    }


    static class SaveToFileThread implements Runnable {

        org.apache.logging.log4j.Logger logger;
        TlogInfo tlogInfo;

        public SaveToFileThread(org.apache.logging.log4j.Logger logger, TlogInfo tlogInfo) {
            this.logger = logger;
            this.tlogInfo = tlogInfo;
        }

        @Override
        public void run() {
            logger.info(tlogInfo.toString());
            // The flag is set from vega.transaction.open when Spring creates TLogUtil, and is null
            // before that. Boolean.TRUE.equals treats a null flag as off, so the copy goes to the class logger
            // only when the flag is true.
            if (Boolean.TRUE.equals(publicOpenLog)) {
                log.info(tlogInfo.toString());
            }
        }

    }

    public static void fullStackLog(TlogInfo tlogInfo) {
        service.execute(new SaveToESLocalThread(fullStackLog, tlogInfo));
    }

    static class SaveToESLocalThread implements Runnable {
        org.apache.logging.log4j.Logger logger;
        TlogInfo tlogInfo;

        public SaveToESLocalThread(org.apache.logging.log4j.Logger logger, TlogInfo tlogInfo) {
            this.logger = logger;
            this.tlogInfo = tlogInfo;
        }

        @Override
        public void run() {
            if (tlogInfo == null) {
                return;
            }
            String logContent = JSON.toJSONString(tlogInfo);
            // Size is counted in UTF-8 bytes, not characters, so a Chinese character adds 3 to the
            // total.
            long logSize = logContent.getBytes(StandardCharsets.UTF_8).length;
            Long maxSize = getMaxSize();
            // The comparison is strict: with a maxSize of 1000, a 1001-byte record is tagged
            // "longer", while a 1000-byte one takes the ability-name mapping path.
            if (maxSize != null && logSize > maxSize) {
                // 日志超大，写入“更长”索引：indexType = longer
                ThreadContext.put("indexType", "longer");
                try {
                    this.logger.info(logContent);
                } finally {
                    // The key is removed in finally because pool threads are reused, and a
                    // leftover indexType would tag the next record logged on the same thread.
                    ThreadContext.remove("indexType");
                }
                return;
            }
            String indexType = null;
            if (indexMappingConfig != null) {
                indexType = indexMappingConfig.getIndexTypeByAbilityName(tlogInfo.getAbilityEname());
            }
            // A null or empty mapping result falls back to "default".
            ThreadContext.put("indexType", (indexType != null && !indexType.isEmpty()) ? indexType : "default");
            try {
                this.logger.info(logContent);
            } finally {
                ThreadContext.remove("indexType");
            }
        }

        /**
         * Returns null when there is no size config, and the caller then skips size routing; a
         * null value from getRequestOutMaxSize has the same effect.
         */
        private Long getMaxSize() {
            if (staticTLogSizeConfig == null) {
                return null;
            }
            return staticTLogSizeConfig.getRequestOutMaxSize();
        }
    }

}
