#!/usr/bin/env python3
"""Strips aapt's javadoc from the app's R.java and writes, for each AAR with an R.txt, <package>/R.java with
only that R.txt's symbols and the app's final ids (as the Android build does). build/r-extra/<package>/ holds, laid
out like an unpacked AAR (R.txt, AndroidManifest.xml), packages whose R the sources import but no served AAR brings.

usage: r-classes.py GEN_DIR AAR_DIR SKIP_PACKAGES(colon list)
"""
import os
import re
import sys

gen, aar_dir, skip = sys.argv[1], sys.argv[2], set(filter(None, sys.argv[3].split(':')))
app_r = os.path.join(gen, 'com', 'belrebex', 'wehealthnew', 'R.java')
with open(app_r) as f:
    text = f.read()
text = re.sub(r'/\*\*.*?\*/\s*', '', text, flags=re.S)
text = re.sub(r'\n\s*\n', '\n', text)
with open(app_r, 'w') as f:
    f.write(text)

values = {}
for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, flags=re.S):
    kind = cls.group(1)
    for m in re.finditer(r'public static final (int(?:\[\])?) (\w+)\s*=\s*(\{.*?\}|[^;]+);', cls.group(2), flags=re.S):
        values[(kind, m.group(2))] = (m.group(1), m.group(3).strip())

# symbols of framework attrs that the API 29 framework lacks, read through the library's own attr instead
ALIASES = {'ColorStateListItem_android_lStar': 'ColorStateListItem_lStar'}
done = set()
extra = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'r-extra')
for key in [os.path.join(aar_dir, k) for k in sorted(os.listdir(aar_dir))] + \
        [os.path.join(extra, k) for k in sorted(os.listdir(extra) if os.path.isdir(extra) else [])]:
    rtxt = os.path.join(key, 'R.txt')
    manifest = os.path.join(key, 'AndroidManifest.xml')
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.isfile(manifest):
        continue
    with open(manifest, encoding='utf-8') as f:
        pkg = re.search(r'package="([^"]+)"', f.read()).group(1)
    if pkg in skip or pkg in done or pkg == 'com.belrebex.wehealthnew':
        continue
    done.add(pkg)
    kinds = {}
    with open(rtxt) as f:
        for line in f:
            parts = line.split()
            if len(parts) < 3:
                continue
            kind, name = parts[1], parts[2]
            value = values.get((kind, name)) or values.get((kind, ALIASES.get(name)))
            if value:
                kinds.setdefault(kind, {})[name] = value
    out = [f'package {pkg};\n\npublic final class R {{']
    for kind in sorted(kinds):
        out.append(f'  public static final class {kind} {{')
        for name, (typ, val) in sorted(kinds[kind].items()):
            out.append(f'    public static final {typ} {name} = {val};')
        out.append('  }')
    out.append('}\n')
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('\n'.join(out))
