/*
 * enqueueFirst puts a task at the head of a static deque and makes sure the static worker thread
 * is running. The worker blocks on takeFirst and passes each task to execute. execute runs the
 * task, then posts its result or exception to every callback on the main thread. onCreate only
 * starts the same worker, so the service instance itself holds no state.
 */
package com.zenronix.ylsh.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 请求执行服务: 任务放入队列, 由一个后台线程依次执行 (同一时间只执行一个任务,
 * 因为 HttpClientUtil 共用一个 HttpClient), 结果在 UI 线程交给任务的各个回调.
 * 队列和线程是静态的, 服务尚未启动时加入的任务同样会被执行.
 */
public class CommandService extends Service {

	private static final String TAG = "CommandService";
	/**
	 * Unbounded and shared by all callers; tasks are only ever added at the head, so the most
	 * recently queued waiting task runs first.
	 */
	private static final LinkedBlockingDeque<RequestTask<?>> queue = new LinkedBlockingDeque<RequestTask<?>>();
	private static Thread worker;
	private static Handler mainHandler;

	/**
	 * 将任务放到队列最前面, 下一个执行
	 */
	public static void enqueueFirst(RequestTask<?> task) {
		queue.offerFirst(task);
		startWorker();
	}

	/**
	 * synchronized, so concurrent callers create at most one Handler and one live worker; a worker
	 * that has ended is replaced by a new one.
	 */
	private static synchronized void startWorker() {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		if (worker == null || !worker.isAlive()) {
			worker = new Thread(new Runnable() {
				@Override
				public void run() {
					while (true) {
						RequestTask<?> task;
						try {
							task = queue.takeFirst();
						} catch (InterruptedException e) {
							// An interrupt ends this worker; the next enqueueFirst starts a fresh
							// one.
							return;
						}
						execute(task);
					}
				}
			}, TAG);
			// A daemon thread, so it does not keep the process alive by itself.
			worker.setDaemon(true);
			worker.start();
		}
	}

	private static <T> void execute(final RequestTask<T> task) {
		T result = null;
		Exception exception = null;
		try {
			result = task.run();
		} catch (Exception e) {
			exception = e;
		} catch (Throwable t) {
			// Errors are wrapped as well, so the callbacks still hear about a task that failed
			// with one.
			exception = new Exception(t);
		}
		if (exception != null) {
			Log.e(TAG, "task failed: " + task.getClass().getSimpleName(), exception);
		}
		final T taskResult = result;
		final Exception taskException = exception;
		// The callbacks are copied now, on the worker thread, so an entry added after this point
		// is not called for this run.
		final List<ResultCallback<T>> callbacks = new ArrayList<ResultCallback<T>>(task.getEntries().values());
		// The callbacks run on the main thread: after a failure the result is null and the
		// exception is set; after a success the exception is null.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (ResultCallback<T> callback : callbacks) {
					// A null entry in the map is skipped rather than called.
					if (callback != null) {
						callback.onResult(task, taskResult, taskException);
					}
				}
			}
		});
	}

	@Override
	public void onCreate() {
		super.onCreate();
		startWorker();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; clients use the static methods instead.
		return null;
	}
}
