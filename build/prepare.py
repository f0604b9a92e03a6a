#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes go to
   target/classes (on every compiler's and surefire's class path), its res/ to aapt.
2. Pins every resource that src/main/res defines to the id its project R class gives
   (a public.xml made here from the R sources), and packages the resources with Debian's aapt into
   target/resources.ap_, the APK Robolectric loads (named in test-classes/com/android/tools/
   test_config.properties). aapt's R output is kept for library packages only.
3. Copies src/main/java (less the files the pom excludes), stubs/ and the library R classes into
   target/src/main, which both compilers read.
Arguments: the build folder, then the pom's excluded.sources (paths relative to src/main/java, white-space separated).
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")  # the build folder, given as the first argument
JAVA = os.path.join(BASE, "src", "main", "java")
RES = os.path.join(BASE, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
OWN_PACKAGE = "com.dorrora.bbcloud"
# ARouter calls android.support.v4 classes; their resources would only duplicate AndroidX's.
CLASSES_ONLY = {"com.android.support.support-compat-28.0.0.aar"}


def unpack_aars():
    """Returns [(package, res dir or None)] for each AAR."""
    out, classes = [], os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    aar_dir = os.path.join(TARGET, "aars")
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        aar = os.path.join(aar_dir, name)
        dest = os.path.join(aar_dir, name[:-4])
        stamp = os.path.join(dest, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for item in z.namelist():
                            if item.endswith(".class"):
                                z.extract(item, classes)
            fix_library_values(os.path.join(dest, "res"))
            open(stamp, "w").close()
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(dest, "res")
        if name in CLASSES_ONLY:
            res = None
        out.append((package, res))
        out[-1] = (package, res if res and os.path.isdir(res) and os.listdir(res) else None)
    return out


def fix_library_values(res):
    """aapt v1 reads no aapt2-only `<id name="x"/>` entries."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        if not folder.startswith("values"):
            continue
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            text = open(path, encoding="utf-8").read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            fixed = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', fixed)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)


def project_ids():
    """(type, name) -> id from the project's own R classes."""
    ids = {}
    for root, _, files in os.walk(os.path.join(JAVA, *OWN_PACKAGE.split("."))):
        if "R.java" not in files:
            continue
        text = open(os.path.join(root, "R.java"), encoding="utf-8").read()
        for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
            if m.group(1) == "styleable":
                continue
            for f in re.finditer(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", m.group(2)):
                ids[(m.group(1), f.group(1))] = int(f.group(2), 0)
    return ids


VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
              "attr": "attr", "bool": "bool", "integer": "integer", "array": "array",
              "string-array": "array", "integer-array": "array", "plurals": "plurals",
              "drawable": "drawable", "fraction": "fraction"}


def defined_resources(res):
    found = set()
    for folder in sorted(os.listdir(res)):
        kind = folder.split("-")[0]
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if kind == "values":
                text = open(path, encoding="utf-8").read()
                text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
                for tag, name in re.findall(r"<([\w-]+)\s[^>]*?name=\"([^\"]+)\"", text):
                    if tag == "item":
                        continue
                    if tag in VALUE_TAGS and not (tag == "attr" and name.startswith("android:")):
                        found.add((VALUE_TAGS[tag], name))
                for item in re.findall(r"<item\s[^>]*>", text):
                    t = re.search(r'type="(\w+)"', item)
                    n = re.search(r'name="([^"]+)"', item)
                    if t and n:
                        found.add((t.group(1), n.group(1)))
            else:
                found.add((kind, f.split(".")[0]))
                if f.endswith(".xml"):
                    text = open(path, encoding="utf-8").read()
                    found.update(("id", n) for n in re.findall(r'"@\+id/(\w+)"', text))
    return found


def package_resources(aars):
    merged = os.path.join(TARGET, "res")
    shutil.rmtree(merged, ignore_errors=True)
    shutil.copytree(RES, merged)
    ids = project_ids()
    pinned = sorted((t, n, ids[(t, n)]) for (t, n) in defined_resources(RES) if (t, n) in ids)
    os.makedirs(os.path.join(merged, "values"), exist_ok=True)
    with open(os.path.join(merged, "values", "public.xml"), "w", encoding="utf-8") as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for t, n, i in pinned:
            out.write(f'    <public type="{t}" name="{n}" id="0x{i:08x}"/>\n')
        out.write("</resources>\n")
    gen = os.path.join(TARGET, "generated-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = sorted({p for p, r in aars if r})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--non-constant-id", "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.ap_"), "-J", gen,
           "--extra-packages", ":".join(packages), "-S", merged]
    for _, r in aars:
        if r:
            cmd += ["-S", r]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    shutil.rmtree(os.path.join(gen, *OWN_PACKAGE.split(".")), ignore_errors=True)
    # Tells Robolectric where this build's resources are (on surefire's class path).
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write(f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n"
                  f"android_custom_package={OWN_PACKAGE}\n")
    return gen


def copy_sources(excluded, gen):
    dest = os.path.join(TARGET, "src", "main")
    shutil.rmtree(dest, ignore_errors=True)
    missing = [e for e in excluded if not os.path.exists(os.path.join(JAVA, e))]
    if missing:
        sys.exit("excluded.sources names files that do not exist: " + " ".join(missing))
    skip = {os.path.normpath(os.path.join(JAVA, e)) for e in excluded}
    shutil.copytree(JAVA, dest, ignore=lambda d, names: [
        n for n in names if os.path.normpath(os.path.join(d, n)) in skip])
    for tree in (os.path.join(BASE, "stubs"), gen):
        if os.path.isdir(tree):
            shutil.copytree(tree, dest, dirs_exist_ok=True)


def main():
    global TARGET
    TARGET = os.path.abspath(sys.argv[1])
    excluded = " ".join(sys.argv[2:]).split()
    aars = unpack_aars()
    if os.environ.get("PREPARE_SKIP_RES"):  # compile only, e.g. while res/ is being written
        gen = os.path.join(TARGET, "generated-r")
    else:
        gen = package_resources(aars)
    copy_sources(excluded, gen)


if __name__ == "__main__":
    main()
