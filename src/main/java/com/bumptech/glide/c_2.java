package com.bumptech.glide;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import androidx.exifinterface.media.ExifInterface;

import com.synonex.videoinspector.gif.MakeFile;
import com.google.gson.Gson;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

import application.App;

import binaryresolve.ResolvedEntry;
import binaryresolve.ResolvedType;
import binaryresolve.ResolverBase;

import builtins.BuiltIns;

import buffer.ByteBuffers;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

import chunkbuffer.WritableBuffer;

import collections.ArrayWrapper;
import collections.CollectionUtils;
import collections.EmptyLists;
import collections.IterableUtils;

import app.util2.AppUtils;
import common.CharChecks;
import app.util2.ObjectUtil;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import coroutines.JobKey;
import coroutines.UriPathResolver;

import kotlin.reflect.jvm.internal.impl.descriptors.Named;
import descriptorimpl.SourceAware;
import descriptorimpl.ValueParamDescriptor;

import descriptors.ClassLike;
import descriptors.ClassRef;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import descriptors.Declaration;
import descriptors.FrmCntChooserDialog;
import descriptors.ImageSizeLoader;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import descriptors.SampleHolderProvider;
import descriptors.TypeParamDescriptor;

import app.metadata.DescriptorUtils;

import deserialization.ResolutionContext;

import http.PercentEncoder;
import http.QueryParams;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLProtocol;

import iobuffer.ReadableBuffer;

import javascope.JavaClassRef;

import app.binder.LifecycleManager;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import names.SimpleName;

import random.RandomHolder;
import random.RandomSource;

import kotlin.ranges.IntProgression;
import kotlin.ranges.LongRange;
import ranges.StepProgression;


import resolve.DescriptorHelpers;

import runtimeresolve.ResolverImpl;

import scopes.SourceContainer;

import sdklog.SdkLog;

import kotlin.Pair;

import types.ParameterSubstitution;
import reflect.descriptors.TypeContext;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import app.media.Closeables;
import app.media.Logger;

import app.identity.DeviceIdReader;

import vendors.ExecutorConfig;

import vendorsettings.VendorSettings;

import webview.WebViewWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import com.bumptech.glide.Glide;

public abstract class c_2 {

    public static Boolean A(String text) {
        boolean empty;
        if (text != null && !text.equals("")) {
            empty = false;
        } else {
            empty = true;
        }

        return empty;
    }

    public static List B(Object... items) {
        return (List) (items.length > 0 ? Arrays.asList(items) : EmptyLists.EMPTY);
    }

    public static List C(Object item) {
        List result;
        if (item == null) {
            result = EmptyLists.EMPTY;
        } else {
            result = Collections.singletonList(item);
        }

        return result;
    }

    public static ArrayList D(Object... items) {
        ArrayList result;
        if (items.length == 0) {
            result = new ArrayList();
        } else {
            result = new ArrayList(new ArrayWrapper(items, true));
        }

        return result;
    }

    public static final List K(List list) {
        List result;
        switch (list.size()) {
            case 0:
                result = EmptyLists.EMPTY;
                break;
            case 1:
                result = Collections.singletonList(list.get(0));
                break;
            default:
                result = list;
        }

        return result;
    }

