/*
 * Sets its own Android priority at the start of run and then runs its target; kind picks the
 * priority and whether failures are caught. Under kind 0 a Throwable escapes the thread. Under
 * kind 1 and the default, it goes to the handler held by the factory, which must be a
 * ThreadUncaughtExceptionHandler.
 */
package threading;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

import crash.ThreadUncaughtExceptionHandler;
import crash.ThrowableHandler;
import executor.BackgroundThreadFactory;

public final class PriorityThread extends Thread {
  public final int kind;
  public final ThreadFactory factory;

  public PriorityThread(ThreadFactory factory, Runnable target, String name, int kind) {
    super(target, name);
    this.kind = kind;
    this.factory = factory;
  }

  @Override
  public final void run() {
    int priority;
    switch (kind) {
      default -> {
        priority = Process.THREAD_PRIORITY_BACKGROUND;
        // Called inside run, so the priority applies to this thread rather than to the thread that
        // created it.
        Process.setThreadPriority(priority);
        try {
          super.run();
        } catch (Throwable throwable) {
          var holder = (ThreadUncaughtExceptionHandler) factory;
          ThrowableHandler object = (ThrowableHandler) holder.handler;
          // With no handler set, the Throwable is dropped and the thread ends normally.
          if (object != null) object.handle(throwable);
        }
      }
      case 0 -> {
        priority = 9;
        Process.setThreadPriority(priority);
        super.run();
      }
      case 1 -> {
        priority = 10;
        Process.setThreadPriority(priority);
        try {
          super.run();
        } catch (Throwable throwable) {
          var holder = (ThreadUncaughtExceptionHandler) factory;
          ThrowableHandler object = (ThrowableHandler) holder.handler;
          if (object != null) object.handle(throwable);
        }
      }
    }
  }

  /**
   * Uses kind 0 and the default thread name.
   */
  public PriorityThread(BackgroundThreadFactory factory, Runnable target) {
    super(target);
    this.kind = 0;
    this.factory = factory;
  }
}
