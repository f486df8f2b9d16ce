package com.quanovio.abilitylog;

import com.alibaba.fastjson.JSON;
import com.quanovio.abilitylog.bo.TlogInfo;
import com.quanovio.abilitylog.config.InitTransactionGrab;
import com.quanovio.abilitylog.config.MyJDBCTempLateFactory;
import com.quanovio.abilitylog.util.TLogUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Does the host application's part, and no more: starts the library with the settings in
 * application.properties beside it (the library builds its own pool for the log database, so
 * Spring Boot's data source stays off), logs the TlogInfo read as JSON from the file that the
 * first argument names through the four stage logs and the full-stack log, starts the transaction
 * grab, asks the log database for its name, and ends once the log pools have drained.
 */
@SpringBootApplication(scanBasePackages = "com.quanovio", exclude = DataSourceAutoConfiguration.class)
public class AbilityLogExample {

    public static void main(String[] args) throws Exception {
        ConfigurableApplicationContext context = SpringApplication.run(AbilityLogExample.class, args);
        TlogInfo tlogInfo = JSON.parseObject(Files.readString(Path.of(args[0])), TlogInfo.class);
        TLogUtil.requestInLog(tlogInfo);
        TLogUtil.requestOutLog(tlogInfo);
        TLogUtil.respondInLog(tlogInfo);
        TLogUtil.respondOutLog(tlogInfo);
        TLogUtil.fullStackLog(tlogInfo);
        context.getBean(InitTransactionGrab.class).start();
        System.out.println("log database: "
                + MyJDBCTempLateFactory.getJdbcTemplate().queryForObject("SELECT DATABASE()", String.class));
        drain((ExecutorService) ReflectionTestUtils.getField(TLogUtil.class, "SERVICE"));
        drain(context.getBean("esLog4jExecutorService", ExecutorService.class));
        context.close();
    }

    private static void drain(ExecutorService pool) throws InterruptedException {
        pool.shutdown();
        pool.awaitTermination(30, TimeUnit.SECONDS);
    }
}
