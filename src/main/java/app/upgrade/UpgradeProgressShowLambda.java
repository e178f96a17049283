package app.upgrade;

import com.synonex.videoinspector.aboutus.UpgradeDialog;

/**
 * Makes the upgrade dialog's progress view visible. This class never hides it again.
 */
public final class UpgradeProgressShowLambda extends b9.i_2 implements g9.c_2 {
   public Object scope;
   public final UpgradeDialog dialog;

   public UpgradeProgressShowLambda(UpgradeDialog dialog, z8.e_2 completion) {
      super(2, completion);
      this.dialog = dialog;
   }

   @Override
   public final z8.e_2 create(Object value, z8.e_2 completion) {
      UpgradeProgressShowLambda lambda = new UpgradeProgressShowLambda(this.dialog, completion);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs on a new instance for every call and returns the unit value, not invokeSuspend's
      // result.
      UpgradeProgressShowLambda lambda = (UpgradeProgressShowLambda)this.create((vb.a0_2)scope, (z8.e_2)completion);
      v8.v_2 unit = v8.v_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      u.d_2.Y(result);
      vb.a0_2 coroutineScope = (vb.a0_2)this.scope;
      // 0 is View.VISIBLE.
      this.dialog.getBinding().progressView.setVisibility(0);
      return v8.v_2.a;
   }
}
