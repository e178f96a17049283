/*
 * Returns the device's ANDROID_ID, gated on the user's privacy agreement. A value that is read is
 * kept in a Guava cache for 40 seconds so repeated calls skip the system lookup. Reads that reach
 * Settings.Secure are spaced out by a shared ThrottleState, which sleeps the caller if needed.
 * Without agreement, or when the system returns null, the method returns an empty string and
 * caches nothing.
 */
package app.privacy;

import android.content.ContentResolver;
import android.os.SystemClock;
import android.provider.Settings;

import app.media.Logger;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import activityresult.AppContext;
import app.privacy.MessagePool;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.concurrent.TimeUnit;

public abstract class DeviceIds {
   public static final Cache<String, Object> cache;
   public static final ThrottleState throttle;

   static {
      // Entries expire 40 s after writing, with at most 100 held, in a single segment. Stats are
      // kept so that every lookup counts as either a hit or a miss.
      cache = CacheBuilder.newBuilder()
            .expireAfterWrite(40L, TimeUnit.SECONDS)
            .maximumSize(100L)
            .concurrencyLevel(1)
            .recordStats()
            .build();
      throttle = new ThrottleState();
      TimeUnit.SECONDS.toMillis(1L);
   }

   public static final String getAndroidId() {
      try {
         ContentResolver cr = AppContext.context.getContentResolver();
         String str = null;
         if(ObjectUtil.areEqual("android_id", "android_id")) {
            Cache<String, Object> manualCache = DeviceIds.cache;
            // getIfPresent never loads a value, so a miss or an expired entry comes back null.
            Object value = manualCache.getIfPresent("ANDROID_ID");

            // A non-string value stored under the key counts as a miss.
            String cached = value instanceof String ? ((String)value) : null;
            if(cached != null) {
               return cached;
            }

            if(MessagePool.isPrivacyAgreed()) {
               ThrottleState t = DeviceIds.throttle;
               // Calls are spaced at least minIntervalMillis apart
               synchronized(t) {
                  long now = SystemClock.uptimeMillis();
                  long elapsed = now - t.lastCallMillis;
                  long minInterval = t.minIntervalMillis;
                  // Example: with a 200 ms minimum and the last call at 1000, a call at 1050 gets
                  // a delay of 150, sleeps, and records 1200, so the next call waits until 1400.
                  long delay = minInterval - elapsed;
                  if(delay > 0L) {
                     Thread.sleep(delay);
                     // The delay is added instead of re-reading the clock, so lastCallMillis holds
                     // the planned slot even if the sleep overruns.
                     now += delay;
                  }

                  t.lastCallMillis = now;
                  Object logger = Logger.logger;
                  AppUtils.logInfo("PrivacyUtil", "ANDROID_ID");
                  // This read runs inside the lock, so concurrent callers reach Settings.Secure
                  // one at a time.
                  String androidId = Settings.Secure.getString(cr, "android_id");
                  if(androidId != null) {
                     manualCache.put("ANDROID_ID", androidId);
                     return androidId;
                  }
               }
            }
            else {
               // The IllegalAccessError is only attached to the log entry; nothing is thrown to
               // the caller.
               Logger.logErrorArgs("PrivacyUtil", "ANDROID_ID: noAgreePrivacy", new IllegalAccessError("invoking privacy api before agreement"));
            }

            return "";
         }

         String value = Settings.Secure.getString(cr, "android_id");
         if(value != null) {
            str = value;
         }

         return str == null ? "" : str;
      }
      catch(Throwable throwable) {
         // Any failure, including an interrupted sleep, is rethrown unchanged.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows checked exceptions (such as an interrupted sleep) without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

}
