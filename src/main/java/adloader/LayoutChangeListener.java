/*
 * Holds one-shot layout callbacks that defer work until a view has been laid out; kind selects the
 * task and how target is cast. Every branch first unregisters itself, so it runs once, and then
 * uses the measured view. The tasks are a feed ad load, a splash ad show or a splash request sized
 * to the view, and placing a tip bubble relative to an anchor. The remaining kinds post a short
 * delayed task for a fragment, an activity, a picture view, a scrolling text view or a color list.
 */
package adloader;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.synonex.videoinspector.artwork.ArtworkMainFragment;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.quateto.PictureDisplayView;
import com.synonex.videoinspector.quateto.QuateToActivity;
import com.synonex.videoinspector.quateto.attr.aspectratio.ScrollTextView;

import activityresult.AppContext;
import app.ads.AdLoadTask;
import app.common.StringFormat;
import app.dispatch.DispatchTask;
import app.splash.GdtSplashLoader;
import app.splash.TtSplashLoader;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import openapi.tasks.TaskRunnable;

import color.BaseColorList;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
  /**
   * Each value pairs with one target type: 0 controller, 1 GDT splash loader, 2 TT splash loader,
   * 3 fragment, 4 activity, 5 view, 6 picture view, 7 activity, 8 scroll view, any other value a
   * color list.
   */
  public final int kind;
  public final Object target;

  public LayoutChangeListener(int kind, Object view) {
    this.kind = kind;
    target = view;
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    Object target = this.target;
    switch (kind) {
      case 0:
        {
          // Same steps as the laid-out branch of AdLoadController.loadAd, now that the container
          // has a width.
          view.removeOnLayoutChangeListener(this);
          int width = view.getMeasuredWidth();
          AdLoadController controller = (AdLoadController) target;
          String logTag = controller.tag;
          String message = StringFormat.appendInt("perform ad load width:", width);
          AppUtils.logInfo(logTag, message);
          float widthDp = AppContext.AppContextHolder.application.getResources().getDisplayMetrics().density;
          FeedAdLoadManager feedManager = controller.feedManager;
          feedManager.widthDp = width / widthDp;
          feedManager.load(controller.activity);
          AdLoadTask task = (AdLoadTask) com.bumptech.glide.d_2.I(feedManager.loaders);
          if (task != null) task.start();
          return;
        }
      case 1:
        {
          view.removeOnLayoutChangeListener(this);
          GdtSplashLoader loader = (GdtSplashLoader) target;
          // Shows the splash in its container only after that container has been laid out.
          loader.splashAd.showAd(loader.container);
          return;
        }
      case 2:
        {
          view.removeOnLayoutChangeListener(this);
          int width = view.getMeasuredWidth();
          int height = view.getMeasuredHeight();
          AdSlot.Builder builder = new AdSlot.Builder();
          TtSplashLoader loader = (TtSplashLoader) target;
          float widthDp = AppContext.AppContextHolder.application.getResources().getDisplayMetrics().density;
          float heightDp = AppContext.AppContextHolder.application.getResources().getDisplayMetrics().density;
          // Example: a 1080 x 1920 px view at density 3.0 asks for a 360 x 640 dp express view, a
          // 1080 x 1920 px image and one ad.
          AdSlot adSlot =
              builder
                  .setCodeId("YOUR_CODE_ID")
                  .setExpressViewAcceptedSize(width / widthDp, height / heightDp)
                  .setImageAcceptedSize(width, height)
                  .setAdCount(1)
                  .build();
          loader.ttAdNative.loadSplashAd(adSlot, loader, 3000);
          return;
        }
      case 3:
        {
          view.removeOnLayoutChangeListener(this);
          // Runs DispatchTask kind 4 for the fragment 10 ms later on the view's message queue.
          view.postDelayed(new DispatchTask(4, (ArtworkMainFragment) target), 10L);
          return;
        }
      case 4:
        {
          view.removeOnLayoutChangeListener(this);
          View tipBubble = ((ArtworkPostDevActivity) target).getSummaryPanelBinding().sizeAnchor;
          // Offsets are read only from a laid-out anchor; otherwise kind 5 waits for the anchor's
          // layout, with view and anchor in swapped roles.
          if (ViewCompat.isLaidOut(tipBubble) && !tipBubble.isLayoutRequested()) {
            AppUtils.logInfo("SampleLargeCtrl", "on tip bubble layout");
            ViewParent parent = view.getParent();
            View curView = tipBubble;
            float top1 = 0.0F;
            float left1 = 0.0F;
            // Sum offsets up to four levels until the common parent is reached.
            for (int index = 0; index < 4; index += 1) {
              // The walk stops on reaching the positioned view's parent; after four levels without
              // reaching it, the partial sum is used.
              if (ObjectUtil.areEqual(curView, parent)) break;
              top1 += curView.getTop();
              left1 += curView.getLeft();
              curView = (View) curView.getParent();
            }
            float toolbarHeight = view.getHeight();
            AppContext h = AppContext.AppContextHolder;
            // Example: an anchor at top 200 inside a container at top 100 sums to 300; a 48 px
            // view at density 3.0 gives 300 - (48 + 6) = 246, which puts the view 2 dp above the
            // anchor.
            top1 = top1 - (toolbarHeight + 2 * h.application.getResources().getDisplayMetrics().density);
            int width = view.getWidth() - tipBubble.getWidth();
            // Aligns right edges: with an anchor at left 500, a 200 px view and an 80 px anchor,
            // the result is 500 - 120 = 380, and 380 + 200 = 500 + 80.
            left1 -= width;
            String message = "related left:" + left1 + " top:" + top1;
            AppUtils.logInfo("SampleLargeCtrl", message);
            // Negative results are clamped to zero, so the view is never moved up or left of its
            // origin.
            view.setTranslationX(Math.max(left1, 0.0F));
            view.setTranslationY(Math.max(top1, 0.0F));
            return;
          } else {
            tipBubble.addOnLayoutChangeListener(new LayoutChangeListener(5, view));
            return;
          }
        }
      case 5:
        {
          view.removeOnLayoutChangeListener(this);
          AppUtils.logInfo("SampleLargeCtrl", "on tip bubble layout");
          // Here view is the anchor that just laid out and target is the view being placed, the
          // reverse of kind 4.
          View tipBubble = (View) target;
          ViewParent parent = tipBubble.getParent();
          View curView = view;
          float top1 = 0.0F;
          float left1 = 0.0F;
          for (int index = 0; index < 4; index += 1) {
            if (ObjectUtil.areEqual(curView, parent)) break;
            top1 += curView.getTop();
            left1 += curView.getLeft();
            curView = (View) curView.getParent();
          }
          float toolbarHeight = tipBubble.getHeight();
          AppContext h = AppContext.AppContextHolder;
          top1 = top1 - (toolbarHeight + 2 * h.application.getResources().getDisplayMetrics().density);
          int width = tipBubble.getWidth() - view.getWidth();
          left1 -= width;
          String message = "related left:" + left1 + " top:" + top1;
          AppUtils.logInfo("SampleLargeCtrl", message);
          tipBubble.setTranslationX(Math.max(left1, 0.0F));
          tipBubble.setTranslationY(Math.max(top1, 0.0F));
          return;
        }
      case 6:
        {
          view.removeOnLayoutChangeListener(this);
          PictureDisplayView pictureView = (PictureDisplayView) target;
          int defaultValue = PictureDisplayView.defaultValue;
          // Loads the placeholder once the picture view has been laid out.
          pictureView.loadPlaceholder();
          return;
        }
      case 7:
        {
          view.removeOnLayoutChangeListener(this);
          // Runs DispatchTask kind 6 for the activity 50 ms after layout.
          view.postDelayed(new DispatchTask(6, (QuateToActivity) target), 50L);
          return;
        }
      case 8:
        {
          view.removeOnLayoutChangeListener(this);
          ScrollTextView scrollView = (ScrollTextView) target;
          // The tag joins the view's hash code and text, so log lines from separate instances stay
          // apart.
          String tag = StringFormat.joinParts("ScrollTextView_", scrollView.hashCode(), "_", scrollView.text);
          AppUtils.logInfo(tag, "on layout");
          // Posted on the view's own handler field rather than on the view's queue, 80 ms later.
          scrollView.handler.postDelayed(new DispatchTask(7, scrollView), 80L);
          return;
        }
      default:
        {
          view.removeOnLayoutChangeListener(this);
          BaseColorList colorList = (BaseColorList) target;
          String message = StringFormat.appendInt("after layout left:", view.getLeft());
          AppUtils.logInfo("ColorPicker", message);
          // TaskRunnable kind 11 receives both the laid-out view and the color list and runs 30 ms
          // later.
          colorList.postDelayed(new TaskRunnable(view, colorList, 11), 30L);
          return;
        }
    }
  }
}
