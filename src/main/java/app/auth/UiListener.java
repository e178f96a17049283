/*
 * Callback contract for a cancel, a completion with a response object, or an error.
 */
package app.auth;

import app.core.ActivityHolderRef;

/**
 * 接受Ui返回的消息的接口。
 */
public interface UiListener {

  public void onCancel();

  public void onComplete(Object rsp);

  public void onError(ActivityHolderRef error);
}
