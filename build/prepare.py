#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks every AAR that Maven copied to target/aars/{main,test}: its classes.jar and libs/*.jar go
   into target/classes (test-only AARs into target/test-classes), its res/ is copied, with the rewrites
   that Debian's aapt v1 needs, to target/aar-res/<name>.
2. Builds target/fwext.apk, a tiny package `android` holding the API-30+ framework names that library
   resources use and the API-29 framework-res lacks, with their real ids read from android-all.
3. Runs aapt on src/main/AndroidManifest.xml and src/main/res plus the AARs' res: the app's R.java,
   R.txt and target/resources.ap_ (read by Robolectric). Resource types that res/values/public.xml
   does not pin are pinned above the highest pinned type (aapt v1 wants attr lowest).
4. Writes each library's R class from its AAR R.txt with the ids of the app's R.txt, and a copy of
   the app's R for its own modules (common, ads).
5. Copies src/main/java, less the files named in build/not-yet-built.txt, and stubs/ to
   target/app-src, the source root that kotlinc and javac compile.

usage: prepare.py <target dir> <android-all jar>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
ANDROID_ALL = sys.argv[2]
APP_PACKAGE = "com.synonex.videoinspector"
MODULE_PACKAGES = ("com.synonex.videoinspector.common", "com.synonex.videoinspector.ads")
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
VALUE_TYPES = {"attr", "bool", "color", "dimen", "id", "integer", "string", "style", "array",
               "plurals", "fraction", "string-array", "integer-array", "declare-styleable"}


def unpack_aars():
    """Returns [(name, unpacked dir)] of the main AARs."""
    main = []
    kept = {"classes": set(), "test-classes": set()}
    for scope, classes in (("main", "classes"), ("test", "test-classes")):
        src = os.path.join(TARGET, "aars", scope)
        if not os.path.isdir(src):
            continue
        for aar in sorted(os.listdir(src)):
            name = aar[:-4]
            if scope == "test" and os.path.exists(os.path.join(TARGET, "aars", "main", aar)):
                continue
            out = os.path.join(TARGET, "aar", name)
            fresh = not os.path.isdir(out)
            if fresh:
                with zipfile.ZipFile(os.path.join(src, aar)) as z:
                    z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            # The .kotlin_module files let kotlinc find the libraries'
                            # top-level functions (core-ktx's View.updateLayoutParams and others).
                            if member.endswith(".class") or member.endswith(".kotlin_module"):
                                kept[classes].add(os.path.normpath(member))
                                if fresh:
                                    z.extract(member, os.path.join(TARGET, classes))
            if scope == "main":
                main.append((name, out))
    # Classes of an earlier build of the app's own sources go, so that a file left out of the
    # build cannot be compiled against a stale copy of itself.
    root = os.path.join(TARGET, "classes")
    for base, _, files in os.walk(root):
        for f in files:
            rel = os.path.normpath(os.path.relpath(os.path.join(base, f), root))
            if f.endswith(".class") and rel not in kept["classes"]:
                os.remove(os.path.join(base, f))
    return main


def rewrite_res(src, dst):
    """Copies an AAR's res/ with the rewrites aapt v1 needs."""
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        is_values = os.path.basename(root).startswith("values")
        for f in files:
            path = os.path.join(root, f)
            out = os.path.join(dst, rel, f)
            if not f.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if is_values:
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = fix_styleable_attrs(text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            with open(out, "w", encoding="utf-8") as w:
                w.write(text)


def fix_styleable_attrs(text):
    """Inside a declare-styleable an android: attr takes no format, and each attr stands once."""
    def fix(block):
        seen = set()
        def attr(a):
            name = a.group(1)
            if name in seen:
                return ""
            seen.add(name)
            return '<attr name="%s"/>' % name if name.startswith("android:") else a.group(0)
        return re.sub(r'<attr\s+[^>]*?name="([^"]+)"[^>]*?/>', attr, block.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', fix, text, flags=re.S)


def framework_ext(res_dirs):
    """Builds target/fwext.apk with the framework names newer than API 29 that library res uses."""
    apk = os.path.join(TARGET, "fwext.apk")
    if os.path.exists(apk):
        return apk
    used = set()
    for d in res_dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if f.endswith(".xml"):
                    text = open(os.path.join(root, f), encoding="utf-8").read()
                    used.update(("color", n) for n in re.findall(r'@android:color/(system_[a-z0-9_]+)', text))
                    if "android:lStar" in text:
                        used.add(("attr", "lStar"))
    ids = {}
    for kind in ("attr", "color"):
        out = subprocess.run(["javap", "-constants", "-cp", ANDROID_ALL, "android.R$" + kind],
                             check=True, capture_output=True, text=True).stdout
        for m in re.finditer(r'public static final int (\w+) = (-?\d+);', out):
            ids[(kind, m.group(1))] = int(m.group(2))
    work = os.path.join(TARGET, "fwext")
    os.makedirs(os.path.join(work, "res", "values"), exist_ok=True)
    with open(os.path.join(work, "AndroidManifest.xml"), "w") as w:
        w.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for kind, name in sorted(used):
        if kind == "attr":
            lines.append('  <attr name="%s" format="float"/>' % name)
        else:
            lines.append('  <color name="%s">#ff808080</color>' % name)
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, ids[(kind, name)]))
    lines.append("</resources>")
    with open(os.path.join(work, "res", "values", "public.xml"), "w") as w:
        w.write("\n".join(lines) + "\n")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(work, "AndroidManifest.xml"),
                    "-S", os.path.join(work, "res"), "-F", apk], check=True)
    return apk


