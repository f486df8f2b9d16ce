/*
 * Binds the ability.log.size properties to a Spring bean that holds the byte threshold for routing
 * request-response logs to the longer index.
 */
package com.quanovio.abilitylog.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Lombok generates the setter that Spring uses to bind ability.log.size.request-out-max-size,
 * replacing the default when the property is set.
 */
@Data
@Configuration
@ConfigurationProperties(prefix = "ability.log.size")
public class TLogSizeConfig {

    /**
     * 请求-响应日志超过多大字节（bytes），则写入“更长”索引。
     * 默认2M = 2*1024*1024 bytes
     */
    private Long requestOutMaxSize = 2097152L;
}
