/*
 * Screen measurement helpers. They report navigation bar and status bar heights in pixels, read
 * from the platform's android dimension resources. A lazily built singleton holds density and the
 * short and long display sides for dp conversion. The status bar height is cached in a static
 * field, filled by init from an activity or on the first getStatusBarHeight call.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import activityresult.AppContext;

public final class ScreenUtil {
    /**
     * Set only by init, after the status bar height was measured without an exception.
     */
    public static boolean initialized;
    public static ScreenUtil instance;
    /**
     * Cached status bar height in pixels; 0 means not yet known and triggers another lookup.
     */
    public static int statusBarHeight;

    // 静态方法
    public static int getNavigationBarHeight() {
        Context context = AppContext.AppContextHolder.context;
        Resources resources = context.getResources();
        // This is the framework's own boolean resource; when it is absent, having no permanent
        // menu key is taken to mean a navigation bar is shown.
        int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean z = false;
        if (resourceId != 0) {
            z = resources.getBoolean(resourceId);
            String navBarOverride = null;
            
            // 反射获取qemu.hw.mainkeys属性
            try {
                // SystemProperties is reached through reflection; any failure is logged and leaves
                // navBarOverride null, so the framework flag is kept.
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class);
                getMethod.setAccessible(true);
                navBarOverride = (String) getMethod.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
                Logger.logErrorArgs("ScreenUtil", "", e);
            }
            
            // 根据qemu.hw.mainkeys的值决定是否有导航栏
            if ("1".equals(navBarOverride)) {
                z = false;
            } else if ("0".equals(navBarOverride)) {
                z = true;
            }
        } else {
            z = !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        
        // Stays 0 when no bar is detected or the navigation_bar_height dimension is missing.
        int navHeight = 0;
        if (z) {
            Resources res = context.getResources();
            int heightId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (heightId > 0) {
                navHeight = res.getDimensionPixelSize(heightId);
            }
        }
        
        Logger.logWarnArgs("ScreenUtil", "getNavigationBarHeight %d", navHeight);
        return navHeight;
    }

    public static int getStatusBarHeight() {
        try {
            // Because 0 doubles as unknown, a device whose real height resolves to 0 repeats this
            // lookup on every call.
            if (statusBarHeight == 0) {
                Resources systemResources = Resources.getSystem();
                int resourceId = systemResources.getIdentifier("status_bar_height", "dimen", "android");
                
                if (resourceId > 0) {
                    statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId);
                } else {
                    statusBarHeight = 0;
                }
                
                return statusBarHeight;
            }
            return statusBarHeight;
        } catch (Throwable e) {
            // On failure it measures through the activity currently recorded in ActivityStack, or
            // returns the cached value if there is none.
            Logger.logError("ScreenUtil", "挂了 getStatusBarHeight " + e);
            Activity currentActivity = ActivityStack.currentActivity;
            currentActivity = ActivityStack.currentActivity;
            
            if (currentActivity != null) {
                return getStatusBarHeightOf(currentActivity);
            }
            return statusBarHeight;
        }
    }

    /**
     * Reads status_bar_height from both the activity's and the system resources and returns the
     * system value when it is at least as large. Otherwise the activity value is rescaled to
     * system density and rounded half away from zero. For example, 96 px at activity density 4.0
     * with system density 3.0 gives 96*3/4 = 72. Returns 0 for a null activity or a missing
     * resource.
     */
    public static int getStatusBarHeightOf(Activity activity) {
        int activityHeight = 0;
        
        if (activity == null) {
            return 0;
        }
        
        try {
            int systemResourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            
            if (systemResourceId > 0) {
                activityHeight = activity.getResources().getDimensionPixelSize(systemResourceId);
                int systemHeight = Resources.getSystem().getDimensionPixelSize(systemResourceId);
                
                if (systemHeight >= activityHeight) {
                    return systemHeight;
                }
                
                float activityDensity = activity.getResources().getDisplayMetrics().density;
                float systemDensity = Resources.getSystem().getDisplayMetrics().density;
                float adjustedHeight = ((float) activityHeight * systemDensity) / activityDensity;
                
                return (int) (adjustedHeight >= 0.0f ? adjustedHeight + 0.5f : adjustedHeight - 0.5f);
            }
        } catch (Resources.NotFoundException e) {
            return 0;
        }
        
        return activityHeight;
    }

    /**
     * Caches the status bar height measured from this activity; on an exception it logs and leaves
     * initialized unchanged.
     */
    public static void init(Activity activity) {
        try {
            int width = activity.getWindow().getDecorView().getMeasuredWidth();
            int height = activity.getWindow().getDecorView().getMeasuredHeight();
            statusBarHeight = getStatusBarHeightOf(activity);
            initialized = true;
        } catch (Exception e) {
            Logger.logErrorArgs("ScreenUtil", "init error", e);
        }
    }

    // 实例字段
    public int longSide;
    public int shortSide;
    public float density;

    /**
     * Built once from application display metrics; storing min and max of width and height keeps
     * the sides the same in either orientation.
     */
    public static ScreenUtil getInstance() {
        if (instance == null) {
            ScreenUtil newInstance = new ScreenUtil();
            
            // 从AppContext获取显示指标
            Context context = AppContext.AppContextHolder.context;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            
            // 初始化屏幕尺寸信息
            newInstance.density = metrics.density;
            newInstance.shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
            newInstance.longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
            
            // 保存单例实例
            instance = newInstance;
        }
        
        return instance;
    }

    // 实例方法
    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel for non-negative input: 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (int) ((this.density * dp) + 0.5f);
    }
}
