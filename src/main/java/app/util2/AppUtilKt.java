package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import activityresult.AppContext;

import app.artwork.ActionLambda;

import bytes.OutputBuffer;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.UndeliveredElementException;

import checker.FileNameUtil;

import checks.MemberLoginDialog;

import collections.GrowableIntArray;

import compat.FrameRenderer;

import config.ExecutorConfig;

import kotlin.coroutines.CoroutineContext;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import declarations.CapturedTypeParameter;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import declarations.ClassRef;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import declarations.DeclarationFilter;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import declarations.FrameLoopTask;
import declarations.PreviewController;
import declarations.ReceiverListFunction;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import descriptors.PostDevPresenter;
import descriptors.SpecialTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import reflect.descriptors.TypeContext;
import descriptors.TypeEquality;
import reflect.descriptors.TypeHolder;

import errors.AppState;
import errors.ColorChooserDialog;

import java.io.ByteArrayInputStream;
import java.net.IDN;
import java.net.InetAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.prefs.AppSettings;

import collections.CollectionUtils;
import lists.Iterables;
import lists.TaskExecutor;

import app.media.Logger;

import app.logging.LogWriter;

import media.MediaCallback;

import app.metadata.DescriptorOwnerRef;
import app.metadata.DescriptorUtils;

import net.HostUtils;

import nodes.NodeChain;


import app.iterate.ArrayUtils;
import kotlin.sequences.DropSequence;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.FlatteningSequence;
import app.iterate.IteratorFunction;
import sequences.SequenceUtils;
import sequences.SequenceWrapper;

import app.text.StringSearchUtil;

public abstract class AppUtilKt {
    public static String channel = "";
    public static Context appContext;
    public static final String packageName() {
        Context context = appContext;
        if ((context == null ? null : context) == null) {
            return "";
        }
        return (context == null ? null : context).getPackageName();
    }

    public static BitmapDrawable loadDrawable(Activity activity, String str) {
        ByteArrayInputStream openRawResource = null;
        BitmapDrawable b = null;
        try {
            byte[] text = FrameRenderer.decode(str);
            openRawResource = new ByteArrayInputStream(text);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inDensity = 480;
            opts.inTargetDensity = activity.getResources().getDisplayMetrics().densityDpi;
            Bitmap d = BitmapFactory.decodeStream(openRawResource, null, opts);
            b = new BitmapDrawable(activity.getResources(), d);
        } catch (Throwable e) {
        } finally {
            if (openRawResource != null) {
                try {
                    openRawResource.close();
                } catch (Throwable e) {
                }
            }
        }
        return b;
    }

    public static void saveStringMap(Context context, String str, HashMap map) {
        SharedPreferences.Editor editor = context.getSharedPreferences(str, 0).edit();
        if (editor != null) {
            Set keys = map.keySet();

            for (String str2 : (Set<String>) keys) {
                editor.putString(str2, (String) map.get(str2));
            }
            editor.commit();
        }
    }

    public static byte[] rc4Crypt(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        GrowableIntArray b = new GrowableIntArray(1);
        for (int n = 0; n < 256; n++) {
            b.data[n] = n;
        }
        b.size = 0;
        b.growth = 0;
        // RC4 key scheduling
        int k = 0;
        int k2 = 0;
        int j = 0;
        while (k < 256) {
            try {
                char c = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK"
                        .charAt(k2);
                int[] values = b.data;
                int intValue = values[k];
                j = (c + intValue + j) % 256;
                values[k] = values[j];
                values[j] = intValue;
                k2++;
                k2 %= 256;
                k++;
                continue;
            } catch (Exception e) {
                b = null;
            }
            break;
        }
        if (b == null) {
            return null;
        }
        // RC4 keystream applied in place
        int i1 = b.size;
        int i3 = b.growth;
        for (int index = 0; index < bArr.length; index++) {
            i1++;
            i1 %= 256;
            int[] values = b.data;
            int intValue2 = values[i1];
            i3 = (i3 + intValue2) % 256;
            values[i1] = values[i3];
            values[i3] = intValue2;
            int i6 = (values[i1] + intValue2) % 256;
            byte intValue4 = bArr[index];
            bArr[index] = (byte) (values[i6] ^ intValue4);
        }
        b.size = i1;
        b.growth = i3;
        return bArr;
    }

