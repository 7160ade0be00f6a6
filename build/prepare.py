#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml and README).

1. Unpacks each AAR copied to <build>/libs: its classes (and bundled jars) into <build>/classes, where javac,
   kotlinc and the tests see them; its res into <build>/aar-res/<name>, rewritten for Debian's aapt v1.
2. Copies src/main/java and stubs/, less the paths in build/exclude.txt, into <build>/src (the compilers' source).
3. Runs aapt: R.java for the app and every library package, and the compiled resources for Robolectric.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, "target"))
libs, classes = os.path.join(out, "libs"), os.path.join(out, "classes")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unzip_jar(data_or_path, dest):
    with zipfile.ZipFile(data_or_path) as z:
        for n in z.namelist():
            if n.endswith("/") or n.upper().startswith("META-INF/MANIFEST") or n.upper().endswith((".SF", ".RSA", ".DSA")):
                continue
            if n == "module-info.class" or n.startswith("META-INF/versions/"):
                continue
            target = os.path.join(dest, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as f:
                f.write(z.read(n))


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)

    def dedupe(m):
        seen, kept = set(), []
        for line in m.group(0).split("\n"):
            a = re.match(r'\s*<attr name="([^"]+)"\s*/>\s*$', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            kept.append(line)
        return "\n".join(kept)
    return re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe, text, flags=re.S)


def unpack_aars():
    packages = []
    for aar in sorted(glob.glob(os.path.join(libs, "**", "*.aar"), recursive=True)):
        name = os.path.basename(aar)[:-4]
        test = os.path.basename(os.path.dirname(aar)) == "test"
        dest_classes = os.path.join(out, "test-libs") if test else classes
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode()
            if not test:
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            stamp = os.path.join(out, "aar-stamps", name)
            if os.path.exists(stamp) and os.path.isdir(dest_classes):
                continue
            for n in z.namelist():
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    import io
                    unzip_jar(io.BytesIO(z.read(n)), dest_classes)
            res = os.path.join(out, "aar-res", name)
            shutil.rmtree(res, ignore_errors=True)
            for n in z.namelist():
                if not n.startswith("res/") or n.endswith("/") or test:
                    continue
                target = os.path.join(res, n)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                data = z.read(n)
                if n.endswith(".xml"):
                    text = data.decode("utf-8")
                    if n.startswith("res/values"):
                        text = fix_values(text)
                    else:
                        text = text.replace('"@id/', '"@+id/')
                    data = text.encode("utf-8")
                with open(target, "wb") as f:
                    f.write(data)
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, "w").close()
    return packages


def excluded():
    with open(os.path.join(root, "build", "exclude.txt")) as f:
        return [l.split("#")[0].strip() for l in f if l.split("#")[0].strip()]


def copy_sources():
    src = os.path.join(out, "src")
    shutil.rmtree(src, ignore_errors=True)
    skip = excluded()
    for base in ("src/main/java", "stubs"):
        top = os.path.join(root, base)
        for d, _, files in os.walk(top):
            for n in files:
                rel = os.path.relpath(os.path.join(d, n), top)
                if base == "src/main/java" and any(rel == p or rel.startswith(p.rstrip("/") + "/") for p in skip):
                    continue
                target = os.path.join(src, rel)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copy(os.path.join(d, n), target)


def run_aapt(packages):
    gen = os.path.join(out, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-S", os.path.join(root, "src/main/res")]
    for res in sorted(glob.glob(os.path.join(out, "aar-res", "*", "res"))):
        cmd += ["-S", res]
    if os.path.isdir(os.path.join(root, "src/main/assets")):
        cmd += ["-A", os.path.join(root, "src/main/assets")]
    cmd += ["-I", FRAMEWORK, "-F", os.path.join(out, "resources.ap_"), "-J", gen,
            "--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    cfg = os.path.join(out, "test-libs", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dalbetro.smac_card\n"
                % (os.path.join(root, "src/main/AndroidManifest.xml"), os.path.join(out, "resources.ap_")))


os.makedirs(classes, exist_ok=True)
packages = unpack_aars()
copy_sources()
run_aapt(packages)
