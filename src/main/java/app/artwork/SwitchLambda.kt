package app.artwork

import account.AccountStore
import android.content.Context
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import annotations.EntryFormatter
import app.gif2.ActivityHolder
import basekit.DelayedTask
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory
import builtins.PlatformBuiltIns
import builtins.PlatformCustomizer
import builtins.SyntheticMemberScope
import colls.CollectionHelpers
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.artwork.ArtworkMainFragment
import com.synonex.videoinspector.artwork.ArtworkPlayView
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import com.synonex.videoinspector.concat.BeltaLorActivity
import com.synonex.videoinspector.concat.GifPresentViewForConcat
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.gif.MakeFile
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.membership.open.MembershipActivity
import com.synonex.videoinspector.permissionx.request.InvisibleFragment
import com.synonex.videoinspector.photopick.ui.widget.AlbumListView
import com.synonex.videoinspector.reart.GifReArtActivity
import com.synonex.videoinspector.roundcorner.GifRoundCornerActivity
import com.synonex.videoinspector.work.WorkDetailActivity
import common.ClassLookup
import common.Coroutines
import common.Functions
import common.UiHelpers
import core.ReflectionError
import coroutinecontext.JobContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import app.lambdas.CoroutineLauncher
import descriptorimpl.SyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import descriptors.DeclarationContainer
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import errors.UnmatchedBranchError
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import javaload.ResolverComponents
import javaload.TypeResolver
import javamodel.TypeNameHolder
import javascope.ClassMemberScope
import javascope.JavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.jvm.internal.Lambda
import login.LoginResult
import logindialog.LoginDialog
import app.home.MembershipController
import make.MakeController
import membership.PayOption
import membership.PaymentFlow
import names.Identifier
import payment.LoginGate
import app.prefs.AppSettings
import qualifiers.QualifierDefaults
import reartkit.IndexedLambda
import reartkit.PickerLambda
import reartkit.ReArtMaker
import reartkit.ReArtResumeLambda
import reartkit.StepLambda
import reflectimpl.ArgumentTypeLambda
import reflectimpl.FunctionRef
import reflectimpl.MemberRenderer
import reflectimpl.SignatureMapper
import reflectimpl.TypeArgumentsLambda
import reflectimpl.TypeImpl
import kotlin.reflect.KTypeProjection
import refs.MethodRef
import requests.WorkRequest
import requesttasks.RequestTask
import roundcornerkit.LoadGifTask
import roundcornerkit.RoundCornerLambda
import storage.Storage
import support.TypeArguments
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import viewkit.ViewStyles
import web.WebBridge
import widgets.ActivityAction
import widgets.PressTouchListener
import workkit.LoadWorkTask
import workkit.WorkClickLambda
import workkit.WorkGifLambda
import workkit.WorkNoopLambda
import workkit.WorkResumeLambda
import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * A shared function object whose behavior is selected by [kind];
 * [receiver] and [arg] are the two captured values.
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val arg: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind 23 builds its type through the customizer's module and class factory. Every other kind,
     * including 26, looks up a built-in class by the name held in arg.
     */
    fun buildType(): SimpleType {
        when (kind) {
            23 -> {
                val customizer = receiver as PlatformCustomizer
                val module = customizer.settings().module
                return ClassLookup.findOrCreate(
                    module,
                    ClassDescriptorFactory.CLASS_ID,
                    ModuleTypeProviderHolder.create(arg as Storage, customizer.settings().module)
                ).defaultType()
            }

            else -> return (receiver as ResolveContextHolder.Type).module().builtIns()
                .classByName((arg as TypeNameHolder).typeName).defaultType()
        }
    }

    /**
     * Kinds 0–11 and 13–16 only cause side effects and return Unit. The other kinds return a
     * value. Kind 25, and any kind not listed, falls through to the package-scope branch at the
     * end.
     */
    override fun invoke(): Any? {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 15, 16 -> {
                runAction()
                return Unit
            }

            12 -> return LayoutInflater.from(receiver as Context).inflate(2131492921, arg as AlbumListView, true)

            17 -> return Coroutines.startJob(
                GlobalScope,
                receiver as JobContext,
                RequestTask(arg as WorkRequest, null),
                2
            ).result

            18 -> {
                val function = receiver as FunctionRef
                val container = function.container
                val name = arg as String
                // "<init>" is the JVM name for constructors, so constructors are searched instead
                // of functions named by the string.
                val candidates: Iterable<*> = if (name == "<init>") {
                    CollectionHelpers.toItemList(container.constructorDescriptors())
                } else {
                    container.functionsNamed(Identifier.of(name))
                }
                val matches = ArrayList<Any?>()
                for (item in candidates) {
                    if (SignatureMapper.mapSignature(item as FunctionDescriptor).asString() == function.signature) {
                        matches.add(item)
                    }
                }
                // Exactly one candidate must match the JVM signature, so zero matches and several
                // matches both throw. The message lists every candidate with that name, not only
                // the matching ones.
                if (matches.size != 1) {
                    val members = CollectionHelpers.join(candidates, "\n", null, null, 0, MemberRenderer.render, 30)
                    val sb = StringBuilder("Function '")
                    sb.append(name)
                    sb.append("' (JVM signature: ")
                    sb.append(function.signature)
                    sb.append(") not resolved in ")
                    sb.append(container)
                    sb.append(':')
                    // An empty rendering means the container had no candidates at all.
                    sb.append(if (members.length == 0) " no members found" else "\n" + members)
                    throw ReflectionError(sb.toString(), 2)
                }
                // The size is exactly 1 here, so single() cannot throw.
                return matches.single() as FunctionDescriptor
            }

            19 -> {
                val typeImpl = receiver as TypeImpl
                val projections = typeImpl.type.arguments()
                // With no projections this returns early, and the lazy argument list is never
                // created.
                if (projections.isEmpty()) {
                    return emptyList<Any?>()
                }
                // This one instance is shared by every ArgumentTypeLambda built below.
                val lazyArguments = Functions.lazyValue(2, TypeArgumentsLambda(typeImpl, 0))
                // When arg is null, no argument gets a Java type computation; null is passed in
                // its place.
                val computeJavaType = arg as (() -> Any?)?
                return projections.mapIndexed { index, item ->
                    val projection = item as TypeProjection
                    // Star projections map to the shared TypeArgument.star, and no TypeImpl is
                    // built for them.
                    if (projection.isStarProjection()) {
                        KTypeProjection.STAR
                    } else {
                        val argumentType = TypeImpl(
                            projection.type,
                            if (computeJavaType == null) null else ArgumentTypeLambda(typeImpl, index, lazyArguments)
                        )
                        // Only ordinals 0, 1 and 2 are handled. Any other ordinal throws
                        // UnmatchedBranchError.
                        when (projection.projectionKind().ordinal) {
                            0 -> TypeArguments.invariant(argumentType)
                            1 -> KTypeProjection(2, argumentType)
                            2 -> KTypeProjection(3, argumentType)
                            else -> throw UnmatchedBranchError(0)
                        }
                    }
                }
            }

            // Renders "@" and the canonical name, then the map entries between "(" and ")",
            // separated by ", ". For example, class p.Ann with entries a and b gives "@p.Ann(" + a
            // + ", " + b + ")".
            20 -> {
                val annotationClass = receiver as Class<*>
                val map = arg as Map<*, *>
                val sb = StringBuilder()
                sb.append('@')
                // canonicalName is null for local and anonymous classes; StringBuilder then
                // appends the text "null".
                sb.append(annotationClass.canonicalName)
                CollectionHelpers.joinInto(map.entries, sb, ", ", "(", ")", EntryFormatter.instance, 48)
                return sb.toString()
            }

            21 -> {
                val factory = receiver as ClassDescriptorFactory
                val module = factory.module
                val container = factory.containerFactory.invoke(module) as DeclarationContainer
                val supertypes = Collections.singletonList(module.builtIns().rootType())
                val storage = arg as Storage
                // The synthetic class has a single supertype, the module's root type, and shares
                // the storage passed in arg.
                val descriptor = SyntheticClassDescriptor(
                    container,
                    ClassDescriptorFactory.CLASS_NAME,
                    4,
                    2,
                    supertypes,
                    storage
                )
                // This must run after construction because the member scope needs the descriptor
                // itself. The descriptor is fully initialized before it is returned.
                descriptor.initialize(SyntheticMemberScope(storage, descriptor), emptySet<Any?>(), null)
                return descriptor
            }

            22 -> {
                val builtIns = receiver as PlatformBuiltIns
                return PlatformCustomizer(builtIns.builtInsModule(), arg as Storage, IndexedLambda(20, builtIns))
            }

            23 -> return buildType()

            24 -> {
                val scope = receiver as ClassMemberScope
                val descriptor = arg as ClassDescriptor
                val context = scope.context
                val components = context.components as ResolverComponents
                // This copy is positional, so the argument order must match the ResolverComponents
                // constructor exactly. Every field is carried over unchanged.
                val copied = ResolverComponents(
                    components.storage,
                    components.classFinder,
                    components.binaryClassFinder,
                    components.deserializedStore,
                    components.signaturePropagator,
                    components.errorReporter,
                    components.resolverCache,
                    components.propertyInitializer,
                    components.samConversion,
                    components.sourceFactory,
                    components.packageProvider,
                    components.loopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.typeQualifiers,
                    components.signatureEnhancement,
                    components.classesTracker,
                    components.settings,
                    components.typeChecker,
                    components.typeEnhancement,
                    components.javaModuleResolver
                )
                // Only the components object is new; the resolver and delegate defaults are reused
                // from the original context.
                val newContext = ResolveContextHolder.create(
                    copied,
                    context.resolver as TypeResolver,
                    context.delegateDefaults as Lazy<*>
                )
                // The new scope keeps the original owner and source class but is built for the
                // descriptor in arg.
                return ClassMemberScope(newContext, scope.ownerDescriptor(), scope.sourceClass, descriptor)
            }

            // Kind 26 takes the else branch of buildType, not the kind 23 path.
            26 -> return buildType()

            // Kinds 27 and 28 differ only in where the annotations come from. Kind 27 reads them
            // from an Annotated; kind 28 receives them directly. Both force the lazy default
            // qualifiers.
            27, 28 -> {
                val defaults: QualifierDefaults
                if (kind == 27) {
                    val context = receiver as ResolveContextHolder.Type
                    val annotations = (arg as Annotated).annotations
                    defaults = (context.components as ResolverComponents).typeQualifiers.computeDefaults(
                        (context.defaultQualifiers as Lazy<*>).value as QualifierDefaults,
                        annotations
                    )
                } else {
                    val context = receiver as ResolveContextHolder.Type
                    val annotations = arg as Annotations
                    defaults = (context.components as ResolverComponents).typeQualifiers.computeDefaults(
                        (context.defaultQualifiers as Lazy<*>).value as QualifierDefaults,
                        annotations
                    )
                }
                return defaults
            }

            else -> {
                // This branch catches kind 25 and every unlisted kind.
                val fragment = receiver as PackageFragmentDescriptor
                return JavaPackageScope(fragment.context, arg as JavaPackage)
            }
        }
    }

    /**
     * This is reached only through invoke for the side-effect kinds. Kind 12 is handled in invoke,
     * so it never arrives here.
     */
    fun runAction() {
        when (kind) {
            0 -> {
                // The work task is cancelled only when the flag is set. The log line is written
                // either way.
                if ((receiver as Ref.BooleanRef).element) {
                    (arg as ArtworkMainFragment).viewModel().workTask.cancel()
                }
                UiHelpers.log("ArtworkMainFragment", "cancel art work")
            }

            1 -> {
                val view = receiver as ArtworkPlayView
                val ref = arg as Ref.IntRef
                view.post(androidx.lifecycle.b(5, ref))
            }

            2 -> {
                val activity = receiver as ArtworkPostDevActivity
                // exiting is set before the action runs, so the action already sees the new state.
                activity.viewModel().exiting = true
                (arg as ActivityAction).perform(activity)
            }

            // The resume event is bound to shouldBlockResumeForProducing; the descriptor "()Z"
            // marks a method with no arguments that returns a boolean.
            3 -> (receiver as GifPresentViewForConcat).setOnResumeEvent(
                MethodRef(
                    0,
                    arg as BeltaLorActivity,
                    BeltaLorActivity::class.java,
                    "shouldBlockResumeForProducing",
                    "shouldBlockResumeForProducing()Z",
                    0
                )
            )

            4 -> {
                val bridge = receiver as WebBridge
                val view = arg as WebView
                val user = AccountStore.currentUser()
                // Nothing is synced when no user is logged in.
                if (user != null) {
                    WebBridge.syncUser(view, user)
                }
            }

            // The launch is tied to the activity's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed.
            5 -> {
                val activity = (receiver as ActivityHolder).activity
                val action = arg as () -> Any?
                CoroutineLauncher.launch(activity.lifecycleScope, Dispatchers.Main, DelayedTask(100L, null, action), 2)
            }

            6 -> (receiver as MakeController).onFileMade(arg as MakeFile)

            7 -> {
                val startup = receiver as MembershipController
                val activity = arg as MainActivity
                // The side menu is refreshed before the VIP countdown is scheduled.
                startup.refreshMembershipView(activity)
                startup.scheduleRefresh(activity)
            }

            8 -> {
                val dialog = receiver as LoginDialog
                // If the activity is gone, nothing happens and the platform is not saved.
                if (!UiHelpers.isGone(dialog.activity)) {
                    val activity = dialog.activity
                    activity.dismissLoading()
                    // The platform is saved even when the dialog was already closed. The callback,
                    // toast and dismiss happen only while it is still open.
                    AppSettings.instance().putString("last_login_platform", (arg as LoginResult).platform)
                    if (!dialog.closed) {
                        dialog.onSuccess.invoke()
                        activity.toast("登录成功")
                        dialog.dismiss()
                    }
                }
            }

            9 -> {
                val gate = receiver as LoginGate
                gate.refresh(arg as MembershipActivity)
                val pending = gate.pendingAction as (() -> Any?)?
                if (pending != null) {
                    // The pending action is cleared before it runs, so it runs at most once, even
                    // if it triggers this path again.
                    gate.pendingAction = null
                    pending.invoke()
                }
            }

            10 -> {
                val user = AccountStore.currentUser()
                // Without a logged-in user the payment is skipped without notice.
                if (user != null) {
                    UiHelpers.log("MembershipPage", "perform payment after login")
                    PaymentFlow.perform(receiver as PaymentFlow, arg as PayOption, user)
                }
            }

            11 -> {
                val fragment = receiver as InvisibleFragment
                val map = arg as Map<*, *>
                fragment.onPermissionsResult(map)
            }

            13 -> (receiver as ReArtMaker).onFileMade(arg as MakeFile)

            14 -> {
                val activity = receiver as GifReArtActivity
                val file = arg as PickFile
                val presenter = activity.binding().gifPresenter
                val presenterBinding = presenter.binding
                com.bumptech.glide.d_2.A(presenterBinding.progress)
                com.bumptech.glide.d_2.A(presenterBinding.playControl)
                activity.binding().topBar.setup(activity, SingleCaptureLambda(2, presenter))
                val canvas = activity.canvasState
                val canvasActivity = canvas.activity
                val gifView = canvasActivity.binding().gifPresenter.gifView
                // The canvas size is copied from the gif view before the size button and size info
                // use it.
                canvas.imageWidth = gifView.imageWidth
                canvas.imageHeight = gifView.imageHeight
                com.bumptech.glide.d_2.o(
                    canvasActivity.binding().sizeButton,
                    TripleCaptureLambda(19, canvasActivity, gifView, canvas)
                )
                canvasActivity.binding().sizeInfo.show(canvas.imageWidth, canvas.imageHeight)
                presenter.setOnResumeEvent(ReArtResumeLambda(activity, 1))
                // Each picker gets its own fresh reference object, so the two pickers share no
                // state.
                val primaryRef = Ref.IntRef()
                com.bumptech.glide.d_2.o(activity.binding().primaryPicker, PickerLambda(primaryRef, activity, presenter, 0))
                ViewStyles.applyStyle(activity.binding().primaryHint)
                val secondaryRef = Ref.IntRef()
                com.bumptech.glide.d_2.o(activity.binding().secondaryPicker, PickerLambda(secondaryRef, activity, presenter, 1))
                val artDrawable = activity.binding().gifPresenter.artDrawable
                val source = artDrawable?.source
                // With no drawable or source the color falls back to 0. The original and current
                // colors always start equal.
                val color = source?.color ?: 0
                activity.originalColor = color
                activity.currentColor = color
                activity.normalTint = activity.getColor(R.color.theme_background)
                activity.activeTint = activity.getColor(R.color.theme_bg_white)
                // Both tints are set before refreshColors is called.
                activity.refreshColors()
                val decreaseListener = PressTouchListener()
                // The same listener instance is given to the step lambda and set as the button's
                // touch listener.
                com.bumptech.glide.d_2.o(activity.binding().decreaseButton, StepLambda(activity, decreaseListener, 0))
                activity.binding().decreaseButton.setOnTouchListener(decreaseListener)
                val increaseListener = PressTouchListener()
                com.bumptech.glide.d_2.o(activity.binding().increaseButton, StepLambda(activity, increaseListener, 1))
                activity.binding().increaseButton.setOnTouchListener(increaseListener)
                ViewStyles.applyStyle(activity.binding().secondaryHint)
                val confirmPresenter = activity.binding().gifPresenter
                com.bumptech.glide.d_2.o(
                    activity.binding().confirmButton,
                    TripleCaptureLambda(20, activity, file, confirmPresenter)
                )
                // Loading is dismissed only after every control has been bound.
                activity.dismissLoading()
                androidx.media3.common.util.c_2.A("GifReArtActivity", null, activity.lifecycleScope, Dispatchers.IO, 2)
            }

            15 -> {
                val activity = receiver as GifRoundCornerActivity
                // The minimum radius is about 1.23% of the gif width, but never below 1. For
                // example, width 400 gives 4.93, while width 50 gives 0.62, which is raised to
                // 1.0.
                activity.minCornerRadius = Math.max(activity.binding().gifPresenter.gifWidth * 0.012323f, 1.0f)
                val file = arg as PickFile
                CoroutineLauncher.launch(activity.lifecycleScope, Dispatchers.Main, LoadGifTask(null, activity, file), 2)
                androidx.media3.common.util.c_2.A("GifRoundCornerActivity", null, activity.lifecycleScope, Dispatchers.IO, 2)
                activity.binding().gifPresenter.setOnResumeEvent(RoundCornerLambda(activity, 1))
                activity.dismissLoading()
            }

            else -> {
                // This branch covers kind 16 and any other unlisted kind.
                val activity = receiver as WorkDetailActivity
                val view = arg as GifPresentView
                CoroutineLauncher.launch(activity.lifecycleScope, Dispatchers.Main, LoadWorkTask(null, activity, view), 2)
                val presenter = activity.binding().gifPresenter
                presenter.setOnResumeEvent(WorkResumeLambda(activity, 0))
                com.bumptech.glide.d_2.o(activity.binding().backButton, WorkClickLambda(activity, 1))
                val gifView = presenter.gifView
                // The share, save and delete buttons share one gif view and differ only by the
                // index 0, 1 or 2.
                com.bumptech.glide.d_2.o(activity.binding().shareButton, WorkGifLambda(activity, gifView, 0))
                // The info button gets a shared no-op handler.
                com.bumptech.glide.d_2.o(activity.binding().infoButton, WorkNoopLambda.instance)
                com.bumptech.glide.d_2.o(activity.binding().saveButton, WorkGifLambda(activity, gifView, 1))
                com.bumptech.glide.d_2.o(activity.binding().deleteButton, WorkGifLambda(activity, gifView, 2))
            }
        }
    }
}
