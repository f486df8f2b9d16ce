package com.quanovio.abilitycommon.config;

import java.util.List;
import java.util.Map;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Maps abilities to specific indexes: ability.log.index.specific-indexes.T=a,b sends the
 * full-stack logs of abilities a and b to index type T.
 */
@Data
@Configuration
@ConfigurationProperties(prefix = "ability.log.index")
public class IndexMappingConfig {

    /**
     * 索引类型 -> 写入该索引的能力英文名
     */
    private Map<String, List<String>> specificIndexes;

    /**
     * 按能力英文名查找索引类型，未配置时返回null
     */
    public String getIndexTypeByAbilityName(String abilityName) {
        if (specificIndexes == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> entry : specificIndexes.entrySet()) {
            if (entry.getValue() != null && entry.getValue().contains(abilityName)) {
                return entry.getKey();
            }
        }
        return null;
    }
}
