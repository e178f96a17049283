/*
 * Runs the process-wide startup sequence when the application is created. It records the
 * application and its debuggable flag in shared singletons, configures and opens the file logger,
 * and registers an activity tracker. It then sizes the CPU and IO task pools and installs xCrash
 * handlers. Once privacy consent has been given, it also starts OAID preparation and ad SDK setup.
 * Most state lives in static fields of BasicConfig, AppGlobals, MLog, LogState, LogDispatcher and
 * TaskExecutors, and later steps read what earlier ones wrote, so the order inside onCreate
 * matters. The memory callbacks only forward to CertificateResolver.
 */
package com.synonex.videoinspector;

import account.LoginInfo;

import app.account.AccountManager;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.media3.common.util.c_2;

import app.media.ActivityTracker;
import app.media.ActivityStack;
import appcore.MLog;

import app.init.AdSdkInitializer;
import app.init.AppLogger;
import app.init.DimensionItem;
import app.init.OaidAwareLogger;

import cache.CertificateResolver;

import config.BasicConfig;

import app.lambdas.AppScope;
import app.lambdas.Dispatchers;
import app.lambdas.CoroutineLauncher;

import crash.CrashHelper;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.GlobalScope;

import app.fentador.ErrorLogHandler;

import app.klog.LogState;
import app.logging.LogWriter;

import logconfig.LogOptions;

import loginit.LaunchBlock;

import logmsg.LogDirWatcher;
import app.log.LogEntry;

import app.log2.LogDispatcher;
import app.log2.LogWriteThread;

import app.pool.MessagePool;

import pool.PoolConfig;

import oaid.OaidHelper;
import oaid.PrepareOaid;

import process.ProcessUtils;

import strings.StringBuilders;

import tasks.CpuUtil;
import tasks.PoolConfigs;
import tasks.RejectPolicy;
import tasks.TaskExecutors;
import core.OaidLogger;
import tasks.TaskThreadPool;

import app.text.StringSearchUtil;
import app.util2.AppUtils;

