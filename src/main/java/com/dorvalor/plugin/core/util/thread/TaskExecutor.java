package com.dorvalor.plugin.core.util.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 插件自己的后台线程，按顺序执行任务
 */
public class TaskExecutor {
    private static TaskExecutor instance;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private TaskExecutor() {}

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable task, long delay) {
        executor.schedule(task, delay, TimeUnit.MILLISECONDS);
    }
}
