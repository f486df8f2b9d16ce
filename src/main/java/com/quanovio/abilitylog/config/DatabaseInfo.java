/*
 * Binds the settings under the "ability.log" prefix into a Spring bean, with Lombok generating the
 * getters that the pool factory reads. A setting left unconfigured keeps the default shown beside
 * its field.
 */
package com.quanovio.abilitylog.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "ability.log")
@Data
public class DatabaseInfo {
    /**
     * The URL, username and password have no default and stay null unless configured.
     */
    private String jdbcUrl; // 数据库连接url
    private String driverClassName="com.mysql.cj.jdbc.Driver"; // 数据库驱动类名
    private String username;  // 用户名
    private String password;  // 密码
    private Integer maxPoolSize=20; // 最大连接池大小
    private Integer minIdle=5; // 最小空闲连接数
    private Boolean autoCommit=true; // 是否自动提交
    /**
     * Times are in milliseconds, so 30000 is 30 seconds and 1800000 is 30 minutes.
     */
    private Long idleTimeout=30000L; // 空闲连接超时时间，超过则关闭。
    private Long maxLifetime=1800000L; // 一个连接的最大生存时间，超出则会被踢出。
    private String poolName="ability_log"; // 连接池名称
    private Long connectionTimeout=30000L; // 等待连接池连接的超时时间, 超过则抛异常
    private String connectionTestQuery="SELECT 1"; // 测试连接时的Sql
}
