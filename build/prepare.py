#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes go to
   target/classes (on every compiler's and surefire's class path), its res/ to aapt. Test-scope
   AARs (target/test-aars) go to target/test-classes only.
2. Pins every resource that src/main/res defines to the id its project R class gives
   (a public.xml made here from the R sources), and packages the resources with Debian's aapt into
   target/resources.ap_, the APK Robolectric loads (named in test-classes/com/android/tools/
   test_config.properties). aapt's R output is kept for library packages only. As aapt cannot give
   anim and attr the R's type ids, fix_type_ids renumbers them in the APK and the R output after.
3. Copies src/main/java (less the files the pom excludes), stubs/ and the library R classes into
   target/src/main, which both compilers read.
Arguments: the build folder, the pom's excluded.sources (paths relative to src/main/java) and its
excluded.tests (relative to src/test/java), each separated by white space. The tests, less those,
are copied to target/src/test.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")  # the build folder, given as the first argument
JAVA = os.path.join(BASE, "src", "main", "java")
RES = os.path.join(BASE, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
OWN_PACKAGE = "com.dorrora.bbcloud"
UNPACK_VERSION = "4"  # raise when unpacking or fix_library_values changes, to unpack again
# Some libraries are built against the support library; as Jetifier does in an Android build, their
# class references are pointed at AndroidX (so ARouter hands over AndroidX fragments and
# SmartRefreshLayout is an AndroidX nested-scrolling parent). Longer names first.
SUPPORT_TO_ANDROIDX = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
    ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/animation/", "androidx/interpolator/view/animation/"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView")]
JETIFY = {"com.alibaba.arouter-api-1.5.2.aar", "io.github.scwang90.refresh-layout-kernel-2.1.0.aar",
          "io.github.scwang90.refresh-header-material-2.1.0.aar"}


def unpack_aars(folder="aars", into="classes"):
    """Returns [(package, res dir or None)] for each AAR of the folder; its classes go `into`."""
    out, classes = [], os.path.join(TARGET, into)
    os.makedirs(classes, exist_ok=True)
    aar_dir = os.path.join(TARGET, folder)
    if not os.path.isdir(aar_dir):
        return out
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar") or (folder != "aars" and os.path.exists(os.path.join(TARGET, "aars", name))):
            continue
        aar = os.path.join(aar_dir, name)
        dest = os.path.join(aar_dir, name[:-4])
        stamp = os.path.join(dest, ".unpacked")
        if not os.path.exists(stamp) or open(stamp).read() != UNPACK_VERSION:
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
                            if item.endswith(".kotlin_module"):  # Kotlin finds top-level functions by it
                                z.extract(item, classes)
                            if item.endswith(".class"):
                                z.extract(item, classes)
                                if name in JETIFY:
                                    jetify(os.path.join(classes, item), SUPPORT_TO_ANDROIDX)
            fix_library_values(os.path.join(dest, "res"))
            open(stamp, "w").write(UNPACK_VERSION)
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(dest, "res")
        out.append((package, res if os.path.isdir(res) and os.listdir(res) else None))
    return out


def jetify(path, renames):
    """Rewrites the class file's UTF-8 constants (class names, descriptors) by the renames."""
    import struct
    data = open(path, "rb").read()
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4,
             18: 4, 19: 2, 20: 2}
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in renames:
                text = text.replace(old.encode(), new.encode())
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + sizes[tag]])
            i += 1 + sizes[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    open(path, "wb").write(b"".join(out))


def fix_library_values(res):
    """Rewrites what aapt v1 can't read in a library's resources: aapt2's `<id name="x"/>`, a format
    given again for a framework attr, several `%s` in a string without formatted="false", and ids
    its layouts use (`@id/x`) before their `@+id/x`."""
    if not os.path.isdir(res):
        return
    used, defined = set(), set()
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            text = open(path, encoding="utf-8", errors="replace").read() if f.endswith(".xml") else ""
            used.update(re.findall(r'"@id/([\w.]+)"', text))  # aapt v1 wants them defined first
            if not folder.startswith("values"):
                continue
            fixed = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
            fixed = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                           lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), fixed)
            fixed = re.sub(r'(<string name="[^"]+")>([^<]*%[sd][^<]*%[sd])', r'\1 formatted="false">\2', fixed)
            defined.update(re.findall(r'<item type="id" name="([\w.]+)"', fixed))
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)
    if used - defined:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "prepare_ids.xml"), "w", encoding="utf-8") as out:
            out.write("<resources>\n" + "".join(f'    <item type="id" name="{n}"/>\n'
                                                  for n in sorted(used - defined)) + "</resources>\n")


