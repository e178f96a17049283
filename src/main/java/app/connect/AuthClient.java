package app.connect;

import android.app.Activity;
import android.content.Context;

import app.agent.AuthAgent;
import app.auth.UiListener;
import app.config.AuthConfig;
import app.token.TokenStore;

/**
 * Holds the QQ token of the configured app id and the agent that runs the sign-in. The
 * loosely typed fields are cast by the callers (token to TokenStore, session to QQSession).
 */
public final class AuthClient {
    public final Object token;
    public final Object session;
    public final Object authAgent;

    public AuthClient(Context context) {
        TokenStore store = new TokenStore(AuthConfig.APP_ID);
        this.token = store;
        this.session = store.session;
        this.authAgent = new AuthAgent();
    }

    /** The channel id only tags the sign-in; the login itself goes through the agent. */
    public void loginWithChannel(Activity activity, UiListener listener, String channelId, String channelId2) {
        AuthConfig.channelLogin = true;
        ((AuthAgent) authAgent).doLogin(activity, listener);
    }
}
