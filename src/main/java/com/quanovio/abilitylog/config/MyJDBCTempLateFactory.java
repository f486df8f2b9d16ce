/*
 * Builds one Hikari connection pool from the bound DatabaseInfo when Spring constructs this
 * configuration bean. The pool and a JdbcTemplate are kept in static fields, so callers can reach
 * them through the static getter without injection. The getter builds its template lazily over
 * whatever pool is stored at that moment. It must therefore run only after the constructor, or the
 * template would wrap a null data source. close releases the pool at shutdown.
 */
package com.quanovio.abilitylog.config;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import javax.annotation.PreDestroy;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.core.JdbcTemplate;

@Configuration
public class MyJDBCTempLateFactory {

    private static Logger logger = LogManager.getLogger(MyJDBCTempLateFactory.class);

    /**
     * Static so that the static getter can reach the pool that an instance created.
     */
    private static HikariDataSource hikariDataSource;
    private static JdbcTemplate jdbcTemplate;

    public static JdbcTemplate getJdbcTemplate(){
        if (jdbcTemplate == null){
            // The template is cached and reused, and each query borrows a connection from the
            // pool.
            jdbcTemplate = new JdbcTemplate(hikariDataSource);
        }
        return jdbcTemplate;
    }

    public MyJDBCTempLateFactory(DatabaseInfo databaseInfo){
        try {
            HikariConfig hikariConfig = new HikariConfig();
            hikariConfig.setJdbcUrl(databaseInfo.getJdbcUrl());
            hikariConfig.setDriverClassName(databaseInfo.getDriverClassName());
            hikariConfig.setUsername(databaseInfo.getUsername());
            hikariConfig.setPassword(databaseInfo.getPassword());
            hikariConfig.setMaximumPoolSize(databaseInfo.getMaxPoolSize());
            hikariConfig.setMinimumIdle(databaseInfo.getMinIdle());
            hikariConfig.setAutoCommit(databaseInfo.getAutoCommit()); // 如果true为自动提交，如果false为手动提交
            hikariConfig.setIdleTimeout(databaseInfo.getIdleTimeout()); // 超过idleTimeout时间则该连接会被踢出池
            hikariConfig.setMaxLifetime(databaseInfo.getMaxLifetime());  // 一个连接的最大存活时间，如果超过则删除
            hikariConfig.setPoolName(databaseInfo.getPoolName()); // 连接池名称
            hikariConfig.setConnectionTimeout(databaseInfo.getConnectionTimeout()); // 等待连接池分配连接的最长时间，如果超过此时间则抛出异常
            hikariConfig.setConnectionTestQuery(databaseInfo.getConnectionTestQuery());
            hikariConfig.setValidationTimeout(5000L); // 验证连接的最大超时时间，毫秒
            // 500000 ms is about 8.3 minutes of holding a connection before its stack is logged.
            hikariConfig.setLeakDetectionThreshold(500000L);  // 当某个连接超过该时间还没有回收则会输出该连接的堆栈信息

            // Constructing the data source starts the pool, so driver or connection errors surface
            // here.
            hikariDataSource = new HikariDataSource(hikariConfig);
        } catch (Exception e) {
            logger.error("日志库连接初始化失败", e);
            // Rethrowing after logging makes creation of this bean fail, which stops the
            // application context from starting.
            throw e;
        }
    }

    /**
     * Closes the pool with the context and drops the template over it, so a context started
     * again builds both anew.
     */
    @PreDestroy
    public void close() {
        hikariDataSource.close();
        jdbcTemplate = null;
    }
}
