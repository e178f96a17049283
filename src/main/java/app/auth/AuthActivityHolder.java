/*
 * Immutable wrapper that holds one AuthActivity reference, set at construction.
 */
package app.auth;

import com.tencent.tauth.AuthActivity;

public final class AuthActivityHolder {

  public final AuthActivity authActivity;

  public AuthActivityHolder(AuthActivity activity) {
    authActivity = activity;
  }
}
