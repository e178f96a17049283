package app.thirdparty.callback;

import thirdparty.auth.ThirdPartyInfo;

/**
 * Result of a third-party (QQ or WeChat) sign-in: the account read from the platform, or the text
 * to show when it failed or was cancelled.
 */
public interface LoginListener {

    void onSuccess(ThirdPartyInfo thirdPartyInfo);

    void onFailure(String message);
}
