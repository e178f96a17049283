// Members of AppUtilKt, merged in by the shrinker from kotlin-reflect's, kotlinx-coroutines', OkHttp's (host
// canonicalising) and the QQ SDK's own code; the program uses the real library packages, so these stay out of the build
// (build/not-yet-built.txt, README). Nothing in the tree calls them. Moved verbatim from AppUtilKt.
package app.util2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayInputStream;
import java.net.IDN;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.text.StringSearchUtil;
import app.artwork.ActionLambda;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import collections.CollectionUtils;
import bytes.OutputBuffer;
import checker.FileNameUtil;
import checks.MemberLoginDialog;
import compat.FrameRenderer;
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
import lists.Iterables;
import lists.TaskExecutor;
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

abstract class AppUtilKtLibraryKinds {
    public static final ActionLambda newResumeTask(Function1 viewCallback, Object obj, CoroutineContext coroutineContext) {
        return new ActionLambda(24, viewCallback, obj, coroutineContext);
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

    public static final DescriptorVisibility getOrCreateDescriptor(Visibility visibility) {
        DescriptorVisibility object = (DescriptorVisibility) MediaCallback.DESCRIPTOR_MAP.get(visibility);
        return object == null ? FrameLoopTask.create(visibility) : object;
    }

    public static boolean isNoInferType(TypeHolder type) {
        return TypeEquality.equalTypes(TypeStateFactory.createState(false, true, FileNameUtil.INSTANCE, null, null, 24), AppUtils.lowerBoundOf(type), SpecialTypeMarker.INSTANCE);
    }

    public static final boolean isFlexibleError(TypeContext $this$isFlexibleError) {
        TypeHolder type = $this$isFlexibleError.unwrap();
        return type instanceof ColorChooserDialog || (type instanceof FlexibleType && ((FlexibleType) type).getDelegate() instanceof ColorChooserDialog);
    }
}
