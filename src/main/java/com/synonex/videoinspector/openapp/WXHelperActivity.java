/*
 * Base activity that receives callbacks from the WeChat open SDK. onCreate and onNewIntent pass
 * the launching intent to the SDK, which calls back into onReq or onResp. onResp turns an auth or
 * share response into a local broadcast with action wx_auth_receiver_action; receivers tell the
 * two apart by the extra key. The activity then closes itself.
 */
package com.synonex.videoinspector.openapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.media.Logger;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;


import app.util2.AppUtils;

public abstract class WXHelperActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // The API object must be created and registered before handleIntent, or the SDK cannot
        // match the callback to this app.
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        this.api = createWXAPI;
        createWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        this.api.handleIntent(intent, this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored before it is handled, so later getIntent calls see it rather
        // than the one that first started the activity.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        String message = "onReq type:" + baseReq.getType() + " transaction:" + baseReq.transaction;
        Logger logger = Logger.logger;
        AppUtils.logInfo("WXHelperPage", message);
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        String message = "onResp:" + baseResp.errCode + " - " + baseResp.errStr;
        Logger logger = Logger.logger;
        AppUtils.logInfo("WXHelperPage", message);
        // Type 1 responses are read as authorization results (cast to SendAuth.Resp) and type 2 as
        // share results; other types send no broadcast but still close the page.
        if (baseResp.getType() == 1) {
            if (baseResp.errCode == 0) {
                String str = ((SendAuth.Resp) baseResp).code;
                Intent intent = new Intent("wx_auth_receiver_action");
                // An empty code on success is replaced by the cancel marker, so receivers always
                // get a non-empty value under key_wx_auth_code.
                if (TextUtils.isEmpty(str)) {
                    str = "key_wx_auth_cancel_code";
                }
                intent.putExtra("key_wx_auth_code", str);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            } else {
                Intent intent2 = new Intent("wx_auth_receiver_action");
                // TextUtils.isEmpty(null) is true, so every failed authorization broadcasts the
                // cancel marker.
                if (TextUtils.isEmpty(null)) {
                    intent2.putExtra("key_wx_auth_code", "key_wx_auth_cancel_code");
                } else {
                    intent2.putExtra("key_wx_auth_code", (String) null);
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent2);
            }
        } else if (baseResp.getType() == 2) {
            boolean success = baseResp.errCode == 0;
            Intent intent3 = new Intent("wx_auth_receiver_action");
            // Share results carry only a boolean under a different key, and errCode 0 counts as
            // success.
            intent3.putExtra("key_wx_share_call_back", success);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent3);
        }
        // Runs after every response, including unhandled types, so the page finishes once the SDK
        // callback has been handled.
        onBackPressed();
    }
}
