#!/usr/bin/env python3
"""Unpacks every <group>.<artifact>.aar of SRC into DST/<group>.<artifact>/ (classes.jar, res/, R.txt, libs/, …)
and rewrites the support-library names in the class files of the AARs that still use them (koin 2.2.2, picasso)
to their AndroidX names, as Android's jetifier would.

usage: unpack-aars.py SRC DST
"""
import io
import os
import struct
import sys
import zipfile

JETIFY = {'io.insert-koin.koin-android', 'io.insert-koin.koin-android-scope', 'io.insert-koin.koin-android-viewmodel',
          'com.squareup.picasso.picasso'}
# prefix table (slashed and dotted forms are both rewritten)
PREFIXES = [
    ('android/arch/lifecycle/', 'androidx/lifecycle/'),
    ('android/arch/core/', 'androidx/arch/core/'),
    ('android/support/v4/app/', 'androidx/fragment/app/'),
    ('android/support/v7/app/', 'androidx/appcompat/app/'),
    ('android/support/media/', 'androidx/exifinterface/media/'),
    ('android/support/annotation/', 'androidx/annotation/'),
]
# classes that jetifier maps outside the simple prefix table
EXACT = {
    'androidx/fragment/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'androidx/fragment/app/NotificationCompat': 'androidx/core/app/NotificationCompat',
    'androidx/fragment/app/ComponentActivity': 'androidx/core/app/ComponentActivity',
}


def rename(s):
    for slash in (True, False):
        for old, new in PREFIXES:
            o, n = (old, new) if slash else (old.replace('/', '.'), new.replace('/', '.'))
            s = s.replace(o, n)
    for old, new in EXACT.items():
        s = s.replace(old, new).replace(old.replace('/', '.'), new.replace('/', '.'))
    return s


def jetify_class(data):
    """Rewrites the CONSTANT_Utf8 entries of a class file (class refs, descriptors, signatures, metadata)."""
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + n]
            try:
                new = rename(raw.decode('utf-8')).encode('utf-8')
            except UnicodeDecodeError:
                new = raw
            out += bytes([1]) + struct.pack('>H', len(new)) + new
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[pos:pos + size]
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    out += data[pos:]
    return bytes(out)


def jetify_jar(path):
    src = zipfile.ZipFile(path)
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, 'w', zipfile.ZIP_DEFLATED) as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename.endswith('.class'):
                data = jetify_class(data)
            dst.writestr(info, data)
    src.close()
    with open(path, 'wb') as f:
        f.write(buf.getvalue())


def main(src, dst):
    for name in sorted(os.listdir(src)):
        if not name.endswith('.aar'):
            continue
        key = name[:-4]
        out = os.path.join(dst, key)
        aar = os.path.join(src, name)
        stamp = os.path.join(out, '.unpacked')
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
            continue
        os.makedirs(out, exist_ok=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        if not os.path.exists(os.path.join(out, 'classes.jar')):
            with zipfile.ZipFile(os.path.join(out, 'classes.jar'), 'w'):
                pass
        if key in JETIFY:
            jetify_jar(os.path.join(out, 'classes.jar'))
        open(stamp, 'w').close()


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
