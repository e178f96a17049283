package app.privacy;

import android.content.ContentResolver;
import android.os.SystemClock;
import android.provider.Settings;

import app.media.Logger;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import activityresult.AppContextKt;
import app.message.MessagePool;
import app.cache.CacheConfig;
import app.cache.CacheMap;
import app.cache.CacheStats;
import app.cache.ManualCache;

import com.bumptech.glide.e_2;

import java.util.concurrent.TimeUnit;

public abstract class DeviceIds {
   public static final ManualCache cache;
   public static final ThrottleState throttle;

   static {
      // A value of -1 means unset. The checks below throw if a size or concurrency level was
      // already given. Entries expire 40 s after writing, with at most 100 held.
      CacheConfig cacheConfig0 = new CacheConfig();
      cacheConfig0.concurrencyLevel = -1;
      cacheConfig0.maximumSize = -1L;
      cacheConfig0.expireAfterWriteNanos = -1L;
      Object ticker = CacheConfig.defaultTicker;
      TimeUnit unit = TimeUnit.SECONDS;
      cacheConfig0.expireAfterWriteNanos = unit.toNanos(40L);  // set expireAfterWrite(40, SECONDS)
      long v = cacheConfig0.maximumSize;
      if(v != -1L) {
         throw new IllegalStateException(e_2.A("maximum size was already set to %s", Long.valueOf(v)));
      }

      cacheConfig0.maximumSize = 100L;
      int level = cacheConfig0.concurrencyLevel;
      if(level != -1) {
         throw new IllegalStateException(e_2.A("concurrency level was already set to %s", Integer.valueOf(level)));
      }

      cacheConfig0.concurrencyLevel = 1;
      cache = new ManualCache(cacheConfig0);
      throttle = new ThrottleState();
      unit.toMillis(1L);
   }

   public static final String getAndroidId() {
      try {
         ContentResolver cr = AppContextKt.AppContextHolder.context.getContentResolver();
         String str = null;
         if(ObjectUtil.areEqual("android_id", "android_id")) {
            ManualCache manualCache = DeviceIds.cache;
            CacheMap map = manualCache.map;
            map.getClass();
            // Every lookup counts as either a hit or a miss in the cache stats.
            int hash = map.hash("ANDROID_ID");
            Object value = map.segmentFor(hash).get("ANDROID_ID", hash);
            CacheStats stats = map.stats;
            if(value == null) {
               stats.recordMiss();
            }
            else {
               stats.recordHit();
            }

            String cached = value instanceof String ? ((String)value) : null;
            if(cached != null) {
               return cached;
            }

            // Without privacy agreement, the error is logged and an empty string is returned
            // without reading the setting.
            if(MessagePool.isPrivacyAgreed()) {
               ThrottleState t = DeviceIds.throttle;
               // Calls are spaced at least minIntervalMillis apart
               synchronized(t) {
                  long now = SystemClock.uptimeMillis();
                  long elapsed = now - t.lastCallMillis;
                  long minInterval = t.minIntervalMillis;
                  // Example: last call at 1000, now 1050, interval 200. This sleeps 150 and
                  // records 1200 as the last call.
                  long delay = minInterval - elapsed;
                  if(delay > 0L) {
                     Thread.sleep(delay);
                     now += delay;
                  }

                  t.lastCallMillis = now;
                  Object logger = Logger.logger;
                  AppUtils.logInfo("PrivacyUtil", "ANDROID_ID");
                  String androidId = Settings.Secure.getString(cr, "android_id");
                  // A null ID is not cached, so the next call reads the setting again and pays the
                  // wait again.
                  if(androidId != null) {
                     manualCache.map.put("ANDROID_ID", androidId);
                     return androidId;
                  }
               }
            }
            else {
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
         // Every failure, including an interrupted sleep, is rethrown unchanged and unwrapped.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows checked exceptions (such as an interrupted sleep) without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

}