    public static final ActionLambda newResumeTask(Function1 viewCallback, Object obj, CoroutineContext coroutineContext) {
        return new ActionLambda(24, viewCallback, obj, coroutineContext);
    }

    public static final NodeChain buildNodeChain(PostDevPresenter postDevPresenter, PreviewController previewController, int startIndex) {
        if (previewController == null || AppState.isError(previewController)) {
            return null;
        }
        int newStart = previewController.getTypeParameters().size() + startIndex;
        if (previewController.isInner()) {
            List nodes = postDevPresenter.getArguments().subList(startIndex, newStart);
            DeclarationDescriptor next = previewController.getContainingDeclaration();
            return new NodeChain(previewController, nodes, buildNodeChain(postDevPresenter, next instanceof PreviewController ? (PreviewController) next : null, newStart));
        }
        if (newStart != postDevPresenter.getArguments().size()) {
            MemberLoginDialog.reportSizeMismatch(previewController);
        }
        return new NodeChain(previewController, postDevPresenter.getArguments().subList(startIndex, postDevPresenter.getArguments().size()), null);
    }

    public static final UndeliveredElementException callHandlerSafely(Function1 viewCallback, Object obj, UndeliveredElementException exception) {
        try {
            viewCallback.invoke(obj);
        } catch (Throwable th) {
            if (exception == null || exception.getCause() == th) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + obj, th);
            }
            kotlin.ExceptionsKt.addSuppressed(exception, th);
        }
        return exception;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Declared type parameters followed by those captured from outer declarations.
    public static final List getValueParameters(PreviewController previewController) {
        List m = previewController.getTypeParameters();
        if (!previewController.isInner() && !(previewController.getContainingDeclaration() instanceof CallableDescriptor)) {
            return m;
        }
        int i = DescriptorUtils.DEFAULT_INDEX;
        DescriptorOwnerRef owner = DescriptorOwnerRef.INSTANCE;
        DropSequence parents = SequenceUtils.drop(ArrayUtils.generate(previewController, owner), 1);
        FilteringSequence filtered = SequenceUtils.filter(new SequenceWrapper(parents), DeclarationFilter.INSTANCE);
        ReceiverListFunction receivers = ReceiverListFunction.INSTANCE;
        List plus = SequenceUtils.toList(new FlatteningSequence(filtered, receivers, IteratorFunction.INSTANCE));
        Iterator iterator2 = SequenceUtils.drop(ArrayUtils.generate(previewController, owner), 1).iterator();
        List list;
        Object it;
        do {
            boolean hasNext = iterator2.hasNext();
            list = null;
            if (!hasNext) {
                it = null;
                break;
            }
            it = iterator2.next();
        } while (!(it instanceof ClassRef));
        ClassifierDescriptor object = (ClassRef) it;
        if (object != null) {
            TypeConstructor typeConstructor = object.getTypeConstructor();
            if (typeConstructor != null) {
                list = typeConstructor.getParameters();
            }
        }
        if (list == null) {
            list = TaskExecutor.EMPTY;
        }
        if (plus.isEmpty() && list.isEmpty()) {
            return previewController.getTypeParameters();
        }
        ArrayList ret = CollectionUtils.plus(list, plus);
        ArrayList r0 = new ArrayList<>(Iterables.sizeOrDefault(ret, 10));
        for (ClassDescriptor contextReceiver : (ArrayList<ClassDescriptor>) ret) {
            int size = m.size();
            r0.add(new CapturedTypeParameter(contextReceiver, previewController, size));
        }
        return CollectionUtils.plus(r0, m);
    }

    public static final void checkToIndex(int i, int i2) {
        if (i > i2) {
            StringBuilder sb = new StringBuilder();
            sb.append("toIndex (").append(i).append(") is greater than size (").append(i2).append(").");
            throw new IndexOutOfBoundsException(sb.toString());
        }
    }

    public static final void copyBuffer(ByteBuffer byteBuffer, ByteBuffer byteBuffer2, int i) {
        int position = byteBuffer2.remaining();
        if (byteBuffer.hasArray() && !byteBuffer.isReadOnly() && byteBuffer2.hasArray() && !byteBuffer2.isReadOnly()) {
            int position2 = byteBuffer2.position();
            System.arraycopy(byteBuffer.array(), byteBuffer.arrayOffset() + i, byteBuffer2.array(), byteBuffer2.arrayOffset() + position2, position);
            ((Buffer) byteBuffer2).position(position2 + position);
        } else {
            int limit = i + position;
            ByteBuffer buffer = byteBuffer.duplicate();
            ((Buffer) buffer).limit(limit);
            ((Buffer) buffer).position(i);
            byteBuffer2.put(buffer);
        }
    }

    // Parses the IPv6 text between i and i2; returns null if it is malformed.
    public static final InetAddress parseIpv6(int i, int i2, String str) {
        try {
            byte[] address = new byte[16];
            int b = 0;
            int compress = -1;
            int groupOffset = -1;
            while (i < i2) {
                if (b == 16) {
                    return null;
                }
                int i3 = i + 2;
                if (i3 <= i2 && str.startsWith("::", i)) {
                    if (compress != -1) {
                        return null;
                    }
                    b += 2;
                    if (i3 == i2) {
                        compress = b;
                        break;
                    }
                    compress = b;
                    groupOffset = i3;
                } else {
                    if (b != 0) {
                        if (!str.startsWith(":", i)) {
                            if (str.startsWith(".", i)) {
                                // embedded IPv4 address in the last 4 bytes
                                int newDots;
                                int dots = newDots = b - 2;
                                int pointer;
                                for (; groupOffset < i2; groupOffset = pointer) {
                                    if (newDots == 16) {
                                        return null;
                                    }
                                    if (newDots != dots) {
                                        if (str.charAt(groupOffset) != '.') {
                                            return null;
                                        }
                                        groupOffset++;
                                    }
                                    pointer = groupOffset;
                                    int octet = 0;
                                    for (; pointer < i2; pointer++) {
                                        char c = str.charAt(pointer);
                                        if (ObjectUtil.compare(c, 48) < 0 || ObjectUtil.compare(c, 57) > 0) {
                                            break;
                                        }
                                        if (octet == 0 && groupOffset != pointer) {
                                            return null;
                                        }
                                        octet = (octet * 10) + c - 48;
                                        if (octet > 255) {
                                            return null;
                                        }
                                    }
                                    if (pointer - groupOffset == 0) {
                                        return null;
                                    }
                                    address[newDots] = (byte) octet;
                                    newDots++;
                                }
                                if (newDots == b + 2) {
                                    b += 2;
                                    break;
                                }
                            }
                            return null;
                        }
                        i++;
                    }
                    groupOffset = i;
                }
                i = groupOffset;
                int value = 0;
                for (; i < i2; i++) {
                    int digit = HostUtils.parseHexDigit(str.charAt(i));
                    if (digit == -1) {
                        break;
                    }
                    value = (value << 4) + digit;
                }
                int length = i - groupOffset;
                if (length == 0 || length > 4) {
                    return null;
                }
                int i9 = b + 1;
                address[b] = (byte) ((value >>> 8) & 255);
                b += 2;
                address[i9] = (byte) (value & 255);
            }
            if (b != 16) {
                if (compress == -1) {
                    return null;
                }
                int destPos = b - compress;
                System.arraycopy(address, compress, address, 16 - destPos, destPos);
                Arrays.fill(address, compress, 16 - b + compress, (byte) 0);
            }
            return InetAddress.getByAddress(address);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Returns the canonical host form, or null if the host is invalid.
    public static final String canonicalizeHost(String str) {
        int i5 = 0;
        boolean hasColon = StringSearchUtil.contains(str, ":", false);
        String result = null;
        int longestRunOffset = -1;
        if (hasColon) {
            InetAddress inetAddress;
            if (str.startsWith("[") && str.endsWith("]")) {
                inetAddress = parseIpv6(1, str.length() - 1, str);
            } else {
                inetAddress = parseIpv6(0, str.length(), str);
            }
            if (inetAddress == null) {
                return null;
            }
            byte[] address2 = inetAddress.getAddress();
            if (address2.length == 16) {
                int compressStart = 0;
                int i3 = 0;
                while (i3 < address2.length) {
                    int i4 = i3;
                    while (i4 < 16) {
                        byte b = address2[i4];
                        if (!(b == 0 && address2[i4 + 1] == 0)) {
                            break;
                        } else {
                            i4 += 2;
                        }
                    }
                    int runLength = i4 - i3;
                    if (runLength > compressStart && runLength >= 4) {
                        longestRunOffset = i3;
                        compressStart = runLength;
                    }
                    i3 = i4 + 2;
                }
                OutputBuffer out = new OutputBuffer();
                while (i5 < address2.length) {
                    if (i5 == longestRunOffset) {
                        out.writeByte(58);
                        i5 += compressStart;
                        if (i5 == 16) {
                            out.writeByte(58);
                        }
                    } else {
                        if (i5 > 0) {
                            out.writeByte(58);
                        }
                        byte high = address2[i5];
                        byte[] bytes = HostUtils.EMPTY_BYTE_ARRAY;
                        out.writeHexadecimal(((high & 255) << 8) | (address2[i5 + 1] & 255));
                        i5 += 2;
                    }
                }
                return out.readUtf8();
            } else if (address2.length == 4) {
                return inetAddress.getHostAddress();
            } else {
                throw new AssertionError("Invalid IPv6 address: '" + str + '\'');
            }
        }
        try {
            String ascii = IDN.toASCII(str).toLowerCase(Locale.US);
            if (ascii.length() == 0) {
                return null;
            }
            int length = ascii.length();
            for (int i9 = 0; i9 < length; i9++) {
                char c = ascii.charAt(i9);
                if (ObjectUtil.compare(c, 31) <= 0 || ObjectUtil.compare(c, 127) >= 0 || StringSearchUtil.indexOf(" #%/:?@[\\]", c, 0, false, 6) != -1) {
                    return result;
                }
            }
            result = ascii;
        } catch (IllegalArgumentException unused) {
        }
        return result;
    }

    public static final ByteBuffer sliceBuffer(int i, int i2, ByteBuffer byteBuffer) {
        ByteBuffer duplicate = byteBuffer.duplicate();
        ((Buffer) duplicate).position(i);
        ((Buffer) duplicate).limit(i + i2);
        ByteBuffer res = duplicate.slice();
        return res;
    }

    public static final DescriptorVisibility getOrCreateDescriptor(Visibility visibility) {
        DescriptorVisibility object = (DescriptorVisibility) MediaCallback.DESCRIPTOR_MAP.get(visibility);
        return object == null ? FrameLoopTask.create(visibility) : object;
    }

    public static String getChannel() {
        if (AppUtilKt.channel.length() == 0) {
            String channel = "unkchn";
            try {
                AppSettings settings = AppSettings.instance;
                String channelFromCfg = ExecutorConfig.getInstance().getString("IntChannel");
                if (channelFromCfg != null && channelFromCfg.length() != 0) {
                    String msg = "saved channel used:".concat(channelFromCfg);
                    LogWriter logger3 = Logger.logger;
                    AppUtils.logInfo("IntChannel", msg);
                    channel = channelFromCfg;
                } else {
                    Context context = AppContext.instance.context;
                    Object pubChannel = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData
                            .get("PUBLISH_CHANNEL");
                    if (pubChannel != null) {
                        String list2 = pubChannel.toString();
                        String msg = "init channel:" + list2;
                        LogWriter logger = Logger.logger;
                        AppUtils.logInfo("IntChannel", msg);
                        if (list2.length() != 0) {
                            ExecutorConfig.getInstance().putString("IntChannel", list2);
                            channel = list2;
                        }
                    }
                }
            } catch (Throwable e) {
                Logger.logErrorArgs("IntChannel", "init channel failed", e);
            }
            AppUtilKt.channel = channel;
        }
        return AppUtilKt.channel;
    }

    public static boolean isNoInferType(TypeHolder type) {
        return TypeEquality.equalTypes(TypeStateFactory.createState(false, true, FileNameUtil.INSTANCE, null, null, 24), AppUtils.lowerBoundOf(type), SpecialTypeMarker.INSTANCE);
    }

    public static final boolean isFlexibleError(TypeContext $this$isFlexibleError) {
        TypeHolder type = $this$isFlexibleError.unwrap();
        return type instanceof ColorChooserDialog || (type instanceof FlexibleType && ((FlexibleType) type).getDelegate() instanceof ColorChooserDialog);
    }

    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    public static void checkNoElements(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            androidx.media3.common.util.c_2.v(iterator.next());
            throw null;
        }
    }
}
