package com.quanovio.abilitylog.util;

import com.alibaba.fastjson.JSON;
import com.quanovio.abilitycommon.config.IndexMappingConfig;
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
import org.springframework.stereotype.Component;

/**
 * 日志保存工具类
 *
 */
@Component
public class TLogUtil {

    private static final Logger log = LoggerFactory.getLogger(TLogUtil.class);

    private static org.apache.logging.log4j.Logger fullStackLog = LogManager.getLogger("fullStackESLog002");

    @Qualifier("esLog4jExecutorService")
    @Autowired
    private ExecutorService esLog4jExecutor;

    @Autowired(required = false)
    private TLogSizeConfig tLogSizeConfig;

    private static ExecutorService service;

    private static IndexMappingConfig indexMappingConfig;

    private static TLogSizeConfig staticTLogSizeConfig;

    /**
     * Copies the injected beans into statics so static callers can reach them; fullStackLog must
     * not run before this, while service is still null.
     */
    @PostConstruct
    public void initPrintLog() {
        log.info("初始化TLogUtil.......");
        service = esLog4jExecutor;
        staticTLogSizeConfig = tLogSizeConfig;
    }

    @Autowired(required = false)
    public void setIndexMappingConfig(IndexMappingConfig indexMappingConfig) {
        TLogUtil.indexMappingConfig = indexMappingConfig;
    }

    public static void fullStackLog(TlogInfo tlogInfo) {
        service.execute(new SaveToESLocalThread(fullStackLog, tlogInfo));
    }

    /**
     * Serialization and routing run on the pool thread, so the caller only pays for queuing.
     */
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
            // Size is counted in UTF-8 bytes, not characters: a Chinese character counts as 3
            // bytes.
            long logSize = logContent.getBytes(StandardCharsets.UTF_8).length;
            Long maxSize = getMaxSize();
            // Without a size config there is no limit; oversized logs skip the per-ability mapping
            // entirely.
            if (maxSize != null && logSize > maxSize) {
                // 日志超大，写入“更长”索引：indexType = longer
                ThreadContext.put("indexType", "longer");
                try {
                    this.logger.info(logContent);
                } finally {
                    ThreadContext.remove("indexType");
                }
                return;
            }
            String indexType = null;
            if (indexMappingConfig != null) {
                indexType = indexMappingConfig.getIndexTypeByAbilityName(tlogInfo.getAbilityEname());
            }
            // A missing or empty mapping routes to the default index.
            ThreadContext.put("indexType", (indexType != null && !indexType.isEmpty()) ? indexType : "default");
            try {
                this.logger.info(logContent);
            } finally {
                ThreadContext.remove("indexType");
            }
        }

        private Long getMaxSize() {
            if (staticTLogSizeConfig == null) {
                return null;
            }
            return staticTLogSizeConfig.getRequestOutMaxSize();
        }
    }

}
