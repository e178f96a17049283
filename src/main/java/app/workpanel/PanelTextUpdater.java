/*
 * Main-thread coroutine body that writes the size, duration and dimension strings built by
 * FileInfoLoader into the dialog's three TextViews. The strings are fixed at construction. create
 * copies them into a new instance bound to the given scope, and invoke runs that copy at once.
 */
package app.workpanel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.util2.ResultKt;

public final class PanelTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkPanelPopupDialog dialog;
    public final String sizeText;
    /**
     * Set only on copies made by create; the instance passed to launch keeps null here.
     */
    public Object scope;
    public final String durationText;
    public final String dimensionText;

    public PanelTextUpdater(final Continuation completion,
                            WorkPanelPopupDialog dialog,
                            String sizeText,
                            String durationText,
                            String dimensionText) {
        super(2, completion);
        this.dialog = dialog;
        this.sizeText = sizeText;
        this.durationText = durationText;
        this.dimensionText = dimensionText;
    }

    @Override
    public final Continuation create(final Object value,
                                     final Continuation completion) {
        PanelTextUpdater panelTextUpdater = new PanelTextUpdater
                (completion, this.dialog, this.sizeText, this.durationText,
                        this.dimensionText);
        panelTextUpdater.scope = value;
        return panelTextUpdater;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        PanelTextUpdater updater;
        Unit unit;
        updater = (PanelTextUpdater) this.create
                ((CoroutineScope) obj1, (Continuation) obj2);
        unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        ResultKt.throwOnFailure(value);
        CoroutineScope scope = (CoroutineScope) this.scope;
        final WorkPanelPopupDialog dialog = this.dialog;
        // Each setText changes a view, so this body must run on the main thread, which is why
        // FileInfoLoader launches it with the main dispatcher.
        dialog.binding.sizeText.setText((CharSequence) sizeText);
        dialog.binding.durationText.setText((CharSequence) this.durationText);
        dialog.binding.dimensionText.setText((CharSequence) this.dimensionText);
        return Unit.INSTANCE;
    }
}