def resource_types(res_dirs):
    """{type: a resource name of that type} over all res dirs."""
    found = {}
    for d in res_dirs:
        for sub in sorted(os.listdir(d)):
            base = sub.split("-")[0]
            path = os.path.join(d, sub)
            if base != "values":
                for f in sorted(os.listdir(path)):
                    found.setdefault(base, f.split(".")[0])
                continue
            for f in sorted(os.listdir(path)):
                text = open(os.path.join(path, f), encoding="utf-8").read()
                for m in re.finditer(r'<(\w[\w-]*)\s+(?:[^>]*?\s)?name="([^"]+)"', text):
                    tag, name = m.group(1), m.group(2)
                    if tag == "item":
                        t = re.search(r'type="([^"]+)"', m.group(0))
                        if not t:
                            continue
                        tag = t.group(1)
                    tag = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                    if tag in VALUE_TYPES and tag != "declare-styleable" and ":" not in name:
                        found.setdefault(tag, name)
    return found


def pin_types(app_res, res_dirs):
    """Pins, above the highest pinned type, each resource type that public.xml leaves unpinned."""
    pinned = {}
    public = os.path.join(app_res, "values", "public.xml")
    if os.path.exists(public):
        for m in re.finditer(r'<public\s+type="([^"]+)"\s+name="[^"]+"\s+id="0x7f([0-9a-f]{2})', open(public).read()):
            pinned[m.group(1)] = int(m.group(2), 16)
    gen = os.path.join(TARGET, "pin-res")
    os.makedirs(os.path.join(gen, "values"), exist_ok=True)
    next_type = max(pinned.values(), default=0) + 1
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for kind, name in sorted(resource_types(res_dirs).items(), key=lambda e: (e[0] != "attr", e[0])):
        if kind in pinned:
            continue
        lines.append('  <public type="%s" name="%s" id="0x7f%02x0000"/>' % (kind, name, next_type))
        next_type += 1
    lines.append("</resources>")
    with open(os.path.join(gen, "values", "public-types.xml"), "w") as w:
        w.write("\n".join(lines) + "\n")
    return gen


def parse_r_txt(path):
    entries = []
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            entries.append(parts)
    return entries


def library_r(aars, app_r_txt, out_root):
    values = {(t, n): (jt, v.strip()) for jt, t, n, v in parse_r_txt(app_r_txt)}
    by_package = {}
    for name, d in aars:
        r_txt = os.path.join(d, "R.txt")
        manifest = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(r_txt) or not os.path.exists(manifest):
            continue
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        if not m or m.group(1) == APP_PACKAGE:
            continue
        pkg = by_package.setdefault(m.group(1), {})
        for jt, t, n, _ in parse_r_txt(r_txt):
            if (t, n) in values:
                pkg.setdefault(t, {})[n] = values[(t, n)]
    for package, types in by_package.items():
        out = [f"package {package};", "", "public final class R {"]
        for t in sorted(types):
            out.append(f"    public static final class {t} {{")
            for n, (jt, v) in sorted(types[t].items()):
                out.append(f"        public static {jt} {n} = {'new int[]' + v if jt == 'int[]' else v};")
            out.append("    }")
        out.append("}")
        d = os.path.join(out_root, *package.split("."))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, "R.java"), "w") as w:
            w.write("\n".join(out) + "\n")


def module_r(out_root):
    """The app's own library modules (common, ads) read the app's resources through their own R."""
    app_r = os.path.join(out_root, *APP_PACKAGE.split("."), "R.java")
    text = open(app_r, encoding="utf-8").read()
    for module in MODULE_PACKAGES:
        d = os.path.join(out_root, *module.split("."))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as w:
            w.write(text.replace("package " + APP_PACKAGE + ";", "package " + module + ";", 1))


def copy_sources(out_root):
    skip = set()
    listing = os.path.join(ROOT, "build", "not-yet-built.txt")
    for line in open(listing, encoding="utf-8"):
        line = line.split("#")[0].strip()
        if line:
            skip.add(line)
    # stubs/ holds the stand-ins for outside SDKs that no registry serves; they build with the app.
    for src in (os.path.join(ROOT, "src", "main", "java"), os.path.join(ROOT, "stubs")):
        for root, _, files in os.walk(src):
            for f in files:
                rel = os.path.relpath(os.path.join(root, f), src)
                # stubs/server is the stand-in of the program's server: a test source, not app code.
                if rel in skip or rel.startswith("server" + os.sep) or not f.endswith((".java", ".kt")):
                    continue
                os.makedirs(os.path.join(out_root, os.path.dirname(rel)), exist_ok=True)
                shutil.copyfile(os.path.join(src, rel), os.path.join(out_root, rel))


def main():
    aars = unpack_aars()
    res_dirs = []
    for name, d in aars:
        if os.path.isdir(os.path.join(d, "res")):
            dst = os.path.join(TARGET, "aar-res", name)
            if not os.path.isdir(dst):
                rewrite_res(os.path.join(d, "res"), dst)
            res_dirs.append(dst)
    app_res = os.path.join(ROOT, "src", "main", "res")
    fwext = framework_ext(res_dirs)
    pins = pin_types(app_res, [app_res] + res_dirs)
    out_src = os.path.join(TARGET, "app-src")
    shutil.rmtree(out_src, ignore_errors=True)
    os.makedirs(out_src)
    symbols = os.path.join(TARGET, "aapt-symbols")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-S", app_res, "-S", pins]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", fwext, "-I", FRAMEWORK_RES, "-J", out_src, "--output-text-symbols", symbols,
            "-F", os.path.join(TARGET, "resources.ap_")]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode != 0:
        sys.exit(run.stdout + run.stderr)
    library_r(aars, os.path.join(symbols, "R.txt"), out_src)
    module_r(out_src)
    copy_sources(out_src)


if __name__ == "__main__":
    main()
