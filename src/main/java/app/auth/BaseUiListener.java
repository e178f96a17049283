package app.auth;

/** UiListener 的抽象基类 */
public abstract class BaseUiListener implements UiListener {}
