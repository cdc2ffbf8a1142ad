#!/usr/bin/env python3
"""Reads a Maven log, writes the compiler errors (paths relative to the repo) to OUT and prints their count
per folder. usage: errors-by-folder.py MVN_LOG OUT"""
import collections
import re
import sys

log, out = sys.argv[1], sys.argv[2]
errors, other = [], []
pat = re.compile(r'^\[ERROR\] (?:file://)?(\S+?staged-src/(main|stubs)/(\S+?\.(?:kt|java)))[:\[](.*)$')
with open(log, errors='replace') as f:
    for line in f:
        line = line.rstrip('\n')
        m = pat.match(line)
        if m:
            base = 'src/main/java/' if m.group(2) == 'main' else 'stubs/'
            errors.append(base + m.group(3) + ':' + m.group(4))
        elif line.startswith('[ERROR]') and ('aapt' in line or 'ERROR:' in line):
            other.append(line)
        elif line.startswith('ERROR:') or ': error:' in line:
            other.append(line)
with open(out, 'w') as f:
    f.write('\n'.join(errors + other) + '\n')
count = collections.Counter(e.split(':')[0].rsplit('/', 1)[0] for e in errors)
for folder, n in sorted(count.items()):
    print(f'{n:6d}  {folder}')
for line in other[:40]:
    print(line)
print(f'{len(errors)} compiler errors in {len(count)} folders (all in {out})')
if not errors:
    print(open(log, errors='replace').read()[-3000:] if 'BUILD SUCCESS' not in open(log, errors='replace').read() else 'BUILD SUCCESS')
