/*
 * Holds the log-grab settings as strings bound from application properties: one group for the
 * Elasticsearch line filters and output connection, and one for Kafka. Lombok generates the
 * getters that other code uses to read them. Every property except the index time suffix defaults
 * to an empty string, so a missing key gives "" instead of a startup failure.
 */
package com.quanovio.abilitylog.config;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Data
public class FileBeatYmlConfig {


    @Value("${ability.log.grab.inputs:}")
    private String inputs;

    /**
     *  - "^ERROR"
     *  - "^WARN"
     */
    @Value("${ability.log.grab.in.es.include.lines:}")
    private String esIncludeLines;

    /**
     * - "^监控"
     * - "^监控"
     */
    @Value("${ability.log.grab.in.es.exclude.lines:}")
    private String esExcludeLines;


    @Value("${ability.log.grab.out.es.hosts:}")
    private String esHosts;

    @Value("${ability.log.grab.out.es.username:}")
    private String esUserName;

    @Value("${ability.log.grab.out.es.password:}")
    private String esPassWord;

    @Value("${ability.log.grab.out.es.index:}")
    private String esIndex;

    /**
     * Defaults to the Beats date pattern %{+yyyy.MM}, which each event turns into a year-and-month
     * suffix, so indices change monthly unless this is overridden.
     */
    @Value("${ability.log.grab.out.es.index.time:%{+yyyy.MM}}")
    private String indexTime;


    @Value("${ability.log.grab.in.kafka.inputs:}")
    private String kafkaInputs;

    /**
     * - "^ERROR"
     * - "^WARN"
     */
    @Value("${ability.log.grab.in.kafka.include.lines:}")
    private String kafkaIncludeLines;

    /**
     * - "^监控"
     * - "^监控"
     */
    @Value("${ability.log.grab.in.kafka.exclude.lines:}")
    private String kafkaExcludeLines;

    @Value("${ability.log.grab.out.kafka.hosts:}")
    private String kafkaHosts;

    @Value("${ability.log.grab.out.kafka.username:}")
    private String kafkaUserName;

    @Value("${ability.log.grab.out.kafka.password:}")
    private String kafkaPassWord;

    @Value("${ability.log.grab.out.kafka.topics:}")
    private String kafkaTopics;

    @Value("${ability.log.grab.out.kafka.drop.fields:}")
    private String kafkaDropFields;


}
