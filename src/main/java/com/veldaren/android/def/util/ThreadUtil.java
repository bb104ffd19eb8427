/*
 * Keeps one process-wide cached thread pool for one-off tasks and one scheduled pool for delayed
 * or periodic tasks, both in static fields. initialize must run before execute, submit, schedule
 * or scheduleAtFixedRate, since until then the fields are null and those calls throw
 * NullPointerException. shutdown stops both pools taking new work and clears the fields.
 */
package com.veldaren.android.def.util;

import com.veldaren.android.def.ServerConfig;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ThreadUtil {
	
	private static ExecutorService pool;
	
	private static ScheduledExecutorService scheduledPool;
	
	public static void initialize(){
		// Stops any pools left by an earlier initialize so repeated calls don't leave old threads
		// running.
		shutdown();
		pool = Executors.newCachedThreadPool();
		scheduledPool = Executors.newScheduledThreadPool(
				ServerConfig.SCHEDULED_POOL_SIZE);
	}
	
	public static void execute(Runnable command){
		pool.execute(command);
	}
	
	public static <V> Future<V> submit(Callable<V> command){
		return pool.submit(command);
	}
	
	public static ScheduledFuture<?> schedule(Runnable command,
			long delay, TimeUnit unit){
		return scheduledPool.schedule(command, delay, unit);
	}
	
	public static ScheduledFuture<?> scheduleAtFixedRate(Runnable command,
			long initialDelay, long period, TimeUnit unit){
		return scheduledPool.scheduleAtFixedRate(command, initialDelay, period, unit);
	}
	
	public static void shutdown(){
		if (pool != null){
			pool.shutdown();
			pool = null;
		}
		// Each pool is checked on its own, so calling shutdown twice or before initialize does
		// nothing.
		if (scheduledPool!= null) {
			scheduledPool.shutdown();
			scheduledPool = null;
		}
	}

}
