package app.report;

import java.util.ArrayList;
import java.util.List;

import sdklog.SdkLog;

/**
 * Collects the QQ SDK's event reports. Items made before init sit in dirtyItems until QQAuth
 * fills in the app fields; ready items are kept in memory only (nothing is uploaded).
 */
public final class Reporter {
    private static Reporter instance;

    public String appId;
    public String appName;
    public String appVersion;
    public String packageName;
    public String qqInstalled;
    public String qqVersion;
    public String openId;
    public final List dirtyItems = new ArrayList();
    public final List readyItems = new ArrayList();

    public static synchronized Reporter getInstance() {
        if (instance == null) {
            instance = new Reporter();
        }
        return instance;
    }

    /** Queues an event; before appId is set it goes to dirtyItems to be completed at init. */
    public synchronized void report(String event, String detail, Object value) {
        ReportItem item = new ReportItem();
        item.params.put("event", event);
        item.params.put("detail", detail);
        item.params.put("value", String.valueOf(value));
        item.params.put("time", String.valueOf(System.currentTimeMillis()));
        SdkLog.info("AttaReporter", "report " + event);
        if (appId == null) {
            dirtyItems.add(item);
        } else {
            item.params.put("appid", appId);
            item.params.put("openid", openId);
            readyItems.add(item);
        }
    }
}