    public static long L(RandomSource random, LongRange range) {
        try {
            if (range.isEmpty()) {
                throw new IllegalArgumentException("Cannot get random in empty range: " + range);
            }
            long last = range.getLast();
            long first = range.getFirst();
            long value;
            if (last < Long.MAX_VALUE) {
                value = RandomHolder.DEFAULT.nextLongInRange(first, last + 1L);
            } else if (first > Long.MIN_VALUE) {
                // shift the range down by one so that the exclusive upper bound does not overflow
                value = RandomHolder.DEFAULT.nextLongInRange(first - 1L, last) + 1L;
            } else {
                value = RandomHolder.DEFAULT.nextLong();
            }
            return value;
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
    }

    public static int M(String text) {
        int value = 0;
        if (text != null && text.length() != 0) {
            try {
                value = Integer.parseInt(text);
            } catch (Throwable e) {
                Logger.logError("StringUtils", "safeParseInt ".concat(text));
            }
        }
        return value;
    }

    public static long N(String text) {
        long value = 0L;
        if (text != null && text.length() != 0) {
            try {
                value = Long.parseLong(text);
            } catch (Throwable e) {
                Logger.logError("StringUtils", "safeParseLong ".concat(text));
            }
        }
        return value;
    }

    public static final TypeContext O(TypeParamDescriptor parameter) {
        Declaration container = parameter.getContainer();
        boolean isClass = container instanceof ClassLike;
        Variance variance = Variance.OUT_VARIANCE;
        TypeContext result;
        if (isClass) {
            Iterable parameters = ((ClassLike) container).getTypeConstructor().getParameters();
            ArrayList constructors = new ArrayList<>(IterableUtils.sizeOrDefault(parameters, 10));
            for (TypeParamDescriptor typeParameter : (Iterable<TypeParamDescriptor>) parameters) {
                constructors.add(typeParameter.getTypeConstructor());
            }
            List upperBounds = parameter.getUpperBounds();
            BuiltIns builtIns = DescriptorUtils.getBuiltIns(parameter);
            result = TypeSubstitutor.create(new ParameterSubstitution(constructors))
                    .substitute((TypeContext) CollectionUtils.first(upperBounds), variance);
            if (result == null) {
                result = builtIns.getDefaultBound();
            }
        } else {
            if (!(container instanceof ImageSizeLoader)) {
                throw new IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it");
            }
            Iterable typeParameters = ((ImageSizeLoader) container).getTypeParameters();
            ArrayList constructors = new ArrayList<>(IterableUtils.sizeOrDefault(typeParameters, 10));
            for (TypeParamDescriptor typeParameter : (Iterable<TypeParamDescriptor>) typeParameters) {
                constructors.add(typeParameter.getTypeConstructor());
            }
            List upperBounds = parameter.getUpperBounds();
            BuiltIns builtIns = DescriptorUtils.getBuiltIns(parameter);
            result = TypeSubstitutor.create(new ParameterSubstitution(constructors))
                    .substitute((TypeContext) CollectionUtils.first(upperBounds), variance);
            if (result == null) {
                result = builtIns.getDefaultBound();
            }
        }
        return result;
    }

    public static StepProgression P(IntProgression progression, int step) {
        boolean positive = step > 0;
        Integer boxedStep = step;
        if (!positive) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        // keep the direction of the original progression
        int signedStep = progression.getStep() <= 0 ? -step : step;
        return new StepProgression(progression.getFirst(), progression.getLast(), signedStep);
    }

    public static final FqName Q(FqName name, FqName prefix) {
        if (!ObjectUtil.areEqual(name, prefix) && !prefix.isRoot()) {
            String nameText = name.asString();
            String prefixText = prefix.asString();
            if (!nameText.startsWith(prefixText) || nameText.charAt(prefixText.length()) != '.') {
                return name;
            }
        }

        if (!prefix.isRoot()) {
            if (ObjectUtil.areEqual(name, prefix)) {
                name = FqName.ROOT;
            } else {
                name = new FqName(name.asString().substring(prefix.asString().length() + 1));
            }
        }

        return name;
    }

    public static void R() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void S() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Moves the end index back over trailing whitespace, not past start. */
    public static final int U(int start, int end, CharSequence text) {
        for (; end > start && CharChecks.isWhitespace(text.charAt(end - 1)); end--) {}
        return end;
    }

    /** Moves the start index forward over leading whitespace, not past end. */
    public static final int V(int start, int end, CharSequence text) {
        for (; start < end && CharChecks.isWhitespace(text.charAt(start)); start++) {}
        return start;
    }

    public static IntProgression W(int start, int endExclusive) {
        IntProgression result;
        if (endExclusive <= Integer.MIN_VALUE) {
            result = kotlin.ranges.IntRange.Companion.getEMPTY();
        } else {
            result = IntProgression.Companion.fromClosedRange(start, endExclusive - 1, 1);
        }

        return result;
    }

    public static void X(io.ktor.client.request.HttpRequestBuilder request, String path) {
        URLProtocol scheme = URLProtocol.Companion.createOrDefault("https");
        URLBuilder url = request.getUrl();
        url.setProtocol(scheme);
        url.setHost("app.example");
        if (path != null) {
            io.ktor.http.URLBuilderKt.setEncodedPath(url, path);
        }
    }

    public static final int Y(WritableBuffer destination, ReadableBuffer source, int maxBytes) {
        int count = Math.min(source.writePosition - source.readPosition, maxBytes);
        int limit = destination.limit;
        int writePosition = destination.writePosition;
        int free = limit - writePosition;
        if (free <= count) {
            int capacity = destination.capacity;
            if (capacity - limit + free < count) {
                throw new IllegalArgumentException("Can't append buffer: not enough free space at the end");
            }

            // extend the limit up to the capacity when the copy does not fit before it
            if (writePosition + count - limit > 0) {
                destination.limit = capacity;
            }
        }

        int readPosition = source.readPosition;
        ByteBuffers.copy(source.memory, destination.memory, readPosition, count, writePosition);
        source.discardExact(count);
        destination.commitWritten(count);
        return count;
    }

    /** Picks the helper that matches the device brand, or null when none applies. */
    public static DeviceIdReader a() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return null;
        }
        if (!brand.equalsIgnoreCase("huawei") && !brand.equalsIgnoreCase("honor") && !brand.equalsIgnoreCase("华为")) {
            if (!brand.equalsIgnoreCase("xiaomi") && !brand.equalsIgnoreCase("redmi") && !brand.equalsIgnoreCase("meitu")
                    && !brand.equalsIgnoreCase("小米") && !brand.equalsIgnoreCase("blackshark")) {
                if (brand.equalsIgnoreCase("vivo")) {
                    return new ExecutorConfig(7);
                }
                if (!brand.equalsIgnoreCase("oppo") && !brand.equalsIgnoreCase("oneplus") && !brand.equalsIgnoreCase("realme")) {
                    if (!brand.equalsIgnoreCase("lenovo") && !brand.equalsIgnoreCase("zuk")) {
                        if (brand.equalsIgnoreCase("nubia")) {
                            return new ExecutorConfig(5);
                        }
                        if (brand.equalsIgnoreCase("samsung")) {
                            return new ExecutorConfig(6);
                        }
                        String emuiVersion = Glide("ro.build.version.emui");
                        String platformVersion = Glide("hw_sc.build.platform.version");
                        if (TextUtils.isEmpty(emuiVersion) && TextUtils.isEmpty(platformVersion)) {
                            if (!brand.equalsIgnoreCase("meizu") && !brand.equalsIgnoreCase("mblu")) {
                                return null;
                            }
                            return new ExecutorConfig(4);
                        }
                        return new ExecutorConfig(3);
                    }
                    return new LifecycleManager(0);
                }
                VendorSettings settings = new VendorSettings();
                settings.active = false;
                return settings;
            }
            return new ExecutorConfig(8);
        }
        return new ExecutorConfig(3);
    }

    /** Reads a system property through reflection; returns "" when that fails. */
    public static String Glide(String key) {
        String value = "";
        try {
            value = (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class)
                    .invoke(null, key);
        } catch (Throwable e) {}
        return value;
    }

    public static void c(WebViewWrapper webView) {
        if (webView == null) {
            return;
        }

        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings settings = webView.getSettings();
        if (settings != null) {
            try {
                settings.setSavePassword(false);
                settings.setAllowFileAccess(false);
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
            } catch (Exception e) {
                SdkLog.error("WebViewUtils", "Exception", e);
            }

            settings.setJavaScriptEnabled(true);
        }
    }

    public static byte[] d(String key, String iv, byte[] data) {
        byte[] result;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(e_2.e(cipher, iv));
            cipher.init(2, keySpec, ivSpec);
            result = cipher.doFinal(data);
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    public static String e(String key) {
        String value = "";
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            value = (String) properties.getMethod("get", String.class, String.class).invoke(properties, key, "");
        } catch (Exception e) {}
        return value;
    }

    public static final void f(QueryParams params, String text, int start, int separator, int end, boolean decode) {
        if (separator == -1) {
            int nameStart = V(start, end, text);
            int nameEnd = U(nameStart, end, text);
            if (nameEnd > nameStart) {
                String name;
                if (decode) {
                    name = PercentEncoder.decodeRange(text, nameStart, nameEnd, false, 12);
                } else {
                    name = text.substring(nameStart, nameEnd);
                }

                params.appendAll(name, EmptyLists.EMPTY);
            }
            return;
        }

        int nameStart = V(start, separator, text);
        int nameEnd = U(nameStart, separator, text);
        if (nameEnd > nameStart) {
            String name;
            if (decode) {
                name = PercentEncoder.decodeRange(text, nameStart, nameEnd, false, 12);
            } else {
                name = text.substring(nameStart, nameEnd);
            }

            int valueStart = V(separator + 1, end, text);
            int valueEnd = U(valueStart, end, text);
            String value;
            if (decode) {
                value = PercentEncoder.decodeRange(text, valueStart, valueEnd, true, 8);
            } else {
                value = text.substring(valueStart, valueEnd);
            }

            params.append(name, value);
        }
    }

    /** Applies an EXIF orientation value to the bitmap by mirroring and rotating it. */
    public static Bitmap g(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        int rotation = 180;
        boolean flip = true;
        switch (orientation) {
            case 2:
                rotation = 0;
                break;
            case 3:
                flip = false;
                break;
            case 4:
                break;
            case 5:
                rotation = 270;
                break;
            case 6:
                rotation = 90;
                flip = false;
                break;
            case 7:
                rotation = 90;
                break;
            case 8:
                rotation = 270;
                flip = false;
                break;
            default:
                return bitmap;
        }

        String message = "orientation:" + orientation + " flip:" + flip + " rotate:" + rotation;
        AppUtils.logInfo("PhotoMetaUtils", message);
        if (flip) {
            matrix.postScale(-1.0F, 1.0F, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
        }

        if (rotation > 0) {
            matrix.postRotate(rotation);
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    public static Bitmap h(String path, Bitmap bitmap) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt("Orientation", 0);
            bitmap = g(bitmap, orientation);
        } catch (Exception e) {
            Logger.logException("PhotoMetaUtils", "apply exif failed", e);
        }

        return bitmap;
    }

    public static byte[] i(String key, String iv, byte[] data) {
        byte[] result;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(e_2.e(cipher, iv));
            cipher.init(1, keySpec, ivSpec);
            result = cipher.doFinal(data);
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    public static final void j(CoroutineScope scope, CancellationException cause) {
        Job job = (Job) scope.getCoroutineContext().get(JobKey.KEY);
        if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope)
                    .toString());
        }
        job.cancel(cause);
    }

    public static void k(CallableDescriptor callable, Object[] arguments) {
        if (callable.parameters().size() != arguments.length) {
            throw new IllegalArgumentException("Callable expects " + callable.parameters().size() + " arguments, but "
                    + arguments.length + " were provided.");
        }
    }

    public static int l(int value, int maximum) {
        if (maximum < 0) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum 0.");
        }
        if (value < 0) {
            return 0;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    public static final ArrayList m(ArrayList types, List parameters, ModuleDescriptor owner) {
        types.size();
        parameters.size();
        ArrayList pairs = CollectionUtils.zip(types, parameters);
        int capacity = IterableUtils.sizeOrDefault(pairs, 10);
        ArrayList result = new ArrayList<>(capacity);
        for (Pair pair : (ArrayList<Pair>) pairs) {
            TypeContext type = (TypeContext) pair.getFirst();
            SampleHolderProvider parameter = (SampleHolderProvider) pair.getSecond();
            ValueParamDescriptor descriptor = (ValueParamDescriptor) parameter;
            int index = descriptor.index;
            Annotations annotations = ((Annotated) parameter).getAnnotations();
            SimpleName name = ((Named) parameter).getName();
            boolean declaresDefault = descriptor.declaresDefaultValue();
            boolean crossinline = descriptor.isCrossinline;
            boolean noinline = descriptor.isNoinline;
            TypeContext varargType;
            if (descriptor.varargElementType != null) {
                varargType = DescriptorHelpers.builtInsOf(owner).typeFactory().varargTypeOf(type);
            } else {
                varargType = null;
            }
            FrmCntChooserDialog source = ((SourceAware) parameter).getSource();
            result.add(new ValueParamDescriptor(owner, null, index, annotations, name, type, declaresDefault, crossinline,
                    noinline, varargType, source));
        }
        return result;
    }

    public static final ResolvedType n(ResolverBase resolver, ClassId classId, ResolutionContext context) {
        ResolvedEntry entry = ((ResolverImpl) resolver).resolve(classId);
        return entry != null ? entry.resolvedType : null;
    }

    public static float o(float value, int scale) {
        BigDecimal decimal = BigDecimal.valueOf((double) value);
        return (decimal.setScale(scale, RoundingMode.HALF_UP)).floatValue();
    }

    public static String p(long millis) {
        long seconds = millis / 1000L;
        if (seconds < 1L) {
            return "1秒";
        }
        long minutes = seconds / 60L;
        if (minutes < 1L) {
            return seconds + "秒";
        }
        long remainder = seconds - 60L * minutes;
        if (remainder == 0L) {
            return minutes + "分";
        }
        return minutes + "分" + remainder + "秒";
    }

    /** Decodes only the bounds of the image file; (0, 0) when that fails. */
    public static Pair q(File file) {
        FileInputStream stream = null;
        Pair bounds;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            stream = new FileInputStream(file);
            BitmapFactory.decodeStream(stream, null, options);
            bounds = new Pair(options.outWidth, options.outHeight);
        } catch (Exception e) {
            Logger.logException("PhotoMetaUtils", "get " + file + " bound failed", e);
            bounds = new Pair(0, 0);
        } finally {
            Closeables.closeQuietly(stream);
        }
        return bounds;
    }

    /** Returns the image size, with width and height swapped for images rotated by 90 or 270 degrees. */
    public static Pair r(File file) {
        Pair bounds = q(file);
        try {
            int orientation = new ExifInterface(file.getAbsolutePath()).getAttributeInt("Orientation", -1);
            if (orientation != 6 && orientation != 8) {
                return bounds;
            }
        } catch (IOException e) {
            Logger.logException("PhotoMetaUtils", "get " + file + " rotate failed", e);
            return bounds;
        }
        bounds = new Pair(bounds.getSecond(), bounds.getFirst());
        return bounds;
    }

    public static Pair s(Activity activity, Uri uri) {
        ContentResolver resolver = activity.getContentResolver();
        int orientation = 0;
        InputStream stream = null;
        Pair bounds;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            stream = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(stream, null, options);
            bounds = new Pair(options.outWidth, options.outHeight);
        } catch (Exception e) {
            Logger.logException("PhotoMetaUtils", "get " + uri + " bound failed", e);
            bounds = new Pair(0, 0);
        } finally {
            Closeables.closeQuietly(stream);
        }
        int displayHeight = ((Number) bounds.getFirst()).intValue();
        int displayWidth = ((Number) bounds.getSecond()).intValue();
        // orientation is looked up in the media store, then the stream's EXIF data, then the file's EXIF data
        resolved: {
            if (Build.VERSION.SDK_INT >= 29) {
                Cursor cursor = null;
                try {
                    cursor = resolver.query(uri, new String[]{"orientation"}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        orientation = cursor.getInt(0);
                        break resolved;
                    }
                } catch (Exception e) {
                    Logger.logError("PhotoMetaUtils", "get orientation failed#1:" + e);
                } finally {
                    Closeables.closeQuietly(cursor);
                }
                InputStream exifStream = null;
                try {
                    exifStream = resolver.openInputStream(uri);
                    if (exifStream != null) {
                        orientation = new ExifInterface(exifStream).getAttributeInt("Orientation", 0);
                        break resolved;
                    }
                } catch (Exception e) {
                    Logger.logError("PhotoMetaUtils", "get orientation failed#2:" + e);
                } finally {
                    Closeables.closeQuietly(exifStream);
                }
            }
            try {
                String path = UriPathResolver.getPath(App.instance.context, uri);
                if (path != null && path.length() != 0) {
                    orientation = new ExifInterface(path).getAttributeInt("Orientation", 0);
                }
            } catch (Exception e) {
                Logger.logError("PhotoMetaUtils", "get orientation failed#3:" + e);
            }
        }
        // images that are not rotated by 90 or 270 degrees keep their own width and height
        if (orientation != 6 && orientation != 8) {
            int swap = displayWidth;
            displayWidth = displayHeight;
            displayHeight = swap;
        }
        if (displayHeight == 0) {
            return new Pair(1600, 1600);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        int widthScale = widthPixels / displayWidth;
        int heightScale = heightPixels / displayHeight;
        return widthScale > heightScale
                ? new Pair(Integer.valueOf(displayWidth * widthScale), Integer.valueOf(displayHeight * heightScale))
                : new Pair(Integer.valueOf(displayWidth * widthScale), Integer.valueOf(displayHeight * heightScale));
    }

    /** Returns the EMUI version when the device reports a positive EMUI API level, else "". */
    public static String t() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            String level = (String) properties.getDeclaredMethod("get", String.class)
                    .invoke(properties, "ro.build.hw_emui_api_level");
            if (TextUtils.isEmpty(level) || !TextUtils.isDigitsOnly(level)) {
                return "";
            }
            if (Integer.parseInt(level) <= 0) {
                return "";
            }
        } catch (Exception e) {
            Logger.logThrowable("OSUtils", e);
            return "";
        }
        return x("ro.build.version.emui");
    }

    public static int u(List list) {
        return list.size() - 1;
    }

    /** Walks up the superclasses until one whose scope is a JavaClassRef is found. */
    public static final JavaClassRef v(ClassRef classRef) {
        Iterator iterator = classRef.getDefaultType().getConstructor().getSupertypes().iterator();
        JavaClassRef javaRef;
        ClassRef superClass;
        while (true) {
            boolean hasNext = iterator.hasNext();
            javaRef = null;
            if (!hasNext) {
                superClass = null;
                break;
            }
            TypeContext supertype = (TypeContext) iterator.next();
            if (BuiltIns.isExcludedSupertype(supertype)) {
                continue;
            }
            ClassifierDescriptor classifier = supertype.getConstructor().getDeclaration();
            if (DescriptorHelpers.isKind(classifier, 1) || DescriptorHelpers.isKind(classifier, 3)) {
                superClass = (ClassRef) classifier;
                break;
            }
        }
        if (superClass == null) {
            return null;
        }
        SourceContainer scope = superClass.getScope();
        if (scope instanceof JavaClassRef) {
            javaRef = (JavaClassRef) scope;
        }
        return javaRef == null ? v(superClass) : javaRef;
    }

    /** Returns the last element reached from start towards end with the given step. */
    public static final int w(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                int endRemainder = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int difference = (endRemainder - (startMod < 0 ? startMod + step : startMod)) % step;
                end -= difference < 0 ? difference + step : difference;
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                int positiveStep = -step;
                int startMod = start % positiveStep;
                int startRemainder = startMod < 0 ? startMod + positiveStep : startMod;
                int endMod = end % positiveStep;
                int difference = (startRemainder - (endMod < 0 ? endMod + positiveStep : endMod)) % positiveStep;
                end += difference < 0 ? difference + positiveStep : difference;
            }
        }
        return end;
    }

    public static String x(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class, String.class).invoke(properties, key, "");
        } catch (Exception e) {
            Logger.logException("OSUtils", "错了?", e);
            return "";
        }
    }

    public static final boolean y(CoroutineScope scope) {
        Job job = (Job) scope.getCoroutineContext().get(JobKey.KEY);
        return job != null ? job.isActive() : true;
    }

    public static boolean z() {
        String version = t();
        boolean emotionUi3;
        if (!"EmotionUI 3".equals(version) && !version.contains("EmotionUI_3.1")) {
            emotionUi3 = false;
        } else {
            emotionUi3 = true;
        }

        return emotionUi3;
    }

    public void E() {
    }

    public void F(Throwable error) {
    }

    public void G(long value) {
    }

    public void I() {
    }

    public void J(MakeFile file) {
    }

    public String T() {
        return new Gson().toJson(this);
    }

    /** The name the request models' callers use for T(). */
    public String toJson() {
        return T();
    }

    /**
     * Progress hook of the callback subclasses (progress, max). The JSON model subclasses never
     * report progress, so by default it does nothing, like I() and J().
     */
    public void H(int width, int height) {
    }
}
