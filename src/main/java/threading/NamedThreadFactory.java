/*
 * Creates threads through a delegate factory, wrapping each runnable in a TaskRunnable of kind 6
 * that also holds this factory, and names them glide-<prefix>-thread-<n>.
 */
package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import config.ExecutorConfig;
import executor.BackgroundThreadFactory;
import openapi.tasks.TaskRunnable;

public final class NamedThreadFactory implements ThreadFactory {
  public final AtomicInteger threadCount = new AtomicInteger();
  public final ThreadFactory delegate;
  public final String namePrefix;
  public final ThreadConstants options;
  public final boolean daemon;

  public NamedThreadFactory(
      BackgroundThreadFactory delegate, String namePrefix, boolean daemon) {
    ExecutorConfig options = ThreadConstants.DEFAULT;
    this.delegate = delegate;
    this.namePrefix = namePrefix;
    this.options = options;
    this.daemon = daemon;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    var task = new TaskRunnable(6, this, runnable);
    Thread result = delegate.newThread(task);
    // The counter starts at 0 and is atomic, so concurrent calls get distinct numbers; for
    // example, prefix "disk" yields glide-disk-thread-0, then glide-disk-thread-1.
    result.setName("glide-" + namePrefix + "-thread-" + threadCount.getAndIncrement());
    return result;
  }
}