import util.AppGlobals;
import app.util2.AppFlags;
import app.media.Logger;
import util.NullChecks;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoInspectorApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        BasicConfig config = BasicConfig.INSTANCE;
        // The app name is read from a string resource here but stored in BasicConfig only after
        // the debuggable check below.
        String appName = getString(2131820801);
        // This must be set before the getApplicationInfo call below, which asks config.application
        // for the package name.
        config.application = this;
        activityresult.AppContext.init(this);
        PackageManager packageManager = getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            // Flag 128 is PackageManager.GET_META_DATA. A lookup failure is logged, and debuggable
            // then keeps whatever value BasicConfig already holds.
            applicationInfo = packageManager.getApplicationInfo(config.application.getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
            MLog.error("BasicConfig", e);
            applicationInfo = null;
        }
        boolean allowInit = true;
        if (applicationInfo != null) {
            boolean debuggable;
            // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE, so a debug build sets debuggable to true.
            if ((applicationInfo.flags & 2) > 0) {
                debuggable = true;
            } else {
                debuggable = false;
            }
            String message = c_2.r("setDebuggable debuggable : ", debuggable);
            LogOptions printer = MLog.options;
            Logger.info("BasicConfig", message);
            config.debuggable = debuggable;
        }
        config.appName = appName;
        AdSdkInitializer.logger = new OaidAwareLogger();
        BasicConfig basicConfig = BasicConfig.INSTANCE;
        // BasicConfig is finished here before its debuggable flag and log directory are read
        // further down.
        basicConfig.ensureInitialized();
        AppGlobals.application = this;
        app.context.AppContextHolder.instance.attachContext(this);
        getPackageName();
        String processName = ProcessUtils.getProcessName();
        String encryptKey = "";
        // A null process name is stored as an empty string, so readers of AppGlobals.processName
        // never see null.
        AppGlobals.processName = processName == null ? "" : processName;
        boolean debug = basicConfig.debuggable;
        AppGlobals.debug = debug;
        LogOptions options = new LogOptions();
        // Debug builds log at level 1 and print to logcat. Release builds use level 2 and turn
        // logcat printing off, which in turn switches on encryption below.
        if (debug) {
            options.level = 1;
        } else {
            options.level = 2;
        }
        options.logcatPrint = debug;
        options.fileName = "logs.txt";
        LogOptions printer = MLog.options;
        String logDirectory = basicConfig.getLogDirectory();
        MLog.options = options;
        String fileName = options.fileName;
        // The base name is the prefix of fileName that ends where the search finds the first ".";
        // it later becomes the logger tag.
        options.fileBaseName = fileName.substring(0, StringSearchUtil.indexOf(fileName, ".", 0, false, 6));
        Log.i("MLog", "directory:".concat(logDirectory));
        LogOptions currentOptions = MLog.options;
        boolean logcatPrint = currentOptions.logcatPrint;
        boolean needEncrypt = !logcatPrint;
        Log.i("MLog", "isLogcatPrint: " + logcatPrint + ", isNeedEncrypt: " + needEncrypt + ", level: " + currentOptions.level);
        LogState logService = LogState.instance;
        int level = LogState.level = MLog.options.level;
        AtomicBoolean initialized = LogState.initialized;
        // If logging was already running, the new level is pushed to the writer as a priority-4
        // message whose pid field carries the level.
        if (initialized.get() && LogDispatcher.enabled.get()) {
            LogEntry levelMessage = MessagePool.obtain();
            levelMessage.priority = 4;
            levelMessage.pid = level;
            LogDispatcher.postMessage(levelMessage);
        }
        LogState.logcatEnabled = logcatPrint;
        // The logcat setting only reaches AppUtils when logging is initialised and a LogWriter
        // sink exists.
        if (initialized.get()) {
            LogWriter sink = Logger.logger;
            if (sink != null) {
                AppUtils.logSettings.printToLogcat = LogState.logcatEnabled;
            }
        }
        logService.prepare();
        logService.setTag(MLog.options.fileBaseName);
        // Only non-logcat (release) configurations get a key, so the key stays empty in debug
        // builds.
        if (needEncrypt) {
            encryptKey = "775d654cc3d7a8020426a5648f548e0d1c488d19e32449f49051cf0304a1a898956e9eb538b2b52fd4a0be6139f83f46a22848d7cfc3cb70cf499be34223dc40";
        }
        // The key and the directory are only taken before the first initialisation, so a second
        // pass cannot change where or how an open log is written.
        if (!initialized.get()) {
            LogState.encryptKey = encryptKey;
        }
        if (!initialized.get()) {
            LogState.logDir = logDirectory;
        }
        Log.i("LogConfig", "apply");
        // getAndSet makes this block run once: the first caller flips the flag, and every later
        // caller skips straight to the coroutine launch.
        if (!initialized.getAndSet(true)) {
            // With no configured directory, logs go under the external cache directory in a "logs"
            // subfolder.
            if (LogState.logDir == null) {
                File externalCacheDir = AppGlobals.application.getExternalCacheDir();
                LogState.logDir = new File(externalCacheDir, "logs").getPath();
            }
            String logDir = LogState.logDir;
            if (logDir == null) {
                NullChecks.throwNpe();
                throw null;
            }
            File logDirFile = new File(logDir);
            // Fall back to internal storage when the log directory can't be created or written
            if (!logDirFile.exists() ? !logDirFile.mkdirs() : !logDirFile.canWrite()) {
                File filesDir = AppGlobals.application.getFilesDir();
                File fallbackLogDir = new File(filesDir, "logs");
                if (!fallbackLogDir.exists()) {
                    fallbackLogDir.mkdirs();
                }
                LogState.logDir = fallbackLogDir.getAbsolutePath();
            }
            if (LogState.anrLogDir == null) {
                String currentLogDir = LogState.logDir;
                LogState.anrLogDir = new File(currentLogDir, "anrlog").getPath();
            }
            String anrLogDir = LogState.anrLogDir;
            if (anrLogDir == null) {
                NullChecks.throwNpe();
                throw null;
            }
            File anrLogDirFile = new File(anrLogDir);
            // This uses the same rule as the main log directory: a missing folder must be
            // creatable and an existing one must be writable, otherwise "anr.logs" under internal
            // storage is used.
            if (!anrLogDirFile.exists() ? !anrLogDirFile.mkdirs() : !anrLogDirFile.canWrite()) {
                File filesDir = AppGlobals.application.getFilesDir();
                File fallbackAnrLogDir = new File(filesDir, "anr.logs");
                if (!fallbackAnrLogDir.exists()) {
                    fallbackAnrLogDir.mkdirs();
                }
                LogState.anrLogDir = fallbackAnrLogDir.getAbsolutePath();
            }
            Log.i("LogService", "path = " + LogState.logDir);
            Log.i("LogService", "path = null");
            Log.i("LogService", "path = " + LogState.anrLogDir);
            Log.i("LogService",
                    "processTag : " + LogState.processTag + " ,processAnrTag: " + LogState.processAnrTag + ",processMajorTag: " + LogState.processMajorTag);
            AtomicBoolean loadedFlag = LogDispatcher.enabled;
            AtomicBoolean loaded = LogDispatcher.enabled;
            // The writer thread is started only while the dispatcher is not yet enabled, and it
            // takes the shared queue that postMessage fills.
            if (!loaded.get()) {
                LinkedBlockingQueue queue = LogDispatcher.queue;
                (LogDispatcher.writeThread = new LogWriteThread(queue)).start();
                Thread writerThread = LogDispatcher.writeThread;
                if (writerThread != null) {
                    // Priority 10 is Thread.MAX_PRIORITY.
                    writerThread.setPriority(10);
                }
                Thread namedThread = LogDispatcher.writeThread;
                if (namedThread != null) {
                    namedThread.setName("writer_klog");
                }
                try {
                    System.loadLibrary("yylog");
                    // enabled becomes true on both paths, so the messages below are always posted
                    // after this point.
                    loaded.set(true);
                } catch (Throwable t) {
                    t.printStackTrace();
                    Log.w("FileWriter", "load yylog.so failed!!!");
                    // The writer thread writes through the library's Java stand-in (stubs/yylog).
                    loaded.set(true);
                }
            }
            // Three setup messages follow, told apart by priority: 4 carries the level in pid, 5
            // carries LogState.maxFileSize in errorCode, and 6 carries isFinal set to false.
            int logLevel = LogState.level;
            if (LogDispatcher.enabled.get()) {
                LogEntry levelMessage = MessagePool.obtain();
                levelMessage.priority = 4;
                levelMessage.pid = logLevel;
                LogDispatcher.postMessage(levelMessage);
            }
            int sizeLimit = LogState.maxFileSize;
            if (LogDispatcher.enabled.get()) {
                LogEntry sizeMessage = MessagePool.obtain();
                sizeMessage.priority = 5;
                sizeMessage.errorCode = sizeLimit;
                LogDispatcher.postMessage(sizeMessage);
            }
            if (LogDispatcher.enabled.get()) {
                LogEntry flagMessage = MessagePool.obtain();
                flagMessage.isFinal = false;
                flagMessage.priority = 6;
                LogDispatcher.postMessage(flagMessage);
            }
            String openLogDir = LogState.logDir;
            if (openLogDir == null) {
                NullChecks.throwNpe();
                throw null;
            }
            File filesDir = AppGlobals.application.getFilesDir();
            // The main log and the ANR log are opened separately with their own process tags. Both
            // get the same "majorlog" folder under internal files, plus the shared level and key.
            LogDispatcher.open(openLogDir, new File(filesDir, "majorlog").getPath(), LogState.processTag, LogState.level, LogState.encryptKey);
            String openAnrLogDir = LogState.anrLogDir;
            if (openAnrLogDir == null) {
                NullChecks.throwNpe();
                throw null;
            }
            File anrFilesDir = AppGlobals.application.getFilesDir();
            LogDispatcher.open(openAnrLogDir, new File(anrFilesDir, "majorlog").getPath(), LogState.processAnrTag, LogState.level, LogState.encryptKey);
            LogWriter sink = Logger.logger;
            if (sink != null) {
                AppUtils.logSettings.printToLogcat = LogState.logcatEnabled;
            }
            LogDirWatcher watcher = LogDirWatcher.INSTANCE;
            // Both final directories are watched, including any internal-storage fallback chosen
            // above.
            LogDirWatcher.watch(LogState.logDir);
            LogDirWatcher.watch(LogState.anrLogDir);
        }
        Logger.info("Logging", "initLogging");
        GlobalScope scope = AppScope.INSTANCE;
        CoroutineDispatcher dispatcher = Dispatchers.IO;
        // This background work on the IO dispatcher starts only after logging is set up, so
        // anything it logs reaches the opened files.
        CoroutineLauncher.launch(scope, dispatcher, new LaunchBlock(2, null), 2);
        Activity currentActivity = ActivityStack.currentActivity;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // IO pools get twice the core count and CPU pools get one per core. For example, 8
        // processors gives io 16/16 and cpu 8/8.
        int ioSize = CpuUtil.availableProcessors() * 2;
        int cpuSize = CpuUtil.availableProcessors();
        // A 10-second keep-alive and a 5-minute timeout are stored in both PoolConfig objects.
        int keepAliveMs = (int) TimeUnit.SECONDS.toMillis(10L);
        int timeoutMs = (int) TimeUnit.MINUTES.toMillis(5L);
        int defaultCoreSize = TaskExecutors.coreSize;
        OaidLogger logger = AppLogger.instance;
        Number ioCore = ioSize;
        Number ioMax = ioSize;
        Number cpuCore = cpuSize;
        Number cpuMax = cpuSize;
        Boolean optimizePools = Boolean.TRUE;
        PoolConfig ioConfig = new PoolConfig(ioSize, keepAliveMs, timeoutMs, timeoutMs);
        PoolConfig cpuConfig = new PoolConfig(cpuSize, keepAliveMs, timeoutMs, timeoutMs);
        // AppFlags.debug must be copied before the pools are built, because it selects their
        // reject policy.
        Boolean debugFlag = BasicConfig.INSTANCE.debuggable;
        if (debugFlag != null) {
            AppFlags.debug = debugFlag;
        }
        CpuUtil.logger = logger;
        if (optimizePools != null) {
            logger.i("TaskExecutor", "optThreadPool");
            boolean throwOnReject = AppFlags.debug;
            RejectPolicy logPolicy = RejectPolicy.LOG;
            RejectPolicy throwPolicy = RejectPolicy.THROW;
            // In debug builds rejected tasks throw, so overload shows up at once; release builds
            // only log them.
            RejectPolicy cpuPolicy = throwOnReject ? throwPolicy : logPolicy;
            int coreSize = TaskExecutors.coreSize;
            int maxSize = TaskExecutors.maxSize;
            // Both pools are first built from the TaskExecutors defaults and then resized below to
            // the processor-based values.
            TaskExecutors.cpuPool = new TaskThreadPool(coreSize, maxSize, cpuPolicy, "TaskCPU-");
            RejectPolicy ioPolicy = AppFlags.debug ? throwPolicy : logPolicy;
            (TaskExecutors.ioPool = new TaskThreadPool(coreSize, maxSize, ioPolicy, "TaskIO-")).allowCoreThreadTimeOut(true);
            // With core threads allowed to time out, idle pools can shrink to zero threads.
            TaskExecutors.cpuPool.allowCoreThreadTimeOut(true);
        }
        if (cpuCore != null) {
            int intValue = cpuCore.intValue();
            TaskExecutors.cpuPool.setCorePoolSize(intValue);
        }
        if (cpuMax != null) {
            int intValue = cpuMax.intValue();
            TaskExecutors.cpuPool.setMaximumPoolSize(intValue);
        }
        if (ioCore != null) {
            int intValue = ioCore.intValue();
            TaskExecutors.ioPool.setCorePoolSize(intValue);
        }
        if (ioMax != null) {
            int intValue = ioMax.intValue();
            TaskExecutors.ioPool.setMaximumPoolSize(intValue);
        }
        PoolConfigs.cpuConfig = cpuConfig;
        PoolConfigs.ioConfig = ioConfig;
        // The sizes are read back from the pools, so the summary logs what the pools actually
        // report after resizing.
        int processors = CpuUtil.availableProcessors();
        int ioCoreSize = TaskExecutors.ioPool.getCorePoolSize();
        int ioMaxSize = TaskExecutors.ioPool.getMaximumPoolSize();
        int cpuCoreSize = TaskExecutors.cpuPool.getCorePoolSize();
        int cpuMaxSize = TaskExecutors.cpuPool.getMaximumPoolSize();
        StringBuilder builder = StringBuilders.builderOf("TaskExecutor availableProcessors:", processors, " ioCoreSize:", ioCoreSize,
                " ioMaxSize:");
        c_2.B(builder, ioMaxSize, " normalCoreSize:", cpuCoreSize, " normalMaxSize:");
        String poolSummary = builder.append(cpuMaxSize).toString();
        LogOptions summaryPrinter = MLog.options;
        Logger.info("VideoInspectorApp", poolSummary);
        CrashHelper crashHelper = CrashHelper.INSTANCE;
        // CrashHelper serves as the Java, native and ANR callback all at once.
        xcrash.ICrashCallback crashCallback = crashHelper;
        Logger.info("CrashHelper", "xCrash init: start");
        xcrash.XCrash.InitParameters crashParameters = new xcrash.XCrash.InitParameters();
        crashParameters.setAppVersion("1.3.3");
        // With rethrow on, each crash is recorded and then passed on to the handler that was there
        // before, so the process still terminates as usual.
        crashParameters.setJavaRethrow(true);
        crashParameters.setJavaLogCountMax(10);
        // These regex whitelists limit which extra threads are dumped: main, Binder and finalizer
        // threads for Java crashes, and render, Chrome, JIT and signal-catcher threads for native
        // crashes. Each dump is capped at 10 threads.
        crashParameters.setJavaDumpAllThreadsWhiteList(new String[]{"^main$", "^Binder:.*", ".*Finalizer.*"});
        crashParameters.setJavaDumpAllThreadsCountMax(10);
        crashParameters.setJavaCallback(crashCallback);
        crashParameters.setNativeRethrow(true);
        crashParameters.setNativeLogCountMax(10);
        crashParameters.setNativeDumpAllThreadsWhiteList(new String[]{"^xcrash\\.sample$", "^Signal Catcher$", "^Jit thread pool$", ".*(R|r)ender.*",
                ".*Chrome.*"});
        crashParameters.setNativeDumpAllThreadsCountMax(10);
        crashParameters.setNativeCallback(crashCallback);
        crashParameters.setAnrCheckProcessState(false);
        crashParameters.setAnrRethrow(true);
        crashParameters.setAnrLogCountMax(10);
        crashParameters.setAnrCallback(crashCallback);
        // Three placeholder files of 512 KB each are reserved.
        crashParameters.setPlaceholderCountMax(3);
        crashParameters.setPlaceholderSizeKb(512);
        crashParameters.setLogDir(String.valueOf(getExternalFilesDir("xcrash")));
        crashParameters.setLogFileMaintainDelayMs(1000);
        xcrash.XCrash.init(this, crashParameters);
        Logger.info("CrashHelper", "xCrash init: end");
        // Crash uploading runs on IO with an ErrorLogHandler added to the context, so a failure
        // inside the upload block is passed to that handler.
        CoroutineLauncher.launch(scope, dispatcher.plus(new ErrorLogHandler(1)), new crash.CrashUploadBlock(2, null), 2);
        // OAID preparation, login lookup and ad SDK setup run only after privacy consent;
        // otherwise none of them start in this callback.
        if (app.privacy.MessagePool.isPrivacyAgreed()) {
            OaidHelper prepareTasks = OaidHelper.INSTANCE;
            CoroutineLauncher.launch(scope, dispatcher, new PrepareOaid(2, null), 2);
            LoginInfo loginInfo = AccountManager.getLoginInfo();
            // skipInit is true only for a logged-in VIP user, since allowInit is true. With no
            // login or a non-VIP user it is false.
            AdSdkInitializer.skipInit = loginInfo == null || !loginInfo.isVip() ? false : allowInit;
            AdSdkInitializer.initSdks();
        }
        // The dimension tracker is installed last, after all other startup work.
        ActivityStack.tracker = new DimensionItem();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // On a low-memory signal, the resolver is fully cleared.
        CertificateResolver.clear();
    }

    @Override
    public final void onTrimMemory(int trimLevel) {
        try {
            // The trim level goes straight to CertificateResolver. Any exception from the base
            // call or the trim is swallowed, so this callback never throws.
            super.onTrimMemory(trimLevel);
            CertificateResolver.trim(trimLevel);
        } catch (Exception e) {
            // ignore
        }
    }
}
