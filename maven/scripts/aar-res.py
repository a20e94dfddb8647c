#!/usr/bin/env python3
"""Copies the AARs' res folders for Debian's aapt (v1), rewriting the aapt2 syntax it rejects,
and prints each library package that needs an R class.
With --fix-r DIR: puts back into the generated R classes the framework attributes that Debian's
framework-res.apk (API 29) lacks, at the index and id they have from API 31 on."""
import os, re, shutil, sys

# Framework attributes newer than API 29 that library styleables name: name -> id.
NEWER_ATTRS = {"lStar": 0x01010647}
MAX_API = 29

def expand_macros(text, macros):
    text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
    return re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)

def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    def styleable(m):
        body = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', m.group(0))
        body = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r'\1 \2', body)
        for attr in NEWER_ATTRS:
            body = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, '', body)
        return body
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)

def api_of(folder):
    m = re.search(r'-v(\d+)', folder)
    return int(m.group(1)) if m else 0

def copy_res(src_root, dst_root):
    packages = []
    for name in sorted(os.listdir(src_root)):
        res = os.path.join(src_root, name, "res")
        pkg_file = os.path.join(src_root, name, "package")
        pkg = open(pkg_file).read().strip() if os.path.exists(pkg_file) else ""
        if not os.path.isdir(res):
            continue
        if pkg and pkg not in packages:
            packages.append(pkg)
        macros = {}
        for folder in os.listdir(res):
            for f in os.listdir(os.path.join(res, folder)):
                if folder.startswith("values") and f.endswith(".xml"):
                    text = open(os.path.join(res, folder, f), encoding="utf-8").read()
                    macros.update((k, v.strip()) for k, v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S))
        for folder in os.listdir(res):
            if api_of(folder) > MAX_API:
                continue
            for f in os.listdir(os.path.join(res, folder)):
                src = os.path.join(res, folder, f)
                dst_dir = os.path.join(dst_root, name, folder)
                os.makedirs(dst_dir, exist_ok=True)
                if f.endswith(".xml"):
                    text = expand_macros(open(src, encoding="utf-8").read(), macros)
                    if folder.startswith("values"):
                        text = rewrite_values(text)
                    elif folder.startswith("layout"):
                        text = re.sub(r'"@id/', '"@+id/', text)
                    open(os.path.join(dst_dir, f), "w", encoding="utf-8").write(text)
                else:
                    shutil.copy(src, dst_dir)
    print("\n".join(packages))

def fix_r(gen):
    for dirpath, _, files in os.walk(gen):
        for f in files:
            if f != "R.java":
                continue
            path = os.path.join(dirpath, f)
            text = open(path).read()
            for attr, attr_id in NEWER_ATTRS.items():
                text = add_attr(text, attr, attr_id)
            open(path, "w").write(text)

def add_attr(text, attr, attr_id):
    # Styleables that hold the library attribute `attr` held android:attr too: put it back first
    # (framework ids sort before the app's) and shift the indices of the others.
    for m in list(re.finditer(r'public static final int\[\] (\w+) = \{([^}]*)\};', text)):
        name = m.group(1)
        if not re.search(r'public static final int %s_%s = ' % (name, attr), text):
            continue
        if re.search(r'%s_android_%s = ' % (name, attr), text):
            continue
        ids = [x.strip() for x in m.group(2).split(",") if x.strip()]
        values = [int(x, 16) for x in ids]
        pos = sum(1 for v in values if v < attr_id)
        ids.insert(pos, "0x%08x" % attr_id)
        text = text.replace(m.group(0), 'public static final int[] %s = {\n      %s\n    };' % (name, ", ".join(ids)))
        def shift(k):
            idx = int(k.group(2))
            return k.group(1) + str(idx + 1 if idx >= pos else idx) + ";"
        text = re.sub(r'(public static final int %s_\w+ = )(\d+);' % name, shift, text)
        text = text.replace('public static final int %s_%s = ' % (name, attr),
                            'public static final int %s_android_%s = %d;\n    public static final int %s_%s = ' % (name, attr, pos, name, attr), 1)
    return text

if __name__ == "__main__":
    if sys.argv[1] == "--fix-r":
        fix_r(sys.argv[2])
    else:
        copy_res(sys.argv[1], sys.argv[2])
