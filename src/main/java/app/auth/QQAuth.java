/*
 * Wraps an AuthClient and the shared Reporter. The constructor stores the application context,
 * builds the client, fills the reporter's app and device fields, stamps pending report items and
 * moves them on, then deletes the report database. Static helpers turn key/value pairs into report
 * strings, check that two activities are declared in the manifest, compare an app id with the
 * current instance, and route an activity result to a UiListener by the intent's action. Instance
 * methods read or clear the TokenStore held in authClient.token, and most steps log and report the
 * call.
 */
package app.auth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bumptech.glide.h_2;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.StringFormat;
import app.connect.AuthClient;
import app.core.ActivityHolderRef;
import sdklog.SdkLog;
import app.qqshare.QQBaseListener;
import app.report.ReportItem;
import app.report.Reporter;
import app.system.NetworkUtil;
import app.system.PackageUtil;
import app.token.TokenStore;
import app.util2.AppUtilKt;

public final class QQAuth {

  /**
   * Current instance consulted by validateAppId; while it is null, that method returns null.
   */
  public static QQAuth instance;
  public static boolean initialized;

  /**
   * Holds the session token, which every instance method casts to TokenStore.
   */
  public AuthClient authClient;

  public QQAuth(Context ctx) {
    Context appContext = ctx.getApplicationContext();
    // Set first because the cleanup at the end of the constructor reads AppUtilKt.appContext to
    // delete the report database.
    AppUtilKt.appContext = appContext;

    SdkLog.info("openSDK_LOG.QQAuth", "QQAuth -- createInstance() --start");
    AuthClient client = new AuthClient(ctx);
    SdkLog.info("openSDK_LOG.QQAuth", "QQAuth -- createInstance()  --end");
    authClient = client;
    Reporter reporter = Reporter.getInstance();
    reporter.getClass();
    SdkLog.info("AttaReporter", "init");
    reporter.appId = "YOUR_APP_ID";
    String appName = PackageUtil.getAppName(ctx);
    reporter.appName = appName;
    String currentPackage = AppUtilKt.packageName();
    // NetworkUtil.versionName is read right after loading for the own package, and versionCode
    // right after loading for the other package, so keep each read next to its call.
    NetworkUtil.loadVersion(ctx, currentPackage);
    reporter.appVersion = NetworkUtil.versionName;
    String ownPackage = AppUtilKt.packageName();
    reporter.packageName = ownPackage;
    PackageUtil.init();
    // A non-null package info counts as installed; the reporter keeps this as the string "1" or
    // "0".
    boolean qqInstalled = PackageUtil.getPackageInfo(ctx, "com.tencent.mobileqq") != null;
    SdkLog.info("openSDK_LOG.SystemUtils", "isQQInstalled " + qqInstalled);
    reporter.qqInstalled = qqInstalled ? "1" : "0";
    NetworkUtil.loadVersion(ctx, "com.tencent.mobileqq");
    reporter.qqVersion = NetworkUtil.versionCode;
    // Complete the items queued before init and move them to the report queue
    while (true) {
      List pending = reporter.dirtyItems;
      if (pending.isEmpty()) {
        break;
      }
      // Removing index 0 on each pass keeps readyItems in the order the items were queued, and the
      // loop stops only once dirtyItems is empty.
      ReportItem item = (ReportItem) pending.remove(0);
      item.params.put("appid", reporter.appId);
      HashMap params = item.params;
      params.put("app_name", reporter.appName);
      params.put("app_ver", reporter.appVersion);
      params.put("pkg_name", reporter.packageName);
      params.put("qq_install", reporter.qqInstalled);
      params.put("qq_ver", reporter.qqVersion);
      params.put("openid", reporter.openId);
      // Joins time, app id and open id with underscores; for example time "t1", app id "A" and
      // open id "O" give "t1_A_O". A null part is concatenated as the text "null".
      params.put("time_appid_openid",
          (String) params.get("time") + "_" + reporter.appId + "_" + reporter.openId);
      SdkLog.info("AttaReporter", "fixDirtyData--------------------------" + item);
      reporter.readyItems.add(item);
    }
    Context storedContext = AppUtilKt.appContext;
    // Skipped when no application context was stored.
    if (storedContext != null) {
      storedContext.deleteDatabase("sdk_report.db");
    }

    NetworkUtil.state.init(ctx);
  }