def project_ids():
    """(type, name) -> id from the project's own R classes."""
    ids = {}
    for root, _, files in os.walk(os.path.join(JAVA, *OWN_PACKAGE.split("."))):
        if "R.java" not in files:
            continue
        text = open(os.path.join(root, "R.java"), encoding="utf-8").read()
        for m in re.finditer(r"public static final class (\w+) \{(.*?)\n(?:    |\t)\}", text, re.S):
            if m.group(1) == "styleable":
                continue
            for f in re.finditer(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", m.group(2)):
                ids[(m.group(1), f.group(1))] = int(f.group(2), 0)
    return ids


VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
              "attr": "attr", "bool": "bool", "integer": "integer", "array": "array",
              "string-array": "array", "integer-array": "array", "plurals": "plurals",
              "drawable": "drawable", "fraction": "fraction"}


def defined_resources(res, values_only=False):
    """(type, name) of each resource the folder defines (with values_only, only by values files)."""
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
            elif not values_only:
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
    declared = defined_resources(RES, values_only=True)
    with open(os.path.join(merged, "values", "public.xml"), "w", encoding="utf-8") as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for t, n, i in pinned:  # a pinned id must be declared in values, not only by a layout's @+id
            if t == "id" and (t, n) not in declared:
                out.write(f'    <item type="id" name="{n}"/>\n')
        for t, n, i in pinned:
            if t == "anim":  # aapt ignores these pins; fix_type_ids places the anims
                continue
            if t == "attr":  # aapt wants attr as type 0x01; fix_type_ids moves it to the R's type
                i = i & 0xff00ffff | 0x00010000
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
    fix_type_ids(os.path.join(TARGET, "resources.ap_"), gen, ids)
    # Tells Robolectric where this build's resources are (on surefire's class path).
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write(f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n"
                  f"android_custom_package={OWN_PACKAGE}\n")
    return gen


# aapt v1 requires attr to be type 0x01 and ignores pins of anims, but the project's R classes have
# anim at 0x01 and attr at 0x04. So attr is packaged at 0x01 (with the R's entry numbers) and the
# packaged APK is then renumbered: attr and anim take their R type ids, the type that sat at the
# R's attr id takes the id anim left, each anim the R names gets its R entry number (other anims
# fill the free numbers, gaps stay empty). Every package 0x7f id in resources.arsc, in the binary
# XML files and in aapt's library R.java files is renamed to match.
RES_REFERENCES = (0x01, 0x02, 0x07, 0x08)  # Res_value types holding ids: (dynamic) reference/attr


def u16(buf, at):
    return struct.unpack_from("<H", buf, at)[0]


def u32(buf, at):
    return struct.unpack_from("<I", buf, at)[0]


def pool_strings(buf, at):
    """The strings of the ResStringPool chunk at `at` (UTF-8 or UTF-16)."""
    count, _, flags, start = struct.unpack_from("<4I", buf, at + 8)
    out = []
    for i in range(count):
        p = at + start + u32(buf, at + u16(buf, at + 2) + 4 * i)
        if flags & 0x100:  # UTF-8: length in UTF-16 units (skipped), then in bytes
            p += 2 if buf[p] & 0x80 else 1
            n, p = buf[p], p + 1
            if n & 0x80:
                n, p = (n & 0x7f) << 8 | buf[p], p + 1
            out.append(bytes(buf[p:p + n]).decode("utf-8"))
        else:
            n, p = u16(buf, p), p + 2
            if n & 0x8000:
                n, p = (n & 0x7fff) << 16 | u16(buf, p), p + 2
            out.append(bytes(buf[p:p + 2 * n]).decode("utf-16-le"))
    return out


