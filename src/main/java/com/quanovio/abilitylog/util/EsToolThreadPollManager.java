/*
 * Builds one Spring-managed thread pool, registered under a bean name, whose sizes and idle
 * timeout come from es.executor properties, defaulting to 50 core threads, 100 maximum, a 5-minute
 * keep-alive and a 1000-task bounded queue. Each property falls back to its default when unset.
 */
package com.quanovio.abilitylog.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;

@EnableAsync
@Configuration
public class EsToolThreadPollManager {

    private static final Logger log = LoggerFactory.getLogger(EsToolThreadPollManager.class);

    @Value("${es.executor.corePoolSize:50}")
    private int corePoolSize;

    @Value("${es.executor.maximumPoolSize:100}")
    private int maximumPoolSize;

    /**
     * Read as minutes at the executor call, so the default 5 retires idle threads above the core
     * count after five idle minutes.
     */
    @Value("${es.executor.keepAliveTime:5}")
    private long keepAliveTime;

    @Value("${es.executor.queueCapacity:1000}")
    private int queueCapacity;

    /**
     * Threads above corePoolSize start only once the 1000-slot queue is full; with 100 threads
     * busy and the queue full, execute throws RejectedExecutionException under the default policy.
     */
    @Bean("esLog4jExecutorService")
    public ExecutorService esLog4jExecutorService() {
        log.info("initialization esLog4jExecutorService");
        // Core threads are not given a timeout here, so up to corePoolSize threads stay alive even
        // when idle.
        return new ThreadPoolExecutor(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                TimeUnit.MINUTES,
                new LinkedBlockingQueue<>(queueCapacity),
                new ThreadFactory() {
                    // One counter is shared by every thread this factory creates; the atomic
                    // increment keeps names unique when threads start concurrently.
                    final AtomicInteger sn = new AtomicInteger();

                    @Override
                    public Thread newThread(Runnable runnable) {
                        Thread t = new Thread(runnable);
                        // Numbered names starting at 1 tell pool threads apart in log output.
                        t.setName("ES_LOG4J_THREAD-NO_" + sn.incrementAndGet());
                        return t;
                    }
                });
    }

}