  /**
   * Builds key:value pairs joined by '|' and sends them as the report detail; ("requestCode",
   * 11101, "resultCode", -1) becomes "requestCode:11101|resultCode:-1".
   */
  public static void reportEvent(String eventCode, Object... kvPairs) {
    String joined;
    // With no arguments or an odd count, such as three, every pair is dropped and an empty string
    // is reported, rather than only the last key being ignored.
    if (kvPairs.length != 0 && kvPairs.length % 2 == 0) {
      var builder = new StringBuilder();
      var i = 0;
      var length = kvPairs.length;
      while (i < length) {
        if (i > 0) {
          builder.append('|');
        }
        builder.append(kvPairs[i]);
        builder.append(':');
        builder.append(kvPairs[i + 1]);
        i += 2;
      }
      joined = builder.toString();
    } else {
      joined = "";
    }
    Reporter.getInstance().report(eventCode, joined, "");
  }

  /**
   * 检查 AuthActivity 和 AssistActivity 的 AndroidManifest.xml 配置，查看组件是否有配置
   *
   * @param context
   * @return true:配置正常
   */
  public static boolean checkManifestConfig(Context context) {
    // Each activity is looked up in order, and the method returns false at the first one not
    // found, so the second is not checked when the first is missing. Any other Throwable is only
    // logged, and the check goes on as if the activity were present.
    try {
      ComponentName name = new ComponentName(context.getPackageName(), "com.tencent.tauth.AuthActivity");
      context.getPackageManager().getActivityInfo(name, PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
      SdkLog.warn("openSDK_LOG.Tencent",
          "AndroidManifest.xml 没有检测到com.tencent.tauth.AuthActivity没有在AndroidManifest.xml中检测到com.tencent.tauth.AuthActivity,请加上com.tencent.tauth.AuthActivity,并配置<data android:scheme=\"tencentYOUR_APP_ID\" />,详细信息请查看官网文档.\n配置示例如下: \n<activity\n     android:name=\"com.tencent.tauth.AuthActivity\"\n     android:noHistory=\"true\"\n     android:launchMode=\"singleTask\">\n<intent-filter>\n    <action android:name=\"android.intent.action.VIEW\" />\n    <category android:name=\"android.intent.category.DEFAULT\" />\n    <category android:name=\"android.intent.category.BROWSABLE\" />\n    <data android:scheme=\"tencentYOUR_APP_ID\" />\n</intent-filter>\n</activity>");
      return false;
    } catch (Throwable e) {
      SdkLog.error("openSDK_LOG.Tencent", "checkManifestConfig exception", e);
    }
    try {
      ComponentName name = new ComponentName(context.getPackageName(),
          "com.tencent.connect.common.AssistActivity");
      context.getPackageManager().getActivityInfo(name, PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
      SdkLog.warn("openSDK_LOG.Tencent",
          "AndroidManifest.xml 没有检测到com.tencent.connect.common.AssistActivity\n没有在AndroidManifest.xml中检测到com.tencent.connect.common.AssistActivity,请加上com.tencent.connect.common.AssistActivity,详细信息请查看官网文档.\n配置示例如下: \n<activity\n     android:name=\"com.tencent.connect.common.AssistActivity\"\n     android:screenOrientation=\"behind\"\n     android:theme=\"@android:style/Theme.Translucent.NoTitleBar\"\n     android:configChanges=\"orientation|keyboardHidden\">\n</activity>");
      return false;
    } catch (Throwable e) {
      SdkLog.error("openSDK_LOG.Tencent", "checkManifestConfig exception", e);
    }
    return true;
  }

  /**
   * Reports the call, then returns null for an empty app id, for no instance, or for an app id
   * equal to the instance's. Only a non-matching id with an instance present yields an empty
   * string. Reading the instance's id also logs and reports a getAppId event.
   */
  public static synchronized String validateAppId(String appId) {
    reportEvent("getAuthorities", "appid", appId);
    // Takes the same class monitor the static synchronized method already holds; Java monitors are
    // reentrant, so this does not block.
    synchronized (QQAuth.class) {
      String result;
      String tag = "openSDK_LOG.Tencent";
      if (TextUtils.isEmpty(appId)) {
        SdkLog.info(tag, "TextUtils.isEmpty(appId)");
        result = null;
      } else {
        QQAuth current = instance;
        if (current == null) {
          SdkLog.info(tag, "sInstance == null");
          result = null;
        } else {
          String currentAppId = current.getAppId2();
          if (appId.equals(currentAppId)) {
            instance.getClass();
            result = null;
          } else {
            result = "";
          }
        }
      }
      return result;
    }
  }

  /**
   * Picks a listener, then calls at most one of its callbacks based on resultCode, the intent and
   * its key_action extra.
   */
  public static void handleActivityResult(int requestCode, int resultCode, Intent intent, QQBaseListener tracker) {
    UiListener listener = tracker;
    SdkLog.info("openSDK_LOG.Tencent",
        StringFormat.newBuilder("onActivityResultData() reqcode = ", requestCode, ", resultcode = ", resultCode,
            ", data = null ? ")
            .append(intent == null).append(", listener = null ? ").append(tracker == null).toString());
    reportEvent(
      "onActivityResultData",
      "requestCode",
      requestCode,
      "resultCode",
      resultCode
    );
    h_2 listenerManager = h_2.a();
    SdkLog.info("openSDK_LOG.UIListenerManager", "onActivityResult req=" + requestCode + " res=" + resultCode);
    String requestAction = PackageUtil.getActionName(requestCode);
    UiListener registered;
    if (requestAction == null) {
      SdkLog.warn("openSDK_LOG.UIListenerManager", "getListner action is null! rquestCode=" + requestCode);
      registered = null;
    } else {
      // A listener found by action name takes precedence over the passed tracker.
      registered = listenerManager.b(requestAction);
    }
    // With nothing found and no tracker, the result is dropped after a log line. Otherwise the
    // tracker is used, and the three request codes below only add a warning.
    if (registered == null) {
      if (tracker == null) {
        SdkLog.warn("openSDK_LOG.UIListenerManager", "onActivityResult can't find the listener");
        return;
      }
      if (requestCode == 11101) {
        SdkLog.warn("openSDK_LOG.UIListenerManager", "登录的接口回调不能重新构建，暂时无法提供，先记录下来这种情况是否存在");
      } else if (requestCode == 11105) {
        SdkLog.warn("openSDK_LOG.UIListenerManager", "Social Api 的接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在");
      } else if (requestCode == 11106) {
        SdkLog.warn("openSDK_LOG.UIListenerManager", "Social Api 的H5接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在");
      }
    } else {
      listener = registered;
    }
    // -1 is Activity.RESULT_OK; any other code, such as RESULT_CANCELED (0), is reported as a
    // cancel before the intent is examined.
    if (resultCode != -1) {
      listener.onCancel();
    } else if (intent == null) {
      listener.onError(
        new ActivityHolderRef(
          -6,
          "onActivityResult intent data is null.",
          "onActivityResult intent data is null."
        )
      );
    } else {
      String action = intent.getStringExtra("key_action");
      String formatError = "服务器返回数据格式有误!";
      String managerTag = "openSDK_LOG.UIListenerManager";
      if ("action_login".equals(action)) {
        // An absent error code reads as 0 and counts as success.
        int resCode = intent.getIntExtra("key_error_code", 0);
        if (resCode == 0) {
          String response = intent.getStringExtra("key_response");
          // A null response completes with an empty JSONObject; text that fails to parse becomes
          // error -4, with the raw response as detail.
          if (response != null) {
            try {
              JSONObject resp = NetworkUtil.parseJson(response);
              listener.onComplete(resp);
            } catch (JSONException jsonErr) {
              ActivityHolderRef errMsg = new ActivityHolderRef(-4, formatError, response);
              listener.onError(errMsg);
              SdkLog.error(managerTag, "OpenUi, onActivityResult, json error", jsonErr);
            }
          } else {
            SdkLog.debug(managerTag, "OpenUi, onActivityResult, onComplete");
            JSONObject emptyJson = new JSONObject();
            listener.onComplete(emptyJson);
          }
        } else {
          SdkLog.warn(managerTag, "OpenUi, onActivityResult, onError = " + resCode);
          String errMsgStr = intent.getStringExtra("key_error_msg");
          String errDetailStr = intent.getStringExtra("key_error_detail");
          ActivityHolderRef errMsgObj = new ActivityHolderRef(resCode, errMsgStr, errDetailStr);
          listener.onError(errMsgObj);
        }
      } else if (!"action_share".equals(action) && !"action_request_avatar".equals(action)
          && !"action_request_dynamic_avatar".equals(action)
          && !"action_request_set_emotion".equals(action) && !"guildOpen".equals(action)) {
        // Reached for any action other than login and the five actions excluded above, including a
        // null action. This channel reads "response" rather than "key_response" and copies the
        // "message" extra into the parsed object; org.json removes that key when the message is
        // null.
        if ("action_common_channel".equals(action)) {
          int resCode = intent.getIntExtra("key_error_code", 0);
          if (resCode == 0) {
            String response = intent.getStringExtra("response");
            if (response != null) {
              try {
                String message = intent.getStringExtra("message");
                JSONObject resp = NetworkUtil.parseJson(response);
                resp.put("message", message);
                listener.onComplete(resp);
              } catch (JSONException jsonErr) {
                ActivityHolderRef errMsg = new ActivityHolderRef(-4, formatError, response);
                listener.onError(errMsg);
              }
            } else {
              JSONObject emptyJson = new JSONObject();
              listener.onComplete(emptyJson);
            }
          } else {
            String errMsgStr = intent.getStringExtra("key_error_msg");
            String errDetailStr = intent.getStringExtra("key_error_detail");
            ActivityHolderRef errMsgObj = new ActivityHolderRef(resCode, errMsgStr, errDetailStr);
            listener.onError(errMsgObj);
          }
        } else {
          // Any other action, including a missing one, follows the same rules as login, minus its
          // logging.
          int resCode = intent.getIntExtra("key_error_code", 0);
          if (resCode == 0) {
            String response = intent.getStringExtra("key_response");
            if (response != null) {
              try {
                JSONObject resp = NetworkUtil.parseJson(response);
                listener.onComplete(resp);
              } catch (JSONException jsonErr) {
                ActivityHolderRef errMsg = new ActivityHolderRef(-4, formatError, response);
                listener.onError(errMsg);
              }
            } else {
              JSONObject emptyJson = new JSONObject();
              listener.onComplete(emptyJson);
            }
          } else {
            String errMsgStr = intent.getStringExtra("key_error_msg");
            String errDetailStr = intent.getStringExtra("key_error_detail");
            ActivityHolderRef errMsgObj = new ActivityHolderRef(resCode, errMsgStr, errDetailStr);
            listener.onError(errMsgObj);
          }
        }
      } else {
        // The five excluded actions land here and read the "result" and "response" extras instead
        // of an error code.
        String result = intent.getStringExtra("result");
        String response = intent.getStringExtra("response");
        // "cancel" and "error" map directly, and "complete" parses the response, treating a null
        // response as {"ret": 0}. Any other result value, including null, calls no callback.
        if ("cancel".equals(result)) {
          listener.onCancel();
        } else if ("error".equals(result)) {
          ActivityHolderRef errMsg = new ActivityHolderRef(-6, "unknown error", StringFormat.join(response, ""));
          listener.onError(errMsg);
        } else if ("complete".equals(result)) {
          try {
            JSONObject resp = new JSONObject(response == null ? "{\"ret\": 0}" : response);
            listener.onComplete(resp);
          } catch (JSONException jsonErr) {
            SdkLog.error(managerTag, "JSONException", jsonErr);
            ActivityHolderRef errMsg = new ActivityHolderRef(-4, "json error", StringFormat.join(response, ""));
            listener.onError(errMsg);
          }
        }
      }
    }
  }

  /**
   * Reads the app id from the token and logs and reports it on every call, so callers that only
   * compare ids, such as validateAppId, also produce a report.
   */
  public String getAppId2() {
    String appIdVal = ((TokenStore) authClient.token).appId;
    SdkLog.info("openSDK_LOG.Tencent", "getAppId() appid =" + appIdVal);
    Reporter.getInstance().report("getAppId", "", appIdVal);
    return appIdVal;
  }

  public boolean isSessionValid2() {
    AuthClient client = authClient;
    SdkLog.info("openSDK_LOG.QQAuth",
        "isSessionValid(), result = ".concat(((TokenStore) client.token).isSessionValid() ? "true" : "false"));
    // The token's isSessionValid is called once for the log message and again for the returned
    // value.
    boolean valid = ((TokenStore) client.token).isSessionValid();
    SdkLog.info("openSDK_LOG.Tencent", "isSessionValid() isvalid =" + valid);
    Boolean valueOf = valid;
    // The result is boxed so the reporter receives it as an object.
    Reporter.getInstance().report("isSessionValid", "", valueOf);
    return valid;
  }

  /**
   * 注销登录
   */
  public void logout2() {
    SdkLog.info("openSDK_LOG.Tencent", "logout()");
    reportEvent("logout");
    // Clears the in-memory access token and open id first, then removes the stored entries keyed
    // by this app id.
    AuthClient client = authClient;
    ((TokenStore) client.token).setAccessToken(null, "0");
    ((TokenStore) client.token).setOpenId(null);
    TokenStore token = (TokenStore) client.token;
    String appId = token.appId;
    token.getClass();
    SharedPreferences.Editor editor = TokenStore.preferences().edit();
    editor.remove(TokenStore.tokenKey(appId));
    editor.remove(TokenStore.tokenKey(appId));
    editor.remove(TokenStore.openIdKey(appId));
    // apply writes the removals asynchronously, so the method returns before they reach storage.
    editor.apply();
    SdkLog.info("QQToken", "removeSession sucess");
  }

  /**
   * Leaves authClient null, so the instance methods throw NullPointerException until it is
   * assigned.
   */
  public QQAuth() {}
}