def relaid(chunk, index, count, fill):
    """typeSpec/type chunk with its per-entry u32 array (flags/offsets) re-laid out by index."""
    header, old_count = u16(chunk, 2), u32(chunk, 12)
    slots = [fill] * count
    for old, new in index.items():
        slots[new] = u32(chunk, header + 4 * old)
    is_type = u16(chunk, 0) == 0x0201
    rest = chunk[u32(chunk, 16):] if is_type else chunk[header + 4 * old_count:]
    out = chunk[:header] + struct.pack(f"<{count}I", *slots) + rest
    struct.pack_into("<I", out, 4, len(out))
    struct.pack_into("<I", out, 12, count)
    if is_type:
        struct.pack_into("<I", out, 16, header + 4 * count)  # entriesStart
    return out


def fix_type_ids(apk, gen, ids):
    """Renumbers the anim and attr types of the packaged APK and the library R files (see above)."""
    with zipfile.ZipFile(apk) as z:
        files = [(info, z.read(info)) for info in z.infolist()]
    table = bytearray(dict((i.filename, d) for i, d in files)["resources.arsc"])
    pkg = u16(table, 2)
    while u16(table, pkg) != 0x0200 or u32(table, pkg + 8) != 0x7f:  # the app's ResTable_package
        pkg += u32(table, pkg + 4)
    pkg_end, type_pool = pkg + u32(table, pkg + 4), pkg + u32(table, pkg + 268)
    names, keys = pool_strings(table, type_pool), pool_strings(table, pkg + u32(table, pkg + 276))
    now = {name: i + 1 for i, name in enumerate(names)}
    want = {t: i >> 16 & 0xff for (t, _), i in ids.items() if t in ("anim", "attr") and t in now}
    moves = {now[t]: want[t] for t in want}  # old type id -> new
    moves.update(zip([i for i in moves.values() if i not in moves],
                     [i for i in moves if i not in moves.values()]))
    # typeStrings[id - 1] names type id: permute the pool's string offsets (the data stays).
    offsets = [u32(table, type_pool + u16(table, type_pool + 2) + 4 * i) for i in range(len(names))]
    for old, new in moves.items():
        struct.pack_into("<I", table, type_pool + u16(table, type_pool + 2) + 4 * (new - 1),
                         offsets[old - 1])
    struct.pack_into("<I", table, type_pool + 16, u32(table, type_pool + 16) & ~1)  # not sorted

    chunks, at = [], pkg + u16(table, pkg + 2)
    while at < pkg_end:
        chunks.append(bytearray(table[at:at + u32(table, at + 4)]))
        at += len(chunks[-1])
    types = [c for c in chunks if u16(c, 0) == 0x0201]

    def entries(c):  # (entry index, offset of its ResTable_entry) in a type chunk
        header, start = u16(c, 2), u32(c, 16)
        assert not c[9] & 1, "sparse type chunk"
        for i in range(u32(c, 12)):
            if u32(c, header + 4 * i) != 0xffffffff:
                yield i, start + u32(c, header + 4 * i)

    anim, index = now.get("anim") if "anim" in want else None, {}
    if anim:
        named = {i: keys[u32(c, e + 4)] for c in types if c[8] == anim for i, e in entries(c)}
        pins = {i: ids[("anim", n)] & 0xffff for i, n in named.items() if ("anim", n) in ids}
        free = (i for i in range(1 << 16) if i not in pins.values())
        index = {i: pins[i] if i in pins else next(free) for i in sorted(named)}

    def remap(ident):
        t = ident >> 16 & 0xff
        if ident >> 24 != 0x7f or t not in moves:
            return ident
        entry = index[ident & 0xffff] if t == anim else ident & 0xffff
        return 0x7f000000 | moves[t] << 16 | entry

    def fix_value(buf, at):  # Res_value at `at`
        if buf[at + 3] in RES_REFERENCES:
            struct.pack_into("<I", buf, at + 4, remap(u32(buf, at + 4)))

    for c in types:
        for _, e in entries(c):
            size, flags = struct.unpack_from("<HH", c, e)
            if not flags & 1:  # simple entry: one Res_value
                fix_value(c, e + size)
                continue
            struct.pack_into("<I", c, e + 8, remap(u32(c, e + 8)))  # bag parent
            maps = range(e + size, e + size + 12 * u32(c, e + 12), 12)  # ResTable_map: name, value
            for m in maps:
                struct.pack_into("<I", c, m, remap(u32(c, m)))
                fix_value(c, m + 4)
            records = sorted((c[m:m + 12] for m in maps), key=lambda r: u32(r, 0))  # keys in order
            c[maps.start:maps.stop] = b"".join(records)
    for n, c in enumerate(chunks):
        if u16(c, 0) in (0x0201, 0x0202):  # type, typeSpec
            if c[8] == anim:
                count = max(index.values()) + 1
                c = chunks[n] = relaid(c, index, count, 0xffffffff if u16(c, 0) == 0x0201 else 0)
            c[8] = moves.get(c[8], c[8])
    chunks.sort(key=lambda c: c[8] if u16(c, 0) in (0x0201, 0x0202) else 0)  # pools first
    package = table[pkg:pkg + u16(table, pkg + 2)] + b"".join(chunks)
    struct.pack_into("<I", package, 4, len(package))
    table = table[:pkg] + package + table[pkg_end:]
    struct.pack_into("<I", table, 4, len(table))

    def fix_xml(data):  # binary XML: attribute ids and typed values
        x, at = bytearray(data), 8
        while at < len(x):
            kind, header, size = struct.unpack_from("<HHI", x, at)
            if kind == 0x0180:  # resource map
                for p in range(at + header, at + size, 4):
                    struct.pack_into("<I", x, p, remap(u32(x, p)))
            elif kind == 0x0102:  # start element: attributes hold a Res_value at +12
                start, each, count = struct.unpack_from("<3H", x, at + header + 8)
                for p in range(at + header + start, at + header + start + each * count, each):
                    fix_value(x, p + 12)
            elif kind == 0x0104:  # CDATA
                fix_value(x, at + header + 4)
            at += size
        return bytes(x)

    with zipfile.ZipFile(apk, "w") as z:  # same names, order and compression
        for info, data in files:
            if info.filename == "resources.arsc":
                data = bytes(table)
            elif data[:4] == b"\x03\x00\x08\x00":
                data = fix_xml(data)
            z.writestr(info, data)
    for root, _, names in os.walk(gen):
        for f in names:
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            fixed = re.sub(r"0x7f[0-9a-fA-F]{6}",
                           lambda m: f"0x{remap(int(m.group(0), 16)):08x}", text)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)


