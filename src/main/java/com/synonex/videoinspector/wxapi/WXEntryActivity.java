package com.synonex.videoinspector.wxapi;

import com.synonex.videoinspector.openapp.WXHelperActivity;

/**
 * 微信回调页面。
 *
 * <p>逻辑全部继承自 {@link WXHelperActivity}。
 */
public final class WXEntryActivity extends WXHelperActivity {
}
