package com.quanovio.abilitycommon.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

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
                new ThreadFactory() {
                    final AtomicInteger sn = new AtomicInteger();

                    @Override
                    public Thread newThread(Runnable runnable) {
                        Thread t = new Thread(runnable);
                        t.setName("CUSTOM_THREAD-NO_" + sn.incrementAndGet());
                        return t;
                    }
                });
    }
}