def copy_tree(src, dest, excluded, what):
    """Copies src to dest less the excluded paths (relative to src)."""
    shutil.rmtree(dest, ignore_errors=True)
    # Maven's interpolation turns the `$$` of ARouter's class names into `$`: compare both alike.
    key = lambda path: os.path.normpath(path).replace("$$", "$")
    skip = {key(os.path.join(src, e)) for e in excluded}
    seen = set()
    def ignore(d, names):
        out = [n for n in names if key(os.path.join(d, n)) in skip]
        seen.update(key(os.path.join(d, n)) for n in out)
        return out
    if os.path.isdir(src):
        shutil.copytree(src, dest, ignore=ignore)
    if skip - seen:
        sys.exit(what + " names files that do not exist: " + " ".join(sorted(skip - seen)))


def copy_sources(excluded, excluded_tests, gen):
    dest = os.path.join(TARGET, "src", "main")
    copy_tree(JAVA, dest, excluded, "excluded.sources")
    for tree in (os.path.join(BASE, "stubs"), gen):
        if os.path.isdir(tree):
            shutil.copytree(tree, dest, dirs_exist_ok=True)
    copy_tree(os.path.join(BASE, "src", "test", "java"), os.path.join(TARGET, "src", "test"),
              excluded_tests, "excluded.tests")


def main():
    global TARGET
    TARGET = os.path.abspath(sys.argv[1])
    excluded = sys.argv[2].split() if len(sys.argv) > 2 else []
    excluded_tests = sys.argv[3].split() if len(sys.argv) > 3 else []
    aars = unpack_aars()
    unpack_aars("test-aars", "test-classes")  # test-scope AARs (androidx.test) for tests only
    if os.environ.get("PREPARE_SKIP_RES"):  # compile only, e.g. while res/ is being written
        gen = os.path.join(TARGET, "generated-r")
    else:
        gen = package_resources(aars)
    copy_sources(excluded, excluded_tests, gen)


if __name__ == "__main__":
    main()
