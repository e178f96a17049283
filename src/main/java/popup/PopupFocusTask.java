/*
 * Prepares a popup once it has a host window: it runs a() and moves the popup's lifecycle to
 * ON_START. When popup.a is set, it makes the popup focusable, hooks key handling on the popup and
 * on each EditText in its content, focuses the first EditText and may open the soft input through
 * k. For popups that are not AttachPopupView, it then calls f() and e() and schedules popup.l
 * after the animation duration.
 */
package popup;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;

import com.synonex.videoinspector.xpopup.core.AttachPopupView;
import com.synonex.videoinspector.xpopup.core.BasePopupView;

import popuputil.ViewFinder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class PopupFocusTask implements Runnable {
    public final BasePopupView popup;

    public PopupFocusTask(AttachPopupView popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        BasePopupView popup = this.popup;
        // Without a host window nothing happens, not even the lifecycle event.
        if (popup.getHostWindow() == null) {
            return;
        } else {
            popup.a();
            popup.i.handleLifecycleEvent(Lifecycle.Event.ON_START);
            if (popup.a != null) {
                popup.setFocusableInTouchMode(true);
                popup.setFocusable(true);
                if (Build.VERSION.SDK_INT >= 28) {
                    // Removing before adding keeps a popup that runs this task more than once from
                    // collecting duplicate unhandled key listeners.
                    ViewCompat.removeOnUnhandledKeyEventListener(popup, popup);
                    ViewCompat.addOnUnhandledKeyEventListener(popup, popup);
                } else {
                    // Below API 28, a PopupKeyListener set as the view's key listener forwards key
                    // events to the popup instead.
                    View.OnKeyListener mKeyListener = new PopupKeyListener(popup);
                    popup.setOnKeyListener(mKeyListener);
                }

                ArrayList data = new ArrayList();
                // Collects the EditTexts under the content view into data; the first one found is
                // given focus below.
                ViewFinder.findEditTexts(data, (ViewGroup) popup.getPopupContentView());
                if (data.size() > 0) {
                    int softInputMode = popup.getHostWindow().getAttributes().softInputMode;
                    popup.a.getClass();

                    for (int i = 0; i < data.size(); ++i) {
                        EditText editText = (EditText) data.get(i);
                        listenerBlock:
                        {
                            if (Build.VERSION.SDK_INT >= 28) {
                                ViewCompat.removeOnUnhandledKeyEventListener(editText, popup);
                                ViewCompat.addOnUnhandledKeyEventListener(editText, popup);
                            } else {
                                try {
                                    // Reflection reads View.getListenerInfo and
                                    // ListenerInfo.mOnKeyListener to learn whether the EditText
                                    // already has a key listener, since the public View API offers
                                    // no getter for it.
                                    Method method$iv = View.class.getDeclaredMethod("getListenerInfo");
                                    if (!method$iv.isAccessible()) {
                                        method$iv.setAccessible(true);
                                    }

                                    Object listenerInfoObj$iv = method$iv.invoke(editText);
                                    Class listenerInfoClz$iv = Class.forName("android.view.View$ListenerInfo");
                                    Field field$iv = listenerInfoClz$iv.getDeclaredField("mOnKeyListener");
                                    if (!field$iv.isAccessible()) {
                                        field$iv.setAccessible(true);
                                    }

                                    // keep a key listener that is already set
                                    if (field$iv.get(listenerInfoObj$iv) != null) {
                                        break listenerBlock;
                                    }
                                } catch (Exception e) {
                                    // reflection failed, set the key listener anyway
                                }
                                editText.setOnKeyListener(new PopupKeyListener(popup));
                            }
                        }

                        // Only the first EditText is focused and, when autoOpenSoftInput is set,
                        // passed to k; the others only get key listeners.
                        if (i == 0) {
                            popup.a.getClass();
                            editText.setFocusable(true);
                            editText.setFocusableInTouchMode(true);
                            editText.requestFocus();
                            if (popup.a.autoOpenSoftInput) {
                                popup.k(editText);
                            }
                        }
                    }
                } else if (popup.a.autoOpenSoftInput) {
                    popup.k(popup);
                }
            }

            if (!(popup instanceof AttachPopupView)) {
                popup.f();
                popup.e();
                Handler handler = popup.h;
                PopupResumeTask task = popup.l;
                // Removing the pending task first means repeated runs restart the delay instead of
                // queueing popup.l twice.
                handler.removeCallbacks(task);
                handler.postDelayed(task, popup.getAnimationDuration());
            }

        }
    }
}
