package app.upgrade;

import android.widget.TextView;

import com.synonex.videoinspector.aboutus.UpgradeDialog;

/**
 * Shows the install-permission prompt on the upgrade dialog. The same text goes into tipView and
 * into a toast.
 */
public final class UpgradeAuthPromptLambda extends b9.i_2 implements g9.c_2 {
   public Object scope;
   public final UpgradeDialog dialog;

   public UpgradeAuthPromptLambda(UpgradeDialog dialog, z8.e_2 completion) {
      super(2, completion);
      this.dialog = dialog;
   }

   @Override
   public final z8.e_2 create(Object value, z8.e_2 completion) {
      UpgradeAuthPromptLambda lambda = new UpgradeAuthPromptLambda(this.dialog, completion);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each call builds a fresh instance, so the scope is held per run. The unit value is
      // returned whatever invokeSuspend yields.
      UpgradeAuthPromptLambda lambda = (UpgradeAuthPromptLambda)this.create((vb.a0_2)scope, (z8.e_2)completion);
      v8.v_2 unit = v8.v_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      u.d_2.Y(result);
      vb.a0_2 coroutineScope = (vb.a0_2)this.scope;
      UpgradeDialog dialog = this.dialog;
      TextView tipView = dialog.getBinding().tipView;
      // Nothing in this class hides tipView again after it is made visible.
      tipView.setText("\u9700\u8981\u6388\u6743\u624d\u80fd\u5b89\u88c5\u5347\u7ea7\u5305\u54e6\uff5e");
      tipView.setVisibility(0);
      // Must match the text set on tipView above, so change both together.
      dialog.activity.showToast("\u9700\u8981\u6388\u6743\u624d\u80fd\u5b89\u88c5\u5347\u7ea7\u5305\u54e6\uff5e");
      return v8.v_2.a;
   }
}
