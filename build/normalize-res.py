#!/usr/bin/env python3
"""Copies the res/ of each unpacked AAR to OUT/<aar>/res, rewritten into what Debian's aapt (v1), linked
against the API 29 framework-res.apk, accepts:
  <macro> definitions expanded and dropped; <id name=x/> as <item type="id">; duplicate <attr>s and the
  format of android: attrs inside a declare-styleable dropped; "@id/x" in layouts and the like as "@+id/x";
  percent dimens as fractions; public-group, staging-public-group and overlayable dropped; folders for API
  levels above 29 and the attributes and colours that only those levels have (android:lStar,
  @android:color/system_*) left out.

usage: normalize-res.py AAR_DIR OUT   (prints the res folders, one a line, in a stable order)
"""
import os
import re
import shutil
import sys

aar_dir, out = sys.argv[1], sys.argv[2]
VERSION = re.compile(r'-v(\d+)(?=-|$)')
NEW_ANDROID_ATTRS = ('lStar',)


def too_new(folder):
    m = VERSION.search(folder)
    return m and int(m.group(1)) > 29


def fix_values(text, macros):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<(staging-public-group|public-group|overlayable)\b.*?</\1>', '', text, flags=re.S)
    text = re.sub(r'<(staging-public-group|public-group|overlayable)\b[^>]*/>', '', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)">\s*([-\d.]+%p?)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen, parts = set(), []
        for a in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)', m.group(2), flags=re.S):
            tag = a.group(0)
            name = re.search(r'name="([^"]+)"', tag).group(1)
            if name in seen or name in ['android:' + a for a in NEW_ANDROID_ATTRS]:
                continue
            seen.add(name)
            if name.startswith('android:'):
                tag = re.sub(r'\s+format="[^"]*"', '', tag)
            parts.append(tag)
        return m.group(1) + '\n'.join(parts) + '</declare-styleable>'

    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    return text


def fix_any(text, macros):
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    for a in NEW_ANDROID_ATTRS:
        text = re.sub(r'\s+android:%s="[^"]*"' % a, '', text)
        text = re.sub(r'<item\s+name="android:%s"[^>]*>.*?</item>' % a, '', text, flags=re.S)
    text = re.sub(r'<item\s+name="[^"]+"[^>]*>\s*@android:color/system_[^<]*</item>', '', text)
    return text


def collect_macros(res):
    macros = {}
    for d in os.listdir(res):
        if d.startswith('values'):
            for n in os.listdir(os.path.join(res, d)):
                with open(os.path.join(res, d, n), encoding='utf-8') as f:
                    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', f.read(), flags=re.S):
                        macros[m.group(1)] = m.group(2).strip()
    # macros may name other macros
    for _ in range(3):
        for k, v in macros.items():
            for k2, v2 in macros.items():
                v = v.replace('@macro/' + k2, v2)
            macros[k] = v
    return macros


dirs = []
for key in sorted(os.listdir(aar_dir)):
    res = os.path.join(aar_dir, key, 'res')
    if not os.path.isdir(res) or not any(os.scandir(res)):
        continue
    dst = os.path.join(out, key, 'res')
    shutil.rmtree(dst, ignore_errors=True)
    macros = collect_macros(res)
    for d in sorted(os.listdir(res)):
        if too_new(d):
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for n in os.listdir(os.path.join(res, d)):
            src = os.path.join(res, d, n)
            if not n.endswith('.xml'):
                shutil.copy(src, os.path.join(dst, d, n))
                continue
            with open(src, encoding='utf-8') as f:
                text = f.read()
            if d.startswith('values'):
                text = fix_values(text, macros)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            text = fix_any(text, macros)
            if 'system_' in text and '@android:color/system_' in text:
                text = re.sub(r'@android:color/system_\w+', '#ff808080', text)
            with open(os.path.join(dst, d, n), 'w', encoding='utf-8') as f:
                f.write(text)
    dirs.append(dst)
print('\n'.join(dirs))
