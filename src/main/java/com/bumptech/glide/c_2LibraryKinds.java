package com.bumptech.glide;

import collections.EmptyLists;
import kotlin.ranges.IntProgression;
import kotlin.Pair;
import java.util.ArrayList;
import java.util.List;
import android.webkit.WebSettings;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import binaryresolve.ResolvedEntry;
import binaryresolve.ResolvedType;
import binaryresolve.ResolverBase;
import builtins.BuiltIns;
import buffer.ByteBuffers;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import chunkbuffer.WritableBuffer;
import collections.CollectionUtils;
import collections.IterableUtils;
import common.CharChecks;
import app.util2.ObjectUtil;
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
import iobuffer.ReadableBuffer;
import javascope.JavaClassRef;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import names.SimpleName;
import random.RandomHolder;
import random.RandomSource;
import kotlin.ranges.LongRange;
import ranges.StepProgression;
import resolve.DescriptorHelpers;
import runtimeresolve.ResolverImpl;
import scopes.SourceContainer;
import sdklog.SdkLog;
import types.ParameterSubstitution;
import reflect.descriptors.TypeContext;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import webview.WebViewWrapper;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Methods L, O, P, Q, U, V, Y, c, f, k, m, n and v of c_2, merged in by the shrinker from
 * kotlin-reflect's (O, Q, k, m, n, v), ktor's (U, V, Y, f), the Kotlin standard library's (L, P)
 * and the QQ SDK's (c) own code; the program uses the real kotlin-reflect, ktor, Kotlin standard
 * library and QQ SDK packages, so these stay out of the build (build/not-yet-built.txt, README)
 */
final class c_2LibraryKinds {

    private c_2LibraryKinds() {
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

    public static void k(CallableDescriptor callable, Object[] arguments) {
        if (callable.parameters().size() != arguments.length) {
            throw new IllegalArgumentException("Callable expects " + callable.parameters().size() + " arguments, but "
                    + arguments.length + " were provided.");
        }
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
}
