package com.quanovio.abilitycommon.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池工厂：一个共享实例，按需创建有界线程池
 */
public final class ExecutorServiceFactory {

    private static final ExecutorServiceFactory INSTANCE = new ExecutorServiceFactory();

    private ExecutorServiceFactory() {
    }

    public static ExecutorServiceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Threads above the core size start only once the 1000-slot queue is full; with the queue full
     * and every thread busy, execute throws RejectedExecutionException under the default policy.
     */
    public ExecutorService createCustomThreadPool() {
        int processors = Runtime.getRuntime().availableProcessors();
        return new ThreadPoolExecutor(
                processors,
                processors * 2,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(1000),
                Executors.defaultThreadFactory());
    }
}
